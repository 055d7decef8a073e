/*
 * Holds a single integer constant for the shimmer package.
 */
package app.shimmer;

public final class DefaultColors {
   public static final int default_foreground_color = 2131099725;
}
