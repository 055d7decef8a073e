// Stand-in for com.google.android.exoplayer2.util.Log (ExoPlayer 2.12, not on Maven Central).
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
