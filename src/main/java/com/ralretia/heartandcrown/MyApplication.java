package com.ralretia.heartandcrown;

import androidx.multidex.MultiDexApplication;

import app.common.PrefsHelper;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity's onCreate, so preferences are ready early.
        PrefsHelper.init(getApplicationContext());
    }
}
