/*
 * TimeFormatter that turns a long into plain decimal digits with no units, so 90 gives "90".
 */
package ad.view;

public class LongStringFormatter implements TimeFormatter {
    public final AdTextResources provider;

    public LongStringFormatter(AdTextResources adTextResources) {
        this.provider = adTextResources;
    }

    @Override
    public String formatTime(long j) {
        return String.valueOf(j);
    }
}
