/*
 * Maps resource names to fixed int identifiers, grouped by resource kind into nested classes for
 * attributes, booleans, colors, drawables, dimensions, view ids, integers and strings. Each field
 * is a public static final int with a literal initializer, so it is a compile-time constant that
 * javac copies into every class that reads it. Editing a value here therefore only reaches code
 * compiled afterwards. Each field carries the support annotation that matches its nested class,
 * which lets lint flag an id passed where another resource kind is expected. No methods exist
 * anywhere in it, and loading it runs nothing beyond setting these constants.
 */
package cn.brirevio.base;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Outer holder with no members of its own apart from the eight nested classes, so every lookup is
 * static, as in R2.color.white. Within each nested class the values rise by exactly one per field
 * in declaration order. The eight ranges never overlap, so a raw value pins down both its kind and
 * its entry. Numerically the bands run attr, bool, color, dimen, drawable, id, integer, string.
 * That differs from the declaration order here, where drawable comes before dimen.
 */
public final class R2 {
    /**
     * Attribute ids, 444 of them, from 2130968577 (SpinKitViewStyle) to 2130969020
     * (windowNoTitle): 2130969020 − 2130968577 = 443 steps, plus the first entry, gives 444. Names
     * are ordered character by character with uppercase before lowercase. That is why the
     * capitalized SpinKit and SwipeBackLayout entries hold the lowest values, ahead of
     * actionBarDivider at 2130968581.
     */
    public static final class attr {
        /**
         * Lowest value in this class. The run then climbs by one per field, so SpinKit_Color two
         * fields down is 2130968578 and SpinKit_Style is 2130968579.
         */
        @AttrRes
        public static final int SpinKitViewStyle = 2130968577;
        @AttrRes
        public static final int SpinKit_Color = 2130968578;
        @AttrRes
        public static final int SpinKit_Style = 2130968579;
        /**
         * Sorted among the uppercase names, so it takes 2130968580, just before the first
         * lowercase entry, actionBarDivider.
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle = 2130968580;
        @AttrRes
        public static final int actionBarDivider = 2130968581;
        @AttrRes
        public static final int actionBarItemBackground = 2130968582;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968583;
        @AttrRes
        public static final int actionBarSize = 2130968584;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968585;
        @AttrRes
        public static final int actionBarStyle = 2130968586;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968587;
        @AttrRes
        public static final int actionBarTabStyle = 2130968588;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968589;
        @AttrRes
        public static final int actionBarTheme = 2130968590;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968591;
        @AttrRes
        public static final int actionButtonStyle = 2130968592;
        @AttrRes
        public static final int actionDropDownStyle = 2130968593;
        @AttrRes
        public static final int actionLayout = 2130968594;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968595;
        @AttrRes
        public static final int actionMenuTextColor = 2130968596;
        @AttrRes
        public static final int actionModeBackground = 2130968597;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968598;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968599;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968600;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968601;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968602;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968603;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968604;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968605;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968606;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968607;
        @AttrRes
        public static final int actionModeStyle = 2130968608;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968609;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968610;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968611;
        @AttrRes
        public static final int actionProviderClass = 2130968612;
        @AttrRes
        public static final int actionViewClass = 2130968613;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968614;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968615;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968616;
        @AttrRes
        public static final int alertDialogStyle = 2130968617;
        @AttrRes
        public static final int alertDialogTheme = 2130968618;
        @AttrRes
        public static final int allowStacking = 2130968619;
        @AttrRes
        public static final int alpha = 2130968620;
        @AttrRes
        public static final int alphabeticModifiers = 2130968621;
        @AttrRes
        public static final int arrowHeadLength = 2130968622;
        @AttrRes
        public static final int arrowShaftLength = 2130968623;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968624;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968625;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968626;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968627;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968628;
        @AttrRes
        public static final int autoSizeTextType = 2130968629;
        @AttrRes
        public static final int background = 2130968630;
        @AttrRes
        public static final int backgroundSplit = 2130968631;
        @AttrRes
        public static final int backgroundStacked = 2130968632;
        @AttrRes
        public static final int backgroundTint = 2130968633;
        @AttrRes
        public static final int backgroundTintMode = 2130968634;
        @AttrRes
        public static final int banner_default_image = 2130968635;
        @AttrRes
        public static final int banner_layout = 2130968636;
        @AttrRes
        public static final int barLength = 2130968637;
        @AttrRes
        public static final int behavior_autoHide = 2130968638;
        @AttrRes
        public static final int behavior_hideable = 2130968639;
        @AttrRes
        public static final int behavior_overlapTop = 2130968640;
        @AttrRes
        public static final int behavior_peekHeight = 2130968641;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968642;
        /**
         * borderWidth (2130968643) and border_width (2130968645) are two separate attributes with
         * different values. Code reading one never sees what was set under the other spelling.
         */
        @AttrRes
        public static final int borderWidth = 2130968643;
        /**
         * border_color sits between the two border width spellings because '_' sorts before 'w' in
         * character order, giving 2130968644.
         */
        @AttrRes
        public static final int border_color = 2130968644;
        @AttrRes
        public static final int border_width = 2130968645;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968646;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968647;
        @AttrRes
        public static final int bottomSheetStyle = 2130968648;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968649;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968650;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968651;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968652;
        @AttrRes
        public static final int buttonBarStyle = 2130968653;
        @AttrRes
        public static final int buttonGravity = 2130968654;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968655;
        @AttrRes
        public static final int buttonStyle = 2130968656;
        @AttrRes
        public static final int buttonStyleSmall = 2130968657;
        @AttrRes
        public static final int buttonTint = 2130968658;
        @AttrRes
        public static final int buttonTintMode = 2130968659;
        @AttrRes
        public static final int checkboxStyle = 2130968660;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968661;
        @AttrRes
        public static final int click_remove_id = 2130968662;
        @AttrRes
        public static final int closeIcon = 2130968663;
        @AttrRes
        public static final int closeItemLayout = 2130968664;
        @AttrRes
        public static final int collapseContentDescription = 2130968665;
        @AttrRes
        public static final int collapseIcon = 2130968666;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968667;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968668;
        @AttrRes
        public static final int collapsed_height = 2130968669;
        /**
         * This is an attribute id (2130968670), not a member of the nested class color.
         * R2.attr.color and R2.color.* are unrelated values, and picking the wrong one compiles
         * without error because both are plain ints.
         */
        @AttrRes
        public static final int color = 2130968670;
        @AttrRes
        public static final int colorAccent = 2130968671;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968672;
        @AttrRes
        public static final int colorButtonNormal = 2130968673;
        @AttrRes
        public static final int colorControlActivated = 2130968674;
        @AttrRes
        public static final int colorControlHighlight = 2130968675;
        @AttrRes
        public static final int colorControlNormal = 2130968676;
        @AttrRes
        public static final int colorError = 2130968677;
        @AttrRes
        public static final int colorPrimary = 2130968678;
        @AttrRes
        public static final int colorPrimaryDark = 2130968679;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968680;
        @AttrRes
        public static final int commitIcon = 2130968681;
        @AttrRes
        public static final int contentDescription = 2130968682;
        @AttrRes
        public static final int contentInsetEnd = 2130968683;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968684;
        @AttrRes
        public static final int contentInsetLeft = 2130968685;
        @AttrRes
        public static final int contentInsetRight = 2130968686;
        @AttrRes
        public static final int contentInsetStart = 2130968687;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968688;
        @AttrRes
        public static final int contentScrim = 2130968689;
        @AttrRes
        public static final int controlBackground = 2130968690;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968691;
        @AttrRes
        public static final int counterEnabled = 2130968692;
        @AttrRes
        public static final int counterMaxLength = 2130968693;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968694;
        @AttrRes
        public static final int counterTextAppearance = 2130968695;
        @AttrRes
        public static final int customNavigationLayout = 2130968696;
        /**
         * First of fourteen consecutive cv_ entries, running from 2130968697 here to
         * cv_weekSeparatorLineColor at 2130968710. The difference of 13 steps plus the first entry
         * gives 14.
         */
        @AttrRes
        public static final int cv_dateTextAppearance = 2130968697;
        @AttrRes
        public static final int cv_dividerHorizontal = 2130968698;
        @AttrRes
        public static final int cv_firstDayOfWeek = 2130968699;
        @AttrRes
        public static final int cv_focusedMonthDateColor = 2130968700;
        @AttrRes
        public static final int cv_maxDate = 2130968701;
        @AttrRes
        public static final int cv_minDate = 2130968702;
        @AttrRes
        public static final int cv_selectedDateVerticalBar = 2130968703;
        @AttrRes
        public static final int cv_selectedWeekBackgroundColor = 2130968704;
        @AttrRes
        public static final int cv_showWeekNumber = 2130968705;
        @AttrRes
        public static final int cv_shownWeekCount = 2130968706;
        @AttrRes
        public static final int cv_unfocusedMonthDateColor = 2130968707;
        @AttrRes
        public static final int cv_weekDayTextAppearance = 2130968708;
        @AttrRes
        public static final int cv_weekNumberColor = 2130968709;
        @AttrRes
        public static final int cv_weekSeparatorLineColor = 2130968710;
        @AttrRes
        public static final int defaultQueryHint = 2130968711;
        @AttrRes
        public static final int delay_time = 2130968712;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968713;
        @AttrRes
        public static final int dialogTheme = 2130968714;
        @AttrRes
        public static final int displayOptions = 2130968715;
        @AttrRes
        public static final int divider = 2130968716;
        @AttrRes
        public static final int dividerHorizontal = 2130968717;
        @AttrRes
        public static final int dividerPadding = 2130968718;
        @AttrRes
        public static final int dividerVertical = 2130968719;
        /**
         * The drag_ entries (drag_enabled, drag_handle_id, drag_scroll_start, drag_start_mode)
         * take 2130968720 through 2130968723 in character order.
         */
        @AttrRes
        public static final int drag_enabled = 2130968720;
        @AttrRes
        public static final int drag_handle_id = 2130968721;
        @AttrRes
        public static final int drag_scroll_start = 2130968722;
        @AttrRes
        public static final int drag_start_mode = 2130968723;
        @AttrRes
        public static final int drawableSize = 2130968724;
        @AttrRes
        public static final int drawerArrowStyle = 2130968725;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968726;
        @AttrRes
        public static final int drop_animation_duration = 2130968727;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968728;
        @AttrRes
        public static final int edge_flag = 2130968729;
        @AttrRes
        public static final int edge_size = 2130968730;
        @AttrRes
        public static final int editTextBackground = 2130968731;
        @AttrRes
        public static final int editTextColor = 2130968732;
        @AttrRes
        public static final int editTextStyle = 2130968733;
        @AttrRes
        public static final int elevation = 2130968734;
        @AttrRes
        public static final int errorEnabled = 2130968735;
        @AttrRes
        public static final int errorTextAppearance = 2130968736;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968737;
        @AttrRes
        public static final int expanded = 2130968738;
        @AttrRes
        public static final int expandedTitleGravity = 2130968739;
        @AttrRes
        public static final int expandedTitleMargin = 2130968740;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968741;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968742;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968743;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968744;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968745;
        @AttrRes
        public static final int fabSize = 2130968746;
        @AttrRes
        public static final int fastScrollEnabled = 2130968747;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968748;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968749;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968750;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968751;
        @AttrRes
        public static final int fling_handle_id = 2130968752;
        @AttrRes
        public static final int float_alpha = 2130968753;
        @AttrRes
        public static final int float_background_color = 2130968754;
        @AttrRes
        public static final int font = 2130968755;
        @AttrRes
        public static final int fontFamily = 2130968756;
        @AttrRes
        public static final int fontProviderAuthority = 2130968757;
        @AttrRes
        public static final int fontProviderCerts = 2130968758;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968759;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968760;
        @AttrRes
        public static final int fontProviderPackage = 2130968761;
        @AttrRes
        public static final int fontProviderQuery = 2130968762;
        @AttrRes
        public static final int fontStyle = 2130968763;
        @AttrRes
        public static final int fontWeight = 2130968764;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968765;
        @AttrRes
        public static final int gapBetweenBars = 2130968766;
        @AttrRes
        public static final int goIcon = 2130968767;
        @AttrRes
        public static final int headerLayout = 2130968768;
        /**
         * The name height also appears as part of other names, such as title_height. Only this
         * field carries the value 2130968769; the others are separate attributes.
         */
        @AttrRes
        public static final int height = 2130968769;
        @AttrRes
        public static final int hideOnContentScroll = 2130968770;
        @AttrRes
        public static final int hintAnimationEnabled = 2130968771;
        @AttrRes
        public static final int hintEnabled = 2130968772;
        @AttrRes
        public static final int hintTextAppearance = 2130968773;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968774;
        @AttrRes
        public static final int homeLayout = 2130968775;
        /**
         * R2.id.icon also exists, at 2131492966. This attribute id is 2130968776, so the
         * qualifying nested class decides which resource a reference means.
         */
        @AttrRes
        public static final int icon = 2130968776;
        @AttrRes
        public static final int iconTint = 2130968777;
        @AttrRes
        public static final int iconTintMode = 2130968778;
        @AttrRes
        public static final int iconifiedByDefault = 2130968779;
        @AttrRes
        public static final int imageButtonStyle = 2130968780;
        @AttrRes
        public static final int image_scale_type = 2130968781;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968782;
        @AttrRes
        public static final int indicatorColor = 2130968783;
        @AttrRes
        public static final int indicatorName = 2130968784;
        @AttrRes
        public static final int indicator_drawable_selected = 2130968785;
        @AttrRes
        public static final int indicator_drawable_unselected = 2130968786;
        @AttrRes
        public static final int indicator_height = 2130968787;
        @AttrRes
        public static final int indicator_margin = 2130968788;
        @AttrRes
        public static final int indicator_width = 2130968789;
        @AttrRes
        public static final int initialActivityCount = 2130968790;
        @AttrRes
        public static final int insetForeground = 2130968791;
        @AttrRes
        public static final int isLightTheme = 2130968792;
        @AttrRes
        public static final int is_auto_play = 2130968793;
        @AttrRes
        public static final int itemBackground = 2130968794;
        @AttrRes
        public static final int itemIconTint = 2130968795;
        @AttrRes
        public static final int itemPadding = 2130968796;
        @AttrRes
        public static final int itemTextAppearance = 2130968797;
        @AttrRes
        public static final int itemTextColor = 2130968798;
        @AttrRes
        public static final int keylines = 2130968799;
        @AttrRes
        public static final int layout = 2130968800;
        @AttrRes
        public static final int layoutManager = 2130968801;
        @AttrRes
        public static final int layout_anchor = 2130968802;
        @AttrRes
        public static final int layout_anchorGravity = 2130968803;
        @AttrRes
        public static final int layout_behavior = 2130968804;
        @AttrRes
        public static final int layout_collapseMode = 2130968805;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968806;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968807;
        @AttrRes
        public static final int layout_insetEdge = 2130968808;
        @AttrRes
        public static final int layout_keyline = 2130968809;
        @AttrRes
        public static final int layout_scrollFlags = 2130968810;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968811;
        /**
         * leftIcn (2130968812) pairs by name with rightIcn1 (2130968897) and rightIcn2
         * (2130968898). They are far apart in value only because the names sort far apart.
         */
        @AttrRes
        public static final int leftIcn = 2130968812;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968813;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968814;
        @AttrRes
        public static final int listItemLayout = 2130968815;
        @AttrRes
        public static final int listLayout = 2130968816;
        @AttrRes
        public static final int listMenuViewStyle = 2130968817;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968818;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968819;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968820;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968821;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968822;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968823;
        @AttrRes
        public static final int logo = 2130968824;
        @AttrRes
        public static final int logoDescription = 2130968825;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968826;
        @AttrRes
        public static final int maxButtonHeight = 2130968827;
        @AttrRes
        public static final int maxHeight = 2130968828;
        @AttrRes
        public static final int maxWidth = 2130968829;
        @AttrRes
        public static final int max_drag_scroll_speed = 2130968830;
        @AttrRes
        public static final int measureWithLargestChild = 2130968831;
        @AttrRes
        public static final int menu = 2130968832;
        @AttrRes
        public static final int minHeight = 2130968833;
        @AttrRes
        public static final int minWidth = 2130968834;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968835;
        @AttrRes
        public static final int navigationContentDescription = 2130968836;
        @AttrRes
        public static final int navigationIcon = 2130968837;
        @AttrRes
        public static final int navigationMode = 2130968838;
        @AttrRes
        public static final int numericModifiers = 2130968839;
        @AttrRes
        public static final int overlapAnchor = 2130968840;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968841;
        @AttrRes
        public static final int paddingEnd = 2130968842;
        @AttrRes
        public static final int paddingStart = 2130968843;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968844;
        @AttrRes
        public static final int panelBackground = 2130968845;
        @AttrRes
        public static final int panelMenuListTheme = 2130968846;
        @AttrRes
        public static final int panelMenuListWidth = 2130968847;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968848;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968849;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968850;
        @AttrRes
        public static final int passwordToggleTint = 2130968851;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968852;
        /**
         * First of six pickerview_ attributes, 2130968853 to 2130968858.
         */
        @AttrRes
        public static final int pickerview_dividerColor = 2130968853;
        @AttrRes
        public static final int pickerview_gravity = 2130968854;
        @AttrRes
        public static final int pickerview_lineSpacingMultiplier = 2130968855;
        @AttrRes
        public static final int pickerview_textColorCenter = 2130968856;
        @AttrRes
        public static final int pickerview_textColorOut = 2130968857;
        @AttrRes
        public static final int pickerview_textSize = 2130968858;
        @AttrRes
        public static final int popupMenuStyle = 2130968859;
        @AttrRes
        public static final int popupTheme = 2130968860;
        @AttrRes
        public static final int popupWindowStyle = 2130968861;
        @AttrRes
        public static final int preserveIconSpacing = 2130968862;
        @AttrRes
        public static final int pressedTranslationZ = 2130968863;
        @AttrRes
        public static final int progressBarPadding = 2130968864;
        @AttrRes
        public static final int progressBarStyle = 2130968865;
        /**
         * First of twelve psts entries, 2130968866 to 2130968877. Two of their names,
         * pstsIndicatorColor and pstsUnderlineColor, also appear in the nested class color with
         * different values.
         */
        @AttrRes
        public static final int pstsDividerColor = 2130968866;
        @AttrRes
        public static final int pstsDividerPadding = 2130968867;
        /**
         * R2.color.pstsIndicatorColor is 2131099827, while this attribute id is 2130968868. The
         * two share a name but are different resources of different kinds.
         */
        @AttrRes
        public static final int pstsIndicatorColor = 2130968868;
        @AttrRes
        public static final int pstsIndicatorHeight = 2130968869;
        @AttrRes
        public static final int pstsScrollOffset = 2130968870;
        @AttrRes
        public static final int pstsShouldExpand = 2130968871;
        @AttrRes
        public static final int pstsTabBackground = 2130968872;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 2130968873;
        @AttrRes
        public static final int pstsTabTextSize = 2130968874;
        @AttrRes
        public static final int pstsTextAllCaps = 2130968875;
        /**
         * Attribute id 2130968876. The same name under R2.color is 2131099830, so the nested class
         * decides which of the two resources a reference names.
         */
        @AttrRes
        public static final int pstsUnderlineColor = 2130968876;
        @AttrRes
        public static final int pstsUnderlineHeight = 2130968877;
        /**
         * First of nine ptr_ attributes, 2130968878 through ptr_rotate_ani_time at 2130968886.
         */
        @AttrRes
        public static final int ptr_content = 2130968878;
        @AttrRes
        public static final int ptr_duration_to_close = 2130968879;
        @AttrRes
        public static final int ptr_duration_to_close_header = 2130968880;
        @AttrRes
        public static final int ptr_header = 2130968881;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 2130968882;
        @AttrRes
        public static final int ptr_pull_to_fresh = 2130968883;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 2130968884;
        @AttrRes
        public static final int ptr_resistance = 2130968885;
        @AttrRes
        public static final int ptr_rotate_ani_time = 2130968886;
        @AttrRes
        public static final int queryBackground = 2130968887;
        @AttrRes
        public static final int queryHint = 2130968888;
        @AttrRes
        public static final int radioButtonStyle = 2130968889;
        @AttrRes
        public static final int ratingBarStyle = 2130968890;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968891;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968892;
        @AttrRes
        public static final int remove_animation_duration = 2130968893;
        @AttrRes
        public static final int remove_enabled = 2130968894;
        @AttrRes
        public static final int remove_mode = 2130968895;
        @AttrRes
        public static final int reverseLayout = 2130968896;
        /**
         * rightIcn1 and rightIcn2 are adjacent at 2130968897 and 2130968898 because the names
         * differ only in their final digit.
         */
        @AttrRes
        public static final int rightIcn1 = 2130968897;
        @AttrRes
        public static final int rightIcn2 = 2130968898;
        @AttrRes
        public static final int rippleColor = 2130968899;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968900;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968901;
        @AttrRes
        public static final int scroll_time = 2130968902;
        @AttrRes
        public static final int searchHintIcon = 2130968903;
        @AttrRes
        public static final int searchIcon = 2130968904;
        @AttrRes
        public static final int searchViewStyle = 2130968905;
        @AttrRes
        public static final int seekBarStyle = 2130968906;
        @AttrRes
        public static final int selectableItemBackground = 2130968907;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968908;
        @AttrRes
        public static final int selectedTabTextColor = 2130968909;
        /**
         * shadow_bottom, shadow_left and shadow_right here are attribute ids 2130968910 to
         * 2130968912. The same three names under R2.drawable are 2131296401 to 2131296403, so the
         * qualifier decides whether a reference means an attribute or an image.
         */
        @AttrRes
        public static final int shadow_bottom = 2130968910;
        @AttrRes
        public static final int shadow_left = 2130968911;
        @AttrRes
        public static final int shadow_right = 2130968912;
        @AttrRes
        public static final int showAsAction = 2130968913;
        @AttrRes
        public static final int showDividers = 2130968914;
        @AttrRes
        public static final int showText = 2130968915;
        /**
         * Attribute id 2130968916. R2.id.showTitle is 2131493060, a separate view-id resource with
         * the same name.
         */
        @AttrRes
        public static final int showTitle = 2130968916;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968917;
        @AttrRes
        public static final int slide_shuffle_speed = 2130968918;
        @AttrRes
        public static final int sort_enabled = 2130968919;
        @AttrRes
        public static final int spanCount = 2130968920;
        @AttrRes
        public static final int spinBars = 2130968921;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968922;
        @AttrRes
        public static final int spinnerStyle = 2130968923;
        @AttrRes
        public static final int splitTrack = 2130968924;
        @AttrRes
        public static final int srcCompat = 2130968925;
        @AttrRes
        public static final int stackFromEnd = 2130968926;
        @AttrRes
        public static final int state_above_anchor = 2130968927;
        @AttrRes
        public static final int state_collapsed = 2130968928;
        @AttrRes
        public static final int state_collapsible = 2130968929;
        @AttrRes
        public static final int statusBarBackground = 2130968930;
        @AttrRes
        public static final int statusBarScrim = 2130968931;
        @AttrRes
        public static final int subMenuArrow = 2130968932;
        @AttrRes
        public static final int submitBackground = 2130968933;
        @AttrRes
        public static final int subtitle = 2130968934;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968935;
        @AttrRes
        public static final int subtitleTextColor = 2130968936;
        @AttrRes
        public static final int subtitleTextStyle = 2130968937;
        @AttrRes
        public static final int suggestionRowLayout = 2130968938;
        @AttrRes
        public static final int switchMinWidth = 2130968939;
        @AttrRes
        public static final int switchPadding = 2130968940;
        @AttrRes
        public static final int switchStyle = 2130968941;
        @AttrRes
        public static final int switchTextAppearance = 2130968942;
        @AttrRes
        public static final int tabBackground = 2130968943;
        @AttrRes
        public static final int tabContentStart = 2130968944;
        @AttrRes
        public static final int tabGravity = 2130968945;
        @AttrRes
        public static final int tabIndicatorColor = 2130968946;
        @AttrRes
        public static final int tabIndicatorHeight = 2130968947;
        @AttrRes
        public static final int tabMaxWidth = 2130968948;
        @AttrRes
        public static final int tabMinWidth = 2130968949;
        /**
         * Attribute id 2130968950. R2.id.tabMode is a different value, 2131493078, so the
         * qualifier decides which resource is meant.
         */
        @AttrRes
        public static final int tabMode = 2130968950;
        @AttrRes
        public static final int tabPadding = 2130968951;
        @AttrRes
        public static final int tabPaddingBottom = 2130968952;
        @AttrRes
        public static final int tabPaddingEnd = 2130968953;
        @AttrRes
        public static final int tabPaddingStart = 2130968954;
        @AttrRes
        public static final int tabPaddingTop = 2130968955;
        @AttrRes
        public static final int tabSelectedTextColor = 2130968956;
        @AttrRes
        public static final int tabTextAppearance = 2130968957;
        @AttrRes
        public static final int tabTextColor = 2130968958;
        @AttrRes
        public static final int textAllCaps = 2130968959;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968960;
        @AttrRes
        public static final int textAppearanceListItem = 2130968961;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968962;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968963;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968964;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968965;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968966;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968967;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968968;
        @AttrRes
        public static final int textColorError = 2130968969;
        @AttrRes
        public static final int textColorSearchUrl = 2130968970;
        @AttrRes
        public static final int theme = 2130968971;
        @AttrRes
        public static final int thickness = 2130968972;
        @AttrRes
        public static final int thumbTextPadding = 2130968973;
        @AttrRes
        public static final int thumbTint = 2130968974;
        @AttrRes
        public static final int thumbTintMode = 2130968975;
        @AttrRes
        public static final int tickMark = 2130968976;
        @AttrRes
        public static final int tickMarkTint = 2130968977;
        @AttrRes
        public static final int tickMarkTintMode = 2130968978;
        @AttrRes
        public static final int tint = 2130968979;
        @AttrRes
        public static final int tintMode = 2130968980;
        /**
         * Attribute id 2130968981. R2.id.title is 2131493090, which is unrelated despite the
         * shared name.
         */
        @AttrRes
        public static final int title = 2130968981;
        @AttrRes
        public static final int titleEnabled = 2130968982;
        @AttrRes
        public static final int titleIcn = 2130968983;
        @AttrRes
        public static final int titleMargin = 2130968984;
        @AttrRes
        public static final int titleMarginBottom = 2130968985;
        @AttrRes
        public static final int titleMarginEnd = 2130968986;
        @AttrRes
        public static final int titleMarginStart = 2130968987;
        @AttrRes
        public static final int titleMarginTop = 2130968988;
        @AttrRes
        public static final int titleMargins = 2130968989;
        @AttrRes
        public static final int titleTextAppearance = 2130968990;
        @AttrRes
        public static final int titleTextColor = 2130968991;
        @AttrRes
        public static final int titleTextStyle = 2130968992;
        /**
         * titleTxt (2130968993) and titleIcn (2130968983) sit ten values apart because titleMargin
         * and its variants sort between them.
         */
        @AttrRes
        public static final int titleTxt = 2130968993;
        /**
         * The title_ entries with an underscore come after titleTxt because '_' sorts after every
         * uppercase letter. title_background therefore follows at 2130968994.
         */
        @AttrRes
        public static final int title_background = 2130968994;
        @AttrRes
        public static final int title_height = 2130968995;
        @AttrRes
        public static final int title_textcolor = 2130968996;
        @AttrRes
        public static final int title_textsize = 2130968997;
        @AttrRes
        public static final int toolbarId = 2130968998;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968999;
        @AttrRes
        public static final int toolbarStyle = 2130969000;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969001;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969002;
        @AttrRes
        public static final int tooltipText = 2130969003;
        @AttrRes
        public static final int track = 2130969004;
        @AttrRes
        public static final int trackTint = 2130969005;
        @AttrRes
        public static final int trackTintMode = 2130969006;
        @AttrRes
        public static final int track_drag_sort = 2130969007;
        @AttrRes
        public static final int useCompatPadding = 2130969008;
        @AttrRes
        public static final int use_default_controller = 2130969009;
        @AttrRes
        public static final int voiceIcon = 2130969010;
        @AttrRes
        public static final int windowActionBar = 2130969011;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969012;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969013;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969014;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969015;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969016;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969017;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969018;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969019;
        /**
         * Highest attribute value, 2130969020, closing the run that began at 2130968577.
         */
        @AttrRes
        public static final int windowNoTitle = 2130969020;
    }

