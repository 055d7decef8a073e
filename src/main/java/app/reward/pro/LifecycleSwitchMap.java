/*
 * Holds two ordinal-indexed tables for Lifecycle events in which only ON_STOP maps to 1 and every
 * other event stays 0.
 */
package app.reward.pro;

import androidx.lifecycle.Lifecycle;

public final class LifecycleSwitchMap {
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];
  /**
   * This field is final without an initialiser, so the static block must assign it.
   */
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event$;

  static {
    Lifecycle.Event event = Lifecycle.Event.ON_STOP;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()] = 1;
    $SwitchMap$androidx$lifecycle$Lifecycle$Event$ = new int[Lifecycle.Event.values().length];
    $SwitchMap$androidx$lifecycle$Lifecycle$Event$[event.ordinal()] = 1;
  }
}
