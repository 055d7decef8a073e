/*
 * Computes the rectangles for four-piece collage layouts: given a frame width and height,
 * buildPieces picks one numbered arrangement by its type argument and returns each piece's index,
 * top-left position and size as CollageItemLayout objects. Every branch writes into working fields
 * inherited from BaseCollageLayout (cellWidth, cellHeight, index, x, y, pieceWidth, pieceHeight,
 * piece) and appends to the shared pieces list, so a value set for one piece stays in place for
 * the next unless it is overwritten. Most branches create their last piece without adding it and
 * rely on the single add after the if-chain; some add all four and return early, two return an
 * empty list and any other type returns null.
 */
package app.collage.frame.layout;

import com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PATH;

import editor.collage.core.view.frame.support.CollageItemLayout;

import java.util.ArrayList;

/**
 * A fixed set of layout types keyed by integer; all geometry comes from the width and height
 * handed to the constructor, and several types size their vertical extents from the width alone.
 */
public class GridCollageLayout extends BaseCollageLayout {
    /**
     * Pieces are computed only when buildPieces runs, from the width and height fields it reads.
     */
    public GridCollageLayout(float w, float h) {
        super(w, h);
    }

    /**
     * Builds the four pieces for the given layout type and returns the pieces field itself, not a
     * copy, so a later call clears the list a caller may still hold. Types 1 to 20 yield four
     * pieces, 21 and 22 yield an empty list, and any other value, including 0 or a negative,
     * returns null. Pieces are added in index order, which for most types is also reading order;
     * type 5 puts its bottom half first.
     */
    @Override
    public ArrayList<CollageItemLayout> buildPieces(int type) {
        // Clearing first keeps pieces from a previous call out of this type's result; it also runs
        // for types that end up returning null.
        pieces.clear();
        if (type == 1) {
            // Type 1: equal 2×2 grid. With width 800 and height 600 each cell is 400×300, placed
            // at (0,0), (400,0), (0,300) and (400,300).
            cellWidth = width / 2f;
            cellHeight = height / 2f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = cellWidth;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = 0;
            y = cellHeight;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = cellWidth;
            y = cellHeight;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            // The fourth piece is only created here; the shared add after the if-chain appends it,
            // and adding it here as well would put it in the list twice.
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 2) {
            // Type 2: two rows, each pairing a narrow and a wide piece in opposite order; with
            // width 900 and height 600 cells are 300×300 and the pieces are (0,0,300,300),
            // (300,0,600,300), (0,300,600,300), (600,300,300,300).
            cellWidth = width / 3f;
            cellHeight = height / 2f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = cellWidth;
            y = 0;
            // Doubling the third-width makes this piece reach the right edge: x 300 plus width 600
            // gives 900.
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = 0;
            y = cellHeight;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = cellWidth * 2f;
            y = cellHeight;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 3) {
            // Type 3: the column form of type 2; with width 600 and height 900 the pieces are
            // (0,0,300,300), (0,300,300,600), (300,0,300,600), (300,600,300,300), so the tall
            // pieces sit at indexes 1 and 2.
            cellWidth = width / 2f;
            cellHeight = height / 3f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = 0;
            y = cellHeight;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight * 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight * 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = cellWidth;
            y = cellHeight * 2f;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 4) {
            // Type 4: a left column of full height beside three stacked cells; with width 600 and
            // height 900 the pieces are (0,0,300,900), (300,0,300,300), (300,300,300,300),
            // (300,600,300,300).
            cellWidth = width / 2f;
            cellHeight = height / 3f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            // Uses height rather than cellHeight so this piece spans all three rows on the right.
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = cellWidth;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth;
            y = cellHeight;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = cellWidth;
            y = cellHeight * 2f;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 5) {
            // Type 5: index 0 is the bottom full-width half and indexes 1 to 3 are equal cells
            // across the top; with width 900 and height 600 that is (0,300,900,300), then 300×300
            // cells at x 0, 300 and 600.
            cellWidth = width / 3f;
            cellHeight = height / 2f;
            index = 0;
            x = 0;
            y = cellHeight;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = cellWidth * 2f;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 6) {
            // Types 6, 7 and 8 take vertical positions and sizes from width, so the arrangement
            // covers a width-by-width square whatever the height; with width 900 type 6 gives
            // (0,0,600,600), (600,0,300,600), (0,600,600,300) and (600,600,300,300).
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = width * 2f / 3f;
            pieceHeight = width * 2f / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = width * 2f / 3f;
            y = 0;
            pieceWidth = width / 3f;
            pieceHeight = width * 2f / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = 0;
            y = width * 2f / 3f;
            pieceWidth = width * 2f / 3f;
            pieceHeight = width / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = width * 2f / 3f;
            y = width * 2f / 3f;
            pieceWidth = width / 3f;
            // Copying the width just computed makes the last piece square.
            pieceHeight = pieceWidth;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 7) {
            // Type 7: the mirror of type 6 with the large square at bottom right; with width 900:
            // (0,0,300,300), (300,0,600,300), (0,300,300,600), (300,300,600,600).
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = width / 3f;
            pieceHeight = pieceWidth;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = width / 3f;
            y = 0;
            pieceWidth = width * 2f / 3f;
            pieceHeight = width / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = 0;
            y = width / 3f;
            pieceWidth = width / 3f;
            pieceHeight = width * 2f / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = width / 3f;
            y = width / 3f;
            pieceWidth = width * 2f / 3f;
            // Whether width is int or float, width * 2 is exact before the float division by 3f,
            // so this equals the 2f forms above.
            pieceHeight = width * 2 / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 8) {
            // Type 8: piece 0 is a left column of the full height, while pieces 1 to 3 size
            // vertically from width; with width 900: (0,0,300,height), (300,0,600,600),
            // (300,600,300,300), (600,600,300,300). Only cellWidth is refreshed here; cellHeight
            // is not read in this branch.
            cellWidth = width / 3f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = width / 3f;
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = width / 3f;
            y = 0;
            pieceWidth = width * 2f / 3f;
            pieceHeight = width * 2f / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth;
            y = width * 2f / 3f;
            pieceWidth = cellWidth;
            pieceHeight = cellWidth;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = width * 2f / 3f;
            y = width * 2f / 3f;
            pieceWidth = width / 3f;
            pieceHeight = width / 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 9) {
            // Type 9: full-width rows at top and bottom with the middle third split in two; with
            // width 800 and height 900: (0,0,800,300), (0,300,400,300), (400,300,400,300),
            // (0,600,800,300).
            cellWidth = width / 2f;
            cellHeight = height / 3f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = 0;
            y = cellHeight;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth;
            y = cellHeight;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = 0;
            y = cellHeight * 2f;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 10) {
            // Type 10: three equal columns with the middle one split in half; cellHeight is the
            // full height, so with width 900 and height 600 the pieces are (0,0,300,600),
            // (300,0,300,300), (300,300,300,300), (600,0,300,600).
            cellWidth = width / 3f;
            cellHeight = height;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = width / 3f;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight / 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = width / 3f;
            y = cellHeight / 2f;
            pieceWidth = cellWidth;
            // The self-assignment keeps the half height set for piece 1, so pieces 1 and 2 share
            // the middle column equally.
            pieceHeight = pieceHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = width * 2f / 3f;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 11) {
            // Type 11: cellHeight is a third of width, not height; with width 900 the rows are 300
            // high: (0,0,450,300), (450,0,450,300), (0,300,900,300), (0,600,900,300).
            cellWidth = width / 2f;
            cellHeight = width / 3f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = cellWidth;
            y = 0;
            // These self-assignments carry piece 0's half-width size over to piece 1.
            pieceWidth = pieceWidth;
            pieceHeight = pieceHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = 0;
            y = cellHeight;
            pieceWidth = width;
            // Keeps the row height from the pieces above while the width widens to the full frame.
            pieceHeight = pieceHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            // x is not reassigned, so piece 3 reuses the 0 set for piece 2 and starts at the left
            // edge.
            y = cellHeight * 2f;
            pieceWidth = width;
            pieceHeight = pieceHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 12) {
            // Type 12: cellHeight is again a third of width; with width 900 there are two
            // full-width rows (0,0,900,300) and (0,300,900,300), then the third row is split at x
            // 450 into two 450×300 pieces.
            cellWidth = width / 2f;
            cellHeight = width / 3f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = 0;
            y = cellHeight;
            // Same full-width, one-row size as piece 0.
            pieceWidth = pieceWidth;
            pieceHeight = pieceHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = 0;
            y = cellHeight * 2f;
            pieceWidth = cellWidth;
            pieceHeight = pieceHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = cellWidth;
            y = cellHeight * 2f;
            // Keeps piece 2's half-width size for the last cell of the bottom row.
            pieceWidth = pieceWidth;
            pieceHeight = pieceHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 13) {
            // Type 13: four vertical strips a quarter wide and full height; with width 800 they
            // start at x 0, 200, 400 and 600, each 200 wide. cellHeight is set to 0 and not read
            // in this branch.
            cellWidth = width / 4f;
            cellHeight = 0f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = cellWidth;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth * 2f;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = cellWidth * 3f;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 14) {
            // Type 14: four full-width rows whose height is a quarter of width, not height; with
            // width 800 the rows are 200 high at y 0, 200, 400 and 600, spanning 800 whatever the
            // height.
            cellHeight = width / 4f;
            cellWidth = width;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);
            index = 1;
            x = 0;
            y = cellHeight;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = 0;
            y = cellHeight * 2f;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 3;
            x = 0;
            y = cellHeight * 3f;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 15) {
            // Type 15 works on a 10×11 unit grid and gives every piece a path and
            // setMovable(false); the bounding rectangles overlap. With width 1000 and height 1100
            // each unit is 100, giving (0,0,500,700), (400,0,600,600), (500,400,500,700),
            // (0,600,600,500).
            cellWidth = width / 10f;
            cellHeight = height / 11f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth * 5f;
            pieceHeight = cellHeight * 7f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_37);
            piece.setMovable(false);
            pieces.add(piece);

