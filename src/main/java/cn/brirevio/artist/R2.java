/*
 * Holds Android resource identifiers as int constants, sorted into nested classes by resource
 * kind: view ids, integers, strings, drawables, dimensions, colors, theme attributes and booleans.
 * There are no methods and no mutable state; every field is a static final int set from a literal,
 * so the Java compiler copies the value into each caller, and a changed value takes effect only
 * once those callers are recompiled. Each nested class keeps all of its values under one high half
 * of its own, such as 0x7f0c for ids and 0x7f15 for strings. So no two classes share a value, and
 * within a class each next field is exactly one above the one before. Some fields are written in
 * hex and some in decimal, but both forms continue the same run; for example, 2131492865 is
 * 0x7f0c0001.
 */
package cn.brirevio.artist;
import android.support.annotation.IdRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;

/**
 * Outer holder with no fields or methods of its own; callers always qualify through a nested
 * class, as in R2.id.title or R2.string.cancel. Being final, it cannot be subclassed. IdRes,
 * DrawableRes, DimenRes, ColorRes, AttrRes and BoolRes are imported above, so those classes can
 * use the short annotation names. IntegerRes and StringRes are not imported, which is why those
 * two classes spell out the full package.
 */
public final class R2 {
    /**
     * View-id constants, 637 in all, running without a gap from 0x7f0c0001 to 0x7f0c027d (0x27d is
     * 637). Because each is a compile-time constant, any set of them can serve as case labels in
     * one switch or as annotation arguments, and Java accepts the switch since no two values
     * repeat. Every value is positive and nonzero: the 0x7f top byte leaves the sign bit clear,
     * and the low half starts at 1.
     */
    public static final class id {
        /**
         * The first three entries use the fully qualified annotation and decimal literals, unlike
         * the short-form hex entries after them, yet they belong to the same run. ChasingDots is
         * 2131492865, which is 2131492864 (0x7f0c0000) plus 1. Circle and CubeGrid follow at
         * 0x7f0c0002 and 0x7f0c0003, so DoubleBounce below takes 0x7f0c0004 with no gap.
         */
        @android.support.annotation.IdRes
        public static final int ChasingDots = 2131492865;
        @android.support.annotation.IdRes
        public static final int Circle = 2131492866;
        @android.support.annotation.IdRes
        public static final int CubeGrid = 2131492867;
    @IdRes
    public static final int DoubleBounce = 0x7f0c0004;

    @IdRes
    public static final int FadingCircle = 0x7f0c0005;

    @IdRes
    public static final int FoldingCube = 0x7f0c0006;

    @IdRes
    public static final int MultiplePulse = 0x7f0c0007;

    @IdRes
    public static final int MultiplePulseRing = 0x7f0c0008;

    @IdRes
    public static final int Pulse = 0x7f0c0009;

    @IdRes
    public static final int PulseRing = 0x7f0c000a;

    @IdRes
    public static final int RotatingCircle = 0x7f0c000b;

    @IdRes
    public static final int RotatingPlane = 0x7f0c000c;

    @IdRes
    public static final int ThreeBounce = 0x7f0c000d;

    @IdRes
    public static final int WanderingCubes = 0x7f0c000e;

    /**
     * Wave, at 0x7f0c000f, is the last capitalised id; action0 follows at 0x7f0c0010, because 'W'
     * (0x57) sorts below 'a' (0x61). Adding a capitalised name would therefore move every
     * lowercase id after it up by one.
     */
    @IdRes
    public static final int Wave = 0x7f0c000f;

    /**
     * Start of the lowercase ids. Within a shared prefix the shorter name comes first: action0
     * sits at 0x10, then action_bar at 0x11 and action_bar_activity_content at 0x12. Where two
     * names differ only after the shorter one ends, the shorter always takes the lower value.
     */
    @IdRes
    public static final int action0 = 0x7f0c0010;

    @IdRes
    public static final int action_bar = 0x7f0c0011;

    @IdRes
    public static final int action_bar_activity_content = 0x7f0c0012;

    @IdRes
    public static final int action_bar_container = 0x7f0c0013;

    @IdRes
    public static final int action_bar_root = 0x7f0c0014;

    @IdRes
    public static final int action_bar_spinner = 0x7f0c0015;

    @IdRes
    public static final int action_bar_subtitle = 0x7f0c0016;

    @IdRes
    public static final int action_bar_title = 0x7f0c0017;

    @IdRes
    public static final int action_container = 0x7f0c0018;

    @IdRes
    public static final int action_context_bar = 0x7f0c0019;

    @IdRes
    public static final int action_divider = 0x7f0c001a;

    @IdRes
    public static final int action_image = 0x7f0c001b;

    @IdRes
    public static final int action_menu_divider = 0x7f0c001c;

    @IdRes
    public static final int action_menu_presenter = 0x7f0c001d;

    @IdRes
    public static final int action_mode_bar = 0x7f0c001e;

    @IdRes
    public static final int action_mode_bar_stub = 0x7f0c001f;

    @IdRes
    public static final int action_mode_close_button = 0x7f0c0020;

    @IdRes
    public static final int action_text = 0x7f0c0021;

    /**
     * actions (0x7f0c0022) sorts after action_text (0x7f0c0021) because '_' (0x5f) is below 's'
     * (0x73). Under a plain alphabetical sort that ignores underscores, these two would swap.
     */
    @IdRes
    public static final int actions = 0x7f0c0022;

    @IdRes
    public static final int activity_chooser_view_content = 0x7f0c0023;

    @IdRes
    public static final int add = 0x7f0c0024;

    @IdRes
    public static final int alertTitle = 0x7f0c0025;

    @IdRes
    public static final int all = 0x7f0c0026;

    @IdRes
    public static final int always = 0x7f0c0027;

    @IdRes
    public static final int async = 0x7f0c0028;

    @IdRes
    public static final int auto = 0x7f0c0029;

    @IdRes
    public static final int avi = 0x7f0c002a;

    /**
     * Four banner-prefixed ids, bannerContainer through bannerViewPager, sit together at 0x2b to
     * 0x2e. The capital letter after the shared prefix sorts below the lowercase letters of
     * unrelated names, so the group stays together.
     */
    @IdRes
    public static final int bannerContainer = 0x7f0c002b;

    @IdRes
    public static final int bannerDefaultImage = 0x7f0c002c;

    @IdRes
    public static final int bannerTitle = 0x7f0c002d;

    @IdRes
    public static final int bannerViewPager = 0x7f0c002e;

    @IdRes
    public static final int beginning = 0x7f0c002f;

    @IdRes
    public static final int blocking = 0x7f0c0030;

    @IdRes
    public static final int bottom = 0x7f0c0031;

    @IdRes
    public static final int bottom_layout = 0x7f0c0032;

    @IdRes
    public static final int bottom_line = 0x7f0c0033;

    @IdRes
    public static final int bottom_parent = 0x7f0c0034;

    @IdRes
    public static final int brand_name = 0x7f0c0035;

    /**
     * btnCancel (0x7f0c0036) and btn_cancel (0x7f0c0038), further down, are separate fields with
     * separate values, with btnSubmit at 0x37 between them. Swapping one for the other gives a
     * different view id. The capital 'C' (0x43) sorts below '_' (0x5f), which puts both btnCancel
     * and btnSubmit ahead of btn_cancel.
     */
    @IdRes
    public static final int btnCancel = 0x7f0c0036;

    @IdRes
    public static final int btnSubmit = 0x7f0c0037;

    /**
     * btn_cancel also exists as R2.drawable.btn_cancel, which is 0x7f090066. Only the enclosing
     * class tells the two apart, and the 0x7f0c versus 0x7f09 prefix keeps their values distinct.
     */
    @IdRes
    public static final int btn_cancel = 0x7f0c0038;

    @IdRes
    public static final int btn_true = 0x7f0c0039;

    @IdRes
    public static final int buttonPanel = 0x7f0c003a;

    @IdRes
    public static final int c_titlebar = 0x7f0c003b;

    @IdRes
    public static final int cancel_action = 0x7f0c003c;

    @IdRes
    public static final int cb_high_low = 0x7f0c003d;

    /**
     * center (0x3e), center_crop (0x3f) and center_inside (0x40) are consecutive because each
     * longer name extends the shorter one with '_'. Plain ids such as chart_view follow after
     * them.
     */
    @IdRes
    public static final int center = 0x7f0c003e;

    @IdRes
    public static final int center_crop = 0x7f0c003f;

    @IdRes
    public static final int center_inside = 0x7f0c0040;

    @IdRes
    public static final int chart_view = 0x7f0c0041;

    @IdRes
    public static final int checkAll = 0x7f0c0042;

    @IdRes
    public static final int checkbox = 0x7f0c0043;

    @IdRes
    public static final int checkstock = 0x7f0c0044;

    @IdRes
    public static final int chronometer = 0x7f0c0045;

    @IdRes
    public static final int circleIndicator = 0x7f0c0046;

    /**
     * clickRemove (0x7f0c0047) and click_remove (0x7f0c0048) are two ids with adjacent values. 'R'
     * (0x52) sorts below '_' (0x5f), so the camel-case form comes first, and code that looks up
     * one cannot reach the view tagged with the other.
     */
    @IdRes
    public static final int clickRemove = 0x7f0c0047;

    @IdRes
    public static final int click_remove = 0x7f0c0048;

    @IdRes
    public static final int collapseActionView = 0x7f0c0049;

    @IdRes
    public static final int com_facebook_fragment_container = 0x7f0c004a;

    @IdRes
    public static final int com_facebook_login_activity_progress_bar = 0x7f0c004b;

    /**
     * container, content, contentPanel and content_container run from 0x4c to 0x4f. contentPanel
     * sits before content_container because 'P' (0x50) sorts below '_' (0x5f), the same rule that
     * orders btnCancel and btn_cancel.
     */
    @IdRes
    public static final int container = 0x7f0c004c;

    @IdRes
    public static final int content = 0x7f0c004d;

    @IdRes
    public static final int contentPanel = 0x7f0c004e;

    @IdRes
    public static final int content_container = 0x7f0c004f;

    @IdRes
    public static final int coordinator = 0x7f0c0050;

    @IdRes
    public static final int copy_link = 0x7f0c0051;

    @IdRes
    public static final int country = 0x7f0c0052;

    @IdRes
    public static final int crossInfoView = 0x7f0c0053;

    @IdRes
    public static final int cross_line = 0x7f0c0054;

    @IdRes
    public static final int custom = 0x7f0c0055;

    @IdRes
    public static final int customPanel = 0x7f0c0056;

    @IdRes
    public static final int data_influence = 0x7f0c0057;

    @IdRes
    public static final int data_paraphrase = 0x7f0c0058;

    @IdRes
    public static final int day = 0x7f0c0059;

    @IdRes
    public static final int decor_content_parent = 0x7f0c005a;

    @IdRes
    public static final int default_activity_button = 0x7f0c005b;

    @IdRes
    public static final int delete_number = 0x7f0c005c;

    /**
     * desc1 and desc2 are consecutive at 0x5d and 0x5e. The digit suffix sorts in numeric order
     * here only because both numbers have one digit; elsewhere in the class, multi-digit suffixes
     * do not follow numeric order.
     */
    @IdRes
    public static final int desc1 = 0x7f0c005d;

    @IdRes
    public static final int desc2 = 0x7f0c005e;

    @IdRes
    public static final int design_bottom_sheet = 0x7f0c005f;

    @IdRes
    public static final int design_menu_item_action_area = 0x7f0c0060;

    @IdRes
    public static final int design_menu_item_action_area_stub = 0x7f0c0061;

    @IdRes
    public static final int design_menu_item_text = 0x7f0c0062;

    @IdRes
    public static final int design_navigation_view = 0x7f0c0063;

    @IdRes
    public static final int disableHome = 0x7f0c0064;

    @IdRes
    public static final int down_treemap = 0x7f0c0065;

    @IdRes
    public static final int drag_handle = 0x7f0c0066;

    @IdRes
    public static final int drag_list_view = 0x7f0c0067;

    @IdRes
    public static final int draw_tools = 0x7f0c0068;

    @IdRes
    public static final int edit_query = 0x7f0c0069;

    @IdRes
    public static final int el_hq = 0x7f0c006a;

    /**
     * el_hq_item (0x6b) follows el_hq (0x6a) directly, because a name that is a strict prefix of
     * another always sorts first. Adding any el_hq name that sorts between them would push
     * el_hq_item and every later id up by one.
     */
    @IdRes
    public static final int el_hq_item = 0x7f0c006b;

    @IdRes
    public static final int end = 0x7f0c006c;

    @IdRes
    public static final int end_padder = 0x7f0c006d;

    /**
     * The twenty-two et_ ids run from et_atr_value at 0x6e to et_slow_rsi_value at 0x83 with no
     * gap. Their order follows the characters after "et_", not any grouping, so the fast and slow
     * entries are scattered among the rest.
     */
    @IdRes
    public static final int et_atr_value = 0x7f0c006e;

    @IdRes
    public static final int et_boll_line_value = 0x7f0c006f;

    @IdRes
    public static final int et_boll_wide_value = 0x7f0c0070;

    @IdRes
    public static final int et_buy_sell_value = 0x7f0c0071;

    @IdRes
    public static final int et_cci_buy_sell_value = 0x7f0c0072;

    @IdRes
    public static final int et_cci_value = 0x7f0c0073;

    @IdRes
    public static final int et_daily_increases = 0x7f0c0074;

    @IdRes
    public static final int et_day_fall = 0x7f0c0075;

    @IdRes
    public static final int et_fast_kdj_value = 0x7f0c0076;

    @IdRes
    public static final int et_fast_macd_value = 0x7f0c0077;

    @IdRes
    public static final int et_fast_rsi_value = 0x7f0c0078;

    @IdRes
    public static final int et_kdj_value = 0x7f0c0079;

    /**
     * et_ma_params1, 2 and 3 are 0x7a, 0x7b and 0x7c. The tv_ma_params1 to 3 fields further down
     * have similar names but unrelated decimal values (2131493372, 2131493376, 2131493380), so
     * neither set can be derived from the other by arithmetic.
     */
    @IdRes
    public static final int et_ma_params1_value = 0x7f0c007a;

    @IdRes
    public static final int et_ma_params2_value = 0x7f0c007b;

    @IdRes
    public static final int et_ma_params3_value = 0x7f0c007c;

    @IdRes
    public static final int et_macd_value = 0x7f0c007d;

    @IdRes
    public static final int et_price_down = 0x7f0c007e;

    @IdRes
    public static final int et_price_up = 0x7f0c007f;

    @IdRes
    public static final int et_rsi_value = 0x7f0c0080;

    @IdRes
    public static final int et_slow_kdj_value = 0x7f0c0081;

    @IdRes
    public static final int et_slow_macd_value = 0x7f0c0082;

    @IdRes
    public static final int et_slow_rsi_value = 0x7f0c0083;

    /**
     * expand_activities_button (0x84) and expanded_menu (0x85) are adjacent because "expand_" and
     * "expande" differ at the seventh character, where '_' (0x5f) sorts below 'e' (0x65).
     */
    @IdRes
    public static final int expand_activities_button = 0x7f0c0084;

    @IdRes
    public static final int expanded_menu = 0x7f0c0085;

    @IdRes
    public static final int fill = 0x7f0c0086;

    @IdRes
    public static final int fit_center = 0x7f0c0087;

    @IdRes
    public static final int fit_end = 0x7f0c0088;

    @IdRes
    public static final int fit_start = 0x7f0c0089;

    @IdRes
    public static final int fit_xy = 0x7f0c008a;

    @IdRes
    public static final int fixed = 0x7f0c008b;

    /**
     * fl_bottom_layout through fl_trendline take 0x8c to 0x91. fl_left1 and fl_left2 are
     * consecutive at 0x8d and 0x8e, so a view found by fl_left1 plus one would be the one tagged
     * fl_left2, but only while no new fl_left name is added between them.
     */
    @IdRes
    public static final int fl_bottom_layout = 0x7f0c008c;

    @IdRes
    public static final int fl_left1 = 0x7f0c008d;

    @IdRes
    public static final int fl_left2 = 0x7f0c008e;

    @IdRes
    public static final int fl_right = 0x7f0c008f;

    @IdRes
    public static final int fl_root = 0x7f0c0090;

    @IdRes
    public static final int fl_trendline = 0x7f0c0091;

    @IdRes
    public static final int flag = 0x7f0c0092;

    @IdRes
    public static final int flingRemove = 0x7f0c0093;

    @IdRes
    public static final int focus_reason = 0x7f0c0094;

    @IdRes
    public static final int forever = 0x7f0c0095;

    @IdRes
    public static final int ghost_view = 0x7f0c0096;

    @IdRes
    public static final int gv_operations = 0x7f0c0097;

    @IdRes
    public static final int gv_share = 0x7f0c0098;

    /**
     * home (0x99) and homeAsUp (0x9a) differ only by a suffix, and home sorts first as the
     * shorter. Since all these fields are plain ints, nothing stops one from being passed where
     * the other was meant.
     */
    @IdRes
    public static final int home = 0x7f0c0099;

    @IdRes
    public static final int homeAsUp = 0x7f0c009a;

    @IdRes
    public static final int hour = 0x7f0c009b;

    @IdRes
    public static final int ibtn_top = 0x7f0c009c;

    /**
     * icon here is 0x7f0c009d, and R2.attr.icon, a different constant, is 0x7f0400c9. The 0x7f0c
     * prefix marks the view id; an attr value passed to a view lookup would match nothing from
     * this class.
     */
    @IdRes
    public static final int icon = 0x7f0c009d;

    @IdRes
    public static final int icon_group = 0x7f0c009e;

    @IdRes
    public static final int ifRoom = 0x7f0c009f;

    /**
     * image (0xa0) and img (0xa1) are separate ids. "ima" sorts before "img" at the third
     * character, so image comes first even though img is shorter.
     */
    @IdRes
    public static final int image = 0x7f0c00a0;

    @IdRes
    public static final int img = 0x7f0c00a1;

    @IdRes
    public static final int img_empty = 0x7f0c00a2;

    @IdRes
    public static final int img_operation = 0x7f0c00a3;

    /**
     * importance1 to importance3 are 0xa4 to 0xa6, consecutive because their single-digit suffixes
     * sort numerically; a tenth entry named importance10 would land between importance1 and
     * importance2.
     */
    @IdRes
    public static final int importance1 = 0x7f0c00a4;

    @IdRes
    public static final int importance2 = 0x7f0c00a5;

    @IdRes
    public static final int importance3 = 0x7f0c00a6;

    @IdRes
    public static final int indicatorInside = 0x7f0c00a7;

    @IdRes
    public static final int info = 0x7f0c00a8;

    @IdRes
    public static final int input_edittext = 0x7f0c00a9;

    @IdRes
    public static final int italic = 0x7f0c00aa;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 0x7f0c00ab;

    /**
     * Thirty-five iv_ ids run from iv_add_stocks at 0xac to iv_vertical at 0xce. iv_left, iv_left1
     * and iv_left2 sit together at 0xbc to 0xbe because each name extends iv_left.
     */
    @IdRes
    public static final int iv_add_stocks = 0x7f0c00ac;

    @IdRes
    public static final int iv_ailse = 0x7f0c00ad;

    @IdRes
    public static final int iv_atr = 0x7f0c00ae;

    @IdRes
    public static final int iv_backout = 0x7f0c00af;

    @IdRes
    public static final int iv_boll = 0x7f0c00b0;

    @IdRes
    public static final int iv_cci = 0x7f0c00b1;

    @IdRes
    public static final int iv_close = 0x7f0c00b2;

    @IdRes
    public static final int iv_country = 0x7f0c00b3;

    @IdRes
    public static final int iv_daily_increases = 0x7f0c00b4;

    @IdRes
    public static final int iv_day_fall = 0x7f0c00b5;

    @IdRes
    public static final int iv_del = 0x7f0c00b6;

    @IdRes
    public static final int iv_edit = 0x7f0c00b7;

    /**
     * iv_fibonacci_close (0xb8) comes before iv_fibonacci_high (0xb9) because 'c' sorts below 'h';
     * the two are independent ids, not a pair bound by their values.
     */
    @IdRes
    public static final int iv_fibonacci_close = 0x7f0c00b8;

    @IdRes
    public static final int iv_fibonacci_high = 0x7f0c00b9;

    @IdRes
    public static final int iv_horiline = 0x7f0c00ba;

    @IdRes
    public static final int iv_kdj = 0x7f0c00bb;

    @IdRes
    public static final int iv_left = 0x7f0c00bc;

    @IdRes
    public static final int iv_left1 = 0x7f0c00bd;

    @IdRes
    public static final int iv_left2 = 0x7f0c00be;

    @IdRes
    public static final int iv_ma = 0x7f0c00bf;

    @IdRes
    public static final int iv_ma_show = 0x7f0c00c0;

    @IdRes
    public static final int iv_macd = 0x7f0c00c1;

    @IdRes
    public static final int iv_measure = 0x7f0c00c2;

    @IdRes
    public static final int iv_price_down = 0x7f0c00c3;

    @IdRes
    public static final int iv_price_up = 0x7f0c00c4;

    @IdRes
    public static final int iv_rayline = 0x7f0c00c5;

    @IdRes
    public static final int iv_remind = 0x7f0c00c6;

    @IdRes
    public static final int iv_right = 0x7f0c00c7;

    @IdRes
    public static final int iv_rsi = 0x7f0c00c8;

    @IdRes
    public static final int iv_symbol_tag = 0x7f0c00c9;

    @IdRes
    public static final int iv_tag_icon = 0x7f0c00ca;

    @IdRes
    public static final int iv_tjz = 0x7f0c00cb;

    @IdRes
    public static final int iv_trendline = 0x7f0c00cc;

    @IdRes
    public static final int iv_updown = 0x7f0c00cd;

    @IdRes
    public static final int iv_vertical = 0x7f0c00ce;

    /**
     * lLayout_content (0x7f0c00cf) comes before largeLabel (0xd0) because the capital 'L' (0x4c)
     * at the second character sorts below 'a' (0x61). A case-insensitive sort would move it among
     * the ll_ ids.
     */
    @IdRes
    public static final int lLayout_content = 0x7f0c00cf;

    @IdRes
    public static final int largeLabel = 0x7f0c00d0;

    @IdRes
    public static final int layout_drag = 0x7f0c00d1;

    @IdRes
    public static final int left = 0x7f0c00d2;

    /**
     * line, line1 and line3 are 0xd3 to 0xd5, consecutive because no other name sorts between
     * them; their values give no sign of the digit in the name.
     */
    @IdRes
    public static final int line = 0x7f0c00d3;

    @IdRes
    public static final int line1 = 0x7f0c00d4;

    @IdRes
    public static final int line3 = 0x7f0c00d5;

    /**
     * linearlayot sits at 0xd6, ahead of listMode (0xd7), because "lin" sorts below "lis". The
     * name is kept as written, and code must match it exactly when referring to it.
     */
    @IdRes
    public static final int linearlayot = 0x7f0c00d6;

    @IdRes
    public static final int listMode = 0x7f0c00d7;

    @IdRes
    public static final int list_item = 0x7f0c00d8;

    @IdRes
    public static final int listview = 0x7f0c00d9;

    /**
     * Thirty-seven ll_ ids run from ll_ailse at 0xda to ll_volumn at 0xfe. ll_fibonacci_close
     * (0xe5) and ll_fibonacci_high (0xe6) line up with the iv_fibonacci pair above only by name;
     * the values are unrelated.
     */
    @IdRes
    public static final int ll_ailse = 0x7f0c00da;

    @IdRes
    public static final int ll_atr = 0x7f0c00db;

    @IdRes
    public static final int ll_baseinfo = 0x7f0c00dc;

    @IdRes
    public static final int ll_boll = 0x7f0c00dd;

    @IdRes
    public static final int ll_bottom = 0x7f0c00de;

    @IdRes
    public static final int ll_cci = 0x7f0c00df;

    @IdRes
    public static final int ll_center = 0x7f0c00e0;

    @IdRes
    public static final int ll_close = 0x7f0c00e1;

    @IdRes
    public static final int ll_content = 0x7f0c00e2;

    @IdRes
    public static final int ll_data_paraphrase = 0x7f0c00e3;

    @IdRes
    public static final int ll_empty = 0x7f0c00e4;

    @IdRes
    public static final int ll_fibonacci_close = 0x7f0c00e5;

    @IdRes
    public static final int ll_fibonacci_high = 0x7f0c00e6;

    @IdRes
    public static final int ll_focus_reason = 0x7f0c00e7;

    @IdRes
    public static final int ll_high = 0x7f0c00e8;

    @IdRes
    public static final int ll_horiline = 0x7f0c00e9;

    @IdRes
    public static final int ll_item = 0x7f0c00ea;

    @IdRes
    public static final int ll_kdj = 0x7f0c00eb;

    @IdRes
    public static final int ll_left = 0x7f0c00ec;

    @IdRes
    public static final int ll_low = 0x7f0c00ed;

    @IdRes
    public static final int ll_ma = 0x7f0c00ee;

    @IdRes
    public static final int ll_macd = 0x7f0c00ef;

    @IdRes
    public static final int ll_measure = 0x7f0c00f0;

    @IdRes
    public static final int ll_open = 0x7f0c00f1;

    @IdRes
    public static final int ll_price_frame = 0x7f0c00f2;

