package com.garleno.cloud;

/**
 * Holder of int constants grouped into nested classes; it is final, so it cannot be subclassed.
 * Every field is a public static final int set from a literal, which makes it a compile-time
 * constant. The Java compiler copies such values into each class that reads them. Changing a
 * number here therefore has no effect on callers that were already compiled until they are
 * rebuilt. Being constants also lets callers use these names as switch case labels and as
 * annotation values.
 */
public final class R2 {

	/**
	 * Group of constants reached as R2.styleable.Name; the lowercase class name is part of that
	 * path, so renaming it breaks every reference. The values here run from 9374 to 9572 and never
	 * overlap the 6835 to 6963 range used in the style group below. Keep the two ranges apart so
	 * that a value can never match a constant from the other group.
	 */
	public static final class styleable {

		/**
		 * Start of the Theme_ run, which counts up by one from 9374 to Theme_windowNoTitle at
		 * 9465: 92 constants with no gaps. A constant inserted in the middle of this run needs an
		 * unused value, or the run must be renumbered. Renumbering only takes effect in callers
		 * that are recompiled.
		 */
		public static final int Theme_actionModeBackground = 9374;

		/**
		 * From here the values go on one after another, and each name keeps the number its
		 * position gives it; two names with the same number here would make them impossible to
		 * tell apart in a switch.
		 */
		public static final int Theme_actionModeCloseButtonStyle = 9375;
		public static final int Theme_actionModeCloseDrawable = 9376;
		public static final int Theme_actionModeCopyDrawable = 9377;
		public static final int Theme_actionModeCutDrawable = 9378;
		public static final int Theme_actionModeFindDrawable = 9379;
		public static final int Theme_actionModePasteDrawable = 9380;
		public static final int Theme_actionModePopupWindowStyle = 9381;
		public static final int Theme_actionModeSelectAllDrawable = 9382;
		public static final int Theme_actionModeShareDrawable = 9383;
		public static final int Theme_actionModeSplitBackground = 9384;
		public static final int Theme_actionModeStyle = 9385;
		public static final int Theme_actionModeWebSearchDrawable = 9386;
		public static final int Theme_actionOverflowButtonStyle = 9387;
		public static final int Theme_actionOverflowMenuStyle = 9388;
		public static final int Theme_activityChooserViewStyle = 9389;
		public static final int Theme_alertDialogButtonGroupStyle = 9390;
		public static final int Theme_alertDialogCenterButtons = 9391;
		public static final int Theme_alertDialogStyle = 9392;
		public static final int Theme_alertDialogTheme = 9393;
		public static final int Theme_android_windowAnimationStyle = 9394;
		public static final int Theme_android_windowIsFloating = 9395;
		public static final int Theme_autoCompleteTextViewStyle = 9396;
		public static final int Theme_borderlessButtonStyle = 9397;
		public static final int Theme_buttonBarButtonStyle = 9398;
		public static final int Theme_buttonBarNegativeButtonStyle = 9399;
		public static final int Theme_buttonBarNeutralButtonStyle = 9400;
		public static final int Theme_buttonBarPositiveButtonStyle = 9401;
		public static final int Theme_buttonBarStyle = 9402;
		public static final int Theme_buttonStyle = 9403;
		public static final int Theme_buttonStyleSmall = 9404;
		public static final int Theme_checkboxStyle = 9405;
		public static final int Theme_checkedTextViewStyle = 9406;
		public static final int Theme_colorAccent = 9407;
		public static final int Theme_colorButtonNormal = 9408;
		public static final int Theme_colorControlActivated = 9409;
		public static final int Theme_colorControlHighlight = 9410;
		public static final int Theme_colorControlNormal = 9411;
		public static final int Theme_colorPrimary = 9412;
		public static final int Theme_colorPrimaryDark = 9413;
		public static final int Theme_colorSwitchThumbNormal = 9414;
		public static final int Theme_dialogPreferredPadding = 9415;
		public static final int Theme_dialogTheme = 9416;
		public static final int Theme_dividerHorizontal = 9417;
		public static final int Theme_dividerVertical = 9418;
		public static final int Theme_dropDownListViewStyle = 9419;
		public static final int Theme_dropdownListPreferredItemHeight = 9420;
		public static final int Theme_editTextBackground = 9421;
		public static final int Theme_editTextColor = 9422;
		public static final int Theme_editTextStyle = 9423;
		public static final int Theme_homeAsUpIndicator = 9424;
		public static final int Theme_listChoiceBackgroundIndicator = 9425;
		public static final int Theme_listDividerAlertDialog = 9426;
		public static final int Theme_listPopupWindowStyle = 9427;
		public static final int Theme_listPreferredItemHeight = 9428;
		public static final int Theme_listPreferredItemHeightLarge = 9429;
		public static final int Theme_listPreferredItemHeightSmall = 9430;
		public static final int Theme_listPreferredItemPaddingLeft = 9431;
		public static final int Theme_listPreferredItemPaddingRight = 9432;
		public static final int Theme_panelBackground = 9433;
		public static final int Theme_panelMenuListTheme = 9434;
		public static final int Theme_panelMenuListWidth = 9435;
		public static final int Theme_popupMenuStyle = 9436;
		public static final int Theme_popupWindowStyle = 9437;
		public static final int Theme_radioButtonStyle = 9438;
		public static final int Theme_ratingBarStyle = 9439;
		public static final int Theme_searchViewStyle = 9440;
		public static final int Theme_selectableItemBackground = 9441;
		public static final int Theme_selectableItemBackgroundBorderless = 9442;
		public static final int Theme_spinnerDropDownItemStyle = 9443;
		public static final int Theme_spinnerStyle = 9444;
		public static final int Theme_switchStyle = 9445;
		public static final int Theme_textAppearanceLargePopupMenu = 9446;
		public static final int Theme_textAppearanceListItem = 9447;
		public static final int Theme_textAppearanceListItemSmall = 9448;
		public static final int Theme_textAppearanceSearchResultSubtitle = 9449;
		public static final int Theme_textAppearanceSearchResultTitle = 9450;
		public static final int Theme_textAppearanceSmallPopupMenu = 9451;
		public static final int Theme_textColorAlertDialogListItem = 9452;
		public static final int Theme_textColorSearchUrl = 9453;
		public static final int Theme_toolbarNavigationButtonStyle = 9454;
		public static final int Theme_toolbarStyle = 9455;
		public static final int Theme_windowActionBar = 9456;
		public static final int Theme_windowActionBarOverlay = 9457;
		public static final int Theme_windowActionModeOverlay = 9458;
		public static final int Theme_windowFixedHeightMajor = 9459;
		public static final int Theme_windowFixedHeightMinor = 9460;
		public static final int Theme_windowFixedWidthMajor = 9461;
		public static final int Theme_windowFixedWidthMinor = 9462;
		public static final int Theme_windowMinWidthMajor = 9463;
		public static final int Theme_windowMinWidthMinor = 9464;
		/**
		 * Last value of the unbroken Theme_ run. The next constant starts at 9469, so 9466, 9467
		 * and 9468 are held by no constant in this class.
		 */
		public static final int Theme_windowNoTitle = 9465;