    /**
     * Six boolean resource ids, 2131034113 to 2131034118, the smallest group. The resolved true or
     * false lives in resources, not in these ints.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
        @BoolRes
        public static final int statusBarTextColor = 2131034118;
    }

    /**
     * Color resource ids, 242 of them, from 2131099649 (TabTextColor) to 2131099890
     * (window_background_color): 2131099890 − 2131099649 = 241 steps plus the first. Each value is
     * an id that must be resolved through resources. Handing it straight to a setter that expects
     * an ARGB int would treat 2131099889 (white) as the color itself.
     */
    public static final class color {
        /**
         * Capitalized, so it sorts ahead of every abc_ entry and takes the lowest color value,
         * 2131099649.
         */
        @ColorRes
        public static final int TabTextColor = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099652;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099653;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099655;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099656;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099658;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099660;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099661;
        @ColorRes
        public static final int abc_search_url_text = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099664;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099666;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099667;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099668;
        @ColorRes
        public static final int abc_tint_default = 2131099669;
        @ColorRes
        public static final int abc_tint_edittext = 2131099670;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099671;
        @ColorRes
        public static final int abc_tint_spinner = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099673;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099674;
        @ColorRes
        public static final int accent_material_dark = 2131099675;
        @ColorRes
        public static final int accent_material_light = 2131099676;
        @ColorRes
        public static final int account_block_bg = 2131099677;
        @ColorRes
        public static final int account_management_save = 2131099678;
        @ColorRes
        public static final int account_management_solid = 2131099679;
        @ColorRes
        public static final int account_management_stroke = 2131099680;
        @ColorRes
        public static final int account_management_top_bar = 2131099681;
        @ColorRes
        public static final int account_select_bg = 2131099682;
        @ColorRes
        public static final int actionsheet_blue = 2131099683;
        @ColorRes
        public static final int actionsheet_gray = 2131099684;
        @ColorRes
        public static final int background_floating_material_dark = 2131099685;
        @ColorRes
        public static final int background_floating_material_light = 2131099686;
        @ColorRes
        public static final int background_material_dark = 2131099687;
        @ColorRes
        public static final int background_material_light = 2131099688;
        /**
         * The bar_ entries (bar_bg_color, bar_line_color, bar_text_color, bar_title_color) take
         * 2131099689 to 2131099692, adjacent in character order.
         */
        @ColorRes
        public static final int bar_bg_color = 2131099689;
        @ColorRes
        public static final int bar_line_color = 2131099690;
        @ColorRes
        public static final int bar_text_color = 2131099691;
        @ColorRes
        public static final int bar_title_color = 2131099692;
        @ColorRes
        public static final int base_background_color = 2131099693;
        @ColorRes
        public static final int blue_text = 2131099694;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099695;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099696;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099697;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099698;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099699;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099700;
        @ColorRes
        public static final int btn_bg_normal_color = 2131099701;
        @ColorRes
        public static final int btn_bg_press_color = 2131099702;
        @ColorRes
        public static final int btn_cancel_bg = 2131099703;
        @ColorRes
        public static final int btn_follow_end_color = 2131099704;
        @ColorRes
        public static final int btn_follow_start_color = 2131099705;
        @ColorRes
        public static final int btn_followed_end_color = 2131099706;
        @ColorRes
        public static final int btn_followed_start_color = 2131099707;
        @ColorRes
        public static final int btn_gray_solid_color = 2131099708;
        @ColorRes
        public static final int btn_gray_stroke_color = 2131099709;
        @ColorRes
        public static final int btn_master_follow_end_color = 2131099710;
        @ColorRes
        public static final int btn_master_follow_start_color = 2131099711;
        @ColorRes
        public static final int btn_normal_color = 2131099712;
        @ColorRes
        public static final int btn_normal_press_color = 2131099713;
        @ColorRes
        public static final int btn_select_color = 2131099714;
        @ColorRes
        public static final int btn_select_press_color = 2131099715;
        @ColorRes
        public static final int btn_text = 2131099716;
        @ColorRes
        public static final int button_material_dark = 2131099717;
        @ColorRes
        public static final int button_material_light = 2131099718;
        @ColorRes
        public static final int can_click_text_color = 2131099719;
        @ColorRes
        public static final int color_loading = 2131099720;
        @ColorRes
        public static final int common_text_title = 2131099721;
        /**
         * The day_mode_ entries form one long consecutive stretch, from day_mode_background_buy at
         * 2131099722 to day_mode_toolbar_dark_color at 2131099753.
         */
        @ColorRes
        public static final int day_mode_background_buy = 2131099722;
        @ColorRes
        public static final int day_mode_background_color = 2131099723;
        @ColorRes
        public static final int day_mode_background_color_buy_num = 2131099724;
        @ColorRes
        public static final int day_mode_background_color_buy_num_border = 2131099725;
        @ColorRes
        public static final int day_mode_background_color_f8f8f8 = 2131099726;
        @ColorRes
        public static final int day_mode_bg_dark_color = 2131099727;
        @ColorRes
        public static final int day_mode_color_3299ff = 2131099728;
        @ColorRes
        public static final int day_mode_color_b8b8b8 = 2131099729;
        @ColorRes
        public static final int day_mode_color_c2cfd7 = 2131099730;
        @ColorRes
        public static final int day_mode_color_cccccc = 2131099731;
        @ColorRes
        public static final int day_mode_color_dee6eb = 2131099732;
        @ColorRes
        public static final int day_mode_color_e62e2e = 2131099733;
        @ColorRes
        public static final int day_mode_color_e6e6e6 = 2131099734;
        @ColorRes
        public static final int day_mode_color_ffd700 = 2131099735;
        @ColorRes
        public static final int day_mode_color_ffffff = 2131099736;
        @ColorRes
        public static final int day_mode_divider_color = 2131099737;
        @ColorRes
        public static final int day_mode_news_comment_color = 2131099738;
        @ColorRes
        public static final int day_mode_tab_color = 2131099739;
        @ColorRes
        public static final int day_mode_text_color = 2131099740;
        @ColorRes
        public static final int day_mode_text_color_1482f0 = 2131099741;
        @ColorRes
        public static final int day_mode_text_color_666666 = 2131099742;
        @ColorRes
        public static final int day_mode_text_color_808080 = 2131099743;
        /**
         * A separate entry at 2131099744, one above the similarly named field before it at
         * 2131099743. The two names refer to two distinct color resources.
         */
        @ColorRes
        public static final int day_mode_text_color_808080_2 = 2131099744;
        @ColorRes
        public static final int day_mode_text_color_999999 = 2131099745;
        @ColorRes
        public static final int day_mode_text_color_white = 2131099746;
        @ColorRes
        public static final int day_mode_text_dark_color = 2131099747;
        @ColorRes
        public static final int day_mode_text_dark_light_color = 2131099748;
        @ColorRes
        public static final int day_mode_text_symbol_color = 2131099749;
        @ColorRes
        public static final int day_mode_time_author = 2131099750;
        @ColorRes
        public static final int day_mode_time_text = 2131099751;
        @ColorRes
        public static final int day_mode_toolbar_color = 2131099752;
        @ColorRes
        public static final int day_mode_toolbar_dark_color = 2131099753;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099754;
        @ColorRes
        public static final int design_error = 2131099755;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099756;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099757;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099758;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099759;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099760;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099761;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099762;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099763;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099764;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099765;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099766;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099767;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099768;
        @ColorRes
        public static final int equal_rectange_color = 2131099769;
        @ColorRes
        public static final int equal_tag_color = 2131099770;
        @ColorRes
        public static final int error_color_material = 2131099771;
        @ColorRes
        public static final int foreground_material_dark = 2131099772;
        @ColorRes
        public static final int foreground_material_light = 2131099773;
        @ColorRes
        public static final int green_end_color = 2131099774;
        @ColorRes
        public static final int green_rectange_color = 2131099775;
        @ColorRes
        public static final int green_start_color = 2131099776;
        @ColorRes
        public static final int green_tag_color = 2131099777;
        @ColorRes
        public static final int green_tag_price_color = 2131099778;
        @ColorRes
        public static final int grey_bg = 2131099779;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099780;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099781;
        @ColorRes
        public static final int hq_price_bg_end = 2131099782;
        @ColorRes
        public static final int hq_price_bg_start = 2131099783;
        @ColorRes
        public static final int item_background_color = 2131099784;
        @ColorRes
        public static final int item_top_bg = 2131099785;
        @ColorRes
        public static final int kline_green_tag_color = 2131099786;
        @ColorRes
        public static final int line_color = 2131099787;
        @ColorRes
        public static final int list_normal = 2131099788;
        @ColorRes
        public static final int list_press = 2131099789;
        @ColorRes
        public static final int main_account_type_bg = 2131099790;
        @ColorRes
        public static final int main_bg = 2131099791;
        @ColorRes
        public static final int marquee_bg = 2131099792;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099793;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099794;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099795;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099796;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099797;
        @ColorRes
        public static final int material_grey_100 = 2131099798;
        @ColorRes
        public static final int material_grey_300 = 2131099799;
        @ColorRes
        public static final int material_grey_50 = 2131099800;
        @ColorRes
        public static final int material_grey_600 = 2131099801;
        @ColorRes
        public static final int material_grey_800 = 2131099802;
        @ColorRes
        public static final int material_grey_850 = 2131099803;
        @ColorRes
        public static final int material_grey_900 = 2131099804;
        @ColorRes
        public static final int need_active_text_color = 2131099805;
        @ColorRes
        public static final int notification_action_color_filter = 2131099806;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099807;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099808;
        @ColorRes
        public static final int pickerview_bgColor_default = 2131099809;
        @ColorRes
        public static final int pickerview_bgColor_overlay = 2131099810;
        @ColorRes
        public static final int pickerview_bg_topbar = 2131099811;
        @ColorRes
        public static final int pickerview_timebtn_nor = 2131099812;
        @ColorRes
        public static final int pickerview_timebtn_pre = 2131099813;
        @ColorRes
        public static final int pickerview_topbar_title = 2131099814;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 2131099815;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 2131099816;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 2131099817;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099818;
        @ColorRes
        public static final int primary_dark_material_light = 2131099819;
        @ColorRes
        public static final int primary_material_dark = 2131099820;
        @ColorRes
        public static final int primary_material_light = 2131099821;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099822;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099823;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099824;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099825;
        @ColorRes
        public static final int profit_tag_color = 2131099826;
        /**
         * Color id 2131099827. R2.attr.pstsIndicatorColor is 2130968868, an attribute of the same
         * name, so mixing the qualifiers compiles but names a different resource.
         */
        @ColorRes
        public static final int pstsIndicatorColor = 2131099827;
        @ColorRes
        public static final int pstsTabSelectTextColor = 2131099828;
        @ColorRes
        public static final int pstsTabTextColor = 2131099829;
        /**
         * Color id 2131099830, unrelated to the attribute R2.attr.pstsUnderlineColor at
         * 2130968876.
         */
        @ColorRes
        public static final int pstsUnderlineColor = 2131099830;
        @ColorRes
        public static final int red_end_color = 2131099831;
        @ColorRes
        public static final int red_rectange_color = 2131099832;
        @ColorRes
        public static final int red_start_color = 2131099833;
        @ColorRes
        public static final int red_tag_color = 2131099834;
        @ColorRes
        public static final int red_tag_price_color = 2131099835;
        @ColorRes
        public static final int red_text_show = 2131099836;
        @ColorRes
        public static final int ripple_material_dark = 2131099837;
        @ColorRes
        public static final int ripple_material_light = 2131099838;
        @ColorRes
        public static final int search_bg = 2131099839;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099840;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099841;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099842;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099843;
        @ColorRes
        public static final int select_color = 2131099844;
        @ColorRes
        public static final int strategy_top_bg = 2131099845;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099846;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099847;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099848;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099849;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099850;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099851;
        @ColorRes
        public static final int tab_normal_bg = 2131099852;
        @ColorRes
        public static final int tab_select_bg = 2131099853;
        @ColorRes
        public static final int textHint = 2131099854;
        @ColorRes
        public static final int text_all3 = 2131099855;
        @ColorRes
        public static final int text_color_all6 = 2131099856;
        @ColorRes
        public static final int text_color_all9 = 2131099857;
        @ColorRes
        public static final int text_content = 2131099858;
        @ColorRes
        public static final int text_content_light = 2131099859;
        @ColorRes
        public static final int text_content_shallow = 2131099860;
        @ColorRes
        public static final int text_title = 2131099861;
        @ColorRes
        public static final int theme_btn_text = 2131099862;
        @ColorRes
        public static final int theme_color = 2131099863;
        @ColorRes
        public static final int theme_color_new = 2131099864;
        @ColorRes
        public static final int toolbar_color = 2131099865;
        @ColorRes
        public static final int toolbar_text_color = 2131099866;
        @ColorRes
        public static final int tooltip_background_dark = 2131099867;
        @ColorRes
        public static final int tooltip_background_light = 2131099868;
        /**
         * Color id 2131099869. R2.drawable.transparent is 2131296416, a drawable resource with the
         * same name, and the nested class chosen decides which one is used.
         */
        @ColorRes
        public static final int transparent = 2131099869;
        @ColorRes
        public static final int umeng_socialize_color_group = 2131099870;
        @ColorRes
        public static final int umeng_socialize_comments_bg = 2131099871;
        @ColorRes
        public static final int umeng_socialize_divider = 2131099872;
        @ColorRes
        public static final int umeng_socialize_edit_bg = 2131099873;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 2131099874;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 2131099875;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 2131099876;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 2131099877;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 2131099878;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 2131099879;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 2131099880;
        @ColorRes
        public static final int umeng_socialize_text_time = 2131099881;
        @ColorRes
        public static final int umeng_socialize_text_title = 2131099882;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 2131099883;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 2131099884;
        @ColorRes
        public static final int umeng_socialize_web_bg = 2131099885;
        @ColorRes
        public static final int unselect_color = 2131099886;
        @ColorRes
        public static final int user_center_title_textcolor = 2131099887;
        /**
         * vk_white (2131099888) and white (2131099889) are two distinct color resources with
         * adjacent values.
         */
        @ColorRes
        public static final int vk_white = 2131099888;
        @ColorRes
        public static final int white = 2131099889;
        /**
         * Highest color value, 2131099890.
         */
        @ColorRes
        public static final int window_background_color = 2131099890;
    }