    @IdRes
    public static final int ll_public_organization = 0x7f0c00f3;

    @IdRes
    public static final int ll_rayline = 0x7f0c00f4;

    @IdRes
    public static final int ll_release_frequency = 0x7f0c00f5;

    @IdRes
    public static final int ll_root = 0x7f0c00f6;

    @IdRes
    public static final int ll_rsi = 0x7f0c00f7;

    @IdRes
    public static final int ll_search = 0x7f0c00f8;

    @IdRes
    public static final int ll_share = 0x7f0c00f9;

    @IdRes
    public static final int ll_show = 0x7f0c00fa;

    @IdRes
    public static final int ll_top = 0x7f0c00fb;

    @IdRes
    public static final int ll_trendline = 0x7f0c00fc;

    @IdRes
    public static final int ll_vertical = 0x7f0c00fd;

    @IdRes
    public static final int ll_volumn = 0x7f0c00fe;

    /**
     * load_finish (0xff) and loading_parent (0x100) straddle the point where the low byte rolls
     * from 0xff to 0x100. The ids simply go on counting past one byte; nothing in the run resets.
     */
    @IdRes
    public static final int load_finish = 0x7f0c00ff;

    @IdRes
    public static final int loading_parent = 0x7f0c0100;

    @IdRes
    public static final int lv_list = 0x7f0c0101;

    @IdRes
    public static final int lv_remind_list = 0x7f0c0102;

    /**
     * mPriceFragContainer (0x103) sorts before main_view (0x104) because the capital 'P' (0x50) at
     * the second character sorts below 'a' (0x61).
     */
    @IdRes
    public static final int mPriceFragContainer = 0x7f0c0103;

    @IdRes
    public static final int main_view = 0x7f0c0104;

    @IdRes
    public static final int masked = 0x7f0c0105;

    @IdRes
    public static final int matrix = 0x7f0c0106;

    @IdRes
    public static final int media_actions = 0x7f0c0107;

    @IdRes
    public static final int message = 0x7f0c0108;

    @IdRes
    public static final int middle = 0x7f0c0109;

    @IdRes
    public static final int min = 0x7f0c010a;

    @IdRes
    public static final int mini = 0x7f0c010b;

    /**
     * month (0x10c), month1 (0x10d), month2 (0x10e) and month_view (0x10f) show digits sorting
     * below '_': '1' and '2' (0x31, 0x32) come ahead of '_' (0x5f), so the digit-suffixed names
     * sit between month and month_view.
     */
    @IdRes
    public static final int month = 0x7f0c010c;

    @IdRes
    public static final int month1 = 0x7f0c010d;

    @IdRes
    public static final int month2 = 0x7f0c010e;

    @IdRes
    public static final int month_view = 0x7f0c010f;

    @IdRes
    public static final int multiply = 0x7f0c0110;

    @IdRes
    public static final int name = 0x7f0c0111;

    @IdRes
    public static final int navigation_header_container = 0x7f0c0112;

    @IdRes
    public static final int negativeButton = 0x7f0c0113;

    @IdRes
    public static final int never = 0x7f0c0114;

    @IdRes
    public static final int none = 0x7f0c0115;

    @IdRes
    public static final int normal = 0x7f0c0116;

    @IdRes
    public static final int notice_flag = 0x7f0c0117;

    @IdRes
    public static final int notification_background = 0x7f0c0118;

    @IdRes
    public static final int notification_main_column = 0x7f0c0119;

    @IdRes
    public static final int notification_main_column_container = 0x7f0c011a;

    @IdRes
    public static final int numIndicator = 0x7f0c011b;

    @IdRes
    public static final int numIndicatorInside = 0x7f0c011c;

    @IdRes
    public static final int onDown = 0x7f0c011d;

    @IdRes
    public static final int onLongPress = 0x7f0c011e;

    @IdRes
    public static final int onMove = 0x7f0c011f;

    @IdRes
    public static final int operations_item = 0x7f0c0120;

    /**
     * options1 to options3 take 0x121 to 0x123, and optionspicker follows at 0x124 because the
     * digits sort below 'p'.
     */
    @IdRes
    public static final int options1 = 0x7f0c0121;

    @IdRes
    public static final int options2 = 0x7f0c0122;

    @IdRes
    public static final int options3 = 0x7f0c0123;

    @IdRes
    public static final int optionspicker = 0x7f0c0124;

    @IdRes
    public static final int outmost_container = 0x7f0c0125;

    @IdRes
    public static final int parallax = 0x7f0c0126;

    @IdRes
    public static final int parentPanel = 0x7f0c0127;

    @IdRes
    public static final int parent_matrix = 0x7f0c0128;

    @IdRes
    public static final int pin = 0x7f0c0129;

    @IdRes
    public static final int positiveButton = 0x7f0c012a;

    @IdRes
    public static final int predict_value = 0x7f0c012b;

    @IdRes
    public static final int previous_value = 0x7f0c012c;

    @IdRes
    public static final int progress_bar_parent = 0x7f0c012d;

    @IdRes
    public static final int progress_circular = 0x7f0c012e;

    @IdRes
    public static final int progress_horizontal = 0x7f0c012f;

    /**
     * The five ptr_classic_header_rotate_view ids run from 0x130 to 0x134, with the bare name
     * first and the four longer names after it in character order. R2.attr has a separate ptr_
     * family (0x7f04012f to 0x7f040137) whose values are unrelated to these.
     */
    @IdRes
    public static final int ptr_classic_header_rotate_view = 0x7f0c0130;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c0131;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0c0132;

    @IdRes
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0c0133;

    @IdRes
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0c0134;

    @IdRes
    public static final int pullRecyclerView = 0x7f0c0135;

    @IdRes
    public static final int qq = 0x7f0c0136;

    @IdRes
    public static final int qzone = 0x7f0c0137;

    @IdRes
    public static final int radio = 0x7f0c0138;

    /**
     * recycleView (0x139) and remind (0x13a) are adjacent because "rec" sorts below "rem";
     * recycleView is kept distinct from pullRecyclerView at 0x135.
     */
    @IdRes
    public static final int recycleView = 0x7f0c0139;

    @IdRes
    public static final int remind = 0x7f0c013a;

    @IdRes
    public static final int right = 0x7f0c013b;

    @IdRes
    public static final int right_icon = 0x7f0c013c;

    @IdRes
    public static final int right_side = 0x7f0c013d;

    /**
     * Thirty-eight rl_ ids run from rl_add_price_remind at 0x13e to rl_volumn at 0x163. Within
     * each family, such as rl_atr (0x13f) and rl_atr_show (0x140), the bare name comes before its
     * extended forms.
     */
    @IdRes
    public static final int rl_add_price_remind = 0x7f0c013e;

    @IdRes
    public static final int rl_atr = 0x7f0c013f;

    @IdRes
    public static final int rl_atr_show = 0x7f0c0140;

    @IdRes
    public static final int rl_boll = 0x7f0c0141;

    @IdRes
    public static final int rl_boll_line_show = 0x7f0c0142;

    @IdRes
    public static final int rl_boll_wide_show = 0x7f0c0143;

    @IdRes
    public static final int rl_buy = 0x7f0c0144;

    @IdRes
    public static final int rl_buy_sell_show = 0x7f0c0145;

    @IdRes
    public static final int rl_cci = 0x7f0c0146;

    @IdRes
    public static final int rl_cci_buy_sell_show = 0x7f0c0147;

    @IdRes
    public static final int rl_cci_show = 0x7f0c0148;

    @IdRes
    public static final int rl_color_preference = 0x7f0c0149;

    @IdRes
    public static final int rl_cycle = 0x7f0c014a;

    @IdRes
    public static final int rl_default_chart = 0x7f0c014b;

    @IdRes
    public static final int rl_draw = 0x7f0c014c;

    @IdRes
    public static final int rl_fast_kdj_show = 0x7f0c014d;

    @IdRes
    public static final int rl_fast_macd_show = 0x7f0c014e;

    @IdRes
    public static final int rl_fast_rsi_show = 0x7f0c014f;

    @IdRes
    public static final int rl_header = 0x7f0c0150;

    @IdRes
    public static final int rl_high_low = 0x7f0c0151;

    @IdRes
    public static final int rl_index_line_set = 0x7f0c0152;

    @IdRes
    public static final int rl_kdj = 0x7f0c0153;

    @IdRes
    public static final int rl_kdj_show = 0x7f0c0154;

    @IdRes
    public static final int rl_left = 0x7f0c0155;

    @IdRes
    public static final int rl_ma = 0x7f0c0156;

    @IdRes
    public static final int rl_ma_show = 0x7f0c0157;

    @IdRes
    public static final int rl_macd = 0x7f0c0158;

    @IdRes
    public static final int rl_macd_show = 0x7f0c0159;

    @IdRes
    public static final int rl_rsi = 0x7f0c015a;

    @IdRes
    public static final int rl_rsi_show = 0x7f0c015b;

    @IdRes
    public static final int rl_save = 0x7f0c015c;

    @IdRes
    public static final int rl_sell = 0x7f0c015d;

    @IdRes
    public static final int rl_share = 0x7f0c015e;

    @IdRes
    public static final int rl_slow_kdj_show = 0x7f0c015f;

    @IdRes
    public static final int rl_slow_macd_show = 0x7f0c0160;

    @IdRes
    public static final int rl_slow_rsi_show = 0x7f0c0161;

    @IdRes
    public static final int rl_title_bar = 0x7f0c0162;

    @IdRes
    public static final int rl_volumn = 0x7f0c0163;

    @IdRes
    public static final int root = 0x7f0c0164;

    @IdRes
    public static final int rv_topbar = 0x7f0c0165;

    @IdRes
    public static final int sLayout_content = 0x7f0c0166;

    /**
     * save_image_matrix, at 0x7f0c0167, is the last id written in hex. The decimal entries below
     * carry on from 0x7f0c0168.
     */
    @IdRes
    public static final int save_image_matrix = 0x7f0c0167;

    /**
     * The rest of the class puts the annotation and the decimal value on one line.
     * save_non_transition_alpha is 2131493224; subtracting 2131492864 (0x7f0c0000) leaves 360,
     * which is 0x168, one above save_image_matrix.
     */
    @IdRes public static final int save_non_transition_alpha = 2131493224;
    @IdRes public static final int save_scale_type = 2131493225;
    @IdRes public static final int screen = 2131493226;
    @IdRes public static final int scrollIndicatorDown = 2131493227;
    @IdRes public static final int scrollIndicatorUp = 2131493228;
    /**
     * scrollView (2131493229) and scroll_view (2131493230) are separate ids one apart, ordered by
     * 'V' (0x56) sorting below '_' (0x5f). scrollable follows at 2131493231 because '_' (0x5f)
     * also sorts below 'a' (0x61).
     */
    @IdRes public static final int scrollView = 2131493229;
    @IdRes public static final int scroll_view = 2131493230;
    @IdRes public static final int scrollable = 2131493231;
    @IdRes public static final int search_badge = 2131493232;
    @IdRes public static final int search_bar = 2131493233;
    @IdRes public static final int search_button = 2131493234;
    @IdRes public static final int search_close_btn = 2131493235;
    @IdRes public static final int search_edit_frame = 2131493236;
    @IdRes public static final int search_go_btn = 2131493237;
    @IdRes public static final int search_mag_icon = 2131493238;
    @IdRes public static final int search_plate = 2131493239;
    @IdRes public static final int search_src_text = 2131493240;
    @IdRes public static final int search_voice_btn = 2131493241;
    @IdRes public static final int second = 2131493242;
    @IdRes public static final int select_dialog_listview = 2131493243;
    @IdRes public static final int short_name_text = 2131493244;
    @IdRes public static final int shortcut = 2131493245;
    @IdRes public static final int showCustom = 2131493246;
    @IdRes public static final int showHome = 2131493247;
    @IdRes public static final int showTitle = 2131493248;
    /**
     * sliding_tab_strip appears three times in R2: here as 2131493249, as
     * R2.drawable.sliding_tab_strip (0x7f0900fa) and as R2.color.sliding_tab_strip (2131099878).
     * Each is a different constant, and only the class qualifier picks among them.
     */
    @IdRes public static final int sliding_tab_strip = 2131493249;
    @IdRes public static final int slidingtab = 2131493250;
    @IdRes public static final int smallLabel = 2131493251;
    @IdRes public static final int snackbar_action = 2131493252;
    @IdRes public static final int snackbar_text = 2131493253;
    @IdRes public static final int socialize_image_view = 2131493254;
    @IdRes public static final int socialize_text_view = 2131493255;
    @IdRes public static final int spacer = 2131493256;
    @IdRes public static final int spin_kit = 2131493257;
    @IdRes public static final int spinnerImageView = 2131493258;
    @IdRes public static final int split_action_bar = 2131493259;
    @IdRes public static final int src_atop = 2131493260;
    @IdRes public static final int src_in = 2131493261;
    @IdRes public static final int src_over = 2131493262;
    @IdRes public static final int start = 2131493263;
    @IdRes public static final int status_bar_latest_event_content = 2131493264;
    @IdRes public static final int stick_chat = 2131493265;
    @IdRes public static final int submenuarrow = 2131493266;
    @IdRes public static final int submit_area = 2131493267;
    @IdRes public static final int swipe = 2131493268;
    /**
     * tabMode here is the view id 2131493269; R2.attr.tabMode is 0x7f040177. Because the prefixes
     * differ, a switch over ids would never match the attr value by accident.
     */
    @IdRes public static final int tabMode = 2131493269;
    @IdRes public static final int tag_transition_group = 2131493270;
    @IdRes public static final int text = 2131493271;
    @IdRes public static final int text1 = 2131493272;
    @IdRes public static final int text2 = 2131493273;
    @IdRes public static final int textSpacerNoButtons = 2131493274;
    @IdRes public static final int textSpacerNoTitle = 2131493275;
    @IdRes public static final int textView = 2131493276;
    @IdRes public static final int text_buy = 2131493277;
    @IdRes public static final int text_input_password_toggle = 2131493278;
    @IdRes public static final int textinput_counter = 2131493279;
    @IdRes public static final int textinput_error = 2131493280;
    @IdRes public static final int time = 2131493281;
    @IdRes public static final int timepicker = 2131493282;
    /**
     * title is the view id 2131493283. R2.attr.title (0x7f040196) shares the name, and showTitle
     * shows the same overlap: this class has 2131493248 and R2.attr.showTitle has 0x7f040155.
     */
    @IdRes public static final int title = 2131493283;
    @IdRes public static final int titleDividerNoCustom = 2131493284;
    @IdRes public static final int titleView = 2131493285;
    @IdRes public static final int title_template = 2131493286;
    @IdRes public static final int today_value = 2131493287;
    @IdRes public static final int top = 2131493288;
    @IdRes public static final int topPanel = 2131493289;
    @IdRes public static final int touch_outside = 2131493290;
    @IdRes public static final int transition_current_scene = 2131493291;
    @IdRes public static final int transition_layout_save = 2131493292;
    @IdRes public static final int transition_position = 2131493293;
    @IdRes public static final int transition_scene_layoutid_cache = 2131493294;
    @IdRes public static final int transition_transform = 2131493295;
    /**
     * tvTitle (2131493296) comes directly before the tv_ run because 'T' (0x54) sorts below '_'
     * (0x5f). It is a different id from tv_title (2131493437), which is 141 positions later.
     */
    @IdRes public static final int tvTitle = 2131493296;
    /**
     * The tv_ ids are the largest family, with 157 entries from tv_actual (2131493297) to tv_zf
     * (2131493453). Their order is by characters after "tv_", so a name's neighbours in value are
     * not necessarily related views.
     */
    @IdRes public static final int tv_actual = 2131493297;
    @IdRes public static final int tv_add_wits = 2131493298;
    @IdRes public static final int tv_ailse = 2131493299;
    @IdRes public static final int tv_ask_price = 2131493300;
    @IdRes public static final int tv_atr = 2131493301;
    @IdRes public static final int tv_atr_add = 2131493302;
    @IdRes public static final int tv_atr_show = 2131493303;
    @IdRes public static final int tv_atr_show_range = 2131493304;
    @IdRes public static final int tv_atr_sub = 2131493305;
    @IdRes public static final int tv_bid_price = 2131493306;
    @IdRes public static final int tv_boll = 2131493307;
    /**
     * Each tv_boll_line and tv_boll_wide group has four ids in the order add, range, show, sub,
     * one apart. For example, tv_boll_line_add is 2131493308 and tv_boll_line_sub is 2131493311,
     * since 'a' < 'r' < 's'h < 's'u.
     */
    @IdRes public static final int tv_boll_line_add = 2131493308;
    @IdRes public static final int tv_boll_line_range = 2131493309;
    @IdRes public static final int tv_boll_line_show = 2131493310;
    @IdRes public static final int tv_boll_line_sub = 2131493311;
    @IdRes public static final int tv_boll_wide_add = 2131493312;
    @IdRes public static final int tv_boll_wide_range = 2131493313;
    @IdRes public static final int tv_boll_wide_show = 2131493314;
    @IdRes public static final int tv_boll_wide_sub = 2131493315;
    @IdRes public static final int tv_bottom_title = 2131493316;
    @IdRes public static final int tv_buy = 2131493317;
    @IdRes public static final int tv_buy_sell_add = 2131493318;
    @IdRes public static final int tv_buy_sell_show = 2131493319;
    @IdRes public static final int tv_buy_sell_show_range = 2131493320;
    @IdRes public static final int tv_buy_sell_sub = 2131493321;
    @IdRes public static final int tv_cancel = 2131493322;
    @IdRes public static final int tv_cci = 2131493323;
    @IdRes public static final int tv_cci_add = 2131493324;
    @IdRes public static final int tv_cci_buy_sell_add = 2131493325;
    @IdRes public static final int tv_cci_buy_sell_show = 2131493326;
    @IdRes public static final int tv_cci_buy_sell_show_range = 2131493327;
    @IdRes public static final int tv_cci_buy_sell_sub = 2131493328;
    @IdRes public static final int tv_cci_show = 2131493329;
    @IdRes public static final int tv_cci_show_range = 2131493330;
    @IdRes public static final int tv_cci_sub = 2131493331;
    @IdRes public static final int tv_close = 2131493332;
    @IdRes public static final int tv_color_preference = 2131493333;
    @IdRes public static final int tv_content = 2131493334;
    @IdRes public static final int tv_country_name = 2131493335;
    @IdRes public static final int tv_cycle = 2131493336;
    @IdRes public static final int tv_daily_increases = 2131493337;
    @IdRes public static final int tv_daily_increases_title = 2131493338;
    @IdRes public static final int tv_day_fall = 2131493339;
    @IdRes public static final int tv_day_fall_title = 2131493340;
    @IdRes public static final int tv_default_chart = 2131493341;
    @IdRes public static final int tv_diff = 2131493342;
    @IdRes public static final int tv_diff_percent = 2131493343;
    @IdRes public static final int tv_empty = 2131493344;
    @IdRes public static final int tv_empty_tittle = 2131493345;
    @IdRes public static final int tv_end_time = 2131493346;
    /**
     * The fast and slow groups for kdj, macd and rsi each have four ids: add, show, show_range,
     * sub. show_range follows show because it extends it, and sub comes last, so tv_fast_kdj_add
     * is 2131493347 and tv_fast_kdj_sub is 2131493350.
     */
    @IdRes public static final int tv_fast_kdj_add = 2131493347;
    @IdRes public static final int tv_fast_kdj_show = 2131493348;
    @IdRes public static final int tv_fast_kdj_show_range = 2131493349;
    @IdRes public static final int tv_fast_kdj_sub = 2131493350;
    @IdRes public static final int tv_fast_macd_add = 2131493351;
    @IdRes public static final int tv_fast_macd_show = 2131493352;
    @IdRes public static final int tv_fast_macd_show_range = 2131493353;
    @IdRes public static final int tv_fast_macd_sub = 2131493354;
    @IdRes public static final int tv_fast_rsi_add = 2131493355;
    @IdRes public static final int tv_fast_rsi_show = 2131493356;
    @IdRes public static final int tv_fast_rsi_show_range = 2131493357;
    @IdRes public static final int tv_fast_rsi_sub = 2131493358;
    @IdRes public static final int tv_fibonacci_close = 2131493359;
    @IdRes public static final int tv_fibonacci_high = 2131493360;
    @IdRes public static final int tv_forecast = 2131493361;
    @IdRes public static final int tv_high = 2131493362;
    @IdRes public static final int tv_horiline = 2131493363;
    @IdRes public static final int tv_kdj = 2131493364;
    @IdRes public static final int tv_kdj_add = 2131493365;
    @IdRes public static final int tv_kdj_show = 2131493366;
    @IdRes public static final int tv_kdj_show_range = 2131493367;
    @IdRes public static final int tv_kdj_sub = 2131493368;
    @IdRes public static final int tv_left_icon = 2131493369;
    @IdRes public static final int tv_low = 2131493370;
    @IdRes public static final int tv_ma = 2131493371;
    /**
     * tv_ma_params1, tv_ma_params2 and tv_ma_params3 are four apart (2131493372, 2131493376,
     * 2131493380), because each is followed by its own _add, _range and _sub ids before the next
     * number starts.
     */
    @IdRes public static final int tv_ma_params1 = 2131493372;
    @IdRes public static final int tv_ma_params1_add = 2131493373;
    @IdRes public static final int tv_ma_params1_range = 2131493374;
    @IdRes public static final int tv_ma_params1_sub = 2131493375;
    @IdRes public static final int tv_ma_params2 = 2131493376;
    @IdRes public static final int tv_ma_params2_add = 2131493377;
    @IdRes public static final int tv_ma_params2_range = 2131493378;
    @IdRes public static final int tv_ma_params2_sub = 2131493379;
    @IdRes public static final int tv_ma_params3 = 2131493380;
    @IdRes public static final int tv_ma_params3_add = 2131493381;
    @IdRes public static final int tv_ma_params3_range = 2131493382;
    @IdRes public static final int tv_ma_params3_sub = 2131493383;
    @IdRes public static final int tv_ma_show = 2131493384;
    @IdRes public static final int tv_macd = 2131493385;
    @IdRes public static final int tv_macd_add = 2131493386;
    @IdRes public static final int tv_macd_show = 2131493387;
    @IdRes public static final int tv_macd_show_range = 2131493388;
    @IdRes public static final int tv_macd_sub = 2131493389;
    @IdRes public static final int tv_measure = 2131493390;
    @IdRes public static final int tv_month = 2131493391;
    /**
     * tv_month12 (2131493392) sorts before tv_month3 (2131493394) because '1' sorts below '3' at
     * the first digit. The number in the name gives no guide to the order of the values, and code
     * cannot step from month 3 to month 6 by adding a fixed amount.
     */
    @IdRes public static final int tv_month12 = 2131493392;
    @IdRes public static final int tv_month12_rate = 2131493393;
    @IdRes public static final int tv_month3 = 2131493394;
    @IdRes public static final int tv_month3_rate = 2131493395;
    @IdRes public static final int tv_month6 = 2131493396;
    @IdRes public static final int tv_month6_rate = 2131493397;
    @IdRes public static final int tv_month_rate = 2131493398;
    @IdRes public static final int tv_open = 2131493399;
    @IdRes public static final int tv_operation = 2131493400;
    @IdRes public static final int tv_previous = 2131493401;
    @IdRes public static final int tv_price = 2131493402;
    @IdRes public static final int tv_price_diff = 2131493403;
    @IdRes public static final int tv_price_down_title = 2131493404;
    @IdRes public static final int tv_price_type = 2131493405;
    @IdRes public static final int tv_price_up_title = 2131493406;
    @IdRes public static final int tv_proname = 2131493407;
    @IdRes public static final int tv_public_organization = 2131493408;
    @IdRes public static final int tv_rayline = 2131493409;
    @IdRes public static final int tv_release_frequency = 2131493410;
    @IdRes public static final int tv_reset = 2131493411;
    @IdRes public static final int tv_right_icon1 = 2131493412;
    @IdRes public static final int tv_right_icon2 = 2131493413;
    @IdRes public static final int tv_rsi = 2131493414;
    @IdRes public static final int tv_rsi_add = 2131493415;
    @IdRes public static final int tv_rsi_show = 2131493416;
    @IdRes public static final int tv_rsi_sub = 2131493417;
    @IdRes public static final int tv_save = 2131493418;
    @IdRes public static final int tv_sell = 2131493419;
    @IdRes public static final int tv_share = 2131493420;
    @IdRes public static final int tv_slow_kdj_add = 2131493421;
    @IdRes public static final int tv_slow_kdj_show = 2131493422;
    @IdRes public static final int tv_slow_kdj_show_range = 2131493423;
    @IdRes public static final int tv_slow_kdj_sub = 2131493424;
    @IdRes public static final int tv_slow_macd_add = 2131493425;
    @IdRes public static final int tv_slow_macd_show = 2131493426;
    @IdRes public static final int tv_slow_macd_show_range = 2131493427;
    @IdRes public static final int tv_slow_macd_sub = 2131493428;
    @IdRes public static final int tv_slow_rsi_add = 2131493429;
    @IdRes public static final int tv_slow_rsi_show = 2131493430;
    @IdRes public static final int tv_slow_rsi_show_range = 2131493431;
    @IdRes public static final int tv_slow_rsi_sub = 2131493432;
    @IdRes public static final int tv_start_time = 2131493433;
    @IdRes public static final int tv_symbol = 2131493434;
    @IdRes public static final int tv_symbolcn = 2131493435;
    @IdRes public static final int tv_time = 2131493436;
    /**
     * tv_title (2131493437) and tv_title2 (2131493438) are consecutive, with the digit suffix
     * after the bare name; tv_top_title follows at 2131493439 because "tv_ti" sorts below "tv_to".
     */
    @IdRes public static final int tv_title = 2131493437;
    @IdRes public static final int tv_title2 = 2131493438;
    @IdRes public static final int tv_top_title = 2131493439;
    @IdRes public static final int tv_trendline = 2131493440;
    @IdRes public static final int tv_unit = 2131493441;
    @IdRes public static final int tv_value = 2131493442;
    @IdRes public static final int tv_vertical = 2131493443;
    @IdRes public static final int tv_volume = 2131493444;
    @IdRes public static final int tv_volumn = 2131493445;
    /**
     * tv_week (2131493446) comes before tv_week52_high and tv_week52_low, because a digit sorts
     * below '_', and tv_week_rate comes last at 2131493449.
     */
    @IdRes public static final int tv_week = 2131493446;
    @IdRes public static final int tv_week52_high = 2131493447;
    @IdRes public static final int tv_week52_low = 2131493448;
    @IdRes public static final int tv_week_rate = 2131493449;
    @IdRes public static final int tv_year = 2131493450;
    @IdRes public static final int tv_year_rate = 2131493451;
    @IdRes public static final int tv_zd_percent = 2131493452;
    @IdRes public static final int tv_zf = 2131493453;
    @IdRes public static final int tx_wb = 2131493454;
    @IdRes public static final int txt_cancel = 2131493455;
    @IdRes public static final int txt_title = 2131493456;
    @IdRes public static final int umeng_back = 2131493457;
    @IdRes public static final int umeng_del = 2131493458;
    @IdRes public static final int umeng_image_edge = 2131493459;
    @IdRes public static final int umeng_share_btn = 2131493460;
    @IdRes public static final int umeng_share_icon = 2131493461;
    @IdRes public static final int umeng_socialize_follow = 2131493462;
    @IdRes public static final int umeng_socialize_follow_check = 2131493463;
    @IdRes public static final int umeng_socialize_share_bottom_area = 2131493464;
    @IdRes public static final int umeng_socialize_share_edittext = 2131493465;
    @IdRes public static final int umeng_socialize_share_titlebar = 2131493466;
    @IdRes public static final int umeng_socialize_share_word_num = 2131493467;
    @IdRes public static final int umeng_socialize_titlebar = 2131493468;
    @IdRes public static final int umeng_title = 2131493469;
    @IdRes public static final int umeng_web_title = 2131493470;
    @IdRes public static final int uniform = 2131493471;
    @IdRes public static final int up = 2131493472;
    @IdRes public static final int up_treemap = 2131493473;
    @IdRes public static final int useLogo = 2131493474;
    /**
     * view1 and view2 (2131493475, 2131493476) are followed by view_offset_helper because '1' and
     * '2' sort below '_'.
     */
    @IdRes public static final int view1 = 2131493475;
    @IdRes public static final int view2 = 2131493476;
    @IdRes public static final int view_offset_helper = 2131493477;
    @IdRes public static final int viewpager = 2131493478;
    @IdRes public static final int visible = 2131493479;
    @IdRes public static final int webView = 2131493480;
    @IdRes public static final int wechat = 2131493481;
    @IdRes public static final int wechat_circle = 2131493482;
    @IdRes public static final int week = 2131493483;
    @IdRes public static final int wheelview = 2131493484;
    /**
     * The nine widget_title_bar ids run from 2131493485 to 2131493493. The bare name comes first,
     * then icn_l, icn_r1 and icn_r2, then the area names, and widget_title_bar_title_txt comes
     * last because 't' sorts above 'r'.
     */
    @IdRes public static final int widget_title_bar = 2131493485;
    @IdRes public static final int widget_title_bar_icn_l = 2131493486;
    @IdRes public static final int widget_title_bar_icn_r1 = 2131493487;
    @IdRes public static final int widget_title_bar_icn_r2 = 2131493488;
    @IdRes public static final int widget_title_bar_left_area = 2131493489;
    @IdRes public static final int widget_title_bar_right_area = 2131493490;
    @IdRes public static final int widget_title_bar_right_area1 = 2131493491;
    @IdRes public static final int widget_title_bar_right_area2 = 2131493492;
    @IdRes public static final int widget_title_bar_title_txt = 2131493493;
    @IdRes public static final int withText = 2131493494;
    @IdRes public static final int wrap_content = 2131493495;
    @IdRes public static final int xl_wb = 2131493496;
    /**
     * year, at 2131493497, is the last id in character order. The four entries after it keep
     * counting upward but do not continue the alphabetical order.
     */
    @IdRes public static final int year = 2131493497;
    /**
     * kline (2131493498), main_tools_draw_view, cross_info_lv and cross_line_view come after year,
     * so the rule that a name's place in the sort sets its value does not hold for these four.
     * Inserting them among the sorted names would change their values and shift every id between.
     */
    @IdRes public static final int kline = 2131493498;
    @IdRes public static final int main_tools_draw_view = 2131493499;
    @IdRes public static final int cross_info_lv = 2131493500;
    /**
     * cross_line_view is 2131493501, which is 2131492864 plus 637 (0x27d), matching the 637 fields
     * of this class. cross_line, a separate id, is 0x7f0c0054.
     */
    @IdRes public static final int cross_line_view = 2131493501;
    }