		/**
		 * A new run begins at 9469 after the three-value gap, then counts up by one through
		 * ViewStubCompat_android_layout at 9572. From 9469 to 9572 inclusive that is 104
		 * constants.
		 */
		public static final int TitlePageIndicator_android_background = 9469;
		public static final int TitlePageIndicator_android_textColor = 9470;
		public static final int TitlePageIndicator_android_textSize = 9471;
		public static final int TitlePageIndicator_clipPadding = 9472;
		public static final int TitlePageIndicator_footerColor = 9473;
		public static final int TitlePageIndicator_footerIndicatorHeight = 9474;
		public static final int TitlePageIndicator_footerIndicatorStyle = 9475;
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9476;
		public static final int TitlePageIndicator_footerLineHeight = 9477;
		public static final int TitlePageIndicator_footerPadding = 9478;
		public static final int TitlePageIndicator_linePosition = 9479;
		public static final int TitlePageIndicator_selectedBold = 9480;
		public static final int TitlePageIndicator_selectedColor = 9481;
		public static final int TitlePageIndicator_titlePadding = 9482;
		public static final int TitlePageIndicator_topPadding = 9483;
		/**
		 * Toolbar_ follows straight on from the TitlePageIndicator_ values: 9483 then 9484, with
		 * no gap between the two prefixes.
		 */
		public static final int Toolbar_android_gravity = 9484;
		public static final int Toolbar_android_minHeight = 9485;
		public static final int Toolbar_buttonGravity = 9486;
		public static final int Toolbar_collapseContentDescription = 9487;
		public static final int Toolbar_collapseIcon = 9488;
		public static final int Toolbar_contentInsetEnd = 9489;
		public static final int Toolbar_contentInsetEndWithActions = 9490;
		public static final int Toolbar_contentInsetLeft = 9491;
		public static final int Toolbar_contentInsetRight = 9492;
		public static final int Toolbar_contentInsetStart = 9493;
		public static final int Toolbar_contentInsetStartWithNavigation = 9494;
		public static final int Toolbar_logo = 9495;
		public static final int Toolbar_logoDescription = 9496;
		public static final int Toolbar_maxButtonHeight = 9497;
		public static final int Toolbar_menu = 9498;
		public static final int Toolbar_navigationContentDescription = 9499;
		public static final int Toolbar_navigationIcon = 9500;
		public static final int Toolbar_popupTheme = 9501;
		public static final int Toolbar_subtitle = 9502;
		public static final int Toolbar_subtitleTextAppearance = 9503;
		public static final int Toolbar_subtitleTextColor = 9504;
		public static final int Toolbar_title = 9505;
		public static final int Toolbar_titleMargin = 9506;
		public static final int Toolbar_titleMarginBottom = 9507;
		public static final int Toolbar_titleMarginEnd = 9508;
		public static final int Toolbar_titleMarginStart = 9509;
		public static final int Toolbar_titleMarginTop = 9510;
		public static final int Toolbar_titleMargins = 9511;
		public static final int Toolbar_titleTextAppearance = 9512;
		public static final int Toolbar_titleTextColor = 9513;
		public static final int Tooltip_android_layout_margin = 9514;
		public static final int Tooltip_android_minHeight = 9515;
		public static final int Tooltip_android_minWidth = 9516;
		public static final int Tooltip_android_padding = 9517;
		public static final int Tooltip_android_text = 9518;
		public static final int Tooltip_android_textAppearance = 9519;
		public static final int Tooltip_backgroundTint = 9520;
		public static final int Transform_android_elevation = 9521;
		public static final int Transform_android_rotation = 9522;
		public static final int Transform_android_rotationX = 9523;
		public static final int Transform_android_rotationY = 9524;
		public static final int Transform_android_scaleX = 9525;
		public static final int Transform_android_scaleY = 9526;
		public static final int Transform_android_transformPivotX = 9527;
		public static final int Transform_android_transformPivotY = 9528;
		public static final int Transform_android_translationX = 9529;
		public static final int Transform_android_translationY = 9530;
		public static final int Transform_android_translationZ = 9531;
		public static final int Transition_android_id = 9532;
		public static final int Transition_autoTransition = 9533;
		public static final int Transition_constraintSetEnd = 9534;
		public static final int Transition_constraintSetStart = 9535;
		public static final int Transition_duration = 9536;
		public static final int Transition_layoutDuringTransition = 9537;
		public static final int Transition_motionInterpolator = 9538;
		public static final int Transition_pathMotionArc = 9539;
		public static final int Transition_staggered = 9540;
		public static final int Transition_transitionDisable = 9541;
		public static final int Transition_transitionFlags = 9542;
		public static final int UnderlinePageIndicator_android_background = 9543;
		public static final int UnderlinePageIndicator_fadeDelay = 9544;
		public static final int UnderlinePageIndicator_fadeLength = 9545;
		public static final int UnderlinePageIndicator_fades = 9546;
		public static final int UnderlinePageIndicator_selectedColor = 9547;
		/**
		 * The numbering continues across the blank line that follows. Variant_constraints is 9548
		 * and Variant_region_heightLessThan is 9549, so the spacing in the source does not mean a
		 * gap in the values.
		 */
		public static final int Variant_constraints = 9548;

