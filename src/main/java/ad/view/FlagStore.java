/*
 * Keeps on/off flags keyed by ad type joined directly to ad id. A key must be registered before
 * enable or disable affects it.
 */
package ad.view;

import java.util.HashMap;
import java.util.Map;

public class FlagStore
{
  public Map flags = new HashMap();
  
  public void register(String adType, String adId)
  {
    String str = adType + adId;
    // Registering an existing key again keeps its current value rather than resetting it.
    if (!this.flags.containsKey(str)) {
      this.flags.put(str, Boolean.valueOf(false));
    }
  }
  
  public boolean isEnabled(String adType, String adId)
  {
    String str = adType + adId;
    if (this.flags.containsKey(str)) {
      return ((Boolean)this.flags.get(str)).booleanValue();
    }
    // An unregistered key reads as disabled.
    return false;
  }
  
  public void enable(String adType, String adId)
  {
    String str = adType + adId;
    // A key that was never registered is ignored here, so enabling it first does nothing.
    if (this.flags.containsKey(str)) {
      this.flags.put(str, Boolean.valueOf(true));
    }
  }
  
  public void disable(String adType, String adId)
  {
    String str = adType + adId;
    if (this.flags.containsKey(str)) {
      this.flags.put(str, Boolean.valueOf(false));
    }
  }
}