    /**
     * Twelve integer-resource constants, running from 2131558401 to 2131558412. Subtracting
     * 2131558400, which is 0x7f0d0000, leaves 1 to 12, so this class has the 0x7f0d prefix and
     * none of its values can match an id from R2.id.
     */
    public static final class integer {
        /**
         * Each field here uses the fully qualified android.support.annotation.IntegerRes, since
         * that annotation is not among the imports. The annotation marks the int for lint as an
         * integer resource and does not change the value.
         */
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @android.support.annotation.IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @android.support.annotation.IntegerRes
        public static final int animation_default_duration = 2131558403;
        @android.support.annotation.IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @android.support.annotation.IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @android.support.annotation.IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @android.support.annotation.IntegerRes
        public static final int config_tooltipAnimTime = 2131558407;
        /**
         * design_snackbar_text_max_lines (2131558408) sorts among the durations purely by name;
         * nothing in the value shows what kind of integer the resource holds.
         */
        @android.support.annotation.IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        @android.support.annotation.IntegerRes
        public static final int hide_password_duration = 2131558409;
        @android.support.annotation.IntegerRes
        public static final int push_animate_time = 2131558410;
        @android.support.annotation.IntegerRes
        public static final int show_password_duration = 2131558411;
        @android.support.annotation.IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558412;
    }

    /**
     * String-resource constants, 294 of them, from 2132082689 to 2132082982. 2132082688 is
     * 0x7f150000, so the class uses prefix 0x7f15 and runs to 0x7f150126 (0x126 is 294). StringRes
     * is written in full, as it is not imported.
     */
    public static final class string {
        /**
         * Day_k, Floating_P_L, Month_k and Week_k come first because they start with capitals; the
         * lowercase abc_ strings begin right after Week_k at 2132082693.
         */
        @android.support.annotation.StringRes
        public static final int Day_k = 2132082689;
        @android.support.annotation.StringRes
        public static final int Floating_P_L = 2132082690;
        @android.support.annotation.StringRes
        public static final int Month_k = 2132082691;
        @android.support.annotation.StringRes
        public static final int Week_k = 2132082692;
        /**
         * The abc_ strings run from 2132082693 to 2132082723, ordered by the text after the
         * prefix. abc_action_bar_home_description comes before
         * abc_action_bar_home_description_format because it is a strict prefix.
         */
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description = 2132082693;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_description_format = 2132082694;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082695;
        @android.support.annotation.StringRes
        public static final int abc_action_bar_up_description = 2132082696;
        @android.support.annotation.StringRes
        public static final int abc_action_menu_overflow_description = 2132082697;
        @android.support.annotation.StringRes
        public static final int abc_action_mode_done = 2132082698;
        @android.support.annotation.StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082699;
        @android.support.annotation.StringRes
        public static final int abc_activitychooserview_choose_application = 2132082700;
        @android.support.annotation.StringRes
        public static final int abc_capital_off = 2132082701;
        @android.support.annotation.StringRes
        public static final int abc_capital_on = 2132082702;
        @android.support.annotation.StringRes
        public static final int abc_font_family_body_1_material = 2132082703;
        @android.support.annotation.StringRes
        public static final int abc_font_family_body_2_material = 2132082704;
        @android.support.annotation.StringRes
        public static final int abc_font_family_button_material = 2132082705;
        @android.support.annotation.StringRes
        public static final int abc_font_family_caption_material = 2132082706;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_1_material = 2132082707;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_2_material = 2132082708;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_3_material = 2132082709;
        @android.support.annotation.StringRes
        public static final int abc_font_family_display_4_material = 2132082710;
        @android.support.annotation.StringRes
        public static final int abc_font_family_headline_material = 2132082711;
        @android.support.annotation.StringRes
        public static final int abc_font_family_menu_material = 2132082712;
        @android.support.annotation.StringRes
        public static final int abc_font_family_subhead_material = 2132082713;
        @android.support.annotation.StringRes
        public static final int abc_font_family_title_material = 2132082714;
        @android.support.annotation.StringRes
        public static final int abc_search_hint = 2132082715;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_clear = 2132082716;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_query = 2132082717;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_search = 2132082718;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_submit = 2132082719;
        @android.support.annotation.StringRes
        public static final int abc_searchview_description_voice = 2132082720;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with = 2132082721;
        @android.support.annotation.StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082722;
        @android.support.annotation.StringRes
        public static final int abc_toolbar_collapse_description = 2132082723;
        @android.support.annotation.StringRes
        public static final int action_feedback = 2132082724;
        @android.support.annotation.StringRes
        public static final int action_new_conversation = 2132082725;
        @android.support.annotation.StringRes
        public static final int action_settings = 2132082726;
        @android.support.annotation.StringRes
        public static final int add_fx_product = 2132082727;
        @android.support.annotation.StringRes
        public static final int an_hour = 2132082728;
        /**
         * app_name (2132082729) sits between an_hour and appbar_scrolling_view_behavior: "app_"
         * sorts before "appb" because '_' (0x5f) sorts below 'b' (0x62).
         */
        @android.support.annotation.StringRes
        public static final int app_name = 2132082729;
        @android.support.annotation.StringRes
        public static final int appbar_scrolling_view_behavior = 2132082730;
        @android.support.annotation.StringRes
        public static final int bottom_sheet_behavior = 2132082731;
        @android.support.annotation.StringRes
        public static final int buy_down_price = 2132082732;
        @android.support.annotation.StringRes
        public static final int buy_up_price = 2132082733;
        @android.support.annotation.StringRes
        public static final int cancel = 2132082734;
        @android.support.annotation.StringRes
        public static final int character_counter_pattern = 2132082735;
        @android.support.annotation.StringRes
        public static final int close_position = 2132082736;
        @android.support.annotation.StringRes
        public static final int com_facebook_dialogloginactivity_ok_button = 2132082737;
        @android.support.annotation.StringRes
        public static final int com_facebook_image_download_unknown_error = 2132082738;
        @android.support.annotation.StringRes
        public static final int com_facebook_internet_permission_error_message = 2132082739;
        @android.support.annotation.StringRes
        public static final int com_facebook_internet_permission_error_title = 2132082740;
        @android.support.annotation.StringRes
        public static final int com_facebook_like_button_liked = 2132082741;
        @android.support.annotation.StringRes
        public static final int com_facebook_like_button_not_liked = 2132082742;
        @android.support.annotation.StringRes
        public static final int com_facebook_loading = 2132082743;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_cancel_action = 2132082744;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_in_button = 2132082745;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_in_button_long = 2132082746;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_out_action = 2132082747;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_log_out_button = 2132082748;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_logged_in_as = 2132082749;
        @android.support.annotation.StringRes
        public static final int com_facebook_loginview_logged_in_using_facebook = 2132082750;
        @android.support.annotation.StringRes
        public static final int com_facebook_requesterror_password_changed = 2132082751;
        @android.support.annotation.StringRes
        public static final int com_facebook_requesterror_permissions = 2132082752;
        @android.support.annotation.StringRes
        public static final int com_facebook_requesterror_reconnect = 2132082753;
        @android.support.annotation.StringRes
        public static final int com_facebook_send_button_text = 2132082754;
        @android.support.annotation.StringRes
        public static final int com_facebook_share_button_text = 2132082755;
        @android.support.annotation.StringRes
        public static final int com_facebook_tooltip_default = 2132082756;
        /**
         * The nine cube_ptr_ strings run from 2132082757 to 2132082765. Their order by suffix
         * (hours_ago, last_update, minutes_ago, pull_down, and so on) is why seconds_ago ends up
         * last.
         */
        @android.support.annotation.StringRes
        public static final int cube_ptr_hours_ago = 2132082757;
        @android.support.annotation.StringRes
        public static final int cube_ptr_last_update = 2132082758;
        @android.support.annotation.StringRes
        public static final int cube_ptr_minutes_ago = 2132082759;
        @android.support.annotation.StringRes
        public static final int cube_ptr_pull_down = 2132082760;
        @android.support.annotation.StringRes
        public static final int cube_ptr_pull_down_to_refresh = 2132082761;
        @android.support.annotation.StringRes
        public static final int cube_ptr_refresh_complete = 2132082762;
        @android.support.annotation.StringRes
        public static final int cube_ptr_refreshing = 2132082763;
        @android.support.annotation.StringRes
        public static final int cube_ptr_release_to_refresh = 2132082764;
        @android.support.annotation.StringRes
        public static final int cube_ptr_seconds_ago = 2132082765;
        @android.support.annotation.StringRes
        public static final int current_price = 2132082766;
        @android.support.annotation.StringRes
        public static final int default_k_cycle = 2132082767;
        @android.support.annotation.StringRes
        public static final int default_num = 2132082768;
        @android.support.annotation.StringRes
        public static final int default_number_of_hand = 2132082769;
        @android.support.annotation.StringRes
        public static final int edit_fx_product = 2132082770;
        @android.support.annotation.StringRes
        public static final int enter_the_correct_number_of_hands = 2132082771;
        @android.support.annotation.StringRes
        public static final int facebook_app_id = 2132082772;
        @android.support.annotation.StringRes
        public static final int fb_fragment_activity = 2132082773;
        @android.support.annotation.StringRes
        public static final int fb_help_activity = 2132082774;
        @android.support.annotation.StringRes
        public static final int feedback_title = 2132082775;
        /**
         * fifteen_minute, five_minute and four_hours (2132082776 to 2132082778) sort by name, not
         * by the length of time each name mentions; one_minute (2132082789) and thirty_minute
         * (2132082818) are far away in the same class.
         */
        @android.support.annotation.StringRes
        public static final int fifteen_minute = 2132082776;
        @android.support.annotation.StringRes
        public static final int five_minute = 2132082777;
        @android.support.annotation.StringRes
        public static final int four_hours = 2132082778;
        @android.support.annotation.StringRes
        public static final int icon_three_point = 2132082779;
        @android.support.annotation.StringRes
        public static final int index_line_set = 2132082780;
        @android.support.annotation.StringRes
        public static final int information = 2132082781;
        @android.support.annotation.StringRes
        public static final int input_transaction_variety_for_search = 2132082782;
        @android.support.annotation.StringRes
        public static final int is_allow_push = 2132082783;
        @android.support.annotation.StringRes
        public static final int margin_ratio = 2132082784;
        @android.support.annotation.StringRes
        public static final int messenger_send_button_text = 2132082785;
        @android.support.annotation.StringRes
        public static final int micro_disk_prompt = 2132082786;
        @android.support.annotation.StringRes
        public static final int multi_conversation_activity = 2132082787;
        @android.support.annotation.StringRes
        public static final int net_worth = 2132082788;
        @android.support.annotation.StringRes
        public static final int one_minute = 2132082789;
        @android.support.annotation.StringRes
        public static final int password_toggle_content_description = 2132082790;
        @android.support.annotation.StringRes
        public static final int path_password_eye = 2132082791;
        @android.support.annotation.StringRes
        public static final int path_password_eye_mask_strike_through = 2132082792;
        @android.support.annotation.StringRes
        public static final int path_password_eye_mask_visible = 2132082793;
        @android.support.annotation.StringRes
        public static final int path_password_strike_through = 2132082794;
        @android.support.annotation.StringRes
        public static final int pending = 2132082795;
        /**
         * The pickerview_ strings run from 2132082796 to 2132082803, ordered cancel, day, hours,
         * minutes, month, seconds, submit, year, which is character order and not order of time
         * unit.
         */
        @android.support.annotation.StringRes
        public static final int pickerview_cancel = 2132082796;
        @android.support.annotation.StringRes
        public static final int pickerview_day = 2132082797;
        @android.support.annotation.StringRes
        public static final int pickerview_hours = 2132082798;
        @android.support.annotation.StringRes
        public static final int pickerview_minutes = 2132082799;
        @android.support.annotation.StringRes
        public static final int pickerview_month = 2132082800;
        @android.support.annotation.StringRes
        public static final int pickerview_seconds = 2132082801;
        @android.support.annotation.StringRes
        public static final int pickerview_submit = 2132082802;
        @android.support.annotation.StringRes
        public static final int pickerview_year = 2132082803;
        @android.support.annotation.StringRes
        public static final int position = 2132082804;
        @android.support.annotation.StringRes
        public static final int preferences = 2132082805;
        @android.support.annotation.StringRes
        public static final int price_to_remind = 2132082806;
        @android.support.annotation.StringRes
        public static final int registered_successfully = 2132082807;
        @android.support.annotation.StringRes
        public static final int sdk_fb_activity = 2132082808;
        @android.support.annotation.StringRes
        public static final int search_menu_title = 2132082809;
        @android.support.annotation.StringRes
        public static final int security_deposit = 2132082810;
        @android.support.annotation.StringRes
        public static final int share_to = 2132082811;
        @android.support.annotation.StringRes
        public static final int shartCentent = 2132082812;
        @android.support.annotation.StringRes
        public static final int shartTitle = 2132082813;
        @android.support.annotation.StringRes
        public static final int status_bar_notification_info_overflow = 2132082814;
        @android.support.annotation.StringRes
        public static final int successfully_modified = 2132082815;
        @android.support.annotation.StringRes
        public static final int sure = 2132082816;
        @android.support.annotation.StringRes
        public static final int surplus = 2132082817;
        @android.support.annotation.StringRes
        public static final int thirty_minute = 2132082818;
        @android.support.annotation.StringRes
        public static final int time_sharing = 2132082819;
        @android.support.annotation.StringRes
        public static final int title_item_list = 2132082820;
        @android.support.annotation.StringRes
        public static final int trade_category_name = 2132082821;
        @android.support.annotation.StringRes
        public static final int umeng_auth_title = 2132082822;
        @android.support.annotation.StringRes
        public static final int umeng_check_alipay = 2132082823;
        @android.support.annotation.StringRes
        public static final int umeng_check_fb = 2132082824;
        @android.support.annotation.StringRes
        public static final int umeng_check_qq = 2132082825;
        @android.support.annotation.StringRes
        public static final int umeng_check_sign = 2132082826;
        @android.support.annotation.StringRes
        public static final int umeng_check_sina = 2132082827;
        @android.support.annotation.StringRes
        public static final int umeng_check_title = 2132082828;
        @android.support.annotation.StringRes
        public static final int umeng_check_vk = 2132082829;
        @android.support.annotation.StringRes
        public static final int umeng_check_wx = 2132082830;
        @android.support.annotation.StringRes
        public static final int umeng_choose_style = 2132082831;
        @android.support.annotation.StringRes
        public static final int umeng_delauth_title = 2132082832;
        @android.support.annotation.StringRes
        public static final int umeng_example_home_btn_plus = 2132082833;
        @android.support.annotation.StringRes
        public static final int umeng_getinfo_title = 2132082834;
        @android.support.annotation.StringRes
        public static final int umeng_home_title = 2132082835;
        @android.support.annotation.StringRes
        public static final int umeng_home_update = 2132082836;
        @android.support.annotation.StringRes
        public static final int umeng_menu_title = 2132082837;
        @android.support.annotation.StringRes
        public static final int umeng_share_title = 2132082838;
        @android.support.annotation.StringRes
        public static final int umeng_sharebutton_copy = 2132082839;
        @android.support.annotation.StringRes
        public static final int umeng_sharebutton_copyurl = 2132082840;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_cancel_btn_str = 2132082841;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_content_hint = 2132082842;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_female = 2132082843;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_mail = 2132082844;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_male = 2132082845;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_send_btn_str = 2132082846;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_share = 2132082847;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetodouban = 2132082848;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetolinkin = 2132082849;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetorenren = 2132082850;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetosina = 2132082851;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetotencent = 2132082852;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sharetotwitter = 2132082853;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sina = 2132082854;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_sms = 2132082855;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_add_custom_platform = 2132082856;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_alipay_key = 2132082857;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_dingding_key = 2132082858;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_douban_key = 2132082859;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_dropbox_key = 2132082860;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_evernote_key = 2132082861;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_facebook_key = 2132082862;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_facebookmessager_key = 2132082863;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_flickr_key = 2132082864;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_foursquare_key = 2132082865;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_googleplus_key = 2132082866;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_instagram_key = 2132082867;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_kakao_key = 2132082868;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 2132082869;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_line_key = 2132082870;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_linkedin_key = 2132082871;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_more_key = 2132082872;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_pinterest_key = 2132082873;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_pocket_key = 2132082874;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_qq_key = 2132082875;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_qq_zone_key = 2132082876;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_renren_key = 2132082877;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_sina_key = 2132082878;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_tencent_key = 2132082879;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_tumblr_key = 2132082880;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_twitter_key = 2132082881;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_vkontakte_key = 2132082882;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_waitting_share = 2132082883;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 2132082884;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 2132082885;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_weixin_key = 2132082886;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_wenxin_fav = 2132082887;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_whatsapp_key = 2132082888;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_ydnote_key = 2132082889;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_yixin_key = 2132082890;
        @android.support.annotation.StringRes
        public static final int umeng_socialize_text_yixincircle_key = 2132082891;
        @android.support.annotation.StringRes
        public static final int umeng_update_content = 2132082892;
        @android.support.annotation.StringRes
        public static final int usable_margin = 2132082893;
        /**
         * The 84 wisdom strings fill 2132082894 to 2132082977, in character order rather than
         * numeric order. Adding n to wisdom0's value does not give wisdom n: wisdom0 plus 10 is
         * 2132082904, which is wisdom18, since wisdom1 and wisdom10 to wisdom17 come in between.
         */
        @android.support.annotation.StringRes
        public static final int wisdom0 = 2132082894;
        /**
         * wisdom1 is 2132082895 and the next value, 2132082896, belongs to wisdom10, not wisdom2,
         * because '0' sorts below the end of the shorter name only after the shared "wisdom1"
         * prefix.
         */
        @android.support.annotation.StringRes
        public static final int wisdom1 = 2132082895;
        @android.support.annotation.StringRes
        public static final int wisdom10 = 2132082896;
        @android.support.annotation.StringRes
        public static final int wisdom11 = 2132082897;
        @android.support.annotation.StringRes
        public static final int wisdom12 = 2132082898;
        @android.support.annotation.StringRes
        public static final int wisdom13 = 2132082899;
        @android.support.annotation.StringRes
        public static final int wisdom14 = 2132082900;
        @android.support.annotation.StringRes
        public static final int wisdom15 = 2132082901;
        @android.support.annotation.StringRes
        public static final int wisdom16 = 2132082902;
        @android.support.annotation.StringRes
        public static final int wisdom17 = 2132082903;
        @android.support.annotation.StringRes
        public static final int wisdom18 = 2132082904;
        @android.support.annotation.StringRes
        public static final int wisdom19 = 2132082905;
        /**
         * wisdom2 is 2132082906, eleven above wisdom1, because wisdom10 to wisdom19 come between
         * them. The same gap recurs for each leading digit up to 7; wisdom8 is followed by just
         * four entries (wisdom80 to wisdom83).
         */
        @android.support.annotation.StringRes
        public static final int wisdom2 = 2132082906;
        @android.support.annotation.StringRes
        public static final int wisdom20 = 2132082907;
        @android.support.annotation.StringRes
        public static final int wisdom21 = 2132082908;
        @android.support.annotation.StringRes
        public static final int wisdom22 = 2132082909;
        @android.support.annotation.StringRes
        public static final int wisdom23 = 2132082910;
        @android.support.annotation.StringRes
        public static final int wisdom24 = 2132082911;
        @android.support.annotation.StringRes
        public static final int wisdom25 = 2132082912;
        @android.support.annotation.StringRes
        public static final int wisdom26 = 2132082913;
        @android.support.annotation.StringRes
        public static final int wisdom27 = 2132082914;
        @android.support.annotation.StringRes
        public static final int wisdom28 = 2132082915;
        @android.support.annotation.StringRes
        public static final int wisdom29 = 2132082916;
        @android.support.annotation.StringRes
        public static final int wisdom3 = 2132082917;
        @android.support.annotation.StringRes
        public static final int wisdom30 = 2132082918;
        @android.support.annotation.StringRes
        public static final int wisdom31 = 2132082919;
        @android.support.annotation.StringRes
        public static final int wisdom32 = 2132082920;
        @android.support.annotation.StringRes
        public static final int wisdom33 = 2132082921;
        @android.support.annotation.StringRes
        public static final int wisdom34 = 2132082922;
        @android.support.annotation.StringRes
        public static final int wisdom35 = 2132082923;
        @android.support.annotation.StringRes
        public static final int wisdom36 = 2132082924;
        @android.support.annotation.StringRes
        public static final int wisdom37 = 2132082925;
        @android.support.annotation.StringRes
        public static final int wisdom38 = 2132082926;
        @android.support.annotation.StringRes
        public static final int wisdom39 = 2132082927;
        @android.support.annotation.StringRes
        public static final int wisdom4 = 2132082928;
        @android.support.annotation.StringRes
        public static final int wisdom40 = 2132082929;
        @android.support.annotation.StringRes
        public static final int wisdom41 = 2132082930;
        @android.support.annotation.StringRes
        public static final int wisdom42 = 2132082931;
        @android.support.annotation.StringRes
        public static final int wisdom43 = 2132082932;
        @android.support.annotation.StringRes
        public static final int wisdom44 = 2132082933;
        @android.support.annotation.StringRes
        public static final int wisdom45 = 2132082934;
        @android.support.annotation.StringRes
        public static final int wisdom46 = 2132082935;
        @android.support.annotation.StringRes
        public static final int wisdom47 = 2132082936;
        @android.support.annotation.StringRes
        public static final int wisdom48 = 2132082937;
        @android.support.annotation.StringRes
        public static final int wisdom49 = 2132082938;
        @android.support.annotation.StringRes
        public static final int wisdom5 = 2132082939;
        @android.support.annotation.StringRes
        public static final int wisdom50 = 2132082940;
        @android.support.annotation.StringRes
        public static final int wisdom51 = 2132082941;
        @android.support.annotation.StringRes
        public static final int wisdom52 = 2132082942;
        @android.support.annotation.StringRes
        public static final int wisdom53 = 2132082943;
        @android.support.annotation.StringRes
        public static final int wisdom54 = 2132082944;
        @android.support.annotation.StringRes
        public static final int wisdom55 = 2132082945;
        @android.support.annotation.StringRes
        public static final int wisdom56 = 2132082946;
        @android.support.annotation.StringRes
        public static final int wisdom57 = 2132082947;
        @android.support.annotation.StringRes
        public static final int wisdom58 = 2132082948;
        @android.support.annotation.StringRes
        public static final int wisdom59 = 2132082949;
        @android.support.annotation.StringRes
        public static final int wisdom6 = 2132082950;
        @android.support.annotation.StringRes
        public static final int wisdom60 = 2132082951;
        @android.support.annotation.StringRes
        public static final int wisdom61 = 2132082952;
        @android.support.annotation.StringRes
        public static final int wisdom62 = 2132082953;
        @android.support.annotation.StringRes
        public static final int wisdom63 = 2132082954;
        @android.support.annotation.StringRes
        public static final int wisdom64 = 2132082955;
        @android.support.annotation.StringRes
        public static final int wisdom65 = 2132082956;
        @android.support.annotation.StringRes
        public static final int wisdom66 = 2132082957;
        @android.support.annotation.StringRes
        public static final int wisdom67 = 2132082958;
        @android.support.annotation.StringRes
        public static final int wisdom68 = 2132082959;
        @android.support.annotation.StringRes
        public static final int wisdom69 = 2132082960;
        @android.support.annotation.StringRes
        public static final int wisdom7 = 2132082961;
        @android.support.annotation.StringRes
        public static final int wisdom70 = 2132082962;
        @android.support.annotation.StringRes
        public static final int wisdom71 = 2132082963;
        @android.support.annotation.StringRes
        public static final int wisdom72 = 2132082964;
        @android.support.annotation.StringRes
        public static final int wisdom73 = 2132082965;
        @android.support.annotation.StringRes
        public static final int wisdom74 = 2132082966;
        @android.support.annotation.StringRes
        public static final int wisdom75 = 2132082967;
        @android.support.annotation.StringRes
        public static final int wisdom76 = 2132082968;
        @android.support.annotation.StringRes
        public static final int wisdom77 = 2132082969;
        @android.support.annotation.StringRes
        public static final int wisdom78 = 2132082970;
        @android.support.annotation.StringRes
        public static final int wisdom79 = 2132082971;
        @android.support.annotation.StringRes
        public static final int wisdom8 = 2132082972;
        @android.support.annotation.StringRes
        public static final int wisdom80 = 2132082973;
        @android.support.annotation.StringRes
        public static final int wisdom81 = 2132082974;
        @android.support.annotation.StringRes
        public static final int wisdom82 = 2132082975;
        @android.support.annotation.StringRes
        public static final int wisdom83 = 2132082976;
        /**
         * wisdom9 is 2132082977, the last of the run: 2132082894 plus 83. No wisdom90 or higher
         * exists, so nothing follows it before ynote_content.
         */
        @android.support.annotation.StringRes
        public static final int wisdom9 = 2132082977;
        @android.support.annotation.StringRes
        public static final int ynote_content = 2132082978;
        @android.support.annotation.StringRes
        public static final int ynote_no_client = 2132082979;
        @android.support.annotation.StringRes
        public static final int ynote_no_content = 2132082980;
        @android.support.annotation.StringRes
        public static final int ynote_showword = 2132082981;
        /**
         * you_have_no_transaction_data_at_present, at 2132082982, is the 294th string: 2132082982
         * minus 2132082688 is 294.
         */
        @android.support.annotation.StringRes
        public static final int you_have_no_transaction_data_at_present = 2132082982;
    }

