/*
 * Builds Android Path objects that clip a collage cell, each measured from the cell's top-left
 * corner, so a w by h cell maps to the box from (0,0) to (w,h). Every method is static and
 * allocates a new Path per call, so callers own the result and can transform it without touching
 * other cells. circle and roundRect pass the caller's winding direction through. The two hexagons
 * are built by polygon from fractional corner points. Every pathN_M method, and pathRect, ignores
 * its container and returns the rect outline, and no state is kept between calls.
 */
package editor.collage.core.view.frame.support;

import android.graphics.Path;
import android.graphics.RectF;

import com.ralretia.heartandcrown.customview.frames.colageImage.CollageItemContainer;

/**
 * Clip paths of collage cells, in the cell's own coordinates (0,0 to w,h). Circle, heart, rounded
 * rectangle and the two hexagons are drawn as such. The per-template shapes (pathN_M) are not
 * known here, so each of those clips its cell to the cell's rectangle.
 */
public class PathFactory {

    /**
     * The oval is inscribed in the full cell box, so it is a true circle only when w equals h. For
     * w=300 and h=200 it is an ellipse 300 wide and 200 tall, centred at (150,100). The direction
     * only matters when this path is combined with others under a winding fill rule.
     */
    public static Path circle(float w, float h, Path.Direction dir) {
        Path p = new Path();
        p.addOval(new RectF(0, 0, w, h), dir);
        return p;
    }

    /**
     * Draws two open contours, one per lobe, and both run from the notch at (w/2, 0.25h) to the
     * tip at (w/2, h). The right lobe's control points mirror the left one's about x = w/2 (0.15
     * becomes 0.85, -0.2 becomes 1.2). Unlike circle and roundRect, no direction is taken.
     */
    public static Path heart(float w, float h) {
        Path p = new Path();
        p.moveTo(w / 2, h * 0.25f);
        // The control points lie outside the cell (y = -0.05h, x = -0.2w), but tracing the Bezier
        // shows the curve itself stays inside. The lobe's highest point is near y ≈ 0.16h around t
        // ≈ 0.2, and its leftmost point is about x ≈ 0.1w near t ≈ 0.55 to 0.6. For a 200 by 200
        // cell the heart therefore spans roughly x 19 to 181 and y 32 to 200.
        p.cubicTo(w * 0.15f, -h * 0.05f, -w * 0.2f, h * 0.45f, w / 2, h);
        // Restarting at the notch keeps the right lobe from continuing out of the tip. When the
        // path is filled or used as a clip, each open contour is closed by an implicit straight
        // line back along the centre line, and that is where the two lobes meet.
        p.moveTo(w / 2, h * 0.25f);
        p.cubicTo(w * 0.85f, -h * 0.05f, w * 1.2f, h * 0.45f, w / 2, h);
        return p;
    }

    /**
     * Uses the same full-cell box as circle, with the same integer radius on both axes, so the
     * corner arcs are circular. For w=200, h=100 and corner=20, the straight top edge runs from
     * x=20 to x=180. The int is widened to float for addRoundRect.
     */
    public static Path roundRect(float w, float h, int corner, Path.Direction dir) {
        Path p = new Path();
        p.addRoundRect(new RectF(0, 0, w, h), corner, corner, dir);
        return p;
    }

    /** Hexagon with flat top and bottom edges. */
    public static Path hexagonShape2(float w, float h, CollageItemContainer c) {
        // Lists six corners clockwise from the top-left, with y growing downwards. For w=200 and
        // h=100 they are (50,0), (150,0), (200,50), (150,100), (50,100) and (0,50). Each of the
        // four cut-off corner triangles is 0.25w by 0.5h, so the hexagon covers 1 - 4 × 0.0625 =
        // 0.75 of the cell. The container argument is not read.
        return polygon(w, h, 0.25f, 0, 0.75f, 0, 1, 0.5f, 0.75f, 1, 0.25f, 1, 0, 0.5f);
    }

    /** Hexagon with pointed top and bottom. */
    public static Path hexagonShape7(float w, float h, CollageItemContainer c) {
        // Corners start at the top point and go clockwise. For w=100 and h=200 they are (50,0),
        // (100,50), (100,150), (50,200), (0,150) and (0,50). The cut triangles are 0.5w by 0.25h,
        // so this shape also covers 0.75 of the cell. As with hexagonShape2, c is not read and the
        // result depends on w and h alone.
        return polygon(w, h, 0.5f, 0, 1, 0.25f, 1, 0.75f, 0.5f, 1, 0, 0.75f, 0, 0.25f);
    }

