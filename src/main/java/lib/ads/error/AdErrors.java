package lib.ads.error;

/** Text for the error codes Google Mobile Ads reports to a failed load. */
public final class AdErrors {
    private AdErrors() {
    }

    public static String getMessage(int errorCode) {
        switch (errorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network error";
            case 3:
                return "No fill";
            default:
                return "Unknown error " + errorCode;
        }
    }
}