		public static final int Variant_region_heightLessThan = 9549;
		public static final int Variant_region_heightMoreThan = 9550;
		public static final int Variant_region_widthLessThan = 9551;
		public static final int Variant_region_widthMoreThan = 9552;
		/**
		 * View_ entries carry on the same sequence at 9553. ViewBackgroundHelper_, ViewPager2_,
		 * ViewPagerIndicator_ and ViewStubCompat_ follow without a break up to 9572.
		 */
		public static final int View_android_focusable = 9553;
		public static final int View_android_theme = 9554;
		public static final int View_backgroundTint = 9555;
		public static final int View_backgroundTintMode = 9556;
		public static final int View_paddingEnd = 9557;
		public static final int View_paddingStart = 9558;
		public static final int View_theme = 9559;
		public static final int ViewBackgroundHelper_android_background = 9560;
		public static final int ViewBackgroundHelper_backgroundTint = 9561;
		public static final int ViewBackgroundHelper_backgroundTintMode = 9562;
		public static final int ViewPager2_android_orientation = 9563;
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 9564;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 9565;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 9566;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 9567;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 9568;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 9569;
		public static final int ViewStubCompat_android_id = 9570;
		public static final int ViewStubCompat_android_inflatedId = 9571;
		public static final int ViewStubCompat_android_layout = 9572;

	}

