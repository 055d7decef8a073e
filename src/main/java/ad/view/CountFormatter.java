/*
 * Formats a count with thousands separators, abbreviating large values with K, M or G.
 */
package ad.view;

import java.text.DecimalFormat;

public class CountFormatter
  implements TimeFormatter
{
  public final SizeUnits units;
  
  public CountFormatter(SizeUnits su)
  {
    this.units = su;
  }
  
  @Override
  public String formatTime(long value)
  {
    DecimalFormat format = new DecimalFormat("#,###");
    // The 0.5 is subtracted before formatting; for example 1,234,567 becomes 1234.567 - 0.5 =
    // 1234.067, printed as 1,234K.
    if (value >= 100000000000L) {
      return format.format(value / 1.0E9D - 0.5D) + "G";
    }
    if (value >= 100000000L) {
      return format.format(value / 1000000.0D - 0.5D) + "M";
    }
    if (value >= 1000000L) {
      return format.format(value / 1000.0D - 0.5D) + "K";
    }
    return format.format(value);
  }
}
