/*
 * Groups integer constants for a shimmer layout; five of them reappear, in the same order, in the
 * ShimmerLayoutStyleable array.
 */
package app.shimmer;

public final class ShimmerIds {
   public static final int shimmerLayoutStyle = 2130969869;
   public static final int shimmer_angle = 2130969870;
   public static final int shimmer_center_width = 2130969874;
   public static final int shimmer_color = 2130969876;
   public static final int shimmer_duration = 2130969880;
   public static final int shimmer_width = 2130969904;
}
