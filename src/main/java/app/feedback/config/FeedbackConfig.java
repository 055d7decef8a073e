package app.feedback.config;

/** The app's version name reported with feedback from the purchase screen. */
public final class FeedbackConfig {
    public static String versionName = "";
}
