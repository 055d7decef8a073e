package com.ralretia.heartandcrown.network2;

import com.ralretia.heartandcrown.models.servernew.ResponeNew;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The content API: categories with their items for one module ("12" stickers, "13" overlays). */
public interface ServiceApiNew {
    @GET("categories")
    Call<ResponeNew> getAllCategoryData(@Query("module_id") String moduleId);

    @GET("categories")
    Call<ResponeNew> getAllCategoryOverlayData(@Query("module_id") String moduleId);
}
