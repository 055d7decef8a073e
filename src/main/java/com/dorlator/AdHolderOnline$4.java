/*
 * Receives lifecycle events and ignores them, because its onStateChanged body is empty, so
 * registering it changes nothing.
 */
package com.dorlator;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class AdHolderOnline$4 implements LifecycleEventObserver {
   @Override
   public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
   }
}
