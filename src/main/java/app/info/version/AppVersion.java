package app.info.version;

/** The app's version name, set before the feedback / purchase dialog is shown. */
public final class AppVersion {
    public static String value = "";
}