  /**
   * Drawable constants, 291 in all. The first 44 are decimal, one per line, from 2131296257;
   * 2131296256 is 0x7f090000, so these are 0x7f090001 onward, and the hex entries below continue
   * the same run.
   */
  public static final class drawable {
    /**
     * abc_ab_share_pack_mtrl_alpha comes first because "ab_" sorts below "abc" ('_' 0x5f below 'c'
     * 0x63). The other abc_ drawables follow in character order.
     */
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
    @DrawableRes public static final int abc_action_bar_item_background_material = 2131296258;
    @DrawableRes public static final int abc_btn_borderless_material = 2131296259;
    @DrawableRes public static final int abc_btn_check_material = 2131296260;
    /**
     * abc_btn_check_to_on_mtrl_000 and _015 (2131296261, 2131296262) come right after
     * abc_btn_check_material because 'm' sorts below 't'. The digits at the end are part of the
     * names and play no part in the values.
     */
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
    @DrawableRes public static final int abc_btn_colored_material = 2131296263;
    @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131296264;
    @DrawableRes public static final int abc_btn_radio_material = 2131296265;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
    @DrawableRes public static final int abc_cab_background_internal_bg = 2131296270;
    @DrawableRes public static final int abc_cab_background_top_material = 2131296271;
    @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
    @DrawableRes public static final int abc_control_background_material = 2131296273;
    @DrawableRes public static final int abc_dialog_material_background = 2131296274;
    @DrawableRes public static final int abc_edit_text_material = 2131296275;
    @DrawableRes public static final int abc_ic_ab_back_material = 2131296276;
    @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
    @DrawableRes public static final int abc_ic_clear_material = 2131296278;
    @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
    @DrawableRes public static final int abc_ic_go_search_api_material = 2131296280;
    @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
    @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
    @DrawableRes public static final int abc_ic_menu_overflow_material = 2131296283;
    @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
    @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
    @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
    @DrawableRes public static final int abc_ic_search_api_material = 2131296287;
    @DrawableRes public static final int abc_ic_star_black_16dp = 2131296288;
    @DrawableRes public static final int abc_ic_star_black_36dp = 2131296289;
    @DrawableRes public static final int abc_ic_star_black_48dp = 2131296290;
    @DrawableRes public static final int abc_ic_star_half_black_16dp = 2131296291;
    @DrawableRes public static final int abc_ic_star_half_black_36dp = 2131296292;
    @DrawableRes public static final int abc_ic_star_half_black_48dp = 2131296293;
    @DrawableRes public static final int abc_ic_voice_search_api_material = 2131296294;
    @DrawableRes public static final int abc_item_background_holo_dark = 2131296295;
    @DrawableRes public static final int abc_item_background_holo_light = 2131296296;
    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131296297;
    @DrawableRes public static final int abc_list_focused_holo = 2131296298;
    @DrawableRes public static final int abc_list_longpressed_holo = 2131296299;
    /**
     * abc_list_pressed_holo_dark, at 2131296300, is the last decimal drawable. 2131296300 minus
     * 2131296256 is 44, which is 0x2c, so the hex entry after it, 0x7f09002d, is the next value
     * with no gap.
     */
    @DrawableRes public static final int abc_list_pressed_holo_dark = 2131296300;


        /**
         * abc_list_pressed_holo_light, at 0x7f09002d, is the first drawable written in hex. The
         * extra blank lines before it do not affect the sequence; only the order of declarations
         * and the literals themselves matter.
         */
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f09002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f09002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f09002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f090030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f090031;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f090032;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f090033;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090034;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f090035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f090036;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f090037;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f090038;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f09003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f09003b;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f09003c;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f09003d;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f09003e;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f09003f;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f090040;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f090041;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f090042;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f090043;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f090044;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090045;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090046;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f090047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f090049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f09004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f09004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f09004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f09004d;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f09004e;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f09004f;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f090050;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f090051;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f090052;
        @DrawableRes
        public static final int abc_vector_test = 0x7f090053;
        /**
         * Twelve actionsheet_ drawables run from 0x54 to 0x5f in four groups (bottom, middle,
         * single, top), each with normal, pressed and selector in that order. For example,
         * actionsheet_middle_selector is 0x59, three entries after actionsheet_bottom_selector at
         * 0x56.
         */
        @DrawableRes
        public static final int actionsheet_bottom_normal = 0x7f090054;
        @DrawableRes
        public static final int actionsheet_bottom_pressed = 0x7f090055;
        @DrawableRes
        public static final int actionsheet_bottom_selector = 0x7f090056;
        @DrawableRes
        public static final int actionsheet_middle_normal = 0x7f090057;
        @DrawableRes
        public static final int actionsheet_middle_pressed = 0x7f090058;
        @DrawableRes
        public static final int actionsheet_middle_selector = 0x7f090059;
        @DrawableRes
        public static final int actionsheet_single_normal = 0x7f09005a;
        @DrawableRes
        public static final int actionsheet_single_pressed = 0x7f09005b;
        @DrawableRes
        public static final int actionsheet_single_selector = 0x7f09005c;
        @DrawableRes
        public static final int actionsheet_top_normal = 0x7f09005d;
        @DrawableRes
        public static final int actionsheet_top_pressed = 0x7f09005e;
        @DrawableRes
        public static final int actionsheet_top_selector = 0x7f09005f;
        @DrawableRes
        public static final int avd_hide_password = 0x7f090060;
        @DrawableRes
        public static final int avd_show_password = 0x7f090061;
        @DrawableRes
        public static final int black_background = 0x7f090062;
        @DrawableRes
        public static final int border_blue_bg_1482f0 = 0x7f090063;
        @DrawableRes
        public static final int btn_add_remind = 0x7f090064;
        @DrawableRes
        public static final int btn_blue_rectangle_bg = 0x7f090065;
        /**
         * btn_cancel here is 0x7f090066; R2.id.btn_cancel is 0x7f0c0038. The two share a name but
         * not a value, so passing one where the other kind is expected gets the wrong resource,
         * and lint can catch it only because the DrawableRes and IdRes annotations differ.
         */
        @DrawableRes
        public static final int btn_cancel = 0x7f090066;
        @DrawableRes
        public static final int btn_gray_rectangle_bg = 0x7f090067;
        @DrawableRes
        public static final int btn_sure = 0x7f090068;
        @DrawableRes
        public static final int buy_gradient_bg = 0x7f090069;
        @DrawableRes
        public static final int checkbox_selector = 0x7f09006a;
        /**
         * circle here, at 0x7f09006b, and R2.id.Circle (2131492866) differ in the case of the
         * first letter as well as in class. Java names are case-sensitive, so R2.drawable.Circle
         * does not exist.
         */
        @DrawableRes
        public static final int circle = 0x7f09006b;
        @DrawableRes
        public static final int com_facebook_close = 0x7f09006c;
        @DrawableRes
        public static final int countries_choose_check_cion = 0x7f09006d;
        @DrawableRes
        public static final int countries_choose_uncheck_cion = 0x7f09006e;
        @DrawableRes
        public static final int cus_alertdialog_background = 0x7f09006f;
        @DrawableRes
        public static final int default_share = 0x7f090070;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f090071;
        @DrawableRes
        public static final int design_fab_background = 0x7f090072;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f090073;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f090074;
        @DrawableRes
        public static final int design_password_eye = 0x7f090075;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f090076;
        @DrawableRes
        public static final int dialog_cancel_btn_bg = 0x7f090077;
        @DrawableRes
        public static final int dialog_cancel_normal_bg = 0x7f090078;
        @DrawableRes
        public static final int dialog_cancel_press_bg = 0x7f090079;
        @DrawableRes
        public static final int dialog_confirm_btn_bg = 0x7f09007a;
        @DrawableRes
        public static final int dialog_confirm_normal_bg = 0x7f09007b;
        @DrawableRes
        public static final int dialog_confirm_press_bg = 0x7f09007c;
        @DrawableRes
        public static final int dialog_one_btn_bg = 0x7f09007d;
        @DrawableRes
        public static final int dialog_one_btn_normal_bg = 0x7f09007e;
        @DrawableRes
        public static final int dialog_one_btn_press_bg = 0x7f09007f;
        @DrawableRes
        public static final int dialog_update_bottom_bg = 0x7f090080;
        @DrawableRes
        public static final int diancha_tag_buy_detail = 0x7f090081;
        @DrawableRes
        public static final int diancha_tag_sell_detail = 0x7f090082;
        @DrawableRes
        public static final int disturb_off = 0x7f090083;
        @DrawableRes
        public static final int disturb_on = 0x7f090084;
        @DrawableRes
        public static final int disturb_selector = 0x7f090085;
        @DrawableRes
        public static final int event_bg = 0x7f090086;
        @DrawableRes
        public static final int gray_radius = 0x7f090087;
        /**
         * Names ending in _n and _s come in adjacent pairs, because the final letter is the only
         * difference and 'n' sorts below 's'. ic_ailse_n is 0x88 and ic_ailse_s is 0x89, and
         * likewise for the fibonacci, horizontal, measure, rayline, trendline and vertical pairs
         * below.
         */
        @DrawableRes
        public static final int ic_ailse_n = 0x7f090088;
        @DrawableRes
        public static final int ic_ailse_s = 0x7f090089;
        @DrawableRes
        public static final int ic_backout = 0x7f09008a;
        @DrawableRes
        public static final int ic_bs_guide = 0x7f09008b;
        @DrawableRes
        public static final int ic_buy = 0x7f09008c;
        @DrawableRes
        public static final int ic_buy_close = 0x7f09008d;
        @DrawableRes
        public static final int ic_close = 0x7f09008e;
        @DrawableRes
        public static final int ic_close_draw = 0x7f09008f;
        @DrawableRes
        public static final int ic_delete_line = 0x7f090090;
        @DrawableRes
        public static final int ic_drawline_guide1 = 0x7f090091;
        @DrawableRes
        public static final int ic_drawline_guide2 = 0x7f090092;
        @DrawableRes
        public static final int ic_duokongbi_guide = 0x7f090093;
        @DrawableRes
        public static final int ic_event = 0x7f090094;
        @DrawableRes
        public static final int ic_fibonacci_close_n = 0x7f090095;
        @DrawableRes
        public static final int ic_fibonacci_close_s = 0x7f090096;
        @DrawableRes
        public static final int ic_fibonacci_highlow_n = 0x7f090097;
        @DrawableRes
        public static final int ic_fibonacci_highlow_s = 0x7f090098;
        @DrawableRes
        public static final int ic_finance_close = 0x7f090099;
        @DrawableRes
        public static final int ic_have_been_added = 0x7f09009a;
        @DrawableRes
        public static final int ic_horizontal_n = 0x7f09009b;
        @DrawableRes
        public static final int ic_horizontal_s = 0x7f09009c;
        @DrawableRes
        public static final int ic_launcher_background = 0x7f09009d;
        @DrawableRes
        public static final int ic_measure_n = 0x7f09009e;
        @DrawableRes
        public static final int ic_measure_s = 0x7f09009f;
        @DrawableRes
        public static final int ic_pref_guide = 0x7f0900a0;
        @DrawableRes
        public static final int ic_rayline_n = 0x7f0900a1;
        @DrawableRes
        public static final int ic_rayline_s = 0x7f0900a2;
        @DrawableRes
        public static final int ic_sell = 0x7f0900a3;
        @DrawableRes
        public static final int ic_sell_close = 0x7f0900a4;
        @DrawableRes
        public static final int ic_show_all_event = 0x7f0900a5;
        /**
         * ic_tjz_select, ic_tjz_unselect and ic_tjz_unsupport take 0xa6 to 0xa8. unselect sorts
         * before unsupport at the fourth letter of the suffix ('e' below 'u').
         */
        @DrawableRes
        public static final int ic_tjz_select = 0x7f0900a6;
        @DrawableRes
        public static final int ic_tjz_unselect = 0x7f0900a7;
        @DrawableRes
        public static final int ic_tjz_unsupport = 0x7f0900a8;
        /**
         * The ic_tool_ drawables come in five _n/_s pairs, draw, normal, share, show and warn,
         * from 0xa9 to 0xb2. Each _s value is one above its _n value, for example ic_tool_warn_n
         * at 0xb1 and ic_tool_warn_s at 0xb2.
         */
        @DrawableRes
        public static final int ic_tool_draw_n = 0x7f0900a9;
        @DrawableRes
        public static final int ic_tool_draw_s = 0x7f0900aa;
        @DrawableRes
        public static final int ic_tool_normal_n = 0x7f0900ab;
        @DrawableRes
        public static final int ic_tool_normal_s = 0x7f0900ac;
        @DrawableRes
        public static final int ic_tool_share_n = 0x7f0900ad;
        @DrawableRes
        public static final int ic_tool_share_s = 0x7f0900ae;
        @DrawableRes
        public static final int ic_tool_show_n = 0x7f0900af;
        @DrawableRes
        public static final int ic_tool_show_s = 0x7f0900b0;
        @DrawableRes
        public static final int ic_tool_warn_n = 0x7f0900b1;
        @DrawableRes
        public static final int ic_tool_warn_s = 0x7f0900b2;
        @DrawableRes
        public static final int ic_trendline_n = 0x7f0900b3;
        @DrawableRes
        public static final int ic_trendline_s = 0x7f0900b4;
        @DrawableRes
        public static final int ic_up_down = 0x7f0900b5;
        @DrawableRes
        public static final int ic_vertical_n = 0x7f0900b6;
        @DrawableRes
        public static final int ic_vertical_s = 0x7f0900b7;
        @DrawableRes
        public static final int ic_watermark = 0x7f0900b8;
        @DrawableRes
        public static final int ic_zoom = 0x7f0900b9;
        @DrawableRes
        public static final int icon_add_fcproduct = 0x7f0900ba;
        @DrawableRes
        public static final int icon_back = 0x7f0900bb;
        @DrawableRes
        public static final int icon_close = 0x7f0900bc;
        @DrawableRes
        public static final int icon_default_icon = 0x7f0900bd;
        @DrawableRes
        public static final int icon_edit_fcproduct = 0x7f0900be;
        @DrawableRes
        public static final int icon_hq_save = 0x7f0900bf;
        @DrawableRes
        public static final int icon_right = 0x7f0900c0;
        @DrawableRes
        public static final int icon_search = 0x7f0900c1;
        @DrawableRes
        public static final int icon_switch_hq = 0x7f0900c2;
        @DrawableRes
        public static final int icon_switch_zdf = 0x7f0900c3;
        @DrawableRes
        public static final int item_selector = 0x7f0900c4;
        @DrawableRes
        public static final int iv_guide_know = 0x7f0900c5;
        @DrawableRes
        public static final int iv_guide_next = 0x7f0900c6;
        @DrawableRes
        public static final int iv_guide_sure = 0x7f0900c7;
        @DrawableRes
        public static final int kline_popup_bg = 0x7f0900c8;
        @DrawableRes
        public static final int left_half_rectangle = 0x7f0900c9;
        @DrawableRes
        public static final int middle_rectangle = 0x7f0900ca;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f0900cb;
        @DrawableRes
        public static final int no_banner = 0x7f0900cc;
        @DrawableRes
        public static final int normal_gradient_bg = 0x7f0900cd;
        @DrawableRes
        public static final int notification_action_background = 0x7f0900ce;
        @DrawableRes
        public static final int notification_bg = 0x7f0900cf;
        @DrawableRes
        public static final int notification_bg_low = 0x7f0900d0;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f0900d1;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f0900d2;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f0900d3;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f0900d4;
        @DrawableRes
        public static final int notification_icon_background = 0x7f0900d5;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f0900d6;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f0900d7;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f0900d8;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f0900d9;
        @DrawableRes
        public static final int operation_browser = 0x7f0900da;
        @DrawableRes
        public static final int operation_copy = 0x7f0900db;
        @DrawableRes
        public static final int progressbar_circle = 0x7f0900dc;
        @DrawableRes
        public static final int ptr_rotate_arrow = 0x7f0900dd;
        @DrawableRes
        public static final int right_half_rectangle = 0x7f0900de;
        @DrawableRes
        public static final int search_text_bg_rectangle = 0x7f0900df;
        @DrawableRes
        public static final int selector_pickerview_btn = 0x7f0900e0;
        @DrawableRes
        public static final int sell_gradient_bg = 0x7f0900e1;
        /**
         * shadow_bottom, shadow_left and shadow_right are 0x7f0900e2 to 0x7f0900e4. R2.attr has
         * attributes of the same three names at 0x7f04014f to 0x7f040151; the fields are unrelated
         * ints despite matching names.
         */
        @DrawableRes
        public static final int shadow_bottom = 0x7f0900e2;
        @DrawableRes
        public static final int shadow_left = 0x7f0900e3;
        @DrawableRes
        public static final int shadow_right = 0x7f0900e4;
        /**
         * The four shansuo_ drawables (0xe5 to 0xe8) put the _article_ pair first because "a"
         * sorts below "g" and "r"; within each pair, green comes before red.
         */
        @DrawableRes
        public static final int shansuo_article_green_new = 0x7f0900e5;
        @DrawableRes
        public static final int shansuo_article_red_new = 0x7f0900e6;
        @DrawableRes
        public static final int shansuo_green_new = 0x7f0900e7;
        @DrawableRes
        public static final int shansuo_red_new = 0x7f0900e8;
        @DrawableRes
        public static final int share_copy_link = 0x7f0900e9;
        @DrawableRes
        public static final int share_copy_link_more = 0x7f0900ea;
        @DrawableRes
        public static final int share_email = 0x7f0900eb;
        @DrawableRes
        public static final int share_evernote = 0x7f0900ec;
        @DrawableRes
        public static final int share_facebook = 0x7f0900ed;
        @DrawableRes
        public static final int share_hq_pyq = 0x7f0900ee;
        @DrawableRes
        public static final int share_hq_qq = 0x7f0900ef;
        @DrawableRes
        public static final int share_hq_qqkj = 0x7f0900f0;
        @DrawableRes
        public static final int share_hq_wb = 0x7f0900f1;
        @DrawableRes
        public static final int share_hq_wx = 0x7f0900f2;
        @DrawableRes
        public static final int share_qq = 0x7f0900f3;
        @DrawableRes
        public static final int share_sina = 0x7f0900f4;
        @DrawableRes
        public static final int share_sms = 0x7f0900f5;
        @DrawableRes
        public static final int share_wb_tencent_more = 0x7f0900f6;
        @DrawableRes
        public static final int share_weixin = 0x7f0900f7;
        @DrawableRes
        public static final int share_weixin_cycle = 0x7f0900f8;
        @DrawableRes
        public static final int share_ynote = 0x7f0900f9;
        /**
         * sliding_tab_strip here is 0x7f0900fa. It shares the name with an id and a color, and
         * each of the three has a distinct value with its own class prefix.
         */
        @DrawableRes
        public static final int sliding_tab_strip = 0x7f0900fa;
        /**
         * Thirteen tools_ drawables run from 0xfb to 0x107: tools_aisleline, then draw, the two
         * fibonacci entries, horizontal, measure, normal, rayline, share, show, trendline,
         * vertical and warn, in character order.
         */
        @DrawableRes
        public static final int tools_aisleline = 0x7f0900fb;
        @DrawableRes
        public static final int tools_draw = 0x7f0900fc;
        @DrawableRes
        public static final int tools_fibonacci_close = 0x7f0900fd;
        @DrawableRes
        public static final int tools_fibonacci_high = 0x7f0900fe;
        @DrawableRes
        public static final int tools_horizontal = 0x7f0900ff;
        @DrawableRes
        public static final int tools_measure = 0x7f090100;
        @DrawableRes
        public static final int tools_normal = 0x7f090101;
        @DrawableRes
        public static final int tools_rayline = 0x7f090102;
        @DrawableRes
        public static final int tools_share = 0x7f090103;
        @DrawableRes
        public static final int tools_show = 0x7f090104;
        @DrawableRes
        public static final int tools_trendline = 0x7f090105;
        @DrawableRes
        public static final int tools_vertical = 0x7f090106;
        @DrawableRes
        public static final int tools_warn = 0x7f090107;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f090108;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f090109;
        /**
         * transparent here is 0x7f09010a and R2.color.transparent is 2131099909. Because drawable
         * and color constants live in separate classes, code must choose the qualifier that
         * matches the resource kind it passes on.
         */
        @DrawableRes
        public static final int transparent = 0x7f09010a;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 0x7f09010b;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 0x7f09010c;
        @DrawableRes
        public static final int umeng_socialize_copy = 0x7f09010d;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 0x7f09010e;
        @DrawableRes
        public static final int umeng_socialize_delete = 0x7f09010f;
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 0x7f090110;
        @DrawableRes
        public static final int umeng_socialize_evernote = 0x7f090111;
        @DrawableRes
        public static final int umeng_socialize_facebook = 0x7f090112;
        @DrawableRes
        public static final int umeng_socialize_fav = 0x7f090113;
        @DrawableRes
        public static final int umeng_socialize_fbmessage = 0x7f090114;
        @DrawableRes
        public static final int umeng_socialize_gmail = 0x7f090115;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 0x7f090116;
        @DrawableRes
        public static final int umeng_socialize_more = 0x7f090117;
        @DrawableRes
        public static final int umeng_socialize_qq = 0x7f090118;
        @DrawableRes
        public static final int umeng_socialize_qzone = 0x7f090119;
        @DrawableRes
        public static final int umeng_socialize_share_music = 0x7f09011a;
        @DrawableRes
        public static final int umeng_socialize_share_video = 0x7f09011b;
        @DrawableRes
        public static final int umeng_socialize_share_web = 0x7f09011c;
        @DrawableRes
        public static final int umeng_socialize_sina = 0x7f09011d;
        @DrawableRes
        public static final int umeng_socialize_sms = 0x7f09011e;
        @DrawableRes
        public static final int umeng_socialize_wechat = 0x7f09011f;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 0x7f090120;
        @DrawableRes
        public static final int umeng_socialize_ynote = 0x7f090121;
        @DrawableRes
        public static final int user_small_btn_bg_rectangle = 0x7f090122;
        /**
         * white_radius, at 0x7f090123, is the last drawable; 0x123 is 291, matching the 44 decimal
         * entries plus the 247 hex entries.
         */
        @DrawableRes
        public static final int white_radius = 0x7f090123;

  }

