/*
 * The array holds the same five values as the matching ShimmerIds constants, and each index
 * constant gives that value's position in the array.
 */
package app.shimmer;

public final class ShimmerLayoutStyleable {
   public static final int[] ShimmerLayout = new int[]{2130969870, 2130969874, 2130969876, 2130969880, 2130969904};
   public static final int ShimmerLayout_shimmer_angle = 0;
   public static final int ShimmerLayout_shimmer_center_width = 1;
   public static final int ShimmerLayout_shimmer_color = 2;
   public static final int ShimmerLayout_shimmer_duration = 3;
   public static final int ShimmerLayout_shimmer_width = 4;
}
