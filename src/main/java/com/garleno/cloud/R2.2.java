package com.garleno.cloud;

/**
 * This class holds only int constants, and no instance members are shown. Each field is public
 * static final with a literal initializer, which makes it a compile-time constant. Java copies the
 * number into every class that reads it when that class is compiled. Changing a value here has no
 * effect on callers already compiled against the old number until they are compiled again.
 */
public final class R2 {

  /**
   * Callers reach these constants as R2.styleable, using the lowercase class name as it stands.
   * Each name here maps to a distinct number, and from 9023 to 9373 the numbers form an unbroken
   * run. Keep them unique. Two constants sharing a number could not both be case labels in one
   * switch, and a map or array keyed by the number could no longer tell them apart.
   */
  public static final class styleable {
    /**
     * The NavigationView group spans 9023 to 9044, 22 consecutive values in the same order as the
     * names. No constant in this class is below 9023.
     */
    public static final int NavigationView_android_fitsSystemWindows = 9023;
		public static final int NavigationView_android_maxWidth = 9024;
		public static final int NavigationView_elevation= 9025;
		public static final int NavigationView_headerLayout=9026;
		public static final int NavigationView_itemBackground=9027;
		public static final int NavigationView_itemHorizontalPadding=9028;
		public static final int NavigationView_itemIconPadding=9029;
		public static final int NavigationView_itemIconSize=9030;
    public static final int NavigationView_itemIconTint = 9031;
		public static final int NavigationView_itemMaxLines=9032;
    public static final int NavigationView_itemShapeAppearance = 9033;
		public static final int NavigationView_itemShapeAppearanceOverlay=9034;
		public static final int NavigationView_itemShapeFillColor=9035;
		public static final int NavigationView_itemShapeInsetBottom=9036;
		public static final int NavigationView_itemShapeInsetEnd=9037;
		public static final int NavigationView_itemShapeInsetStart=9038;
		public static final int NavigationView_itemShapeInsetTop=9039;
		public static final int NavigationView_itemTextAppearance=9040;
	  public static final int NavigationView_itemTextColor=9041;
    public static final int NavigationView_menu = 9042;
		public static final int NavigationView_shapeAppearance = 9043;
		public static final int NavigationView_shapeAppearanceOverlay = 9044;
    /**
     * Numbering continues directly from the NavigationView block, since 9044 plus one gives 9045.
     * Inserting a constant inside the run from 9023 to 9373 means renumbering everything after it
     * or choosing a number that no other field uses.
     */
    public static final int OnClick_clickAction = 9045;
    public static final int OnClick_targetId = 9046;
    /**
     * The OnSwipe group has twelve entries, 9047 to 9058, one per name in the order listed.
     */
    public static final int OnSwipe_dragDirection = 9047;
    public static final int OnSwipe_dragScale = 9048;
    public static final int OnSwipe_dragThreshold = 9049;
    public static final int OnSwipe_limitBoundsTo = 9050;
    public static final int OnSwipe_maxAcceleration = 9051;
    public static final int OnSwipe_maxVelocity = 9052;
    public static final int OnSwipe_moveWhenScrollAtTop = 9053;
    public static final int OnSwipe_nestedScrollFlags = 9054;
    public static final int OnSwipe_onTouchUp = 9055;
    public static final int OnSwipe_touchAnchorId = 9056;
    public static final int OnSwipe_touchAnchorSide = 9057;
    public static final int OnSwipe_touchRegionId = 9058;
    /**
     * This constant comes first by name but takes 9062, one above the three PopupWindow constants
     * that follow (9059 to 9061). Here the fields are sorted by name, not by value, so their order
     * in the file does not follow their numbers.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 9062;
    public static final int PopupWindow_android_popupAnimationStyle = 9059;
    public static final int PopupWindow_android_popupBackground = 9060;
    public static final int PopupWindow_overlapAnchor = 9061;
    public static final int Preference_useStockLayout = 9063;
    public static final int PropertySet_android_alpha = 9064;
    public static final int PropertySet_android_visibility = 9065;
    public static final int PropertySet_layout_constraintTag = 9066;
    public static final int PropertySet_motionProgress = 9067;
    public static final int PropertySet_visibilityMode = 9068;
    public static final int RadialViewGroup_materialCircleRadius = 9069;
    public static final int RangeSlider_minSeparation = 9070;
    public static final int RangeSlider_values = 9071;
    public static final int RecycleListView_paddingBottomNoButtons = 9072;
    public static final int RecycleListView_paddingTopNoTitle = 9073;
    public static final int RecyclerView_android_clipToPadding = 9074;
    public static final int RecyclerView_android_descendantFocusability = 9075;
    public static final int RecyclerView_android_orientation = 9076;
    public static final int RecyclerView_fastScrollEnabled = 9077;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9078;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9079;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9080;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9081;
    public static final int RecyclerView_layoutManager = 9082;
    public static final int RecyclerView_reverseLayout = 9083;
    public static final int RecyclerView_spanCount = 9084;
    public static final int RecyclerView_stackFromEnd = 9085;
    public static final int RoundRectangleButton_android_enabled = 9086;
    public static final int RoundRectangleButton_android_gravity = 9087;
    public static final int RoundRectangleButton_backgroundColor = 9088;
    public static final int RoundRectangleButton_contentPadding = 9089;
    public static final int RoundRectangleButton_contentPadding_bottom = 9090;
    public static final int RoundRectangleButton_contentPadding_left = 9091;
    public static final int RoundRectangleButton_contentPadding_right = 9092;
    public static final int RoundRectangleButton_contentPadding_top = 9093;
    public static final int RoundRectangleButton_elevation = 9094;
    public static final int RoundRectangleButton_hideBackgroundOnNotSelected = 9095;
    public static final int RoundRectangleButton_max_elevation = 9096;
    public static final int RoundRectangleButton_radius = 9097;
    public static final int RoundRectangleButton_roundedCorners = 9098;
    /**
     * The same holds here. The WithDot constant sorts ahead by name but takes 9115, the number
     * right after the last RoundRectangleDoubleImageButton value (9114). The 16 constants from
     * 9099 to 9114 below it therefore have lower numbers.
     */
    public static final int RoundRectangleDoubleImageButtonWithDot_srcCompat = 9115;
    public static final int RoundRectangleDoubleImageButton_android_enabled = 9099;
    public static final int RoundRectangleDoubleImageButton_backgroundColor = 9100;
    public static final int RoundRectangleDoubleImageButton_contentPadding = 9101;
    public static final int RoundRectangleDoubleImageButton_contentPadding_bottom = 9102;
    public static final int RoundRectangleDoubleImageButton_contentPadding_left = 9103;
    public static final int RoundRectangleDoubleImageButton_contentPadding_right = 9104;
    public static final int RoundRectangleDoubleImageButton_contentPadding_top = 9105;
    public static final int RoundRectangleDoubleImageButton_elevation = 9106;
    public static final int RoundRectangleDoubleImageButton_firstButtonEnabled = 9107;
    public static final int RoundRectangleDoubleImageButton_firstImg = 9108;
    public static final int RoundRectangleDoubleImageButton_firstImgTint = 9109;
    public static final int RoundRectangleDoubleImageButton_max_elevation = 9110;
    public static final int RoundRectangleDoubleImageButton_radius = 9111;
    public static final int RoundRectangleDoubleImageButton_secondButtonEnabled = 9112;
    public static final int RoundRectangleDoubleImageButton_secondImg = 9113;
    public static final int RoundRectangleDoubleImageButton_secondImgTint = 9114;
    public static final int RoundRectangleImageButton_android_enabled = 9116;
    public static final int RoundRectangleImageButton_android_tint = 9117;
    public static final int RoundRectangleImageButton_backgroundColor = 9118;
    public static final int RoundRectangleImageButton_contentPadding = 9119;
    public static final int RoundRectangleImageButton_contentPadding_bottom = 9120;
    public static final int RoundRectangleImageButton_contentPadding_left = 9121;
    public static final int RoundRectangleImageButton_contentPadding_right = 9122;
    public static final int RoundRectangleImageButton_contentPadding_top = 9123;
    public static final int RoundRectangleImageButton_elevation = 9124;
    public static final int RoundRectangleImageButton_max_elevation = 9125;
    public static final int RoundRectangleImageButton_radius = 9126;
    public static final int RoundRectangleImageButton_roundedCorners = 9127;
    public static final int RowLayout_android_horizontalSpacing = 9128;
    public static final int RowLayout_android_verticalSpacing = 9129;
    public static final int ScrimInsetsFrameLayout_insetForeground = 9130;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9131;
    public static final int SearchView_android_focusable = 9132;
    public static final int SearchView_android_imeOptions = 9133;
    public static final int SearchView_android_inputType = 9134;
    public static final int SearchView_android_maxWidth = 9135;
    public static final int SearchView_closeIcon = 9136;
    public static final int SearchView_commitIcon = 9137;
    public static final int SearchView_defaultQueryHint = 9138;
    public static final int SearchView_goIcon = 9139;
    public static final int SearchView_iconifiedByDefault = 9140;
    public static final int SearchView_layout = 9141;
    public static final int SearchView_queryBackground = 9142;
    public static final int SearchView_queryHint = 9143;
    public static final int SearchView_searchHintIcon = 9144;
    public static final int SearchView_searchIcon = 9145;
    public static final int SearchView_submitBackground = 9146;
    public static final int SearchView_suggestionRowLayout = 9147;
    public static final int SearchView_voiceIcon = 9148;
    public static final int ShapeAppearance_cornerFamily = 9149;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 9150;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 9151;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 9152;
    public static final int ShapeAppearance_cornerFamilyTopRight = 9153;
    public static final int ShapeAppearance_cornerSize = 9154;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 9155;
    public static final int ShapeAppearance_cornerSizeBottomRight = 9156;
    public static final int ShapeAppearance_cornerSizeTopLeft = 9157;
    public static final int ShapeAppearance_cornerSizeTopRight = 9158;
    public static final int ShapeableImageView_contentPadding = 9159;
    public static final int ShapeableImageView_contentPaddingBottom = 9160;
    public static final int ShapeableImageView_contentPaddingEnd = 9161;
    public static final int ShapeableImageView_contentPaddingLeft = 9162;
    public static final int ShapeableImageView_contentPaddingRight = 9163;
    public static final int ShapeableImageView_contentPaddingStart = 9164;
    public static final int ShapeableImageView_contentPaddingTop = 9165;
    public static final int ShapeableImageView_shapeAppearance = 9166;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 9167;
    public static final int ShapeableImageView_strokeColor = 9168;
    public static final int ShapeableImageView_strokeWidth = 9169;
    public static final int SignInButton_buttonSize = 9170;
    public static final int SignInButton_colorScheme = 9171;
    public static final int SignInButton_scopeUris = 9172;
    public static final int Slider_android_enabled = 9173;
    public static final int Slider_android_stepSize = 9174;
    public static final int Slider_android_value = 9175;
    public static final int Slider_android_valueFrom = 9176;
    public static final int Slider_android_valueTo = 9177;
    public static final int Slider_haloColor = 9178;
    public static final int Slider_haloRadius = 9179;
    public static final int Slider_labelBehavior = 9180;
    public static final int Slider_labelStyle = 9181;
    public static final int Slider_thumbColor = 9182;
    public static final int Slider_thumbElevation = 9183;
    public static final int Slider_thumbRadius = 9184;
    public static final int Slider_thumbStrokeColor = 9185;
    public static final int Slider_thumbStrokeWidth = 9186;
    public static final int Slider_tickColor = 9187;
    public static final int Slider_tickColorActive = 9188;
    public static final int Slider_tickColorInactive = 9189;
    public static final int Slider_tickVisible = 9190;
    public static final int Slider_trackColor = 9191;
    public static final int Slider_trackColorActive = 9192;
    public static final int Slider_trackColorInactive = 9193;
    public static final int Slider_trackHeight = 9194;
    public static final int Snackbar_snackbarButtonStyle = 9195;
    public static final int Snackbar_snackbarStyle = 9196;
    public static final int Snackbar_snackbarTextViewStyle = 9197;
    public static final int SnackbarLayout_actionTextColorAlpha = 9198;
    public static final int SnackbarLayout_android_maxWidth = 9199;
    public static final int SnackbarLayout_animationMode = 9200;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 9201;
    public static final int SnackbarLayout_backgroundTint = 9202;
    public static final int SnackbarLayout_backgroundTintMode = 9203;
    public static final int SnackbarLayout_elevation = 9204;
    public static final int SnackbarLayout_maxActionInlineWidth = 9205;
    public static final int Spinner_android_background = 9206;
    public static final int Spinner_android_dropDownHorizontalOffset = 9207;
    public static final int Spinner_android_dropDownSelector = 9208;
    public static final int Spinner_android_dropDownVerticalOffset = 9209;
    public static final int Spinner_android_dropDownWidth = 9210;
    public static final int Spinner_android_entries = 9211;
    public static final int Spinner_android_gravity = 9212;
    public static final int Spinner_android_popupBackground = 9213;
    public static final int Spinner_android_prompt = 9214;
    public static final int Spinner_disableChildrenWhenDisabled = 9215;
    public static final int Spinner_popupPromptView = 9216;
    public static final int Spinner_popupTheme = 9217;
    public static final int Spinner_prompt = 9218;
    public static final int Spinner_spinnerMode = 9219;
    public static final int State_android_id = 9220;
    public static final int State_constraints = 9221;
    public static final int StateListDrawable_android_constantSize = 9222;
    public static final int StateListDrawable_android_dither = 9223;
    public static final int StateListDrawable_android_enterFadeDuration = 9224;
    public static final int StateListDrawable_android_exitFadeDuration = 9225;
    public static final int StateListDrawable_android_variablePadding = 9226;
    public static final int StateListDrawable_android_visible = 9227;
    public static final int StateListDrawableItem_android_drawable = 9228;
    public static final int StateSet_defaultState = 9229;
    public static final int StepPagerDot_android_gravity = 9230;
    public static final int StepPagerDot_step_dot_radius = 9231;
    public static final int StepPagerDot_step_next_color = 9232;
    public static final int StepPagerDot_step_passed_color = 9233;
    public static final int StepPagerDot_step_stroke_thickness = 9234;
    public static final int SwitchCompat_android_textOff = 9235;
    public static final int SwitchCompat_android_textOn = 9236;
    public static final int SwitchCompat_android_thumb = 9237;
    public static final int SwitchCompat_showText = 9238;
    public static final int SwitchCompat_splitTrack = 9239;
    public static final int SwitchCompat_switchMinWidth = 9240;
    public static final int SwitchCompat_switchPadding = 9241;
    public static final int SwitchCompat_switchTextAppearance = 9242;
    public static final int SwitchCompat_thumbTextPadding = 9243;
    public static final int SwitchCompat_thumbTint = 9244;
    public static final int SwitchCompat_thumbTintMode = 9245;
    public static final int SwitchCompat_track = 9246;
    public static final int SwitchCompat_trackTint = 9247;
    public static final int SwitchCompat_trackTintMode = 9248;
    public static final int SwitchMaterial_useMaterialThemeColors = 9249;
    public static final int TabItem_android_icon = 9250;
    public static final int TabItem_android_layout = 9251;
    public static final int TabItem_android_text = 9252;
    public static final int TabLayout_tabBackground = 9253;
    public static final int TabLayout_tabContentStart = 9254;
    public static final int TabLayout_tabGravity = 9255;
    public static final int TabLayout_tabIconTint = 9256;
    public static final int TabLayout_tabIconTintMode = 9257;
    public static final int TabLayout_tabIndicator = 9258;
    public static final int TabLayout_tabIndicatorAnimationDuration = 9259;
    public static final int TabLayout_tabIndicatorAnimationMode = 9260;
    public static final int TabLayout_tabIndicatorColor = 9261;
    public static final int TabLayout_tabIndicatorFullWidth = 9262;
    public static final int TabLayout_tabIndicatorGravity = 9263;
    public static final int TabLayout_tabIndicatorHeight = 9264;
    public static final int TabLayout_tabInlineLabel = 9265;
    public static final int TabLayout_tabMaxWidth = 9266;
    public static final int TabLayout_tabMinWidth = 9267;
    public static final int TabLayout_tabMode = 9268;
    public static final int TabLayout_tabPadding = 9269;
    public static final int TabLayout_tabPaddingBottom = 9270;
    public static final int TabLayout_tabPaddingEnd = 9271;
    public static final int TabLayout_tabPaddingStart = 9272;
    public static final int TabLayout_tabPaddingTop = 9273;
    public static final int TabLayout_tabRippleColor = 9274;
    public static final int TabLayout_tabSelectedTextColor = 9275;
    public static final int TabLayout_tabTextAppearance = 9276;
    public static final int TabLayout_tabTextColor = 9277;
    public static final int TabLayout_tabUnboundedRipple = 9278;
    public static final int TextAppearance_android_fontFamily = 9279;
    public static final int TextAppearance_android_shadowColor = 9280;
    public static final int TextAppearance_android_shadowDx = 9281;
    public static final int TextAppearance_android_shadowDy = 9282;
    public static final int TextAppearance_android_shadowRadius = 9283;
    public static final int TextAppearance_android_textColor = 9284;
    public static final int TextAppearance_android_textColorHint = 9285;
    public static final int TextAppearance_android_textColorLink = 9286;
    public static final int TextAppearance_android_textFontWeight = 9287;
    public static final int TextAppearance_android_textSize = 9288;
    public static final int TextAppearance_android_textStyle = 9289;
    public static final int TextAppearance_android_typeface = 9290;
    public static final int TextAppearance_fontFamily = 9291;
    public static final int TextAppearance_fontVariationSettings = 9292;
    public static final int TextAppearance_textAllCaps = 9293;
    public static final int TextAppearance_textLocale = 9294;
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 9295;
    public static final int TextInputLayout_android_enabled = 9296;
    public static final int TextInputLayout_android_hint = 9297;
    public static final int TextInputLayout_android_textColorHint = 9298;
    public static final int TextInputLayout_boxBackgroundColor = 9299;
    public static final int TextInputLayout_boxBackgroundMode = 9300;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 9301;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 9302;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 9303;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 9304;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 9305;
    public static final int TextInputLayout_boxStrokeColor = 9306;
    public static final int TextInputLayout_boxStrokeErrorColor = 9307;
    public static final int TextInputLayout_boxStrokeWidth = 9308;
    public static final int TextInputLayout_boxStrokeWidthFocused = 9309;
    public static final int TextInputLayout_counterEnabled = 9310;
    public static final int TextInputLayout_counterMaxLength = 9311;
    public static final int TextInputLayout_counterOverflowTextAppearance = 9312;
    public static final int TextInputLayout_counterOverflowTextColor = 9313;
    public static final int TextInputLayout_counterTextAppearance = 9314;
    public static final int TextInputLayout_counterTextColor = 9315;
    public static final int TextInputLayout_endIconCheckable = 9316;
    public static final int TextInputLayout_endIconContentDescription = 9317;
    public static final int TextInputLayout_endIconDrawable = 9318;
    public static final int TextInputLayout_endIconMode = 9319;
    public static final int TextInputLayout_endIconTint = 9320;
    public static final int TextInputLayout_endIconTintMode = 9321;
    public static final int TextInputLayout_errorContentDescription = 9322;
    public static final int TextInputLayout_errorEnabled = 9323;
    public static final int TextInputLayout_errorIconDrawable = 9324;
    public static final int TextInputLayout_errorIconTint = 9325;
    public static final int TextInputLayout_errorIconTintMode = 9326;
    public static final int TextInputLayout_errorTextAppearance = 9327;
    public static final int TextInputLayout_errorTextColor = 9328;
    public static final int TextInputLayout_expandedHintEnabled = 9329;
    public static final int TextInputLayout_helperText = 9330;
    public static final int TextInputLayout_helperTextEnabled = 9331;
    public static final int TextInputLayout_helperTextTextAppearance = 9332;
    public static final int TextInputLayout_helperTextTextColor = 9333;
    public static final int TextInputLayout_hintAnimationEnabled = 9334;
    public static final int TextInputLayout_hintEnabled = 9335;
    public static final int TextInputLayout_hintTextAppearance = 9336;
    public static final int TextInputLayout_hintTextColor = 9337;
    public static final int TextInputLayout_passwordToggleContentDescription = 9338;
    public static final int TextInputLayout_passwordToggleDrawable = 9339;
    public static final int TextInputLayout_passwordToggleEnabled = 9340;
    public static final int TextInputLayout_passwordToggleTint = 9341;
    public static final int TextInputLayout_passwordToggleTintMode = 9342;
    public static final int TextInputLayout_placeholderText = 9343;
    public static final int TextInputLayout_placeholderTextAppearance = 9344;
    public static final int TextInputLayout_placeholderTextColor = 9345;
    public static final int TextInputLayout_prefixText = 9346;
    public static final int TextInputLayout_prefixTextAppearance = 9347;
    public static final int TextInputLayout_prefixTextColor = 9348;
    public static final int TextInputLayout_shapeAppearance = 9349;
    public static final int TextInputLayout_shapeAppearanceOverlay = 9350;
    public static final int TextInputLayout_startIconCheckable = 9351;
    public static final int TextInputLayout_startIconContentDescription = 9352;
    public static final int TextInputLayout_startIconDrawable = 9353;
    public static final int TextInputLayout_startIconTint = 9354;
    public static final int TextInputLayout_startIconTintMode = 9355;
    public static final int TextInputLayout_suffixText = 9356;
    public static final int TextInputLayout_suffixTextAppearance = 9357;
    public static final int TextInputLayout_suffixTextColor = 9358;
    /**
     * The Theme group shown here ends at 9373. That is the highest number before the jump to the
     * ThemeEnforcement values.
     */
    public static final int Theme_actionBarDivider = 9359;
    public static final int Theme_actionBarItemBackground = 9360;
    public static final int Theme_actionBarPopupTheme = 9361;
    public static final int Theme_actionBarSize = 9362;
    public static final int Theme_actionBarSplitStyle = 9363;
    public static final int Theme_actionBarStyle = 9364;
    public static final int Theme_actionBarTabBarStyle = 9365;
    public static final int Theme_actionBarTabStyle = 9366;
    public static final int Theme_actionBarTabTextStyle = 9367;
    public static final int Theme_actionBarTheme = 9368;
    public static final int Theme_actionBarWidgetTheme = 9369;
    public static final int Theme_actionButtonStyle = 9370;
    public static final int Theme_actionDropDownStyle = 9371;
    public static final int Theme_actionMenuTextAppearance = 9372;
    public static final int Theme_actionMenuTextColor = 9373;
    /**
     * The numbering jumps here from 9373 to 9466, so none of the 92 values from 9374 through 9465
     * belongs to any constant in this class. The three ThemeEnforcement values below keep their
     * own numbers. Adding constants above them does not shift these, and they do not shift
     * anything else.
     */
    public static final int ThemeEnforcement_android_textAppearance = 9466;
    public static final int ThemeEnforcement_enforceMaterialTheme = 9467;
    public static final int ThemeEnforcement_enforceTextAppearance = 9468;

  }
}
