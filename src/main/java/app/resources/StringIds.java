/*
 * Declares named int constants, one per string entry, whose declaration order is alphabetical by
 * name and whose values rise in that same order. They are static final ints with constant
 * initializers, which makes them compile-time constants. They can serve as switch case labels, and
 * javac copies their values into calling classes, so a changed value reaches those classes only
 * when they are recompiled.
 */
package app.resources;

/**
 * The class is final, but it keeps the default public constructor, so it can still be instantiated
 * even though it holds no instance state.
 */
public final class StringIds {
    /**
     * The names beginning abc_ take consecutive values, from 2131886091 up to 2131886117 with no
     * gaps.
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
     * From here on, the values are not consecutive. about_us is 2131886118 and the next entry,
     * all_right_copyrighted, is 2131886128, so code must refer to entries by name rather than
     * compute them by offset.
     */
    public static final int about_us = 2131886118;
    public static final int all_right_copyrighted = 2131886128;
    public static final int app_name = 2131886133;
    public static final int app_review = 2131886134;
    public static final int cancel = 2131886151;
    public static final int check_update = 2131886159;
    public static final int feedback = 2131886258;
    public static final int ok = 2131886392;
    /**
     * please_choose_a_star is 2131886421 and please_install_first is 2131886423, a gap of two.
     */
    public static final int please_choose_a_star = 2131886421;
    public static final int please_install_first = 2131886423;
    public static final int please_send_us_feedback = 2131886425;
    public static final int please_share_this_app_to = 2131886426;
    public static final int rate_text_on_photo = 2131886448;
    public static final int search_menu_title = 2131886487;
    public static final int send = 2131886489;
    public static final int share = 2131886495;
    public static final int status_bar_notification_info_overflow = 2131886508;
    public static final int support_us_by_give_5_stars_and_write_your_review = 2131886514;
    public static final int txt_later = 2131886536;
    /**
     * This is the last and highest value; nothing in the class checks order or uniqueness.
     */
    public static final int txt_rate_app = 2131886538;
}