            index = 1;
            x = cellWidth * 4f;
            y = 0;
            pieceWidth = cellWidth * 6f;
            pieceHeight = cellHeight * 6f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_38);
            piece.setMovable(false);
            pieces.add(piece);

            index = 2;
            x = cellWidth * 5f;
            y = cellHeight * 4f;
            pieceWidth = cellWidth * 5f;
            pieceHeight = cellHeight * 7f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_39);
            piece.setMovable(false);
            pieces.add(piece);

            index = 3;
            x = 0;
            y = cellHeight * 6f;
            pieceWidth = cellWidth * 6f;
            pieceHeight = cellHeight * 5f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_40);
            piece.setMovable(false);
            pieces.add(piece);
            // All four pieces are added inside this branch, so it returns before the shared add at
            // the end, which would otherwise append piece 3 a second time.
            return pieces;
        } else if (type == 16) {
            // Type 16: four quarter-wide columns, each two thirds of the height, stepped upward by
            // a ninth of the height from left to right; with height 900 they start at y 300, 200,
            // 100, 0 and end at 900, 800, 700, 600, so only piece 0 reaches the bottom edge.
            cellWidth = width / 4f;
            cellHeight = height * 2 / 3f;
            index = 0;
            x = 0;
            y = (height) / 3f;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 1;
            x = cellWidth;
            y = (height) * 2 / 9f;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth * 2f;
            y = (height) / 9f;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);
            index = 3;
            x = cellWidth * 3f;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 17) {
            // Type 17: pieces 0 and 2 are the left and right halves at full height, pieces 1 and 3
            // the top and bottom halves at full width, so each rectangle overlaps two others;
            // every piece carries its own path.
            cellWidth = width / 2f;
            cellHeight = height / 2f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_17);
            pieces.add(piece);

            index = 1;
            x = 0;
            y = 0;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_18);
            pieces.add(piece);

            index = 2;
            x = cellWidth;
            y = 0;
            pieceWidth = cellWidth;
            pieceHeight = height;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_19);
            pieces.add(piece);

            index = 3;
            x = 0;
            y = cellHeight;
            pieceWidth = width;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_20);
            pieces.add(piece);
            // Returns early like type 15 because all four pieces are already in the list.
            return pieces;
        } else if (type == 18) {
            // Type 18: four two-thirds-wide rectangles, two per row, with paths; with width 900
            // and height 600: (0,0,600,300), (300,0,600,300), (300,300,600,300), (0,300,600,300),
            // so the middle third is covered by both rectangles of each row.
            cellWidth = width / 3f;
            cellHeight = height / 2f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_33);
            pieces.add(piece);

            index = 1;
            x = cellWidth;
            y = 0;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_34);
            pieces.add(piece);

            index = 2;
            x = cellWidth;
            y = cellHeight;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_35);
            pieces.add(piece);

            index = 3;
            x = 0;
            y = cellHeight;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_36);
            pieces.add(piece);
            // Early return for the same reason as types 15 and 17.
            return pieces;
        } else if (type == 19) {
            // Type 19 uses a 5×5 unit grid and sets a path only on pieces 0 and 2; with width and
            // height 500 each unit is 100, giving (0,0,300,300), (300,0,200,200),
            // (200,200,300,300), (0,300,200,200), where pieces 0 and 2 overlap from (200,200) to
            // (300,300).
            cellWidth = width / 5f;
            cellHeight = height / 5f;
            index = 0;
            x = 0;
            y = 0;
            pieceWidth = cellWidth * 3f;
            pieceHeight = cellHeight * 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_9);
            pieces.add(piece);

            index = 1;
            x = cellWidth * 3f;
            y = 0;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight * 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            pieces.add(piece);

            index = 2;
            x = cellWidth * 2f;
            y = cellHeight * 2f;
            pieceWidth = cellWidth * 3f;
            pieceHeight = cellHeight * 3f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_4_11);
            pieces.add(piece);

            index = 3;
            x = 0;
            y = cellHeight * 3f;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight * 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
        } else if (type == 20) {
            // Type 20: four equal quadrants that all use PATH_5_7; with width 800 and height 600
            // each is 400×300 at (0,0), (400,0), (0,300), (400,300).
            cellWidth = width / 4f;
            cellHeight = height / 4f;
            // all four pieces share index 4
            index = 4;
            x = 0;
            y = 0;
            pieceWidth = cellWidth * 2f;
            pieceHeight = cellHeight * 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_5_7);
            pieces.add(piece);

            // Only x and y change for the remaining quadrants; pieceWidth, pieceHeight and index
            // keep the values set for the first one.
            x = cellWidth * 2f;
            y = 0;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_5_7);
            pieces.add(piece);

            x = 0;
            y = cellHeight * 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_5_7);
            pieces.add(piece);

            x = cellWidth * 2f;
            y = cellHeight * 2f;
            piece = new CollageItemLayout(index, x, y, pieceWidth, pieceHeight);
            piece.setPath(TYPE_PATH.PATH_5_7);
            pieces.add(piece);
            // All four quadrants are already added, so the shared add at the end must be skipped.
            return pieces;
        } else if (type == 21) {
            // Types 21 and 22 return the list as just cleared, so the caller gets an empty list
            // rather than null.
            return pieces;
        } else if (type == 22) {
            return pieces;
        } else {
            // Any other type returns null even though pieces has already been cleared, so callers
            // must check for null before iterating.
            return null;
        }

        // Shared final step for types 1 to 14, 16 and 19, which create their fourth piece in the
        // branch without adding it; this add appends that piece, leaving four pieces at indexes 0
        // to 3.
        pieces.add(piece);
        return pieces;
    }
}
