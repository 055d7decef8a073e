/*
 * Holds one app entry placed in a module, as Gson reads it from JSON. It has the same app fields
 * as AppOnlineObj plus "module_id" and "priority", and a FieldObj list under "custom_fields". Gson
 * creates it through the no-argument constructor and then sets each field whose key is present, so
 * missing keys keep those defaults. ResponseListCategory carries a list of these under "data".
 */
package com.ralretia.libgocross.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ListAppByModule {
    /**
     * id is a primitive long, unlike the boxed fields, so it can never be null and stays 0 when
     * the key is missing.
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


    @SerializedName("custom_fields")
    @Expose
    private ArrayList<FieldObj> custom_fields;


    /**
     * Passes 0 for the long id and the Integer fields, empty strings and a new empty list, so a
     * new instance holds no null field.
     */
    public ListAppByModule() {
        this(0, 0, 0, "", "", 0, 0, 0, new ArrayList<>());
    }


    public ListAppByModule(long id, Integer module_id, Integer priority, String name, String icon, Integer status, Integer ispro, Integer isnew, ArrayList<FieldObj> custom_fields) {
        this.id = id;
        this.module_id = module_id;
        this.priority = priority;
        this.name = name;
        this.icon = icon;
        this.status = status;
        this.ispro = ispro;
        this.isnew = isnew;
        this.custom_fields = custom_fields;
    }

    /**
     * Returns the list held by this object rather than a copy, so changes made through it show up
     * here.
     */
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

    /**
     * Takes a primitive long, so null cannot be passed here, unlike the Integer setters.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setIsnew(Integer isnew) {
        this.isnew = isnew;
    }

    public final void setIspro(Integer ispro) {
        this.ispro = ispro;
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
