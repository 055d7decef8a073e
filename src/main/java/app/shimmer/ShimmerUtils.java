/*
 * Provides stateless helpers for drawing a shimmer: a color lookup that works across API levels,
 * and a linear gradient shader whose band widths and direction come from the caller.
 */
package app.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;

public final class ShimmerUtils {
   public static final ShimmerUtils INSTANCE = new ShimmerUtils();

   public final int getColorCompat(Context context, int colorRes) {
      // On API 23 and above this uses Context.getColor; older devices fall back to
      // Resources.getColor.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
   }

   // Transparent edges fading into an opaque band around the gradient's middle.
   public final Shader createGradient(int width, double angleInDegree, int shimmerCenterWidth, int shimmerWidth) {
      // Stop positions are fractions of the gradient line, whose length is width, so pixel widths
      // are divided by width; for example, width 400, center 200 and shimmerWidth 100 give stops
      // 0.25, 0.375, 0.625 and 0.75.
      float halfCenterWidth = (float)shimmerCenterWidth / 2.0F / (float)width;
      float halfWidth = (float)shimmerWidth / 2.0F / (float)width;
      double angleInRadian = Math.toRadians(angleInDegree);
      // The end point lies width pixels from the origin along the angle, so 0 degrees runs left to
      // right; CLAMP keeps everything past the outer stops transparent.
      return new LinearGradient(0.0F, 0.0F, (float)width * (float)Math.cos(angleInRadian), (float)width * (float)Math.sin(angleInRadian), new int[]{Color.TRANSPARENT, Color.BLACK, Color.BLACK, Color.TRANSPARENT}, new float[]{0.5F - halfCenterWidth, 0.5F - halfWidth, 0.5F + halfWidth, 0.5F + halfCenterWidth}, Shader.TileMode.CLAMP);
   }
}