    /**
     * Drawable ids, 184 of them, from 2131296257 to 2131296440. This band lies numerically above
     * the dimen band even though this class is declared before it.
     */
    public static final class drawable {
        /**
         * Lowest drawable value, 2131296257. The abc_ entries run consecutively from here to
         * abc_vector_test at 2131296339.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        /**
         * First of twelve actionsheet_ drawables, 2131296340 to 2131296351. They are ordered
         * bottom, middle, single, top, and within each of those normal, pressed, selector, because
         * of character order.
         */
        @DrawableRes
        public static final int actionsheet_bottom_normal = 2131296340;
        @DrawableRes
        public static final int actionsheet_bottom_pressed = 2131296341;
        @DrawableRes
        public static final int actionsheet_bottom_selector = 2131296342;
        @DrawableRes
        public static final int actionsheet_middle_normal = 2131296343;
        @DrawableRes
        public static final int actionsheet_middle_pressed = 2131296344;
        @DrawableRes
        public static final int actionsheet_middle_selector = 2131296345;
        @DrawableRes
        public static final int actionsheet_single_normal = 2131296346;
        @DrawableRes
        public static final int actionsheet_single_pressed = 2131296347;
        @DrawableRes
        public static final int actionsheet_single_selector = 2131296348;
        @DrawableRes
        public static final int actionsheet_top_normal = 2131296349;
        @DrawableRes
        public static final int actionsheet_top_pressed = 2131296350;
        @DrawableRes
        public static final int actionsheet_top_selector = 2131296351;
        @DrawableRes
        public static final int avd_hide_password = 2131296352;
        @DrawableRes
        public static final int avd_show_password = 2131296353;
        @DrawableRes
        public static final int black_background = 2131296354;
        @DrawableRes
        public static final int border_blue_bg_1482f0 = 2131296355;
        /**
         * Drawable id 2131296356. R2.id.btn_cancel is 2131492916, so a view lookup must use the id
         * class, not this one.
         */
        @DrawableRes
        public static final int btn_cancel = 2131296356;
        @DrawableRes
        public static final int btn_sure = 2131296357;
        @DrawableRes
        public static final int com_facebook_close = 2131296358;
        @DrawableRes
        public static final int cus_alertdialog_background = 2131296359;
        @DrawableRes
        public static final int default_share = 2131296360;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296361;
        @DrawableRes
        public static final int design_fab_background = 2131296362;
        @DrawableRes
        public static final int design_ic_visibility = 2131296363;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296364;
        @DrawableRes
        public static final int design_password_eye = 2131296365;
        @DrawableRes
        public static final int design_snackbar_background = 2131296366;
        /**
         * The dialog_ drawables run from 2131296367 to dialog_update_bottom_bg at 2131296376, ten
         * consecutive values.
         */
        @DrawableRes
        public static final int dialog_cancel_btn_bg = 2131296367;
        @DrawableRes
        public static final int dialog_cancel_normal_bg = 2131296368;
        @DrawableRes
        public static final int dialog_cancel_press_bg = 2131296369;
        @DrawableRes
        public static final int dialog_confirm_btn_bg = 2131296370;
        @DrawableRes
        public static final int dialog_confirm_normal_bg = 2131296371;
        @DrawableRes
        public static final int dialog_confirm_press_bg = 2131296372;
        @DrawableRes
        public static final int dialog_one_btn_bg = 2131296373;
        @DrawableRes
        public static final int dialog_one_btn_normal_bg = 2131296374;
        @DrawableRes
        public static final int dialog_one_btn_press_bg = 2131296375;
        @DrawableRes
        public static final int dialog_update_bottom_bg = 2131296376;
        @DrawableRes
        public static final int gray_radius = 2131296377;
        @DrawableRes
        public static final int icon_close = 2131296378;
        @DrawableRes
        public static final int left_half_rectangle = 2131296379;
        @DrawableRes
        public static final int middle_rectangle = 2131296380;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296381;
        @DrawableRes
        public static final int no_banner = 2131296382;
        @DrawableRes
        public static final int notification_action_background = 2131296383;
        @DrawableRes
        public static final int notification_bg = 2131296384;
        @DrawableRes
        public static final int notification_bg_low = 2131296385;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296386;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296387;
        @DrawableRes
        public static final int notification_bg_normal = 2131296388;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296389;
        @DrawableRes
        public static final int notification_icon_background = 2131296390;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296391;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296392;
        @DrawableRes
        public static final int notification_tile_bg = 2131296393;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296394;
        @DrawableRes
        public static final int operation_browser = 2131296395;
        @DrawableRes
        public static final int operation_copy = 2131296396;
        @DrawableRes
        public static final int progressbar_circle = 2131296397;
        @DrawableRes
        public static final int ptr_rotate_arrow = 2131296398;
        @DrawableRes
        public static final int right_half_rectangle = 2131296399;
        @DrawableRes
        public static final int selector_pickerview_btn = 2131296400;
        /**
         * Drawable ids 2131296401 to 2131296403 for shadow_bottom, shadow_left and shadow_right.
         * The attribute ids of the same names are 2130968910 to 2130968912.
         */
        @DrawableRes
        public static final int shadow_bottom = 2131296401;
        @DrawableRes
        public static final int shadow_left = 2131296402;
        @DrawableRes
        public static final int shadow_right = 2131296403;
        /**
         * First of nine share_ drawables, 2131296404 to share_ynote at 2131296412.
         */
        @DrawableRes
        public static final int share_email = 2131296404;
        @DrawableRes
        public static final int share_evernote = 2131296405;
        @DrawableRes
        public static final int share_facebook = 2131296406;
        @DrawableRes
        public static final int share_qq = 2131296407;
        @DrawableRes
        public static final int share_sina = 2131296408;
        @DrawableRes
        public static final int share_sms = 2131296409;
        @DrawableRes
        public static final int share_weixin = 2131296410;
        @DrawableRes
        public static final int share_weixin_cycle = 2131296411;
        @DrawableRes
        public static final int share_ynote = 2131296412;
        @DrawableRes
        public static final int sliding_tab_strip = 2131296413;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296414;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296415;
        /**
         * Drawable id 2131296416, distinct from R2.color.transparent at 2131099869.
         */
        @DrawableRes
        public static final int transparent = 2131296416;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 2131296417;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 2131296418;
        @DrawableRes
        public static final int umeng_socialize_copy = 2131296419;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 2131296420;
        @DrawableRes
        public static final int umeng_socialize_delete = 2131296421;
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 2131296422;
        @DrawableRes
        public static final int umeng_socialize_evernote = 2131296423;
        @DrawableRes
        public static final int umeng_socialize_facebook = 2131296424;
        @DrawableRes
        public static final int umeng_socialize_fav = 2131296425;
        @DrawableRes
        public static final int umeng_socialize_fbmessage = 2131296426;
        @DrawableRes
        public static final int umeng_socialize_gmail = 2131296427;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 2131296428;
        @DrawableRes
        public static final int umeng_socialize_more = 2131296429;
        @DrawableRes
        public static final int umeng_socialize_qq = 2131296430;
        @DrawableRes
        public static final int umeng_socialize_qzone = 2131296431;
        @DrawableRes
        public static final int umeng_socialize_share_music = 2131296432;
        @DrawableRes
        public static final int umeng_socialize_share_video = 2131296433;
        @DrawableRes
        public static final int umeng_socialize_share_web = 2131296434;
        @DrawableRes
        public static final int umeng_socialize_sina = 2131296435;
        @DrawableRes
        public static final int umeng_socialize_sms = 2131296436;
        @DrawableRes
        public static final int umeng_socialize_wechat = 2131296437;
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 2131296438;
        @DrawableRes
        public static final int umeng_socialize_ynote = 2131296439;
        /**
         * Highest drawable value, 2131296440.
         */
        @DrawableRes
        public static final int white_radius = 2131296440;
    }

