/*
 * Wraps the JSON key "data", which holds a list of ListAppOnlineObj groups.
 */
package com.ralretia.libgocross.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseListApp {
    @SerializedName("data")
    @Expose
    private List<ListAppOnlineObj> data;

    /**
     * Passes null, so getData returns null when the key is absent; check it before iterating.
     */
    public ResponseListApp() {
        this(null);
    }

    public ResponseListApp(List<ListAppOnlineObj> data) {
        this.data = data;
    }

    public final List<ListAppOnlineObj> getData() {
        return this.data;
    }

    public final void setData(List<ListAppOnlineObj> data) {
        this.data = data;
    }
}
