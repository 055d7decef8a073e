/*
 * Global ad flags kept in static fields. The methods on instance read and write those statics, so
 * every instance sees the same values.
 */
package app.config;

public final class AdFlags {

  public static final AdFlags instance = new AdFlags();

  public static int counter;

  public static boolean enabled;
  public static int level = 1;

  /**
   * Starts as true, so the Audience Network initializer turns on the SDK debugger unless
   * setDebug(false) runs first.
   */
  public static boolean debug = true;

  public final boolean isEnabled() {
    return enabled;
  }

  public final int getCounter() {
    return counter;
  }

  public final void setCounter(int counter) {
      AdFlags.counter = counter;
  }

  public final boolean isDebug() {
    return debug;
  }

  public final void setDebug(boolean debug) {
      AdFlags.debug = debug;
  }

}
