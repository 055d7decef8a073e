/*
 * Shortens counts into 億 or 万 units with DecimalFormat, subtracting a small amount before rounding
 * so results lean downward.
 */
package ad.view;

import java.text.DecimalFormat;

public class NumberFormatter implements TimeFormatter {
	
	public final AdTexts owner;
	
	public NumberFormatter(AdTexts owner) {
		this.owner = owner;
	}
	
	/**
	 * 大きい数値を億・万単位に短縮して表示する。
	 */
	@Override
	public String formatTime(long val) {
		
		// Example: 123456789 gives 1.23456789 - 0.05 = 1.18456789, shown as 1.2億. 2345678 gives
		// 234.5678 - 0.5 = 234.0678, shown as 234万. Values below 10000, including negatives, come
		// back unchanged.
		if (val >= 100000000) { // >= 1億
			return new DecimalFormat("#.#").format(val/100000000.0 - 0.05)+ "億";
		} else if (val >= 1000000) { // >= 百万
			return new DecimalFormat("#").format(val/10000.0 - 0.5) + "万";
		} else if (val >= 10000) { // 1万 <= val < 百万
			return new DecimalFormat("#.#").format(val/10000.0 - 0.05) + "万";
		} else {
			return String.valueOf(val);
		}
	}
	
}
