/*
 * Holds named int constants, each a public static final field set from a literal and grouped by
 * name prefix. As compile-time constants they are copied into any class that reads them. Changing
 * a value here therefore reaches those classes only after they are recompiled. They can also serve
 * as case labels in a switch. No two constants share a value, and the class has no methods or
 * state beyond these fields.
 */
package app.res;

public final class Dimen {

    /**
     * Constants are not listed in numeric order. This first pair sits numerically between the
     * pageMarginAndOffset group and the tooltip group further down.
     */
    public final static int space_line = 2131166333;
    public final static int space_screen = 2131166334;

    /**
     * Three consecutive values, skipping the five numbers after space_screen.
     */
    public final static int text_size_app_describe = 2131166340;
    public final static int text_size_app_name = 2131166341;
    public final static int text_size_cta = 2131166342;


    /**
     * This line holds the smallest value in the class. From here through
     * abc_text_size_title_material_toolbar the values rise by one per line, except at
     * abc_switch_padding.
     */
    public final static int abc_action_bar_content_inset_material = 2131165844;
    public final static int abc_action_bar_content_inset_with_nav = 2131165845;
    public final static int abc_action_bar_default_height_material = 2131165846;
    public final static int abc_action_bar_default_padding_end_material = 2131165847;
    public final static int abc_action_bar_default_padding_start_material = 2131165848;
    public final static int abc_action_bar_elevation_material = 2131165849;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public final static int abc_action_bar_overflow_padding_end_material = 2131165851;
    public final static int abc_action_bar_overflow_padding_start_material = 2131165852;
    public final static int abc_action_bar_stacked_max_height = 2131165853;
    public final static int abc_action_bar_stacked_tab_max_width = 2131165854;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public final static int abc_action_button_min_height_material = 2131165857;
    public final static int abc_action_button_min_width_material = 2131165858;
    public final static int abc_action_button_min_width_overflow_material = 2131165859;
    public final static int abc_alert_dialog_button_bar_height=2131165860;
    public final static int abc_alert_dialog_button_dimen=2131165861;
    
    public final static int abc_button_inset_horizontal_material = 2131165862;
    public final static int abc_button_inset_vertical_material = 2131165863;
    public final static int abc_button_padding_horizontal_material = 2131165864;
    public final static int abc_button_padding_vertical_material = 2131165865;
    public final static int abc_cascading_menus_min_smallest_width = 2131165866;
    public final static int abc_config_prefDialogWidth = 2131165867;
    public final static int abc_control_corner_material = 2131165868;
    public final static int abc_control_inset_material = 2131165869;
    public final static int abc_control_padding_material = 2131165870;
    public final static int abc_dialog_corner_radius_material = 2131165871;
    public final static int abc_dialog_fixed_height_major = 2131165872;
    public final static int abc_dialog_fixed_height_minor = 2131165873;
    public final static int abc_dialog_fixed_width_major = 2131165874;
    public final static int abc_dialog_fixed_width_minor = 2131165875;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public final static int abc_dialog_list_padding_top_no_title = 2131165877;
    public final static int abc_dialog_min_width_major = 2131165878;
    public final static int abc_dialog_min_width_minor = 2131165879;
    public final static int abc_dialog_padding_material = 2131165880;
    public final static int abc_dialog_padding_top_material = 2131165881;
    public final static int abc_dialog_title_divider_material = 2131165882;
    public final static int abc_disabled_alpha_material_dark = 2131165883;
    public final static int abc_disabled_alpha_material_light = 2131165884;
    public final static int abc_dropdownitem_icon_width = 2131165885;
    public final static int abc_dropdownitem_text_padding_left = 2131165886;
    public final static int abc_dropdownitem_text_padding_right = 2131165887;
    public final static int abc_edit_text_inset_bottom_material = 2131165888;
    public final static int abc_edit_text_inset_horizontal_material = 2131165889;
    public final static int abc_edit_text_inset_top_material = 2131165890;
    public final static int abc_floating_window_z = 2131165891;
    public final static int abc_list_item_height_large_material = 2131165892;
    public final static int abc_list_item_height_material = 2131165893;
    public final static int abc_list_item_height_small_material = 2131165894;
    public final static int abc_list_item_padding_horizontal_material = 2131165895;
    public final static int abc_panel_menu_list_width = 2131165896;
    public final static int abc_progress_bar_height_material = 2131165897;
    public final static int abc_search_view_preferred_height = 2131165898;
    public final static int abc_search_view_preferred_width = 2131165899;
    public final static int abc_seekbar_track_background_height_material = 2131165900;
    public final static int abc_seekbar_track_progress_height_material = 2131165901;
    public final static int abc_select_dialog_padding_start_material = 2131165902;
    /**
     * Four above abc_select_dialog_padding_start_material; no constant in this class uses the
     * three numbers in between.
     */
    public final static int abc_switch_padding = 2131165906;
    public final static int abc_text_size_body_1_material = 2131165907;
    public final static int abc_text_size_body_2_material = 2131165908;
    public final static int abc_text_size_button_material = 2131165909;
    public final static int abc_text_size_caption_material = 2131165910;
    public final static int abc_text_size_display_1_material = 2131165911;
    public final static int abc_text_size_display_2_material = 2131165912;
    public final static int abc_text_size_display_3_material = 2131165913;
    public final static int abc_text_size_display_4_material = 2131165914;
    public final static int abc_text_size_headline_material = 2131165915;
    public final static int abc_text_size_large_material = 2131165916;
    public final static int abc_text_size_medium_material = 2131165917;
    public final static int abc_text_size_menu_header_material = 2131165918;
    public final static int abc_text_size_menu_material = 2131165919;
    public final static int abc_text_size_small_material = 2131165920;
    public final static int abc_text_size_subhead_material = 2131165921;
    public final static int abc_text_size_subtitle_material_toolbar = 2131165922;
    public final static int abc_text_size_title_material = 2131165923;
    public final static int abc_text_size_title_material_toolbar = 2131165924;

