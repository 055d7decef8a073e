/*
 * Sets up ads as activities appear: the application registers itself for activity lifecycle
 * callbacks in its constructor, and each created AppCompatActivity is passed to initAds. initAds
 * initializes AdsController once, with the ad app id, a config file name, the package name and
 * that activity's lifecycle. Every AppCompatActivity, including the first, then becomes the
 * controller's current activity. Stopped and destroyed events are only logged.
 */
package com.ralretia.heartandcrown;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ralretia.ads.AdsController;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class RalretiaApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public RalretiaApplication() {
        // Registering in the constructor rather than in onCreate puts the callbacks in place
        // before any activity is created.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public final void initAds(AppCompatActivity values) {
        AdsController.Companion companion = AdsController.Companion;
        // Initialization happens only on the first call; later activities skip it but still reach
        // setActivity below.
        if (!companion.isInitialized()) {
            String str = getString(R.string.admob_app_id);
            ArrayList prepareData = CollectionsKt.arrayListOf(str);
            ArrayList configList = CollectionsKt.arrayListOf("kiwi_photo_ads.json");
            String packageName = "com.ralretia.stickers.heart.crown.camera.photoeditor";
            Lifecycle lifecycle = values.getLifecycle();
            // The lifecycle passed here belongs to the first AppCompatActivity created, not to the
            // application.
            companion.init(values, false, prepareData, packageName, configList, lifecycle);
        }
        companion.getInstance().setActivity(values);
    }

    @Override
    public void onActivityCreated(Activity values, Bundle bundle) {
        // Activities that are not AppCompatActivity are ignored, so they never trigger ad setup or
        // become the current activity.
        if (values instanceof AppCompatActivity) {
            initAds((AppCompatActivity) values);
        }
    }

    @Override
    public void onActivityStarted(Activity values) {
    }

    @Override
    public void onActivityResumed(Activity values) {
    }

    @Override
    public void onActivityPaused(Activity values) {
    }

    @Override
    public void onActivityStopped(Activity values) {
        Log.d("dsk2", "onActivityStopped: ");
    }

    @Override
    public void onActivitySaveInstanceState(Activity values, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity values) {
        Log.d("dsk2", "onActivityDestroyed: ");
    }
}
