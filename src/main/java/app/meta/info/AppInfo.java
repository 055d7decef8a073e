package app.meta.info;

/** The app's version name, set by the splash screen. */
public final class AppInfo {
    public static String versionName = "";
}
