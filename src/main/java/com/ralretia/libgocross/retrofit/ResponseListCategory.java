/*
 * Wraps the JSON key "data", which holds a list of ListAppByModule entries.
 */
package com.ralretia.libgocross.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseListCategory {
    @SerializedName("data")
    @Expose
    private List<ListAppByModule> data;

    /**
     * Unlike the entry classes, the default leaves data null, so getData returns null when the
     * JSON has no "data" key.
     */
    public ResponseListCategory() {
        this(null);
    }

    public ResponseListCategory(List<ListAppByModule> data) {
        this.data = data;
    }

    public final List<ListAppByModule> getData() {
        return this.data;
    }

    public final void setData(List<ListAppByModule> data) {
        this.data = data;
    }
}
