/*
 * Declares Retrofit calls whose relative paths join the base URL. Each returns a Call that must be
 * executed or enqueued.
 */
package com.ralretia.libgocross.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ListAppService {

    @GET("categories")
    Call<ResponseCategory> getAppByCate();

    @GET("modules/3/categories")
    Call<ResponseCategory> getListApp();

    @GET("modules?")
    Call<ResponseModule> getListAppNew(@Query("package_name") String packageName);

}