    /**
     * Three consecutive values that resume ten above abc_text_size_title_material_toolbar, leaving
     * nine numbers unused.
     */
    public final static int cardview_compat_inset_shadow = 2131165934;
    public final static int cardview_default_elevation = 2131165935;
    public final static int cardview_default_radius = 2131165936;
    
    
    /**
     * Seven consecutive values, starting three above cardview_default_radius.
     */
    public final static int compat_button_inset_horizontal_material = 2131165939;
    public final static int compat_button_inset_vertical_material = 2131165940;
    public final static int compat_button_padding_horizontal_material = 2131165941;
    public final static int compat_button_padding_vertical_material = 2131165942;
    public final static int compat_control_corner_material = 2131165943;
    public final static int compat_notification_large_icon_max_height = 2131165944;
    public final static int compat_notification_large_icon_max_width = 2131165945;

    /**
     * Fifty-six above the last compat value. Only this pair is consecutive before
     * fastscroll_default_thickness, which starts 38 higher and begins a run of thirteen
     * consecutive values.
     */
    public final static int disabled_alpha_material_dark = 2131166001 ;
    public final static int disabled_alpha_material_light = 2131166002 ;
    public final static int fastscroll_default_thickness = 2131166040 ;
    public final static int fastscroll_margin = 2131166041 ;
    public final static int fastscroll_minimum_range = 2131166042 ;
    public final static int highlight_alpha_material_colored = 2131166043 ;
    public final static int highlight_alpha_material_dark = 2131166044 ;
    public final static int highlight_alpha_material_light = 2131166045 ;
    public final static int hint_alpha_material_dark = 2131166046 ;
    public final static int hint_alpha_material_light = 2131166047 ;
    public final static int hint_pressed_alpha_material_dark = 2131166048 ;
    public final static int hint_pressed_alpha_material_light = 2131166049 ;
    public final static int item_touch_helper_max_drag_scroll_per_frame = 2131166050 ;
    public final static int item_touch_helper_swipe_escape_max_velocity = 2131166051 ;
    public final static int item_touch_helper_swipe_escape_velocity = 2131166052 ;
    /**
     * Thirty-three consecutive values for the md_ prefix, starting 37 above
     * item_touch_helper_swipe_escape_velocity.
     */
    public final static int md_action_button_corner_radius = 2131166089 ;
    public final static int md_action_button_frame_padding = 2131166090 ;
    public final static int md_action_button_frame_padding_neutral = 2131166091 ;
    public final static int md_action_button_frame_spec_height = 2131166092 ;
    public final static int md_action_button_inset_horizontal = 2131166093 ;
    public final static int md_action_button_inset_vertical = 2131166094 ;
    public final static int md_action_button_min_width = 2131166095 ;
    public final static int md_action_button_padding_horizontal = 2131166096 ;
    public final static int md_action_button_padding_vertical = 2131166097 ;
    public final static int md_action_button_textsize = 2131166098 ;
    public final static int md_checkbox_prompt_height = 2131166099 ;
    public final static int md_checkbox_prompt_margin_horizontal = 2131166100 ;
    public final static int md_checkbox_prompt_margin_vertical = 2131166101 ;
    public final static int md_dialog_default_corner_radius = 2131166102 ;
    public final static int md_dialog_frame_margin_horizontal = 2131166103 ;
    public final static int md_dialog_frame_margin_vertical = 2131166104 ;
    public final static int md_dialog_frame_margin_vertical_less = 2131166105 ;
    public final static int md_dialog_horizontal_margin = 2131166106 ;
    public final static int md_dialog_max_width = 2131166107 ;
    public final static int md_dialog_title_layout_margin_bottom = 2131166108 ;
    public final static int md_dialog_vertical_margin = 2131166109 ;
    public final static int md_divider_height = 2131166110 ;
    public final static int md_icon_margin = 2131166111 ;
    public final static int md_icon_size = 2131166112 ;
    public final static int md_listitem_control_margin = 2131166113 ;
    public final static int md_listitem_height = 2131166114 ;
    public final static int md_listitem_margin_left = 2131166115 ;
    public final static int md_listitem_margin_left_choice = 2131166116 ;
    public final static int md_listitem_textsize = 2131166117 ;
    public final static int md_listitem_vertical_margin = 2131166118 ;
    public final static int md_listitem_vertical_margin_choice = 2131166119 ;
    public final static int md_message_textsize = 2131166120 ;
    public final static int md_title_textsize = 2131166121 ;
    /**
     * Fifteen consecutive values, starting 184 above md_title_textsize.
     */
    public final static int notification_action_icon_size = 2131166305 ;
    public final static int notification_action_text_size = 2131166306 ;
    public final static int notification_big_circle_margin = 2131166307 ;
    public final static int notification_content_margin_start = 2131166308 ;
    public final static int notification_large_icon_height = 2131166309 ;
    public final static int notification_large_icon_width = 2131166310 ;
    public final static int notification_main_column_padding_top = 2131166311 ;
    public final static int notification_media_narrow_margin = 2131166312 ;
    public final static int notification_right_icon_size = 2131166313 ;
    public final static int notification_right_side_padding_top = 2131166314 ;
    public final static int notification_small_icon_background_padding = 2131166315 ;
    public final static int notification_small_icon_size_as_large = 2131166316 ;
    public final static int notification_subtext_size = 2131166317 ;
    public final static int notification_top_pad = 2131166318 ;
    public final static int notification_top_pad_large_text = 2131166319 ;

    /**
     * Continues directly from notification_top_pad_large_text, one number higher.
     */
    public final static int offset = 2131166320 ;
    public final static int pageMargin = 2131166321 ;
    public final static int pageMarginAndOffset = 2131166322 ;



    /**
     * Eight consecutive values. The numbers between pageMarginAndOffset and this group include
     * those of the five constants at the top of the class.
     */
    public final static int tooltip_corner_radius = 2131166346 ;
    public final static int tooltip_horizontal_padding = 2131166347 ;
    public final static int tooltip_margin = 2131166348 ;
    public final static int tooltip_precise_anchor_extra_offset = 2131166349 ;
    public final static int tooltip_precise_anchor_threshold = 2131166350 ;
    public final static int tooltip_vertical_padding = 2131166351 ;
    public final static int tooltip_y_offset_non_touch = 2131166352 ;
    /**
     * The largest value in the class.
     */
    public final static int tooltip_y_offset_touch = 2131166353 ;
}