    /**
     * Dimension ids, 706 of them, from 2131230721 (ab_def_height) to 2131231426 (x9dp): 2131231426
     * − 2131230721 = 705 steps plus the first. Values follow character order of the names, not the
     * number embedded in them, so a larger id never implies a larger size. The sizes themselves
     * come from resources.
     */
    public static final class dimen {
        /**
         * Lowest dimension value, 2131230721.
         */
        @DimenRes
        public static final int ab_def_height = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230722;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230730;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230732;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230737;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230738;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230739;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @DimenRes
        public static final int abc_control_padding_material = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230756;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230758;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230759;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230760;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230761;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230764;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230767;
        @DimenRes
        public static final int abc_floating_window_z = 2131230768;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230769;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230770;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230771;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230773;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230774;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230775;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230776;
        @DimenRes
        public static final int abc_switch_padding = 2131230777;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230778;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230793;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230794;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230795;
        @DimenRes
        public static final int alphabet_size = 2131230796;
        @DimenRes
        public static final int btn_text_height = 2131230797;
        @DimenRes
        public static final int chart_height = 2131230798;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230799;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230800;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230801;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230802;
        @DimenRes
        public static final int compat_control_corner_material = 2131230803;
        @DimenRes
        public static final int ctitle_height = 2131230804;
        @DimenRes
        public static final int design_appbar_elevation = 2131230805;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230806;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230807;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230808;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131230809;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230810;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230811;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230812;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230813;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230814;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230815;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230816;
        @DimenRes
        public static final int design_fab_border_width = 2131230817;
        @DimenRes
        public static final int design_fab_elevation = 2131230818;
        @DimenRes
        public static final int design_fab_image_size = 2131230819;
        @DimenRes
        public static final int design_fab_size_mini = 2131230820;
        @DimenRes
        public static final int design_fab_size_normal = 2131230821;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230822;
        @DimenRes
        public static final int design_navigation_elevation = 2131230823;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230824;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230825;
        @DimenRes
        public static final int design_navigation_max_width = 2131230826;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230827;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230828;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230829;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230830;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230831;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230832;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230833;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230834;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230835;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230836;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230837;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230838;
        @DimenRes
        public static final int design_tab_max_width = 2131230839;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230840;
        @DimenRes
        public static final int design_tab_text_size = 2131230841;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230842;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230843;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230844;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230845;
        @DimenRes
        public static final int fastscroll_margin = 2131230846;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230847;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230848;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230849;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230850;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230851;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230852;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230853;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230854;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230855;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230856;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230857;
        @DimenRes
        public static final int low_sliding_tab_height = 2131230858;
        /**
         * First of the margin_dp entries at 2131230859, which run to margin_dp95 at 2131230924.
         */
        @DimenRes
        public static final int margin_dp1 = 2131230859;
        /**
         * margin_dp10 is 2131230860, then margin_dp105 is 2131230861 and margin_dp11 is
         * 2131230862. Character order places "105" between "10" and "11", so the values say
         * nothing about which margin is wider.
         */
        @DimenRes
        public static final int margin_dp10 = 2131230860;
        @DimenRes
        public static final int margin_dp105 = 2131230861;
        @DimenRes
        public static final int margin_dp11 = 2131230862;
        @DimenRes
        public static final int margin_dp110 = 2131230863;
        @DimenRes
        public static final int margin_dp114 = 2131230864;
        @DimenRes
        public static final int margin_dp117 = 2131230865;
        /**
         * margin_dp11_5 (2131230866) follows margin_dp117 (2131230865) because '_' sorts after
         * every digit.
         */
        @DimenRes
        public static final int margin_dp11_5 = 2131230866;
        @DimenRes
        public static final int margin_dp12 = 2131230867;
        @DimenRes
        public static final int margin_dp120 = 2131230868;
        @DimenRes
        public static final int margin_dp125 = 2131230869;
        @DimenRes
        public static final int margin_dp13 = 2131230870;
        @DimenRes
        public static final int margin_dp14 = 2131230871;
        @DimenRes
        public static final int margin_dp140 = 2131230872;
        @DimenRes
        public static final int margin_dp15 = 2131230873;
        @DimenRes
        public static final int margin_dp16 = 2131230874;
        @DimenRes
        public static final int margin_dp160 = 2131230875;
        @DimenRes
        public static final int margin_dp167 = 2131230876;
        @DimenRes
        public static final int margin_dp16_5 = 2131230877;
        @DimenRes
        public static final int margin_dp17 = 2131230878;
        @DimenRes
        public static final int margin_dp18 = 2131230879;
        @DimenRes
        public static final int margin_dp2 = 2131230880;
        @DimenRes
        public static final int margin_dp20 = 2131230881;
        @DimenRes
        public static final int margin_dp21 = 2131230882;
        @DimenRes
        public static final int margin_dp215 = 2131230883;
        @DimenRes
        public static final int margin_dp22 = 2131230884;
        @DimenRes
        public static final int margin_dp22_5 = 2131230885;
        @DimenRes
        public static final int margin_dp24 = 2131230886;
        @DimenRes
        public static final int margin_dp25 = 2131230887;
        @DimenRes
        public static final int margin_dp26 = 2131230888;
        @DimenRes
        public static final int margin_dp273 = 2131230889;
        @DimenRes
        public static final int margin_dp27_5 = 2131230890;
        @DimenRes
        public static final int margin_dp29_5 = 2131230891;
        @DimenRes
        public static final int margin_dp3 = 2131230892;
        @DimenRes
        public static final int margin_dp30 = 2131230893;
        @DimenRes
        public static final int margin_dp32 = 2131230894;
        @DimenRes
        public static final int margin_dp33 = 2131230895;
        @DimenRes
        public static final int margin_dp34 = 2131230896;
        @DimenRes
        public static final int margin_dp35 = 2131230897;
        @DimenRes
        public static final int margin_dp37 = 2131230898;
        @DimenRes
        public static final int margin_dp38 = 2131230899;
        @DimenRes
        public static final int margin_dp4 = 2131230900;
        @DimenRes
        public static final int margin_dp40 = 2131230901;
        @DimenRes
        public static final int margin_dp42 = 2131230902;
        @DimenRes
        public static final int margin_dp44 = 2131230903;
        @DimenRes
        public static final int margin_dp45 = 2131230904;
        @DimenRes
        public static final int margin_dp48 = 2131230905;
        @DimenRes
        public static final int margin_dp5 = 2131230906;
        @DimenRes
        public static final int margin_dp50 = 2131230907;
        @DimenRes
        public static final int margin_dp55 = 2131230908;
        @DimenRes
        public static final int margin_dp6 = 2131230909;
        @DimenRes
        public static final int margin_dp60 = 2131230910;
        @DimenRes
        public static final int margin_dp65 = 2131230911;
        @DimenRes
        public static final int margin_dp67 = 2131230912;
        @DimenRes
        public static final int margin_dp7 = 2131230913;
        @DimenRes
        public static final int margin_dp70 = 2131230914;
        @DimenRes
        public static final int margin_dp72 = 2131230915;
        @DimenRes
        public static final int margin_dp75 = 2131230916;
        @DimenRes
        public static final int margin_dp7_5 = 2131230917;
        @DimenRes
        public static final int margin_dp8 = 2131230918;
        @DimenRes
        public static final int margin_dp80 = 2131230919;
        @DimenRes
        public static final int margin_dp85 = 2131230920;
        @DimenRes
        public static final int margin_dp9 = 2131230921;
        @DimenRes
        public static final int margin_dp90 = 2131230922;
        @DimenRes
        public static final int margin_dp92 = 2131230923;
        @DimenRes
        public static final int margin_dp95 = 2131230924;
        @DimenRes
        public static final int navigation_bar_icon_width = 2131230925;
        @DimenRes
        public static final int navigation_height = 2131230926;
        @DimenRes
        public static final int notification_action_icon_size = 2131230927;
        @DimenRes
        public static final int notification_action_text_size = 2131230928;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230929;
        @DimenRes
        public static final int notification_content_margin_start = 2131230930;
        @DimenRes
        public static final int notification_large_icon_height = 2131230931;
        @DimenRes
        public static final int notification_large_icon_width = 2131230932;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230933;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230934;
        @DimenRes
        public static final int notification_right_icon_size = 2131230935;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230936;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230937;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230938;
        @DimenRes
        public static final int notification_subtext_size = 2131230939;
        @DimenRes
        public static final int notification_top_pad = 2131230940;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230941;
        @DimenRes
        public static final int pickerview_textsize = 2131230942;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 2131230943;
        @DimenRes
        public static final int pickerview_topbar_height = 2131230944;
        @DimenRes
        public static final int pickerview_topbar_padding = 2131230945;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 2131230946;
        @DimenRes
        public static final int price_board_height = 2131230947;
        @DimenRes
        public static final int sliding_tab_height = 2131230948;
        /**
         * First of 44 space_ entries, 2131230949 here through space_9 at 2131230992.
         */
        @DimenRes
        public static final int space_0_5 = 2131230949;
        @DimenRes
        public static final int space_1 = 2131230950;
        /**
         * space_10 (2131230951), margin_dp10 (2131230860), text_size_10 (2131230993), txt_size10
         * (2131231027) and x10dp (2131231055) are five separate ids. Whether their resolved sizes
         * agree depends only on the resource definitions.
         */
        @DimenRes
        public static final int space_10 = 2131230951;
        @DimenRes
        public static final int space_100 = 2131230952;
        @DimenRes
        public static final int space_10_5 = 2131230953;
        @DimenRes
        public static final int space_11 = 2131230954;
        @DimenRes
        public static final int space_12 = 2131230955;
        @DimenRes
        public static final int space_13 = 2131230956;
        @DimenRes
        public static final int space_14 = 2131230957;
        @DimenRes
        public static final int space_15 = 2131230958;
        @DimenRes
        public static final int space_150 = 2131230959;
        @DimenRes
        public static final int space_16 = 2131230960;
        @DimenRes
        public static final int space_17 = 2131230961;
        @DimenRes
        public static final int space_18 = 2131230962;
        @DimenRes
        public static final int space_19 = 2131230963;
        @DimenRes
        public static final int space_2 = 2131230964;
        @DimenRes
        public static final int space_20 = 2131230965;
        @DimenRes
        public static final int space_200 = 2131230966;
        @DimenRes
        public static final int space_21 = 2131230967;
        @DimenRes
        public static final int space_22 = 2131230968;
        @DimenRes
        public static final int space_23 = 2131230969;
        @DimenRes
        public static final int space_24 = 2131230970;
        @DimenRes
        public static final int space_25 = 2131230971;
        @DimenRes
        public static final int space_26 = 2131230972;
        @DimenRes
        public static final int space_27 = 2131230973;
        @DimenRes
        public static final int space_28 = 2131230974;
        @DimenRes
        public static final int space_29 = 2131230975;
        @DimenRes
        public static final int space_3 = 2131230976;
        @DimenRes
        public static final int space_30 = 2131230977;
        @DimenRes
        public static final int space_35 = 2131230978;
        @DimenRes
        public static final int space_38_5 = 2131230979;
        @DimenRes
        public static final int space_4 = 2131230980;
        @DimenRes
        public static final int space_40 = 2131230981;
        @DimenRes
        public static final int space_44 = 2131230982;
        @DimenRes
        public static final int space_45 = 2131230983;
        @DimenRes
        public static final int space_49 = 2131230984;
        @DimenRes
        public static final int space_5 = 2131230985;
        @DimenRes
        public static final int space_50 = 2131230986;
        @DimenRes
        public static final int space_6 = 2131230987;
        @DimenRes
        public static final int space_60 = 2131230988;
        @DimenRes
        public static final int space_7 = 2131230989;
        @DimenRes
        public static final int space_70 = 2131230990;
        @DimenRes
        public static final int space_8 = 2131230991;
        @DimenRes
        public static final int space_9 = 2131230992;
        /**
         * First of the text_size_ run at 2131230993.
         */
        @DimenRes
        public static final int text_size_10 = 2131230993;
        @DimenRes
        public static final int text_size_11 = 2131230994;
        @DimenRes
        public static final int text_size_12 = 2131230995;
        @DimenRes
        public static final int text_size_13 = 2131230996;
        @DimenRes
        public static final int text_size_14 = 2131230997;
        @DimenRes
        public static final int text_size_15 = 2131230998;
        @DimenRes
        public static final int text_size_16 = 2131230999;
        @DimenRes
        public static final int text_size_17 = 2131231000;
        @DimenRes
        public static final int text_size_18 = 2131231001;
        @DimenRes
        public static final int text_size_19 = 2131231002;
        @DimenRes
        public static final int text_size_20 = 2131231003;
        @DimenRes
        public static final int text_size_21 = 2131231004;
        @DimenRes
        public static final int text_size_22 = 2131231005;
        @DimenRes
        public static final int text_size_23 = 2131231006;
        @DimenRes
        public static final int text_size_24 = 2131231007;
        @DimenRes
        public static final int text_size_25 = 2131231008;
        @DimenRes
        public static final int text_size_26 = 2131231009;
        @DimenRes
        public static final int text_size_27 = 2131231010;
        @DimenRes
        public static final int text_size_28 = 2131231011;
        @DimenRes
        public static final int text_size_29 = 2131231012;
        @DimenRes
        public static final int text_size_30 = 2131231013;
        @DimenRes
        public static final int text_size_31 = 2131231014;
        @DimenRes
        public static final int text_size_32 = 2131231015;
        /**
         * text_size_7 comes after text_size_32 (2131231015), at 2131231016, because '7' sorts
         * after '3'. text_size_8 and text_size_9 follow it.
         */
        @DimenRes
        public static final int text_size_7 = 2131231016;
        @DimenRes
        public static final int text_size_8 = 2131231017;
        @DimenRes
        public static final int text_size_9 = 2131231018;
        @DimenRes
        public static final int tooltip_corner_radius = 2131231019;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131231020;
        @DimenRes
        public static final int tooltip_margin = 2131231021;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131231022;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131231023;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131231024;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131231025;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131231026;
        /**
         * First of fourteen txt_size entries, 2131231027 to txt_size8 at 2131231040. txt_size6
         * (2131231038) lands after txt_size50 (2131231037) for the same character-order reason.
         */
        @DimenRes
        public static final int txt_size10 = 2131231027;
        @DimenRes
        public static final int txt_size12 = 2131231028;
        @DimenRes
        public static final int txt_size14 = 2131231029;
        @DimenRes
        public static final int txt_size15 = 2131231030;
        @DimenRes
        public static final int txt_size16 = 2131231031;
        @DimenRes
        public static final int txt_size18 = 2131231032;
        @DimenRes
        public static final int txt_size20 = 2131231033;
        @DimenRes
        public static final int txt_size22 = 2131231034;
        @DimenRes
        public static final int txt_size24 = 2131231035;
        @DimenRes
        public static final int txt_size32 = 2131231036;
        @DimenRes
        public static final int txt_size50 = 2131231037;
        @DimenRes
        public static final int txt_size6 = 2131231038;
        @DimenRes
        public static final int txt_size64 = 2131231039;
        @DimenRes
        public static final int txt_size8 = 2131231040;
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 2131231041;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 2131231042;
        /**
         * x0_5dp (2131231043) precedes x0dp (2131231044) because '_' sorts before 'd'.
         */
        @DimenRes
        public static final int x0_5dp = 2131231043;
        @DimenRes
        public static final int x0dp = 2131231044;
        @DimenRes
        public static final int x100dp = 2131231045;
        @DimenRes
        public static final int x101dp = 2131231046;
        @DimenRes
        public static final int x102dp = 2131231047;
        @DimenRes
        public static final int x103dp = 2131231048;
        @DimenRes
        public static final int x104dp = 2131231049;
        @DimenRes
        public static final int x105dp = 2131231050;
        @DimenRes
        public static final int x106dp = 2131231051;
        @DimenRes
        public static final int x107dp = 2131231052;
        @DimenRes
        public static final int x108dp = 2131231053;
        @DimenRes
        public static final int x109dp = 2131231054;
        /**
         * x10dp (2131231055) and x10sp (2131231056) are adjacent because "dp" sorts before "sp".
         * They are separate resources with separate values.
         */
        @DimenRes
        public static final int x10dp = 2131231055;
        @DimenRes
        public static final int x10sp = 2131231056;
        @DimenRes
        public static final int x110dp = 2131231057;
        @DimenRes
        public static final int x111dp = 2131231058;
        @DimenRes
        public static final int x112dp = 2131231059;
        @DimenRes
        public static final int x113dp = 2131231060;
        @DimenRes
        public static final int x114dp = 2131231061;
        @DimenRes
        public static final int x115dp = 2131231062;
        @DimenRes
        public static final int x116dp = 2131231063;
        @DimenRes
        public static final int x117dp = 2131231064;
        @DimenRes
        public static final int x118dp = 2131231065;
        @DimenRes
        public static final int x119dp = 2131231066;
        @DimenRes
        public static final int x11dp = 2131231067;
        @DimenRes
        public static final int x11sp = 2131231068;
        @DimenRes
        public static final int x120dp = 2131231069;
        @DimenRes
        public static final int x121dp = 2131231070;
        @DimenRes
        public static final int x122dp = 2131231071;
        @DimenRes
        public static final int x123dp = 2131231072;
        @DimenRes
        public static final int x124dp = 2131231073;
        @DimenRes
        public static final int x125dp = 2131231074;
        @DimenRes
        public static final int x126dp = 2131231075;
        @DimenRes
        public static final int x127dp = 2131231076;
        @DimenRes
        public static final int x128dp = 2131231077;
        @DimenRes
        public static final int x129dp = 2131231078;
        @DimenRes
        public static final int x12dp = 2131231079;
        @DimenRes
        public static final int x12sp = 2131231080;
        @DimenRes
        public static final int x130dp = 2131231081;
        @DimenRes
        public static final int x131dp = 2131231082;
        @DimenRes
        public static final int x132dp = 2131231083;
        @DimenRes
        public static final int x133dp = 2131231084;
        @DimenRes
        public static final int x134dp = 2131231085;
        @DimenRes
        public static final int x135dp = 2131231086;
        @DimenRes
        public static final int x136dp = 2131231087;
        @DimenRes
        public static final int x137dp = 2131231088;
        @DimenRes
        public static final int x138dp = 2131231089;
        @DimenRes
        public static final int x139dp = 2131231090;
        @DimenRes
        public static final int x13dp = 2131231091;
        @DimenRes
        public static final int x13sp = 2131231092;
        @DimenRes
        public static final int x140dp = 2131231093;
        @DimenRes
        public static final int x141dp = 2131231094;
        @DimenRes
        public static final int x142dp = 2131231095;
        @DimenRes
        public static final int x143dp = 2131231096;
        @DimenRes
        public static final int x144dp = 2131231097;
        @DimenRes
        public static final int x145dp = 2131231098;
        @DimenRes
        public static final int x146dp = 2131231099;
        @DimenRes
        public static final int x147dp = 2131231100;
        @DimenRes
        public static final int x148dp = 2131231101;
        @DimenRes
        public static final int x149dp = 2131231102;
        @DimenRes
        public static final int x14dp = 2131231103;
        @DimenRes
        public static final int x14sp = 2131231104;
        @DimenRes
        public static final int x150dp = 2131231105;
        @DimenRes
        public static final int x151dp = 2131231106;
        @DimenRes
        public static final int x152dp = 2131231107;
        @DimenRes
        public static final int x153dp = 2131231108;
        @DimenRes
        public static final int x154dp = 2131231109;
        @DimenRes
        public static final int x155dp = 2131231110;
        @DimenRes
        public static final int x156dp = 2131231111;
        @DimenRes
        public static final int x157dp = 2131231112;
        @DimenRes
        public static final int x158dp = 2131231113;
        @DimenRes
        public static final int x159dp = 2131231114;
        @DimenRes
        public static final int x15dp = 2131231115;
        @DimenRes
        public static final int x15sp = 2131231116;
        @DimenRes
        public static final int x160dp = 2131231117;
        @DimenRes
        public static final int x161dp = 2131231118;
        @DimenRes
        public static final int x162dp = 2131231119;
        @DimenRes
        public static final int x163dp = 2131231120;
        @DimenRes
        public static final int x164dp = 2131231121;
        @DimenRes
        public static final int x165dp = 2131231122;
        @DimenRes
        public static final int x166dp = 2131231123;
        @DimenRes
        public static final int x167dp = 2131231124;
        @DimenRes
        public static final int x168dp = 2131231125;
        @DimenRes
        public static final int x169dp = 2131231126;
        @DimenRes
        public static final int x16dp = 2131231127;
        @DimenRes
        public static final int x16sp = 2131231128;
        @DimenRes
        public static final int x170dp = 2131231129;
        @DimenRes
        public static final int x171dp = 2131231130;
        @DimenRes
        public static final int x172dp = 2131231131;
        @DimenRes
        public static final int x173dp = 2131231132;
        @DimenRes
        public static final int x174dp = 2131231133;
        @DimenRes
        public static final int x175dp = 2131231134;
        @DimenRes
        public static final int x176dp = 2131231135;
        @DimenRes
        public static final int x177dp = 2131231136;
        @DimenRes
        public static final int x178dp = 2131231137;
        @DimenRes
        public static final int x179dp = 2131231138;
        @DimenRes
        public static final int x17dp = 2131231139;
        @DimenRes
        public static final int x17sp = 2131231140;
        @DimenRes
        public static final int x180dp = 2131231141;
        @DimenRes
        public static final int x181dp = 2131231142;
        @DimenRes
        public static final int x182dp = 2131231143;
        @DimenRes
        public static final int x183dp = 2131231144;
        @DimenRes
        public static final int x184dp = 2131231145;
        @DimenRes
        public static final int x185dp = 2131231146;
        @DimenRes
        public static final int x186dp = 2131231147;
        @DimenRes
        public static final int x187dp = 2131231148;
        @DimenRes
        public static final int x188dp = 2131231149;
        @DimenRes
        public static final int x189dp = 2131231150;
        @DimenRes
        public static final int x18dp = 2131231151;
        @DimenRes
        public static final int x18sp = 2131231152;
        @DimenRes
        public static final int x190dp = 2131231153;
        @DimenRes
        public static final int x191dp = 2131231154;
        @DimenRes
        public static final int x192dp = 2131231155;
        @DimenRes
        public static final int x193dp = 2131231156;
        @DimenRes
        public static final int x194dp = 2131231157;
        @DimenRes
        public static final int x195dp = 2131231158;
        @DimenRes
        public static final int x196dp = 2131231159;
        @DimenRes
        public static final int x197dp = 2131231160;
        @DimenRes
        public static final int x198dp = 2131231161;
        @DimenRes
        public static final int x199dp = 2131231162;
        @DimenRes
        public static final int x19dp = 2131231163;
        @DimenRes
        public static final int x19sp = 2131231164;
        /**
         * x1dp is 2131231165, directly after x19sp at 2131231164, because "1d" sorts after every
         * "19…" name.
         */
        @DimenRes
        public static final int x1dp = 2131231165;
        @DimenRes
        public static final int x200dp = 2131231166;
        @DimenRes
        public static final int x201dp = 2131231167;
        @DimenRes
        public static final int x202dp = 2131231168;
        @DimenRes
        public static final int x203dp = 2131231169;
        @DimenRes
        public static final int x204dp = 2131231170;
        @DimenRes
        public static final int x205dp = 2131231171;
        @DimenRes
        public static final int x206dp = 2131231172;
        @DimenRes
        public static final int x207dp = 2131231173;
        @DimenRes
        public static final int x208dp = 2131231174;
        @DimenRes
        public static final int x209dp = 2131231175;
        @DimenRes
        public static final int x20dp = 2131231176;
        @DimenRes
        public static final int x20sp = 2131231177;
        @DimenRes
        public static final int x210dp = 2131231178;
        @DimenRes
        public static final int x211dp = 2131231179;
        @DimenRes
        public static final int x212dp = 2131231180;
        @DimenRes
        public static final int x213dp = 2131231181;
        @DimenRes
        public static final int x214dp = 2131231182;
        @DimenRes
        public static final int x215dp = 2131231183;
        @DimenRes
        public static final int x216dp = 2131231184;
        @DimenRes
        public static final int x217dp = 2131231185;
        @DimenRes
        public static final int x218dp = 2131231186;
        @DimenRes
        public static final int x219dp = 2131231187;
        @DimenRes
        public static final int x21dp = 2131231188;
        @DimenRes
        public static final int x220dp = 2131231189;
        @DimenRes
        public static final int x221dp = 2131231190;
        @DimenRes
        public static final int x222dp = 2131231191;
        @DimenRes
        public static final int x223dp = 2131231192;
        @DimenRes
        public static final int x224dp = 2131231193;
        @DimenRes
        public static final int x225dp = 2131231194;
        @DimenRes
        public static final int x226dp = 2131231195;
        @DimenRes
        public static final int x227dp = 2131231196;
        @DimenRes
        public static final int x228dp = 2131231197;
        @DimenRes
        public static final int x229dp = 2131231198;
        @DimenRes
        public static final int x22dp = 2131231199;
        @DimenRes
        public static final int x22sp = 2131231200;
        @DimenRes
        public static final int x230dp = 2131231201;
        @DimenRes
        public static final int x231dp = 2131231202;
        @DimenRes
        public static final int x232dp = 2131231203;
        @DimenRes
        public static final int x233dp = 2131231204;
        @DimenRes
        public static final int x234dp = 2131231205;
        @DimenRes
        public static final int x235dp = 2131231206;
        @DimenRes
        public static final int x236dp = 2131231207;
        @DimenRes
        public static final int x237dp = 2131231208;
        @DimenRes
        public static final int x238dp = 2131231209;
        @DimenRes
        public static final int x239dp = 2131231210;
        @DimenRes
        public static final int x23dp = 2131231211;
        @DimenRes
        public static final int x23sp = 2131231212;
        @DimenRes
        public static final int x240dp = 2131231213;
        @DimenRes
        public static final int x241dp = 2131231214;
        @DimenRes
        public static final int x242dp = 2131231215;
        @DimenRes
        public static final int x243dp = 2131231216;
        @DimenRes
        public static final int x244dp = 2131231217;
        @DimenRes
        public static final int x245dp = 2131231218;
        @DimenRes
        public static final int x246dp = 2131231219;
        @DimenRes
        public static final int x247dp = 2131231220;
        @DimenRes
        public static final int x248dp = 2131231221;
        @DimenRes
        public static final int x249dp = 2131231222;
        @DimenRes
        public static final int x24dp = 2131231223;
        @DimenRes
        public static final int x24sp = 2131231224;
        @DimenRes
        public static final int x250dp = 2131231225;
        @DimenRes
        public static final int x251dp = 2131231226;
        @DimenRes
        public static final int x252dp = 2131231227;
        @DimenRes
        public static final int x253dp = 2131231228;
        @DimenRes
        public static final int x254dp = 2131231229;
        @DimenRes
        public static final int x255dp = 2131231230;
        @DimenRes
        public static final int x256dp = 2131231231;
        @DimenRes
        public static final int x257dp = 2131231232;
        @DimenRes
        public static final int x258dp = 2131231233;
        @DimenRes
        public static final int x259dp = 2131231234;
        @DimenRes
        public static final int x25dp = 2131231235;
        @DimenRes
        public static final int x25sp = 2131231236;
        @DimenRes
        public static final int x260dp = 2131231237;
        @DimenRes
        public static final int x261dp = 2131231238;
        @DimenRes
        public static final int x262dp = 2131231239;
        @DimenRes
        public static final int x263dp = 2131231240;
        @DimenRes
        public static final int x264dp = 2131231241;
        @DimenRes
        public static final int x265dp = 2131231242;
        @DimenRes
        public static final int x266dp = 2131231243;
        @DimenRes
        public static final int x267dp = 2131231244;
        @DimenRes
        public static final int x268dp = 2131231245;
        @DimenRes
        public static final int x269dp = 2131231246;
        @DimenRes
        public static final int x26dp = 2131231247;
        @DimenRes
        public static final int x270dp = 2131231248;
        @DimenRes
        public static final int x271dp = 2131231249;
        @DimenRes
        public static final int x272dp = 2131231250;
        @DimenRes
        public static final int x273dp = 2131231251;
        @DimenRes
        public static final int x274dp = 2131231252;
        @DimenRes
        public static final int x275dp = 2131231253;
        @DimenRes
        public static final int x276dp = 2131231254;
        @DimenRes
        public static final int x277dp = 2131231255;
        @DimenRes
        public static final int x278dp = 2131231256;
        @DimenRes
        public static final int x279dp = 2131231257;
        @DimenRes
        public static final int x27dp = 2131231258;
        @DimenRes
        public static final int x280dp = 2131231259;
        @DimenRes
        public static final int x281dp = 2131231260;
        @DimenRes
        public static final int x282dp = 2131231261;
        @DimenRes
        public static final int x283dp = 2131231262;
        @DimenRes
        public static final int x284dp = 2131231263;
        @DimenRes
        public static final int x285dp = 2131231264;
        @DimenRes
        public static final int x286dp = 2131231265;
        @DimenRes
        public static final int x287dp = 2131231266;
        @DimenRes
        public static final int x288dp = 2131231267;
        @DimenRes
        public static final int x289dp = 2131231268;
        @DimenRes
        public static final int x28dp = 2131231269;
        @DimenRes
        public static final int x28sp = 2131231270;
        @DimenRes
        public static final int x290dp = 2131231271;
        @DimenRes
        public static final int x291dp = 2131231272;
        @DimenRes
        public static final int x292dp = 2131231273;
        @DimenRes
        public static final int x293dp = 2131231274;
        @DimenRes
        public static final int x294dp = 2131231275;
        @DimenRes
        public static final int x295dp = 2131231276;
        @DimenRes
        public static final int x296dp = 2131231277;
        @DimenRes
        public static final int x297dp = 2131231278;
        @DimenRes
        public static final int x298dp = 2131231279;
        @DimenRes
        public static final int x299dp = 2131231280;
        @DimenRes
        public static final int x29dp = 2131231281;
        @DimenRes
        public static final int x2dp = 2131231282;
        @DimenRes
        public static final int x300dp = 2131231283;
        @DimenRes
        public static final int x301dp = 2131231284;
        @DimenRes
        public static final int x302dp = 2131231285;
        @DimenRes
        public static final int x303dp = 2131231286;
        @DimenRes
        public static final int x304dp = 2131231287;
        @DimenRes
        public static final int x305dp = 2131231288;
        @DimenRes
        public static final int x306dp = 2131231289;
        @DimenRes
        public static final int x307dp = 2131231290;
        @DimenRes
        public static final int x308dp = 2131231291;
        @DimenRes
        public static final int x309dp = 2131231292;
        @DimenRes
        public static final int x30dp = 2131231293;
        @DimenRes
        public static final int x30sp = 2131231294;
        @DimenRes
        public static final int x310dp = 2131231295;
        @DimenRes
        public static final int x311dp = 2131231296;
        @DimenRes
        public static final int x312dp = 2131231297;
        @DimenRes
        public static final int x313dp = 2131231298;
        @DimenRes
        public static final int x314dp = 2131231299;
        @DimenRes
        public static final int x315dp = 2131231300;
        @DimenRes
        public static final int x316dp = 2131231301;
        @DimenRes
        public static final int x317dp = 2131231302;
        @DimenRes
        public static final int x318dp = 2131231303;
        @DimenRes
        public static final int x319dp = 2131231304;
        @DimenRes
        public static final int x31dp = 2131231305;
        @DimenRes
        public static final int x320dp = 2131231306;
        @DimenRes
        public static final int x321dp = 2131231307;
        @DimenRes
        public static final int x322dp = 2131231308;
        @DimenRes
        public static final int x323dp = 2131231309;
        @DimenRes
        public static final int x324dp = 2131231310;
        @DimenRes
        public static final int x325dp = 2131231311;
        @DimenRes
        public static final int x326dp = 2131231312;
        @DimenRes
        public static final int x327dp = 2131231313;
        @DimenRes
        public static final int x328dp = 2131231314;
        @DimenRes
        public static final int x329dp = 2131231315;
        @DimenRes
        public static final int x32dp = 2131231316;
        @DimenRes
        public static final int x330dp = 2131231317;
        @DimenRes
        public static final int x331dp = 2131231318;
        @DimenRes
        public static final int x332dp = 2131231319;
        @DimenRes
        public static final int x333dp = 2131231320;
        @DimenRes
        public static final int x334dp = 2131231321;
        @DimenRes
        public static final int x335dp = 2131231322;
        @DimenRes
        public static final int x336dp = 2131231323;
        @DimenRes
        public static final int x337dp = 2131231324;
        @DimenRes
        public static final int x338dp = 2131231325;
        @DimenRes
        public static final int x339dp = 2131231326;
        @DimenRes
        public static final int x33dp = 2131231327;
        @DimenRes
        public static final int x33sp = 2131231328;
        @DimenRes
        public static final int x340dp = 2131231329;
        @DimenRes
        public static final int x341dp = 2131231330;
        @DimenRes
        public static final int x342dp = 2131231331;
        @DimenRes
        public static final int x343dp = 2131231332;
        @DimenRes
        public static final int x344dp = 2131231333;
        @DimenRes
        public static final int x345dp = 2131231334;
        @DimenRes
        public static final int x346dp = 2131231335;
        @DimenRes
        public static final int x347dp = 2131231336;
        @DimenRes
        public static final int x348dp = 2131231337;
        @DimenRes
        public static final int x349dp = 2131231338;
        @DimenRes
        public static final int x34dp = 2131231339;
        @DimenRes
        public static final int x350dp = 2131231340;
        @DimenRes
        public static final int x351dp = 2131231341;
        @DimenRes
        public static final int x352dp = 2131231342;
        @DimenRes
        public static final int x353dp = 2131231343;
        @DimenRes
        public static final int x354dp = 2131231344;
        @DimenRes
        public static final int x355dp = 2131231345;
        @DimenRes
        public static final int x356dp = 2131231346;
        @DimenRes
        public static final int x357dp = 2131231347;
        @DimenRes
        public static final int x358dp = 2131231348;
        @DimenRes
        public static final int x359dp = 2131231349;
        @DimenRes
        public static final int x35dp = 2131231350;
        @DimenRes
        public static final int x35sp = 2131231351;
        /**
         * x360dp (2131231352) is the largest number that appears in an x…dp name, yet x36dp
         * through x9dp still follow it with higher values.
         */
        @DimenRes
        public static final int x360dp = 2131231352;
        @DimenRes
        public static final int x36dp = 2131231353;
        @DimenRes
        public static final int x37dp = 2131231354;
        @DimenRes
        public static final int x38dp = 2131231355;
        @DimenRes
        public static final int x39dp = 2131231356;
        @DimenRes
        public static final int x3dp = 2131231357;
        @DimenRes
        public static final int x40dp = 2131231358;
        @DimenRes
        public static final int x41dp = 2131231359;
        @DimenRes
        public static final int x42dp = 2131231360;
        @DimenRes
        public static final int x43dp = 2131231361;
        @DimenRes
        public static final int x44dp = 2131231362;
        @DimenRes
        public static final int x45dp = 2131231363;
        @DimenRes
        public static final int x45sp = 2131231364;
        @DimenRes
        public static final int x46dp = 2131231365;
        @DimenRes
        public static final int x47dp = 2131231366;
        @DimenRes
        public static final int x48dp = 2131231367;
        @DimenRes
        public static final int x49dp = 2131231368;
        @DimenRes
        public static final int x4dp = 2131231369;
        @DimenRes
        public static final int x50dp = 2131231370;
        @DimenRes
        public static final int x51dp = 2131231371;
        @DimenRes
        public static final int x52dp = 2131231372;
        @DimenRes
        public static final int x53dp = 2131231373;
        @DimenRes
        public static final int x54dp = 2131231374;
        @DimenRes
        public static final int x55dp = 2131231375;
        @DimenRes
        public static final int x56dp = 2131231376;
        @DimenRes
        public static final int x57dp = 2131231377;
        @DimenRes
        public static final int x58dp = 2131231378;
        @DimenRes
        public static final int x59dp = 2131231379;
        @DimenRes
        public static final int x5dp = 2131231380;
        @DimenRes
        public static final int x60dp = 2131231381;
        @DimenRes
        public static final int x61dp = 2131231382;
        @DimenRes
        public static final int x62dp = 2131231383;
        @DimenRes
        public static final int x63dp = 2131231384;
        @DimenRes
        public static final int x64dp = 2131231385;
        @DimenRes
        public static final int x65dp = 2131231386;
        @DimenRes
        public static final int x66dp = 2131231387;
        @DimenRes
        public static final int x67dp = 2131231388;
        @DimenRes
        public static final int x68dp = 2131231389;
        @DimenRes
        public static final int x69dp = 2131231390;
        @DimenRes
        public static final int x6dp = 2131231391;
        @DimenRes
        public static final int x6sp = 2131231392;
        @DimenRes
        public static final int x70dp = 2131231393;
        @DimenRes
        public static final int x71dp = 2131231394;
        @DimenRes
        public static final int x72dp = 2131231395;
        @DimenRes
        public static final int x73dp = 2131231396;
        @DimenRes
        public static final int x74dp = 2131231397;
        @DimenRes
        public static final int x75dp = 2131231398;
        @DimenRes
        public static final int x76dp = 2131231399;
        @DimenRes
        public static final int x77dp = 2131231400;
        @DimenRes
        public static final int x78dp = 2131231401;
        @DimenRes
        public static final int x79dp = 2131231402;
        @DimenRes
        public static final int x7dp = 2131231403;
        @DimenRes
        public static final int x80dp = 2131231404;
        @DimenRes
        public static final int x81dp = 2131231405;
        @DimenRes
        public static final int x82dp = 2131231406;
        @DimenRes
        public static final int x83dp = 2131231407;
        @DimenRes
        public static final int x84dp = 2131231408;
        @DimenRes
        public static final int x85dp = 2131231409;
        @DimenRes
        public static final int x86dp = 2131231410;
        @DimenRes
        public static final int x87dp = 2131231411;
        @DimenRes
        public static final int x88dp = 2131231412;
        @DimenRes
        public static final int x89dp = 2131231413;
        @DimenRes
        public static final int x8dp = 2131231414;
        @DimenRes
        public static final int x8sp = 2131231415;
        @DimenRes
        public static final int x90dp = 2131231416;
        @DimenRes
        public static final int x91dp = 2131231417;
        @DimenRes
        public static final int x92dp = 2131231418;
        @DimenRes
        public static final int x93dp = 2131231419;
        @DimenRes
        public static final int x94dp = 2131231420;
        @DimenRes
        public static final int x95dp = 2131231421;
        @DimenRes
        public static final int x96dp = 2131231422;
        @DimenRes
        public static final int x97dp = 2131231423;
        @DimenRes
        public static final int x98dp = 2131231424;
        @DimenRes
        public static final int x99dp = 2131231425;
        /**
         * Highest dimension value, 2131231426, closing the x run.
         */
        @DimenRes
        public static final int x9dp = 2131231426;
    }

