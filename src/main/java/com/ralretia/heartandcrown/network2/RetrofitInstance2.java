package com.ralretia.heartandcrown.network2;

import android.content.Context;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the content API. The base URL is the string resource api_base_url; the
 * system property content.api.base_url, when set, takes its place (runs and tests against a local
 * content server).
 */
public class RetrofitInstance2 {
    private static Retrofit retrofit;

    public static Retrofit getRetrofitNew(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("content.api.base_url", context.getString(R.string.api_base_url)))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
