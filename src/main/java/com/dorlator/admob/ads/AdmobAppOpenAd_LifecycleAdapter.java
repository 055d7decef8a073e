/*
 * Dispatches lifecycle events to the annotated methods of AdmobAppOpenAd: ON_STOP calls
 * onAppBackgrounded and ON_RESUME calls onResume, and every other event is ignored. When a
 * MethodCallsLogger is supplied, each method runs only if the logger approves the call.
 */
package com.dorlator.admob.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdmobAppOpenAd_LifecycleAdapter implements GeneratedAdapter {
    public final AdmobAppOpenAd mReceiver;

    public AdmobAppOpenAd_LifecycleAdapter(AdmobAppOpenAd receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only the specific-event pass is handled; when onAny is true, nothing runs.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                    this.mReceiver.onAppBackgrounded();
                }

            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    this.mReceiver.onResume();
                }

            }
        }
    }
}
