/*
 * Builds the two rectangles, and for some templates the clipping paths, of a two-piece collage
 * frame, sized from the layoutWidth and layoutHeight passed to the constructor. buildPieces clears
 * the inherited pieces list and picks one template by number. It then works each piece out in the
 * inherited scratch fields (type, x, y, pieceWidth, pieceHeight, unitWidth, unitHeight) and turns
 * them into a CollageItemLayout held in current. Templates that set paths add both pieces and
 * return inside their branch. The rest add the first piece in the branch and leave the second in
 * current for the shared tail to add. The method returns the same inherited list object, so the
 * next call empties the list a caller got from the last one.
 */
package app.collage.frame.layout;

import com.ralretia.heartandcrown.customview.frames.colageImage.TYPE_PATH;

import editor.collage.core.view.frame.support.CollageItemLayout;

import java.util.ArrayList;

public class FramePieceLayout extends BaseCollageLayout {
    /**
     * Hands the frame size to the base class; buildPieces reads it back as layoutWidth and
     * layoutHeight, so every piece scales with these two values.
     */
    public FramePieceLayout(float layoutWidth, float layoutHeight) {
        super(layoutWidth, layoutHeight);
    }

    @Override
    public ArrayList<CollageItemLayout> buildPieces(int numberOfImage) {
        // The list is reused between calls, so without this the pieces of earlier calls would pile
        // up; on the null path it is simply left empty.
        pieces.clear();
        // Template 23 stacks two full-width bands, each 28% of the height, which touch because
        // 0.33 + 0.28 = 0.61; for a height of 1000 they span 330 to 610 and 610 to 890.
        if(numberOfImage==23){
            type = 0;
            x = 0;
            y = layoutHeight * 0.33f;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight * 0.28f;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = 0;
            y =layoutHeight * 0.61f;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight * 0.28f;
            // This second piece stays in current and is added at the end of the method, after the
            // if chain.
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        }else if(numberOfImage==24){
            type = 0;
            x = 0;
            y = layoutHeight *0.064f;
            pieceWidth = layoutWidth;
            pieceHeight =  layoutHeight * 0.4f;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = 0;
            y = layoutHeight * 0.464f;
            pieceWidth =  layoutWidth;
            pieceHeight =  layoutHeight * 0.42f;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        }else if(numberOfImage==25){
            type = 0;
            x = layoutWidth * 0.14f;
            y =   layoutHeight * 0.139f;
            pieceWidth =  layoutWidth ;
            pieceHeight =  layoutHeight * 0.25f;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            y = layoutHeight * 0.389f;
            pieceWidth =  layoutWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        }else if(numberOfImage==26){
            type = 0;
            x = layoutWidth * 0.1f;
            y =   layoutHeight * 0.13f;
            pieceWidth =  layoutWidth * 0.4125f;
            pieceHeight =  layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = layoutWidth * 0.51f;
            y =  0;
            pieceWidth =  layoutWidth * 0.365f;
            pieceHeight =  layoutHeight * 0.8f;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        }else if (numberOfImage == 1) {
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth / 2;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = layoutWidth / 2;
            y = 0;
            pieceWidth = layoutWidth / 2;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 2) {
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight / 2;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = 0;
            y =layoutHeight/2;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight / 2;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 3) {
            unitHeight = 2f * layoutHeight / 3;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = 0;
            y = unitHeight;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight / 2f;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);

        } else if (numberOfImage == 4) {
            unitHeight =  layoutHeight/ 3f;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = 0;
            y = unitHeight;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight * 2f;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 5) {
            unitWidth = 2f * layoutWidth / 3;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth / 2;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = unitWidth / 2;
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 6) {
            unitWidth = layoutWidth / 3;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth * 2;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = (unitWidth * 2);
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 7) {
            type = 2;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_VINH_2_1);
            pieces.add(current);
            type = 1;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_3_19);
            pieces.add(current);
            return pieces;

        } else if (numberOfImage == 8) {
            type = 1;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_3_22);
            pieces.add(current);
            // A new object is created instead of reusing current so that each piece keeps its own
            // path.
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_VINH_2_8);
            pieces.add(current);
            return pieces;
        } else if (numberOfImage == 9) {
            unitWidth = layoutWidth / 2f;
            type = 0;
            x = 0;
            y = unitWidth;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 0;
            x = unitWidth;
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 10) {
            unitWidth = layoutWidth / 2f;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 0;
            x = unitWidth;
            y = unitWidth;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 11) {
            unitWidth = layoutWidth / 2f;
            unitHeight = 2f * layoutHeight / 3f;
            type = 0;
            x = 0;
            y = layoutHeight / 3f;
            pieceWidth = unitWidth;
            pieceHeight = unitHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 1;
            x = unitWidth;
            y = 0;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 12) {
            unitWidth = 2f * layoutWidth / 3f;
            unitHeight = layoutHeight / 2f;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = unitHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 0;
            x = layoutWidth / 3f;
            y = unitHeight;
            pieceWidth = unitWidth;
            pieceHeight = unitHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 13) {
            unitWidth = layoutWidth / 2f;
            type = 0;
            x = 0;
            y = unitWidth / 2f;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 0;
            x = unitWidth;
            y = unitWidth / 2f;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 14) {
            unitWidth = layoutWidth / 2f;
            type = 0;
            x = unitWidth / 2f;
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 0;
            y = unitWidth;
            x = unitWidth / 2f;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 15) {
            unitWidth = layoutWidth / 2f;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 0;
            y = unitWidth;
            x = 0;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 16) {
            unitWidth = layoutWidth / 2f;
            type = 0;
            x = unitWidth;
            y = 0;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);
            type = 0;
            x = unitWidth;
            y = unitWidth;
            pieceWidth = unitWidth;
            pieceHeight = unitWidth;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
        } else if (numberOfImage == 17) {
            unitWidth = layoutWidth / 3;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth * 2;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_9);
            current.setStroked(false);
            pieces.add(current);
            type = 1;
            x = unitWidth;
            y = 0;
            pieceWidth = unitWidth * 2;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_10);
            current.setStroked(false);
            pieces.add(current);
            return pieces;

        } else if (numberOfImage == 18) {
            unitHeight = layoutHeight / 3;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight * 2;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_3);
            current.setStroked(false);
            pieces.add(current);
            type = 1;
            x = 0;
            y = unitHeight;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight * 2;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_4);
            current.setStroked(false);
            pieces.add(current);
            return pieces;
        } else if (numberOfImage == 19) {
            unitWidth = layoutWidth / 6;
            unitHeight = layoutHeight / 6;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth * 4;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_11);
            current.setStroked(false);
            pieces.add(current);
            type = 1;
            x = unitWidth * 2;
            y = 0;
            pieceWidth = unitWidth * 4;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_12);
            current.setStroked(false);
            pieces.add(current);
            return pieces;
        } else if (numberOfImage == 20) {
            unitWidth = layoutWidth / 6;
            unitHeight = layoutHeight / 6;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight * 4;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_1);
            current.setStroked(false);
            pieces.add(current);
            type = 1;
            x = 0;
            y = unitHeight * 2;
            pieceWidth = layoutWidth;
            pieceHeight = unitHeight * 4;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_2);
            current.setStroked(false);
            pieces.add(current);
            return pieces;
        } else if (numberOfImage == 21) {
            unitWidth = layoutWidth / 6;
            unitHeight = layoutHeight / 6;
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = unitWidth * 4;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_11);
            current.setStroked(false);
            pieces.add(current);
            type = 1;
            x = unitWidth * 2;
            y = 0;
            pieceWidth = unitWidth * 4;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.PATH_2_12);
            current.setStroked(false);
            pieces.add(current);
            return pieces;
        } else if (numberOfImage == 22) {
            type = 0;
            x = 0;
            y = 0;
            pieceWidth = layoutWidth;
            pieceHeight = layoutHeight;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            pieces.add(current);

            // For a height of 866, unitHeight is 433 and unitWidth is 433 * 1000 / 866 = 500. With
            // a width of 800, centring gives x = (800 - 500) / 2 = 150 and y = (866 - 433) / 2 =
            // 216.5.
            unitHeight = layoutHeight / 2;
            unitWidth = unitHeight * 1000 / 866;
            type = 1;
            pieceWidth = unitWidth;
            pieceHeight = unitHeight;
            x = (layoutWidth - unitWidth) / 2;
            y = (layoutHeight - unitHeight) / 2;
            current = new CollageItemLayout(type, x, y, pieceWidth, pieceHeight);
            current.setPath(TYPE_PATH.HEXAGON_SHAPE_2);
            current.setStroked(false);
            pieces.add(current);
            return pieces;
        }else {
            return null;
        }
        // Only the branches without an early return reach this line, and their first piece was
        // already added inside the branch, so this adds the second.
        pieces.add(current);
        return pieces;
    }
}
