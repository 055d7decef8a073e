package app.collage.frame.layout;

import java.util.ArrayList;

import editor.collage.core.view.frame.support.CollageItemLayout;

/**
 * Shared state of the collage template builders: the collage size (under the names each builder
 * uses), the grid unit, the cell being built and the list the cells go into. A builder fills the
 * list from one of the build methods; the base builds nothing and returns null.
 */
public class BaseCollageLayout {
    public float width, height, baseWidth, baseHeight, layoutWidth, layoutHeight;
    public float unitWidth, unitHeight, cellWidth, cellHeight;
    public int index, type;
    public float x, y, pieceX, pieceY, pieceWidth, pieceHeight;
    public float currentX, currentY, currentWidth, currentHeight;
    public CollageItemLayout current, currentCell, piece;
    public final ArrayList<CollageItemLayout> items = new ArrayList<>();
    public final ArrayList<CollageItemLayout> cells = items;
    public final ArrayList<CollageItemLayout> pieces = items;

    public BaseCollageLayout(float width, float height) {
        this.width = this.baseWidth = this.layoutWidth = width;
        this.height = this.baseHeight = this.layoutHeight = height;
    }

    public ArrayList<CollageItemLayout> buildLayout(int type) {
        return null;
    }

    public ArrayList<CollageItemLayout> buildPieces(int type) {
        return null;
    }
}
