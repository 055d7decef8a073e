/*
 * Lists integer string id constants as named fields, with no methods. Most are constant
 * expressions in their declarations, and five are blank finals set in the static block. All values
 * differ from one another and rise in the order of their names by character code.
 */
package app.res;

public final class StringRes {
    /**
     * The abc_ entries run without a gap from 2131886091 to 2131886117: 27 fields for 27
     * consecutive values.
     */
    public static final int abc_action_bar_home_description = 2131886091;
    public static final int abc_action_bar_up_description = 2131886092;
    public static final int abc_action_menu_overflow_description = 2131886093;
    public static final int abc_action_mode_done = 2131886094;
    /**
     * abc_activity_chooser_view_see_all sorts before abc_activitychooserview_choose_application
     * because the underscore has a lower code than c.
     */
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
    public static final int app_image = 2131886132;
    public static final int icon = 2131886291;
    /**
     * information, installed, no, try_now and yes have no initializer. They get their values in
     * the static block, which Java requires to assign each of them exactly once.
     */
    public static final int information;
    public static final int installed;
    public static final int no;
    public static final int search_menu_title = 2131886487;
    public static final int status_bar_notification_info_overflow = 2131886508;
    public static final int try_now;
    public static final int yes;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These five are read at run time, so unlike the fields set in their declarations they
        // cannot serve as switch case labels or annotation values.
        information = 2131886299;
        installed = 2131886301;
        no = 2131886382;
        try_now = 2131886534;
        // yes gets 2131886557, the largest value in this class.
        yes = 2131886557;
    }
}
