/*
 * Offers the app-resume purchase dialog when the observed lifecycle reaches ON_START, and records
 * the latest started or resumed activity. AppConfig.isRated acts as a gate: onStart clears it,
 * posts ResumeFlagResetTask to set it again after 3000 ms, then calls showResumeDialog, so starts
 * within those three seconds show nothing. showResumeDialog also needs isAdShown and isFirstLaunch
 * both false and mainActivity set.
 */
package com.ralretia.heartandcrown;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.dialog.DialogUtilKt;

import app.config2.AppConfig;

public final class AppOpenManager2 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public MainActivity mainActivity;

    // Hàm hiển thị dialog khi resume activity
    public final void showResumeDialog() {
        Log.i("dsadsadsađâsdá","vao1 "+AppConfig.isFirstLaunch);

        // Sets currentProductId first, so billing events that MainActivity logs for a purchase
        // from this dialog carry the IAP_appresume_ prefix.
        if (!AppConfig.isAdShown && !AppConfig.isFirstLaunch) {
            AppConfig.currentProductId = "IAP_appresume_";
            MainActivity activity = mainActivity;
            DialogUtilKt.showIapDialog(activity, activity.getLifecycle());
        }
    }

    // Callbacks cho Activity Lifecycle
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the one stored.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (AppConfig.isRated) {
            AppConfig.isRated = false;
            // Đặt lại cờ isRated sau 3 giây
            new Handler().postDelayed(ResumeFlagResetTask.instance, 3000);
            showResumeDialog();
        }
    }


}