    /**
     * Dimension constants, 717 in all, under the 0x7f08 prefix (0x7f080000 is 2131230720). Hex
     * entries run to x103dp at 0x153, and decimal entries continue to x9dp at 2131231437, which is
     * 0x7f0802cd (0x2cd is 717).
     */
    public static final class dimen {
        /**
         * ab_def_height is first, because "ab_" sorts below "abc" just as in the drawable class.
         * The abc_ dimensions then follow from 0x7f080002.
         */
        @DimenRes
        public static final int ab_def_height = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000f;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080011;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080012;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080013;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080014;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080015;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080016;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080017;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080018;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080019;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001a;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001b;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001c;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080021;
        /**
         * abc_dialog_list_padding_top_no_title is 0x7f080022. The blank lines after it do not
         * break the run; the next field is 0x7f080023.
         */
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080022;



        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080027;
        /**
         * abc_disabled_alpha_material_dark and _light (0x28, 0x29) sit with the other abc_
         * dimensions purely by name. The dark entry always precedes the light one, since 'd' sorts
         * below 'l'.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080028;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080029;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002a;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002b;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002c;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002d;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002e;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f08002f;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080030;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080031;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080032;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080033;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080034;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080035;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080036;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080037;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080038;
        @DimenRes
        public static final int abc_switch_padding = 0x7f080039;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003a;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003b;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004b;
        /**
         * alphabet_size (0x4c), btn_text_height (0x4d) and chart_height (0x4e) mark where the abc_
         * run ends; the remaining names interleave support-library and app names freely, in
         * character order.
         */
        @DimenRes
        public static final int alphabet_size = 0x7f08004c;
        @DimenRes
        public static final int btn_text_height = 0x7f08004d;
        @DimenRes
        public static final int chart_height = 0x7f08004e;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08004f;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080050;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080051;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080052;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080053;
        @DimenRes
        public static final int conment_v3_height = 0x7f080054;
        @DimenRes
        public static final int ctitle_height = 0x7f080055;
        @DimenRes
        public static final int delete_action_len = 0x7f080056;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080057;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080058;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080059;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f08005a;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f08005b;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f08005c;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08005d;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08005e;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08005f;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f080060;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f080061;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f080062;
        @DimenRes
        public static final int design_fab_border_width = 0x7f080063;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080064;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080065;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080066;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080067;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080068;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080069;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f08006a;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f08006b;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f08006c;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08006d;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08006e;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08006f;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f080070;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f080071;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f080072;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f080073;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080074;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080075;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080076;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080077;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080078;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080079;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f08007a;
        @DimenRes
        public static final int design_tab_text_size = 0x7f08007b;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f08007c;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08007d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08007e;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08007f;
        @DimenRes
        public static final int fastscroll_margin = 0x7f080080;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080081;
        @DimenRes
        public static final int header_footer_left_right_padding = 0x7f080082;
        @DimenRes
        public static final int header_footer_top_bottom_padding = 0x7f080083;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f080084;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f080085;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f080086;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f080087;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f080088;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f080089;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f08008a;
        @DimenRes
        public static final int home_hq_item_height = 0x7f08008b;
        @DimenRes
        public static final int home_hq_real_item_height = 0x7f08008c;
        @DimenRes
        public static final int indicator_corner_radius = 0x7f08008d;
        @DimenRes
        public static final int indicator_internal_padding = 0x7f08008e;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08008f;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080090;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080091;
        @DimenRes
        public static final int low_sliding_tab_height = 0x7f080092;
        /**
         * The 66 margin_dp dimensions, from 0x93 to 0xd4, are in character order, not numeric
         * order. margin_dp1 is 0x93 and margin_dp10 is 0x94, while margin_dp2 is 0xa8, after
         * margin_dp18 at 0xa7.
         */
        @DimenRes
        public static final int margin_dp1 = 0x7f080093;
        @DimenRes
        public static final int margin_dp10 = 0x7f080094;
        @DimenRes
        public static final int margin_dp105 = 0x7f080095;
        @DimenRes
        public static final int margin_dp11 = 0x7f080096;
        @DimenRes
        public static final int margin_dp110 = 0x7f080097;
        @DimenRes
        public static final int margin_dp114 = 0x7f080098;
        @DimenRes
        public static final int margin_dp117 = 0x7f080099;
        /**
         * margin_dp11_5 (0x9a) comes after margin_dp117 (0x99) because '_' (0x5f) sorts above
         * every digit (0x30 to 0x39). Likewise margin_dp16_5 (0xa5) follows margin_dp167 (0xa4).
         */
        @DimenRes
        public static final int margin_dp11_5 = 0x7f08009a;
        @DimenRes
        public static final int margin_dp12 = 0x7f08009b;
        @DimenRes
        public static final int margin_dp120 = 0x7f08009c;
        @DimenRes
        public static final int margin_dp125 = 0x7f08009d;
        @DimenRes
        public static final int margin_dp13 = 0x7f08009e;
        @DimenRes
        public static final int margin_dp14 = 0x7f08009f;
        @DimenRes
        public static final int margin_dp140 = 0x7f0800a0;
        @DimenRes
        public static final int margin_dp15 = 0x7f0800a1;
        @DimenRes
        public static final int margin_dp16 = 0x7f0800a2;
        @DimenRes
        public static final int margin_dp160 = 0x7f0800a3;
        @DimenRes
        public static final int margin_dp167 = 0x7f0800a4;
        @DimenRes
        public static final int margin_dp16_5 = 0x7f0800a5;
        @DimenRes
        public static final int margin_dp17 = 0x7f0800a6;
        @DimenRes
        public static final int margin_dp18 = 0x7f0800a7;
        @DimenRes
        public static final int margin_dp2 = 0x7f0800a8;
        @DimenRes
        public static final int margin_dp20 = 0x7f0800a9;
        @DimenRes
        public static final int margin_dp21 = 0x7f0800aa;
        @DimenRes
        public static final int margin_dp215 = 0x7f0800ab;
        @DimenRes
        public static final int margin_dp22 = 0x7f0800ac;
        @DimenRes
        public static final int margin_dp22_5 = 0x7f0800ad;
        @DimenRes
        public static final int margin_dp24 = 0x7f0800ae;
        @DimenRes
        public static final int margin_dp25 = 0x7f0800af;
        @DimenRes
        public static final int margin_dp26 = 0x7f0800b0;
        @DimenRes
        public static final int margin_dp273 = 0x7f0800b1;
        @DimenRes
        public static final int margin_dp27_5 = 0x7f0800b2;
        @DimenRes
        public static final int margin_dp29_5 = 0x7f0800b3;
        @DimenRes
        public static final int margin_dp3 = 0x7f0800b4;
        @DimenRes
        public static final int margin_dp30 = 0x7f0800b5;
        @DimenRes
        public static final int margin_dp32 = 0x7f0800b6;
        @DimenRes
        public static final int margin_dp33 = 0x7f0800b7;
        @DimenRes
        public static final int margin_dp34 = 0x7f0800b8;
        @DimenRes
        public static final int margin_dp35 = 0x7f0800b9;
        @DimenRes
        public static final int margin_dp37 = 0x7f0800ba;
        @DimenRes
        public static final int margin_dp38 = 0x7f0800bb;
        @DimenRes
        public static final int margin_dp4 = 0x7f0800bc;
        @DimenRes
        public static final int margin_dp40 = 0x7f0800bd;
        @DimenRes
        public static final int margin_dp42 = 0x7f0800be;
        @DimenRes
        public static final int margin_dp44 = 0x7f0800bf;
        @DimenRes
        public static final int margin_dp45 = 0x7f0800c0;
        @DimenRes
        public static final int margin_dp48 = 0x7f0800c1;
        @DimenRes
        public static final int margin_dp5 = 0x7f0800c2;
        @DimenRes
        public static final int margin_dp50 = 0x7f0800c3;
        @DimenRes
        public static final int margin_dp55 = 0x7f0800c4;
        @DimenRes
        public static final int margin_dp6 = 0x7f0800c5;
        @DimenRes
        public static final int margin_dp60 = 0x7f0800c6;
        @DimenRes
        public static final int margin_dp65 = 0x7f0800c7;
        @DimenRes
        public static final int margin_dp67 = 0x7f0800c8;
        @DimenRes
        public static final int margin_dp7 = 0x7f0800c9;
        @DimenRes
        public static final int margin_dp70 = 0x7f0800ca;
        @DimenRes
        public static final int margin_dp72 = 0x7f0800cb;
        @DimenRes
        public static final int margin_dp75 = 0x7f0800cc;
        @DimenRes
        public static final int margin_dp7_5 = 0x7f0800cd;
        @DimenRes
        public static final int margin_dp8 = 0x7f0800ce;
        @DimenRes
        public static final int margin_dp80 = 0x7f0800cf;
        @DimenRes
        public static final int margin_dp85 = 0x7f0800d0;
        @DimenRes
        public static final int margin_dp9 = 0x7f0800d1;
        @DimenRes
        public static final int margin_dp90 = 0x7f0800d2;
        @DimenRes
        public static final int margin_dp92 = 0x7f0800d3;
        @DimenRes
        public static final int margin_dp95 = 0x7f0800d4;
        @DimenRes
        public static final int navigation_bar_icon_width = 0x7f0800d5;
        @DimenRes
        public static final int navigation_height = 0x7f0800d6;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0800d7;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0800d8;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0800d9;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0800da;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800db;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800dc;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800dd;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800de;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800df;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800e0;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0800e1;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800e2;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0800e3;
        @DimenRes
        public static final int notification_top_pad = 0x7f0800e4;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800e5;
        @DimenRes
        public static final int pickerview_textsize = 0x7f0800e6;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f0800e7;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f0800e8;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f0800e9;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f0800ea;
        @DimenRes
        public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f0800eb;
        @DimenRes
        public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f0800ec;
        @DimenRes
        public static final int price_board_height = 0x7f0800ed;
        @DimenRes
        public static final int sliding_tab_height = 0x7f0800ee;
        /**
         * The 44 space_ dimensions run from 0xef to 0x11a. space_0_5 is first, and space_10_5
         * (0xf3) follows space_100 (0xf2) for the same reason that '_' sorts above the digits.
         */
        @DimenRes
        public static final int space_0_5 = 0x7f0800ef;
        @DimenRes
        public static final int space_1 = 0x7f0800f0;
        @DimenRes
        public static final int space_10 = 0x7f0800f1;
        @DimenRes
        public static final int space_100 = 0x7f0800f2;
        @DimenRes
        public static final int space_10_5 = 0x7f0800f3;
        @DimenRes
        public static final int space_11 = 0x7f0800f4;
        @DimenRes
        public static final int space_12 = 0x7f0800f5;
        @DimenRes
        public static final int space_13 = 0x7f0800f6;
        @DimenRes
        public static final int space_14 = 0x7f0800f7;
        @DimenRes
        public static final int space_15 = 0x7f0800f8;
        @DimenRes
        public static final int space_150 = 0x7f0800f9;
        @DimenRes
        public static final int space_16 = 0x7f0800fa;
        @DimenRes
        public static final int space_17 = 0x7f0800fb;
        @DimenRes
        public static final int space_18 = 0x7f0800fc;
        @DimenRes
        public static final int space_19 = 0x7f0800fd;
        @DimenRes
        public static final int space_2 = 0x7f0800fe;
        @DimenRes
        public static final int space_20 = 0x7f0800ff;
        @DimenRes
        public static final int space_200 = 0x7f080100;
        @DimenRes
        public static final int space_21 = 0x7f080101;
        @DimenRes
        public static final int space_22 = 0x7f080102;
        @DimenRes
        public static final int space_23 = 0x7f080103;
        @DimenRes
        public static final int space_24 = 0x7f080104;
        @DimenRes
        public static final int space_25 = 0x7f080105;
        @DimenRes
        public static final int space_26 = 0x7f080106;
        @DimenRes
        public static final int space_27 = 0x7f080107;
        @DimenRes
        public static final int space_28 = 0x7f080108;
        @DimenRes
        public static final int space_29 = 0x7f080109;
        @DimenRes
        public static final int space_3 = 0x7f08010a;
        @DimenRes
        public static final int space_30 = 0x7f08010b;
        @DimenRes
        public static final int space_35 = 0x7f08010c;
        @DimenRes
        public static final int space_38_5 = 0x7f08010d;
        @DimenRes
        public static final int space_4 = 0x7f08010e;
        @DimenRes
        public static final int space_40 = 0x7f08010f;
        @DimenRes
        public static final int space_44 = 0x7f080110;
        @DimenRes
        public static final int space_45 = 0x7f080111;
        @DimenRes
        public static final int space_49 = 0x7f080112;
        @DimenRes
        public static final int space_5 = 0x7f080113;
        @DimenRes
        public static final int space_50 = 0x7f080114;
        @DimenRes
        public static final int space_6 = 0x7f080115;
        @DimenRes
        public static final int space_60 = 0x7f080116;
        @DimenRes
        public static final int space_7 = 0x7f080117;
        @DimenRes
        public static final int space_70 = 0x7f080118;
        @DimenRes
        public static final int space_8 = 0x7f080119;
        @DimenRes
        public static final int space_9 = 0x7f08011a;
        /**
         * The 26 text_size_ dimensions run from 0x11b to 0x134. text_size_7, text_size_8 and
         * text_size_9 (0x132 to 0x134) come after text_size_32 (0x131), because '7' sorts above
         * '3' at the first digit.
         */
        @DimenRes
        public static final int text_size_10 = 0x7f08011b;
        @DimenRes
        public static final int text_size_11 = 0x7f08011c;
        @DimenRes
        public static final int text_size_12 = 0x7f08011d;
        @DimenRes
        public static final int text_size_13 = 0x7f08011e;
        @DimenRes
        public static final int text_size_14 = 0x7f08011f;
        @DimenRes
        public static final int text_size_15 = 0x7f080120;
        @DimenRes
        public static final int text_size_16 = 0x7f080121;
        @DimenRes
        public static final int text_size_17 = 0x7f080122;
        @DimenRes
        public static final int text_size_18 = 0x7f080123;
        @DimenRes
        public static final int text_size_19 = 0x7f080124;
        @DimenRes
        public static final int text_size_20 = 0x7f080125;
        @DimenRes
        public static final int text_size_21 = 0x7f080126;
        @DimenRes
        public static final int text_size_22 = 0x7f080127;
        @DimenRes
        public static final int text_size_23 = 0x7f080128;
        @DimenRes
        public static final int text_size_24 = 0x7f080129;
        @DimenRes
        public static final int text_size_25 = 0x7f08012a;
        @DimenRes
        public static final int text_size_26 = 0x7f08012b;
        @DimenRes
        public static final int text_size_27 = 0x7f08012c;
        @DimenRes
        public static final int text_size_28 = 0x7f08012d;
        @DimenRes
        public static final int text_size_29 = 0x7f08012e;
        @DimenRes
        public static final int text_size_30 = 0x7f08012f;
        @DimenRes
        public static final int text_size_31 = 0x7f080130;
        @DimenRes
        public static final int text_size_32 = 0x7f080131;
        @DimenRes
        public static final int text_size_7 = 0x7f080132;
        @DimenRes
        public static final int text_size_8 = 0x7f080133;
        @DimenRes
        public static final int text_size_9 = 0x7f080134;
        @DimenRes
        public static final int title_v3_def_height = 0x7f080135;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f080136;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f080137;
        @DimenRes
        public static final int tooltip_margin = 0x7f080138;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f080139;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f08013a;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f08013b;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f08013c;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f08013d;
        /**
         * The 14 txt_size dimensions run from 0x13e to 0x14b, with no underscore before the
         * number. txt_size6 (0x149) follows txt_size50, and txt_size8 (0x14b) follows txt_size64.
         */
        @DimenRes
        public static final int txt_size10 = 0x7f08013e;
        @DimenRes
        public static final int txt_size12 = 0x7f08013f;
        @DimenRes
        public static final int txt_size14 = 0x7f080140;
        @DimenRes
        public static final int txt_size15 = 0x7f080141;
        @DimenRes
        public static final int txt_size16 = 0x7f080142;
        @DimenRes
        public static final int txt_size18 = 0x7f080143;
        @DimenRes
        public static final int txt_size20 = 0x7f080144;
        @DimenRes
        public static final int txt_size22 = 0x7f080145;
        @DimenRes
        public static final int txt_size24 = 0x7f080146;
        @DimenRes
        public static final int txt_size32 = 0x7f080147;
        @DimenRes
        public static final int txt_size50 = 0x7f080148;
        @DimenRes
        public static final int txt_size6 = 0x7f080149;
        @DimenRes
        public static final int txt_size64 = 0x7f08014a;
        @DimenRes
        public static final int txt_size8 = 0x7f08014b;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f08014c;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f08014d;
        /**
         * The x…dp and x…sp family starts here. x0_5dp (0x14e) comes before x0dp (0x14f) because
         * '_' (0x5f) sorts below 'd' (0x64). x100dp follows at 0x150, as '0' sorts below 'd' too.
         */
        @DimenRes
        public static final int x0_5dp = 0x7f08014e;
        @DimenRes
        public static final int x0dp = 0x7f08014f;
        @DimenRes
        public static final int x100dp = 0x7f080150;
        @DimenRes
        public static final int x101dp = 0x7f080151;
        @DimenRes
        public static final int x102dp = 0x7f080152;
        /**
         * x103dp, at 0x7f080153, is the last dimension written in hex. The decimal entries below
         * start at 0x7f080154.
         */
        @DimenRes
        public static final int x103dp = 0x7f080153;


    /**
     * x104dp is 2131231060; subtracting 2131230720 (0x7f080000) leaves 340, which is 0x154, so the
     * decimal block continues right where the hex block stopped. The fields here are written
     * "public final static", which Java treats the same as "public static final".
     */
    @DimenRes
    public final static int x104dp = 2131231060;

    @DimenRes
    public final static int x105dp = 2131231061;

    @DimenRes
    public final static int x106dp = 2131231062;

    @DimenRes
    public final static int x107dp = 2131231063;

    @DimenRes
    public final static int x108dp = 2131231064;

    @DimenRes
    public final static int x109dp = 2131231065;

    /**
     * x10dp (2131231066) comes after x109dp (2131231065), and x10sp (2131231067) right after it,
     * since 'd' sorts below 's'. x110dp then follows at 2131231068, so a dp value cannot be
     * stepped to the next dp value by adding one.
     */
    @DimenRes
    public final static int x10dp = 2131231066;

    @DimenRes
    public final static int x10sp = 2131231067;

    @DimenRes
    public final static int x110dp = 2131231068;

    @DimenRes
    public final static int x111dp = 2131231069;

    @DimenRes
    public final static int x112dp = 2131231070;

    @DimenRes
    public final static int x113dp = 2131231071;

    @DimenRes
    public final static int x114dp = 2131231072;

    @DimenRes
    public final static int x115dp = 2131231073;

    @DimenRes
    public final static int x116dp = 2131231074;

    @DimenRes
    public final static int x117dp = 2131231075;

    @DimenRes
    public final static int x118dp = 2131231076;

    @DimenRes
    public final static int x119dp = 2131231077;

    @DimenRes
    public final static int x11dp = 2131231078;

    @DimenRes
    public final static int x11sp = 2131231079;

    @DimenRes
    public final static int x120dp = 2131231080;

    @DimenRes
    public final static int x121dp = 2131231081;

    @DimenRes
    public final static int x122dp = 2131231082;

    @DimenRes
    public final static int x123dp = 2131231083;

    @DimenRes
    public final static int x124dp = 2131231084;

    @DimenRes
    public final static int x125dp = 2131231085;

    @DimenRes
    public final static int x126dp = 2131231086;

    @DimenRes
    public final static int x127dp = 2131231087;

    @DimenRes
    public final static int x128dp = 2131231088;

    @DimenRes
    public final static int x129dp = 2131231089;

    @DimenRes
    public final static int x12dp = 2131231090;

    @DimenRes
    public final static int x12sp = 2131231091;

    @DimenRes
    public final static int x130dp = 2131231092;

    @DimenRes
    public final static int x131dp = 2131231093;

    @DimenRes
    public final static int x132dp = 2131231094;

    @DimenRes
    public final static int x133dp = 2131231095;

    @DimenRes
    public final static int x134dp = 2131231096;

    @DimenRes
    public final static int x135dp = 2131231097;

    @DimenRes
    public final static int x136dp = 2131231098;

    @DimenRes
    public final static int x137dp = 2131231099;

    @DimenRes
    public final static int x138dp = 2131231100;

    @DimenRes
    public final static int x139dp = 2131231101;

    @DimenRes
    public final static int x13dp = 2131231102;

    @DimenRes
    public final static int x13sp = 2131231103;

    @DimenRes
    public final static int x140dp = 2131231104;

    @DimenRes
    public final static int x141dp = 2131231105;

    @DimenRes
    public final static int x142dp = 2131231106;

    @DimenRes
    public final static int x143dp = 2131231107;

    @DimenRes
    public final static int x144dp = 2131231108;

    @DimenRes
    public final static int x145dp = 2131231109;

    @DimenRes
    public final static int x146dp = 2131231110;

    @DimenRes
    public final static int x147dp = 2131231111;

    @DimenRes
    public final static int x148dp = 2131231112;

    @DimenRes
    public final static int x149dp = 2131231113;

    @DimenRes
    public final static int x14dp = 2131231114;

    @DimenRes
    public final static int x14sp = 2131231115;

    @DimenRes
    public final static int x150dp = 2131231116;

    @DimenRes
    public final static int x151dp = 2131231117;

    @DimenRes
    public final static int x152dp = 2131231118;

    @DimenRes
    public final static int x153dp = 2131231119;

    @DimenRes
    public final static int x154dp = 2131231120;

    @DimenRes
    public final static int x155dp = 2131231121;

    @DimenRes
    public final static int x156dp = 2131231122;

    @DimenRes
    public final static int x157dp = 2131231123;

    @DimenRes
    public final static int x158dp = 2131231124;

    @DimenRes
    public final static int x159dp = 2131231125;

    @DimenRes
    public final static int x15dp = 2131231126;

    @DimenRes
    public final static int x15sp = 2131231127;

    @DimenRes
    public final static int x160dp = 2131231128;

    @DimenRes
    public final static int x161dp = 2131231129;

    @DimenRes
    public final static int x162dp = 2131231130;

    @DimenRes
    public final static int x163dp = 2131231131;

    @DimenRes
    public final static int x164dp = 2131231132;

    @DimenRes
    public final static int x165dp = 2131231133;

    @DimenRes
    public final static int x166dp = 2131231134;

    @DimenRes
    public final static int x167dp = 2131231135;

