package cn.brirevio.artist;
import android.support.annotation.IdRes;

/**
 * Holds view ids as compile-time constants, so they can be used in annotations and switch cases,
 * where a plain field read is not allowed. The class is final and only holds constants, so it is
 * never subclassed or given state.
 */
public final class R2 {
  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE: package byte 0x7f (the app's own
   * package), type byte 0x0c (the id type in this build) and a 16-bit entry index. DoubleBounce,
   * for example, is package 0x7f, type 0x0c, entry 0x0004.
   */
  public static final class id {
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

    @IdRes
    public static final int Wave = 0x7f0c000f;

    /**
     * Entries run in ASCII name order, so every capitalised name above sorts before the lowercase
     * names from here on. Indices rise by exactly one with no gaps: 0x000f is followed by 0x0010.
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

    @IdRes
    public static final int btnCancel = 0x7f0c0036;

    @IdRes
    public static final int btnSubmit = 0x7f0c0037;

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
     * clickRemove and click_remove differ only in style but are separate entries, 0x0047 and
     * 0x0048. Looking up a view by the wrong one finds nothing.
     */
    @IdRes
    public static final int clickRemove = 0x7f0c0047;

    /**
     * Paired with clickRemove above. Each name needs its own id in the layout that uses it.
     */
    @IdRes
    public static final int click_remove = 0x7f0c0048;

    @IdRes
    public static final int collapseActionView = 0x7f0c0049;

    /**
     * Ids from library layouts share this one id space with the app's own ids, so every name here
     * must be unique across all merged resources.
     */
    @IdRes
    public static final int com_facebook_fragment_container = 0x7f0c004a;

    @IdRes
    public static final int com_facebook_login_activity_progress_bar = 0x7f0c004b;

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

    @IdRes
    public static final int el_hq_item = 0x7f0c006b;

    @IdRes
    public static final int end = 0x7f0c006c;

    @IdRes
    public static final int end_padder = 0x7f0c006d;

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

    @IdRes
    public static final int home = 0x7f0c0099;

    @IdRes
    public static final int homeAsUp = 0x7f0c009a;

    @IdRes
    public static final int hour = 0x7f0c009b;

    @IdRes
    public static final int ibtn_top = 0x7f0c009c;

    @IdRes
    public static final int icon = 0x7f0c009d;

    @IdRes
    public static final int icon_group = 0x7f0c009e;

    @IdRes
    public static final int ifRoom = 0x7f0c009f;

    @IdRes
    public static final int image = 0x7f0c00a0;

    @IdRes
    public static final int img = 0x7f0c00a1;

    @IdRes
    public static final int img_empty = 0x7f0c00a2;

    @IdRes
    public static final int img_operation = 0x7f0c00a3;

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

    @IdRes
    public static final int lLayout_content = 0x7f0c00cf;

    @IdRes
    public static final int largeLabel = 0x7f0c00d0;

    @IdRes
    public static final int layout_drag = 0x7f0c00d1;

    @IdRes
    public static final int left = 0x7f0c00d2;

    @IdRes
    public static final int line = 0x7f0c00d3;

    @IdRes
    public static final int line1 = 0x7f0c00d4;

    @IdRes
    public static final int line3 = 0x7f0c00d5;

    /**
     * Names are kept exactly as declared in the layouts. Renaming a constant here without renaming
     * the layout id would break the link between them.
     */
    @IdRes
    public static final int linearlayot = 0x7f0c00d6;

    @IdRes
    public static final int listMode = 0x7f0c00d7;

    @IdRes
    public static final int list_item = 0x7f0c00d8;

    @IdRes
    public static final int listview = 0x7f0c00d9;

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

    @IdRes
    public static final int load_finish = 0x7f0c00ff;

    @IdRes
    public static final int loading_parent = 0x7f0c0100;

    @IdRes
    public static final int lv_list = 0x7f0c0101;

    @IdRes
    public static final int lv_remind_list = 0x7f0c0102;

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
     * This is the last entry, at index 0x0167. Adding an id whose name sorts before it shifts
     * every later index by one, so stored copies of these numbers must not outlive a rebuild.
     */
    @IdRes
    public static final int save_image_matrix = 0x7f0c0167;
  }
}
