/*
 * Styleable attribute array for the medal layout, plus each attribute's index within it, for
 * reading typed values by position.
 */
package app.medal;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public final class MedalLayoutAttrs {
    public static final int MedalLayout_autoStart = 0;
    /**
     * Each MedalLayout_* constant indexes this array, so reordering entries requires renumbering
     * those constants.
     */
    public static final int[] MedalLayout = {R.attr.autoStart, R.attr.degreeX, R.attr.degreeZ, R.attr.direction, R.attr.loop, R.attr.speed, R.attr.target, R.attr.turn};
    public static final int MedalLayout_degreeX = 1;
    public static final int MedalLayout_degreeZ = 2;
    public static final int MedalLayout_direction = 3;
    public static final int MedalLayout_loop = 4;
    public static final int MedalLayout_speed = 5;
    public static final int MedalLayout_target = 6;
    public static final int MedalLayout_turn = 7;
}