    /**
     * View and tag ids, 277 of them, from 2131492865 (ChasingDots) to 2131493141 (year). Several
     * names here also exist as attributes or drawables with unrelated values, so the id qualifier
     * matters when looking up a view.
     */
    public static final class id {
        /**
         * First of fifteen capitalized entries, 2131492865 to Wave at 2131492879. They precede
         * every lowercase id because uppercase sorts first.
         */
        @IdRes
        public static final int ChasingDots = 2131492865;
        @IdRes
        public static final int Circle = 2131492866;
        @IdRes
        public static final int CubeGrid = 2131492867;
        @IdRes
        public static final int DoubleBounce = 2131492868;
        @IdRes
        public static final int FadingCircle = 2131492869;
        @IdRes
        public static final int FoldingCube = 2131492870;
        @IdRes
        public static final int MultiplePulse = 2131492871;
        @IdRes
        public static final int MultiplePulseRing = 2131492872;
        @IdRes
        public static final int Pulse = 2131492873;
        @IdRes
        public static final int PulseRing = 2131492874;
        @IdRes
        public static final int RotatingCircle = 2131492875;
        @IdRes
        public static final int RotatingPlane = 2131492876;
        @IdRes
        public static final int ThreeBounce = 2131492877;
        @IdRes
        public static final int WanderingCubes = 2131492878;
        @IdRes
        public static final int Wave = 2131492879;
        /**
         * action0 is 2131492880, the first lowercase id. The action_ entries follow in character
         * order up to actions at 2131492898.
         */
        @IdRes
        public static final int action0 = 2131492880;
        @IdRes
        public static final int action_bar = 2131492881;
        @IdRes
        public static final int action_bar_activity_content = 2131492882;
        @IdRes
        public static final int action_bar_container = 2131492883;
        @IdRes
        public static final int action_bar_root = 2131492884;
        @IdRes
        public static final int action_bar_spinner = 2131492885;
        @IdRes
        public static final int action_bar_subtitle = 2131492886;
        @IdRes
        public static final int action_bar_title = 2131492887;
        @IdRes
        public static final int action_container = 2131492888;
        @IdRes
        public static final int action_context_bar = 2131492889;
        @IdRes
        public static final int action_divider = 2131492890;
        @IdRes
        public static final int action_image = 2131492891;
        @IdRes
        public static final int action_menu_divider = 2131492892;
        @IdRes
        public static final int action_menu_presenter = 2131492893;
        @IdRes
        public static final int action_mode_bar = 2131492894;
        @IdRes
        public static final int action_mode_bar_stub = 2131492895;
        @IdRes
        public static final int action_mode_close_button = 2131492896;
        @IdRes
        public static final int action_text = 2131492897;
        @IdRes
        public static final int actions = 2131492898;
        @IdRes
        public static final int activity_chooser_view_content = 2131492899;
        @IdRes
        public static final int add = 2131492900;
        @IdRes
        public static final int alertTitle = 2131492901;
        @IdRes
        public static final int all = 2131492902;
        @IdRes
        public static final int always = 2131492903;
        @IdRes
        public static final int async = 2131492904;
        @IdRes
        public static final int auto = 2131492905;
        @IdRes
        public static final int avi = 2131492906;
        @IdRes
        public static final int bannerContainer = 2131492907;
        @IdRes
        public static final int bannerDefaultImage = 2131492908;
        @IdRes
        public static final int bannerTitle = 2131492909;
        @IdRes
        public static final int bannerViewPager = 2131492910;
        @IdRes
        public static final int beginning = 2131492911;
        @IdRes
        public static final int blocking = 2131492912;
        @IdRes
        public static final int bottom = 2131492913;
        /**
         * btnCancel (2131492914) and btn_cancel (2131492916) are different ids. A view declared
         * under one cannot be found with the other, and R2.drawable.btn_cancel is a third,
         * unrelated value.
         */
        @IdRes
        public static final int btnCancel = 2131492914;
        @IdRes
        public static final int btnSubmit = 2131492915;
        @IdRes
        public static final int btn_cancel = 2131492916;
        @IdRes
        public static final int buttonPanel = 2131492917;
        @IdRes
        public static final int cancel_action = 2131492918;
        @IdRes
        public static final int center = 2131492919;
        @IdRes
        public static final int center_crop = 2131492920;
        @IdRes
        public static final int center_inside = 2131492921;
        @IdRes
        public static final int checkbox = 2131492922;
        @IdRes
        public static final int chronometer = 2131492923;
        @IdRes
        public static final int circleIndicator = 2131492924;
        @IdRes
        public static final int clickRemove = 2131492925;
        @IdRes
        public static final int collapseActionView = 2131492926;
        @IdRes
        public static final int com_facebook_fragment_container = 2131492927;
        @IdRes
        public static final int com_facebook_login_activity_progress_bar = 2131492928;
        @IdRes
        public static final int container = 2131492929;
        @IdRes
        public static final int content = 2131492930;
        @IdRes
        public static final int contentPanel = 2131492931;
        @IdRes
        public static final int content_container = 2131492932;
        @IdRes
        public static final int coordinator = 2131492933;
        @IdRes
        public static final int custom = 2131492934;
        @IdRes
        public static final int customPanel = 2131492935;
        @IdRes
        public static final int day = 2131492936;
        @IdRes
        public static final int decor_content_parent = 2131492937;
        @IdRes
        public static final int default_activity_button = 2131492938;
        @IdRes
        public static final int desc1 = 2131492939;
        @IdRes
        public static final int desc2 = 2131492940;
        @IdRes
        public static final int design_bottom_sheet = 2131492941;
        @IdRes
        public static final int design_menu_item_action_area = 2131492942;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492943;
        @IdRes
        public static final int design_menu_item_text = 2131492944;
        @IdRes
        public static final int design_navigation_view = 2131492945;
        @IdRes
        public static final int disableHome = 2131492946;
        @IdRes
        public static final int edit_query = 2131492947;
        @IdRes
        public static final int end = 2131492948;
        @IdRes
        public static final int end_padder = 2131492949;
        @IdRes
        public static final int expand_activities_button = 2131492950;
        @IdRes
        public static final int expanded_menu = 2131492951;
        @IdRes
        public static final int fill = 2131492952;
        @IdRes
        public static final int fit_center = 2131492953;
        @IdRes
        public static final int fit_end = 2131492954;
        @IdRes
        public static final int fit_start = 2131492955;
        @IdRes
        public static final int fit_xy = 2131492956;
        @IdRes
        public static final int fixed = 2131492957;
        @IdRes
        public static final int flingRemove = 2131492958;
        @IdRes
        public static final int forever = 2131492959;
        @IdRes
        public static final int ghost_view = 2131492960;
        @IdRes
        public static final int gv_operations = 2131492961;
        @IdRes
        public static final int gv_share = 2131492962;
        @IdRes
        public static final int home = 2131492963;
        @IdRes
        public static final int homeAsUp = 2131492964;
        @IdRes
        public static final int hour = 2131492965;
        /**
         * View id 2131492966, not the attribute R2.attr.icon at 2130968776.
         */
        @IdRes
        public static final int icon = 2131492966;
        @IdRes
        public static final int icon_group = 2131492967;
        @IdRes
        public static final int ifRoom = 2131492968;
        @IdRes
        public static final int image = 2131492969;
        @IdRes
        public static final int img = 2131492970;
        @IdRes
        public static final int img_empty = 2131492971;
        @IdRes
        public static final int img_operation = 2131492972;
        @IdRes
        public static final int indicatorInside = 2131492973;
        @IdRes
        public static final int info = 2131492974;
        @IdRes
        public static final int italic = 2131492975;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492976;
        @IdRes
        public static final int lLayout_content = 2131492977;
        @IdRes
        public static final int largeLabel = 2131492978;
        @IdRes
        public static final int left = 2131492979;
        @IdRes
        public static final int line = 2131492980;
        /**
         * line1 and line3 are consecutive at 2131492981 and 2131492982, because nothing else sorts
         * between them.
         */
        @IdRes
        public static final int line1 = 2131492981;
        @IdRes
        public static final int line3 = 2131492982;
        @IdRes
        public static final int listMode = 2131492983;
        @IdRes
        public static final int list_item = 2131492984;
        @IdRes
        public static final int ll_empty = 2131492985;
        @IdRes
        public static final int load_finish = 2131492986;
        @IdRes
        public static final int loading_parent = 2131492987;
        @IdRes
        public static final int masked = 2131492988;
        @IdRes
        public static final int matrix = 2131492989;
        @IdRes
        public static final int media_actions = 2131492990;
        @IdRes
        public static final int message = 2131492991;
        @IdRes
        public static final int middle = 2131492992;
        @IdRes
        public static final int min = 2131492993;
        @IdRes
        public static final int mini = 2131492994;
        @IdRes
        public static final int month = 2131492995;
        @IdRes
        public static final int multiply = 2131492996;
        @IdRes
        public static final int navigation_header_container = 2131492997;
        @IdRes
        public static final int negativeButton = 2131492998;
        @IdRes
        public static final int never = 2131492999;
        @IdRes
        public static final int none = 2131493000;
        @IdRes
        public static final int normal = 2131493001;
        @IdRes
        public static final int notice_flag = 2131493002;
        @IdRes
        public static final int notification_background = 2131493003;
        @IdRes
        public static final int notification_main_column = 2131493004;
        @IdRes
        public static final int notification_main_column_container = 2131493005;
        @IdRes
        public static final int numIndicator = 2131493006;
        @IdRes
        public static final int numIndicatorInside = 2131493007;
        @IdRes
        public static final int onDown = 2131493008;
        @IdRes
        public static final int onLongPress = 2131493009;
        @IdRes
        public static final int onMove = 2131493010;
        @IdRes
        public static final int operations_item = 2131493011;
        /**
         * options1 to options3 take 2131493012 to 2131493014, and optionspicker follows at
         * 2131493015.
         */
        @IdRes
        public static final int options1 = 2131493012;
        @IdRes
        public static final int options2 = 2131493013;
        @IdRes
        public static final int options3 = 2131493014;
        @IdRes
        public static final int optionspicker = 2131493015;
        @IdRes
        public static final int outmost_container = 2131493016;
        @IdRes
        public static final int parallax = 2131493017;
        @IdRes
        public static final int parentPanel = 2131493018;
        @IdRes
        public static final int parent_matrix = 2131493019;
        @IdRes
        public static final int pin = 2131493020;
        @IdRes
        public static final int positiveButton = 2131493021;
        @IdRes
        public static final int progress_bar_parent = 2131493022;
        @IdRes
        public static final int progress_circular = 2131493023;
        @IdRes
        public static final int progress_horizontal = 2131493024;
        /**
         * First of five ptr_classic_header_rotate_view ids, 2131493025 to 2131493029.
         */
        @IdRes
        public static final int ptr_classic_header_rotate_view = 2131493025;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_last_update = 2131493026;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 2131493027;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 2131493028;
        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 2131493029;
        @IdRes
        public static final int radio = 2131493030;
        @IdRes
        public static final int right = 2131493031;
        @IdRes
        public static final int right_icon = 2131493032;
        @IdRes
        public static final int right_side = 2131493033;
        @IdRes
        public static final int root = 2131493034;
        @IdRes
        public static final int rv_topbar = 2131493035;
        @IdRes
        public static final int sLayout_content = 2131493036;
        @IdRes
        public static final int save_image_matrix = 2131493037;
        @IdRes
        public static final int save_non_transition_alpha = 2131493038;
        @IdRes
        public static final int save_scale_type = 2131493039;
        @IdRes
        public static final int screen = 2131493040;
        @IdRes
        public static final int scrollIndicatorDown = 2131493041;
        @IdRes
        public static final int scrollIndicatorUp = 2131493042;
        @IdRes
        public static final int scrollView = 2131493043;
        @IdRes
        public static final int scrollable = 2131493044;
        @IdRes
        public static final int search_badge = 2131493045;
        @IdRes
        public static final int search_bar = 2131493046;
        @IdRes
        public static final int search_button = 2131493047;
        @IdRes
        public static final int search_close_btn = 2131493048;
        @IdRes
        public static final int search_edit_frame = 2131493049;
        @IdRes
        public static final int search_go_btn = 2131493050;
        @IdRes
        public static final int search_mag_icon = 2131493051;
        @IdRes
        public static final int search_plate = 2131493052;
        @IdRes
        public static final int search_src_text = 2131493053;
        @IdRes
        public static final int search_voice_btn = 2131493054;
        @IdRes
        public static final int second = 2131493055;
        @IdRes
        public static final int select_dialog_listview = 2131493056;
        @IdRes
        public static final int shortcut = 2131493057;
        @IdRes
        public static final int showCustom = 2131493058;
        @IdRes
        public static final int showHome = 2131493059;
        /**
         * View id 2131493060, distinct from the attribute R2.attr.showTitle at 2130968916.
         */
        @IdRes
        public static final int showTitle = 2131493060;
        @IdRes
        public static final int smallLabel = 2131493061;
        @IdRes
        public static final int snackbar_action = 2131493062;
        @IdRes
        public static final int snackbar_text = 2131493063;
        @IdRes
        public static final int socialize_image_view = 2131493064;
        @IdRes
        public static final int socialize_text_view = 2131493065;
        @IdRes
        public static final int spacer = 2131493066;
        @IdRes
        public static final int spin_kit = 2131493067;
        @IdRes
        public static final int spinnerImageView = 2131493068;
        @IdRes
        public static final int split_action_bar = 2131493069;
        @IdRes
        public static final int src_atop = 2131493070;
        @IdRes
        public static final int src_in = 2131493071;
        @IdRes
        public static final int src_over = 2131493072;
        @IdRes
        public static final int start = 2131493073;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493074;
        @IdRes
        public static final int submenuarrow = 2131493075;
        @IdRes
        public static final int submit_area = 2131493076;
        @IdRes
        public static final int swipe = 2131493077;
        /**
         * View id 2131493078, distinct from the attribute R2.attr.tabMode at 2130968950.
         */
        @IdRes
        public static final int tabMode = 2131493078;
        @IdRes
        public static final int tag_transition_group = 2131493079;
        @IdRes
        public static final int text = 2131493080;
        @IdRes
        public static final int text2 = 2131493081;
        @IdRes
        public static final int textSpacerNoButtons = 2131493082;
        @IdRes
        public static final int textSpacerNoTitle = 2131493083;
        @IdRes
        public static final int textView = 2131493084;
        @IdRes
        public static final int text_input_password_toggle = 2131493085;
        @IdRes
        public static final int textinput_counter = 2131493086;
        @IdRes
        public static final int textinput_error = 2131493087;
        @IdRes
        public static final int time = 2131493088;
        @IdRes
        public static final int timepicker = 2131493089;
        /**
         * title (2131493090), titleView (2131493092), tvTitle (2131493102), tv_title (2131493106)
         * and txt_title (2131493108) are five separate ids. Each matches only a view declared with
         * that exact name.
         */
        @IdRes
        public static final int title = 2131493090;
        @IdRes
        public static final int titleDividerNoCustom = 2131493091;
        @IdRes
        public static final int titleView = 2131493092;
        @IdRes
        public static final int title_template = 2131493093;
        @IdRes
        public static final int top = 2131493094;
        @IdRes
        public static final int topPanel = 2131493095;
        @IdRes
        public static final int touch_outside = 2131493096;
        @IdRes
        public static final int transition_current_scene = 2131493097;
        @IdRes
        public static final int transition_layout_save = 2131493098;
        @IdRes
        public static final int transition_position = 2131493099;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493100;
        @IdRes
        public static final int transition_transform = 2131493101;
        @IdRes
        public static final int tvTitle = 2131493102;
        @IdRes
        public static final int tv_add_wits = 2131493103;
        @IdRes
        public static final int tv_empty = 2131493104;
        @IdRes
        public static final int tv_operation = 2131493105;
        @IdRes
        public static final int tv_title = 2131493106;
        @IdRes
        public static final int txt_cancel = 2131493107;
        @IdRes
        public static final int txt_title = 2131493108;
        @IdRes
        public static final int umeng_back = 2131493109;
        @IdRes
        public static final int umeng_del = 2131493110;
        @IdRes
        public static final int umeng_image_edge = 2131493111;
        @IdRes
        public static final int umeng_share_btn = 2131493112;
        @IdRes
        public static final int umeng_share_icon = 2131493113;
        @IdRes
        public static final int umeng_socialize_follow = 2131493114;
        @IdRes
        public static final int umeng_socialize_follow_check = 2131493115;
        @IdRes
        public static final int umeng_socialize_share_bottom_area = 2131493116;
        @IdRes
        public static final int umeng_socialize_share_edittext = 2131493117;
        @IdRes
        public static final int umeng_socialize_share_titlebar = 2131493118;
        @IdRes
        public static final int umeng_socialize_share_word_num = 2131493119;
        @IdRes
        public static final int umeng_socialize_titlebar = 2131493120;
        @IdRes
        public static final int umeng_title = 2131493121;
        @IdRes
        public static final int umeng_web_title = 2131493122;
        @IdRes
        public static final int uniform = 2131493123;
        @IdRes
        public static final int up = 2131493124;
        @IdRes
        public static final int useLogo = 2131493125;
        @IdRes
        public static final int view_offset_helper = 2131493126;
        @IdRes
        public static final int visible = 2131493127;
        @IdRes
        public static final int webView = 2131493128;
        @IdRes
        public static final int wheelview = 2131493129;
        /**
         * First of nine widget_title_bar ids, 2131493130 to widget_title_bar_title_txt at
         * 2131493138.
         */
        @IdRes
        public static final int widget_title_bar = 2131493130;
        @IdRes
        public static final int widget_title_bar_icn_l = 2131493131;
        @IdRes
        public static final int widget_title_bar_icn_r1 = 2131493132;
        @IdRes
        public static final int widget_title_bar_icn_r2 = 2131493133;
        @IdRes
        public static final int widget_title_bar_left_area = 2131493134;
        @IdRes
        public static final int widget_title_bar_right_area = 2131493135;
        @IdRes
        public static final int widget_title_bar_right_area1 = 2131493136;
        @IdRes
        public static final int widget_title_bar_right_area2 = 2131493137;
        @IdRes
        public static final int widget_title_bar_title_txt = 2131493138;
        @IdRes
        public static final int withText = 2131493139;
        @IdRes
        public static final int wrap_content = 2131493140;
        /**
         * Highest id value, 2131493141.
         */
        @IdRes
        public static final int year = 2131493141;
    }

