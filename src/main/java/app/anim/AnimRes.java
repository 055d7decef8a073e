/*
 * Maps animation names to int resource ids. Most ids are fixed literals, and two are read from the
 * generated R.anim class. The literals rise in the same order as the names sort alphabetically,
 * with gaps between some groups.
 */
package app.anim;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public final class AnimRes {

    /**
     * Each literal is a compile-time constant, so the Java compiler copies its value into any code
     * that reads it, and changing a number here needs those readers rebuilt.
     */
    public static final int abc_fade_in               = 2130771968;
    public static final int abc_fade_out              = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter            = 2130771971;
    public static final int abc_popup_exit           = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom           = 2130771974;
    public static final int abc_slide_in_top               = 2130771975;
    public static final int abc_slide_out_bottom          = 2130771976;
    public static final int abc_slide_out_top               = 2130771977;
    public static final int abc_tooltip_enter             = 2130771978;
    public static final int abc_tooltip_exit                 = 2130771979;

    /**
     * Numbering jumps from 2130771979 to 2130771997 here, so no field in this class holds the ids
     * between the two groups.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771997;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771998;
    public static final int btn_checkbox_to_checked_icon_null_animation  = 2130771999;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772000;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772001;
    public static final int btn_checkbox_to_unchecked_icon_null_animation      = 2130772002;
    public static final int btn_radio_to_off_mtrl_dot_group_animation          = 2130772003;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation          = 2130772004;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation     = 2130772005;
    public static final int btn_radio_to_on_mtrl_dot_group_animation  = 2130772006;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772007;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772008;

    /**
     * Another gap: the btn group ends at 2130772008 and this group starts at 2130772010, skipping
     * one id.
     */
    public static final int design_bottom_sheet_slide_in  = 2130772010;
    public static final int design_bottom_sheet_slide_out = 2130772011;
    public static final int design_snackbar_in    = 2130772012;
    public static final int design_snackbar_out   = 2130772013;

    /**
     * This single entry has gaps on both sides: the design group ends at 2130772013 and the mtrl
     * group starts at 2130772027.
     */
    public static final int fragment_fast_out_extra_slow_in = 2130772018;

    public static final int mtrl_bottom_sheet_slide_in  = 2130772027;
    public static final int mtrl_bottom_sheet_slide_out = 2130772028;
    public static final int mtrl_card_lowers_interpolator = 2130772029;

    /**
     * The nav_default entries run without gaps from 2130772030 to 2130772033, and pop_enter then
     * resumes at 2130772035.
     */
    public static final int nav_default_enter_anim  = 2130772030;
    public static final int nav_default_exit_anim   = 2130772031;
    public static final int nav_default_pop_enter_anim   = 2130772032;
    public static final int nav_default_pop_exit_anim    = 2130772033;

    public static final int pop_enter               = 2130772035;
    public static final int pop_exit                = 2130772036;

    /**
     * These two differ by two (2130772039 and 2130772041), not one.
     */
    // aapt puts attr first, so anim cannot keep type 0x01: these two come from R.
    public static final int slide_in_down           = R.anim.slide_in_down;
    /**
     * Like slide_in_down above, this value is read from R.anim rather than written as a literal,
     * so it follows whatever the generated R class holds.
     */
    public static final int slide_in_up             = R.anim.slide_in_up;

}
