/*
 * Lays out a photo collage or photo frame inside this FrameLayout, one CollageItemContainer per
 * cell of a layout that LayoutProvider computes for the current size. setup sizes the view and
 * installs the touch listener, then, depending on the editor type, builds cells with spacing and
 * corners, configures the border view and decodes the images into the cells. addContainer and
 * reloadLayout place each cell from its CollageItemLayout, clampEdges marks which edges face a
 * neighbour, applySpacing insets the cell, and applyPath gives it a clip shape and sets up the
 * shared border. Each container keeps its CollageItemLayout as its view tag, and later spacing,
 * corner and reload passes read it back from there. The selected cell, the callback and two
 * self-reposting runnables link touch selection, scaling feedback and continuous zoom or rotation.
 */
package com.ralretia.heartandcrown.customview.frames.colageImage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;
import com.zxy.tiny.Tiny;

import app.config2.AppConfig;
import editor.collage.core.view.frame.support.BitmapUtils;
import editor.collage.core.view.frame.support.CollageState;
import editor.collage.core.view.frame.support.LayoutProvider;
import editor.collage.core.view.frame.support.PathFactory;
import editor.collage.core.view.frame.support.CollageTouchListener;
import editor.collage.core.view.frame.support.CollageItemLayout;
import app.config2.view.frame.callback.CollageCallback;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Most state is held in public fields that the setup, layout and touch paths share, so fields such
 * as space, corner, layoutType and layoutIndex must hold the intended values before any method
 * that reads them runs.
 */
public class ManagerCollage extends FrameLayout {
    /**
     * Sent through onValueChanged on touch down; normalScale is sent on release.
     */
    public final float selectedScale = 0.75f;
    public final float normalScale = 1.0f;
    public int size;
    /**
     * Corner radius for every cell and the border; applyPath reads this field, not an argument,
     * when it builds RECT shapes.
     */
    public int corner;
    /**
     * Gap between cells in pixels; in collage mode it is unit / 10, so a 1200 px view gives unit
     * 100 and space 10.
     */
    public int space;
    /**
     * One twelfth of the view size in collage mode, the base that space is derived from.
     */
    public int unit;
    /**
     * A quarter of the view size in collage mode, for example 300 for a 1200 px view.
     */
    public int cornerBase;
    /**
     * Built for the current view size; resize replaces it so item rectangles match the new
     * dimensions.
     */
    public LayoutProvider layoutProvider;
    /**
     * Kept in step with the border through setBackgroundColorCollage.
     */
    public int backgroundColor;
    /**
     * Number of cells in the layout; loadLayoutItems maps 1 to 5 to a provider method, and any
     * other value yields an empty list.
     */
    public int layoutType;
    /**
     * Selects which layout of the given cell count to use; applyPathOneShape reads it as
     * one-based.
     */
    public int layoutIndex;
    /**
     * Shapes for the single-cell collage, read by applyPathOneShape at index layoutIndex - 1; null
     * after construction.
     */
    public ArrayList<Path> paths;
    /**
     * Current drawing bounds; isPointInside, decodeSampledBitmap and the LayoutProvider all use
     * these values rather than the measured view size.
     */
    public float viewWidth;
    public float viewHeight;
    /**
     * Cell rectangles of the current layout, replaced by loadItems and reloadLayout; addContainer
     * and reloadLayout read them by container index.
     */
    public ArrayList<CollageItemLayout> items;
    /**
     * One container per cell, in the same order as items; loadImages and reloadLayout pair entries
     * by index, so the two lists have to stay aligned.
     */
    public ArrayList<CollageItemContainer> containers;
    /**
     * Starts empty here; setupCollage and loadImages work from their own arguments, not from this
     * field.
     */
    public ArrayList<String> imagePaths;
    /**
     * Parent view for the cell containers, found by tag in setup; when it is null, loadItems
     * creates no cells.
     */
    public FrameLayout containerGroup;
    /**
     * Used for UI-thread posting, inflation and the content resolver, so loadItems, loadImages and
     * decodeSampledBitmap need it set by setup first.
     */
    public Activity activity;
    public Bitmap bitmap;
    public int pendingCount;