    @DimenRes
    public final static int x168dp = 2131231136;

    @DimenRes
    public final static int x169dp = 2131231137;

    @DimenRes
    public final static int x16dp = 2131231138;

    @DimenRes
    public final static int x16sp = 2131231139;

    @DimenRes
    public final static int x170dp = 2131231140;

    @DimenRes
    public final static int x171dp = 2131231141;

    @DimenRes
    public final static int x172dp = 2131231142;

    @DimenRes
    public final static int x173dp = 2131231143;

    @DimenRes
    public final static int x174dp = 2131231144;

    @DimenRes
    public final static int x175dp = 2131231145;

    @DimenRes
    public final static int x176dp = 2131231146;

    @DimenRes
    public final static int x177dp = 2131231147;

    @DimenRes
    public final static int x178dp = 2131231148;

    @DimenRes
    public final static int x179dp = 2131231149;

    @DimenRes
    public final static int x17dp = 2131231150;

    @DimenRes
    public final static int x17sp = 2131231151;

    @DimenRes
    public final static int x180dp = 2131231152;

    @DimenRes
    public final static int x181dp = 2131231153;

    @DimenRes
    public final static int x182dp = 2131231154;

    @DimenRes
    public final static int x183dp = 2131231155;

    @DimenRes
    public final static int x184dp = 2131231156;

    @DimenRes
    public final static int x185dp = 2131231157;

    @DimenRes
    public final static int x186dp = 2131231158;

    @DimenRes
    public final static int x187dp = 2131231159;

    @DimenRes
    public final static int x188dp = 2131231160;

    @DimenRes
    public final static int x189dp = 2131231161;

    @DimenRes
    public final static int x18dp = 2131231162;

    @DimenRes
    public final static int x18sp = 2131231163;

    @DimenRes
    public final static int x190dp = 2131231164;

    @DimenRes
    public final static int x191dp = 2131231165;

    @DimenRes
    public final static int x192dp = 2131231166;

    @DimenRes
    public final static int x193dp = 2131231167;

    @DimenRes
    public final static int x194dp = 2131231168;

    @DimenRes
    public final static int x195dp = 2131231169;

    @DimenRes
    public final static int x196dp = 2131231170;

    @DimenRes
    public final static int x197dp = 2131231171;

    @DimenRes
    public final static int x198dp = 2131231172;

    @DimenRes
    public final static int x199dp = 2131231173;

    @DimenRes
    public final static int x19dp = 2131231174;

    @DimenRes
    public final static int x19sp = 2131231175;

    /**
     * x1dp (2131231176) comes after x19sp (2131231175), because '9' (0x39) sorts below 'd' (0x64).
     * Every two- and three-digit name starting with 1 lies between x0dp and x1dp.
     */
    @DimenRes
    public final static int x1dp = 2131231176;

    @DimenRes
    public final static int x200dp = 2131231177;

    @DimenRes
    public final static int x201dp = 2131231178;

    @DimenRes
    public final static int x202dp = 2131231179;

    @DimenRes
    public final static int x203dp = 2131231180;

    @DimenRes
    public final static int x204dp = 2131231181;

    @DimenRes
    public final static int x205dp = 2131231182;

    @DimenRes
    public final static int x206dp = 2131231183;

    @DimenRes
    public final static int x207dp = 2131231184;

    @DimenRes
    public final static int x208dp = 2131231185;

    @DimenRes
    public final static int x209dp = 2131231186;

    @DimenRes
    public final static int x20dp = 2131231187;

    /**
     * x20sp (2131231188) follows x20dp and comes before x210dp. Names ending in sp sit right after
     * the dp name with the same number, when one exists.
     */
    @DimenRes
    public final static int x20sp = 2131231188;

    @DimenRes
    public final static int x210dp = 2131231189;

    @DimenRes
    public final static int x211dp = 2131231190;

    @DimenRes
    public final static int x212dp = 2131231191;

    @DimenRes
    public final static int x213dp = 2131231192;

    @DimenRes
    public final static int x214dp = 2131231193;

    @DimenRes
    public final static int x215dp = 2131231194;

    @DimenRes
    public final static int x216dp = 2131231195;

    @DimenRes
    public final static int x217dp = 2131231196;

    @DimenRes
    public final static int x218dp = 2131231197;

    @DimenRes
    public final static int x219dp = 2131231198;

    @DimenRes
    public final static int x21dp = 2131231199;

    @DimenRes
    public final static int x220dp = 2131231200;

    @DimenRes
    public final static int x221dp = 2131231201;

    @DimenRes
    public final static int x222dp = 2131231202;

    @DimenRes
    public final static int x223dp = 2131231203;

    @DimenRes
    public final static int x224dp = 2131231204;

    @DimenRes
    public final static int x225dp = 2131231205;

    @DimenRes
    public final static int x226dp = 2131231206;

    @DimenRes
    public final static int x227dp = 2131231207;

    @DimenRes
    public final static int x228dp = 2131231208;

    @DimenRes
    public final static int x229dp = 2131231209;

    @DimenRes
    public final static int x22dp = 2131231210;

    @DimenRes
    public final static int x22sp = 2131231211;

    @DimenRes
    public final static int x230dp = 2131231212;

    @DimenRes
    public final static int x231dp = 2131231213;

    @DimenRes
    public final static int x232dp = 2131231214;

    @DimenRes
    public final static int x233dp = 2131231215;

    @DimenRes
    public final static int x234dp = 2131231216;

    @DimenRes
    public final static int x235dp = 2131231217;

    @DimenRes
    public final static int x236dp = 2131231218;

    @DimenRes
    public final static int x237dp = 2131231219;

    @DimenRes
    public final static int x238dp = 2131231220;

    @DimenRes
    public final static int x239dp = 2131231221;

    @DimenRes
    public final static int x23dp = 2131231222;

    @DimenRes
    public final static int x23sp = 2131231223;

    @DimenRes
    public final static int x240dp = 2131231224;

    @DimenRes
    public final static int x241dp = 2131231225;

    @DimenRes
    public final static int x242dp = 2131231226;

    @DimenRes
    public final static int x243dp = 2131231227;

    @DimenRes
    public final static int x244dp = 2131231228;

    @DimenRes
    public final static int x245dp = 2131231229;

    @DimenRes
    public final static int x246dp = 2131231230;

    @DimenRes
    public final static int x247dp = 2131231231;

    @DimenRes
    public final static int x248dp = 2131231232;

    @DimenRes
    public final static int x249dp = 2131231233;

    @DimenRes
    public final static int x24dp = 2131231234;

    @DimenRes
    public final static int x24sp = 2131231235;

    @DimenRes
    public final static int x250dp = 2131231236;

    @DimenRes
    public final static int x251dp = 2131231237;

    @DimenRes
    public final static int x252dp = 2131231238;

    @DimenRes
    public final static int x253dp = 2131231239;

    @DimenRes
    public final static int x254dp = 2131231240;

    @DimenRes
    public final static int x255dp = 2131231241;

    @DimenRes
    public final static int x256dp = 2131231242;

    @DimenRes
    public final static int x257dp = 2131231243;

    @DimenRes
    public final static int x258dp = 2131231244;

    @DimenRes
    public final static int x259dp = 2131231245;

    @DimenRes
    public final static int x25dp = 2131231246;

    @DimenRes
    public final static int x25sp = 2131231247;

    @DimenRes
    public final static int x260dp = 2131231248;

    @DimenRes
    public final static int x261dp = 2131231249;

    @DimenRes
    public final static int x262dp = 2131231250;

    @DimenRes
    public final static int x263dp = 2131231251;

    @DimenRes
    public final static int x264dp = 2131231252;

    @DimenRes
    public final static int x265dp = 2131231253;

    @DimenRes
    public final static int x266dp = 2131231254;

    @DimenRes
    public final static int x267dp = 2131231255;

    @DimenRes
    public final static int x268dp = 2131231256;

    @DimenRes
    public final static int x269dp = 2131231257;

    @DimenRes
    public final static int x26dp = 2131231258;

    /**
     * x270dp (2131231259) follows x26dp (2131231258) directly, because no x26sp is declared; where
     * a number has both a dp and an sp name, the gap at this spot is two rather than one.
     */
    @DimenRes
    public final static int x270dp = 2131231259;

    @DimenRes
    public final static int x271dp = 2131231260;

    @DimenRes
    public final static int x272dp = 2131231261;

    @DimenRes
    public final static int x273dp = 2131231262;

    @DimenRes
    public final static int x274dp = 2131231263;

    @DimenRes
    public final static int x275dp = 2131231264;

    @DimenRes
    public final static int x276dp = 2131231265;

    @DimenRes
    public final static int x277dp = 2131231266;

    @DimenRes
    public final static int x278dp = 2131231267;

    @DimenRes
    public final static int x279dp = 2131231268;

    @DimenRes
    public final static int x27dp = 2131231269;

    @DimenRes
    public final static int x280dp = 2131231270;

    @DimenRes
    public final static int x281dp = 2131231271;

    @DimenRes
    public final static int x282dp = 2131231272;

    @DimenRes
    public final static int x283dp = 2131231273;

    @DimenRes
    public final static int x284dp = 2131231274;

    @DimenRes
    public final static int x285dp = 2131231275;

    @DimenRes
    public final static int x286dp = 2131231276;

    @DimenRes
    public final static int x287dp = 2131231277;

    @DimenRes
    public final static int x288dp = 2131231278;

    @DimenRes
    public final static int x289dp = 2131231279;

    @DimenRes
    public final static int x28dp = 2131231280;

    @DimenRes
    public final static int x28sp = 2131231281;

    @DimenRes
    public final static int x290dp = 2131231282;

    @DimenRes
    public final static int x291dp = 2131231283;

    @DimenRes
    public final static int x292dp = 2131231284;

    @DimenRes
    public final static int x293dp = 2131231285;

    @DimenRes
    public final static int x294dp = 2131231286;

    @DimenRes
    public final static int x295dp = 2131231287;

    @DimenRes
    public final static int x296dp = 2131231288;

    @DimenRes
    public final static int x297dp = 2131231289;

    @DimenRes
    public final static int x298dp = 2131231290;

    @DimenRes
    public final static int x299dp = 2131231291;

    @DimenRes
    public final static int x29dp = 2131231292;

    /**
     * x2dp (2131231293) comes after x299dp and x29dp. For each leading digit, the one-digit name
     * follows every longer name that starts with the same digit.
     */
    @DimenRes
    public final static int x2dp = 2131231293;

    @DimenRes
    public final static int x300dp = 2131231294;

    @DimenRes
    public final static int x301dp = 2131231295;

    @DimenRes
    public final static int x302dp = 2131231296;

    @DimenRes
    public final static int x303dp = 2131231297;

    @DimenRes
    public final static int x304dp = 2131231298;

    @DimenRes
    public final static int x305dp = 2131231299;

    @DimenRes
    public final static int x306dp = 2131231300;

    @DimenRes
    public final static int x307dp = 2131231301;

    @DimenRes
    public final static int x308dp = 2131231302;

    @DimenRes
    public final static int x309dp = 2131231303;

    @DimenRes
    public final static int x30dp = 2131231304;

    @DimenRes
    public final static int x30sp = 2131231305;

    @DimenRes
    public final static int x310dp = 2131231306;

    @DimenRes
    public final static int x311dp = 2131231307;

    @DimenRes
    public final static int x312dp = 2131231308;

    @DimenRes
    public final static int x313dp = 2131231309;

    @DimenRes
    public final static int x314dp = 2131231310;

    @DimenRes
    public final static int x315dp = 2131231311;

    @DimenRes
    public final static int x316dp = 2131231312;

    @DimenRes
    public final static int x317dp = 2131231313;

    @DimenRes
    public final static int x318dp = 2131231314;

    @DimenRes
    public final static int x319dp = 2131231315;

    @DimenRes
    public final static int x31dp = 2131231316;

    @DimenRes
    public final static int x320dp = 2131231317;

    @DimenRes
    public final static int x321dp = 2131231318;

    @DimenRes
    public final static int x322dp = 2131231319;

    @DimenRes
    public final static int x323dp = 2131231320;

    @DimenRes
    public final static int x324dp = 2131231321;

    @DimenRes
    public final static int x325dp = 2131231322;

    @DimenRes
    public final static int x326dp = 2131231323;

    @DimenRes
    public final static int x327dp = 2131231324;

    @DimenRes
    public final static int x328dp = 2131231325;

    @DimenRes
    public final static int x329dp = 2131231326;

    @DimenRes
    public final static int x32dp = 2131231327;

    @DimenRes
    public final static int x330dp = 2131231328;

    @DimenRes
    public final static int x331dp = 2131231329;

    @DimenRes
    public final static int x332dp = 2131231330;

    @DimenRes
    public final static int x333dp = 2131231331;

    @DimenRes
    public final static int x334dp = 2131231332;

    @DimenRes
    public final static int x335dp = 2131231333;

    @DimenRes
    public final static int x336dp = 2131231334;

    @DimenRes
    public final static int x337dp = 2131231335;

    @DimenRes
    public final static int x338dp = 2131231336;

    @DimenRes
    public final static int x339dp = 2131231337;

    @DimenRes
    public final static int x33dp = 2131231338;

    @DimenRes
    public final static int x33sp = 2131231339;

    @DimenRes
    public final static int x340dp = 2131231340;

    @DimenRes
    public final static int x341dp = 2131231341;

    @DimenRes
    public final static int x342dp = 2131231342;

    @DimenRes
    public final static int x343dp = 2131231343;

    @DimenRes
    public final static int x344dp = 2131231344;

    @DimenRes
    public final static int x345dp = 2131231345;

    @DimenRes
    public final static int x346dp = 2131231346;

    @DimenRes
    public final static int x347dp = 2131231347;

    @DimenRes
    public final static int x348dp = 2131231348;

    @DimenRes
    public final static int x349dp = 2131231349;

    @DimenRes
    public final static int x34dp = 2131231350;

    @DimenRes
    public final static int x350dp = 2131231351;

    @DimenRes
    public final static int x351dp = 2131231352;

    @DimenRes
    public final static int x352dp = 2131231353;

    @DimenRes
    public final static int x353dp = 2131231354;

    @DimenRes
    public final static int x354dp = 2131231355;

    @DimenRes
    public final static int x355dp = 2131231356;

    @DimenRes
    public final static int x356dp = 2131231357;

    @DimenRes
    public final static int x357dp = 2131231358;

    @DimenRes
    public final static int x358dp = 2131231359;

    @DimenRes
    public final static int x359dp = 2131231360;

    @DimenRes
    public final static int x35dp = 2131231361;

    @DimenRes
    public final static int x35sp = 2131231362;

    /**
     * x360dp (2131231363) is the largest number in the family and is followed by x36dp
     * (2131231364), because '0' sorts below 'd'. From x36dp on, only two-digit and one-digit names
     * remain.
     */
    @DimenRes
    public final static int x360dp = 2131231363;

    @DimenRes
    public final static int x36dp = 2131231364;

    @DimenRes
    public final static int x37dp = 2131231365;

    @DimenRes
    public final static int x38dp = 2131231366;

    @DimenRes
    public final static int x39dp = 2131231367;

    @DimenRes
    public final static int x3dp = 2131231368;

    @DimenRes
    public final static int x40dp = 2131231369;

    @DimenRes
    public final static int x41dp = 2131231370;

    @DimenRes
    public final static int x42dp = 2131231371;

    @DimenRes
    public final static int x43dp = 2131231372;

    @DimenRes
    public final static int x44dp = 2131231373;

    @DimenRes
    public final static int x45dp = 2131231374;

    @DimenRes
    public final static int x45sp = 2131231375;

    @DimenRes
    public final static int x46dp = 2131231376;

    @DimenRes
    public final static int x47dp = 2131231377;

    @DimenRes
    public final static int x48dp = 2131231378;

    @DimenRes
    public final static int x49dp = 2131231379;

    @DimenRes
    public final static int x4dp = 2131231380;

    @DimenRes
    public final static int x50dp = 2131231381;

    @DimenRes
    public final static int x51dp = 2131231382;

    @DimenRes
    public final static int x52dp = 2131231383;

    @DimenRes
    public final static int x53dp = 2131231384;

    @DimenRes
    public final static int x54dp = 2131231385;

    @DimenRes
    public final static int x55dp = 2131231386;

    @DimenRes
    public final static int x56dp = 2131231387;

    @DimenRes
    public final static int x57dp = 2131231388;

    @DimenRes
    public final static int x58dp = 2131231389;

    @DimenRes
    public final static int x59dp = 2131231390;

    @DimenRes
    public final static int x5dp = 2131231391;

    @DimenRes
    public final static int x60dp = 2131231392;

    @DimenRes
    public final static int x61dp = 2131231393;

    @DimenRes
    public final static int x62dp = 2131231394;

    @DimenRes
    public final static int x63dp = 2131231395;

    @DimenRes
    public final static int x64dp = 2131231396;

    @DimenRes
    public final static int x65dp = 2131231397;

    @DimenRes
    public final static int x66dp = 2131231398;

    @DimenRes
    public final static int x67dp = 2131231399;

    @DimenRes
    public final static int x68dp = 2131231400;

    @DimenRes
    public final static int x69dp = 2131231401;

    /**
     * x6dp (2131231402) and x6sp (2131231403) are adjacent and come after x69dp. x70dp follows at
     * 2131231404.
     */
    @DimenRes
    public final static int x6dp = 2131231402;

    @DimenRes
    public final static int x6sp = 2131231403;

    @DimenRes
    public final static int x70dp = 2131231404;

    @DimenRes
    public final static int x71dp = 2131231405;

    @DimenRes
    public final static int x72dp = 2131231406;

    @DimenRes
    public final static int x73dp = 2131231407;

    @DimenRes
    public final static int x74dp = 2131231408;

    @DimenRes
    public final static int x75dp = 2131231409;

    @DimenRes
    public final static int x76dp = 2131231410;

    @DimenRes
    public final static int x77dp = 2131231411;

    @DimenRes
    public final static int x78dp = 2131231412;

    @DimenRes
    public final static int x79dp = 2131231413;

    @DimenRes
    public final static int x7dp = 2131231414;

    @DimenRes
    public final static int x80dp = 2131231415;

    @DimenRes
    public final static int x81dp = 2131231416;

    @DimenRes
    public final static int x82dp = 2131231417;

    @DimenRes
    public final static int x83dp = 2131231418;

    @DimenRes
    public final static int x84dp = 2131231419;

    @DimenRes
    public final static int x85dp = 2131231420;

    @DimenRes
    public final static int x86dp = 2131231421;

    @DimenRes
    public final static int x87dp = 2131231422;

        /**
         * The last 15 dimensions use "public static final" again, with no spaces around '='. x88dp
         * is 2131231423, one above x87dp's 2131231422, so the format change does not affect the
         * run.
         */
        @DimenRes
        public static final int x88dp=2131231423;
        @DimenRes
        public static final int x89dp=2131231424;
        @DimenRes
        public static final int x8dp=2131231425;
        @DimenRes
        public static final int x8sp=2131231426;
        @DimenRes
        public static final int x90dp=2131231427;
        @DimenRes
        public static final int x91dp=2131231428;
        @DimenRes
        public static final int x92dp=2131231429;
        @DimenRes
        public static final int x93dp=2131231430;
        @DimenRes
        public static final int x94dp=2131231431;
        @DimenRes
        public static final int x95dp=2131231432;
        @DimenRes
        public static final int x96dp=2131231433;
        @DimenRes
        public static final int x97dp=2131231434;
        @DimenRes
        public static final int x98dp=2131231435;
        @DimenRes
        public static final int x99dp=2131231436;
        /**
         * x9dp, at 2131231437, is the last dimension: 2131231437 minus 2131230720 is 717. It
         * follows x99dp because '9' sorts below 'd' at the second character.
         */
        @DimenRes
        public static final int x9dp=2131231437;
    }

