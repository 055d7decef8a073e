/*
 * Turns a layout number into three rectangles on a canvas of baseWidth by baseHeight. Each
 * rectangle is a CollageItemLayout with an index, x, y, width and height, and many layouts also
 * attach a TYPE_PATH constant to it with setPath. buildPath does all the work: it empties the
 * inherited cells list, then runs the one branch that matches layoutSelect. That branch writes the
 * inherited scratch fields unitWidth, unitHeight, index, pieceX, pieceY, pieceWidth, pieceHeight
 * and currentCell before it builds each cell. The first two cells are added inside the branch and
 * the third after the branch chain, so each branch that builds cells must leave its last cell in
 * currentCell.
 */
package app.collage.frame.layout;

import com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PATH;

import editor.collage.core.view.frame.support.CollageItemLayout;

import java.util.ArrayList;

/**
 * Declares no fields of its own: the canvas size, the cells list and every scratch value written
 * by buildPath are inherited. So one instance reuses the same list and scratch fields on every
 * call, and two threads calling buildPath on one instance would overwrite each other's
 * intermediate values.
 */
public class CollageLayoutPath extends BaseCollageLayout {

    /**
     * Hands the canvas size to the base class. buildPath later reads it as baseWidth and
     * baseHeight and only divides those by the constants 2, 3, 4, 5 or 6. Float division by a
     * nonzero constant never throws, so a zero size gives zero-sized cells rather than an
     * exception.
     */
    public CollageLayoutPath(float baseWidth, float baseHeight) {
        super(baseWidth, baseHeight);
    }

