package editor.collage.core.view.frame.support;

import com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PATH;

/**
 * One cell of a collage template: index, position and size in the collage, clip shape, and the
 * factors of the spacing that each edge takes (1 on an outer edge, 0.5 on a shared one). Shaped
 * cells are not adjustable: spacing scales them instead of moving their edges.
 */
public class CollageItemLayout {
    private final int index;
    private final float x, y, width, height;
    private TYPE_PATH typePath = TYPE_PATH.RECT;
    private boolean adjustable = true;
    private float leftFactor = 1f, topFactor = 1f, rightFactor = 1f, bottomFactor = 1f;

    public CollageItemLayout(int index, float x, float y, float width, float height) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public TYPE_PATH getTypePath() { return typePath; }

    public void setPath(TYPE_PATH typePath) { this.typePath = typePath; }

    public boolean isAdjustable() { return adjustable; }

    public void setMovable(boolean adjustable) { this.adjustable = adjustable; }

    /** The same flag under the names the 5- and 2-cell templates use. */
    public void setFlag(boolean adjustable) { setMovable(adjustable); }

    public void setStroked(boolean adjustable) { setMovable(adjustable); }

    public float getLeftFactor() { return leftFactor; }

    public void setLeftFactor(float f) { leftFactor = f; }

    public float getTopFactor() { return topFactor; }

    public void setTopFactor(float f) { topFactor = f; }

    public float getRightFactor() { return rightFactor; }

    public void setRightFactor(float f) { rightFactor = f; }

    public float getBottomFactor() { return bottomFactor; }

    public void setBottomFactor(float f) { bottomFactor = f; }
}