    /**
     * Color constants, 285 in all, under the 0x7f06 prefix. 2131099648 is 0x7f060000, so
     * TabTextColor at 2131099649 is 0x7f060001 and zhibo_text at 2131099933 is 0x7f06011d (0x11d
     * is 285).
     */
    public static final class color {
        /**
         * TabTextColor comes first because it is the only color whose name starts with a capital.
         * abc_background_cache_hint_selector_material_dark follows at 2131099650.
         */
        @ColorRes
        public static final int TabTextColor=2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=2131099650;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=2131099651;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=2131099652;
        @ColorRes
        public static final int abc_btn_colored_text_material=2131099653;
        @ColorRes
        public static final int abc_color_highlight_material=2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_dark=2131099655;
        @ColorRes
        public static final int abc_hint_foreground_material_light=2131099656;
        @ColorRes
        public static final int abc_input_method_navigation_guard=2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=2131099658;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=2131099659;
        @ColorRes
        public static final int abc_primary_text_material_dark=2131099660;
        @ColorRes
        public static final int abc_primary_text_material_light=2131099661;
        @ColorRes
        public static final int abc_search_url_text=2131099662;
        @ColorRes
        public static final int abc_search_url_text_normal=2131099663;
        @ColorRes
        public static final int abc_search_url_text_pressed=2131099664;
        @ColorRes
        public static final int abc_search_url_text_selected=2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_dark=2131099666;
        @ColorRes
        public static final int abc_secondary_text_material_light=2131099667;
        @ColorRes
        public static final int abc_tint_btn_checkable=2131099668;
        @ColorRes
        public static final int abc_tint_default=2131099669;
        @ColorRes
        public static final int abc_tint_edittext=2131099670;
        @ColorRes
        public static final int abc_tint_seek_thumb=2131099671;
        @ColorRes
        public static final int abc_tint_spinner=2131099672;
        @ColorRes
        public static final int abc_tint_switch_thumb=2131099673;
        @ColorRes
        public static final int abc_tint_switch_track=2131099674;
        /**
         * accent_material_dark (2131099675) and accent_material_light sit just after the abc_
         * colors. As in the other classes, dark always precedes light, since 'd' sorts below 'l'.
         */
        @ColorRes
        public static final int accent_material_dark=2131099675;
        @ColorRes
        public static final int accent_material_light=2131099676;
        @ColorRes
        public static final int account_block_bg=2131099677;
        @ColorRes
        public static final int account_management_save=2131099678;
        @ColorRes
        public static final int account_management_solid=2131099679;
        @ColorRes
        public static final int account_management_stroke=2131099680;
        @ColorRes
        public static final int account_management_top_bar=2131099681;
        @ColorRes
        public static final int account_select_bg=2131099682;
        @ColorRes
        public static final int actionsheet_blue=2131099683;
        @ColorRes
        public static final int actionsheet_gray=2131099684;
        @ColorRes
        public static final int anim_fall_color_new=2131099685;
        @ColorRes
        public static final int anim_rish_color_new=2131099686;
        @ColorRes
        public static final int background_floating_material_dark=2131099687;
        @ColorRes
        public static final int background_floating_material_light=2131099688;
        @ColorRes
        public static final int background_material_dark=2131099689;
        @ColorRes
        public static final int background_material_light=2131099690;
        /**
         * balckAreaColor, balckLatitudeColor and balckLongitudeColor (2131099691 to 2131099693)
         * are kept exactly as spelled, and they sort after background_material_light because "bac"
         * sorts below "bal".
         */
        @ColorRes
        public static final int balckAreaColor=2131099691;
        @ColorRes
        public static final int balckLatitudeColor=2131099692;
        @ColorRes
        public static final int balckLongitudeColor=2131099693;
        @ColorRes
        public static final int bar_bg_color=2131099694;
        @ColorRes
        public static final int bar_line_color=2131099695;
        @ColorRes
        public static final int bar_text_color=2131099696;
        @ColorRes
        public static final int bar_title_color=2131099697;
        @ColorRes
        public static final int base_background_color=2131099698;
        @ColorRes
        public static final int blue_text=2131099699;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=2131099700;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=2131099701;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=2131099702;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=2131099703;
        @ColorRes
        public static final int bright_foreground_material_dark=2131099704;
        @ColorRes
        public static final int bright_foreground_material_light=2131099705;
        @ColorRes
        public static final int btn_bg_normal_color=2131099706;
        @ColorRes
        public static final int btn_bg_press_color=2131099707;
        @ColorRes
        public static final int btn_cancel_bg=2131099708;
        /**
         * The btn_follow and btn_followed pairs (2131099709 to 2131099712) show the shorter stem
         * first: btn_follow_end_color comes before btn_followed_end_color because '_' (0x5f) sorts
         * below 'e' (0x65).
         */
        @ColorRes
        public static final int btn_follow_end_color=2131099709;
        @ColorRes
        public static final int btn_follow_start_color=2131099710;
        @ColorRes
        public static final int btn_followed_end_color=2131099711;
        @ColorRes
        public static final int btn_followed_start_color=2131099712;
        @ColorRes
        public static final int btn_gray_solid_color=2131099713;
        @ColorRes
        public static final int btn_gray_stroke_color=2131099714;
        @ColorRes
        public static final int btn_master_follow_end_color=2131099715;
        @ColorRes
        public static final int btn_master_follow_start_color=2131099716;
        @ColorRes
        public static final int btn_normal_color=2131099717;
        @ColorRes
        public static final int btn_normal_press_color=2131099718;
        @ColorRes
        public static final int btn_select_color=2131099719;
        @ColorRes
        public static final int btn_select_press_color=2131099720;
        @ColorRes
        public static final int btn_text=2131099721;
        @ColorRes
        public static final int button_material_dark=2131099722;
        @ColorRes
        public static final int button_material_light=2131099723;
        @ColorRes
        public static final int calendar_cross_rect_bg=2131099724;
        @ColorRes
        public static final int calendar_jinzhi_publish=2131099725;
        @ColorRes
        public static final int calendar_jinzhi_unpublish=2131099726;
        @ColorRes
        public static final int can_click_text_color=2131099727;
        @ColorRes
        public static final int color_all_c=2131099728;
        @ColorRes
        public static final int color_loading=2131099729;
        @ColorRes
        public static final int common_text_title=2131099730;
        @ColorRes
        public static final int cross_line_color=2131099731;
        /**
         * The 33 day_mode_ colors run from 2131099732 to 2131099764. Names with a trailing
         * hex-like suffix, such as day_mode_color_3299ff, are ordered by that suffix as text, so
         * digits come before letters.
         */
        @ColorRes
        public static final int day_mode_background_buy=2131099732;
        @ColorRes
        public static final int day_mode_background_color=2131099733;
        @ColorRes
        public static final int day_mode_background_color_buy_num=2131099734;
        @ColorRes
        public static final int day_mode_background_color_buy_num_border=2131099735;
        @ColorRes
        public static final int day_mode_background_color_f8f8f8=2131099736;
        @ColorRes
        public static final int day_mode_bg_color_969696=2131099737;
        @ColorRes
        public static final int day_mode_bg_dark_color=2131099738;
        @ColorRes
        public static final int day_mode_color_3299ff=2131099739;
        @ColorRes
        public static final int day_mode_color_b8b8b8=2131099740;
        @ColorRes
        public static final int day_mode_color_c2cfd7=2131099741;
        @ColorRes
        public static final int day_mode_color_cccccc=2131099742;
        @ColorRes
        public static final int day_mode_color_dee6eb=2131099743;
        @ColorRes
        public static final int day_mode_color_e62e2e=2131099744;
        @ColorRes
        public static final int day_mode_color_e6e6e6=2131099745;
        @ColorRes
        public static final int day_mode_color_ffd700=2131099746;
        @ColorRes
        public static final int day_mode_color_ffffff=2131099747;
        @ColorRes
        public static final int day_mode_divider_color=2131099748;
        @ColorRes
        public static final int day_mode_news_comment_color=2131099749;
        @ColorRes
        public static final int day_mode_tab_color=2131099750;
        @ColorRes
        public static final int day_mode_text_color=2131099751;
        @ColorRes
        public static final int day_mode_text_color_1482f0=2131099752;
        @ColorRes
        public static final int day_mode_text_color_666666=2131099753;
        @ColorRes
        public static final int day_mode_text_color_808080=2131099754;
        /**
         * day_mode_text_color_808080_2 (2131099755) follows day_mode_text_color_808080 directly.
         * The names differ only by the "_2" suffix, and the code must use the exact name for the
         * value it wants.
         */
        @ColorRes
        public static final int day_mode_text_color_808080_2=2131099755;
        @ColorRes
        public static final int day_mode_text_color_999999=2131099756;
        @ColorRes
        public static final int day_mode_text_color_white=2131099757;
        @ColorRes
        public static final int day_mode_text_dark_color=2131099758;
        @ColorRes
        public static final int day_mode_text_dark_light_color=2131099759;
        @ColorRes
        public static final int day_mode_text_symbol_color=2131099760;
        @ColorRes
        public static final int day_mode_time_author=2131099761;
        @ColorRes
        public static final int day_mode_time_text=2131099762;
        @ColorRes
        public static final int day_mode_toolbar_color=2131099763;
        @ColorRes
        public static final int day_mode_toolbar_dark_color=2131099764;
        @ColorRes
        public static final int default_font_color=2131099765;
        @ColorRes
        public static final int default_line_color=2131099766;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=2131099767;
        @ColorRes
        public static final int design_error=2131099768;
        @ColorRes
        public static final int design_fab_shadow_end_color=2131099769;
        @ColorRes
        public static final int design_fab_shadow_mid_color=2131099770;
        @ColorRes
        public static final int design_fab_shadow_start_color=2131099771;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=2131099772;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=2131099773;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=2131099774;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=2131099775;
        @ColorRes
        public static final int design_snackbar_background_color=2131099776;
        @ColorRes
        public static final int design_tint_password_toggle=2131099777;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=2131099778;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=2131099779;
        @ColorRes
        public static final int dim_foreground_material_dark=2131099780;
        @ColorRes
        public static final int dim_foreground_material_light=2131099781;
        @ColorRes
        public static final int edit_fx_text=2131099782;
        @ColorRes
        public static final int equal_rectange_color=2131099783;
        @ColorRes
        public static final int equal_tag_color=2131099784;
        @ColorRes
        public static final int error_color_material=2131099785;
        @ColorRes
        public static final int foreground_material_dark=2131099786;
        @ColorRes
        public static final int foreground_material_light=2131099787;
        @ColorRes
        public static final int frame_line_color=2131099788;
        @ColorRes
        public static final int fx_pop_disable_text=2131099789;
        @ColorRes
        public static final int fx_pop_text=2131099790;
        @ColorRes
        public static final int fx_pop_top_text_bg=2131099791;
        @ColorRes
        public static final int fx_price_plate_title=2131099792;
        @ColorRes
        public static final int fx_sliding_select_color=2131099793;
        @ColorRes
        public static final int fx_sliding_tab_bg=2131099794;
        @ColorRes
        public static final int fx_text_content=2131099795;
        @ColorRes
        public static final int fx_text_title=2131099796;
        @ColorRes
        public static final int green_end_color=2131099797;
        @ColorRes
        public static final int green_rectange_color=2131099798;
        @ColorRes
        public static final int green_start_color=2131099799;
        @ColorRes
        public static final int green_tag_color=2131099800;
        @ColorRes
        public static final int green_tag_price_color=2131099801;
        @ColorRes
        public static final int grey_bg=2131099802;
        @ColorRes
        public static final int handler_line=2131099803;
        @ColorRes
        public static final int highlighted_text_material_dark=2131099804;
        @ColorRes
        public static final int highlighted_text_material_light=2131099805;
        @ColorRes
        public static final int hq_price_bg_end=2131099806;
        @ColorRes
        public static final int hq_price_bg_start=2131099807;
        @ColorRes
        public static final int item_background_color=2131099808;
        @ColorRes
        public static final int item_top_bg=2131099809;
        @ColorRes
        public static final int kline_bg=2131099810;
        @ColorRes
        public static final int kline_green_tag_color=2131099811;
        @ColorRes
        public static final int line_color=2131099812;
        @ColorRes
        public static final int list_item_select=2131099813;
        @ColorRes
        public static final int list_normal=2131099814;
        @ColorRes
        public static final int list_press=2131099815;
        @ColorRes
        public static final int list_select=2131099816;
        @ColorRes
        public static final int main_account_type_bg=2131099817;
        @ColorRes
        public static final int main_bg=2131099818;
        @ColorRes
        public static final int marquee_bg=2131099819;
        /**
         * The material_ colors (2131099820 to 2131099831) are in character order, which is why
         * material_grey_50 (2131099827) comes between material_grey_300 and material_grey_600.
         */
        @ColorRes
        public static final int material_blue_grey_800=2131099820;
        @ColorRes
        public static final int material_blue_grey_900=2131099821;
        @ColorRes
        public static final int material_blue_grey_950=2131099822;
        @ColorRes
        public static final int material_deep_teal_200=2131099823;
        @ColorRes
        public static final int material_deep_teal_500=2131099824;
        @ColorRes
        public static final int material_grey_100=2131099825;
        @ColorRes
        public static final int material_grey_300=2131099826;
        @ColorRes
        public static final int material_grey_50=2131099827;
        @ColorRes
        public static final int material_grey_600=2131099828;
        @ColorRes
        public static final int material_grey_800=2131099829;
        @ColorRes
        public static final int material_grey_850=2131099830;
        @ColorRes
        public static final int material_grey_900=2131099831;
        @ColorRes
        public static final int minute_line_color=2131099832;
        @ColorRes
        public static final int month_profit_rect_bg=2131099833;
        @ColorRes
        public static final int month_profit_text=2131099834;
        @ColorRes
        public static final int navi_candle_tjz_color=2131099835;
        @ColorRes
        public static final int need_active_text_color=2131099836;
        @ColorRes
        public static final int notification_action_color_filter=2131099837;
        @ColorRes
        public static final int notification_icon_bg_color=2131099838;
        @ColorRes
        public static final int notification_material_background_media_default_color=2131099839;
        @ColorRes
        public static final int pickerview_bgColor_default=2131099840;
        @ColorRes
        public static final int pickerview_bgColor_overlay=2131099841;
        @ColorRes
        public static final int pickerview_bg_topbar=2131099842;
        @ColorRes
        public static final int pickerview_timebtn_nor=2131099843;
        @ColorRes
        public static final int pickerview_timebtn_pre=2131099844;
        @ColorRes
        public static final int pickerview_topbar_title=2131099845;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center=2131099846;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider=2131099847;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out=2131099848;
        @ColorRes
        public static final int post_candle_tjz_color=2131099849;
        @ColorRes
        public static final int primary_dark_material_dark=2131099850;
        @ColorRes
        public static final int primary_dark_material_light=2131099851;
        @ColorRes
        public static final int primary_material_dark=2131099852;
        @ColorRes
        public static final int primary_material_light=2131099853;
        @ColorRes
        public static final int primary_text_default_material_dark=2131099854;
        @ColorRes
        public static final int primary_text_default_material_light=2131099855;
        @ColorRes
        public static final int primary_text_disabled_material_dark=2131099856;
        @ColorRes
        public static final int primary_text_disabled_material_light=2131099857;
        @ColorRes
        public static final int profit_tag_color=2131099858;
        /**
         * pstsIndicatorColor here is 2131099859 and R2.attr.pstsIndicatorColor is 0x7f040125, and
         * the same holds for pstsUnderlineColor. Each color field and attr field is a separate
         * constant with its own prefix.
         */
        @ColorRes
        public static final int pstsIndicatorColor=2131099859;
        @ColorRes
        public static final int pstsTabSelectTextColor=2131099860;
        @ColorRes
        public static final int pstsTabTextColor=2131099861;
        @ColorRes
        public static final int pstsUnderlineColor=2131099862;
        @ColorRes
        public static final int red_end_color=2131099863;
        @ColorRes
        public static final int red_rectange_color=2131099864;
        @ColorRes
        public static final int red_start_color=2131099865;
        @ColorRes
        public static final int red_tag_color=2131099866;
        @ColorRes
        public static final int red_tag_price_color=2131099867;
        @ColorRes
        public static final int red_text_show=2131099868;
        @ColorRes
        public static final int ripple_material_dark=2131099869;
        @ColorRes
        public static final int ripple_material_light=2131099870;
        @ColorRes
        public static final int search_bg=2131099871;
        @ColorRes
        public static final int search_text_bg=2131099872;
        @ColorRes
        public static final int secondary_text_default_material_dark=2131099873;
        @ColorRes
        public static final int secondary_text_default_material_light=2131099874;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=2131099875;
        @ColorRes
        public static final int secondary_text_disabled_material_light=2131099876;
        @ColorRes
        public static final int select_color=2131099877;
        /**
         * sliding_tab_strip here is 2131099878, the color member of the three same-named fields in
         * R2.
         */
        @ColorRes
        public static final int sliding_tab_strip=2131099878;
        @ColorRes
        public static final int strategy_top_bg=2131099879;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=2131099880;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=2131099881;
        @ColorRes
        public static final int switch_thumb_material_dark=2131099882;
        @ColorRes
        public static final int switch_thumb_material_light=2131099883;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=2131099884;
        @ColorRes
        public static final int switch_thumb_normal_material_light=2131099885;
        @ColorRes
        public static final int tab_normal_bg=2131099886;
        @ColorRes
        public static final int tab_select_bg=2131099887;
        @ColorRes
        public static final int textHint=2131099888;
        @ColorRes
        public static final int text_all3=2131099889;
        @ColorRes
        public static final int text_all_6=2131099890;
        @ColorRes
        public static final int text_all_9=2131099891;
        @ColorRes
        public static final int text_black=2131099892;
        @ColorRes
        public static final int text_color=2131099893;
        @ColorRes
        public static final int text_color_all6=2131099894;
        @ColorRes
        public static final int text_color_all9=2131099895;
        @ColorRes
        public static final int text_content=2131099896;
        @ColorRes
        public static final int text_content_light=2131099897;
        @ColorRes
        public static final int text_content_shallow=2131099898;
        @ColorRes
        public static final int text_mini_gray_color=2131099899;
        @ColorRes
        public static final int text_tint_color=2131099900;
        @ColorRes
        public static final int text_title=2131099901;
        @ColorRes
        public static final int theme_btn_text=2131099902;
        @ColorRes
        public static final int theme_color=2131099903;
        @ColorRes
        public static final int theme_color_new=2131099904;
        @ColorRes
        public static final int toolbar_color=2131099905;
        @ColorRes
        public static final int toolbar_text_color=2131099906;
        @ColorRes
        public static final int tooltip_background_dark=2131099907;
        @ColorRes
        public static final int tooltip_background_light=2131099908;
        /**
         * transparent here is 2131099909, a different value from R2.drawable.transparent
         * (0x7f09010a).
         */
        @ColorRes
        public static final int transparent=2131099909;
        @ColorRes
        public static final int umeng_socialize_color_group=2131099910;
        @ColorRes
        public static final int umeng_socialize_comments_bg=2131099911;
        @ColorRes
        public static final int umeng_socialize_divider=2131099912;
        @ColorRes
        public static final int umeng_socialize_edit_bg=2131099913;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line=2131099914;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor=2131099915;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor=2131099916;
        @ColorRes
        public static final int umeng_socialize_shareactivity=2131099917;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault=2131099918;
        @ColorRes
        public static final int umeng_socialize_text_friends_list=2131099919;
        @ColorRes
        public static final int umeng_socialize_text_share_content=2131099920;
        @ColorRes
        public static final int umeng_socialize_text_time=2131099921;
        @ColorRes
        public static final int umeng_socialize_text_title=2131099922;
        @ColorRes
        public static final int umeng_socialize_text_ucenter=2131099923;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg=2131099924;
        @ColorRes
        public static final int umeng_socialize_web_bg=2131099925;
        @ColorRes
        public static final int unselect_color=2131099926;
        @ColorRes
        public static final int user_center_title_textcolor=2131099927;
        @ColorRes
        public static final int vk_white=2131099928;
        @ColorRes
        public static final int white=2131099929;
        @ColorRes
        public static final int window_background_color=2131099930;
        @ColorRes
        public static final int window_background_color_level=2131099931;
        @ColorRes
        public static final int yellow_circle=2131099932;
        /**
         * zhibo_text, at 2131099933, is the last color and the 285th, as 2131099933 minus
         * 2131099648 is 285.
         */
        @ColorRes
        public static final int zhibo_text=2131099933;
    }

  /**
   * Theme-attribute constants, 445 in all, from 0x7f040001 to 0x7f0401bd (0x1bd is 445). These are
   * single int ids for attributes; the class holds no int arrays.
   */
  public static final class attr {

    /**
     * SpinKitViewStyle (0x01) comes before SpinKit_Color (0x02) and SpinKit_Style (0x03) because
     * 'V' (0x56) sorts below '_' (0x5f). SwipeBackLayoutStyle follows at 0x04, the last
     * capitalised attr.
     */
    @AttrRes
    public static final int SpinKitViewStyle = 0x7f040001;

    @AttrRes
    public static final int SpinKit_Color = 0x7f040002;

    @AttrRes
    public static final int SpinKit_Style = 0x7f040003;

    @AttrRes
    public static final int SwipeBackLayoutStyle = 0x7f040004;

    /**
     * The actionBar and actionMode attributes run from 0x05 to 0x21 in character order.
     * actionBarDivider is first, and actionModeWebSearchDrawable closes the run.
     */
    @AttrRes
    public static final int actionBarDivider = 0x7f040005;

    @AttrRes
    public static final int actionBarItemBackground = 0x7f040006;

    @AttrRes
    public static final int actionBarPopupTheme = 0x7f040007;

    @AttrRes
    public static final int actionBarSize = 0x7f040008;

    @AttrRes
    public static final int actionBarSplitStyle = 0x7f040009;

    @AttrRes
    public static final int actionBarStyle = 0x7f04000a;

    @AttrRes
    public static final int actionBarTabBarStyle = 0x7f04000b;

    @AttrRes
    public static final int actionBarTabStyle = 0x7f04000c;

    @AttrRes
    public static final int actionBarTabTextStyle = 0x7f04000d;

    @AttrRes
    public static final int actionBarTheme = 0x7f04000e;

    @AttrRes
    public static final int actionBarWidgetTheme = 0x7f04000f;

    @AttrRes
    public static final int actionButtonStyle = 0x7f040010;

    @AttrRes
    public static final int actionDropDownStyle = 0x7f040011;

    @AttrRes
    public static final int actionLayout = 0x7f040012;

    @AttrRes
    public static final int actionMenuTextAppearance = 0x7f040013;

    @AttrRes
    public static final int actionMenuTextColor = 0x7f040014;

    @AttrRes
    public static final int actionModeBackground = 0x7f040015;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 0x7f040016;

    @AttrRes
    public static final int actionModeCloseDrawable = 0x7f040017;

    @AttrRes
    public static final int actionModeCopyDrawable = 0x7f040018;

    @AttrRes
    public static final int actionModeCutDrawable = 0x7f040019;

    @AttrRes
    public static final int actionModeFindDrawable = 0x7f04001a;

    @AttrRes
    public static final int actionModePasteDrawable = 0x7f04001b;

    @AttrRes
    public static final int actionModePopupWindowStyle = 0x7f04001c;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 0x7f04001d;

    @AttrRes
    public static final int actionModeShareDrawable = 0x7f04001e;

    @AttrRes
    public static final int actionModeSplitBackground = 0x7f04001f;

    @AttrRes
    public static final int actionModeStyle = 0x7f040020;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 0x7f040021;

    @AttrRes
    public static final int actionOverflowButtonStyle = 0x7f040022;

    @AttrRes
    public static final int actionOverflowMenuStyle = 0x7f040023;

    @AttrRes
    public static final int actionProviderClass = 0x7f040024;

    @AttrRes
    public static final int actionViewClass = 0x7f040025;

    @AttrRes
    public static final int activityChooserViewStyle = 0x7f040026;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 0x7f040027;

    @AttrRes
    public static final int alertDialogCenterButtons = 0x7f040028;

    @AttrRes
    public static final int alertDialogStyle = 0x7f040029;

    @AttrRes
    public static final int alertDialogTheme = 0x7f04002a;

    @AttrRes
    public static final int allowStacking = 0x7f04002b;

    /**
     * alpha (0x2c) comes before alphabeticModifiers (0x2d) as its strict prefix. allowStacking
     * (0x2b) precedes both because "all" sorts below "alp".
     */
    @AttrRes
    public static final int alpha = 0x7f04002c;

    @AttrRes
    public static final int alphabeticModifiers = 0x7f04002d;

    @AttrRes
    public static final int arrowHeadLength = 0x7f04002e;

    @AttrRes
    public static final int arrowShaftLength = 0x7f04002f;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f040030;

    @AttrRes
    public static final int autoSizeMaxTextSize = 0x7f040031;

    @AttrRes
    public static final int autoSizeMinTextSize = 0x7f040032;

    @AttrRes
    public static final int autoSizePresetSizes = 0x7f040033;

    @AttrRes
    public static final int autoSizeStepGranularity = 0x7f040034;

    @AttrRes
    public static final int autoSizeTextType = 0x7f040035;

    @AttrRes
    public static final int background = 0x7f040036;

    @AttrRes
    public static final int backgroundSplit = 0x7f040037;

    @AttrRes
    public static final int backgroundStacked = 0x7f040038;

    @AttrRes
    public static final int backgroundTint = 0x7f040039;

    @AttrRes
    public static final int backgroundTintMode = 0x7f04003a;

    /**
     * banner_default_image (0x3b) and banner_layout (0x3c) are followed by barLength (0x3d)
     * because 'n' (0x6e) sorts below 'r' (0x72) at the third letter.
     */
    @AttrRes
    public static final int banner_default_image = 0x7f04003b;

    @AttrRes
    public static final int banner_layout = 0x7f04003c;

    @AttrRes
    public static final int barLength = 0x7f04003d;

    @AttrRes
    public static final int behavior_autoHide = 0x7f04003e;

    @AttrRes
    public static final int behavior_hideable = 0x7f04003f;

    @AttrRes
    public static final int behavior_overlapTop = 0x7f040040;

    @AttrRes
    public static final int behavior_peekHeight = 0x7f040041;

    @AttrRes
    public static final int behavior_skipCollapsed = 0x7f040042;

    @AttrRes
    public static final int bgColor = 0x7f040043;

    /**
     * borderWidth (0x44), border_color (0x45) and border_width (0x46) are three separate
     * attributes. borderWidth comes first because 'W' (0x57) sorts below '_' (0x5f), and
     * border_width is a different constant from borderWidth.
     */
    @AttrRes
    public static final int borderWidth = 0x7f040044;

    @AttrRes
    public static final int border_color = 0x7f040045;

    @AttrRes
    public static final int border_width = 0x7f040046;

    @AttrRes
    public static final int borderlessButtonStyle = 0x7f040047;

    @AttrRes
    public static final int bottomSheetDialogTheme = 0x7f040048;

    @AttrRes
    public static final int bottomSheetStyle = 0x7f040049;

    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f04004a;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f04004b;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f04004c;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f04004d;

    @AttrRes
    public static final int buttonBarStyle = 0x7f04004e;

    @AttrRes
    public static final int buttonGravity = 0x7f04004f;

    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f040050;

    @AttrRes
    public static final int buttonStyle = 0x7f040051;

    @AttrRes
    public static final int buttonStyleSmall = 0x7f040052;

    @AttrRes
    public static final int buttonTint = 0x7f040053;

    @AttrRes
    public static final int buttonTintMode = 0x7f040054;

    @AttrRes
    public static final int checkboxStyle = 0x7f040055;

    @AttrRes
    public static final int checkedTextViewStyle = 0x7f040056;

    @AttrRes
    public static final int click_remove_id = 0x7f040057;

    @AttrRes
    public static final int closeIcon = 0x7f040058;

    @AttrRes
    public static final int closeItemLayout = 0x7f040059;

    @AttrRes
    public static final int collapseContentDescription = 0x7f04005a;

    @AttrRes
    public static final int collapseIcon = 0x7f04005b;

    @AttrRes
    public static final int collapsedTitleGravity = 0x7f04005c;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f04005d;

    @AttrRes
    public static final int collapsed_height = 0x7f04005e;

    @AttrRes
    public static final int color = 0x7f04005f;

    @AttrRes
    public static final int colorAccent = 0x7f040060;

    @AttrRes
    public static final int colorBackgroundFloating = 0x7f040061;

    @AttrRes
    public static final int colorButtonNormal = 0x7f040062;

    @AttrRes
    public static final int colorControlActivated = 0x7f040063;

    @AttrRes
    public static final int colorControlHighlight = 0x7f040064;

    @AttrRes
    public static final int colorControlNormal = 0x7f040065;

    @AttrRes
    public static final int colorError = 0x7f040066;

    @AttrRes
    public static final int colorPrimary = 0x7f040067;

    @AttrRes
    public static final int colorPrimaryDark = 0x7f040068;

    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f040069;

    @AttrRes
    public static final int commitIcon = 0x7f04006a;

    @AttrRes
    public static final int contentDescription = 0x7f04006b;

    @AttrRes
    public static final int contentInsetEnd = 0x7f04006c;

    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f04006d;

    @AttrRes
    public static final int contentInsetLeft = 0x7f04006e;

    @AttrRes
    public static final int contentInsetRight = 0x7f04006f;

    @AttrRes
    public static final int contentInsetStart = 0x7f040070;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f040071;

    @AttrRes
    public static final int contentScrim = 0x7f040072;

    @AttrRes
    public static final int controlBackground = 0x7f040073;

    @AttrRes
    public static final int coordinatorLayoutStyle = 0x7f040074;

    @AttrRes
    public static final int counterEnabled = 0x7f040075;

    @AttrRes
    public static final int counterMaxLength = 0x7f040076;

    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f040077;

    @AttrRes
    public static final int counterTextAppearance = 0x7f040078;

    @AttrRes
    public static final int customNavigationLayout = 0x7f040079;

    /**
     * The 14 cv_ attributes run from 0x7a to 0x87, ordered by the text after "cv_". cv_maxDate
     * (0x7e) comes before cv_minDate (0x7f) because 'a' sorts below 'i'.
     */
    @AttrRes
    public static final int cv_dateTextAppearance = 0x7f04007a;

    @AttrRes
    public static final int cv_dividerHorizontal = 0x7f04007b;

    @AttrRes
    public static final int cv_firstDayOfWeek = 0x7f04007c;

    @AttrRes
    public static final int cv_focusedMonthDateColor = 0x7f04007d;

    @AttrRes
    public static final int cv_maxDate = 0x7f04007e;

    @AttrRes
    public static final int cv_minDate = 0x7f04007f;

