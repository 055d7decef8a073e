/*
 * Declares named int constants for view and layout entries, listed alphabetically by name, with
 * distinct values that rise in the same order, from action_bar to wrap_content. As static final
 * ints with constant initializers they are compile-time constants, inlined into callers and
 * allowed as switch case labels. The class has no methods and no state, so callers only read these
 * values.
 */
package app.resources;

/**
 * final blocks subclassing, but the implicit public constructor still exists.
 */
public final class ViewIds {
    /**
     * action_bar through action_mode_close_button step up by one, except that 2131361882 is
     * skipped between action_context_bar and action_divider, and 2131361890 between
     * action_mode_close_button and action_text.
     */
    public static final int action_bar = 2131361873;
    public static final int action_bar_activity_content = 2131361874;
    public static final int action_bar_container = 2131361875;
    public static final int action_bar_root = 2131361876;
    public static final int action_bar_spinner = 2131361877;
    public static final int action_bar_subtitle = 2131361878;
    public static final int action_bar_title = 2131361879;
    public static final int action_container = 2131361880;
    public static final int action_context_bar = 2131361881;
    public static final int action_divider = 2131361883;
    public static final int action_image = 2131361884;
    public static final int action_menu_divider = 2131361885;
    public static final int action_menu_presenter = 2131361886;
    public static final int action_mode_bar = 2131361887;
    public static final int action_mode_bar_stub = 2131361888;
    public static final int action_mode_close_button = 2131361889;
    public static final int action_text = 2131361891;
    public static final int actions = 2131361892;
    public static final int activity_chooser_view_content = 2131361893;
    /**
     * add jumps to 2131361906 from 2131361893, so the gaps are not uniform and no value can be
     * derived from its neighbours.
     */
    public static final int add = 2131361906;
    public static final int alertTitle = 2131361913;
    public static final int async = 2131361924;
    public static final int blocking = 2131361949;
    public static final int bottom = 2131361953;
    /**
     * The btn_ entries follow name order, not even spacing: btn_cancel 2131361985 and
     * btn_close_dialog 2131361986 are adjacent, but btn_face is 2131361996.
     */
    public static final int btn_cancel = 2131361985;
    public static final int btn_close_dialog = 2131361986;
    public static final int btn_face = 2131361996;
    public static final int btn_instagram = 2131362003;
    public static final int btn_later = 2131362004;
    public static final int btn_more = 2131362005;
    public static final int btn_ok = 2131362006;
    public static final int btn_rate_setting = 2131362010;
    public static final int btn_update = 2131362019;
    public static final int btn_whatsapp = 2131362021;
    public static final int buttonPanel = 2131362027;
    public static final int checkbox = 2131362063;
    public static final int chronometer = 2131362071;
    public static final int content = 2131362096;
    public static final int contentPanel = 2131362097;
    public static final int custom = 2131362115;
    public static final int customPanel = 2131362116;
    public static final int decor_content_parent = 2131362124;
    public static final int default_activity_button = 2131362125;
    public static final int edit_query = 2131362165;
    public static final int edt_content = 2131362167;
    public static final int end = 2131362170;
    public static final int expand_activities_button = 2131362227;
    public static final int expanded_menu = 2131362228;
    /**
     * The five star entries are scattered through the alphabetical order, so their values do not
     * rise with the count: five_star 2131362238 is the lowest and two_star 2131363073 the highest.
     */
    public static final int five_star = 2131362238;
    public static final int forever = 2131362248;
    public static final int four_star = 2131362249;
    /**
     * The four give_us_a_review_landmine_ entries take consecutive values, 2131362262 to
     * 2131362265.
     */
    public static final int give_us_a_review_landmine_button = 2131362262;
    public static final int give_us_a_review_landmine_main_layout = 2131362263;
    public static final int give_us_a_review_landmine_text_1 = 2131362264;
    public static final int give_us_a_review_landmine_text_2 = 2131362265;
    public static final int group_divider = 2131362273;
    public static final int home = 2131362289;
    public static final int icon = 2131362309;
    public static final int icon_group = 2131362311;
    public static final int image = 2131362317;
    public static final int info = 2131362430;
    public static final int italic = 2131362436;
    public static final int left = 2131362555;
    public static final int line1 = 2131362558;
    public static final int line3 = 2131362559;
    public static final int listMode = 2131362571;
    public static final int list_item = 2131362572;
    public static final int message = 2131362639;
    public static final int multiply = 2131362677;
    public static final int none = 2131362685;
    public static final int normal = 2131362687;
    /**
     * notification_background and the two notification_main_column entries are consecutive,
     * 2131362688 to 2131362690.
     */
    public static final int notification_background = 2131362688;
    public static final int notification_main_column = 2131362689;
    public static final int notification_main_column_container = 2131362690;
    public static final int one_star = 2131362699;
    public static final int parentPanel = 2131362710;
    public static final int progress_circular = 2131362725;
    public static final int progress_horizontal = 2131362727;
    public static final int radio = 2131362730;
    public static final int right = 2131362775;
    public static final int right_icon = 2131362777;
    public static final int right_side = 2131362778;
    public static final int screen = 2131362806;
    public static final int scrollIndicatorDown = 2131362808;
    public static final int scrollIndicatorUp = 2131362809;
    public static final int scrollView = 2131362810;
    /**
     * The search_ entries form a consecutive run of ten values, 2131362812 through 2131362821.
     */
    public static final int search_badge = 2131362812;
    public static final int search_bar = 2131362813;
    public static final int search_button = 2131362814;
    public static final int search_close_btn = 2131362815;
    public static final int search_edit_frame = 2131362816;
    public static final int search_go_btn = 2131362817;
    public static final int search_mag_icon = 2131362818;
    public static final int search_plate = 2131362819;
    public static final int search_src_text = 2131362820;
    public static final int search_voice_btn = 2131362821;
    public static final int select_dialog_listview = 2131362832;
    public static final int shortcut = 2131362840;
    public static final int spacer = 2131362857;
    public static final int split_action_bar = 2131362863;
    /**
     * src_atop, src_in and src_over are consecutive, 2131362867 to 2131362869, while start follows
     * at 2131362871.
     */
    public static final int src_atop = 2131362867;
    public static final int src_in = 2131362868;
    public static final int src_over = 2131362869;
    public static final int start = 2131362871;
    public static final int submenuarrow = 2131362882;
    public static final int submit_area = 2131362883;
    public static final int tabMode = 2131362893;
    /**
     * The three tag_ entries run from 2131362913 to 2131362915.
     */
    public static final int tag_transition_group = 2131362913;
    public static final int tag_unhandled_key_event_manager = 2131362914;
    public static final int tag_unhandled_key_listeners = 2131362915;
    public static final int text = 2131362923;
    public static final int text2 = 2131362924;
    public static final int textSpacerNoButtons = 2131362926;
    public static final int textSpacerNoTitle = 2131362927;
    public static final int three_star = 2131362970;
    public static final int time = 2131362972;
    public static final int title = 2131362974;
    public static final int titleDividerNoCustom = 2131362975;
    public static final int title_template = 2131362976;
    public static final int top = 2131362986;
    public static final int topPanel = 2131362987;
    /**
     * tv_content at 2131363047 follows topPanel at 2131362987, a gap of 60.
     */
    public static final int tv_content = 2131363047;
    public static final int two_star = 2131363073;
    public static final int uniform = 2131363112;
    public static final int up = 2131363115;
    /**
     * This is the last and highest value, 2131363183; nothing in the class checks order or
     * uniqueness, so both hold only as entries are added.
     */
    public static final int wrap_content = 2131363183;
}
