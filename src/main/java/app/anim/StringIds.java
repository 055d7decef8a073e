/*
 * Holds a fixed table of named int identifiers as static constants, with no methods or instance
 * state; other code reads them by field name. Most fields get their value where they are declared.
 * Five are left blank and set once in the static initializer at the end, which changes how other
 * classes compile against them.
 */
package app.anim;

/**
 * Declared final and given only static fields. No constructor is written, so Java supplies a
 * public no-argument one; an instance can be created but holds nothing beyond the class's static
 * fields.
 */
public final class StringIds {
  /**
   * Each field initialized in its declaration is a compile-time constant. Any class that reads it
   * gets the literal number copied into its own compiled code, so after a value changes here,
   * every reading class must be recompiled or it keeps the old number.
   */
  public static final int abc_action_bar_home_description = 2131886091;

  public static final int abc_action_bar_up_description = 2131886092;

  public static final int abc_action_menu_overflow_description = 2131886093;

  public static final int abc_action_mode_done = 2131886094;

  public static final int abc_activity_chooser_view_see_all = 2131886095;

  public static final int abc_activitychooserview_choose_application = 2131886096;

  public static final int abc_capital_off = 2131886097;

  public static final int abc_capital_on = 2131886098;

  public static final int abc_menu_alt_shortcut_label = 2131886099;

  public static final int abc_menu_ctrl_shortcut_label = 2131886100;

  public static final int abc_menu_delete_shortcut_label = 2131886101;

  public static final int abc_menu_enter_shortcut_label = 2131886102;

  public static final int abc_menu_function_shortcut_label = 2131886103;

  public static final int abc_menu_meta_shortcut_label = 2131886104;

  public static final int abc_menu_shift_shortcut_label = 2131886105;

  public static final int abc_menu_space_shortcut_label = 2131886106;

  public static final int abc_menu_sym_shortcut_label = 2131886107;

  public static final int abc_prepend_shortcut_label = 2131886108;

  public static final int abc_search_hint = 2131886109;

  public static final int abc_searchview_description_clear = 2131886110;

  public static final int abc_searchview_description_query = 2131886111;

  public static final int abc_searchview_description_search = 2131886112;

  public static final int abc_searchview_description_submit = 2131886113;

  public static final int abc_searchview_description_voice = 2131886114;

  public static final int abc_shareactionprovider_share_with = 2131886115;

  public static final int abc_shareactionprovider_share_with_application = 2131886116;

  public static final int abc_toolbar_collapse_description = 2131886117;

  /**
   * Values rise with the alphabetical order of the names but are not contiguous. The previous
   * field holds 2131886117 and this one holds 2131886119, so no field in this class carries
   * 2131886118.
   */
  public static final int active_user = 2131886119;

  public static final int android_animations_lib_name = 2131886131;

  public static final int app_name = 2131886133;

  public static final int appbar_scrolling_view_behavior = 2131886135;

  public static final int bottom_sheet_behavior = 2131886143;

  public static final int bottomsheet_action_expand_halfway = 2131886144;

  public static final int character_counter_content_description = 2131886156;

  public static final int character_counter_overflowed_content_description = 2131886157;

  public static final int character_counter_pattern = 2131886158;

  public static final int check_your_internet_settings = 2131886160;

  public static final int check_your_internet_settings_try_again = 2131886161;

  public static final int chip_text = 2131886162;

  public static final int clear_text_end_icon_content_description = 2131886165;

  /**
   * Left blank and assigned in the static block, so this is not a compile-time constant. Callers
   * read it from this class at run time, which first runs class initialization, and it cannot
   * serve as a case label in a switch.
   */
  public static final int collapse;

  public static final int common_google_play_services_unknown_issue = 2131886169;

  public static final int define_roundedimageview = 2131886183;

  public static final int discover_more_app = 2131886189;

  public static final int download = 2131886191;

  /**
   * Like collapse, this field and the next are blank finals. The static block gives them
   * consecutive values, 2131886192 and 2131886193, which fall between download (2131886191) and
   * error_icon_content_description (2131886199), so the ascending order still holds.
   */
  public static final int dsv_ex_msg_adapter_wrong_recycler;

  public static final int dsv_ex_msg_dont_set_lm;

  public static final int error_icon_content_description = 2131886199;

  /**
   * The exo_ fields from here through exo_track_unknown run without gaps from 2131886200 to
   * 2131886250: fifty-one fields, one step each. No free value is left inside that run.
   */
  public static final int exo_controls_cc_disabled_description = 2131886200;

