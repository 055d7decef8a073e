/*
 * Maps names to fixed int identifiers for lookup from elsewhere in the program. It is a single
 * final class whose only members are public static final int fields, with no methods and no
 * mutable state. Most fields carry their number in the declaration and are therefore compile-time
 * constants. The rest are declared blank and get their numbers from the static block at the end of
 * the class, which the JVM runs once when the class is initialized. Numbers start at 2131361792 on
 * the first field and end at 2131363188 on the last, rising by one in declaration order, and each
 * blank final fills the slot between its two neighbours.
 */
package app.config2;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance holds nothing because every field is static. Declarations are
 * ordered by comparing names character by character on their char codes, not alphabetically
 * ignoring case: uppercase letters (65 to 90) come first, then the underscore (95), then lowercase
 * letters (97 to 122). That is why Wave (2131361837) is followed directly by accelerate
 * (2131361838).
 */
public final class ViewIds {
    /**
     * Base of the sequence. A field's number minus 2131361792 gives its zero-based position in the
     * declaration list: BLOCK is 2131361793, position 1, and zoom is 2131363188, position 1396, so
     * there are 1397 fields. Inserting a new field mid-list while keeping the run unbroken would
     * shift every number after it.
     */
    public static final int ALT = 2131361792;
    public static final int BLOCK = 2131361793;
    /**
     * BOTH sorts before BOTTOM because at the fourth character 'H' (72) is below 'T' (84). BOTTOM
     * then precedes BOTTOM_END because a name that is a prefix of another always comes first.
     */
    public static final int BOTH = 2131361794;
    /**
     * Names are case-sensitive, so BOTTOM (2131361795) and bottom (2131361953) are separate fields
     * with different numbers. The same holds for LEFT and left, RIGHT and right, TOP and top, NONE
     * and none, NORMAL and normal, Circle and circle, TRIANGLE and triangle, and Wave and wave.
     * Writing one for the other compiles without complaint and silently yields the other value.
     */
    public static final int BOTTOM = 2131361795;
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    /**
     * Although spelled in mixed case, this follows BOTTOM_START: at the second character 'O' (79)
     * is lower than 'a' (97), so every all-caps B name sorts ahead of it.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361798;
    public static final int BaseQuickAdapter_dragging_support = 2131361799;
    public static final int BaseQuickAdapter_swiping_support = 2131361800;
    public static final int BaseQuickAdapter_viewholder_support = 2131361801;
    /**
     * CTRL lands before ChasingDots because at the second character 'T' (84) is below 'h' (104).
     * The four BaseQuickAdapter_ names above it are ordered by the text after the underscore:
     * databinding, dragging, swiping, viewholder.
     */
    public static final int CTRL = 2131361802;
    public static final int ChasingDots = 2131361803;
    public static final int Circle = 2131361804;
    public static final int CropOverlayView = 2131361805;
    public static final int CropProgressBar = 2131361806;
    public static final int CubeGrid = 2131361807;
    public static final int DoubleBounce = 2131361808;
    public static final int FUNCTION = 2131361809;
    public static final int FadingCircle = 2131361810;
    public static final int FoldingCube = 2131361811;
    /**
     * Written as name = number, this is a constant variable in the Java sense. javac copies
     * 2131361812 directly into every class that reads ImageView_image instead of loading it from
     * here. Editing the number therefore reaches only code that is recompiled afterwards; already
     * built class files keep the old value.
     */
    public static final int ImageView_image = 2131361812;
    public static final int LEFT = 2131361813;
    public static final int META = 2131361814;
    public static final int MultiplePulse = 2131361815;
    /**
     * MultiplePulseRing follows MultiplePulse by the prefix rule: a name that starts with another
     * whole name sorts after it. The same rule puts PulseRing after Pulse and BOTTOM_END after
     * BOTTOM.
     */
    public static final int MultiplePulseRing = 2131361816;
    public static final int NONE = 2131361817;
    public static final int NORMAL = 2131361818;
    /**
     * NO_DEBUG comes after NORMAL because at the third character '_' (95) is above 'R' (82). An
     * underscore therefore pushes a name behind any otherwise equal name that continues with an
     * uppercase letter.
     */
    public static final int NO_DEBUG = 2131361819;
    public static final int Pulse = 2131361820;
    public static final int PulseRing = 2131361821;
    public static final int RIGHT = 2131361822;
    public static final int RotatingCircle = 2131361823;
    public static final int RotatingPlane = 2131361824;
    /**
     * SELECT, SHIFT, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131361825 through 2131361829 in
     * turn. SHIFT precedes SHOW_ALL because 'I' (73) is below 'O' (79).
     */
    public static final int SELECT = 2131361825;
    public static final int SHIFT = 2131361826;
    public static final int SHOW_ALL = 2131361827;
    public static final int SHOW_PATH = 2131361828;
    public static final int SHOW_PROGRESS = 2131361829;
    public static final int SYM = 2131361830;
    public static final int TOP = 2131361831;
    public static final int TOP_END = 2131361832;
    public static final int TOP_START = 2131361833;
    public static final int TRIANGLE = 2131361834;
    /**
     * ThreeBounce follows TRIANGLE because 'R' (82) is below 'h' (104). With WanderingCubes and
     * Wave it closes the block of names that start with a capital letter.
     */
    public static final int ThreeBounce = 2131361835;
    public static final int WanderingCubes = 2131361836;
    public static final int Wave = 2131361837;
    /**
     * From here to the end every name begins with a lowercase letter. A new field whose name
     * starts with a capital would belong above this line to keep the char-code order.
     */
    public static final int accelerate = 2131361838;
    public static final int accessibility_action_clickable_span = 2131361839;
    /**
     * The thirty-two accessibility_custom_action_ fields, suffixes 0 to 31, follow string order,
     * not numeric order: _1 (2131361841) is followed by _10 through _19, and _2 only appears at
     * 2131361852. So the number for suffix n is not 2131361840 + n; for n = 2 that sum is
     * 2131361842, which belongs to _10. Pick these by field name or through an explicit table.
     */
    public static final int accessibility_custom_action_0 = 2131361840;
    public static final int accessibility_custom_action_1 = 2131361841;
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
     * action0 precedes action_bar because the digit '0' (48) sorts below the underscore (95). The
     * action_ run then continues through action_text before actions, since '_' is below 's' (115).
     */
    public static final int action0 = 2131361872;
    public static final int action_bar = 2131361873;
    public static final int action_bar_activity_content = 2131361874;
    public static final int action_bar_container = 2131361875;
    public static final int action_bar_root = 2131361876;
    public static final int action_bar_spinner = 2131361877;
    public static final int action_bar_subtitle = 2131361878;
    public static final int action_bar_title = 2131361879;
    public static final int action_container = 2131361880;
    public static final int action_context_bar = 2131361881;
    public static final int action_debug = 2131361882;
    public static final int action_divider = 2131361883;
    public static final int action_image = 2131361884;
    public static final int action_menu_divider = 2131361885;
    public static final int action_menu_presenter = 2131361886;
    public static final int action_mode_bar = 2131361887;
    public static final int action_mode_bar_stub = 2131361888;
    public static final int action_mode_close_button = 2131361889;
    public static final int action_save = 2131361890;
    public static final int action_text = 2131361891;
    public static final int actions = 2131361892;
    public static final int activity_chooser_view_content = 2131361893;
    public static final int actualResolution = 2131361894;
    public static final int ad_advertiser = 2131361895;
    public static final int ad_app_icon = 2131361896;
    public static final int ad_body = 2131361897;
    public static final int ad_call_to_action = 2131361898;
    public static final int ad_choices_container = 2131361899;
    public static final int ad_headline = 2131361900;
    public static final int ad_media = 2131361901;
    public static final int ad_price = 2131361902;
    public static final int ad_sponsored_label = 2131361903;
    public static final int ad_stars = 2131361904;
    public static final int ad_store = 2131361905;
    public static final int add = 2131361906;
    public static final int admobAppInstallRootView = 2131361907;
    public static final int admobContentRootView = 2131361908;
    public static final int admob_banner_container = 2131361909;
    public static final int ads_banner = 2131361910;
    public static final int adview_container = 2131361911;
    public static final int afterRelease = 2131361912;
    public static final int alertTitle = 2131361913;
    public static final int aligned = 2131361914;
    public static final int all = 2131361915;
    public static final int always = 2131361916;
    public static final int alwaysHide = 2131361917;
    public static final int alwaysShow = 2131361918;
    public static final int alwaysShowAfterTouch = 2131361919;
    /**
     * Inline fields like this one are constant expressions, so they may serve as case labels in a
     * switch over an int id, as in case ViewIds.animateToEnd:. Labels in one switch must differ.
     * Since the numbers run upward without repeats, any set of inline fields can share a switch
     * without a duplicate-label error.
     */
    public static final int animateToEnd = 2131361920;
    public static final int animateToStart = 2131361921;
    public static final int arc = 2131361922;
    public static final int asConfigured = 2131361923;
    public static final int async = 2131361924;
    public static final int audio = 2131361925;
    public static final int audioBitRate = 2131361926;
    public static final int auto = 2131361927;
    public static final int autoComplete = 2131361928;
    public static final int autoCompleteToEnd = 2131361929;
    public static final int autoCompleteToStart = 2131361930;
    public static final int autoFocus = 2131361931;
    public static final int auto_center = 2131361932;
    public static final int automatic = 2131361933;
    /**
     * back (2131361934) and back_and_forth (2131361935) are inline. The next two names are blank
     * finals whose numbers come from the static block, so this stretch mixes both kinds.
     */
    public static final int back = 2131361934;
    public static final int back_and_forth = 2131361935;
    /**
     * Blank final, declared without a value and assigned 2131361936 in the static block, between
     * back_and_forth (2131361935) and bannerSmallIap (2131361938). Because the initializer is not
     * in the declaration, this is not a constant expression. Callers read it at run time instead
     * of having it copied in, and it cannot be used as a switch case label or as an annotation
     * element value.
     */
    public static final int back_capture;
    /**
     * Second blank final in a row; together with back_capture it takes 2131361936 and 2131361937,
     * the two numbers between back_and_forth and bannerSmallIap.
     */
    public static final int back_from_effect;
    /**
     * Inline numbering resumes at 2131361938, exactly two past back_and_forth, which leaves room
     * for just the two blank finals above.
     */
    public static final int bannerSmallIap = 2131361938;
    public static final int banner_home_explore = 2131361939;
    public static final int banner_home_premium = 2131361940;
    public static final int bar_adjust = 2131361941;
    public static final int barrier = 2131361942;
    public static final int baseline = 2131361943;
    public static final int beginOnFirstDraw = 2131361944;
    public static final int beginning = 2131361945;
    public static final int bevel = 2131361946;
    public static final int bgBtnSubmit = 2131361947;
    public static final int bgParent = 2131361948;
    public static final int blocking = 2131361949;
    public static final int bold = 2131361950;
    public static final int bold_italic = 2131361951;
    public static final int bot_nav = 2131361952;
    public static final int bottom = 2131361953;
    public static final int bottom_to_top = 2131361954;
    public static final int bottom_tranform = 2131361955;
    public static final int bounce = 2131361956;
    public static final int browser_actions_header_text = 2131361957;
    public static final int browser_actions_menu_item_icon = 2131361958;
    public static final int browser_actions_menu_item_text = 2131361959;
    public static final int browser_actions_menu_items = 2131361960;
    public static final int browser_actions_menu_view = 2131361961;
    /**
     * btnAppInstall opens the btnX names at 2131361962. The btnX fields, whose second word starts
     * with a capital, all sort before the btn_x fields that begin at btn_16_9 (2131361978),
     * because uppercase codes are below '_' (95).
     */
    public static final int btnAppInstall = 2131361962;
    public static final int btnBackListApp = 2131361963;
    /**
     * Blank final taking 2131361964, the slot between btnBackListApp (2131361963) and
     * btnBuyNowBanner (2131361965). A switch over ids can use btnBuyNowBanner as a case label but
     * not btnBuy; btnBuy has to be compared with == in an if chain.
     */
    public static final int btnBuy;
    public static final int btnBuyNowBanner = 2131361965;
    /**
     * Blank final set to 2131361966 by the static block, between btnBuyNowBanner (2131361965) and
     * btnCta (2131361967). btnCloseDialogIap sorts after btnBuyNowBanner because 'C' (67) follows
     * 'B' (66).
     */
    public static final int btnCloseDialogIap;
    public static final int btnCta = 2131361967;
    public static final int btnDetailInfo = 2131361968;
    public static final int btnInfo = 2131361969;
    public static final int btnInstallDetail = 2131361970;
    public static final int btnInstallLoading = 2131361971;
    public static final int btnMoreAppInstall = 2131361972;
    public static final int btnRate = 2131361973;
    public static final int btnSubmit = 2131361974;
    /**
     * btnSubmitIap1 and btnSubmitIap2 are blank finals given 2131361975 and 2131361976. They
     * follow btnSubmit (2131361974) by the prefix rule and precede btnWhatNew (2131361977) because
     * 'S' (83) is below 'W' (87).
     */
    public static final int btnSubmitIap1;
    public static final int btnSubmitIap2;
    public static final int btnWhatNew = 2131361977;
    /**
     * The four ratio-named buttons btn_16_9, btn_1_1, btn_3_2 and btn_9_16 follow string order,
     * not numeric order. btn_16_9 comes before btn_1_1 because '6' (54) is below '_' (95).
     */
    public static final int btn_16_9 = 2131361978;
    public static final int btn_1_1 = 2131361979;
    public static final int btn_3_2 = 2131361980;
    public static final int btn_9_16 = 2131361981;
    /**
     * Blank final assigned 2131361982, between btn_9_16 (2131361981) and btn_background_forder
     * (2131361983). It is a different field from img_back, img_back_new, ivBack and ivBack2, each
     * with its own number.
     */
    public static final int btn_back;
    public static final int btn_background_forder = 2131361983;
    public static final int btn_camera = 2131361984;
    public static final int btn_cancel = 2131361985;
    public static final int btn_close_dialog = 2131361986;
    public static final int btn_crop = 2131361987;
    public static final int btn_detail_close = 2131361988;
    public static final int btn_detail_delete = 2131361989;
    public static final int btn_detail_setbackground = 2131361990;
    public static final int btn_detail_share = 2131361991;
    public static final int btn_edit = 2131361992;
    public static final int btn_edit_now = 2131361993;
    public static final int btn_explore = 2131361994;
    public static final int btn_explore_univer = 2131361995;
    public static final int btn_face = 2131361996;
    public static final int btn_feedback = 2131361997;
    public static final int btn_follow_fb = 2131361998;
    public static final int btn_follow_insta = 2131361999;
    public static final int btn_free = 2131362000;
    public static final int btn_hoziontal = 2131362001;
    public static final int btn_image_saved = 2131362002;
    public static final int btn_instagram = 2131362003;
    public static final int btn_later = 2131362004;
    public static final int btn_more = 2131362005;
    public static final int btn_ok = 2131362006;
    public static final int btn_preview = 2131362007;
    public static final int btn_privacy = 2131362008;
    /**
     * btn_rate (2131362009) and btnRate (2131361973) are different fields 36 apart.
     * btn_rate_setting follows at 2131362010 by the prefix rule, so one letter of case or one
     * underscore changes which id a caller gets.
     */
    public static final int btn_rate = 2131362009;
    public static final int btn_rate_setting = 2131362010;
    public static final int btn_recover = 2131362011;
    public static final int btn_remove_ads = 2131362012;
    public static final int btn_restart = 2131362013;
    public static final int btn_restart_clear = 2131362014;
    /**
     * Blank final receiving 2131362015, the slot between btn_restart_clear (2131362014) and
     * btn_rotate (2131362016). It can be compared with == but not used as a case label.
     */
    public static final int btn_rewarded_close;
    public static final int btn_rotate = 2131362016;
    public static final int btn_setting = 2131362017;
    public static final int btn_share_app = 2131362018;
    /**
     * Blank final receiving 2131362019, between btn_share_app (2131362018) and btn_vertical
     * (2131362020).
     */
    public static final int btn_update;
    public static final int btn_vertical = 2131362020;
    public static final int btn_whatsapp = 2131362021;
    public static final int buffer = 2131362022;
    public static final int butt = 2131362023;
    /**
     * button2, button22 and button4 sort as strings, so button22 (2131362025) lies between button2
     * (2131362024) and button4 (2131362026), not after button4.
     */
    public static final int button2 = 2131362024;
    public static final int button22 = 2131362025;
    public static final int button4 = 2131362026;
    public static final int buttonPanel = 2131362027;
    public static final int button_unlock = 2131362028;
    public static final int cache_measures = 2131362029;
    public static final int camera = 2131362030;
    public static final int camera1 = 2131362031;
    public static final int camera2 = 2131362032;
    /**
     * Blank final given 2131362033 in the static block, after camera2 (2131362032) and before
     * cancel_action (2131362034). camera, camera1 and camera2 precede it by char order ('1' and
     * '2' are below '_').
     */
    public static final int camera_view;
    public static final int cancel_action = 2131362034;
    public static final int cancel_button = 2131362035;
    public static final int canvas_layout = 2131362036;
    public static final int captureLatency = 2131362037;
    public static final int capturePicture = 2131362038;
    public static final int capturePictureSnapshot = 2131362039;
    public static final int captureVideo = 2131362040;
    public static final int captureVideoSnapshot = 2131362041;
    /**
     * captureVideoSnapshot (2131362041) precedes these two because 'V' (86) is below '_' (95). The
     * blank finals capture_2 and capture_photo then take 2131362042 and 2131362043, and card_1
     * resumes inline at 2131362044.
     */
    public static final int capture_2;
    public static final int capture_photo;
    public static final int card_1 = 2131362044;
    public static final int card_2 = 2131362045;
    public static final int card_3 = 2131362046;
    public static final int card_view = 2131362047;
    /**
     * Six consecutive blank finals, 2131362048 to 2131362053, fill the stretch between card_view
     * (2131362047) and center (2131362054). Each plain name is followed by its DialogIap twin by
     * the prefix rule: cbForever, cbForeverDialogIap, cbMonth, cbMonthDialogIap, cbYear,
     * cbYearDialogIap.
     */
    public static final int cbForever;
    public static final int cbForeverDialogIap;
    public static final int cbMonth;
    public static final int cbMonthDialogIap;
    public static final int cbYear;
    public static final int cbYearDialogIap;
    /**
     * center is followed by centerCrop, centerInside and centerView before center_horizontal and
     * center_vertical. Camel-case extensions of a stem come before underscore extensions because
     * 'C', 'I' and 'V' are below '_'.
     */
    public static final int center = 2131362054;
    public static final int centerCrop = 2131362055;
    public static final int centerInside = 2131362056;
    public static final int centerView = 2131362057;
    public static final int center_horizontal = 2131362058;
    public static final int center_vertical = 2131362059;
    public static final int chain = 2131362060;
    public static final int chains = 2131362061;
    public static final int charCounter = 2131362062;
    public static final int checkbox = 2131362063;
    public static final int checked = 2131362064;
    public static final int children = 2131362065;
    public static final int chip = 2131362066;
    public static final int chip1 = 2131362067;
    public static final int chip2 = 2131362068;
    public static final int chip3 = 2131362069;
    public static final int chip_group = 2131362070;
    public static final int chronometer = 2131362071;
    public static final int circle = 2131362072;
    public static final int circle_center = 2131362073;
    public static final int cl1 = 2131362074;
    public static final int clConenct = 2131362075;
    public static final int clContainer = 2131362076;
    public static final int clImage = 2131362077;
    public static final int clInstallApp = 2131362078;
    public static final int clVideo = 2131362079;
    public static final int clamp = 2131362080;
    public static final int clear_text = 2131362081;
    public static final int clip_horizontal = 2131362082;
    public static final int clip_vertical = 2131362083;
    public static final int clockwise = 2131362084;
    public static final int cloudy = 2131362085;
    public static final int collapseActionView = 2131362086;
    public static final int color = 2131362087;
    public static final int confirm_button = 2131362088;
    public static final int constraintLayout = 2131362089;
    /**
     * Blank final set to 2131362090, between constraintLayout (2131362089) and constraintLayout3
     * (2131362091). It is the only member of the numbered constraintLayout run that is not inline.
     */
    public static final int constraintLayout2;
    public static final int constraintLayout3 = 2131362091;
    public static final int constraintLayout4 = 2131362092;
    public static final int constraintLayout5 = 2131362093;
    /**
     * Blank final assigned 2131362094, one below container_admob_express (2131362095), which is
     * inline. Unlike that neighbour, container cannot appear in a switch case label.
     */
    public static final int container;
    public static final int container_admob_express = 2131362095;
    public static final int content = 2131362096;
    public static final int contentPanel = 2131362097;
    public static final int content_text = 2131362098;
    public static final int contiguous = 2131362099;
    public static final int contrain_detail_bottom = 2131362100;
    public static final int coordinator = 2131362101;
    public static final int cos = 2131362102;
    public static final int counterclockwise = 2131362103;
    public static final int cropImageView = 2131362104;
    public static final int crop_image_menu_crop = 2131362105;
    public static final int crop_image_menu_flip = 2131362106;
    public static final int crop_image_menu_flip_horizontally = 2131362107;
    public static final int crop_image_menu_flip_vertically = 2131362108;
    public static final int crop_image_menu_rotate_left = 2131362109;
    public static final int crop_image_menu_rotate_right = 2131362110;
    public static final int crop_imageview = 2131362111;
    public static final int crop_view = 2131362112;
    public static final int cross = 2131362113;
    public static final int cs2 = 2131362114;
    public static final int custom = 2131362115;
    public static final int customPanel = 2131362116;
    public static final int custom_image = 2131362117;
    public static final int cut = 2131362118;
    public static final int dataBinding = 2131362119;
    public static final int date_picker_actions = 2131362120;
    public static final int daylight = 2131362121;
    public static final int decelerate = 2131362122;
    public static final int decelerateAndComplete = 2131362123;
    public static final int decor_content_parent = 2131362124;
    public static final int default_activity_button = 2131362125;
    public static final int deltaRelative = 2131362126;
    public static final int dependency_ordering = 2131362127;
    public static final int design_bottom_sheet = 2131362128;
    public static final int design_menu_item_action_area = 2131362129;
    public static final int design_menu_item_action_area_stub = 2131362130;
    public static final int design_menu_item_text = 2131362131;
    public static final int design_navigation_view = 2131362132;
    public static final int determinate = 2131362133;
    public static final int deviceDefault = 2131362134;
    public static final int dialog_button = 2131362135;
    public static final int dialog_fist_button = 2131362136;
    public static final int dialog_second_button = 2131362137;
    public static final int dialog_title = 2131362138;
    public static final int dimensions = 2131362139;
    public static final int direct = 2131362140;
    public static final int disableHome = 2131362141;
    public static final int disablePostScroll = 2131362142;
    public static final int disableScroll = 2131362143;
    public static final int disjoint = 2131362144;
    public static final int divider = 2131362145;
    public static final int divider_btn = 2131362146;
    public static final int dragDown = 2131362147;
    public static final int dragEnd = 2131362148;
    public static final int dragLeft = 2131362149;
    public static final int dragRight = 2131362150;
    public static final int dragStart = 2131362151;
    public static final int dragUp = 2131362152;
    public static final int draw3x3 = 2131362153;
    public static final int draw4x4 = 2131362154;
    public static final int drawPhi = 2131362155;
    public static final int drop = 2131362156;
    public static final int dropdown_menu = 2131362157;
    public static final int easeIn = 2131362158;
    public static final int easeInOut = 2131362159;
    public static final int easeOut = 2131362160;
    /**
     * Blank final given 2131362161, between easeOut (2131362160) and edit (2131362162). It sorts
     * before edit because 'F' (70) is below 'i' (105).
     */
    public static final int edFeedback;
    public static final int edit = 2131362162;
    public static final int editText = 2131362163;
    /**
     * editText (2131362163) precedes this because 'T' (84) is below '_' (95). The blank final
     * edit_capture takes 2131362164, and edit_query resumes inline at 2131362165.
     */
    public static final int edit_capture;
    public static final int edit_query = 2131362165;
    /**
     * edtContent (2131362166) and edt_content (2131362167) differ only by underscore and case yet
     * are separate fields one apart.
     */
    public static final int edtContent = 2131362166;
    public static final int edt_content = 2131362167;
    public static final int elastic = 2131362168;
    public static final int empty_box = 2131362169;
    public static final int end = 2131362170;
    public static final int endToStart = 2131362171;
    public static final int end_padder = 2131362172;
    public static final int enterAlways = 2131362173;
    public static final int enterAlwaysCollapsed = 2131362174;
    public static final int entering = 2131362175;
    public static final int error_frame = 2131362176;
    public static final int error_x = 2131362177;
    public static final int exifRotation = 2131362178;
    public static final int exitUntilCollapsed = 2131362179;
    public static final int exo_ad_overlay = 2131362180;
    public static final int exo_artwork = 2131362181;
    public static final int exo_basic_controls = 2131362182;
    public static final int exo_bottom_bar = 2131362183;
    public static final int exo_buffering = 2131362184;
    public static final int exo_center_view = 2131362185;
    public static final int exo_center_view_background = 2131362186;
    public static final int exo_check = 2131362187;
    public static final int exo_content_frame = 2131362188;
    public static final int exo_controller = 2131362189;
    public static final int exo_controller_placeholder = 2131362190;
    public static final int exo_duration = 2131362191;
    public static final int exo_embedded_transport_controls = 2131362192;
    public static final int exo_error_message = 2131362193;
    public static final int exo_extra_controls = 2131362194;
    public static final int exo_extra_controls_scroll_view = 2131362195;
    public static final int exo_ffwd = 2131362196;
    public static final int exo_ffwd_with_amount = 2131362197;
    public static final int exo_fullscreen = 2131362198;
    public static final int exo_icon = 2131362199;
    public static final int exo_main_text = 2131362200;
    public static final int exo_minimal_controls = 2131362201;
    public static final int exo_next = 2131362202;
    public static final int exo_overflow_hide = 2131362203;
    public static final int exo_overflow_show = 2131362204;
    public static final int exo_overlay = 2131362205;
    public static final int exo_pause = 2131362206;
    public static final int exo_play = 2131362207;
    public static final int exo_play_pause = 2131362208;
    public static final int exo_position = 2131362209;
    public static final int exo_prev = 2131362210;
    public static final int exo_progress = 2131362211;
    public static final int exo_progress_placeholder = 2131362212;
    public static final int exo_repeat_toggle = 2131362213;
    public static final int exo_rew = 2131362214;
    public static final int exo_rew_with_amount = 2131362215;
    public static final int exo_settings = 2131362216;
    public static final int exo_settings_listview = 2131362217;
    public static final int exo_shuffle = 2131362218;
    public static final int exo_shutter = 2131362219;
    public static final int exo_sub_text = 2131362220;
    public static final int exo_subtitle = 2131362221;
    public static final int exo_subtitles = 2131362222;
    public static final int exo_text = 2131362223;
    public static final int exo_time = 2131362224;
    public static final int exo_track_selection_view = 2131362225;
    public static final int exo_vr = 2131362226;
    public static final int expand_activities_button = 2131362227;
    public static final int expanded_menu = 2131362228;
    public static final int exposureCorrection = 2131362229;
    public static final int fade = 2131362230;
    public static final int fill = 2131362231;
    public static final int fill_horizontal = 2131362232;
    public static final int fill_vertical = 2131362233;
    public static final int filled = 2131362234;
    public static final int fit = 2131362235;
    public static final int fitCenter = 2131362236;
    public static final int fitToContents = 2131362237;
    public static final int five_star = 2131362238;
    public static final int fixed = 2131362239;
    public static final int fixed_height = 2131362240;
    public static final int fixed_width = 2131362241;
    /**
     * Blank final assigned 2131362242, between fixed_width (2131362241) and flip (2131362243). It
     * is read from this class at run time rather than copied into callers.
     */
    public static final int flash_camera;
    public static final int flip = 2131362243;
    public static final int floating = 2131362244;
    public static final int fluorescent = 2131362245;
    public static final int focusMarkerContainer = 2131362246;
    public static final int focusMarkerFill = 2131362247;
    public static final int forever = 2131362248;
    public static final int four_star = 2131362249;
    public static final int frDetailAppGoCross = 2131362250;
    public static final int frGoCross = 2131362251;
    public static final int fragment_container_view_tag = 2131362252;
    public static final int fragment_splash = 2131362253;
    public static final int fragment_start = 2131362254;
    public static final int frame = 2131362255;
    public static final int front = 2131362256;
    public static final int g1 = 2131362257;
    public static final int g2 = 2131362258;
    public static final int gh1 = 2131362259;
    public static final int ghost_view = 2131362260;
    public static final int ghost_view_holder = 2131362261;
    public static final int give_us_a_review_landmine_button = 2131362262;
    public static final int give_us_a_review_landmine_main_layout = 2131362263;
    public static final int give_us_a_review_landmine_text_1 = 2131362264;
    public static final int give_us_a_review_landmine_text_2 = 2131362265;
    public static final int glSurface = 2131362266;
    public static final int gl_surface_view = 2131362267;
    public static final int glide_custom_view_target_tag = 2131362268;
    public static final int gone = 2131362269;
    public static final int graph = 2131362270;
    public static final int graph_wrap = 2131362271;
    /**
     * Blank final set to 2131362272 by the static block, the slot between graph_wrap (2131362271)
     * and group_divider (2131362273).
     */
    public static final int gridlines_camera;
    public static final int group_divider = 2131362273;
    public static final int grouping = 2131362274;
    public static final int groups = 2131362275;
    public static final int guideline = 2131362276;
    public static final int guideline2 = 2131362277;
    public static final int guideline3 = 2131362278;
    public static final int guideline5 = 2131362279;
    public static final int h263 = 2131362280;
    public static final int h264 = 2131362281;
    public static final int hardware = 2131362282;
    public static final int header_title = 2131362283;
    public static final int height = 2131362284;
    public static final int helper = 2131362285;
    public static final int helperWithError = 2131362286;
    public static final int hideable = 2131362287;
    public static final int hierarchy = 2131362288;
    public static final int home = 2131362289;
    public static final int homeAsUp = 2131362290;
    public static final int honorRequest = 2131362291;
    public static final int horizontal = 2131362292;
    public static final int hour = 2131362293;
    public static final int icInfo = 2131362294;
    public static final int icNoInternet = 2131362295;
    public static final int icProIap = 2131362296;
    public static final int ic_ad = 2131362297;
    /**
     * Four blank finals in a row, ic_cancel, ic_detail_camera, ic_effect and ic_filter, take
     * 2131362298 to 2131362301, between ic_ad (2131362297) and ic_gift (2131362302).
     */
    public static final int ic_cancel;
    public static final int ic_detail_camera;
    public static final int ic_effect;
    public static final int ic_filter;
    public static final int ic_gift = 2131362302;
    public static final int ic_iap_gallery = 2131362303;
    public static final int ic_menu_delete = 2131362304;
    public static final int ic_menu_edit = 2131362305;
    public static final int ic_menu_share = 2131362306;
    /**
     * ic_sticker and ic_switch_camera are blank finals given 2131362307 and 2131362308, after
     * ic_menu_share (2131362306) and before icon (2131362309). icon sorts after the ic_ names
     * because 'o' (111) is above '_' (95).
     */
    public static final int ic_sticker;
    public static final int ic_switch_camera;
    public static final int icon = 2131362309;
    public static final int iconAddPhoto = 2131362310;
    public static final int icon_group = 2131362311;
    public static final int ifRoom = 2131362312;
    public static final int ignore = 2131362313;
    public static final int ignoreRequest = 2131362314;
    /**
     * Blank final assigned 2131362315. It sorts after ignoreRequest because at the second
     * character 'g' (103) is below 'm' (109), and before imThbest because 'C' (67) is below 'T'
     * (84). Separate cancel fields exist with other numbers: btn_cancel 2131361985, ic_cancel
     * 2131362298, img_cancel 2131362358 and ivCancel 2131362450.
     */
    public static final int imCancel;
    public static final int imThbest = 2131362316;
    public static final int image = 2131362317;
    /**
     * Blank final receiving 2131362318, between image (2131362317) and imageView (2131362319),
     * since 'C' (67) is below 'V' (86).
     */
    public static final int imageCloseFilter;
    public static final int imageView = 2131362319;
    public static final int imageView14 = 2131362320;
    public static final int imageView15 = 2131362321;
    public static final int imageView18 = 2131362322;
    public static final int imageView2 = 2131362323;
    public static final int imageView3 = 2131362324;
    public static final int imageView9 = 2131362325;
    public static final int imageViewCollage = 2131362326;
    public static final int image_Slide = 2131362327;
    public static final int image_close = 2131362328;
    /**
     * image_effect_camera and image_frame are blank finals given 2131362329 and 2131362330, right
     * after image_close (2131362328).
     */
    public static final int image_effect_camera;
    public static final int image_frame;
    public static final int image_iap = 2131362331;
    /**
     * Blank final assigned 2131362332. The single inline field image_iap (2131362331) separates it
     * from the two blank finals just above.
     */
    public static final int image_preview;
    public static final int image_pro = 2131362333;
    public static final int image_quest = 2131362334;
    public static final int img = 2131362335;
    public static final int imgThumb = 2131362336;
    public static final int imgThumbVideo = 2131362337;
    public static final int imgTim1 = 2131362338;
    public static final int imgTim2 = 2131362339;
    public static final int imgTim3 = 2131362340;
    public static final int imgTim4 = 2131362341;
    public static final int imgTim5 = 2131362342;
    public static final int imgTim6 = 2131362343;
    public static final int imgTim7 = 2131362344;
    public static final int imgTim8 = 2131362345;
    /**
     * imgTim8 (2131362345) precedes these because 'T' (84) is below '_' (95). The blank finals
     * img_avatar and img_back then take 2131362346 and 2131362347, and img_back_new follows inline
     * at 2131362348 by the prefix rule.
     */
    public static final int img_avatar;
    public static final int img_back;
    public static final int img_back_new = 2131362348;
    public static final int img_background = 2131362349;
    public static final int img_badge = 2131362350;
    /**
     * Blank final set to 2131362351, between img_badge (2131362350) and img_banner_1 (2131362352).
     * The numbered and suffixed banners that follow are inline.
     */
    public static final int img_banner;
    public static final int img_banner_1 = 2131362352;
    public static final int img_banner_2 = 2131362353;
    public static final int img_banner_3 = 2131362354;
    public static final int img_banner_cross = 2131362355;
    /**
     * Blank final given 2131362356, after img_banner_cross (2131362355) and before img_bg_dimond
     * (2131362357). It is the second blank final in the img_banner group, five above img_banner
     * itself.
     */
    public static final int img_banner_large;
    public static final int img_bg_dimond = 2131362357;
    public static final int img_cancel = 2131362358;
    public static final int img_cancel_eraser_sticker = 2131362359;
    public static final int img_cancel_eye = 2131362360;
    public static final int img_cancel_filter = 2131362361;
    public static final int img_cancel_frame = 2131362362;
    public static final int img_cancel_intro = 2131362363;
    public static final int img_cancel_intro_2 = 2131362364;
    public static final int img_cancel_intro_3 = 2131362365;
    public static final int img_cancel_new = 2131362366;
    public static final int img_cancel_opacity_sticker = 2131362367;
    public static final int img_cancel_water = 2131362368;
    public static final int img_change_water = 2131362369;
    public static final int img_detail = 2131362370;
    public static final int img_done_eraser_sticker = 2131362371;
    public static final int img_done_filter = 2131362372;
    public static final int img_done_frame = 2131362373;
    public static final int img_done_new = 2131362374;
    public static final int img_done_opacity_sticker = 2131362375;
    public static final int img_draw_effect = 2131362376;
    public static final int img_edit = 2131362377;
    public static final int img_effect = 2131362378;
    public static final int img_exit_sticker = 2131362379;
    /**
     * Blank final assigned 2131362380, between img_exit_sticker (2131362379) and img_eye
     * (2131362381).
     */
    public static final int img_explore;
    public static final int img_eye = 2131362381;
    public static final int img_failed = 2131362382;
    public static final int img_feedback = 2131362383;
    public static final int img_filter_camera = 2131362384;
    public static final int img_follow_fb = 2131362385;
    public static final int img_follow_insta = 2131362386;
    public static final int img_gift = 2131362387;
    public static final int img_gift_new = 2131362388;
    public static final int img_iap = 2131362389;
    public static final int img_ic = 2131362390;
    public static final int img_icon = 2131362391;
    public static final int img_icon_cross = 2131362392;
    public static final int img_item_bacground_image = 2131362393;
    public static final int img_lib = 2131362394;
    public static final int img_pine = 2131362395;
    public static final int img_pine_2 = 2131362396;
    public static final int img_pine_3 = 2131362397;
    public static final int img_policy = 2131362398;
    public static final int img_premium = 2131362399;
    public static final int img_preview_2 = 2131362400;
    public static final int img_pro = 2131362401;
    public static final int img_progress = 2131362402;
    public static final int img_rate = 2131362403;
    public static final int img_redu = 2131362404;
    public static final int img_redu_sticker = 2131362405;
    public static final int img_remove = 2131362406;
    public static final int img_save = 2131362407;
    public static final int img_save_2 = 2131362408;
    /**
     * Blank final set to 2131362409 in the static block. It follows img_save_2 (2131362408)
     * because '2' (50) is below 'p' (112), and precedes img_share (2131362410).
     */
    public static final int img_save_photo;
    public static final int img_share = 2131362410;
    public static final int img_sticker_camera = 2131362411;
    public static final int img_store = 2131362412;
    public static final int img_text = 2131362413;
    public static final int img_text_halo = 2131362414;
    public static final int img_thumb = 2131362415;
    public static final int img_top_mail = 2131362416;
    public static final int img_undo = 2131362417;
    public static final int img_undo_sticker = 2131362418;
    public static final int img_univer = 2131362419;
    public static final int img_update = 2131362420;
    public static final int img_water = 2131362421;
    public static final int img_water_2 = 2131362422;
    public static final int img_zoom = 2131362423;
    public static final int imgfeedback = 2131362424;
    public static final int in = 2131362425;
    public static final int incandescent = 2131362426;
    public static final int include = 2131362427;
    public static final int indeterminate = 2131362428;
    /**
     * Blank final given 2131362429, between indeterminate (2131362428) and info (2131362430).
     */
    public static final int indicator_loading;
    public static final int info = 2131362430;
    public static final int inside = 2131362431;
    public static final int invisible = 2131362432;
    public static final int inward = 2131362433;
    public static final int isSnapshot = 2131362434;
    public static final int isexpand = 2131362435;
    public static final int italic = 2131362436;
    public static final int itemLoading1 = 2131362437;
    public static final int itemLoading2 = 2131362438;
    /**
     * itemLoading2 (2131362438) precedes this because 'L' (76) is below '_' (95). The blank final
     * item_image takes 2131362439, and item_ribbon_layout resumes inline at 2131362440.
     */
    public static final int item_image;
    public static final int item_ribbon_layout = 2131362440;
    public static final int item_touch_helper_previous_elevation = 2131362441;
    public static final int ivAppIcon = 2131362442;
    public static final int ivAppImage = 2131362443;
    public static final int ivBack = 2131362444;
    public static final int ivBack2 = 2131362445;
    public static final int ivBanner = 2131362446;
    public static final int ivBannerApp = 2131362447;
    public static final int ivBannerAppLoading = 2131362448;
    public static final int ivBannerWhatNew = 2131362449;
    public static final int ivCancel = 2131362450;
    /**
     * Blank final assigned 2131362451. It follows ivCancel (2131362450) by the prefix rule and
     * precedes ivConnect (2131362452) because 'a' (97) is below 'o' (111).
     */
    public static final int ivCancel2;
    public static final int ivConnect = 2131362452;
    public static final int ivFull = 2131362453;
    public static final int ivFullPreview = 2131362454;
    public static final int ivFullPreviewImage = 2131362455;
    public static final int ivFullPreviewVideo = 2131362456;
    public static final int ivIcon = 2131362457;
    public static final int ivIcon2 = 2131362458;
    public static final int ivIconApp = 2131362459;
    public static final int ivIconAppLoading = 2131362460;
    public static final int ivIconMoreApp = 2131362461;
    public static final int ivImage = 2131362462;
    public static final int ivImageSlide = 2131362463;
    public static final int ivLoading = 2131362464;
    public static final int ivLoadingBanner = 2131362465;
    public static final int ivLoadingDetail = 2131362466;
    public static final int ivLoadingImage = 2131362467;
    public static final int ivNew = 2131362468;
    public static final int ivNewLove = 2131362469;
    public static final int ivPlay = 2131362470;
    public static final int ivPlayPreview = 2131362471;
    public static final int ivReadMore = 2131362472;
    public static final int ivStar1 = 2131362473;
    public static final int ivStar2 = 2131362474;
    public static final int ivStar3 = 2131362475;
    public static final int ivStar4 = 2131362476;
    public static final int ivStar5 = 2131362477;
    public static final int ivTag = 2131362478;
    public static final int ivTag2 = 2131362479;
    public static final int ivTagAd = 2131362480;
    public static final int ivTagApp = 2131362481;
    public static final int ivTagMoreApp = 2131362482;
    public static final int ivVideo = 2131362483;
    public static final int ivWave1 = 2131362484;
    public static final int ivWave2 = 2131362485;
    public static final int ivWave3 = 2131362486;
    public static final int ivWave4 = 2131362487;
    public static final int ivWave5 = 2131362488;
    public static final int iv_image = 2131362489;
    public static final int iv_logo = 2131362490;
    public static final int iv_progress_icon = 2131362491;
    public static final int iv_tab_icon = 2131362492;
    public static final int jumpToEnd = 2131362493;
    public static final int jumpToStart = 2131362494;
    public static final int labelGroup = 2131362495;
    public static final int labeled = 2131362496;
    public static final int largeLabel = 2131362497;
    public static final int later = 2131362498;
    public static final int layout = 2131362499;
    public static final int layoutConstraint = 2131362500;
    public static final int layoutLoading = 2131362501;
    public static final int layoutPreview = 2131362502;
    public static final int layoutRate = 2131362503;
    public static final int layoutText = 2131362504;
    public static final int layout_Forever = 2131362505;
    public static final int layout_Month = 2131362506;
    public static final int layout_Year = 2131362507;
    public static final int layout_ad = 2131362508;
    public static final int layout_ad_gallery = 2131362509;
    public static final int layout_add_sticker = 2131362510;
    public static final int layout_ads = 2131362511;
    /**
     * layout_after_capture and layout_auto_save are blank finals given 2131362512 and 2131362513,
     * between layout_ads (2131362511) and layout_background (2131362514).
     */
    public static final int layout_after_capture;
    public static final int layout_auto_save;
    public static final int layout_background = 2131362514;
    public static final int layout_background_forder = 2131362515;
    public static final int layout_blend_overlay = 2131362516;
    public static final int layout_bottom_main = 2131362517;
    public static final int layout_cross = 2131362518;
    public static final int layout_detail = 2131362519;
    public static final int layout_dismiss = 2131362520;
    public static final int layout_editor = 2131362521;
    /**
     * Blank finals layout_effect_camera and layout_effect_pro take 2131362522 and 2131362523,
     * after layout_editor (2131362521) and before layout_eraser_sticker (2131362524).
     */
    public static final int layout_effect_camera;
    public static final int layout_effect_pro;
    public static final int layout_eraser_sticker = 2131362524;
    public static final int layout_explore = 2131362525;
    public static final int layout_fb = 2131362526;
    public static final int layout_feedback = 2131362527;
    public static final int layout_filter = 2131362528;
    /**
     * Blank finals layout_filter_camera and layout_filter_pro take 2131362529 and 2131362530. They
     * follow layout_filter (2131362528) by the prefix rule.
     */
    public static final int layout_filter_camera;
    public static final int layout_filter_pro;
    public static final int layout_frame = 2131362531;
    /**
     * Blank final set to 2131362532, between layout_frame (2131362531) and layout_gift
     * (2131362533).
     */
    public static final int layout_frame_pro;
    public static final int layout_gift = 2131362533;
    public static final int layout_insta = 2131362534;
    public static final int layout_new_edit_image = 2131362535;
    public static final int layout_opacity_overlay = 2131362536;
    public static final int layout_opacity_sticker = 2131362537;
    /**
     * Blank final given 2131362538, after layout_opacity_sticker (2131362537) and before
     * layout_policy (2131362539).
     */
    public static final int layout_overlay_pro;
    public static final int layout_policy = 2131362539;
    public static final int layout_progress = 2131362540;
    public static final int layout_progress_holder = 2131362541;
    public static final int layout_rate = 2131362542;
    public static final int layout_refresh_sticker = 2131362543;
    public static final int layout_remove_ad = 2131362544;
    public static final int layout_save_image = 2131362545;
    public static final int layout_secondary_progress = 2131362546;
    public static final int layout_send = 2131362547;
    public static final int layout_share = 2131362548;
    /**
     * Blank finals layout_sticker and layout_sticker_pro receive 2131362549 and 2131362550,
     * between layout_share (2131362548) and layout_toolbar_unlock (2131362551).
     */
    public static final int layout_sticker;
    public static final int layout_sticker_pro;
    public static final int layout_toolbar_unlock = 2131362551;
    public static final int layout_tran = 2131362552;
    public static final int layout_univer = 2131362553;
    public static final int layout_update = 2131362554;
    /**
     * left (2131362555), leftToRight (2131362556) and left_to_right (2131362557) are three
     * distinct fields. The camel-case form precedes the underscore form because 'T' (84) is below
     * '_' (95).
     */
    public static final int left = 2131362555;
    public static final int leftToRight = 2131362556;
    public static final int left_to_right = 2131362557;
    public static final int line1 = 2131362558;
    public static final int line3 = 2131362559;
    public static final int lineTransformationLayout = 2131362560;
    public static final int lineView = 2131362561;
    public static final int linear = 2131362562;
    public static final int linearLayout = 2131362563;
    public static final int linearLayout2 = 2131362564;
    public static final int linearLayout3 = 2131362565;
    public static final int linearLayout4 = 2131362566;
    public static final int linearLayout5 = 2131362567;
    public static final int linearLayout6 = 2131362568;
    public static final int linearLayout7 = 2131362569;
    public static final int linear_root_item_tab_icon = 2131362570;
    public static final int listMode = 2131362571;
    public static final int list_item = 2131362572;
    public static final int list_item_genre_name = 2131362573;
    public static final int literal = 2131362574;
    public static final int ll = 2131362575;
    public static final int ll_add_photo = 2131362576;
    public static final int ll_rate = 2131362577;
    public static final int ll_tap = 2131362578;
    public static final int lnRating = 2131362579;
    public static final int load_more_load_complete_view = 2131362580;
    public static final int load_more_load_end_view = 2131362581;
    public static final int load_more_load_fail_view = 2131362582;
    public static final int load_more_loading_view = 2131362583;
    public static final int loading = 2131362584;
    public static final int loading_progress = 2131362585;
    public static final int loading_text = 2131362586;
    public static final int locale = 2131362587;
    public static final int lottieAnimationView1 = 2131362588;
    /**
     * Blank final assigned 2131362589, between lottieAnimationView1 (2131362588) and
     * lottie_layer_name (2131362590). lottieAnimationView1 comes first because 'A' (65) is below
     * 'V' (86).
     */
    public static final int lottieView;
    public static final int lottie_layer_name = 2131362590;
    public static final int ltr = 2131362591;
    /**
     * Sorts between ltr and mainContainer because at the second character 'S' (83) is below 'a'
     * (97).
     */
    public static final int mSwipeRefreshLayout = 2131362592;
    public static final int mainContainer = 2131362593;
    public static final int managerCollage = 2131362594;
    public static final int marquee = 2131362595;
    public static final int maskBlack = 2131362596;
    public static final int mask_left = 2131362597;
    public static final int mask_right = 2131362598;
    public static final int masked = 2131362599;
    public static final int match_parent = 2131362600;
    public static final int match_view = 2131362601;
    public static final int material_clock_display = 2131362602;
    public static final int material_clock_face = 2131362603;
    public static final int material_clock_hand = 2131362604;
    public static final int material_clock_period_am_button = 2131362605;
    public static final int material_clock_period_pm_button = 2131362606;
    public static final int material_clock_period_toggle = 2131362607;
    public static final int material_hour_text_input = 2131362608;
    public static final int material_hour_tv = 2131362609;
    public static final int material_label = 2131362610;
    public static final int material_minute_text_input = 2131362611;
    public static final int material_minute_tv = 2131362612;
    public static final int material_textinput_timepicker = 2131362613;
    public static final int material_timepicker_cancel_button = 2131362614;
    public static final int material_timepicker_container = 2131362615;
    public static final int material_timepicker_edit_text = 2131362616;
    public static final int material_timepicker_mode_button = 2131362617;
    public static final int material_timepicker_ok_button = 2131362618;
    public static final int material_timepicker_view = 2131362619;
    public static final int material_value_index = 2131362620;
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
    public static final int media_actions = 2131362637;
    public static final int media_facebook = 2131362638;
    public static final int message = 2131362639;
    public static final int middle = 2131362640;
    public static final int mini = 2131362641;
    public static final int minute = 2131362642;
    public static final int mirror = 2131362643;
    public static final int miter = 2131362644;
    public static final int mono = 2131362645;
    public static final int month_grid = 2131362646;
    public static final int month_navigation_bar = 2131362647;
    public static final int month_navigation_fragment_toggle = 2131362648;
    public static final int month_navigation_next = 2131362649;
    public static final int month_navigation_previous = 2131362650;
    public static final int month_title = 2131362651;
    public static final int motion_base = 2131362652;
    public static final int mtrl_anchor_parent = 2131362653;
    public static final int mtrl_calendar_day_selector_frame = 2131362654;
    public static final int mtrl_calendar_days_of_week = 2131362655;
    public static final int mtrl_calendar_frame = 2131362656;
    public static final int mtrl_calendar_main_pane = 2131362657;
    public static final int mtrl_calendar_months = 2131362658;
    public static final int mtrl_calendar_selection_frame = 2131362659;
    public static final int mtrl_calendar_text_input_frame = 2131362660;
    public static final int mtrl_calendar_year_selector_frame = 2131362661;
    public static final int mtrl_card_checked_layer_id = 2131362662;
    public static final int mtrl_child_content_container = 2131362663;
    public static final int mtrl_internal_children_alpha_tag = 2131362664;
    public static final int mtrl_motion_snapshot_view = 2131362665;
    public static final int mtrl_picker_fullscreen = 2131362666;
    public static final int mtrl_picker_header = 2131362667;
    public static final int mtrl_picker_header_selection_text = 2131362668;
    public static final int mtrl_picker_header_title_and_selection = 2131362669;
    public static final int mtrl_picker_header_toggle = 2131362670;
    public static final int mtrl_picker_text_input_date = 2131362671;
    public static final int mtrl_picker_text_input_range_end = 2131362672;
    public static final int mtrl_picker_text_input_range_start = 2131362673;
    public static final int mtrl_picker_title_text = 2131362674;
    public static final int mtrl_view_tag_bottom_padding = 2131362675;
    public static final int multi = 2131362676;
    public static final int multiply = 2131362677;
    public static final int nativeCaptureResolution = 2131362678;
    public static final int native_ad_media = 2131362679;
    public static final int nav_controller_view_tag = 2131362680;
    public static final int nav_host_fragment_container = 2131362681;
    public static final int navigation_header_container = 2131362682;
    public static final int never = 2131362683;
    public static final int noScroll = 2131362684;
    public static final int none = 2131362685;
    public static final int none_effect = 2131362686;
    public static final int normal = 2131362687;
    public static final int notification_background = 2131362688;
    public static final int notification_main_column = 2131362689;
    public static final int notification_main_column_container = 2131362690;
    public static final int nsLoading = 2131362691;
    public static final int number = 2131362692;
    public static final int off = 2131362693;
    public static final int on = 2131362694;
    public static final int onAttachStateChangeListener = 2131362695;
    public static final int onDateChanged = 2131362696;
    public static final int onTouch = 2131362697;
    public static final int one = 2131362698;
    public static final int one_star = 2131362699;
    public static final int other = 2131362700;
    public static final int out = 2131362701;
    public static final int outline = 2131362702;
    public static final int outside = 2131362703;
    public static final int outward = 2131362704;
    public static final int oval = 2131362705;
    public static final int packed = 2131362706;
    public static final int pager_indicator = 2131362707;
    public static final int parallax = 2131362708;
    public static final int parent = 2131362709;
    public static final int parentPanel = 2131362710;
    public static final int parentRelative = 2131362711;
    public static final int parent_matrix = 2131362712;
    public static final int password_toggle = 2131362713;
    public static final int path = 2131362714;
    public static final int pathRelative = 2131362715;
    public static final int peekHeight = 2131362716;
    public static final int percent = 2131362717;
    public static final int picture = 2131362718;
    public static final int pin = 2131362719;
    public static final int position = 2131362720;
    public static final int postLayout = 2131362721;
    public static final int pro = 2131362722;
    public static final int progressView = 2131362723;
    public static final int progressWheel = 2131362724;
    public static final int progress_circular = 2131362725;
    public static final int progress_dialog = 2131362726;
    public static final int progress_horizontal = 2131362727;
    public static final int query = 2131362728;
    public static final int radial = 2131362729;
    public static final int radio = 2131362730;
    public static final int radioButton = 2131362731;
    public static final int radioButton2 = 2131362732;
    public static final int radioButton3 = 2131362733;
    public static final int radioButton4 = 2131362734;
    public static final int radioButton5 = 2131362735;
    /**
     * Blank final given 2131362736, between radioButton5 (2131362735) and range (2131362737).
     */
    public static final int radioGroup;
    public static final int range = 2131362737;
    public static final int ratingBar = 2131362738;
    public static final int ratingbar_app = 2131362739;
    public static final int ratio = 2131362740;
    /**
     * Six blank finals, rbFeedback1 to rbFeedback6, take 2131362741 to 2131362746, after ratio
     * (2131362740) and before rbOther (2131362747).
     */
    public static final int rbFeedback1;
    public static final int rbFeedback2;
    public static final int rbFeedback3;
    public static final int rbFeedback4;
    public static final int rbFeedback5;
    public static final int rbFeedback6;
    public static final int rbOther = 2131362747;
    public static final int rcvListApp = 2131362748;
    public static final int rcv_adjustment = 2131362749;
    /**
     * Blank finals rcv_choose_image, rcv_effect and rcv_filter take 2131362750 to 2131362752,
     * between rcv_adjustment (2131362749) and rcv_image (2131362753).
     */
    public static final int rcv_choose_image;
    public static final int rcv_effect;
    public static final int rcv_filter;
    public static final int rcv_image = 2131362753;
    public static final int rcv_list_filter = 2131362754;
    public static final int rcv_list_overlay = 2131362755;
    public static final int rcv_main_edit = 2131362756;
    /**
     * Blank final assigned 2131362757, between rcv_main_edit (2131362756) and
     * recovery_debug_layout (2131362758).
     */
    public static final int rcv_sticker;
    public static final int recovery_debug_layout = 2131362758;
    public static final int recovery_main_layout = 2131362759;
    public static final int rectangle = 2131362760;
    public static final int rectangles = 2131362761;
    /**
     * recycleView (2131362762) differs from the blank final recycleview (2131362767) only in the
     * case of one letter. Both compile wherever either is written, so a case slip gives a number
     * five away.
     */
    public static final int recycleView = 2131362762;
    public static final int recycle_effect_new = 2131362763;
    public static final int recycle_frame = 2131362764;
    public static final int recycle_sticker = 2131362765;
    public static final int recyclerPhoto = 2131362766;
    /**
     * Blank final given 2131362767. It sorts after recyclerPhoto (2131362766) because 'r' (114) is
     * below 'v' (118), and before relativeLayout (2131362768).
     */
    public static final int recycleview;
    public static final int relativeLayout = 2131362768;
    public static final int render_view = 2131362769;
    public static final int repeat = 2131362770;
    public static final int restart = 2131362771;
    public static final int returning = 2131362772;
    public static final int reverse = 2131362773;
    public static final int reverseSawtooth = 2131362774;
    public static final int right = 2131362775;
    public static final int rightToLeft = 2131362776;
    public static final int right_icon = 2131362777;
    public static final int right_side = 2131362778;
    public static final int right_to_left = 2131362779;
    public static final int rlAppName = 2131362780;
    public static final int rlContent = 2131362781;
    public static final int rlView = 2131362782;
    public static final int root = 2131362783;
    public static final int rotation = 2131362784;
    public static final int round = 2131362785;
    public static final int round_rect = 2131362786;
    public static final int rounded = 2131362787;
    public static final int row_index_key = 2131362788;
    public static final int rtl = 2131362789;
    public static final int rtv_msg_tip = 2131362790;
    public static final int rvBannerApp = 2131362791;
    public static final int rvBannerMoreApp = 2131362792;
    public static final int rv_background_forder = 2131362793;
    /**
     * Five blank finals, rv_effect_pro, rv_filter_pro, rv_frame_pro, rv_overlay_pro and
     * rv_sticker_pro, take 2131362794 to 2131362798. rv_background_forder (2131362793) precedes
     * them, and save_capture continues the blank-final run at 2131362799.
     */
    public static final int rv_effect_pro;
    public static final int rv_filter_pro;
    public static final int rv_frame_pro;
    public static final int rv_overlay_pro;
    public static final int rv_sticker_pro;
    /**
     * Blank final set to 2131362799; save_non_transition_alpha resumes inline at 2131362800.
     */
    public static final int save_capture;
    public static final int save_non_transition_alpha = 2131362800;
    public static final int save_overlay_view = 2131362801;
    public static final int sawtooth = 2131362802;
    public static final int sc = 2131362803;
    public static final int scale = 2131362804;
    public static final int scale_down = 2131362805;
    public static final int screen = 2131362806;
    public static final int scroll = 2131362807;
    public static final int scrollIndicatorDown = 2131362808;
    public static final int scrollIndicatorUp = 2131362809;
    public static final int scrollView = 2131362810;
    public static final int scrollable = 2131362811;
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
    /**
     * Blank final assigned 2131362822. It follows search_voice_btn because 'e' (101) is above 'a'
     * (97) at the second character. seekBar_filter_camera (2131362823) is inline, while seek_bar
     * and the seekbar_ fields sort after it because 'B' (66) is below '_' and 'b'.
     */
    public static final int seekBar_effect;
    public static final int seekBar_filter_camera = 2131362823;
    public static final int seek_bar = 2131362824;
    public static final int seek_bar_adjust = 2131362825;
    public static final int seekbar_filter = 2131362826;
    public static final int seekbar_opacity_effect = 2131362827;
    public static final int seekbar_opacity_eraser = 2131362828;
    public static final int seekbar_opacity_frame = 2131362829;
    public static final int seekbar_opacity_overlay = 2131362830;
    public static final int seekbar_size_eraser = 2131362831;
    public static final int select_dialog_listview = 2131362832;
    public static final int select_effect = 2131362833;
    /**
     * Blank final given 2131362834, between select_effect (2131362833) and selected (2131362835).
     * select_ sorts before selected because '_' (95) is below 'e' (101).
     */
    public static final int select_filter;
    public static final int selected = 2131362835;
    public static final int selected_overlay = 2131362836;
    public static final int selection_type = 2131362837;
    /**
     * Blank final assigned 2131362838, after selection_type (2131362837) and before shimmer_text
     * (2131362839).
     */
    public static final int share_capture;
    public static final int shimmer_text = 2131362839;
    public static final int shortcut = 2131362840;
    public static final int showCustom = 2131362841;
    public static final int showHome = 2131362842;
    public static final int showTitle = 2131362843;
    public static final int showWhenTouch = 2131362844;
    public static final int sin = 2131362845;
    public static final int single = 2131362846;
    public static final int skipCollapsed = 2131362847;
    public static final int slide = 2131362848;
    public static final int slide_new = 2131362849;
    public static final int smallLabel = 2131362850;
    public static final int smart = 2131362851;
    public static final int snackbar_action = 2131362852;
    public static final int snackbar_text = 2131362853;
    public static final int snap = 2131362854;
    public static final int snapMargins = 2131362855;
    public static final int software = 2131362856;
    public static final int spacer = 2131362857;
    public static final int special_effects_controller_view_tag = 2131362858;
    public static final int spherical_gl_surface_view = 2131362859;
    /**
     * Blank final set to 2131362860, between spherical_gl_surface_view (2131362859) and
     * splash_large (2131362861).
     */
    public static final int spinner;
    public static final int splash_large = 2131362861;
    public static final int spline = 2131362862;
    public static final int split_action_bar = 2131362863;
    public static final int spread = 2131362864;
    public static final int spread_inside = 2131362865;
    public static final int square = 2131362866;
    public static final int src_atop = 2131362867;
    public static final int src_in = 2131362868;
    public static final int src_over = 2131362869;
    public static final int standard = 2131362870;
    public static final int start = 2131362871;
    public static final int startHorizontal = 2131362872;
    public static final int startToEnd = 2131362873;
    public static final int startVertical = 2131362874;
    public static final int staticLayout = 2131362875;
    public static final int staticPostLayout = 2131362876;
    public static final int status_bar_latest_event_content = 2131362877;
    public static final int stereo = 2131362878;
    /**
     * Blank final given 2131362879, between stereo (2131362878) and stop (2131362880).
     */
    public static final int sticker_view;
    public static final int stop = 2131362880;
    public static final int stretch = 2131362881;
    public static final int submenuarrow = 2131362882;
    public static final int submit_area = 2131362883;
    public static final int success_frame = 2131362884;
    public static final int success_tick = 2131362885;
    public static final int surface = 2131362886;
    public static final int surfaceView = 2131362887;
    public static final int surface_view = 2131362888;
    public static final int surface_view_root = 2131362889;
    public static final int swap = 2131362890;
    public static final int swipe_sticker = 2131362891;
    /**
     * Blank final assigned 2131362892, after swipe_sticker (2131362891) and before tabMode
     * (2131362893).
     */
    public static final int switch_auto_save;
    public static final int tabMode = 2131362893;
    /**
     * Blank final given 2131362894. It follows tabMode (2131362893) because 'M' (77) is below '_'
     * (95), and precedes tab_layout_overlay (2131362895) by the prefix rule.
     */
    public static final int tab_layout;
    public static final int tab_layout_overlay = 2131362895;
    public static final int tab_layout_tran = 2131362896;
    public static final int tab_type_sticker = 2131362897;
    public static final int tablayout_blend_overlay = 2131362898;
    public static final int tablayout_effect = 2131362899;
    public static final int tag_accessibility_actions = 2131362900;
    public static final int tag_accessibility_clickable_spans = 2131362901;
    public static final int tag_accessibility_heading = 2131362902;
    public static final int tag_accessibility_pane_title = 2131362903;
    public static final int tag_dust = 2131362904;
    public static final int tag_frame = 2131362905;
    public static final int tag_layout_univer = 2131362906;
    public static final int tag_light = 2131362907;
    public static final int tag_on_apply_window_listener = 2131362908;
    public static final int tag_on_receive_content_listener = 2131362909;
    public static final int tag_on_receive_content_mime_types = 2131362910;
    public static final int tag_screen_reader_focusable = 2131362911;
    public static final int tag_state_description = 2131362912;
    public static final int tag_transition_group = 2131362913;
    public static final int tag_unhandled_key_event_manager = 2131362914;
    public static final int tag_unhandled_key_listeners = 2131362915;
    public static final int tag_window_insets_animation_callback = 2131362916;
    public static final int takePicture = 2131362917;
    public static final int tbListApp = 2131362918;
    public static final int test_checkbox_android_button_tint = 2131362919;
    public static final int test_checkbox_app_button_tint = 2131362920;
    public static final int test_radiobutton_android_button_tint = 2131362921;
    public static final int test_radiobutton_app_button_tint = 2131362922;
    public static final int text = 2131362923;
    public static final int text2 = 2131362924;
    public static final int textEnd = 2131362925;
    public static final int textSpacerNoButtons = 2131362926;
    public static final int textSpacerNoTitle = 2131362927;
    public static final int textStart = 2131362928;
    public static final int textTop = 2131362929;
    public static final int textView = 2131362930;
    public static final int textView11 = 2131362931;
    public static final int textView12 = 2131362932;
    public static final int textView13 = 2131362933;
    public static final int textView14 = 2131362934;
    public static final int textView15 = 2131362935;
    public static final int textView16 = 2131362936;
    public static final int textView17 = 2131362937;
    public static final int textView18 = 2131362938;
    public static final int textView19 = 2131362939;
    public static final int textView2 = 2131362940;
    public static final int textView20 = 2131362941;
    public static final int textView21 = 2131362942;
    public static final int textView22 = 2131362943;
    public static final int textView23 = 2131362944;
    public static final int textView232 = 2131362945;
    public static final int textView24 = 2131362946;
    public static final int textView25 = 2131362947;
    public static final int textView26 = 2131362948;
    public static final int textView27 = 2131362949;
    public static final int textView28 = 2131362950;
    public static final int textView29 = 2131362951;
    public static final int textView3 = 2131362952;
    public static final int textView30 = 2131362953;
    public static final int textView33 = 2131362954;
    public static final int textView4 = 2131362955;
    public static final int textView5 = 2131362956;
    public static final int textWatcher = 2131362957;
    public static final int text_input_end_icon = 2131362958;
    public static final int text_input_error_icon = 2131362959;
    public static final int text_input_start_icon = 2131362960;
    public static final int textinput_counter = 2131362961;
    public static final int textinput_error = 2131362962;
    public static final int textinput_helper_text = 2131362963;
    public static final int textinput_placeholder = 2131362964;
    public static final int textinput_prefix_text = 2131362965;
    public static final int textinput_suffix_text = 2131362966;
    public static final int texture = 2131362967;
    public static final int texture_view = 2131362968;
    public static final int thinWorm = 2131362969;
    public static final int three_star = 2131362970;
    public static final int through = 2131362971;
    public static final int time = 2131362972;
    /**
     * Blank final set to 2131362973, between time (2131362972) and title (2131362974).
     */
    public static final int timer_camera;
    public static final int title = 2131362974;
    public static final int titleDividerNoCustom = 2131362975;
    public static final int title_template = 2131362976;
    public static final int title_text = 2131362977;
    public static final int toast_icon = 2131362978;
    public static final int toast_root = 2131362979;
    public static final int toast_text = 2131362980;
    public static final int toggle = 2131362981;
    public static final int toggleCamera = 2131362982;
    public static final int toolbar = 2131362983;
    public static final int toolbar_back = 2131362984;
    public static final int toolbar_tab = 2131362985;
    public static final int top = 2131362986;
    public static final int topPanel = 2131362987;
    public static final int top_to_bottom = 2131362988;
    public static final int torch = 2131362989;
    public static final int touch = 2131362990;
    public static final int touch_outside = 2131362991;
    public static final int transformationLayout = 2131362992;
    public static final int transitionToEnd = 2131362993;
    public static final int transitionToStart = 2131362994;
    public static final int transition_current_scene = 2131362995;
    public static final int transition_layout_save = 2131362996;
    public static final int transition_position = 2131362997;
    public static final int transition_scene_layoutid_cache = 2131362998;
    public static final int transition_transform = 2131362999;
    public static final int triangle = 2131363000;
    public static final int tvActive = 2131363001;
    public static final int tvAd = 2131363002;
    public static final int tvAppDescribe = 2131363003;
    public static final int tvAppName = 2131363004;
    public static final int tvAppName2 = 2131363005;
    public static final int tvBannerMoreApp = 2131363006;
    public static final int tvCenter = 2131363007;
    public static final int tvCenterHelp = 2131363008;
    public static final int tvContents = 2131363009;
    public static final int tvCta = 2131363010;
    public static final int tvDescription = 2131363011;
    public static final int tvDescription2 = 2131363012;
    public static final int tvDescriptionApp = 2131363013;
    public static final int tvDescriptionMoreApp = 2131363014;
    public static final int tvDownload = 2131363015;
    public static final int tvInstall = 2131363016;
    public static final int tvInstall2 = 2131363017;
    public static final int tvInstallLoading = 2131363018;
    public static final int tvLoading = 2131363019;
    public static final int tvLoading2 = 2131363020;
    public static final int tvLoadingBanner = 2131363021;
    public static final int tvMoreApp = 2131363022;
    public static final int tvMoreAppName = 2131363023;
    public static final int tvNoInternet = 2131363024;
    public static final int tvPremium = 2131363025;
    /**
     * Eight blank finals, tvPriceForever to tvPriceYearDialogIap, take 2131363026 to 2131363033.
     * tvPriceMonthDialogIap (2131363029) precedes tvPriceMonthSale (2131363030) because 'D' (68)
     * is below 'S' (83).
     */
    public static final int tvPriceForever;
    public static final int tvPriceForeverDialogIap;
    public static final int tvPriceMonth;
    public static final int tvPriceMonthDialogIap;
    public static final int tvPriceMonthSale;
    public static final int tvPriceMonthSaleDialogIap;
    public static final int tvPriceYear;
    public static final int tvPriceYearDialogIap;
    public static final int tvRate = 2131363034;
    public static final int tvReadMore = 2131363035;
    /**
     * Blank final assigned 2131363036, between tvReadMore (2131363035) and tvStar (2131363037).
     */
    public static final int tvRestore;
    public static final int tvStar = 2131363037;
    public static final int tvTagPolicy = 2131363038;
    public static final int tvTitleListApp = 2131363039;
    public static final int tvUnlock = 2131363040;
    public static final int tv_background_forder = 2131363041;
    public static final int tv_body = 2131363042;
    public static final int tv_call_to_action = 2131363043;
    public static final int tv_cancel_pick = 2131363044;
    public static final int tv_cause = 2131363045;
    public static final int tv_class_name = 2131363046;
    public static final int tv_content = 2131363047;
    /**
     * Blank final given 2131363048, after tv_content (2131363047) and before tv_crash_tips
     * (2131363049), since 'o' (111) is below 'r' (114).
     */
    public static final int tv_countdown_timer;
    public static final int tv_crash_tips = 2131363049;
    public static final int tv_detail_path = 2131363050;
    public static final int tv_etc = 2131363051;
    public static final int tv_finish = 2131363052;
    public static final int tv_item_background_forder = 2131363053;
    public static final int tv_line_number = 2131363054;
    public static final int tv_method_name = 2131363055;
    public static final int tv_name = 2131363056;
    public static final int tv_name_bar = 2131363057;
    public static final int tv_name_effect = 2131363058;
    public static final int tv_percent = 2131363059;
    public static final int tv_percent_effect = 2131363060;
    public static final int tv_progress = 2131363061;
    public static final int tv_prompt = 2131363062;
    public static final int tv_rate_now_home = 2131363063;
    public static final int tv_review = 2131363064;
    /**
     * Blank final set to 2131363065, between tv_review (2131363064) and tv_span (2131363066).
     */
    public static final int tv_show_reward;
    public static final int tv_span = 2131363066;
    public static final int tv_sponsor = 2131363067;
    public static final int tv_stack_trace = 2131363068;
    public static final int tv_tab_title = 2131363069;
    public static final int tv_type = 2131363070;
    /**
     * Blank final assigned 2131363071, between tv_type (2131363070) and tv_val_opacity
     * (2131363072).
     */
    public static final int tv_update_premium;
    public static final int tv_val_opacity = 2131363072;
    public static final int two_star = 2131363073;
    public static final int txt = 2131363074;
    public static final int txt1 = 2131363075;
    public static final int txtForever = 2131363076;
    /**
     * txtPolicy and txtPolicyDialogIap are blank finals given 2131363077 and 2131363078.
     * txt_policy (2131363101) is an inline field with a different number, 24 above txtPolicy.
     */
    public static final int txtPolicy;
    public static final int txtPolicyDialogIap;
    public static final int txtYear = 2131363079;
    public static final int txt_1 = 2131363080;
    public static final int txt_2 = 2131363081;
    public static final int txt_buy_now = 2131363082;
    public static final int txt_cancel_new = 2131363083;
    public static final int txt_content = 2131363084;
    /**
     * Blank final assigned 2131363085, between txt_content (2131363084) and txt_fb (2131363086).
     */
    public static final int txt_explore;
    public static final int txt_fb = 2131363086;
    /**
     * Blank final given 2131363087. It is sandwiched between two inline fields, txt_fb
     * (2131363086) and txt_insta (2131363088).
     */
    public static final int txt_hagtag;
    public static final int txt_insta = 2131363088;
    public static final int txt_later = 2131363089;
    public static final int txt_love = 2131363090;
    /**
     * Blank final set to 2131363091. It follows txt_love (2131363090) and precedes txt_name_cross
     * (2131363092) by the prefix rule.
     */
    public static final int txt_name;
    public static final int txt_name_cross = 2131363092;
    public static final int txt_name_tab = 2131363093;
    public static final int txt_never = 2131363094;
    public static final int txt_new_price = 2131363095;
    public static final int txt_normal = 2131363096;
    public static final int txt_not_now = 2131363097;
    public static final int txt_ok_new = 2131363098;
    public static final int txt_old_price = 2131363099;
    public static final int txt_open_now = 2131363100;
    public static final int txt_policy = 2131363101;
    public static final int txt_text = 2131363102;
    public static final int txt_text_2 = 2131363103;
    public static final int txt_title = 2131363104;
    /**
     * Blank final assigned 2131363105, between txt_title (2131363104) and txt_valentine
     * (2131363106).
     */
    public static final int txt_try_now;
    public static final int txt_valentine = 2131363106;
    public static final int txt_valentine2 = 2131363107;
    public static final int txt_value_opacity = 2131363108;
    public static final int txt_value_size = 2131363109;
    public static final int txt_version = 2131363110;
    public static final int unchecked = 2131363111;
    public static final int uniform = 2131363112;
    public static final int unlabeled = 2131363113;
    public static final int untilRelease = 2131363114;
    public static final int up = 2131363115;
    public static final int upper = 2131363116;
    public static final int useLogo = 2131363117;
    public static final int vertical = 2131363118;
    public static final int video = 2131363119;
    public static final int videoBitRate = 2131363120;
    public static final int videoCodec = 2131363121;
    public static final int videoFrameRate = 2131363122;
    public static final int videoView = 2131363123;
    public static final int videoViewPreview = 2131363124;
    public static final int videoViewPreviewFull = 2131363125;
    public static final int video_decoder_gl_surface_view = 2131363126;
    public static final int view = 2131363127;
    public static final int view1 = 2131363128;
    public static final int viewBackgroundCollage = 2131363129;
    public static final int viewPage = 2131363130;
    public static final int viewPager = 2131363131;
    public static final int view_ad = 2131363132;
    public static final int view_ad_choice = 2131363133;
    public static final int view_adjustment = 2131363134;
    public static final int view_background = 2131363135;
    public static final int view_blend = 2131363136;
    public static final int view_bottom = 2131363137;
    public static final int view_cate_frame = 2131363138;
    public static final int view_container = 2131363139;
    public static final int view_edit_eraser = 2131363140;
    public static final int view_edit_main = 2131363141;
    public static final int view_edit_overlay = 2131363142;
    public static final int view_effect_new = 2131363143;
    public static final int view_eraser_sticker = 2131363144;
    public static final int view_eye_1 = 2131363145;
    public static final int view_eye_2 = 2131363146;
    public static final int view_image = 2131363147;
    /**
     * Blank final given 2131363148, after view_image (2131363147) and before view_list_effect
     * (2131363149).
     */
    public static final int view_layout_detail;
    public static final int view_list_effect = 2131363149;
    public static final int view_list_overlay = 2131363150;
    public static final int view_list_sticker = 2131363151;
    public static final int view_native_root = 2131363152;
    public static final int view_offset_helper = 2131363153;
    public static final int view_opacity_effect_new = 2131363154;
    public static final int view_opacity_filter = 2131363155;
    public static final int view_opacity_frame = 2131363156;
    public static final int view_opacity_overlay = 2131363157;
    public static final int view_opacity_sticker = 2131363158;
    public static final int view_overlay_new = 2131363159;
    /**
     * Blank final set to 2131363160. It is distinct from viewPager (2131363131) and
     * viewpager_sticker (2131363171), which differ only in underscores and case.
     */
    public static final int view_pager_sticker;
    public static final int view_preview = 2131363161;
    public static final int view_save = 2131363162;
    public static final int view_selected = 2131363163;
    public static final int view_share = 2131363164;
    public static final int view_tree_lifecycle_owner = 2131363165;
    public static final int view_tree_saved_state_registry_owner = 2131363166;
    public static final int view_tree_view_model_store_owner = 2131363167;
    public static final int view_unlock_premium = 2131363168;
    public static final int view_watch_video = 2131363169;
    public static final int view_water = 2131363170;
    public static final int viewpager_sticker = 2131363171;
    public static final int visible = 2131363172;
    public static final int visible_removing_fragment_view_tag = 2131363173;
    public static final int vp_slider_layout = 2131363174;
    public static final int warning_frame = 2131363175;
    public static final int wave = 2131363176;
    public static final int when_playing = 2131363177;
    public static final int width = 2131363178;
    public static final int withText = 2131363179;
    public static final int withinBounds = 2131363180;
    public static final int worm = 2131363181;
    public static final int wrap = 2131363182;
    public static final int wrap_content = 2131363183;
    public static final int x = 2131363184;
    public static final int y = 2131363185;
    public static final int z = 2131363186;
    public static final int zero_corner_chip = 2131363187;
    /**
     * Last and highest number, 2131363188. That leaves 16120459 before Integer.MAX_VALUE
     * (2147483647), so continuing the count upward stays within int range for any plausible
     * growth.
     */
    public static final int zoom = 2131363188;

