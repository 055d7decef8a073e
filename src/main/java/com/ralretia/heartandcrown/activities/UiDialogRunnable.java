/*
 * Runnable that MainActivity posts to the UI thread after a billing error. It copies
 * BuildConfig.VERSION_NAME into AppInfo.versionName, then shows the feedback purchase dialog on
 * host, tied to owner's lifecycle, with DefaultConfig.INSTANCE.
 */
package com.ralretia.heartandcrown.activities;

import com.ralretia.heartandcrown.dialog.DialogUtilKt;

import app.common.build.BuildConfig;
import app.core.common.config.DefaultConfig;
import app.meta.info.AppInfo;

import kotlin.Unit;

/**
 * owner supplies the lifecycle and host the dialog's activity. MainActivity.onBillingError passes itself as
 * both.
 */
public class UiDialogRunnable implements Runnable {
    public final MainActivity owner;
    public UiDialogRunnable(MainActivity owner, MainActivity main) {
        this.owner = owner;
        this.host = main;
    }

    public final MainActivity host;
    public static Unit emptySession() {
        return null;
    }

    @Override
    public void run() {
        AppInfo.versionName = BuildConfig.VERSION_NAME;
        DialogUtilKt.showFeedbackIapDialog(host, owner.getLifecycle(), DefaultConfig.INSTANCE);
    }
}