  public static final int exo_controls_cc_enabled_description = 2131886201;

  public static final int exo_controls_custom_playback_speed = 2131886202;

  public static final int exo_controls_fastforward_description = 2131886203;

  public static final int exo_controls_fullscreen_enter_description = 2131886204;

  public static final int exo_controls_fullscreen_exit_description = 2131886205;

  public static final int exo_controls_hide = 2131886206;

  public static final int exo_controls_next_description = 2131886207;

  public static final int exo_controls_overflow_hide_description = 2131886208;

  public static final int exo_controls_overflow_show_description = 2131886209;

  public static final int exo_controls_pause_description = 2131886210;

  public static final int exo_controls_play_description = 2131886211;

  public static final int exo_controls_playback_speed = 2131886212;

  public static final int exo_controls_playback_speed_normal = 2131886213;

  public static final int exo_controls_previous_description = 2131886214;

  public static final int exo_controls_repeat_all_description = 2131886215;

  public static final int exo_controls_repeat_off_description = 2131886216;

  public static final int exo_controls_repeat_one_description = 2131886217;

  public static final int exo_controls_rewind_description = 2131886218;

  public static final int exo_controls_seek_bar_description = 2131886219;

  public static final int exo_controls_settings_description = 2131886220;

  public static final int exo_controls_show = 2131886221;

  public static final int exo_controls_shuffle_off_description = 2131886222;

  public static final int exo_controls_shuffle_on_description = 2131886223;

  public static final int exo_controls_stop_description = 2131886224;

  public static final int exo_controls_time_placeholder = 2131886225;

  public static final int exo_controls_vr_description = 2131886226;

  public static final int exo_download_completed = 2131886227;

  public static final int exo_download_description = 2131886228;

  public static final int exo_download_downloading = 2131886229;

  public static final int exo_download_failed = 2131886230;

  public static final int exo_download_notification_channel_name = 2131886231;

  public static final int exo_download_removing = 2131886232;

  public static final int exo_item_list = 2131886233;

  public static final int exo_track_bitrate = 2131886234;

  public static final int exo_track_mono = 2131886235;

  public static final int exo_track_resolution = 2131886236;

  public static final int exo_track_role_alternate = 2131886237;

  public static final int exo_track_role_closed_captions = 2131886238;

  public static final int exo_track_role_commentary = 2131886239;

  public static final int exo_track_role_supplementary = 2131886240;

  public static final int exo_track_selection_auto = 2131886241;

  public static final int exo_track_selection_none = 2131886242;

  public static final int exo_track_selection_title_audio = 2131886243;

  public static final int exo_track_selection_title_text = 2131886244;

  public static final int exo_track_selection_title_video = 2131886245;

  public static final int exo_track_stereo = 2131886246;

  public static final int exo_track_surround = 2131886247;

  public static final int exo_track_surround_5_point_1 = 2131886248;

  public static final int exo_track_surround_7_point_1 = 2131886249;

  public static final int exo_track_unknown = 2131886250;

  public static final int explore = 2131886251;

  public static final int exposed_dropdown_menu_content_description = 2131886253;

  public static final int fab_transformation_scrim_behavior = 2131886255;

  public static final int fab_transformation_sheet_behavior = 2131886256;

  public static final int hello_blank_fragment = 2131886277;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886278;

  public static final int icon_content_description = 2131886292;

  /**
   * A blank final that the static block sets to 2131886294, one below in_house_ads_by_govo. It is
   * read at run time, while its two neighbours are constants inlined into callers.
   */
  public static final int in_house_ads_by;

  public static final int in_house_ads_by_govo = 2131886295;

  public static final int in_house_ads_by_kiwi = 2131886296;

  public static final int install = 2131886300;

  public static final int item_view_role_description = 2131886302;

  /**
   * The library_roundedimageview_ fields run consecutively from 2131886306 to 2131886314, nine
   * fields in nine steps.
   */
  public static final int library_roundedimageview_author = 2131886306;

  public static final int library_roundedimageview_authorWebsite = 2131886307;

  public static final int library_roundedimageview_isOpenSource = 2131886308;

  public static final int library_roundedimageview_libraryDescription = 2131886309;

  public static final int library_roundedimageview_libraryName = 2131886310;

  public static final int library_roundedimageview_libraryVersion = 2131886311;

  public static final int library_roundedimageview_libraryWebsite = 2131886312;

  public static final int library_roundedimageview_licenseId = 2131886313;

  public static final int library_roundedimageview_repositoryLink = 2131886314;

