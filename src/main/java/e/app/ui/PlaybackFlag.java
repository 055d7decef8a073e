/*
 * Holds one process-wide boolean; the instance getter and setter use the static field, so every
 * instance, INSTANCE included, shares the same value.
 */
package e.app.ui;

public final class PlaybackFlag {

    public static boolean enabled;
    public static final PlaybackFlag INSTANCE = new PlaybackFlag();


    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        PlaybackFlag.enabled = enabled;
    }
}