    static {
        // Runs once during class initialization and assigns every blank final declared above, in
        // declaration order. Java requires each blank static final to be definitely assigned
        // exactly once by the end of the static initializers, so dropping or duplicating a line
        // here fails to compile. Until the block finishes these fields hold 0. Code in other
        // classes triggers initialization on first access, so it sees the assigned numbers.
        back_capture = 2131361936;
        back_from_effect = 2131361937;
        btnBuy = 2131361964;
        btnCloseDialogIap = 2131361966;
        btnSubmitIap1 = 2131361975;
        btnSubmitIap2 = 2131361976;
        btn_back = 2131361982;
        btn_rewarded_close = 2131362015;
        btn_update = 2131362019;
        camera_view = 2131362033;
        capture_2 = 2131362042;
        capture_photo = 2131362043;
        // The six cb values run contiguously from 2131362048 to 2131362053, alternating a plain
        // name with its DialogIap twin, matching their declaration order.
        cbForever = 2131362048;
        cbForeverDialogIap = 2131362049;
        cbMonth = 2131362050;
        cbMonthDialogIap = 2131362051;
        cbYear = 2131362052;
        cbYearDialogIap = 2131362053;
        constraintLayout2 = 2131362090;
        container = 2131362094;
        edFeedback = 2131362161;
        edit_capture = 2131362164;
        flash_camera = 2131362242;
        gridlines_camera = 2131362272;
        // The four ic_ blank finals here take consecutive numbers 2131362298 to 2131362301.
        // Assigning them out of sequence would still compile, so the numbering is kept only by
        // these literals.
        ic_cancel = 2131362298;
        ic_detail_camera = 2131362299;
        ic_effect = 2131362300;
        ic_filter = 2131362301;
        ic_sticker = 2131362307;
        ic_switch_camera = 2131362308;
        imCancel = 2131362315;
        imageCloseFilter = 2131362318;
        image_effect_camera = 2131362329;
        image_frame = 2131362330;
        image_preview = 2131362332;
        img_avatar = 2131362346;
        img_back = 2131362347;
        img_banner = 2131362351;
        img_banner_large = 2131362356;
        img_explore = 2131362380;
        img_save_photo = 2131362409;
        indicator_loading = 2131362429;
        item_image = 2131362439;
        // ivCancel2 is one above ivCancel (2131362450), the same offset as its position in the
        // list.
        ivCancel2 = 2131362451;
        layout_after_capture = 2131362512;
        layout_auto_save = 2131362513;
        layout_effect_camera = 2131362522;
        layout_effect_pro = 2131362523;
        layout_filter_camera = 2131362529;
        layout_filter_pro = 2131362530;
        layout_frame_pro = 2131362532;
        layout_overlay_pro = 2131362538;
        layout_sticker = 2131362549;
        layout_sticker_pro = 2131362550;
        lottieView = 2131362589;
        radioGroup = 2131362736;
        // Within this run rbFeedbackN equals 2131362740 + N for N from 1 to 6; for N = 4 that
        // gives 2131362744.
        rbFeedback1 = 2131362741;
        rbFeedback2 = 2131362742;
        rbFeedback3 = 2131362743;
        rbFeedback4 = 2131362744;
        rbFeedback5 = 2131362745;
        rbFeedback6 = 2131362746;
        rcv_choose_image = 2131362750;
        rcv_effect = 2131362751;
        rcv_filter = 2131362752;
        rcv_sticker = 2131362757;
        recycleview = 2131362767;
        // The five rv_*_pro numbers, 2131362794 to 2131362798, follow the alphabetical order of
        // effect, filter, frame, overlay and sticker. save_capture on the next line continues at
        // 2131362799.
        rv_effect_pro = 2131362794;
        rv_filter_pro = 2131362795;
        rv_frame_pro = 2131362796;
        rv_overlay_pro = 2131362797;
        rv_sticker_pro = 2131362798;
        save_capture = 2131362799;
        seekBar_effect = 2131362822;
        select_filter = 2131362834;
        share_capture = 2131362838;
        spinner = 2131362860;
        sticker_view = 2131362879;
        switch_auto_save = 2131362892;
        tab_layout = 2131362894;
        timer_camera = 2131362973;
        // The eight tvPrice values go in the same order as their declarations: each plain name is
        // directly followed by its DialogIap twin, one higher.
        tvPriceForever = 2131363026;
        tvPriceForeverDialogIap = 2131363027;
        tvPriceMonth = 2131363028;
        tvPriceMonthDialogIap = 2131363029;
        tvPriceMonthSale = 2131363030;
        tvPriceMonthSaleDialogIap = 2131363031;
        tvPriceYear = 2131363032;
        tvPriceYearDialogIap = 2131363033;
        tvRestore = 2131363036;
        tv_countdown_timer = 2131363048;
        tv_show_reward = 2131363065;
        tv_update_premium = 2131363071;
        txtPolicy = 2131363077;
        txtPolicyDialogIap = 2131363078;
        txt_explore = 2131363085;
        txt_hagtag = 2131363087;
        txt_name = 2131363091;
        txt_try_now = 2131363105;
        view_layout_detail = 2131363148;
        // Last assignment and highest blank-final number, 2131363160, which lies below zoom
        // (2131363188), so every number in this block falls inside the declared range.
        view_pager_sticker = 2131363160;
    }
}
