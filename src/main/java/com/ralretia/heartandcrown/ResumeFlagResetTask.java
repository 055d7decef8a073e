/*
 * Shared Runnable that sets AppConfig.isRated back to true; AppOpenManager2.onStart posts it three
 * seconds after clearing the flag.
 */
package com.ralretia.heartandcrown;

import app.config2.AppConfig;

public final class ResumeFlagResetTask implements Runnable {
    public static final ResumeFlagResetTask instance = new ResumeFlagResetTask();

    @Override
    public final void run() {
        AppConfig.isRated = true;
    }
}