	/**
	 * Group of constants reached as R2.style.Name; the lowercase class name is part of that path,
	 * as with the styleable group. Its values start at 6835 and rise by one per line to 6963: 129
	 * constants with no gaps. Values used here must stay clear of the 9374 to 9572 range above.
	 */
	public static final class style {

		/**
		 * First and lowest value of the group. Any constant placed before it needs either a value
		 * below 6835 that no other constant in this class uses, or a renumbering of every later
		 * line in the group.
		 */
		public static final int AboutCopyrightText = 6835;
		public static final int ActionBarButtons = 6836;
		public static final int ActionBarText = 6837;
		public static final int AlertDialog_AppCompat = 6838;
		public static final int AlertDialog_AppCompat_Light = 6839;
		public static final int AndroidThemeColorAccentYellow = 6840;
		public static final int Animation_AppCompat_Dialog = 6841;
		public static final int Animation_AppCompat_DropDownUp = 6842;
		public static final int Animation_AppCompat_Tooltip = 6843;
		public static final int Animation_Design_BottomSheetDialog = 6844;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 6845;
		public static final int AppBaseTheme = 6846;
		public static final int AppBaseTheme_NoActionBar = 6847;
		public static final int AppBaseTheme_Translucent = 6848;
		public static final int AppTheme = 6849;
		public static final int Base_AlertDialog_AppCompat = 6850;
		public static final int Base_AlertDialog_AppCompat_Light = 6851;
		public static final int Base_Animation_AppCompat_Dialog = 6852;
		public static final int Base_Animation_AppCompat_DropDownUp = 6853;
		public static final int Base_Animation_AppCompat_Tooltip = 6854;
		public static final int Base_CardView = 6855;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 6856;
		/**
		 * The two DialogWindowTitle names differ only in their suffix and hold neighbouring
		 * values, 6856 and 6857. Swapping their lines without also swapping the numbers would keep
		 * each name's value but break the one-step rise in file order.
		 */
		public static final int Base_DialogWindowTitle_AppCompat = 6857;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 6858;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 6859;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 6860;
		public static final int Base_TextAppearance_AppCompat = 6861;
		public static final int Base_TextAppearance_AppCompat_Body1 = 6862;
		public static final int Base_TextAppearance_AppCompat_Body2 = 6863;
		public static final int Base_TextAppearance_AppCompat_Button = 6864;
		public static final int Base_TextAppearance_AppCompat_Caption = 6865;
		public static final int Base_TextAppearance_AppCompat_Display1 = 6866;
		public static final int Base_TextAppearance_AppCompat_Display2 = 6867;
		public static final int Base_TextAppearance_AppCompat_Display3 = 6868;
		public static final int Base_TextAppearance_AppCompat_Display4 = 6869;
		public static final int Base_TextAppearance_AppCompat_Headline = 6870;
		public static final int Base_TextAppearance_AppCompat_Inverse = 6871;
		public static final int Base_TextAppearance_AppCompat_Large = 6872;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 6873;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6874;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6875;
		public static final int Base_TextAppearance_AppCompat_Medium = 6876;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 6877;
		public static final int Base_TextAppearance_AppCompat_Menu = 6878;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 6879;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 6880;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 6881;
		public static final int Base_TextAppearance_AppCompat_Small = 6882;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 6883;
		public static final int Base_TextAppearance_AppCompat_Subhead = 6884;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 6885;
		public static final int Base_TextAppearance_AppCompat_Title = 6886;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 6887;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 6888;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 6889;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6890;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6891;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 6892;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6893;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6894;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 6895;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 6896;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6897;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 6898;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 6899;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 6900;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 6901;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 6902;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 6903;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 6904;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6905;
		public static final int Base_TextAppearance_MaterialComponents_Badge = 6906;
		public static final int Base_TextAppearance_MaterialComponents_Button = 6907;
		public static final int Base_TextAppearance_MaterialComponents_Headline6 = 6908;
		public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 6909;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6910;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6911;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 6912;
		/**
		 * Base_ThemeOverlay_ names (6913 to 6924) come before the Base_Theme_ names (6925 to
		 * 6957). The numbers follow that line order, not the shorter prefix.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 6913;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 6914;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 6915;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 6916;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 6917;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 6918;
		public static final int Base_ThemeOverlay_AppCompat_Light = 6919;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 6920;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 6921;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 6922;
		public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 6923;
		public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 6924;
		public static final int Base_Theme_AppCompat = 6925;
		public static final int Base_Theme_AppCompat_CompactMenu = 6926;
		public static final int Base_Theme_AppCompat_Dialog = 6927;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 6928;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 6929;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 6930;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 6931;
		public static final int Base_Theme_AppCompat_Light = 6932;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 6933;
		public static final int Base_Theme_AppCompat_Light_Dialog = 6934;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 6935;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 6936;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 6937;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 6938;
		public static final int Base_Theme_MaterialComponents = 6939;
		public static final int Base_Theme_MaterialComponents_Bridge = 6940;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 6941;
		public static final int Base_Theme_MaterialComponents_Dialog = 6942;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 6943;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 6944;
		public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 6945;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 6946;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 6947;
		public static final int Base_Theme_MaterialComponents_Light = 6948;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 6949;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 6950;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6951;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 6952;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 6953;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 6954;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 6955;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 6956;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 6957;
		/**
		 * The Base_V11_, Base_V12_ and Base_V14_ names continue the same sequence at 6958. Their
		 * version-like tags are only part of the names, and nothing in this class gives them a
		 * separate range.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 6958;
		public static final int Base_V11_Theme_AppCompat_Dialog = 6959;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 6960;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 6961;
		public static final int Base_V12_Widget_AppCompat_EditText = 6962;
		/**
		 * Highest value in this group. The next free number after the run is 6964, as long as no
		 * other constant in this class already uses it.
		 */
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 6963;

	}
}
