package lib.ads.core;

/** When testMode is on, the ad classes load Google's test ad units and toast the unit they were asked for. */
public final class AdSettings {
    public static boolean testMode = false;

    private AdSettings() {
    }
}