    @AttrRes
    public static final int cv_selectedDateVerticalBar = 0x7f040080;

    @AttrRes
    public static final int cv_selectedWeekBackgroundColor = 0x7f040081;

    @AttrRes
    public static final int cv_showWeekNumber = 0x7f040082;

    @AttrRes
    public static final int cv_shownWeekCount = 0x7f040083;

    @AttrRes
    public static final int cv_unfocusedMonthDateColor = 0x7f040084;

    @AttrRes
    public static final int cv_weekDayTextAppearance = 0x7f040085;

    @AttrRes
    public static final int cv_weekNumberColor = 0x7f040086;

    @AttrRes
    public static final int cv_weekSeparatorLineColor = 0x7f040087;

    @AttrRes
    public static final int defaultQueryHint = 0x7f040088;

    @AttrRes
    public static final int delay_time = 0x7f040089;

    @AttrRes
    public static final int dialogPreferredPadding = 0x7f04008a;

    @AttrRes
    public static final int dialogTheme = 0x7f04008b;

    @AttrRes
    public static final int displayOptions = 0x7f04008c;

    @AttrRes
    public static final int divider = 0x7f04008d;

    @AttrRes
    public static final int dividerHorizontal = 0x7f04008e;

    @AttrRes
    public static final int dividerPadding = 0x7f04008f;

    @AttrRes
    public static final int dividerVertical = 0x7f040090;

    @AttrRes
    public static final int drag_enabled = 0x7f040091;

    @AttrRes
    public static final int drag_handle_id = 0x7f040092;

    @AttrRes
    public static final int drag_scroll_start = 0x7f040093;

    @AttrRes
    public static final int drag_start_mode = 0x7f040094;

    @AttrRes
    public static final int drawableSize = 0x7f040095;

    @AttrRes
    public static final int drawerArrowStyle = 0x7f040096;

    @AttrRes
    public static final int dropDownListViewStyle = 0x7f040097;

    @AttrRes
    public static final int drop_animation_duration = 0x7f040098;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f040099;

    @AttrRes
    public static final int edge_flag = 0x7f04009a;

    @AttrRes
    public static final int edge_size = 0x7f04009b;

    @AttrRes
    public static final int editTextBackground = 0x7f04009c;

    @AttrRes
    public static final int editTextColor = 0x7f04009d;

    @AttrRes
    public static final int editTextStyle = 0x7f04009e;

    @AttrRes
    public static final int elevation = 0x7f04009f;

    @AttrRes
    public static final int errorEnabled = 0x7f0400a0;

    @AttrRes
    public static final int errorTextAppearance = 0x7f0400a1;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400a2;

    @AttrRes
    public static final int expanded = 0x7f0400a3;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f0400a4;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f0400a5;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f0400a6;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f0400a7;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f0400a8;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f0400a9;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f0400aa;

    @AttrRes
    public static final int fabSize = 0x7f0400ab;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f0400ac;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0400ad;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0400ae;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f0400af;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f0400b0;

    @AttrRes
    public static final int fling_handle_id = 0x7f0400b1;

    @AttrRes
    public static final int float_alpha = 0x7f0400b2;

    @AttrRes
    public static final int float_background_color = 0x7f0400b3;

    @AttrRes
    public static final int font = 0x7f0400b4;

    @AttrRes
    public static final int fontFamily = 0x7f0400b5;

    @AttrRes
    public static final int fontProviderAuthority = 0x7f0400b6;

    @AttrRes
    public static final int fontProviderCerts = 0x7f0400b7;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f0400b8;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f0400b9;

    @AttrRes
    public static final int fontProviderPackage = 0x7f0400ba;

    @AttrRes
    public static final int fontProviderQuery = 0x7f0400bb;

    @AttrRes
    public static final int fontStyle = 0x7f0400bc;

    @AttrRes
    public static final int fontWeight = 0x7f0400bd;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f0400be;

    @AttrRes
    public static final int gapBetweenBars = 0x7f0400bf;

    @AttrRes
    public static final int goIcon = 0x7f0400c0;

    @AttrRes
    public static final int headerLayout = 0x7f0400c1;

    @AttrRes
    public static final int height = 0x7f0400c2;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f0400c3;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f0400c4;

    @AttrRes
    public static final int hintEnabled = 0x7f0400c5;

    @AttrRes
    public static final int hintTextAppearance = 0x7f0400c6;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0400c7;

    @AttrRes
    public static final int homeLayout = 0x7f0400c8;

    /**
     * icon here is 0x7f0400c9, and R2.id.icon (0x7f0c009d) shares the name. An attr value passed
     * where a view id is expected would match no view id, since the prefixes never overlap.
     */
    @AttrRes
    public static final int icon = 0x7f0400c9;

    @AttrRes
    public static final int iconTint = 0x7f0400ca;

    @AttrRes
    public static final int iconTintMode = 0x7f0400cb;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f0400cc;

    @AttrRes
    public static final int imageButtonStyle = 0x7f0400cd;

    @AttrRes
    public static final int image_scale_type = 0x7f0400ce;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f0400cf;

    @AttrRes
    public static final int indicatorColor = 0x7f0400d0;

    @AttrRes
    public static final int indicatorName = 0x7f0400d1;

    /**
     * indicator_drawable_selected (0xd2) and indicator_drawable_unselected (0xd3) are adjacent,
     * and they sort after indicatorName (0xd1) because 'N' (0x4e) sorts below '_' (0x5f).
     */
    @AttrRes
    public static final int indicator_drawable_selected = 0x7f0400d2;

    @AttrRes
    public static final int indicator_drawable_unselected = 0x7f0400d3;

    @AttrRes
    public static final int indicator_height = 0x7f0400d4;

    @AttrRes
    public static final int indicator_margin = 0x7f0400d5;

    @AttrRes
    public static final int indicator_width = 0x7f0400d6;

    @AttrRes
    public static final int initialActivityCount = 0x7f0400d7;

    @AttrRes
    public static final int insetForeground = 0x7f0400d8;

    @AttrRes
    public static final int isLightTheme = 0x7f0400d9;

    @AttrRes
    public static final int is_auto_play = 0x7f0400da;

    @AttrRes
    public static final int itemBackground = 0x7f0400db;

    @AttrRes
    public static final int itemIconTint = 0x7f0400dc;

    @AttrRes
    public static final int itemPadding = 0x7f0400dd;

    @AttrRes
    public static final int itemTextAppearance = 0x7f0400de;

    @AttrRes
    public static final int itemTextColor = 0x7f0400df;

    @AttrRes
    public static final int keylines = 0x7f0400e0;

    @AttrRes
    public static final int layout = 0x7f0400e1;

    @AttrRes
    public static final int layoutManager = 0x7f0400e2;

    @AttrRes
    public static final int layout_anchor = 0x7f0400e3;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f0400e4;

    @AttrRes
    public static final int layout_behavior = 0x7f0400e5;

    @AttrRes
    public static final int layout_collapseMode = 0x7f0400e6;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f0400e7;

    @AttrRes
    public static final int layout_dodgeInsetEdges = 0x7f0400e8;

    @AttrRes
    public static final int layout_insetEdge = 0x7f0400e9;

    @AttrRes
    public static final int layout_keyline = 0x7f0400ea;

    @AttrRes
    public static final int layout_scrollFlags = 0x7f0400eb;

    @AttrRes
    public static final int layout_scrollInterpolator = 0x7f0400ec;

    @AttrRes
    public static final int leftIcn = 0x7f0400ed;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f0400ee;

    @AttrRes
    public static final int listDividerAlertDialog = 0x7f0400ef;

    @AttrRes
    public static final int listItemLayout = 0x7f0400f0;

    @AttrRes
    public static final int listLayout = 0x7f0400f1;

    @AttrRes
    public static final int listMenuViewStyle = 0x7f0400f2;

    @AttrRes
    public static final int listPopupWindowStyle = 0x7f0400f3;

    @AttrRes
    public static final int listPreferredItemHeight = 0x7f0400f4;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f0400f5;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f0400f6;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f0400f7;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f0400f8;

    @AttrRes
    public static final int logo = 0x7f0400f9;

    @AttrRes
    public static final int logoDescription = 0x7f0400fa;

    @AttrRes
    public static final int maxActionInlineWidth = 0x7f0400fb;

    @AttrRes
    public static final int maxButtonHeight = 0x7f0400fc;

    @AttrRes
    public static final int maxHeight = 0x7f0400fd;

    @AttrRes
    public static final int maxWidth = 0x7f0400fe;

    @AttrRes
    public static final int max_drag_scroll_speed = 0x7f0400ff;

    @AttrRes
    public static final int measureWithLargestChild = 0x7f040100;

    @AttrRes
    public static final int menu = 0x7f040101;

    @AttrRes
    public static final int minHeight = 0x7f040102;

    @AttrRes
    public static final int minWidth = 0x7f040103;

    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f040104;

    @AttrRes
    public static final int navigationContentDescription = 0x7f040105;

    @AttrRes
    public static final int navigationIcon = 0x7f040106;

    @AttrRes
    public static final int navigationMode = 0x7f040107;

    @AttrRes
    public static final int numericModifiers = 0x7f040108;

    @AttrRes
    public static final int overlapAnchor = 0x7f040109;

    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f04010a;

    @AttrRes
    public static final int paddingEnd = 0x7f04010b;

    @AttrRes
    public static final int paddingStart = 0x7f04010c;

    @AttrRes
    public static final int paddingTopNoTitle = 0x7f04010d;

    @AttrRes
    public static final int panelBackground = 0x7f04010e;

    @AttrRes
    public static final int panelMenuListTheme = 0x7f04010f;

    @AttrRes
    public static final int panelMenuListWidth = 0x7f040110;

    @AttrRes
    public static final int passwordToggleContentDescription = 0x7f040111;

    @AttrRes
    public static final int passwordToggleDrawable = 0x7f040112;

    @AttrRes
    public static final int passwordToggleEnabled = 0x7f040113;

    @AttrRes
    public static final int passwordToggleTint = 0x7f040114;

    @AttrRes
    public static final int passwordToggleTintMode = 0x7f040115;

    /**
     * The six pickerview_ attributes run from 0x116 to 0x11b. pickerview_textColorCenter comes
     * before pickerview_textColorOut, and pickerview_textSize comes after both because 'S' (0x53)
     * sorts above 'C' and 'O'.
     */
    @AttrRes
    public static final int pickerview_dividerColor = 0x7f040116;

    @AttrRes
    public static final int pickerview_gravity = 0x7f040117;

    @AttrRes
    public static final int pickerview_lineSpacingMultiplier = 0x7f040118;

    @AttrRes
    public static final int pickerview_textColorCenter = 0x7f040119;

    @AttrRes
    public static final int pickerview_textColorOut = 0x7f04011a;

    @AttrRes
    public static final int pickerview_textSize = 0x7f04011b;

    @AttrRes
    public static final int popupMenuStyle = 0x7f04011c;

    @AttrRes
    public static final int popupTheme = 0x7f04011d;

    @AttrRes
    public static final int popupWindowStyle = 0x7f04011e;

    @AttrRes
    public static final int preserveIconSpacing = 0x7f04011f;

    @AttrRes
    public static final int pressedTranslationZ = 0x7f040120;

    @AttrRes
    public static final int progressBarPadding = 0x7f040121;

    @AttrRes
    public static final int progressBarStyle = 0x7f040122;

    /**
     * The 12 psts attributes run from pstsDividerColor at 0x123 to pstsUnderlineHeight at 0x12e.
     * They cross the formatting change just below without any gap in value.
     */
    @AttrRes
    public static final int pstsDividerColor = 0x7f040123;

    @AttrRes
    public static final int pstsDividerPadding = 0x7f040124;

    @AttrRes
    public static final int pstsIndicatorColor = 0x7f040125;

    @AttrRes
    public static final int pstsIndicatorHeight = 0x7f040126;

    @AttrRes
    public static final int pstsScrollOffset = 0x7f040127;

    @AttrRes
    public static final int pstsShouldExpand = 0x7f040128;

    @AttrRes
    public static final int pstsTabBackground = 0x7f040129;

    @AttrRes
    public static final int pstsTabPaddingLeftRight = 0x7f04012a;

    @AttrRes
    public static final int pstsTabTextSize = 0x7f04012b;

    @AttrRes
    public static final int pstsTextAllCaps = 0x7f04012c;

    @AttrRes
    public static final int pstsUnderlineColor = 0x7f04012d;
        /**
         * From here on the attr fields are indented further and written without spaces around '='.
         * pstsUnderlineHeight is 0x7f04012e, one above pstsUnderlineColor at 0x7f04012d, so the
         * run goes on unbroken.
         */
        @AttrRes
        public static final int pstsUnderlineHeight=0x7f04012e;

        /**
         * The nine ptr_ attributes run from 0x12f to 0x137. ptr_duration_to_close (0x130) precedes
         * ptr_duration_to_close_header (0x131) as its strict prefix.
         */
        @AttrRes
        public static final int ptr_content = 0x7f04012f;

        @AttrRes
        public static final int ptr_duration_to_close=0x7f040130;

        @AttrRes
        public static final int ptr_duration_to_close_header=0x7f040131;

        @AttrRes
        public static final int ptr_header=0x7f040132;

        @AttrRes
        public static final int ptr_keep_header_when_refresh=0x7f040133;

        @AttrRes
        public static final int ptr_pull_to_fresh=0x7f040134;

        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh=0x7f040135;

        @AttrRes
        public static final int ptr_resistance=0x7f040136;

        @AttrRes
        public static final int ptr_rotate_ani_time=0x7f040137;

        @AttrRes
        public static final int queryBackground=0x7f040138;

        @AttrRes
        public static final int queryHint=0x7f040139;

        @AttrRes
        public static final int radioButtonStyle=0x7f04013a;

        @AttrRes
        public static final int ratingBarStyle=0x7f04013b;

        @AttrRes
        public static final int ratingBarStyleIndicator=0x7f04013c;

        @AttrRes
        public static final int ratingBarStyleSmall=0x7f04013d;

        @AttrRes
        public static final int remove_animation_duration=0x7f04013e;

        @AttrRes
        public static final int remove_enabled=0x7f04013f;

        @AttrRes
        public static final int remove_mode=0x7f040140;

        @AttrRes
        public static final int reverseLayout=0x7f040141;

        /**
         * rightIcn1 (0x142) and rightIcn2 (0x143) are consecutive, and rippleColor follows at
         * 0x144 because "rig" sorts below "rip".
         */
        @AttrRes
        public static final int rightIcn1=0x7f040142;

        @AttrRes
        public static final int rightIcn2=0x7f040143;

        @AttrRes
        public static final int rippleColor=0x7f040144;

        @AttrRes
        public static final int scrimAnimationDuration=0x7f040145;

        @AttrRes
        public static final int scrimVisibleHeightTrigger=0x7f040146;

        @AttrRes
        public static final int scroll_time=0x7f040147;

        @AttrRes
        public static final int searchHintIcon=0x7f040148;

        @AttrRes
        public static final int searchIcon=0x7f040149;

        @AttrRes
        public static final int searchViewStyle=0x7f04014a;

        @AttrRes
        public static final int seekBarStyle=0x7f04014b;

        @AttrRes
        public static final int selectableItemBackground=0x7f04014c;

        @AttrRes
        public static final int selectableItemBackgroundBorderless=0x7f04014d;

        @AttrRes
        public static final int selectedTabTextColor=0x7f04014e;

        /**
         * shadow_bottom, shadow_left and shadow_right are attrs here (0x14f to 0x151). R2.drawable
         * has drawables of the same names at 0x7f0900e2 to 0x7f0900e4.
         */
        @AttrRes
        public static final int shadow_bottom=0x7f04014f;

        @AttrRes
        public static final int shadow_left=0x7f040150;

        @AttrRes
        public static final int shadow_right=0x7f040151;

        @AttrRes
        public static final int showAsAction=0x7f040152;

        @AttrRes
        public static final int showDividers=0x7f040153;

        @AttrRes
        public static final int showText=0x7f040154;

        @AttrRes
        public static final int showTitle=0x7f040155;

        @AttrRes
        public static final int singleChoiceItemLayout=0x7f040156;

        @AttrRes
        public static final int slide_shuffle_speed=0x7f040157;

        @AttrRes
        public static final int sort_enabled=0x7f040158;

        @AttrRes
        public static final int spanCount=0x7f040159;

        @AttrRes
        public static final int spinBars=0x7f04015a;

        @AttrRes
        public static final int spinnerDropDownItemStyle=0x7f04015b;

        @AttrRes
        public static final int spinnerStyle=0x7f04015c;

        @AttrRes
        public static final int splitTrack=0x7f04015d;

        @AttrRes
        public static final int srcCompat=0x7f04015e;

        @AttrRes
        public static final int stackFromEnd=0x7f04015f;

        /**
         * The state_ attributes (0x160 to 0x162) follow stackFromEnd because "sta" plus 'c' sorts
         * below "sta" plus 't'. state_collapsed comes before state_collapsible, as 'e' sorts below
         * 'i'.
         */
        @AttrRes
        public static final int state_above_anchor=0x7f040160;

        @AttrRes
        public static final int state_collapsed=0x7f040161;

        @AttrRes
        public static final int state_collapsible=0x7f040162;

        @AttrRes
        public static final int statusBarBackground=0x7f040163;

        @AttrRes
        public static final int statusBarScrim=0x7f040164;

        @AttrRes
        public static final int subMenuArrow=0x7f040165;

        @AttrRes
        public static final int submitBackground=0x7f040166;

        @AttrRes
        public static final int subtitle=0x7f040167;

        @AttrRes
        public static final int subtitleTextAppearance=0x7f040168;

        @AttrRes
        public static final int subtitleTextColor=0x7f040169;

        @AttrRes
        public static final int subtitleTextStyle=0x7f04016a;

        @AttrRes
        public static final int suggestionRowLayout=0x7f04016b;

        @AttrRes
        public static final int switchMinWidth=0x7f04016c;

        @AttrRes
        public static final int switchPadding=0x7f04016d;

        @AttrRes
        public static final int switchStyle=0x7f04016e;

        @AttrRes
        public static final int switchTextAppearance=0x7f04016f;

        @AttrRes
        public static final int tabBackground=0x7f040170;

        @AttrRes
        public static final int tabContentStart=0x7f040171;

        @AttrRes
        public static final int tabGravity=0x7f040172;

        @AttrRes
        public static final int tabIndicatorColor=0x7f040173;

        @AttrRes
        public static final int tabIndicatorHeight=0x7f040174;

        @AttrRes
        public static final int tabMaxWidth=0x7f040175;

        @AttrRes
        public static final int tabMinWidth=0x7f040176;

        /**
         * tabMode here is 0x7f040177. R2.id.tabMode (2131493269) is a separate view id of the same
         * name.
         */
        @AttrRes
        public static final int tabMode=0x7f040177;

        @AttrRes
        public static final int tabPadding=0x7f040178;

        @AttrRes
        public static final int tabPaddingBottom=0x7f040179;

        @AttrRes
        public static final int tabPaddingEnd=0x7f04017a;

        @AttrRes
        public static final int tabPaddingStart=0x7f04017b;

        @AttrRes
        public static final int tabPaddingTop=0x7f04017c;

        @AttrRes
        public static final int tabSelectedTextColor=0x7f04017d;

        @AttrRes
        public static final int tabTextAppearance=0x7f04017e;

        @AttrRes
        public static final int tabTextColor=0x7f04017f;

        @AttrRes
        public static final int textAllCaps=0x7f040180;

        @AttrRes
        public static final int textAppearanceLargePopupMenu=0x7f040181;

        @AttrRes
        public static final int textAppearanceListItem=0x7f040182;

        @AttrRes
        public static final int textAppearanceListItemSecondary=0x7f040183;

        @AttrRes
        public static final int textAppearanceListItemSmall=0x7f040184;

        @AttrRes
        public static final int textAppearancePopupMenuHeader=0x7f040185;

        @AttrRes
        public static final int textAppearanceSearchResultSubtitle=0x7f040186;

        @AttrRes
        public static final int textAppearanceSearchResultTitle=0x7f040187;

        @AttrRes
        public static final int textAppearanceSmallPopupMenu=0x7f040188;

        @AttrRes
        public static final int textColorAlertDialogListItem=0x7f040189;

        @AttrRes
        public static final int textColorError=0x7f04018a;

        @AttrRes
        public static final int textColorSearchUrl=0x7f04018b;

        @AttrRes
        public static final int theme=0x7f04018c;

        @AttrRes
        public static final int thickness=0x7f04018d;

        @AttrRes
        public static final int thumbTextPadding=0x7f04018e;

        @AttrRes
        public static final int thumbTint=0x7f04018f;

        @AttrRes
        public static final int thumbTintMode=0x7f040190;

        @AttrRes
        public static final int tickMark=0x7f040191;

        @AttrRes
        public static final int tickMarkTint=0x7f040192;

        @AttrRes
        public static final int tickMarkTintMode=0x7f040193;

        @AttrRes
        public static final int tint=0x7f040194;

        @AttrRes
        public static final int tintMode=0x7f040195;

        /**
         * title here is 0x7f040196. titleEnabled follows at 0x197, and the titleMargin names take
         * 0x199 to 0x19e, with titleMargins after the four directional ones because 's' sorts
         * above 'T'.
         */
        @AttrRes
        public static final int title=0x7f040196;

        @AttrRes
        public static final int titleEnabled=0x7f040197;

        @AttrRes
        public static final int titleIcn=0x7f040198;

        @AttrRes
        public static final int titleMargin=0x7f040199;

        @AttrRes
        public static final int titleMarginBottom=0x7f04019a;

        @AttrRes
        public static final int titleMarginEnd=0x7f04019b;

        @AttrRes
        public static final int titleMarginStart=0x7f04019c;

        @AttrRes
        public static final int titleMarginTop=0x7f04019d;

        @AttrRes
        public static final int titleMargins=0x7f04019e;

        @AttrRes
        public static final int titleTextAppearance=0x7f04019f;

        @AttrRes
        public static final int titleTextColor=0x7f0401a0;

        @AttrRes
        public static final int titleTextStyle=0x7f0401a1;

        /**
         * titleTxt (0x1a2) comes before title_background (0x1a3) because 'T' (0x54) sorts below
         * '_' (0x5f). The four title_ attributes then run to title_textsize at 0x1a6.
         */
        @AttrRes
        public static final int titleTxt=0x7f0401a2;

        @AttrRes
        public static final int title_background=0x7f0401a3;

        @AttrRes
        public static final int title_height=0x7f0401a4;

        @AttrRes
        public static final int title_textcolor=0x7f0401a5;

        @AttrRes
        public static final int title_textsize=0x7f0401a6;

        @AttrRes
        public static final int toolbarId=0x7f0401a7;

        @AttrRes
        public static final int toolbarNavigationButtonStyle=0x7f0401a8;

        @AttrRes
        public static final int toolbarStyle=0x7f0401a9;

        @AttrRes
        public static final int tooltipForegroundColor=0x7f0401aa;

        @AttrRes
        public static final int tooltipFrameBackground=0x7f0401ab;

        @AttrRes
        public static final int tooltipText=0x7f0401ac;

        @AttrRes
        public static final int track=0x7f0401ad;

        @AttrRes
        public static final int trackTint=0x7f0401ae;

        @AttrRes
        public static final int trackTintMode=0x7f0401af;

        /**
         * track_drag_sort (0x1b0) follows trackTint and trackTintMode because 'T' sorts below '_'.
         * useCompatPadding comes next at 0x1b1.
         */
        @AttrRes
        public static final int track_drag_sort=0x7f0401b0;

        @AttrRes
        public static final int useCompatPadding=0x7f0401b1;

        @AttrRes
        public static final int use_default_controller=0x7f0401b2;

        @AttrRes
        public static final int voiceIcon=0x7f0401b3;

        @AttrRes
        public static final int windowActionBar=0x7f0401b4;

        @AttrRes
        public static final int windowActionBarOverlay=0x7f0401b5;

        @AttrRes
        public static final int windowActionModeOverlay=0x7f0401b6;

        @AttrRes
        public static final int windowFixedHeightMajor=0x7f0401b7;

        @AttrRes
        public static final int windowFixedHeightMinor=0x7f0401b8;

        @AttrRes
        public static final int windowFixedWidthMajor=0x7f0401b9;

        @AttrRes
        public static final int windowFixedWidthMinor=0x7f0401ba;

        @AttrRes
        public static final int windowMinWidthMajor=0x7f0401bb;

        @AttrRes
        public static final int windowMinWidthMinor=0x7f0401bc;

        /**
         * windowNoTitle, at 0x7f0401bd, is the last attribute; 0x1bd is 445, matching the number
         * of fields in the class.
         */
        @AttrRes
        public static final int windowNoTitle=0x7f0401bd;
  }

  /**
   * Six boolean-resource constants, 0x7f050001 to 0x7f050006, under a prefix of their own. This is
   * the only class besides attr that keeps the hex form throughout.
   */
  public static final class bool {

    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f050001;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f050002;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;

    /**
     * statusBarTextColor (0x7f050006) follows the five abc_ booleans because 's' sorts above 'a'.
     * Despite the word Color in its name, it is marked BoolRes, and lint treats it as a boolean
     * resource, not a color.
     */
    @BoolRes
    public static final int statusBarTextColor = 0x7f050006;
  }
}
