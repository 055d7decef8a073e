/*
 * Process-wide playback status held in static fields: loading, ready, playing, a long position and
 * a visibility flag. The class keeps no instance state, so INSTANCE and the static methods share
 * the same values, and any reader sees whatever was written last from anywhere.
 */
package e.app.ui;

public final class AppState {

   public static boolean loading;
    public static boolean ready;
    public static boolean playing;
   public static long position;
   /**
    * This flag has a setter but no getter, so it is read through the public field.
    */
   public static boolean visible;
    public static final AppState INSTANCE = new AppState();

    public static long getPosition() {
        return position;
    }

    public static boolean isPlaying() {
        return playing;
    }

    public static boolean isLoading() {
        return loading;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setPlaying(boolean playing) {
        AppState.playing = playing;
    }

    public static void setPosition(long position) {
        AppState.position = position;
    }

    public static void setLoading(boolean loading) {
        AppState.loading = loading;
    }

    public static void setReady(boolean ready) {
        AppState.ready = ready;
    }

    public static void setVisible(boolean visible) {
        AppState.visible = visible;
    }
}
