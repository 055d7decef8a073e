package e.app.ui;

/**
 * Every field is static, so the accessors on INSTANCE, or on any other instance, read and write
 * one process-wide set of values.
 */
public final class AppState {

   public static boolean loading;
    public static boolean ready;
    public static boolean playing;
   public static long position;
   /**
    * visible has a setter but no getter, so it is read through the field.
    */
   public static boolean visible;
    public static final AppState INSTANCE = new AppState();

    public final long getPosition() {
        return position;
    }

    public final boolean isPlaying() {
        return playing;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setPlaying(boolean playing) {
        AppState.playing = playing;
    }

    public final void setPosition(long position) {
        AppState.position = position;
    }

    public final void setLoading(boolean loading) {
        AppState.loading = loading;
    }

    public final void setReady(boolean ready) {
        AppState.ready = ready;
    }

    public final void setVisible(boolean visible) {
        AppState.visible = visible;
    }
}