    /**
     * Only resets fields; the view does nothing useful until setup supplies an activity, a size
     * and a layout.
     */
    public ManagerCollage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.size = 0;
        this.corner = 0;
        this.space = 0;
        this.unit = 0;
        this.cornerBase = 0;
        this.backgroundColor = -1;
        this.bitmap = null;
        this.layoutType = 2;
        this.layoutIndex = 0;
        this.paths = null;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.bordered = false;
        this.imagePaths = new ArrayList<>();
        this.pendingCount = 0;
    }

    /**
     * Casts a horizontal ray from point toward negative x and flips inside for each polygon edge
     * it crosses, so an odd crossing count means inside. j trails i by one vertex, starting at the
     * last, which closes the polygon. A null polygon counts as containing every point. Example
     * with the square (0,0),(10,0),(10,10),(0,10) and the point (5,5): only the edge from (0,10)
     * to (0,0) crosses, at x 0 < 5, so inside flips once and the result is true.
     */
    public static boolean isPointInPolygon(PointF[] polygon, PointF point) {
        if (polygon == null) return true;
        boolean inside = false;
        int j = polygon.length - 1;
        for (int i = 0; i < polygon.length; i++) {
            // An edge qualifies only if it straddles point.y, with one end below and the other at
            // or above it; horizontal edges never pass, so the division below never has a zero
            // denominator.
            if (polygon[i].y < point.y && polygon[j].y >= point.y
                    || polygon[j].y < point.y && polygon[i].y >= point.y) {
                // The first test skips edges that lie wholly to the right of the point; the second
                // computes where the edge meets the line y = point.y and counts the crossing when
                // that x lies left of the point.
                if ((polygon[i].x <= point.x || polygon[j].x <= point.x)
                        && polygon[i].x + (point.y - polygon[i].y) / (polygon[j].y - polygon[i].y) * (polygon[j].x - polygon[i].x) < point.x) {
                    inside = !inside;
                }
            }
            j = i;
        }
        return inside;
    }

    // Edges whose midpoint lies inside the collage get half spacing, outer edges get full spacing.
    public CollageItemLayout clampEdges(final CollageItemLayout item) {
        // Items that are not adjustable keep the factors they already had. Each edge midpoint is
        // tested against the whole view through isPointInside, not against the other cells, so an
        // edge lying on the view boundary counts as outer. Example in a 1200 x 1200 view with a
        // cell at (0,0) of size 600 x 600: the top midpoint (300,0) and the left midpoint (0,300)
        // lie on the boundary and get 1.0, while the bottom (300,600) and right (600,300)
        // midpoints are inside and get 0.5.
        if (!item.isAdjustable()) return item;
        // Coordinates are truncated to int, so a cell at x 599.7 is tested from 599.
        int x = (int) item.getX();
        int y = (int) item.getY();
        int width = (int) item.getWidth();
        int height = (int) item.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        Point top = new Point(x + halfWidth, y);
        Point left = new Point(x, y + halfHeight);
        Point bottom = new Point(x + halfWidth, y + height);
        Point right = new Point(x + width, y + halfHeight);

        if (isPointInside(top)) {
            item.setTopFactor(0.5f);
        } else {
            item.setTopFactor(1.0f);
        }
        if (isPointInside(left)) {
            item.setLeftFactor(0.5f);
        } else {
            item.setLeftFactor(1.0f);
        }
        if (isPointInside(bottom)) {
            item.setBottomFactor(0.5f);
        } else {
            item.setBottomFactor(1.0f);
        }
        if (isPointInside(right)) {
            item.setRightFactor(0.5f);
        } else {
            item.setRightFactor(1.0f);
        }
        // Returns the same object it was given, now changed; callers store it as the container's
        // tag.
        return item;
    }
    /**
     * Builds the container's clip shape from the width and height in its current layout params, so
     * the size must be assigned first; applySpacing calls this again after it changes them. Only
     * CIRCLE, HEART and RECT use space and corner here, and they also build a second shape shrunk
     * by 2 * space. The border is a single shared view, so a case without a border block leaves
     * the draw type and transform that the previous call set.
     */
    public final void applyPath(CollageItemContainer collageItemContainer, CollageItemLayout item) {
        TYPE_PATH path = item.getTypePath();
        // Layout params are read instead of the measured size, so the shape follows a size
        // assigned just before, even ahead of the next layout pass.
        float width = collageItemContainer.getLayoutParams().width;
        float height = collageItemContainer.getLayoutParams().height;

        switch (path) {
            case CIRCLE:
                // The container is given twice the spacing, matching the inner shape below; with
                // space 10, a 585 x 585 cell gets a 565 x 565 inner shape.
                collageItemContainer.setSpace(space * 2);
                collageItemContainer.setPathDefine(PathFactory.circle(width, height, Path.Direction.CW));
                collageItemContainer.setPathDefineWithCorner(PathFactory.circle(width - space * 2, height - space * 2, Path.Direction.CW));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                }
                break;
            case HEART:
                collageItemContainer.setSpace(space * 2);
                collageItemContainer.setPathDefine(PathFactory.heart(width, height));
                collageItemContainer.setPathDefineWithCorner(PathFactory.heart(width - space * 2, height - space * 2));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                }
                break;
            case RECT:
                collageItemContainer.setSpace(space * 2);
                // RECT rounds its corners with the corner field, for both the outer and the inner
                // shape.
                collageItemContainer.setPathDefine(PathFactory.roundRect(width, height, corner, Path.Direction.CW));
                collageItemContainer.setPathDefineWithCorner(PathFactory.roundRect(width - space * 2, height - space * 2, corner, Path.Direction.CW));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                }
                break;
            case PATH_RECT:
                // From here on, PathFactory builds each shape from the size and the container
                // itself; this method applies neither spacing nor corner to these shapes.
                collageItemContainer.setPathDefine(PathFactory.pathRect(width, height, collageItemContainer));
                break;
            case PATH_2_1:
                collageItemContainer.setPathDefine(PathFactory.path2_1(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_1);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_2_2:
                collageItemContainer.setPathDefine(PathFactory.path2_2(width, height, collageItemContainer));
                break;
            case PATH_2_3:
                collageItemContainer.setPathDefine(PathFactory.path2_3(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_3);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_2_4:
                collageItemContainer.setPathDefine(PathFactory.path2_4(width, height, collageItemContainer));
                break;
            // PATH_2_5 reuses the PATH_2_3 border drawing with -1 as the first transform argument.
            // PATH_2_9, PATH_3_10, PATH_3_45 and PATH_3_51 also pair with another shape's border
            // by negating the first argument, and PATH_3_4 and PATH_3_57 by negating the second.
            case PATH_2_5:
                collageItemContainer.setPathDefine(PathFactory.path2_5(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_3);
                    border.setTransform(-1f, 1f, 0);
                }
                break;
            case PATH_2_6:
                collageItemContainer.setPathDefine(PathFactory.path2_6(width, height, collageItemContainer));
                break;
            case PATH_2_7:
                collageItemContainer.setPathDefine(PathFactory.path2_7(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_7);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_2_8:
                collageItemContainer.setPathDefine(PathFactory.path2_8(width, height, collageItemContainer));
                break;
            case PATH_2_9:
                collageItemContainer.setPathDefine(PathFactory.path2_9(width, height,collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_7);
                    border.setTransform(-1f, 1f, 0);
                }
                break;
            case PATH_2_10:
                collageItemContainer.setPathDefine(PathFactory.path2_10(width, height,collageItemContainer));
                break;
            case PATH_2_11:
                collageItemContainer.setPathDefine(PathFactory.path2_11(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_2_11);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_2_12:
                collageItemContainer.setPathDefine(PathFactory.path2_12(width, height, collageItemContainer));
                break;
            case HEXAGON_SHAPE_2:
                collageItemContainer.setPathDefine(PathFactory.hexagonShape2(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.HEXAGON_SHAPE_2);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case HEXAGON_SHAPE_7:
                collageItemContainer.setPathDefine(PathFactory.hexagonShape7(width, height, collageItemContainer));
                break;
            case PATH_3_1:
                collageItemContainer.setPathDefine(PathFactory.path3_1(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_1);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_2:
                collageItemContainer.setPathDefine(PathFactory.path3_2(width, height, collageItemContainer));
                break;
            case PATH_3_3:
                collageItemContainer.setPathDefine(PathFactory.path3_3(width, height, collageItemContainer));
                break;
            case PATH_3_4:
                collageItemContainer.setPathDefine(PathFactory.path3_4(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_1);
                    border.setTransform(1f, -1f, 0);
                }
                break;
            case PATH_3_5:
                collageItemContainer.setPathDefine(PathFactory.path3_5(width, height, collageItemContainer));
                break;
            case PATH_3_6:
                collageItemContainer.setPathDefine(PathFactory.path3_6(width, height, collageItemContainer));
                break;
            case PATH_3_7:
                collageItemContainer.setPathDefine(PathFactory.path3_7(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_7);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_8:
                collageItemContainer.setPathDefine(PathFactory.path3_8(width, height, collageItemContainer));
                break;
            case PATH_3_9:
                collageItemContainer.setPathDefine(PathFactory.path3_9(width, height, collageItemContainer));
                break;
            case PATH_3_10:
                collageItemContainer.setPathDefine(PathFactory.path3_10(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_7);
                    border.setTransform(-1f, 1f, 0);
                }
                break;
            case PATH_3_11:
                collageItemContainer.setPathDefine(PathFactory.path3_11(width, height, collageItemContainer));
                break;
            case PATH_3_12:
                collageItemContainer.setPathDefine(PathFactory.path3_12(width, height, collageItemContainer));
                break;
            case PATH_3_13:
                collageItemContainer.setPathDefine(PathFactory.path3_13(width, height, collageItemContainer));
                break;
            case PATH_3_14:
                collageItemContainer.setPathDefine(PathFactory.path3_14(width, height, collageItemContainer));
                break;
            case PATH_3_15:
                collageItemContainer.setPathDefine(PathFactory.path3_15(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_15);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_16:
                collageItemContainer.setPathDefine(PathFactory.path3_16(width, height, collageItemContainer));
                break;
            case PATH_3_17:
                collageItemContainer.setPathDefine(PathFactory.path3_17(width, height, collageItemContainer));
                break;
            case PATH_3_18:
                collageItemContainer.setPathDefine(PathFactory.path3_18(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_18);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_VINH_2_8:
                collageItemContainer.setPathDefine(PathFactory.path3_18(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_VINH_2_8);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_19:
                collageItemContainer.setPathDefine(PathFactory.path3_19(width, height, collageItemContainer));
                break;
            case PATH_VINH_2_1:
                collageItemContainer.setPathDefine(PathFactory.pathVinh2_1(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_VINH_2_1);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_20:
                collageItemContainer.setPathDefine(PathFactory.path3_20(width, height, collageItemContainer));
                break;
            case PATH_3_21:
                collageItemContainer.setPathDefine(PathFactory.path3_21(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_21);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_22:
                collageItemContainer.setPathDefine(PathFactory.path3_22(width, height, collageItemContainer));
                break;
            case PATH_3_23:
                collageItemContainer.setPathDefine(PathFactory.path3_23(width, height, collageItemContainer));
                break;
            case PATH_3_24:
                collageItemContainer.setPathDefine(PathFactory.path3_24(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_24);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_25:
                collageItemContainer.setPathDefine(PathFactory.path3_25(width, height, collageItemContainer));
                break;
            case PATH_3_26:
                collageItemContainer.setPathDefine(PathFactory.path3_26(width, height, collageItemContainer));
                break;
            case PATH_3_27:
                collageItemContainer.setPathDefine(PathFactory.path3_27(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_27);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_28:
                collageItemContainer.setPathDefine(PathFactory.path3_28(width, height, collageItemContainer));
                break;
            case PATH_3_29:
                collageItemContainer.setPathDefine(PathFactory.path3_29(width, height, collageItemContainer));
                break;
            case PATH_3_30:
                collageItemContainer.setPathDefine(PathFactory.path3_30(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_30);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_31:
                collageItemContainer.setPathDefine(PathFactory.path3_31(width, height, collageItemContainer));
                break;
            case PATH_3_32:
                collageItemContainer.setPathDefine(PathFactory.path3_32(width, height, collageItemContainer));
                break;
            case PATH_3_33:
                collageItemContainer.setPathDefine(PathFactory.path3_33(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_33);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_34:
                collageItemContainer.setPathDefine(PathFactory.path3_34(width, height, collageItemContainer));
                break;
            case PATH_3_35:
                collageItemContainer.setPathDefine(PathFactory.path3_35(width, height, collageItemContainer));
                break;
            case PATH_3_36:
                collageItemContainer.setPathDefine(PathFactory.path3_36(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_36);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_37:
                collageItemContainer.setPathDefine(PathFactory.path3_37(width, height, collageItemContainer));
                break;
            case PATH_3_38:
                collageItemContainer.setPathDefine(PathFactory.path3_38(width, height, collageItemContainer));
                break;
            case PATH_3_39:
                collageItemContainer.setPathDefine(PathFactory.path3_39(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_39);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_40:
                collageItemContainer.setPathDefine(PathFactory.path3_40(width, height, collageItemContainer));
                break;
            case PATH_3_41:
                collageItemContainer.setPathDefine(PathFactory.path3_41(width, height, collageItemContainer));
                break;
            case PATH_3_42:
                collageItemContainer.setPathDefine(PathFactory.path3_42(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_42);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_43:
                collageItemContainer.setPathDefine(PathFactory.path3_43(width, height, collageItemContainer));
                break;
            case PATH_3_44:
                collageItemContainer.setPathDefine(PathFactory.path3_44(width, height, collageItemContainer));
                break;
            case PATH_3_45:
                collageItemContainer.setPathDefine(PathFactory.path3_45(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_42);
                    border.setTransform(-1f, 1f, 0);
                }
                break;
            case PATH_3_46:
                collageItemContainer.setPathDefine(PathFactory.path3_46(width, height, collageItemContainer));
                break;
            case PATH_3_47:
                collageItemContainer.setPathDefine(PathFactory.path3_47(width, height, collageItemContainer));
                break;
            case PATH_3_48:
                collageItemContainer.setPathDefine(PathFactory.path3_48(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_48);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_49:
                collageItemContainer.setPathDefine(PathFactory.path3_49(width, height, collageItemContainer));
                break;
            case PATH_3_50:
                collageItemContainer.setPathDefine(PathFactory.path3_50(width, height, collageItemContainer));
                break;
            case PATH_3_51:
                collageItemContainer.setPathDefine(PathFactory.path3_51(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_48);
                    border.setTransform(-1f, 1f, 0);
                }
                break;
            case PATH_3_52:
                collageItemContainer.setPathDefine(PathFactory.path3_52(width, height, collageItemContainer));
                break;
            case PATH_3_53:
                collageItemContainer.setPathDefine(PathFactory.path3_53(width, height, collageItemContainer));
                break;
            case PATH_3_54:
                collageItemContainer.setPathDefine(PathFactory.path3_54(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_54);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_55:
                collageItemContainer.setPathDefine(PathFactory.path3_55(width, height, collageItemContainer));
                break;
            case PATH_3_56:
                collageItemContainer.setPathDefine(PathFactory.path3_56(width, height, collageItemContainer));
                break;
            case PATH_3_57:
                collageItemContainer.setPathDefine(PathFactory.path3_57(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_54);
                    border.setTransform(1f, -1f, 0);
                }
                break;
            case PATH_3_58:
                collageItemContainer.setPathDefine(PathFactory.path3_58(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_58);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_59:
                collageItemContainer.setPathDefine(PathFactory.path3_59(width, height, collageItemContainer));
                break;
            case PATH_3_60:
                collageItemContainer.setPathDefine(PathFactory.path3_60(width, height, collageItemContainer));
                break;
            case PATH_3_61:
                collageItemContainer.setPathDefine(PathFactory.path3_61(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_3_61);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_3_62:
                collageItemContainer.setPathDefine(PathFactory.path3_62(width, height, collageItemContainer));
                break;
            case PATH_3_63:
                collageItemContainer.setPathDefine(PathFactory.path3_63(width, height, collageItemContainer));
                break;
            case PATH_4_4:
                collageItemContainer.setPathDefine(PathFactory.path4_4(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_4);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_5:
                collageItemContainer.setPathDefine(PathFactory.path4_5(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_5);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_1:
                collageItemContainer.setPathDefine(PathFactory.path4_1(width, height, collageItemContainer));
                break;
            case PATH_4_2:
                collageItemContainer.setPathDefine(PathFactory.path4_2(width, height, collageItemContainer));
                break;
            case PATH_4_3:
                collageItemContainer.setPathDefine(PathFactory.path4_3(width, height, collageItemContainer));
                break;
            case PATH_4_6:
                collageItemContainer.setPathDefine(PathFactory.path4_6(width, height, collageItemContainer));
                break;
            case PATH_4_7:
                collageItemContainer.setPathDefine(PathFactory.path4_7(width, height, collageItemContainer));
                break;
            case PATH_4_8:
                collageItemContainer.setPathDefine(PathFactory.path4_8(width, height, collageItemContainer));
                break;
            case PATH_4_9:
                collageItemContainer.setPathDefine(PathFactory.path4_9(width, height, collageItemContainer));
                break;
            case PATH_4_11:
                collageItemContainer.setPathDefine(PathFactory.path4_11(width, height, collageItemContainer));
                break;
            case PATH_4_14:
                collageItemContainer.setPathDefine(PathFactory.path4_14(width, height, collageItemContainer));
                break;
            case PATH_4_16:
                collageItemContainer.setPathDefine(PathFactory.path4_16(width, height, collageItemContainer));
                break;
            case PATH_4_17:
                collageItemContainer.setPathDefine(PathFactory.path4_17(width, height, collageItemContainer));
                break;
            case PATH_4_18:
                collageItemContainer.setPathDefine(PathFactory.path4_18(width, height, collageItemContainer));
                break;
            case PATH_4_19:
                collageItemContainer.setPathDefine(PathFactory.path4_19(width, height, collageItemContainer));
                break;
            case PATH_4_20:
                collageItemContainer.setPathDefine(PathFactory.path4_20(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_20);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_21:
                collageItemContainer.setPathDefine(PathFactory.path4_21(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_21);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_22:
                collageItemContainer.setPathDefine(PathFactory.path4_22(width, height, collageItemContainer));
                break;
            case PATH_4_23:
                collageItemContainer.setPathDefine(PathFactory.path4_23(width, height, collageItemContainer));
                break;
            case PATH_4_24:
                collageItemContainer.setPathDefine(PathFactory.path4_24(width, height, collageItemContainer));
                break;
            case PATH_4_25:
                collageItemContainer.setPathDefine(PathFactory.path4_25(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_25);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_26:
                collageItemContainer.setPathDefine(PathFactory.path4_26(width, height, collageItemContainer));
                break;
            case PATH_4_27:
                collageItemContainer.setPathDefine(PathFactory.path4_27(width, height, collageItemContainer));
                break;
            case PATH_4_28:
                collageItemContainer.setPathDefine(PathFactory.path4_28(width, height, collageItemContainer));
                break;
            case PATH_4_29:
                collageItemContainer.setPathDefine(PathFactory.path4_29(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_29);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_30:
                collageItemContainer.setPathDefine(PathFactory.path4_30(width, height, collageItemContainer));
                break;
            case PATH_4_31:
                collageItemContainer.setPathDefine(PathFactory.path4_31(width, height, collageItemContainer));
                break;
            case PATH_4_32:
                collageItemContainer.setPathDefine(PathFactory.path4_32(width, height, collageItemContainer));
                break;
            case PATH_4_33:
                collageItemContainer.setPathDefine(PathFactory.path4_33(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_33);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_34:
                collageItemContainer.setPathDefine(PathFactory.path4_34(width, height, collageItemContainer));
                break;
            case PATH_4_35:
                collageItemContainer.setPathDefine(PathFactory.path4_35(width, height, collageItemContainer));
                break;
            case PATH_4_36:
                collageItemContainer.setPathDefine(PathFactory.path4_36(width, height, collageItemContainer));
                break;
            case PATH_4_37:
                collageItemContainer.setPathDefine(PathFactory.path4_37(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_4_37);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_4_38:
                collageItemContainer.setPathDefine(PathFactory.path4_38(width, height, collageItemContainer));
                break;
            case PATH_4_39:
                collageItemContainer.setPathDefine(PathFactory.path4_39(width, height, collageItemContainer));
                break;
            case PATH_4_40:
                collageItemContainer.setPathDefine(PathFactory.path4_40(width, height, collageItemContainer));
                break;
            case PATH_5_1:
                collageItemContainer.setPathDefine(PathFactory.path5_1(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_1);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_2:
                collageItemContainer.setPathDefine(PathFactory.path5_2(width, height, collageItemContainer));
                break;
            case PATH_5_3:
                collageItemContainer.setPathDefine(PathFactory.path5_3(width, height, collageItemContainer));
                break;
            case PATH_5_4:
                collageItemContainer.setPathDefine(PathFactory.path5_4(width, height, collageItemContainer));
                break;
            case PATH_5_5:
                collageItemContainer.setPathDefine(PathFactory.path5_5(width, height, collageItemContainer));
                break;
            case PATH_5_6:
                collageItemContainer.setPathDefine(PathFactory.path5_6(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_6);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_7:
                collageItemContainer.setPathDefine(PathFactory.path5_6(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_7);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_8:
                collageItemContainer.setPathDefine(PathFactory.path5_8(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_8);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_9:
                collageItemContainer.setPathDefine(PathFactory.path5_9(width, height, collageItemContainer));
                break;
            case PATH_5_10:
                collageItemContainer.setPathDefine(PathFactory.path5_10(width, height, collageItemContainer));
                break;
            case PATH_5_11:
                collageItemContainer.setPathDefine(PathFactory.path5_11(width, height, collageItemContainer));
                break;
            case PATH_5_12:
                collageItemContainer.setPathDefine(PathFactory.path5_6(width, height, collageItemContainer));
                break;
            case PATH_5_13:
                collageItemContainer.setPathDefine(PathFactory.path5_13(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_13);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_14:
                collageItemContainer.setPathDefine(PathFactory.path5_14(width, height, collageItemContainer));
                break;
            case PATH_5_15:
                collageItemContainer.setPathDefine(PathFactory.path5_15(width, height, collageItemContainer));
                break;
            case PATH_5_16:
                collageItemContainer.setPathDefine(PathFactory.path5_16(width, height, collageItemContainer));
                break;
            case PATH_5_17:
                collageItemContainer.setPathDefine(PathFactory.path5_17(width, height, collageItemContainer));
                break;
            case PATH_5_18:
                collageItemContainer.setPathDefine(PathFactory.path5_18(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_18);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_19:
                collageItemContainer.setPathDefine(PathFactory.path5_19(width, height, collageItemContainer));
                break;
            case PATH_5_20:
                collageItemContainer.setPathDefine(PathFactory.path5_20(width, height, collageItemContainer));
                break;
            case PATH_5_21:
                collageItemContainer.setPathDefine(PathFactory.path5_21(width, height, collageItemContainer));
                break;
            case PATH_5_22:
                collageItemContainer.setPathDefine(PathFactory.path5_22(width, height, collageItemContainer));
                break;
            case PATH_5_23:
                collageItemContainer.setPathDefine(PathFactory.path5_23(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_23);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_55:
                collageItemContainer.setPathDefine(PathFactory.path5_55(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_55);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_5_66:
                collageItemContainer.setPathDefine(PathFactory.path5_66(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_5_66);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_6_1:
                collageItemContainer.setPathDefine(PathFactory.path6_1(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_1);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_6_2:
                collageItemContainer.setPathDefine(PathFactory.path6_2(width, height, collageItemContainer));
                break;
            case PATH_6_3:
                collageItemContainer.setPathDefine(PathFactory.path6_3(width, height, collageItemContainer));
                break;
            case PATH_6_4:
                collageItemContainer.setPathDefine(PathFactory.path6_4(width, height, collageItemContainer));
                break;
            case PATH_6_5:
                collageItemContainer.setPathDefine(PathFactory.path6_5(width, height, collageItemContainer));
                break;
            case PATH_6_6:
                collageItemContainer.setPathDefine(PathFactory.path6_6(width, height, collageItemContainer));
                break;
            case PATH_6_7:
                collageItemContainer.setPathDefine(PathFactory.path6_7(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_7);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_6_8:
                collageItemContainer.setPathDefine(PathFactory.path6_8(width, height, collageItemContainer));
                break;
            // PATH_6_9 through PATH_6_12 fall through to one shared shape builder.
            case PATH_6_9:
            case PATH_6_10:
            case PATH_6_11:
            case PATH_6_12:
                collageItemContainer.setPathDefine(PathFactory.path5_20(width, height, collageItemContainer));
                break;
            case PATH_6_13:
                collageItemContainer.setPathDefine(PathFactory.path6_13(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_6_13);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_6_14:
                collageItemContainer.setPathDefine(PathFactory.path6_14(width, height, collageItemContainer));
                break;
            case PATH_6_15:
                collageItemContainer.setPathDefine(PathFactory.path5_20(width, height, collageItemContainer));
                break;
            case PATH_6_16:
                collageItemContainer.setPathDefine(PathFactory.path5_20(width, height, collageItemContainer));
                break;
            case PATH_6_17:
                collageItemContainer.setPathDefine(PathFactory.path5_20(width, height, collageItemContainer));
                break;
            case PATH_6_18:
                collageItemContainer.setPathDefine(PathFactory.path5_20(width, height, collageItemContainer));
                break;
            case PATH_8_1:
                collageItemContainer.setPathDefine(PathFactory.path8_1(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_8_1);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_8_2:
                collageItemContainer.setPathDefine(PathFactory.path8_2(width, height, collageItemContainer));
                break;
            case PATH_8_3:
                collageItemContainer.setPathDefine(PathFactory.path8_3(width, height, collageItemContainer));
                break;
            case PATH_8_4:
                collageItemContainer.setPathDefine(PathFactory.path8_4(width, height, collageItemContainer));
                break;
            case PATH_8_5:
                collageItemContainer.setPathDefine(PathFactory.path8_5(width, height, collageItemContainer));
                break;
            case PATH_8_6:
                collageItemContainer.setPathDefine(PathFactory.path8_6(width, height, collageItemContainer));
                break;
            case PATH_8_7:
                collageItemContainer.setPathDefine(PathFactory.path8_7(width, height, collageItemContainer));
                break;
            case PATH_8_8:
                collageItemContainer.setPathDefine(PathFactory.path8_8(width, height, collageItemContainer));
                break;
            case PATH_9_1:
                collageItemContainer.setPathDefine(PathFactory.path9_1(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_1);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_9_2:
                collageItemContainer.setPathDefine(PathFactory.path9_2(width, height, collageItemContainer));
                break;
            case PATH_9_3:
                collageItemContainer.setPathDefine(PathFactory.path9_3(width, height, collageItemContainer));
                break;
            case PATH_9_4:
                collageItemContainer.setPathDefine(PathFactory.path9_4(width, height, collageItemContainer));
                break;
            case PATH_9_5:
                collageItemContainer.setPathDefine(PathFactory.path9_5(width, height, collageItemContainer));
                break;
            case PATH_9_6:
                collageItemContainer.setPathDefine(PathFactory.path9_6(width, height, collageItemContainer));
                break;
            case PATH_9_7:
                collageItemContainer.setPathDefine(PathFactory.path9_7(width, height, collageItemContainer));
                break;
            case PATH_9_8:
                collageItemContainer.setPathDefine(PathFactory.path9_8(width, height, collageItemContainer));
                break;
            case PATH_9_9:
                collageItemContainer.setPathDefine(PathFactory.path9_9(width, height, collageItemContainer));
                break;
            case PATH_9_10:
                collageItemContainer.setPathDefine(PathFactory.path8_1(width, height, collageItemContainer));
                break;
            case PATH_9_11:
                collageItemContainer.setPathDefine(PathFactory.path9_11(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_10);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_9_22:
                collageItemContainer.setPathDefine(PathFactory.path9_22(width, height, collageItemContainer));
                break;
            case PATH_9_24:
                collageItemContainer.setPathDefine(PathFactory.path9_24(width, height, collageItemContainer));
                break;
            case PATH_9_26:
                collageItemContainer.setPathDefine(PathFactory.path9_26(width, height, collageItemContainer));
                break;
            case PATH_9_28:
                collageItemContainer.setPathDefine(PathFactory.path9_28(width, height, collageItemContainer));
                break;
            case PATH_9_29:
                collageItemContainer.setPathDefine(PathFactory.path9_29(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_29);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            case PATH_9_34:
                collageItemContainer.setPathDefine(PathFactory.path9_34(width, height, collageItemContainer));
                break;
            case PATH_9_38:
                collageItemContainer.setPathDefine(PathFactory.path9_38(width, height, collageItemContainer));
                break;
            case PATH_9_39:
                collageItemContainer.setPathDefine(PathFactory.path9_39(width, height, collageItemContainer));
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.PATH_9_39);
                    border.setTransform(1f, 1f, 0);
                }
                break;
            // Shape types not listed get no clip path, and the border switches to NONE with the
            // (1, 1, 0) transform.
            default:
                collageItemContainer.setPathDefine(null);
                if (border != null) {
                    border.setTypeBorderDraw(TYPE_BORDER_DRAW.NONE);
                    border.setTransform(1f, 1f, 0);
                }
                break;
        }
    }

    /**
     * Used for the single-cell collage. The shape is taken from paths at layoutIndex - 1, so
     * layoutIndex 1 selects the first entry. paths and border must already be set and containers
     * must be non-empty. The border and the first container receive the same Path object.
     */
    public final void applyPathOneShape() {
        Path path = paths.get(layoutIndex - 1);
        border.setPathOneShape(path);
        containers.get(0).setPathOneShape(path);
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The cell count comes from the number of images and replaces the totalItem given to setup.
     * Containers must exist before the spacing and corner passes walk them, and loadImages pairs
     * each container with the path at the same index, so the list needs at least as many paths as
     * the layout has cells. This runs on whatever thread called setup, because loadItems waits for
     * its UI-thread work and loadImages decodes images on the calling thread.
     */
    public final void setupCollage(ArrayList<String> imagePaths) {
        setTotalCollageItemContainer(imagePaths.size());
        loadItems();
        setSpaceAllViewItemCollage(space);
        setCornerAllViewItemCollage(corner);
        if (border != null) {
            border.setSpace(space);
            border.setCorner(corner);
        }
        loadImages(imagePaths);
    }

    /**
     * Frame mode keeps layoutType from totalItem and does no border setup and no image loading.
     * space and corner keep whatever values they already hold, which are zero after construction.
     */
    public final void setupFrame(int totalItem, int index) {
        setTotalCollageItemContainer(totalItem);
        setIndexDefineCollage(index);
        loadItems();
        setSpaceAllViewItemCollage(space);
        setCornerAllViewItemCollage(corner);
    }

    /**
     * Entry point. It writes size into the existing layout params, so the view needs layout params
     * before this call, and it becomes a size x size square. CollageState.typePhotoEditor is set
     * before the touch listener and the cell building, because reloadLayout and
     * setAllBordersVisible read it. In collage mode the spacing comes from size: 1200 gives unit
     * 100, cornerBase 300, space 10 and corner 0.
     */
    public void setup(Activity activity, int size, ArrayList<String> imagePaths, int totalItem, int index, TYPE_PHOTO_EDITOR type, CollageCallback l) {
        this.containers = new ArrayList<>();
        this.activity = activity;
        this.listener = l;
        this.layoutType = totalItem;
        this.layoutIndex = index;

        getLayoutParams().width = size;
        getLayoutParams().height = size;
        viewWidth = getLayoutParams().width;
        viewHeight = getLayoutParams().height;

        // findViewWithTag searches this view and its descendants, so the inflated layout must
        // carry this tag and the border tag.
        containerGroup = findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        // Item rectangles are computed for the layout-param size that was just assigned.
        layoutProvider = new LayoutProvider(getLayoutParams().width, getLayoutParams().height);

        CollageState.typePhotoEditor = type;
        setupTouchListener();
        // Each branch ends by building cells; any other type only records state and installs the
        // touch listener.
        if (type == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            this.unit = size / 12;
            this.cornerBase = size / 4;
            this.corner = 0;
            this.space = unit / 10;

            // The border is looked up only in this branch, so on a fresh view in frame mode it
            // stays null.
            border = findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
            border.getLayoutParams().width = size;
            border.getLayoutParams().height = size;
            border.setBorderSize(size, size);
            border.setCorner(corner);
            border.setSpace(space);
            setupCollage(imagePaths);
        } else if (type == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
            setupFrame(totalItem, index);
        }
    }

    /**
     * The color is stored even without a border, so backgroundColor always holds the last value
     * passed in.
     */
    public void setBackgroundColorCollage(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        if (border != null) border.setBorderBackgroundColor(backgroundColor);
    }

    /**
     * Moves each cell inward by v using the edge factors stored in its tag, then lets the
     * container update its spacing. The applyPath call inside applySpacing shrinks CIRCLE, HEART
     * and RECT shapes by the space field rather than by v, so set space before changing the gap
     * this way.
     */
    public void setSpaceAllViewItemCollage(int v) {
        if (containers != null && !containers.isEmpty()) {
            for (CollageItemContainer item : containers) {
                applySpacing(v, item);
                item.updateSpace();
            }
        }

    }

    /**
     * The radius change is posted to the main looper, while the path is rebuilt immediately. RECT
     * shapes are rebuilt from the corner field rather than v, so they match v only when corner
     * already equals it. Each container's tag must hold its CollageItemLayout.
     */
    public void setCornerAllViewItemCollage(int v) {
        if (containers != null) {
            for (CollageItemContainer item : containers) {
                // A new main-looper Handler is made for each cell; the radius is applied after the
                // current main-thread work, even when this runs on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        item.setRadius(v);
                    }
                });
                applyPath(item, (CollageItemLayout) item.getTag());
            }
        }
    }

    /**
     * Asks Tiny for a compressed copy at half the width and height using the app's bitmap config;
     * for example 2000 x 1500 targets 1000 x 750. The result goes to onImageCompressed. A null
     * bitmap returns before any work is started.
     */
    public void compressImage(Bitmap bitmap) {
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        options.config = AppConfig.bitmapConfig;
        if (bitmap == null) return;
        options.width = bitmap.getWidth() / 2;
        options.height = bitmap.getHeight() / 2;
        Tiny
                .getInstance()
                .source(bitmap)
                .asBitmap()
                .withOptions(options)
                .compress((isSuccess, outBitmap, t) -> {
                    onImageCompressed(bitmap, isSuccess, outBitmap, t);
                });
    }

    /**
     * The image goes to whichever cell is selected when compression finishes, which may not be the
     * cell selected when compressImage was called. On failure the original bitmap is set instead.
     */
    private void onImageCompressed(Bitmap bitmap, boolean isSuccess, Bitmap outBitmap, Throwable t) {
        if (isSuccess) {
            if (selectedItem != null) {
                selectedItem.setImageBitmap(outBitmap);
            }
        } else {
            if (selectedItem != null) selectedItem.setImageBitmap(bitmap);
        }
    }

    /**
     * Stores type and number as the current layout before asking the provider, so layoutType and
     * layoutIndex change even when nothing comes back. Types 1 to 5 map to the provider's methods
     * for that cell count; any other type returns the empty list created here, which callers
     * handle as a layout with zero cells.
     */
    public final ArrayList<CollageItemLayout> loadLayoutItems(int type, int number) {
        ArrayList<CollageItemLayout> items = new ArrayList<>();
        this.layoutType = type;
        this.layoutIndex = number;
        if (type == 1) {
            items = layoutProvider.getOneItemLayouts(number);
        } else if (type == 3) {
            items = layoutProvider.getThreeItemLayouts(number);
        } else if (type == 4) {
            items = layoutProvider.getFourItemLayouts(number);
        } else if (type == 5) {
            items = layoutProvider.getFiveItemLayouts(number);
        } else if (type == 2) {
            items = layoutProvider.getTwoItemLayouts(number);
        }
        return items;
    }

    /**
     * Views have to be added on the UI thread, so each container is created through runOnUiThread,
     * which runs the action at once when already on the UI thread and posts it otherwise. The
     * latch is sized to the item count, so this method returns only after every container has been
     * added or skipped. With no containerGroup, every slot counts down at once and no cells are
     * made. The finished list then goes to the border.
     */
    public void loadItems() {
        items = loadLayoutItems(this.layoutType, this.layoutIndex);
        if (items == null) return;
        final int count = items.size();
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        CountDownLatch latch = new CountDownLatch(count);

        for (int i = 0; i < count; i++) {
            if (containerGroup != null) {
                final int index = i;
                // i is copied into a final local because the lambda may run later, and a loop
                // variable that changes cannot be captured.
                activity.runOnUiThread(() -> addContainer(inflater, index, latch));
            } else {
                Log.d("dsk", " null: ");
                // Without this count-down the await below would never return for this slot.
                latch.countDown(); // Đảm bảo countdown vẫn được gọi để tránh treo
            }
        }

        try {
            // An interrupt ends the wait early, and the border can then receive a partly filled
            // list.
            latch.await(); // Chờ hoàn tất
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (border != null) {
            border.setListItemCollage(containers);
        }
    }

    /**
     * Inflates with no parent, so the container has no layout params until addView supplies
     * default ones; that is why width and height are written after addView. Position is set with
     * setX and setY here, while reloadLayout uses setRealPx and setRealPy. Posted actions run in
     * loop order, so containers ends up in the same order as items. The latch counts down only
     * after the container is stored.
     */
    private void addContainer(LayoutInflater inflater, int i, CountDownLatch latch) {
        final CollageItemContainer container = (CollageItemContainer) inflater.inflate(R.layout.lib_collage_collage_item_container, null);
        container.initView();
        containerGroup.addView(container);

        CollageItemLayout item = items.get(i);
        container.getLayoutParams().width = (int) item.getWidth();
        container.getLayoutParams().height = (int) item.getHeight();
        container.setX(item.getX());
        container.setY(item.getY());

        // Clamping happens before applyPath and before the item is stored as the tag, so both
        // later spacing passes and the path see the final edge factors.
        CollageItemLayout newItem = clampEdges(item);
        applyPath(container, newItem);
        container.setTag(newItem);
        containers.add(container);
        latch.countDown();
    }

    /**
     * Reads the CollageItemLayout from the tag, so the tag must be set first. For adjustable cells
     * each edge moves inward by its factor times v. Example with v 10: a cell at (0,0) of size 600
     * x 600 with left and top 1.0 and right and bottom 0.5 moves to (10,10) and shrinks to 585 x
     * 585. Its right neighbour at x 600 has left 0.5 and starts at 605, leaving a 10 px gap
     * between the cells and 10 px at the outer edge. Sizes are truncated to int.
     */
    public final void applySpacing(int v, final CollageItemContainer container) {
        final CollageItemLayout newItem = (CollageItemLayout) container.getTag();
        if (newItem.isAdjustable()) {
            float deltaLeft = newItem.getLeftFactor() * v;
            float deltaRight = newItem.getRightFactor() * v;
            float deltaTop = newItem.getTopFactor() * v;
            float deltaBottom = newItem.getBottomFactor() * v;
            container.setRealPx(newItem.getX() + deltaLeft);
            container.setRealPy(newItem.getY() + deltaTop);
            container.getLayoutParams().width = (int) (newItem.getWidth() - (deltaRight + deltaLeft));
            container.getLayoutParams().height = (int) (newItem.getHeight() - (deltaBottom + deltaTop));
        } else {
            // Cells that are not adjustable are never moved; a nonzero gap only shrinks them to
            // 99.5% scale on the next frame.
            if (v != 0) {
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        container.setScaleX(0.995f);
                        container.setScaleY(0.995f);
                    }
                });
            }
        }
        // Zero spacing posts a scale of 1.0 for every cell, adjustable or not, which undoes the
        // 0.995 shrink.
        if (v == 0) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    container.setScaleX(1.0f);
                    container.setScaleY(1.0f);
                }
            });
        }
        // The path is rebuilt because the width and height in the layout params may have just
        // changed.
        applyPath(container, newItem);
    }

    public void setIndexDefineCollage(int index) {
        this.layoutIndex = index;
    }

    /**
     * Only stores the count; nothing is rebuilt until loadItems or reloadLayout runs.
     */
    public void setTotalCollageItemContainer(int total) {
        this.layoutType = total;
    }

    /**
     * The comparisons are strict, so a point exactly on the view edge, such as x 0 or x equal to
     * viewWidth, is outside; this is what marks boundary edges as outer in clampEdges.
     */
    public boolean isPointInside(Point point) {
        return point.x > 0 && point.x < viewWidth && point.y > 0 && point.y < viewHeight;
    }

    /**
     * Rebuilds the provider for the new size and lays out the existing cells again at the current
     * layoutIndex; null is passed as the activity to each container's refresh.
     */
    public void resize(final int width, final int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        layoutProvider = new LayoutProvider(viewWidth, viewHeight);
        this.reloadLayout(layoutIndex, null);
    }

    /**
     * The cell that zoom, rotation, compression results and border highlighting act on. Touch
     * selection sets it, and setAllBordersVisible falls back to the first container when it is
     * null.
     */
    public CollageItemContainer selectedItem;

    /**
     * Decodes each path on the calling thread and posts only the setImageBitmap call to the UI
     * thread. paths must have at least as many entries as containers has. A failed decode, or an
     * activity that is null or finishing, leaves that cell without an image.
     */
    public void loadImages(ArrayList<String> paths) {
        final int count = containers.size();
        for (int i = 0; i < count; ++i) {
            final CollageItemContainer container = containers.get(i);
            Bitmap bitmap = decodeSampledBitmap(paths.get(i));
            if (bitmap != null && activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        container.setImageBitmap(bitmap);
                    }
                });
            }
        }
    }

    /**
     * First reads only the image dimensions with inJustDecodeBounds, which decodes no pixels, then
     * opens a new stream for the real decode because the first stream has been consumed. Images
     * more than 1.5 times the view in either dimension are decoded at half size. Any exception or
     * OutOfMemoryError produces null, so callers get either a bitmap or null.
     */
    public final Bitmap decodeSampledBitmap(final String _path) {
        Bitmap result = null;
        try {
            final Uri _uri = Uri.fromFile(new File(_path));
            final ContentResolver resolver = activity.getApplicationContext().getContentResolver();

            final BitmapFactory.Options _options = new BitmapFactory.Options();
            _options.inJustDecodeBounds = true;

            try (InputStream boundsStream = resolver.openInputStream(_uri)) {
                BitmapFactory.decodeStream(boundsStream, null, _options);
            }

            final int _height = _options.outHeight;
            final int _width = _options.outWidth;
            _options.inJustDecodeBounds = false;

            // Example with a 1000 x 1000 view: a 3000 x 2000 file is wider than 1500 and decodes
            // at 1500 x 1000, while a 1200 x 1500 file stays within both limits and decodes at
            // full size.
            if (_width > viewWidth * 1.5f || _height > viewHeight * 1.5f) {
                _options.inSampleSize = 2;
                try (InputStream sampledStream = resolver.openInputStream(_uri)) {
                    result = BitmapFactory.decodeStream(sampledStream, null, _options);
                }
            } else {
                try (InputStream fullStream = resolver.openInputStream(_uri)) {
                    // This decode passes no options, so the defaults apply.
                    result = BitmapFactory.decodeStream(fullStream);
                }
            }

            // A bitmap wider than the view is scaled, keeping its aspect ratio, so that its height
            // is at least viewHeight. For the 1500 x 1000 example in a 1000 x 1000 view, scaling
            // to width 1000 would give height 666, which is below 1000, so the target becomes 1500
            // x 1000.
            float targetWidth = viewWidth;
            float targetHeight;
            // If decoding returned null, getWidth throws here, and the catch turns that into a
            // null result.
            if (result.getWidth() > targetWidth) {
                targetHeight = (result.getHeight() * targetWidth) / result.getWidth();
                if (targetHeight < viewHeight) {
                    targetWidth = (result.getWidth() * viewHeight) / result.getHeight();
                    targetHeight = viewHeight;
                }
            } else if (result.getHeight() > viewHeight) {
                // A bitmap no wider than the view but taller than it is fitted inside: 600 x 1200
                // in a 1000 x 1000 view gives width 500, which is within 1000, so the target is
                // 500 x 1000.
                targetHeight = viewHeight;
                float width = (result.getWidth() * viewHeight) / result.getHeight();
                targetWidth = viewWidth;
                if (width > targetWidth) {
                    targetHeight = (result.getHeight() * targetWidth) / result.getWidth();
                } else {
                    targetWidth = width;
                }
            } else {
                // A bitmap that fits the view in both dimensions gets zero targets and keeps its
                // decoded size.
                targetHeight = 0;
                targetWidth = 0;
            }

            if (targetHeight != 0 && targetWidth != 0) {
                // The targets are truncated to int before scaling.
                result = BitmapUtils.scale(result, (int) targetHeight, (int) targetWidth);
            }

            if (result != null)
                result = BitmapUtils.fixOrientation(result, _path);
        } catch (OutOfMemoryError _oom) {
            result = null;
        } catch (Exception _e) {
            result = null;
        }
        return result;
    }

    /**
     * Does nothing when both dimensions are unchanged. Otherwise it updates the bounds and this
     * view's layout params, then lays out the cells again through resize.
     */
    public void updateSize(int width, int height) {
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;
            getLayoutParams().width = width;
            getLayoutParams().height = height;
            resize(width, height);
        }
    }

    /**
     * Switches to layout number for the current cell count without recreating the containers. In
     * collage mode with one cell, the shape comes from paths instead of the provider items.
     * Otherwise each existing container takes the item at its own index, so the new layout needs
     * at least as many items as there are containers. Each cell is sized, placed, clamped, given a
     * path, tagged and then inset by the current space, so its path is built once at full size and
     * again after spacing. activity is passed on to each refresh and may be null.
     */
    public void reloadLayout(int number, @Nullable Activity activity) {
        this.layoutIndex = number;
        items = loadLayoutItems(this.layoutType, number);
        // When the provider returns null, layoutIndex is already updated but the cells stay as
        // they were.
        if (items == null) return;
        if (this.layoutType == 1 && CollageState.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            applyPathOneShape();
        } else {
            final int count = containers.size();
            for (int i = 0; i < count; ++i) {
                final CollageItemContainer container = containers.get(i);
                final CollageItemLayout item = items.get(i);

                container.getLayoutParams().width = (int) item.getWidth();
                container.getLayoutParams().height = (int) item.getHeight();
                container.setRealPx(item.getX());
                container.setRealPy(item.getY());

                CollageItemLayout newItem = clampEdges(item);
                applyPath(container, newItem);
                container.setTag(newItem);
                applySpacing(space, container);
                container.refresh(activity);
            }
        }
    }

    /**
     * With no selection, the first container becomes selected; containers must not be null. In
     * collage mode every other cell shows or hides its border according to isVisible, and the
     * selected cell always hides its own. bordered becomes true whatever isVisible is, and also in
     * frame mode.
     */
    public void setAllBordersVisible(boolean isVisible) {
        if (selectedItem == null) {
            if (!containers.isEmpty()) selectedItem = containers.get(0);
        }
        if (selectedItem != null && CollageState.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            containers.forEach(e -> {
                if (e != selectedItem) e.showBorder(isVisible, true);
            });
            selectedItem.showBorder(false, false);
        }
        this.bordered = true;

    }

    /**
     * False after construction; setAllBordersVisible sets it to true.
     */
    public boolean bordered;

    /**
     * Only tells the selected container to deselect; selectedItem still refers to it afterward.
     */
    public void clearSelection() {
        if (selectedItem != null) {
            selectedItem.deselect();
        }

    }

    /**
     * Set by setup; receives the init, template-change, scale and completion events forwarded by
     * the touch listener.
     */
    public CollageCallback listener;

    /**
     * Stores the listener in CollageState.itemListener, replacing any listener installed before,
     * so cell events reach the collage that called this most recently. Events are passed on to
     * listener, and selection also updates selectedItem and the border display.
     */
    public void setupTouchListener() {
        CollageState.itemListener = new CollageTouchListener() {
            @Override
            public void onItemChanged() {
                if (listener != null) {
                    listener.onInit();
                }
            }

            @Override
            public void onItemStateChanged(boolean e) {
                if (listener != null) {
                    listener.onTemplateChanged(e);
                }
            }

            @Override
            public void onItemTouch(View view, MotionEvent e) {
                // Only down and up actions report a value; moves and other actions produce no
                // callback.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener == null) return;
                    listener.onValueChanged(selectedScale);
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (listener == null) return;
                    listener.onValueChanged(normalScale);
                }
            }

            @Override
            public void onItemSelected(CollageItemContainer container) {
                // Switching to a different cell calls onComplete with no null check, so
                // listener must be set before cells can be selected.
                if (selectedItem != null && selectedItem != container) {
                    listener.onComplete();
                }
                // selectedItem is updated before setAllBordersVisible, so the new cell is the one
                // whose border stays hidden.
                selectedItem = container;
                setAllBordersVisible(true);
            }
        };
    }

    /**
     * Shared border overlay; it is found by tag during collage setup, and applyPath and other
     * methods null-check it.
     */
    public ViewBorder border;
    /**
     * Made with the no-argument constructor, so it uses the looper of the thread that constructs
     * this view; zoom and rotation steps run there.
     */
    public Handler handler = new Handler();
    public TYPE_ZOOM zoomType;
    /**
     * Delay in milliseconds between repeated zoom or rotation steps.
     */
    public int repeatDelay = 10;
    /**
     * Each run applies one zoom step to the selected cell and posts itself again, so zooming
     * repeats every repeatDelay ms until zoomRunnable is removed from handler. With no selection
     * it keeps rescheduling without changing anything. Any zoomType other than ZOOM_IN zooms out.
     */
    public Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            if (selectedItem != null) {
                if (zoomType == TYPE_ZOOM.ZOOM_IN) {
                    selectedItem.zoomIn();
                } else {
                    selectedItem.zoomOut();
                }
            }
            scheduleZoom();
        }
    };
    public TYPE_ROTATE rotateType;
    /**
     * Works like zoomRunnable: any rotateType other than ROTATE_L rotates right, and the steps
     * repeat until rotateRunnable is removed from handler.
     */
    public Runnable rotateRunnable = new Runnable() {
        public void run() {
            if (selectedItem != null) {
                if (rotateType == TYPE_ROTATE.ROTATE_L) {
                    selectedItem.rotateLeft();
                } else {
                    selectedItem.rotateRight();
                }
            }
            scheduleRotate();
        }
    };

    /**
     * Starts the repeat after one delay. Calling it again while a run is pending starts a second
     * chain, which doubles the step rate.
     */
    public final void scheduleZoom() {
        this.handler.postDelayed(zoomRunnable, repeatDelay);
    }

    /**
     * The rotation counterpart of scheduleZoom; the two chains are independent and can run at the
     * same time.
     */
    public final void scheduleRotate() {
        this.handler.postDelayed(rotateRunnable, repeatDelay);
    }

}