    /**
     * Package-private helper behind pathRect and every pathN_M method. The outline covers the
     * whole cell, so clipping with it keeps everything inside the cell's bounds.
     */
    static Path rect(float w, float h) {
        Path p = new Path();
        // Clockwise winding is fixed here, whereas circle and roundRect take their direction from
        // the caller.
        p.addRect(0, 0, w, h, Path.Direction.CW);
        return p;
    }

    /** Closed polygon through points given as fractions of w and h. */
    static Path polygon(float w, float h, float... xy) {
        // The arguments are x, y pairs in order, so xy must have an even length of at least 2. An
        // empty array fails at xy[0], and an odd length makes the loop read past the end at xy[i +
        // 1], throwing ArrayIndexOutOfBoundsException.
        Path p = new Path();
        p.moveTo(xy[0] * w, xy[1] * h);
        // Starting at index 2 skips the pair already used by moveTo. Each later pair adds a
        // straight edge from the previous point.
        for (int i = 2; i < xy.length; i += 2) p.lineTo(xy[i] * w, xy[i + 1] * h);
        // close() adds the final edge from the last point back to the first, so callers list each
        // corner once and do not repeat the start. The hexagons pass 12 values for their 6
        // corners.
        p.close();
        return p;
    }

    /**
     * This method and every pathN_M and pathRect method below share one body. The container is not
     * read, and the result is the full w by h rectangle from rect. Any of them can therefore be
     * swapped for another without changing the clip.
     */
    public static Path path2_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_10(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_11(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_12(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_2(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_3(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_4(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_5(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_6(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_7(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_8(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path2_9(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * Because c is never read, these methods also work with a null container. Only w and h shape
     * the result, so a 0 by 0 cell gives an empty rectangle.
     */
    public static Path path3_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_10(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_11(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_12(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_13(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_14(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_15(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_16(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_17(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_18(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_19(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_2(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_20(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_21(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_22(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_23(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_24(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_25(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_26(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_27(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_28(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_29(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_3(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_30(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_31(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_32(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_33(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_34(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_35(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_36(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_37(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_38(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_39(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_4(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_40(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_41(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_42(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_43(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_44(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_45(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_46(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_47(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_48(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_49(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_5(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_50(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_51(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_52(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_53(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_54(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_55(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_56(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_57(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_58(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_59(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_6(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_60(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_61(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_62(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_63(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_7(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_8(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path3_9(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * Each call returns a new Path, so a caller that offsets or scales the result to place its
     * cell does not change the path handed to any other cell.
     */
    public static Path path4_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_11(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_14(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_16(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_17(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_18(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_19(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_2(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_20(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_21(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_22(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_23(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_24(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_25(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_26(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_27(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_28(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_29(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_3(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_30(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_31(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_32(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_33(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_34(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_35(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_36(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_37(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_38(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_39(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_4(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_40(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_5(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_6(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_7(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_8(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path4_9(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * A rectangle clip leaves the photo visible right up to every edge of the cell.
     */
    public static Path path5_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_10(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_11(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_13(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_14(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_15(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_16(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_17(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_18(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_19(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_2(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_20(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_21(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_22(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_23(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_3(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_4(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_5(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_55(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_6(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_66(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_8(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path5_9(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * The outline starts at (0,0) and runs clockwise through (w,0), (w,h) and (0,h). For w=120 and
     * h=80 it encloses 9600 square units, which is the whole cell.
     */
    public static Path path6_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_13(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_14(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_2(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_3(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_4(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_5(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_6(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_7(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path6_8(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * Neither w nor h is range-checked on the way to addRect.
     */
    public static Path path8_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path8_2(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path8_3(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path8_4(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path8_5(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path8_6(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path8_7(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path8_8(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * Like the hexagons, these methods take the container as a third argument, so all the shaped
     * methods share the (float, float, CollageItemContainer) signature and one call form works for
     * any of them.
     */
    public static Path path9_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_11(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_2(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_22(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_24(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_26(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_28(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_29(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_3(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_34(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_38(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_39(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_4(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_5(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_6(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_7(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_8(float w, float h, CollageItemContainer c) { return rect(w, h); }
    public static Path path9_9(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * pathRect returns exactly what every pathN_M method returns.
     */
    public static Path pathRect(float w, float h, CollageItemContainer c) { return rect(w, h); }
    /**
     * The last entry follows the same rule: c is ignored and the result is the full-cell
     * rectangle.
     */
    public static Path pathVinh2_1(float w, float h, CollageItemContainer c) { return rect(w, h); }
}