    // Builds the three cells of the selected layout; unknown layouts yield null.
    public ArrayList<CollageItemLayout> buildPath(int layoutSelect) {
        // Emptying first keeps cells from an earlier call out of this result. It is also what
        // makes layouts 25, 30 and 34 come back as an empty list, and it leaves the list empty
        // when an unknown number returns null.
        this.cells.clear();
        if (layoutSelect == 1) {
            // Layout 1 makes three equal columns, each as tall as the canvas. With a 300 by 200
            // canvas, unitWidth is 100, so the cells start at x 0, 100 and 200, each 100 wide and
            // 200 tall. unitHeight is not read in this branch; setting it to zero only keeps a
            // value from an earlier layout from lingering in it.
            this.unitWidth = this.baseWidth / 3.0f;
            this.unitHeight = 0.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            // The constructor takes index, x, y, width and height in that order, and every branch
            // passes the same five scratch fields in that order. So whatever a branch last wrote
            // into those fields is what the cell receives.
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // Here index numbers the cells 0, 1 and 2 in the order they are added, which is also
            // their order in the returned list.
            this.index = 1;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.unitWidth * 2.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            // The third cell is only stored in currentCell here. The shared add after the branch
            // chain puts it in the list, so removing that add would leave every layout with two
            // cells.
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 2) {
            // Layout 2 is the horizontal counterpart of layout 1: three equal full-width rows.
            // With a 300 by 300 canvas, unitHeight is 100, giving rows at y 0, 100 and 200, each
            // 300 wide and 100 tall. unitWidth is zeroed and not read.
            this.unitWidth = 0.0f;
            this.unitHeight = this.baseHeight / 3.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = this.unitHeight;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = this.unitHeight * 2.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 3) {
            // Layout 3 puts one full-width cell across the top half and splits the bottom half
            // into two quarters, left then right. Both unit fields are zeroed and not read,
            // because every size here is computed from baseWidth and baseHeight directly. With 400
            // by 300 this gives (0,0,400,150), (0,150,200,150) and (200,150,200,150).
            this.unitWidth = 0.0f;
            this.unitHeight = 0.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = this.baseHeight / 2.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.baseWidth / 2.0f;
            this.pieceY = this.baseHeight / 2.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 4) {
            // Layout 4 is layout 3 turned upside down: two quarters across the top, then one
            // full-width cell over the bottom half. With 400 by 300 it gives (0,0,200,150),
            // (200,0,200,150) and (0,150,400,150). Layout 7 builds exactly these rectangles again.
            this.unitWidth = 0.0f;
            this.unitHeight = 0.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = this.baseWidth / 2.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = this.baseHeight / 2.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 5) {
            // Layout 5 stacks two quarters in the left column, top first, then makes the right
            // half one full-height cell. With 400 by 300 it gives (0,0,200,150), (0,150,200,150)
            // and (200,0,200,300).
            this.unitWidth = 0.0f;
            this.unitHeight = 0.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = this.baseHeight / 2.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.baseWidth / 2.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 6) {
            // Layout 6 mirrors layout 5. The left half is one full-height cell and the right half
            // splits into a top and a bottom quarter. With 400 by 300 it gives (0,0,200,300),
            // (200,0,200,150) and (200,150,200,150).
            this.unitWidth = 0.0f;
            this.unitHeight = 0.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = this.baseWidth / 2.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.baseWidth / 2.0f;
            this.pieceY = this.baseHeight / 2.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 7) {
            // Layout 7 produces the same three rectangles, in the same order and with the same
            // indices, as layout 4.
            this.unitWidth = 0.0f;
            this.unitHeight = 0.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = this.baseWidth / 2.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth / 2.0f;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = this.baseHeight / 2.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 8) {
            // Layout 8 places three squares along a diagonal, each a third of baseWidth on a side.
            // Both the size and the equal x and y steps come from baseWidth; baseHeight is not
            // read. With a 300 by 300 canvas the squares start at (0,0), (100,100) and (200,200),
            // each 100 by 100.
            this.unitWidth = this.baseWidth / 3.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitWidth;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // pieceWidth and pieceHeight carry over from the first square, so only the position is
            // rewritten for the second and third squares. Changing the size above the first cell
            // therefore changes all three.
            this.pieceX = this.unitWidth;
            this.pieceY = this.unitWidth;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.pieceX = this.unitWidth * 2.0f;
            this.pieceY = this.unitWidth * 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 9) {
            // Layout 9 fills the top two thirds with three equal columns, since unitHeight is
            // twice baseHeight over three. With 300 by 300, unitWidth is 100 and unitHeight is
            // 200. The cells sit at x 0, 100 and 200, all at y 0, so no cell covers the bottom
            // third.
            this.unitWidth = this.baseWidth / 3.0f;
            this.unitHeight = (this.baseHeight * 2.0f) / 3.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 1;
            // Only pieceX changes between the columns. pieceY, pieceWidth and pieceHeight keep the
            // values set before the first cell.
            this.pieceX = this.unitWidth;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.unitWidth * 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 10) {
            // Layout 10 uses the same column size as layout 9 but staggers the columns vertically.
            // Their y offsets are taken from unitWidth, not from the height: the first column sits
            // lowest and each column to its right sits higher. With 300 by 300, unitWidth is 100
            // and unitHeight is 200, so the tops are at 100, 50 and 0 and the bottoms land at 300,
            // 250 and 200.
            this.unitWidth = this.baseWidth / 3.0f;
            this.unitHeight = (this.baseHeight * 2.0f) / 3.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = this.unitWidth;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // Width and height carry over from the first column; only the position is rewritten
            // for the second and third.
            this.pieceX = this.unitWidth;
            this.pieceY = this.unitWidth / 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.pieceX = this.unitWidth * 2.0f;
            this.pieceY = 0.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 11) {
            // Layout 11 makes the left half one full-height cell and splits the right half into a
            // top third and a bottom two thirds. With 400 by 300, unitWidth is 200 and unitHeight
            // is 100, giving (0,0,200,300), (200,0,200,100) and (200,100,200,200).
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 3.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // Each of the right-hand cells rewrites all four values, because the left cell's full
            // height must not carry over.
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.pieceX = this.unitWidth;
            this.pieceY = this.unitHeight;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight * 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 12) {
            // Layout 12 attaches a TYPE_PATH constant to each cell, as do layouts 13, 17, 19 to
            // 24, 26 to 29, 31 to 33 and 35 to 38. The rectangles here overlap: the left half,
            // then the whole canvas, then the right half. unitHeight is computed but not read in
            // this branch.
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            // setPath must run while currentCell still refers to this cell, that is, before the
            // next new CollageItemLayout replaces it. Moved lower, PATH_3_49 would land on the
            // second cell instead.
            this.currentCell.setPath(TYPE_PATH.PATH_3_49);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            // This middle cell spans the whole canvas, so its rectangle contains both of the other
            // cells' rectangles.
            this.currentCell.setPath(TYPE_PATH.PATH_3_50);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_51);
        } else if (layoutSelect == 13) {
            // Layout 13 builds the whole canvas, then the right half, then the bottom half, with
            // paths 22, 23 and 24. With 400 by 300 the rectangles are (0,0,400,300),
            // (200,0,200,300) and (0,150,400,150).
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_22);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_23);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = this.unitHeight;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_24);
        } else if (layoutSelect == 14) {
            // In layout 14, unitHeight equals baseHeight, so the first column is a third of the
            // canvas height tall. The second and third columns are full height. With 300 by 300
            // this gives (0,0,100,100), (100,0,100,300) and (200,0,100,300).
            this.unitWidth = this.baseWidth / 3.0f;
            this.unitHeight = this.baseHeight;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight / 3.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // pieceHeight is set back to the full height here because the first cell left it at a
            // third. pieceY and pieceWidth carry over unchanged.
            this.pieceX = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.pieceX = this.unitWidth * 2.0f;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 15) {
            // Layout 15 makes three full-height columns in a 1:2:1 ratio: unitWidth is a quarter
            // of the width and the middle column is two units wide. With 400 by 300, the columns
            // start at x 0, 100 and 300 and are 100, 200 and 100 wide.
            this.unitWidth = this.baseWidth / 4.0f;
            this.unitHeight = this.baseHeight;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.pieceX = this.unitWidth;
            // The middle column doubles the width here, and the next step must shrink it back.
            this.pieceWidth = this.unitWidth * 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.pieceX = this.unitWidth * 3.0f;
            // The last column resets pieceWidth to one unit, because the middle column left it at
            // two units. Without this reset the last column would run past the right edge by one
            // unit.
            this.pieceWidth = this.unitWidth;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 16) {
            // Layout 16 fills three of the four quarters: top-left, bottom-left and bottom-right.
            // Each cell keeps the same size and changes a single coordinate from the cell before
            // it, so the top-right quarter gets no cell. With 400 by 300, each cell is 200 by 150,
            // at (0,0), then (0,150), then (200,150).
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // Only pieceY moves here, keeping x at 0 so this cell is the bottom-left quarter.
            this.pieceY = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // Only pieceX moves here; y stays at unitHeight from the step before, so this cell is
            // the bottom-right quarter.
            this.pieceX = this.unitWidth;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 17) {
            // Layout 17 builds the top-left quarter, the right half and the bottom half, with
            // paths 37 to 39. The right half and the bottom half overlap in the bottom-right
            // quarter. With 400 by 300 the rectangles are (0,0,200,150), (200,0,200,300) and
            // (0,150,400,150).
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_37);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_38);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = this.unitHeight;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_39);
        } else if (layoutSelect == 18) {
            // Layout 18 makes the left third one full-height cell and splits the right two thirds
            // into a top half and a bottom half. unitHeight times two equals baseHeight. With 300
            // by 200 this gives (0,0,100,200), (100,0,200,100) and (100,100,200,100).
            this.unitWidth = this.baseWidth / 3.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.unitHeight * 2.0f;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            // Width and height are rewritten because the left column set them to one unit wide and
            // the full height.
            this.pieceWidth = this.unitWidth * 2.0f;
            this.pieceHeight = this.unitHeight;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.cells.add(this.currentCell);
            this.pieceWidth = this.unitWidth * 2.0f;
            this.pieceHeight = this.unitHeight;
            this.pieceX = this.unitWidth;
            this.pieceY = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
        } else if (layoutSelect == 19) {
            // Layout 19 builds the left half, the whole canvas and the right half, with paths 52,
            // 53 and 54. Layout 35 builds the same cells with the same paths.
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_52);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_53);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_54);
        } else if (layoutSelect == 20) {
            // Layout 20 uses the same three rectangles as layout 19 but with paths 55, 56 and 57.
            // Layout 36 repeats this branch exactly.
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_55);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_56);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_57);
        } else if (layoutSelect == 21) {
            // Layout 21 divides the width into fifths and the height into sixths. Two tall cells,
            // each three units wide and five units high, overlap in the middle fifth. A full-width
            // strip two units high then overlaps their bottom unit. With 500 by 600 this gives
            // (0,0,300,500), (200,0,300,500) and (0,400,500,200). Layout 37 repeats this branch.
            this.unitWidth = this.baseWidth / 5.0f;
            this.unitHeight = this.baseHeight / 6.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth * 3.0f;
            this.pieceHeight = this.unitHeight * 5.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_58);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = this.unitWidth * 2.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth * 3.0f;
            this.pieceHeight = this.unitHeight * 5.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_59);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = this.unitHeight * 4.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight * 2.0f;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_60);
        } else if (layoutSelect == 22) {
            // Layout 22 builds the left half, the top half and the bottom half, with paths 10 to
            // 12. The first cell overlaps part of each of the other two.
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_10);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_11);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = this.unitHeight;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_12);
        } else if (layoutSelect == 23) {
            // Layout 23 builds the left half, the top half and the whole canvas, with paths 16 to
            // 18. The last cell, added after the branch chain, contains both earlier rectangles.
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 0;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_16);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_17);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_18);
        } else if (layoutSelect == 24) {
            // Layout 24 builds the whole canvas, then the top half, then the right half, with
            // paths 19 to 21. With 400 by 300 this gives (0,0,400,300), (0,0,400,150) and
            // (200,0,200,300).
            this.unitWidth = this.baseWidth / 2.0f;
            this.unitHeight = this.baseHeight / 2.0f;
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_19);
            this.cells.add(this.currentCell);
            this.index = 1;
            this.pieceX = 0.0f;
            this.pieceY = 0.0f;
            this.pieceWidth = this.baseWidth;
            this.pieceHeight = this.unitHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_20);
            this.cells.add(this.currentCell);
            this.index = 2;
            this.pieceX = this.unitWidth;
            this.pieceY = 0.0f;
            this.pieceWidth = this.unitWidth;
            this.pieceHeight = this.baseHeight;
            this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
            this.currentCell.setPath(TYPE_PATH.PATH_3_21);
        } else if (layoutSelect == 25) {
            // Layout 25 returns at once, so the caller gets the list just emptied by clear(), not
            // null. The shared add after the chain is skipped, so any currentCell left over from
            // an earlier call is not appended.
            return this.cells;
        } else {
            if (layoutSelect == 26) {
                // Layout 26 builds the left half, the whole canvas and the bottom half, with paths
                // 25 to 27.
                this.unitWidth = this.baseWidth / 2.0f;
                this.unitHeight = this.baseHeight / 2.0f;
                this.index = 0;
                this.pieceX = 0.0f;
                this.pieceY = 0.0f;
                this.pieceWidth = this.unitWidth;
                this.pieceHeight = this.baseHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_25);
                this.cells.add(this.currentCell);
                this.index = 1;
                this.pieceX = 0.0f;
                this.pieceY = 0.0f;
                this.pieceWidth = this.baseWidth;
                this.pieceHeight = this.baseHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_26);
                this.cells.add(this.currentCell);
                this.index = 2;
                this.pieceX = 0.0f;
                this.pieceY = this.unitHeight;
                this.pieceWidth = this.baseWidth;
                this.pieceHeight = this.unitHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_27);
            } else if (layoutSelect == 27) {
                // Layout 27 builds the left half, the top-right quarter and the bottom half, with
                // paths 28 to 30. The bottom half overlaps the lower half of the left cell. With
                // 400 by 300 this gives (0,0,200,300), (200,0,200,150) and (0,150,400,150).
                this.unitWidth = this.baseWidth / 2.0f;
                this.unitHeight = this.baseHeight / 2.0f;
                this.index = 0;
                this.pieceX = 0.0f;
                this.pieceY = 0.0f;
                this.pieceWidth = this.unitWidth;
                this.pieceHeight = this.baseHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_28);
                this.cells.add(this.currentCell);
                this.index = 1;
                this.pieceX = this.unitWidth;
                this.pieceY = 0.0f;
                this.pieceWidth = this.unitWidth;
                this.pieceHeight = this.unitHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_29);
                this.cells.add(this.currentCell);
                this.index = 2;
                this.pieceX = 0.0f;
                this.pieceY = this.unitHeight;
                this.pieceWidth = this.baseWidth;
                this.pieceHeight = this.unitHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_30);
            } else if (layoutSelect == 28) {
                // Layout 28 builds the left half, the top half and the bottom-right quarter, with
                // paths 31 to 33. With 400 by 300 this gives (0,0,200,300), (0,0,400,150) and
                // (200,150,200,150).
                this.unitWidth = this.baseWidth / 2.0f;
                this.unitHeight = this.baseHeight / 2.0f;
                this.index = 0;
                this.pieceX = 0.0f;
                this.pieceY = 0.0f;
                this.pieceWidth = this.unitWidth;
                this.pieceHeight = this.baseHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_31);
                this.cells.add(this.currentCell);
                this.index = 1;
                this.pieceX = 0.0f;
                this.pieceY = 0.0f;
                this.pieceWidth = this.baseWidth;
                this.pieceHeight = this.unitHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_32);
                this.cells.add(this.currentCell);
                this.index = 2;
                this.pieceX = this.unitWidth;
                this.pieceY = this.unitHeight;
                this.pieceWidth = this.unitWidth;
                this.pieceHeight = this.unitHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_33);
            } else if (layoutSelect == 29) {
                // Layout 29 builds the top half, the right half and the bottom-left quarter, with
                // paths 34 to 36. With 400 by 300 this gives (0,0,400,150), (200,0,200,300) and
                // (0,150,200,150).
                this.unitWidth = this.baseWidth / 2.0f;
                this.unitHeight = this.baseHeight / 2.0f;
                this.index = 0;
                this.pieceX = 0.0f;
                this.pieceY = 0.0f;
                this.pieceWidth = this.baseWidth;
                this.pieceHeight = this.unitHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_34);
                this.cells.add(this.currentCell);
                this.index = 1;
                this.pieceX = this.unitWidth;
                this.pieceY = 0.0f;
                this.pieceWidth = this.unitWidth;
                this.pieceHeight = this.baseHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_35);
                this.cells.add(this.currentCell);
                this.index = 2;
                this.pieceX = 0.0f;
                this.pieceY = this.unitHeight;
                this.pieceWidth = this.unitWidth;
                this.pieceHeight = this.unitHeight;
                this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                this.currentCell.setPath(TYPE_PATH.PATH_3_36);
            } else if (layoutSelect == 30) {
                // Like layout 25, layout 30 returns the empty list without reaching the shared
                // add.
                return this.cells;
            } else {
                if (layoutSelect == 31) {
                    // Layout 31 builds the top half, the whole canvas and the bottom half, with
                    // paths 40 to 42. Layout 32 repeats these rectangles with paths 43 to 45.
                    // unitWidth is computed but not read in this branch.
                    this.unitWidth = this.baseWidth / 2.0f;
                    this.unitHeight = this.baseHeight / 2.0f;
                    this.index = 0;
                    this.pieceX = 0.0f;
                    this.pieceY = 0.0f;
                    this.pieceWidth = this.baseWidth;
                    this.pieceHeight = this.unitHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_40);
                    this.cells.add(this.currentCell);
                    this.index = 1;
                    this.pieceX = 0.0f;
                    this.pieceY = 0.0f;
                    this.pieceWidth = this.baseWidth;
                    this.pieceHeight = this.baseHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_41);
                    this.cells.add(this.currentCell);
                    this.index = 2;
                    this.pieceX = 0.0f;
                    this.pieceY = this.unitHeight;
                    this.pieceWidth = this.baseWidth;
                    this.pieceHeight = this.unitHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_42);
                } else if (layoutSelect == 32) {
                    // Layout 32 uses the same rectangles as layout 31. Only the three TYPE_PATH
                    // constants differ.
                    this.unitWidth = this.baseWidth / 2.0f;
                    this.unitHeight = this.baseHeight / 2.0f;
                    this.index = 0;
                    this.pieceX = 0.0f;
                    this.pieceY = 0.0f;
                    this.pieceWidth = this.baseWidth;
                    this.pieceHeight = this.unitHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_43);
                    this.cells.add(this.currentCell);
                    this.index = 1;
                    this.pieceX = 0.0f;
                    this.pieceY = 0.0f;
                    this.pieceWidth = this.baseWidth;
                    this.pieceHeight = this.baseHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_44);
                    this.cells.add(this.currentCell);
                    this.index = 2;
                    this.pieceX = 0.0f;
                    this.pieceY = this.unitHeight;
                    this.pieceWidth = this.baseWidth;
                    this.pieceHeight = this.unitHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_45);
                } else if (layoutSelect == 33) {
                    // Layout 33 builds the left half, the whole canvas and the right half, with
                    // paths 46 to 48. Layouts 12, 19, 20, 35 and 36 use the same rectangles and
                    // differ only in their paths.
                    this.unitWidth = this.baseWidth / 2.0f;
                    this.unitHeight = this.baseHeight / 2.0f;
                    this.index = 0;
                    this.pieceX = 0.0f;
                    this.pieceY = 0.0f;
                    this.pieceWidth = this.unitWidth;
                    this.pieceHeight = this.baseHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_46);
                    this.cells.add(this.currentCell);
                    this.index = 1;
                    this.pieceX = 0.0f;
                    this.pieceY = 0.0f;
                    this.pieceWidth = this.baseWidth;
                    this.pieceHeight = this.baseHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_47);
                    this.cells.add(this.currentCell);
                    this.index = 2;
                    this.pieceX = this.unitWidth;
                    this.pieceY = 0.0f;
                    this.pieceWidth = this.unitWidth;
                    this.pieceHeight = this.baseHeight;
                    this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                    this.currentCell.setPath(TYPE_PATH.PATH_3_48);
                } else if (layoutSelect == 34) {
                    // Layout 34 also returns the emptied list, skipping the shared add.
                    return this.cells;
                } else {
                    if (layoutSelect == 35) {
                        // Layout 35 builds the same cells, paths included, as layout 19.
                        this.unitWidth = this.baseWidth / 2.0f;
                        this.unitHeight = this.baseHeight / 2.0f;
                        this.index = 0;
                        this.pieceX = 0.0f;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.unitWidth;
                        this.pieceHeight = this.baseHeight;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_52);
                        this.cells.add(this.currentCell);
                        this.index = 1;
                        this.pieceX = 0.0f;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.baseWidth;
                        this.pieceHeight = this.baseHeight;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_53);
                        this.cells.add(this.currentCell);
                        this.index = 2;
                        this.pieceX = this.unitWidth;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.unitWidth;
                        this.pieceHeight = this.baseHeight;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_54);
                    } else if (layoutSelect == 36) {
                        // Layout 36 builds the same cells, paths included, as layout 20.
                        this.unitWidth = this.baseWidth / 2.0f;
                        this.unitHeight = this.baseHeight / 2.0f;
                        this.index = 0;
                        this.pieceX = 0.0f;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.unitWidth;
                        this.pieceHeight = this.baseHeight;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_55);
                        this.cells.add(this.currentCell);
                        this.index = 1;
                        this.pieceX = 0.0f;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.baseWidth;
                        this.pieceHeight = this.baseHeight;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_56);
                        this.cells.add(this.currentCell);
                        this.index = 2;
                        this.pieceX = this.unitWidth;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.unitWidth;
                        this.pieceHeight = this.baseHeight;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_57);
                    } else if (layoutSelect == 37) {
                        // Layout 37 builds the same cells, paths included, as layout 21.
                        this.unitWidth = this.baseWidth / 5.0f;
                        this.unitHeight = this.baseHeight / 6.0f;
                        this.index = 0;
                        this.pieceX = 0.0f;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.unitWidth * 3.0f;
                        this.pieceHeight = this.unitHeight * 5.0f;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_58);
                        this.cells.add(this.currentCell);
                        this.index = 1;
                        this.pieceX = this.unitWidth * 2.0f;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.unitWidth * 3.0f;
                        this.pieceHeight = this.unitHeight * 5.0f;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_59);
                        this.cells.add(this.currentCell);
                        this.index = 2;
                        this.pieceX = 0.0f;
                        this.pieceY = this.unitHeight * 4.0f;
                        this.pieceWidth = this.baseWidth;
                        this.pieceHeight = this.unitHeight * 2.0f;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_60);
                    } else if (layoutSelect == 38) {
                        // Layout 38 sets unitWidth to the full width and unitHeight to a sixth of
                        // the height, making three full-width bands. The top band is two units
                        // tall, the middle band is four units tall starting one unit down, and the
                        // bottom band is two units tall starting four units down. With a height of
                        // 600, the bands span y 0 to 200, 100 to 500 and 400 to 600, so each
                        // overlaps its neighbour by one unit.
                        this.unitWidth = this.baseWidth;
                        this.unitHeight = this.baseHeight / 6.0f;
                        this.index = 0;
                        this.pieceX = 0.0f;
                        this.pieceY = 0.0f;
                        this.pieceWidth = this.unitWidth;
                        this.pieceHeight = this.unitHeight * 2.0f;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_61);
                        this.cells.add(this.currentCell);
                        this.index = 1;
                        this.pieceX = 0.0f;
                        this.pieceY = this.unitHeight;
                        this.pieceWidth = this.baseWidth;
                        this.pieceHeight = this.unitHeight * 4.0f;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_62);
                        this.cells.add(this.currentCell);
                        this.index = 2;
                        this.pieceX = 0.0f;
                        this.pieceY = this.unitHeight * 4.0f;
                        this.pieceWidth = this.baseWidth;
                        this.pieceHeight = this.unitHeight * 2.0f;
                        this.currentCell = new CollageItemLayout(this.index, this.pieceX, this.pieceY, this.pieceWidth, this.pieceHeight);
                        this.currentCell.setPath(TYPE_PATH.PATH_3_63);
                    } else {
                        // Any number not handled above, including zero and negatives, ends up
                        // here. The method returns null rather than the empty list, so callers
                        // must check for null before reading the result. currentCell is not
                        // touched on this path.
                        return null;
                    }
                }
            }
        }
        // Every branch that builds cells reaches this line with its third cell held only in
        // currentCell. Adding it here completes the three cells. The early returns and the null
        // return skip this line, so it never appends a cell left over from an earlier call.
        this.cells.add(this.currentCell);
        // The returned list is the inherited cells field itself, not a copy. The next buildPath
        // call on this instance clears and refills the same list a caller may still be holding.
        return this.cells;
    }
}
