/*
 * Holds two integer constants for the shimmer package.
 */
package app.shimmer;

public final class ShimmerDimens {
   public static final int shimmer_width_center_default = 2131166329;
   public static final int shimmer_width_default = 2131166330;
}
