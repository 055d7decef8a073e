/*
 * Lists integer id constants as named fields, with no methods; callers read a field by name to get
 * its id. Most fields are constant expressions set in their declarations, while six are declared
 * blank and set in the static block. Every value differs from every other. The values rise in the
 * same order as the names sorted by character code, and this holds for the ones set in the static
 * block too.
 */
package app.res;

public final class IdRes {
    /**
     * Where names follow each other with no gap, their values are consecutive: this one is
     * 2131361839 and the next is 2131361840.
     */
    public static final int accessibility_action_clickable_span = 2131361839;
    public static final int accessibility_custom_action_0 = 2131361840;
    public static final int accessibility_custom_action_1 = 2131361841;
    /**
     * Names sort as text, not as numbers, so action_10 through action_19 (2131361842 to
     * 2131361851) sit between action_1 (2131361841) and action_2 (2131361852). In the same way,
     * action_3 comes after action_29.
     */
    public static final int accessibility_custom_action_10 = 2131361842;
    public static final int accessibility_custom_action_11 = 2131361843;
    public static final int accessibility_custom_action_12 = 2131361844;
    public static final int accessibility_custom_action_13 = 2131361845;
    public static final int accessibility_custom_action_14 = 2131361846;
    public static final int accessibility_custom_action_15 = 2131361847;
    public static final int accessibility_custom_action_16 = 2131361848;
    public static final int accessibility_custom_action_17 = 2131361849;
    public static final int accessibility_custom_action_18 = 2131361850;
    public static final int accessibility_custom_action_19 = 2131361851;
    public static final int accessibility_custom_action_2 = 2131361852;
    public static final int accessibility_custom_action_20 = 2131361853;
    public static final int accessibility_custom_action_21 = 2131361854;
    public static final int accessibility_custom_action_22 = 2131361855;
    public static final int accessibility_custom_action_23 = 2131361856;
    public static final int accessibility_custom_action_24 = 2131361857;
    public static final int accessibility_custom_action_25 = 2131361858;
    public static final int accessibility_custom_action_26 = 2131361859;
    public static final int accessibility_custom_action_27 = 2131361860;
    public static final int accessibility_custom_action_28 = 2131361861;
    public static final int accessibility_custom_action_29 = 2131361862;
    public static final int accessibility_custom_action_3 = 2131361863;
    public static final int accessibility_custom_action_30 = 2131361864;
    public static final int accessibility_custom_action_31 = 2131361865;
    public static final int accessibility_custom_action_4 = 2131361866;
    public static final int accessibility_custom_action_5 = 2131361867;
    public static final int accessibility_custom_action_6 = 2131361868;
    public static final int accessibility_custom_action_7 = 2131361869;
    public static final int accessibility_custom_action_8 = 2131361870;
    public static final int accessibility_custom_action_9 = 2131361871;
    /**
     * No field here uses the value 2131361872, which lies between accessibility_custom_action_9
     * and action_bar. The run therefore has gaps, and a value cannot be found by counting names.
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
    /**
     * Sorting uses character codes, so action_text (2131361891) comes before actions (2131361892):
     * the underscore has a lower code than the letter s.
     */
    public static final int action_text = 2131361891;
    public static final int actions = 2131361892;
    public static final int activity_chooser_view_content = 2131361893;
    public static final int add = 2131361906;
    public static final int alertTitle = 2131361913;
    public static final int async = 2131361924;
    public static final int blocking = 2131361949;
    public static final int bottom = 2131361953;
    /**
     * Declared final with no initializer, so Java requires the static block to assign it exactly
     * once before class initialization ends. Its value, 2131361967, still falls between bottom
     * (2131361953) and buttonPanel (2131362027) in the sorted order.
     */
    public static final int btnCta;
    public static final int buttonPanel = 2131362027;
    public static final int checkbox = 2131362063;
    public static final int checked = 2131362064;
    public static final int chronometer = 2131362071;
    public static final int content = 2131362096;
    public static final int contentPanel = 2131362097;
    public static final int custom = 2131362115;
    public static final int customPanel = 2131362116;
    public static final int decor_content_parent = 2131362124;
    public static final int default_activity_button = 2131362125;
    public static final int dialog_button = 2131362135;
    public static final int edit_query = 2131362165;
    public static final int end = 2131362170;
    public static final int expand_activities_button = 2131362227;
    public static final int expanded_menu = 2131362228;
    public static final int forever = 2131362248;
    public static final int glide_custom_view_target_tag = 2131362268;
    public static final int gone = 2131362269;
    public static final int group_divider = 2131362273;
    public static final int home = 2131362289;
    public static final int icon = 2131362309;
    public static final int icon_group = 2131362311;
    public static final int image = 2131362317;
    public static final int info = 2131362430;
    public static final int invisible = 2131362432;
    public static final int italic = 2131362436;
    public static final int item_touch_helper_previous_elevation = 2131362441;
    /**
     * ivAppIcon and ivAppImage come right after item_touch_helper_previous_elevation (2131362441),
     * with 2131362442 and 2131362443, following the same rising pattern as the constant fields.
     * The order between them holds because c sorts before m.
     */
    public static final int ivAppIcon;
    public static final int ivAppImage;
    public static final int left = 2131362555;
    public static final int line1 = 2131362558;
    public static final int line3 = 2131362559;
    /**
     * Upper-case letters have lower codes than the underscore, so listMode (2131362571) comes
     * before list_item (2131362572).
     */
    public static final int listMode = 2131362571;
    public static final int list_item = 2131362572;
    public static final int literal = 2131362574;
    /**
     * The md_ entries form one unbroken run from 2131362621 to 2131362636, with one value per
     * field in name order.
     */
    public static final int md_button_layout = 2131362621;
    public static final int md_button_negative = 2131362622;
    public static final int md_button_neutral = 2131362623;
    public static final int md_button_positive = 2131362624;
    public static final int md_checkbox_prompt = 2131362625;
    public static final int md_content_layout = 2131362626;
    public static final int md_control = 2131362627;
    public static final int md_icon_title = 2131362628;
    public static final int md_recyclerview_content = 2131362629;
    public static final int md_root = 2131362630;
    public static final int md_scrollview_content = 2131362631;
    public static final int md_scrollview_frame_content = 2131362632;
    public static final int md_text_message = 2131362633;
    public static final int md_text_title = 2131362634;
    public static final int md_title = 2131362635;
    public static final int md_title_layout = 2131362636;
    public static final int message = 2131362639;
    public static final int multiply = 2131362677;
    public static final int none = 2131362685;
    public static final int normal = 2131362687;
    public static final int notification_background = 2131362688;
    public static final int notification_main_column = 2131362689;
    public static final int notification_main_column_container = 2131362690;
    public static final int off = 2131362693;
    public static final int on = 2131362694;
    public static final int packed = 2131362706;
    public static final int parent = 2131362709;
    public static final int parentPanel = 2131362710;
    public static final int percent = 2131362717;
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
    public static final int spread = 2131362864;
    public static final int spread_inside = 2131362865;
    public static final int src_atop = 2131362867;
    public static final int src_in = 2131362868;
    public static final int src_over = 2131362869;
    public static final int start = 2131362871;
    public static final int submenuarrow = 2131362882;
    public static final int submit_area = 2131362883;
    public static final int tabMode = 2131362893;
    /**
     * The tag_ entries are not one unbroken run: tag_accessibility_pane_title is 2131362903, and
     * the next one, tag_screen_reader_focusable, is 2131362911.
     */
    public static final int tag_accessibility_actions = 2131362900;
    public static final int tag_accessibility_clickable_spans = 2131362901;
    public static final int tag_accessibility_heading = 2131362902;
    public static final int tag_accessibility_pane_title = 2131362903;
    public static final int tag_screen_reader_focusable = 2131362911;
    public static final int tag_transition_group = 2131362913;
    public static final int tag_unhandled_key_event_manager = 2131362914;
    public static final int tag_unhandled_key_listeners = 2131362915;
    public static final int text = 2131362923;
    public static final int text2 = 2131362924;
    public static final int textSpacerNoButtons = 2131362926;
    public static final int textSpacerNoTitle = 2131362927;
    public static final int time = 2131362972;
    public static final int title = 2131362974;
    public static final int titleDividerNoCustom = 2131362975;
    public static final int title_template = 2131362976;
    public static final int top = 2131362986;
    public static final int topPanel = 2131362987;
    /**
     * tvAppDescribe and tvAppName take 2131363003 and 2131363004, which places them above topPanel
     * (2131362987) and below unchecked (2131363111).
     */
    public static final int tvAppDescribe;
    public static final int tvAppName;
    public static final int unchecked = 2131363111;
    public static final int uniform = 2131363112;
    public static final int up = 2131363115;
    public static final int upper = 2131363116;
    /**
     * viewPager is the last of the blank finals. Its value, 2131363131, lies between upper
     * (2131363116) and wrap (2131363182).
     */
    public static final int viewPager;
    public static final int wrap = 2131363182;
    /**
     * wrap_content, at 2131363183, holds the largest value in this class.
     */
    public static final int wrap_content = 2131363183;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These six are read at run time, so they cannot appear as switch case labels or
        // annotation values. The fields set in their declarations are different: they are constant
        // expressions that the compiler copies into each class that reads them, so changing one of
        // those means every reader must be recompiled.
        btnCta = 2131361967;
        ivAppIcon = 2131362442;
        ivAppImage = 2131362443;
        tvAppDescribe = 2131363003;
        tvAppName = 2131363004;
        viewPager = 2131363131;
    }
}
