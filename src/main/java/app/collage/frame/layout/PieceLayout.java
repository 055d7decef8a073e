/*
 * Computes the rectangles for five-piece collage templates: given a template number from 1 to 24,
 * buildLayout fills the items list with five CollageItemLayout pieces, each built from an index, a
 * top-left x and y, and a width and height that are fractions of the layout's width and height.
 * Each branch first picks a grid unit (a half, third, quarter, fifth or seventh of a side) in
 * unitWidth and unitHeight. For each piece it then writes index, currentX, currentY, currentWidth
 * and currentHeight and builds the piece from those fields, so a branch can reuse a value left
 * over from the previous piece. Some templates also tag pieces with a TYPE_PATH value or call
 * setFlag(false), and a few add a centered piece that overlaps the others. Any other number clears
 * the list and yields null.
 */
package app.collage.frame.layout;

import com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PATH;

import editor.collage.core.view.frame.support.CollageItemLayout;

import java.util.ArrayList;

/**
 * 碎片式布局
 */

public class PieceLayout extends BaseCollageLayout {
    /**
     * Hands the layout size to the superclass. buildLayout reads it back as width and height, and
     * every position and size it produces is a fraction of these two values, so doubling both
     * doubles every piece.
     */
    public PieceLayout(float width, float height) {
        super(width, height);
    }

