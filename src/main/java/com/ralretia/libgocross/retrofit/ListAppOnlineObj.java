/*
 * Holds one group entry from JSON with the same module fields as ListAppByModule. Under the key
 * "items" it has a nested list of AppOnlineObj entries, alongside its own "custom_fields" list.
 * Gson builds it with the no-argument constructor and then fills the fields whose keys are
 * present, so a group without "items" still has an empty list. ResponseListApp wraps a list of
 * these under "data", which gives a two-level tree of groups and apps.
 */
package com.ralretia.libgocross.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ListAppOnlineObj {
    /**
     * id is a primitive long, so it is 0 rather than null when the key is missing.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("module_id")
    @Expose
    private Integer module_id;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("ispro")
    @Expose
    private Integer ispro;
    @SerializedName("isnew")
    @Expose
    private Integer isnew;
    /**
     * The JSON key is "items" while the field and its accessors use listAppOnline. Renaming the
     * field keeps the mapping, but changing the annotation changes which key is read.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<AppOnlineObj> listAppOnline;
    @SerializedName("custom_fields")
    @Expose
    private ArrayList<FieldObj> custom_fields;


    /**
     * Each list starts as its own new empty list, so the two never share an instance.
     */
    public ListAppOnlineObj() {
        this(0,0,0,"","",0,0,0,new ArrayList<>(),new ArrayList<>());
    }


    public ListAppOnlineObj(long id, Integer module_id, Integer priority, String name, String icon, Integer status, Integer ispro, Integer isnew, ArrayList<AppOnlineObj> listAppOnline, ArrayList<FieldObj> custom_fields) {
        this.id = id;
        this.module_id = module_id;
        this.priority = priority;
        this.name = name;
        this.icon = icon;
        this.status = status;
        this.ispro = ispro;
        this.isnew = isnew;
        this.listAppOnline = listAppOnline;
        this.custom_fields = custom_fields;
    }

    public final ArrayList<FieldObj> getCustom_fields() {
        return this.custom_fields;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final long getId() {
        return this.id;
    }

    public final Integer getIsnew() {
        return this.isnew;
    }

    public final Integer getIspro() {
        return this.ispro;
    }

    /**
     * Returns the held list itself, so changes made through it affect this object.
     */
    public final ArrayList<AppOnlineObj> getListAppOnline() {
        return this.listAppOnline;
    }

    public final Integer getModule_id() {
        return this.module_id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getPriority() {
        return this.priority;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setCustom_fields(ArrayList<FieldObj> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setIsnew(Integer isnew) {
        this.isnew = isnew;
    }

    public final void setIspro(Integer ispro) {
        this.ispro = ispro;
    }

    public final void setListAppOnline(ArrayList<AppOnlineObj> listAppOnline) {
        this.listAppOnline = listAppOnline;
    }

    public final void setModule_id(Integer module_id) {
        this.module_id = module_id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPriority(Integer priority) {
        this.priority = priority;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
