/*
 * Formats a number with Korean large-number units 조 (10^12), 억 (10^8) and 만 (10^4), writing the
 * remainder last. For example, 123456789 gives "1억2345만6789". Zero gives an empty string.
 */
package ad.view;

public class PointFormatter implements TimeFormatter {
	public PointFormatter(PointSource src) {
		this.source = src;
	}
	
	@Override
	public String formatTime(long seconds) {
		StringBuilder str = new StringBuilder();
		long times = seconds;
		if (times >= 1000000000000L) {
			long tt = times / 1000000000000L;
			times = times % 1000000000000L;
			
			str.append(tt);
			str.append("조");
		}
		if (times >= 100000000) {
			long eok = times / 100000000;
			times = times % 100000000;			
			str.append(eok);
			str.append("억");
		}
		if (times >= 10000) {
			long man = times / 10000;
			times = times % 10000;
			
			str.append(man);
			str.append("만");
		}
		if (times != 0) {
			str.append(times);
		}
		return str.toString();
	}
	
	public final PointSource source;
}