    /**
     * Returns the items list holding five pieces for the given template, or null when type is not
     * 1 to 24. The list object is reused across calls, so a result kept from an earlier call is
     * emptied and refilled by the next one. In every branch except type 17, list position and the
     * index given to the piece's constructor match (0 to 4). Positions use floats, so thirds,
     * fifths and sevenths carry float rounding and adjacent edges can differ in the last digit.
     */
    @Override
    public ArrayList<CollageItemLayout> buildLayout(int type) {
        // Clearing first keeps repeated calls from appending to the previous layout. It also runs
        // before the type check, so an unknown type leaves the list empty as well as returning
        // null.
        this.items.clear();
        //布局
        if (type == 1) {
            // Type 1 uses a three-by-three unit grid for the right side but splits the left column
            // in halves, so the left seam sits at h/2 while the right seam sits at 2h/3. With a
            // 300 by 300 area the pieces are 100x150 at (0,0), 100x150 at (0,150), 200x200 at
            // (100,0), and 100x100 at (100,200) and (200,200), tiling the area without gaps.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            // Half the height rather than unitHeight, so the first two pieces share the left
            // column equally instead of splitting it two to one.
            this.currentHeight = this.height / 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            // The second piece starts where the first ends, at h/2, and reaches the bottom edge
            // because its height is also h/2.
            this.currentY = this.height / 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.height / 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            // The third piece spans two units in each direction, filling the top-right two-thirds
            // block next to the left column.
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth;
            // The fourth and fifth pieces share the bottom row at y = 2h/3, under the large block,
            // each one unit square.
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 2) {
            // Type 2 stacks three rows of height h/3: the top row splits two to one, the middle
            // row is one full-width piece and the bottom row splits one to two. With 300 by 300
            // the top pieces are 200 and 100 wide, the middle one 300, and the bottom ones 100 and
            // 200.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            // The second piece begins where the 2w/3-wide first piece ends, so the top row has no
            // gap or overlap.
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            // The middle piece takes this.width directly instead of a multiple of unitWidth, so it
            // spans the full width without the rounding of 3 * (w / 3).
            this.currentWidth = this.width;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The bottom row mirrors the top: a one-unit piece on the left and a two-unit piece
            // from x = w/3 to the right edge.
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 3) {
            // Type 3 is the column counterpart of type 2: the left column splits two to one from
            // top to bottom, the middle column is one full-height piece and the right column
            // splits one to two.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            // The first piece covers the top two-thirds of the left column, leaving one unit below
            // it for the second piece.
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            // unitHeight times three equals the full height up to float rounding, so this piece
            // runs from the top edge to the bottom edge of the middle column.
            this.currentHeight = this.unitHeight * 3.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The fifth piece starts one unit down and is two units tall, closing the right column
            // under the small fourth piece.
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 4) {
            // Type 4 uses halves across and thirds down to build rows of two, one and two pieces.
            // With 400 by 300 the top and bottom pieces are 200x100, and the middle piece is
            // 400x100 at y = 100.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            // The middle row takes the full width as a single piece.
            this.currentWidth = this.width;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            this.currentY = this.unitHeight * 2.0f;
            // width / 2 equals unitWidth here, so the bottom pair lines up with the top pair even
            // though the expression differs.
            this.currentWidth = this.width / 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The fifth piece starts at the horizontal midpoint and fills the right half of the
            // bottom row.
            this.currentX = this.width / 2.0f;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.width / 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 5) {
            // Type 5 swaps the axes of type 4: thirds across and halves down give columns of two,
            // one and two pieces. With 300 by 400 the outer pieces are 100x200 and the middle
            // piece is 100x400 at x = 100.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            // The third piece is the full-height middle column between the two stacked pairs.
            this.currentHeight = this.height;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The fifth piece sits under the fourth in the right column, starting at y = h/2.
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 6) {
            // Type 6 arranges four two-unit pieces around a central one-unit square like a
            // pinwheel. With 300 by 300 the pieces are (0,0,200,100), (200,0,100,200),
            // (100,200,200,100), (0,100,100,200), and the square (100,100,100,100) last.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            // The second piece runs down the right edge for two units, below the end of the first
            // piece's top strip.
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight * 2.0f;
            // Height is assigned before width in the third to fifth pieces; the order does not
            // matter because the constructor reads all five fields only after both are set.
            this.currentHeight = this.unitHeight;
            this.currentWidth = this.unitWidth * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            // The fourth piece runs up the left edge from y = h/3, ending at the bottom where the
            // third piece's strip begins at x = w/3.
            this.currentY = this.unitHeight;
            this.currentHeight = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The fifth piece is the centre square left free by the four pieces around it.
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentHeight = this.unitHeight;
            this.currentWidth = this.unitWidth;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 7) {
            // Type 7 places one large piece over the top three quarters and a row of four
            // quarter-width pieces below it. With 400 by 400 the top piece is 400x300, and the
            // bottom pieces are 100x100 at y = 300 and x = 0, 100, 200, 300.
            this.unitWidth = this.width / 4.0f;
            this.unitHeight = this.height / 4.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.width;
            // height * 3 / 4 equals three times unitHeight, so the bottom row fits exactly under
            // this piece.
            this.currentHeight = this.height * 3.0f / 4.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            // This y is the only one set for the bottom row: the third, fourth and fifth pieces
            // never assign currentY and reuse this value. Removing it, or reordering the pieces,
            // would move them to whatever y was left before.
            this.currentY = this.height * 3.0f / 4.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            // currentY is not written here and still holds 3h/4 from the second piece.
            this.currentX = this.unitWidth;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The fifth piece ends at x = 4 * w/4, the right edge, completing the bottom row.
            this.currentX = this.unitWidth * 3.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 8) {
            // Type 8 uses two-thirds of the width for a left column split in halves, and the
            // remaining third for a right column split in thirds. With 300 by 300 the left pieces
            // are 200x150 and the right pieces are 100x100 at y = 0, 100 and 200.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth * 2.0f;
            // height / 2 rather than a multiple of unitHeight, so the left seam (at h/2) does not
            // line up with the right seams (at h/3 and 2h/3).
            this.currentHeight = this.height / 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            this.currentY = this.height / 2.0f;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.height / 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            // The three right-column pieces share x = 2w/3 and differ only in y.
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 9) {
            // Type 9 splits the top half into two pieces and the bottom half into three. unitWidth
            // stays w/2 for the top row, while the bottom row computes thirds from width directly.
            // With 300 by 200 the top pieces are 150x100, and the bottom ones 100x100 at x = 0,
            // 100, 200.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            // width / 3 is used here because unitWidth holds a half for this template.
            this.currentWidth = this.width / 3.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.width / 3.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.width / 3.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // Two-thirds of the width, placing the last bottom piece flush with the right edge.
            this.currentX = this.width / 3.0f * 2.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.width / 3.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 10) {
            // Type 10 fills the area with four quarters, then places a fifth piece centered on top
            // of them, so this template overlaps pieces instead of tiling.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.unitWidth = this.width / 7.0f;
            this.unitHeight = this.height / 7.0f;
            this.index = 4;
            // Centering: x = w/2 - 2w/7 = 3w/14, with width 4w/7. With 700 by 700 the unit is 100,
            // x = 350 - 200 = 150, and the piece spans 150 to 550, leaving 150 on each side.
            this.currentX = this.width / 2.0f - this.unitWidth * 2.0f;
            this.currentY = this.height / 2.0f - this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth * 4.0f;
            this.currentHeight = this.unitHeight * 4.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            // Only the centered piece gets a TYPE_PATH value here (PATH_5_23); the four quarters
            // are built without one.
            current.setPath(TYPE_PATH.PATH_5_23);
            this.items.add(current);
        } else if (type == 11) {
            // Type 11 has three columns: the outer two are full-height pieces and the middle one
            // is cut into three unit squares. With 300 by 300 the outer pieces are 100x300 and the
            // middle pieces 100x100 at y = 0, 100 and 200.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.height;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            // Multiplying by 1.0f leaves unitHeight unchanged, so this piece has the same height
            // as the other two middle-column squares.
            this.currentHeight = this.unitHeight * 1.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The fifth piece is the right full-height column, added after the middle column even
            // though it lies to the right of it.
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.height;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 12) {
            // Type 12 puts a full-height piece on the left and a two-by-two grid of w/3 by h/2
            // pieces to its right, in row order. With 300 by 200 the left piece is 100x200 and the
            // others are 100x100.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            // unitHeight times two is the full height, since the unit is a half here.
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            // The fourth and fifth pieces form the lower row of the right-hand grid, starting at y
            // = h/2.
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 13) {// HEART 模板
            // Type 13 tiles four quarters and adds a fifth, larger piece centered over them,
            // tagged with TYPE_PATH.HEART.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // The centered piece is four fifths of each side. Width and height are set first
            // because x and y are derived from them: x = (w - 4w/5) / 2 = w/10. With 500 by 500
            // that is a 400x400 piece at (50,50).
            this.currentWidth = this.width / 5.0f * 4.0f;
            this.currentHeight = this.height / 5.0f * 4.0f;
            this.currentX = (this.width - this.currentWidth) / 2.0f;
            this.currentY = (this.height - this.currentHeight) / 2.0f;
            // The unqualified names refer to the same fields as the this.-qualified ones used
            // elsewhere.
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            // setFlag(false) is called on this piece only; among the templates here, only type
            // 13's centered piece and type 19's second piece get this call.
            current.setFlag(false);
            current.setPath(TYPE_PATH.HEART);
            items.add(current);
        } else if (type == 14) {
            // Type 14 puts a two-by-two unit block in the top left, two unit squares in the right
            // column and two half-width pieces across the bottom. With 300 by 300 the pieces are
            // 200x200 at (0,0), 100x100 at (200,0) and (200,100), and 150x100 at (0,200) and
            // (150,200).
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            this.currentY = this.unitHeight * 2.0f;
            // The bottom row splits by halves of width, not by thirds, so its seam at w/2 does not
            // line up with the thirds above.
            this.currentWidth = this.width / 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = this.width / 2.0f;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.width / 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 15) {
            // Type 15 sets a full-width strip on top, two tall pieces below it on the left and
            // middle, and two unit squares stacked on the right. With 300 by 300 the top is
            // 300x100, the tall ones are 100x200, and the squares sit at (200,100) and (200,200).
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            // unitWidth times three is the full width, written as a unit multiple rather than
            // this.width.
            this.currentWidth = this.unitWidth * 3.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            // The right column below the strip splits into two squares, while the left and middle
            // columns below it are single tall pieces.
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 16) {
            // Type 16 places five unit pieces on a three-by-two grid, leaving the bottom-right
            // cell empty, and tags each with TYPE_PATH.RECT. With 300 by 200 the pieces are
            // 100x100 at (0,0), (100,0), (200,0), (0,100) and (100,100).
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            // x comes from the previous piece's currentWidth (still w/3), not from unitWidth, so
            // this line depends on the first piece having been built just before.
            this.currentX = currentWidth;
            this.currentY = 0;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            // currentWidth was just set to unitWidth, so twice it gives 2w/3; changing the width
            // assigned to the second piece would move this piece too.
            this.currentX = currentWidth * 2;
            this.currentY = 0;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            // y comes from currentHeight, which still holds unitHeight (h/2) from the third piece.
            this.currentY = currentHeight;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // Both coordinates reuse the fields left by the fourth piece, giving (w/3, h/2);
            // nothing is placed at (2w/3, h/2).
            this.currentX = currentWidth;
            this.currentY = currentHeight;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
        } else if (type == 17) {
            // Type 17 uses the same three-by-two grid and RECT tag as type 16, but leaves the
            // top-left cell empty and adds the pieces in a different order from their index.
            this.unitWidth = this.width / 3.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 4;
            // The first piece added gets index 4 and sits in the bottom-right cell. For this
            // template, list position and index differ for every piece: position 0 holds index 4,
            // and positions 1 to 4 hold indexes 0 to 3.
            this.currentX = unitWidth * 2;
            this.currentY = unitHeight;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第二个位置
            this.index = 0;
            // Index 0 here is the top-middle cell, while in type 16 index 0 is the top-left cell.
            this.currentX = unitWidth;
            this.currentY = 0;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第三个位置
            this.index = 1;
            this.currentX = unitWidth * 2;
            this.currentY = 0;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第四个位置
            this.index = 2;
            // Index 2 starts the bottom row at x = 0, and index 3 follows at x = w/3, next to the
            // index 4 piece added first.
            this.currentX = 0;
            this.currentY = unitHeight;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第五个位置
            this.index = 3;
            this.currentX = unitWidth;
            this.currentY = unitHeight;
            this.currentWidth = unitWidth;
            this.currentHeight = unitHeight;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
        } else if (type == 18) {
            // Type 18 puts a full-height piece in the left half and stacks four quarter-height
            // pieces in the right half. With 400 by 400 the left piece is 200x400, and the right
            // pieces are 200x100 at y = 0, 100, 200 and 300.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 4.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.height;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth;
            // height / 2 equals twice unitHeight here, so the third right-hand piece starts where
            // the second ends.
            this.currentY = this.height / 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = this.unitWidth;
            // height minus one unit is the same y as three units (3h/4), measured back from the
            // bottom edge so the last piece ends at height.
            this.currentY = this.height - this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 19) {
            // Type 19 has a full-width strip on top and a two-by-two grid of half-width,
            // one-third-height pieces below. With 400 by 300 the strip is 400x100 and the grid
            // pieces are 200x100 at y = 100 and 200.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 3.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            // Only the second piece, the left cell of the middle row, gets setFlag(false) in this
            // template.
            current.setFlag(false);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 20) {
            // Type 20 tags four quarters with TYPE_PATH.RECT and adds a centered half-size piece
            // tagged PATH_5_7. The quarters are indexed clockwise, so index 2 is bottom-right and
            // index 3 bottom-left, unlike types 10, 13, 23 and 24, where index 2 is bottom-left.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            // The third piece is the bottom-right quarter, following the clockwise order.
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            current.setPath(TYPE_PATH.RECT);
            this.items.add(current);
            //第五个位置
            this.unitWidth = this.width / 4.0f;
            this.unitHeight = this.height / 4.0f;
            this.index = 4;
            // The centered piece starts one quarter in on each axis and spans two quarters, so
            // with 400 by 400 it is 200x200 at (100,100) and covers the inner corner of each
            // quadrant.
            this.currentX = unitWidth;
            this.currentY = unitHeight;
            this.currentWidth = this.unitWidth * 2.0f;
            this.currentHeight = this.unitHeight * 2.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            current.setPath(TYPE_PATH.PATH_5_7);
            this.items.add(current);
        } else if (type == 21) {
            // Type 21 stacks five full-width strips, each a fifth of the height. With 300 by 500
            // every strip is 300x100, at y = 0, 100, 200, 300 and 400.
            this.unitWidth = this.width;
            this.unitHeight = this.height / 5.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = 0;
            this.currentY = this.unitHeight * 3.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            this.currentX = 0;
            // Four units down places the last strip so it ends at the bottom edge, up to float
            // rounding.
            this.currentY = this.unitHeight * 4.0f;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 22) {
            // Type 22 is the column form of type 21: five full-height strips, each a fifth of the
            // width. With 500 by 300 the strips are 100x300 at x = 0, 100, 200, 300 and 400.
            this.unitWidth = this.width / 5.0f;
            this.unitHeight = this.height;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = this.unitWidth * 2.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth * 3.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.index = 4;
            // Four units across places the last strip so it ends at the right edge.
            this.currentX = this.unitWidth * 4.0f;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
        } else if (type == 23) {// CIRCLE 模板
            // Type 23 tiles four quarters and adds a centered piece tagged TYPE_PATH.CIRCLE,
            // smaller than type 13's centered piece.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.currentWidth = this.width / 5.0f * 3.0f;
            this.currentHeight = this.height / 5.0f * 3.0f;
            this.currentX = (this.width - this.currentWidth) / 2.0f;
            this.currentY = (this.height - this.currentHeight) / 2.0f;
            // index is set after the coordinates here, which has no effect on the result because
            // the constructor reads all the fields afterwards.
            this.index = 4;
            current = new CollageItemLayout(index, currentX, currentY, currentWidth, currentHeight);
            current.setPath(TYPE_PATH.CIRCLE);
            items.add(current);
        } else if (type == 24) {
            // Type 24 runs the same steps as type 10: four quarters, then a centered piece four
            // sevenths of each side tagged PATH_5_23, so both numbers produce identical lists.
            this.unitWidth = this.width / 2.0f;
            this.unitHeight = this.height / 2.0f;
            //第一个位置
            this.index = 0;
            this.currentX = 0;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第二个位置
            this.index = 1;
            this.currentX = this.unitWidth;
            this.currentY = 0;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第三个位置
            this.index = 2;
            this.currentX = 0;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第四个位置
            this.index = 3;
            this.currentX = this.unitWidth;
            this.currentY = this.unitHeight;
            this.currentWidth = this.unitWidth;
            this.currentHeight = this.unitHeight;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            this.items.add(current);
            //第五个位置
            this.unitWidth = this.width / 7.0f;
            this.unitHeight = this.height / 7.0f;
            this.index = 4;
            this.currentX = this.width / 2.0f - this.unitWidth * 2.0f;
            this.currentY = this.height / 2.0f - this.unitHeight * 2.0f;
            this.currentWidth = this.unitWidth * 4.0f;
            this.currentHeight = this.unitHeight * 4.0f;
            current = new CollageItemLayout(this.index, this.currentX, this.currentY, this.currentWidth, this.currentHeight);
            current.setPath(TYPE_PATH.PATH_5_23);
            this.items.add(current);
        } else {
            // 未知的布局类型
            return null;
        }
        // The list returned is the field itself, not a copy, so it holds exactly the five pieces
        // of the chosen template until the next call clears it. Unknown types never reach this
        // line and return null instead.
        return this.items;
    }
}
