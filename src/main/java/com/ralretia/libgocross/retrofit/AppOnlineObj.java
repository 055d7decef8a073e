/*
 * Holds one app entry as Gson reads it from JSON, with each field bound to the key named in its
 * annotation and a nested FieldObj list under "custom_fields". Gson builds it through the
 * no-argument constructor and then overwrites the fields whose keys are present, so keys missing
 * from the JSON keep the defaults set there.
 */
package com.ralretia.libgocross.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AppOnlineObj {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * status, ispro and isnew are boxed Integer, so an explicit JSON null leaves them null instead
     * of the zero default.
     */
    @SerializedName("ispro")
    @Expose
    private Integer ispro;
    @SerializedName("isnew")
    @Expose
    private Integer isnew;

    @SerializedName("custom_fields")
    @Expose
    private ArrayList<FieldObj> custom_fields;



    public AppOnlineObj(Integer id, String name, String icon, Integer status, Integer ispro, Integer isnew, ArrayList<FieldObj> custom_fields) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.status = status;
        this.ispro = ispro;
        this.isnew = isnew;
        this.custom_fields = custom_fields;
    }

    /**
     * Delegates with 0, empty strings and a new empty list, so a fresh instance has no null field
     * and getCustom_fields can be iterated at once.
     */
    public AppOnlineObj() {
        this(0,"","",0,0,0,new ArrayList<>());
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it or clearing it changes this
     * object.
     */
    public final ArrayList<FieldObj> getCustom_fields() {
        return this.custom_fields;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Integer getIsnew() {
        return this.isnew;
    }

    public final Integer getIspro() {
        return this.ispro;
    }

    public final String getName() {
        return this.name;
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

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setIsnew(Integer isnew) {
        this.isnew = isnew;
    }

    public final void setIspro(Integer ispro) {
        this.ispro = ispro;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