  public static final int loading = 2131886320;

  public static final int material_clock_display_divider = 2131886323;

  public static final int material_clock_toggle_content_description = 2131886324;

  public static final int material_hour_selection = 2131886325;

  public static final int material_hour_suffix = 2131886326;

  public static final int material_minute_selection = 2131886327;

  public static final int material_minute_suffix = 2131886328;

  public static final int material_slider_range_end = 2131886329;

  public static final int material_slider_range_start = 2131886330;

  public static final int material_timepicker_am = 2131886331;

  public static final int material_timepicker_clock_mode_description = 2131886332;

  public static final int material_timepicker_hour = 2131886333;

  public static final int material_timepicker_minute = 2131886334;

  public static final int material_timepicker_pm = 2131886335;

  public static final int material_timepicker_select_time = 2131886336;

  public static final int material_timepicker_text_input_mode_description = 2131886337;

  /**
   * The mtrl_ fields run consecutively from 2131886341 to 2131886375, thirty-five values in all.
   * The two nav_app_bar_ fields continue that run to 2131886377.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886341;

  public static final int mtrl_chip_close_icon_content_description = 2131886342;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131886343;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886344;

  public static final int mtrl_picker_a11y_next_month = 2131886345;

  public static final int mtrl_picker_a11y_prev_month = 2131886346;

  public static final int mtrl_picker_announce_current_selection = 2131886347;

  public static final int mtrl_picker_cancel = 2131886348;

  public static final int mtrl_picker_confirm = 2131886349;

  public static final int mtrl_picker_date_header_selected = 2131886350;

  public static final int mtrl_picker_date_header_title = 2131886351;

  public static final int mtrl_picker_date_header_unselected = 2131886352;

  public static final int mtrl_picker_day_of_week_column_header = 2131886353;

  public static final int mtrl_picker_invalid_format = 2131886354;

  public static final int mtrl_picker_invalid_format_example = 2131886355;

  public static final int mtrl_picker_invalid_format_use = 2131886356;

  public static final int mtrl_picker_invalid_range = 2131886357;

  public static final int mtrl_picker_navigate_to_year_description = 2131886358;

  public static final int mtrl_picker_out_of_range = 2131886359;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886360;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886361;

  public static final int mtrl_picker_range_header_selected = 2131886362;

  public static final int mtrl_picker_range_header_title = 2131886363;

  public static final int mtrl_picker_range_header_unselected = 2131886364;

  public static final int mtrl_picker_save = 2131886365;

  public static final int mtrl_picker_text_input_date_hint = 2131886366;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886367;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886368;

  public static final int mtrl_picker_text_input_day_abbr = 2131886369;

  public static final int mtrl_picker_text_input_month_abbr = 2131886370;

  public static final int mtrl_picker_text_input_year_abbr = 2131886371;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886372;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886373;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886374;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886375;

  public static final int nav_app_bar_navigate_up_description = 2131886376;

  public static final int nav_app_bar_open_drawer_description = 2131886377;

  /**
   * A jump comes before this field: ok is 2131886392, while the preceding field is 2131886377, so
   * no field in this class holds the fourteen values in between.
   */
  public static final int ok = 2131886392;

  public static final int password_toggle_content_description = 2131886402;

  public static final int path_password_eye = 2131886403;

  public static final int path_password_eye_mask_strike_through = 2131886404;

  public static final int path_password_eye_mask_visible = 2131886405;

  public static final int path_password_strike_through = 2131886406;

  public static final int rating = 2131886451;

  public static final int search_menu_title = 2131886487;

  /**
   * A blank final like collapse. The static block sets it to 2131886488, directly after
   * search_menu_title's 2131886487, so it keeps the ascending order.
   */
  public static final int see_more;

  public static final int status_bar_notification_info_overflow = 2131886508;

  /**
   * Last and highest value. The declared fields span 2131886091 to 2131886554, which is 464
   * numbers, but there are only 184 fields, so most numbers in that span belong to no field.
   */
  public static final int what_new = 2131886554;

  static {
    // Runs once when the class is first initialized and gives each of the five blank finals its
    // only assignment. Java rejects a blank static final that is assigned zero times or twice, so
    // removing or duplicating any of these lines fails compilation.
    collapse = 2131886166;
    dsv_ex_msg_adapter_wrong_recycler = 2131886192;
    dsv_ex_msg_dont_set_lm = 2131886193;
    in_house_ads_by = 2131886294;
    see_more = 2131886488;
  }
}
