package app.meta.info;

/** The app's version name, set by the splash screen and before the feedback and purchase dialogs. */
public final class AppInfo {
    public static String versionName = "";
}
