package editor.collage.core.view.frame.support;

import java.util.ArrayList;

import app.collage.frame.layout.CollageLayoutPath;
import app.collage.frame.layout.FramePieceLayout;
import app.collage.frame.layout.GridCollageLayout;
import app.collage.frame.layout.PieceLayout;

/**
 * Collage templates by photo count for a collage of the given size; a template number the
 * builders do not know gives null.
 */
public class LayoutProvider {
    private final float width;
    private final float height;

    public LayoutProvider(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** One photo: the whole collage is a single cell. */
    public ArrayList<CollageItemLayout> getOneItemLayouts(int number) {
        ArrayList<CollageItemLayout> items = new ArrayList<>();
        items.add(new CollageItemLayout(0, 0, 0, width, height));
        return items;
    }

    public ArrayList<CollageItemLayout> getTwoItemLayouts(int number) {
        return new FramePieceLayout(width, height).buildPieces(number);
    }

    public ArrayList<CollageItemLayout> getThreeItemLayouts(int number) {
        return new CollageLayoutPath(width, height).buildPath(number);
    }

    public ArrayList<CollageItemLayout> getFourItemLayouts(int number) {
        return new GridCollageLayout(width, height).buildPieces(number);
    }

    public ArrayList<CollageItemLayout> getFiveItemLayouts(int number) {
        return new PieceLayout(width, height).buildLayout(number);
    }
}
