package com.ralretia.heartandcrown;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;

import app.common.PrefsHelper;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity's onCreate, so preferences are ready early.
        PrefsHelper.init(getApplicationContext());
        // The default FirebaseApp from the google_services values; on a device FirebaseInitProvider has set it up already.
        FirebaseApp.initializeApp(this);
    }
}