    /**
     * Integer resource ids, twelve of them, 2131558401 to 2131558412. The durations and counts
     * they name come from resources, not from these ints.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int animation_default_duration = 2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558407;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558408;
        /**
         * hide_password_duration (2131558409) and show_password_duration (2131558411) are not
         * adjacent, because push_animate_time sorts between them and takes 2131558410.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131558409;
        @IntegerRes
        public static final int push_animate_time = 2131558410;
        @IntegerRes
        public static final int show_password_duration = 2131558411;
        /**
         * Highest integer value, 2131558412.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558412;
    }

    /**
     * String resource ids, 170 of them, from 2132082689 to 2132082858, the highest band of all.
     * Each value is an id. Formatting the int itself into text prints the number, not the string
     * it names.
     */
    public static final class string {
        /**
         * Lowest string value, 2132082689. The abc_ entries run consecutively to
         * abc_toolbar_collapse_description at 2132082719.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        @StringRes
        public static final int action_feedback = 2132082720;
        @StringRes
        public static final int action_new_conversation = 2132082721;
        @StringRes
        public static final int action_settings = 2132082722;
        @StringRes
        public static final int app_name = 2132082723;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2132082724;
        @StringRes
        public static final int bottom_sheet_behavior = 2132082725;
        /**
         * cancel (2132082726) and pickerview_cancel (2132082771) are distinct string resources,
         * whatever text each resolves to.
         */
        @StringRes
        public static final int cancel = 2132082726;
        @StringRes
        public static final int character_counter_pattern = 2132082727;
        @StringRes
        public static final int com_facebook_dialogloginactivity_ok_button = 2132082728;
        @StringRes
        public static final int com_facebook_image_download_unknown_error = 2132082729;
        @StringRes
        public static final int com_facebook_internet_permission_error_message = 2132082730;
        @StringRes
        public static final int com_facebook_internet_permission_error_title = 2132082731;
        @StringRes
        public static final int com_facebook_like_button_liked = 2132082732;
        @StringRes
        public static final int com_facebook_like_button_not_liked = 2132082733;
        @StringRes
        public static final int com_facebook_loading = 2132082734;
        @StringRes
        public static final int com_facebook_loginview_cancel_action = 2132082735;
        @StringRes
        public static final int com_facebook_loginview_log_in_button = 2132082736;
        @StringRes
        public static final int com_facebook_loginview_log_in_button_long = 2132082737;
        @StringRes
        public static final int com_facebook_loginview_log_out_action = 2132082738;
        @StringRes
        public static final int com_facebook_loginview_log_out_button = 2132082739;
        @StringRes
        public static final int com_facebook_loginview_logged_in_as = 2132082740;
        @StringRes
        public static final int com_facebook_loginview_logged_in_using_facebook = 2132082741;
        @StringRes
        public static final int com_facebook_requesterror_password_changed = 2132082742;
        @StringRes
        public static final int com_facebook_requesterror_permissions = 2132082743;
        @StringRes
        public static final int com_facebook_requesterror_reconnect = 2132082744;
        @StringRes
        public static final int com_facebook_send_button_text = 2132082745;
        @StringRes
        public static final int com_facebook_share_button_text = 2132082746;
        @StringRes
        public static final int com_facebook_tooltip_default = 2132082747;
        /**
         * First of nine cube_ptr entries, 2132082748 to cube_ptr_seconds_ago at 2132082756.
         */
        @StringRes
        public static final int cube_ptr_hours_ago = 2132082748;
        @StringRes
        public static final int cube_ptr_last_update = 2132082749;
        @StringRes
        public static final int cube_ptr_minutes_ago = 2132082750;
        @StringRes
        public static final int cube_ptr_pull_down = 2132082751;
        @StringRes
        public static final int cube_ptr_pull_down_to_refresh = 2132082752;
        @StringRes
        public static final int cube_ptr_refresh_complete = 2132082753;
        @StringRes
        public static final int cube_ptr_refreshing = 2132082754;
        @StringRes
        public static final int cube_ptr_release_to_refresh = 2132082755;
        @StringRes
        public static final int cube_ptr_seconds_ago = 2132082756;
        @StringRes
        public static final int default_num = 2132082757;
        @StringRes
        public static final int facebook_app_id = 2132082758;
        @StringRes
        public static final int fb_fragment_activity = 2132082759;
        @StringRes
        public static final int fb_help_activity = 2132082760;
        @StringRes
        public static final int feedback_title = 2132082761;
        @StringRes
        public static final int icon_three_point = 2132082762;
        @StringRes
        public static final int is_allow_push = 2132082763;
        @StringRes
        public static final int messenger_send_button_text = 2132082764;
        @StringRes
        public static final int multi_conversation_activity = 2132082765;
        @StringRes
        public static final int password_toggle_content_description = 2132082766;
        @StringRes
        public static final int path_password_eye = 2132082767;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2132082768;
        @StringRes
        public static final int path_password_eye_mask_visible = 2132082769;
        @StringRes
        public static final int path_password_strike_through = 2132082770;
        /**
         * First of eight pickerview_ strings, 2132082771 to pickerview_year at 2132082778, ordered
         * by name rather than by any time unit.
         */
        @StringRes
        public static final int pickerview_cancel = 2132082771;
        @StringRes
        public static final int pickerview_day = 2132082772;
        @StringRes
        public static final int pickerview_hours = 2132082773;
        @StringRes
        public static final int pickerview_minutes = 2132082774;
        @StringRes
        public static final int pickerview_month = 2132082775;
        @StringRes
        public static final int pickerview_seconds = 2132082776;
        @StringRes
        public static final int pickerview_submit = 2132082777;
        @StringRes
        public static final int pickerview_year = 2132082778;
        @StringRes
        public static final int sdk_fb_activity = 2132082779;
        @StringRes
        public static final int search_menu_title = 2132082780;
        @StringRes
        public static final int share_to = 2132082781;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082782;
        @StringRes
        public static final int title_item_list = 2132082783;
        @StringRes
        public static final int umeng_auth_title = 2132082784;
        @StringRes
        public static final int umeng_check_alipay = 2132082785;
        @StringRes
        public static final int umeng_check_fb = 2132082786;
        @StringRes
        public static final int umeng_check_qq = 2132082787;
        @StringRes
        public static final int umeng_check_sign = 2132082788;
        @StringRes
        public static final int umeng_check_sina = 2132082789;
        @StringRes
        public static final int umeng_check_title = 2132082790;
        @StringRes
        public static final int umeng_check_vk = 2132082791;
        @StringRes
        public static final int umeng_check_wx = 2132082792;
        @StringRes
        public static final int umeng_choose_style = 2132082793;
        @StringRes
        public static final int umeng_delauth_title = 2132082794;
        @StringRes
        public static final int umeng_example_home_btn_plus = 2132082795;
        @StringRes
        public static final int umeng_getinfo_title = 2132082796;
        @StringRes
        public static final int umeng_home_title = 2132082797;
        @StringRes
        public static final int umeng_home_update = 2132082798;
        @StringRes
        public static final int umeng_menu_title = 2132082799;
        @StringRes
        public static final int umeng_share_title = 2132082800;
        @StringRes
        public static final int umeng_sharebutton_copy = 2132082801;
        @StringRes
        public static final int umeng_sharebutton_copyurl = 2132082802;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 2132082803;
        @StringRes
        public static final int umeng_socialize_content_hint = 2132082804;
        @StringRes
        public static final int umeng_socialize_female = 2132082805;
        @StringRes
        public static final int umeng_socialize_mail = 2132082806;
        @StringRes
        public static final int umeng_socialize_male = 2132082807;
        @StringRes
        public static final int umeng_socialize_send_btn_str = 2132082808;
        @StringRes
        public static final int umeng_socialize_share = 2132082809;
        @StringRes
        public static final int umeng_socialize_sharetodouban = 2132082810;
        @StringRes
        public static final int umeng_socialize_sharetolinkin = 2132082811;
        @StringRes
        public static final int umeng_socialize_sharetorenren = 2132082812;
        @StringRes
        public static final int umeng_socialize_sharetosina = 2132082813;
        @StringRes
        public static final int umeng_socialize_sharetotencent = 2132082814;
        @StringRes
        public static final int umeng_socialize_sharetotwitter = 2132082815;
        @StringRes
        public static final int umeng_socialize_sina = 2132082816;
        @StringRes
        public static final int umeng_socialize_sms = 2132082817;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform = 2132082818;
        @StringRes
        public static final int umeng_socialize_text_alipay_key = 2132082819;
        @StringRes
        public static final int umeng_socialize_text_dingding_key = 2132082820;
        @StringRes
        public static final int umeng_socialize_text_douban_key = 2132082821;
        @StringRes
        public static final int umeng_socialize_text_dropbox_key = 2132082822;
        @StringRes
        public static final int umeng_socialize_text_evernote_key = 2132082823;
        @StringRes
        public static final int umeng_socialize_text_facebook_key = 2132082824;
        @StringRes
        public static final int umeng_socialize_text_facebookmessager_key = 2132082825;
        @StringRes
        public static final int umeng_socialize_text_flickr_key = 2132082826;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 2132082827;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 2132082828;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 2132082829;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 2132082830;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 2132082831;
        @StringRes
        public static final int umeng_socialize_text_line_key = 2132082832;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 2132082833;
        @StringRes
        public static final int umeng_socialize_text_more_key = 2132082834;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 2132082835;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 2132082836;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 2132082837;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 2132082838;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 2132082839;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 2132082840;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 2132082841;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 2132082842;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 2132082843;
        @StringRes
        public static final int umeng_socialize_text_vkontakte_key = 2132082844;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 2132082845;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 2132082846;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 2132082847;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 2132082848;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 2132082849;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 2132082850;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 2132082851;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 2132082852;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 2132082853;
        @StringRes
        public static final int umeng_update_content = 2132082854;
        @StringRes
        public static final int ynote_content = 2132082855;
        @StringRes
        public static final int ynote_no_client = 2132082856;
        @StringRes
        public static final int ynote_no_content = 2132082857;
        /**
         * Highest string value, 2132082858, and the last constant in the whole holder.
         */
        @StringRes
        public static final int ynote_showword = 2132082858;
    }
}
