package app.common.build;

/** Build facts the feedback texts report. */
public final class BuildConfig {
    public static final String VERSION_NAME = "2.2.3";
}
