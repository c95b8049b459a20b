package com.garleno.cloud;

/**
 * Holds only compile-time int constants and is never instantiated in the code here. Because every
 * field is static final with a literal value, the compiler copies each value into the classes that
 * read it. Changing a value here therefore has no effect on a caller until that caller is
 * recompiled too.
 */
public final class R2 {
    /**
     * Each constant is a constant expression, so it can be used where Java requires one, such as a
     * switch case label or an annotation argument. No two fields share a value, which keeps such
     * switch labels legal. Adding a field with a value already in use would make any switch
     * listing both constants fail to compile.
     */
    public static final class styleable {

        /**
         * The values run without gaps from 0x1E0F here to 0x1F52 for the last field, one step per
         * attribute. That is 324 consecutive values across all groups, for example 0x1E0F to
         * 0x1E16 giving eight values for this group. A new entry placed inside the range collides
         * with an existing value unless every later value moves up by one.
         */
        public static final int AbsHListView_android_cacheColorHint = 0x00001E0F;
        public static final int AbsHListView_android_choiceMode = 0x00001E10;
        public static final int AbsHListView_android_drawSelectorOnTop = 0x00001E11;
        public static final int AbsHListView_android_listSelector = 0x00001E12;
        public static final int AbsHListView_android_scrollingCache = 0x00001E13;
        public static final int AbsHListView_android_smoothScrollbar = 0x00001E14;
        public static final int AbsHListView_hlv_stackFromRight = 0x00001E15;
        public static final int AbsHListView_hlv_transcriptMode = 0x00001E16;

        /**
         * Declaration order is plain character order of the full field name. Since '_' sorts after
         * capital letters, ActionBarLayout_ comes before ActionBar_. Value order instead follows
         * the group name first, so this field takes 0x1E34, right after the last ActionBar_ value
         * 0x1E33, even though it is written above them. Do not infer a value from a field's
         * position in the file.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x00001E34;
        /**
         * The ActionBar group occupies 0x1E17 to 0x1E33, 29 consecutive values. Within the group,
         * values increase in the same order as the attribute names.
         */
        public static final int ActionBar_background = 0x00001E17;
        public static final int ActionBar_backgroundSplit = 0x00001E18;
        public static final int ActionBar_backgroundStacked = 0x00001E19;
        public static final int ActionBar_contentInsetEnd = 0x00001E1A;
        public static final int ActionBar_contentInsetEndWithActions = 0x00001E1B;
        public static final int ActionBar_contentInsetLeft = 0x00001E1C;
        public static final int ActionBar_contentInsetRight = 0x00001E1D;
        public static final int ActionBar_contentInsetStart = 0x00001E1E;
        public static final int ActionBar_contentInsetStartWithNavigation = 0x00001E1F;
        public static final int ActionBar_customNavigationLayout = 0x00001E20;
        public static final int ActionBar_displayOptions = 0x00001E21;
        public static final int ActionBar_divider = 0x00001E22;
        public static final int ActionBar_elevation = 0x00001E23;
        public static final int ActionBar_height = 0x00001E24;
        public static final int ActionBar_hideOnContentScroll = 0x00001E25;
        public static final int ActionBar_homeAsUpIndicator = 0x00001E26;
        public static final int ActionBar_homeLayout = 0x00001E27;
        public static final int ActionBar_icon = 0x00001E28;
        public static final int ActionBar_indeterminateProgressStyle = 0x00001E29;
        public static final int ActionBar_itemPadding = 0x00001E2A;
        public static final int ActionBar_logo = 0x00001E2B;
        public static final int ActionBar_navigationMode = 0x00001E2C;
        public static final int ActionBar_popupTheme = 0x00001E2D;
        public static final int ActionBar_progressBarPadding = 0x00001E2E;
        public static final int ActionBar_progressBarStyle = 0x00001E2F;
        public static final int ActionBar_subtitle = 0x00001E30;
        public static final int ActionBar_subtitleTextStyle = 0x00001E31;
        public static final int ActionBar_title = 0x00001E32;
        public static final int ActionBar_titleTextStyle = 0x00001E33;

        public static final int ActionMenuItemView_android_minWidth = 0x00001E35;
        public static final int ActionMode_background = 0x00001E36;
        public static final int ActionMode_backgroundSplit = 0x00001E37;
        public static final int ActionMode_closeItemLayout = 0x00001E38;
        public static final int ActionMode_height = 0x00001E39;
        public static final int ActionMode_subtitleTextStyle = 0x00001E3A;
        public static final int ActionMode_titleTextStyle = 0x00001E3B;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00001E3C;
        public static final int ActivityChooserView_initialActivityCount = 0x00001E3D;

        public static final int AlertDialog_android_layout = 0x00001E3E;
        public static final int AlertDialog_buttonIconDimen = 0x00001E3F;
        public static final int AlertDialog_buttonPanelSideLayout = 0x00001E40;
        public static final int AlertDialog_listItemLayout = 0x00001E41;
        public static final int AlertDialog_listLayout = 0x00001E42;
        public static final int AlertDialog_multiChoiceItemLayout = 0x00001E43;
        public static final int AlertDialog_showTitle = 0x00001E44;
        public static final int AlertDialog_singleChoiceItemLayout = 0x00001E45;

        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00001E46;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x00001E47;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00001E48;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00001E49;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00001E4A;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x00001E4B;

        public static final int AnimatedStateListDrawableItem_android_drawable = 0x00001E4C;
        public static final int AnimatedStateListDrawableItem_android_id = 0x00001E4D;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00001E4E;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00001E4F;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00001E50;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x00001E51;

        /**
         * Same ordering split as ActionBarLayout above. By value, AppBarLayout_ comes first
         * (0x1E52 to 0x1E59), then AppBarLayoutStates_ (0x1E5A to 0x1E5D), then
         * AppBarLayout_Layout_ (0x1E5E to 0x1E5F). Character order places these states above both.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00001E5A;
        public static final int AppBarLayoutStates_state_collapsible = 0x00001E5B;
        public static final int AppBarLayoutStates_state_liftable = 0x00001E5C;
        public static final int AppBarLayoutStates_state_lifted = 0x00001E5D;

        /**
         * Layout_ is part of the field name here, not a separate group ending. Its two values
         * follow directly after the last AppBarLayoutStates_ value.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00001E5E;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00001E5F;

        /**
         * Written after the States and Layout entries but numbered before them. 0x1E52 follows
         * straight on from the last AnimatedStateListDrawableTransition_ value, 0x1E51.
         */
        public static final int AppBarLayout_android_background = 0x00001E52;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00001E53;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00001E54;
        public static final int AppBarLayout_elevation = 0x00001E55;
        public static final int AppBarLayout_expanded = 0x00001E56;
        public static final int AppBarLayout_liftOnScroll = 0x00001E57;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00001E58;
        public static final int AppBarLayout_statusBarForeground = 0x00001E59;

        public static final int AppCompatImageView_android_src = 0x00001E60;
        public static final int AppCompatImageView_srcCompat = 0x00001E61;
        public static final int AppCompatImageView_tint = 0x00001E62;
        public static final int AppCompatImageView_tintMode = 0x00001E63;

        public static final int AppCompatSeekBar_android_thumb = 0x00001E64;
        public static final int AppCompatSeekBar_tickMark = 0x00001E65;
        public static final int AppCompatSeekBar_tickMarkTint = 0x00001E66;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00001E67;

        public static final int AppCompatTextHelper_android_drawableBottom = 0x00001E68;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00001E69;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00001E6A;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00001E6B;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00001E6C;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00001E6D;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00001E6E;

        public static final int AppCompatTextView_android_textAppearance = 0x00001E6F;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 0x00001E70;
        public static final int AppCompatTextView_autoSizeMinTextSize = 0x00001E71;
        public static final int AppCompatTextView_autoSizePresetSizes = 0x00001E72;
        public static final int AppCompatTextView_autoSizeStepGranularity = 0x00001E73;
        public static final int AppCompatTextView_autoSizeTextType = 0x00001E74;
        public static final int AppCompatTextView_drawableBottomCompat = 0x00001E75;
        public static final int AppCompatTextView_drawableEndCompat = 0x00001E76;
        public static final int AppCompatTextView_drawableLeftCompat = 0x00001E77;
        public static final int AppCompatTextView_drawableRightCompat = 0x00001E78;
        public static final int AppCompatTextView_drawableStartCompat = 0x00001E79;
        public static final int AppCompatTextView_drawableTint = 0x00001E7A;
        public static final int AppCompatTextView_drawableTintMode = 0x00001E7B;
        public static final int AppCompatTextView_drawableTopCompat = 0x00001E7C;
        public static final int AppCompatTextView_emojiCompatEnabled = 0x00001E7D;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 0x00001E7E;
        public static final int AppCompatTextView_fontFamily = 0x00001E7F;
        public static final int AppCompatTextView_fontVariationSettings = 0x00001E80;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00001E81;
        public static final int AppCompatTextView_lineHeight = 0x00001E82;
        public static final int AppCompatTextView_textAllCaps = 0x00001E83;
        public static final int AppCompatTextView_textLocale = 0x00001E84;

        /**
         * The largest group, 0x1E85 to 0x1F03, 127 values. Entries with an android_ prefix are
         * sorted among the others by their full name and share the same run of numbers. They have
         * no separate range.
         */
        public static final int AppCompatTheme_actionBarDivider = 0x00001E85;
        public static final int AppCompatTheme_actionBarItemBackground = 0x00001E86;
        public static final int AppCompatTheme_actionBarPopupTheme = 0x00001E87;
        public static final int AppCompatTheme_actionBarSize = 0x00001E88;
        public static final int AppCompatTheme_actionBarSplitStyle = 0x00001E89;
        public static final int AppCompatTheme_actionBarStyle = 0x00001E8A;
        public static final int AppCompatTheme_actionBarTabBarStyle = 0x00001E8B;
        public static final int AppCompatTheme_actionBarTabStyle = 0x00001E8C;
        public static final int AppCompatTheme_actionBarTabTextStyle = 0x00001E8D;
        public static final int AppCompatTheme_actionBarTheme = 0x00001E8E;
        public static final int AppCompatTheme_actionBarWidgetTheme = 0x00001E8F;
        public static final int AppCompatTheme_actionButtonStyle = 0x00001E90;
        public static final int AppCompatTheme_actionDropDownStyle = 0x00001E91;
        public static final int AppCompatTheme_actionMenuTextAppearance = 0x00001E92;
        public static final int AppCompatTheme_actionMenuTextColor = 0x00001E93;
        public static final int AppCompatTheme_actionModeBackground = 0x00001E94;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 0x00001E95;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 0x00001E96;
        public static final int AppCompatTheme_actionModeCloseDrawable = 0x00001E97;
        public static final int AppCompatTheme_actionModeCopyDrawable = 0x00001E98;
        public static final int AppCompatTheme_actionModeCutDrawable = 0x00001E99;
        public static final int AppCompatTheme_actionModeFindDrawable = 0x00001E9A;
        public static final int AppCompatTheme_actionModePasteDrawable = 0x00001E9B;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 0x00001E9C;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 0x00001E9D;
        public static final int AppCompatTheme_actionModeShareDrawable = 0x00001E9E;
        public static final int AppCompatTheme_actionModeSplitBackground = 0x00001E9F;
        public static final int AppCompatTheme_actionModeStyle = 0x00001EA0;
        public static final int AppCompatTheme_actionModeTheme = 0x00001EA1;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 0x00001EA2;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 0x00001EA3;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 0x00001EA4;
        public static final int AppCompatTheme_activityChooserViewStyle = 0x00001EA5;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 0x00001EA6;
        public static final int AppCompatTheme_alertDialogCenterButtons = 0x00001EA7;
        public static final int AppCompatTheme_alertDialogStyle = 0x00001EA8;
        public static final int AppCompatTheme_alertDialogTheme = 0x00001EA9;
        /**
         * These two android_ entries sit between alertDialogTheme and autoCompleteTextViewStyle
         * purely by name order, and their values follow that position.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 0x00001EAA;
        public static final int AppCompatTheme_android_windowIsFloating = 0x00001EAB;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 0x00001EAC;
        public static final int AppCompatTheme_borderlessButtonStyle = 0x00001EAD;
        public static final int AppCompatTheme_buttonBarButtonStyle = 0x00001EAE;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 0x00001EAF;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 0x00001EB0;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 0x00001EB1;
        public static final int AppCompatTheme_buttonBarStyle = 0x00001EB2;
        public static final int AppCompatTheme_buttonStyle = 0x00001EB3;
        public static final int AppCompatTheme_buttonStyleSmall = 0x00001EB4;
        public static final int AppCompatTheme_checkboxStyle = 0x00001EB5;
        public static final int AppCompatTheme_checkedTextViewStyle = 0x00001EB6;
        public static final int AppCompatTheme_colorAccent = 0x00001EB7;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x00001EB8;
        public static final int AppCompatTheme_colorButtonNormal = 0x00001EB9;
        public static final int AppCompatTheme_colorControlActivated = 0x00001EBA;
        public static final int AppCompatTheme_colorControlHighlight = 0x00001EBB;
        public static final int AppCompatTheme_colorControlNormal = 0x00001EBC;
        public static final int AppCompatTheme_colorError = 0x00001EBD;
        public static final int AppCompatTheme_colorPrimary = 0x00001EBE;
        public static final int AppCompatTheme_colorPrimaryDark = 0x00001EBF;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 0x00001EC0;
        public static final int AppCompatTheme_controlBackground = 0x00001EC1;
        public static final int AppCompatTheme_dialogCornerRadius = 0x00001EC2;
        public static final int AppCompatTheme_dialogPreferredPadding = 0x00001EC3;
        public static final int AppCompatTheme_dialogTheme = 0x00001EC4;
        public static final int AppCompatTheme_dividerHorizontal = 0x00001EC5;
        public static final int AppCompatTheme_dividerVertical = 0x00001EC6;
        public static final int AppCompatTheme_dropDownListViewStyle = 0x00001EC7;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 0x00001EC8;
        public static final int AppCompatTheme_editTextBackground = 0x00001EC9;
        public static final int AppCompatTheme_editTextColor = 0x00001ECA;
        public static final int AppCompatTheme_editTextStyle = 0x00001ECB;
        public static final int AppCompatTheme_homeAsUpIndicator = 0x00001ECC;
        public static final int AppCompatTheme_imageButtonStyle = 0x00001ECD;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 0x00001ECE;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 0x00001ECF;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 0x00001ED0;
        public static final int AppCompatTheme_listDividerAlertDialog = 0x00001ED1;
        public static final int AppCompatTheme_listMenuViewStyle = 0x00001ED2;
        public static final int AppCompatTheme_listPopupWindowStyle = 0x00001ED3;
        public static final int AppCompatTheme_listPreferredItemHeight = 0x00001ED4;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 0x00001ED5;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 0x00001ED6;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 0x00001ED7;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 0x00001ED8;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 0x00001ED9;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 0x00001EDA;
        public static final int AppCompatTheme_panelBackground = 0x00001EDB;
        public static final int AppCompatTheme_panelMenuListTheme = 0x00001EDC;
        public static final int AppCompatTheme_panelMenuListWidth = 0x00001EDD;
        public static final int AppCompatTheme_popupMenuStyle = 0x00001EDE;
        public static final int AppCompatTheme_popupWindowStyle = 0x00001EDF;
        public static final int AppCompatTheme_radioButtonStyle = 0x00001EE0;
        public static final int AppCompatTheme_ratingBarStyle = 0x00001EE1;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 0x00001EE2;
        public static final int AppCompatTheme_ratingBarStyleSmall = 0x00001EE3;
        public static final int AppCompatTheme_searchViewStyle = 0x00001EE4;
        public static final int AppCompatTheme_seekBarStyle = 0x00001EE5;
        public static final int AppCompatTheme_selectableItemBackground = 0x00001EE6;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 0x00001EE7;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 0x00001EE8;
        public static final int AppCompatTheme_spinnerStyle = 0x00001EE9;
        public static final int AppCompatTheme_switchStyle = 0x00001EEA;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 0x00001EEB;
        public static final int AppCompatTheme_textAppearanceListItem = 0x00001EEC;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 0x00001EED;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 0x00001EEE;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 0x00001EEF;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 0x00001EF0;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 0x00001EF1;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 0x00001EF2;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 0x00001EF3;
        public static final int AppCompatTheme_textColorSearchUrl = 0x00001EF4;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 0x00001EF5;
        public static final int AppCompatTheme_toolbarStyle = 0x00001EF6;
        public static final int AppCompatTheme_tooltipForegroundColor = 0x00001EF7;
        public static final int AppCompatTheme_tooltipFrameBackground = 0x00001EF8;
        public static final int AppCompatTheme_viewInflaterClass = 0x00001EF9;
        public static final int AppCompatTheme_windowActionBar = 0x00001EFA;
        public static final int AppCompatTheme_windowActionBarOverlay = 0x00001EFB;
        public static final int AppCompatTheme_windowActionModeOverlay = 0x00001EFC;
        public static final int AppCompatTheme_windowFixedHeightMajor = 0x00001EFD;
        public static final int AppCompatTheme_windowFixedHeightMinor = 0x00001EFE;
        public static final int AppCompatTheme_windowFixedWidthMajor = 0x00001EFF;
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x00001F00;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x00001F01;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x00001F02;
        public static final int AppCompatTheme_windowNoTitle = 0x00001F03;

        /**
         * Values continue from the last AppCompatTheme_ entry, 0x1F03, with no gap between groups.
         */
        public static final int Badge_backgroundColor = 0x00001F04;
        public static final int Badge_badgeGravity = 0x00001F05;
        public static final int Badge_badgeTextColor = 0x00001F06;
        public static final int Badge_horizontalOffset = 0x00001F07;
        public static final int Badge_maxCharacterCount = 0x00001F08;
        public static final int Badge_number = 0x00001F09;
        public static final int Badge_verticalOffset = 0x00001F0A;

        public static final int BarcodeScannerView_borderAlpha = 0x00001F0B;
        public static final int BarcodeScannerView_borderColor = 0x00001F0C;
        public static final int BarcodeScannerView_borderLength = 0x00001F0D;
        public static final int BarcodeScannerView_borderWidth = 0x00001F0E;
        public static final int BarcodeScannerView_cornerRadius = 0x00001F0F;
        public static final int BarcodeScannerView_finderOffset = 0x00001F10;
        public static final int BarcodeScannerView_laserColor = 0x00001F11;
        public static final int BarcodeScannerView_laserEnabled = 0x00001F12;
        public static final int BarcodeScannerView_maskColor = 0x00001F13;
        public static final int BarcodeScannerView_roundedCorner = 0x00001F14;
        public static final int BarcodeScannerView_shouldScaleToFill = 0x00001F15;
        public static final int BarcodeScannerView_squaredFinder = 0x00001F16;

        public static final int BaseProgressIndicator_android_indeterminate = 0x00001F17;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x00001F18;
        public static final int BaseProgressIndicator_indicatorColor = 0x00001F19;
        public static final int BaseProgressIndicator_minHideDelay = 0x00001F1A;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x00001F1B;
        public static final int BaseProgressIndicator_showDelay = 0x00001F1C;
        public static final int BaseProgressIndicator_trackColor = 0x00001F1D;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x00001F1E;
        public static final int BaseProgressIndicator_trackThickness = 0x00001F1F;

        public static final int BottomAppBar_backgroundTint = 0x00001F20;
        public static final int BottomAppBar_elevation = 0x00001F21;
        public static final int BottomAppBar_fabAlignmentMode = 0x00001F22;
        public static final int BottomAppBar_fabAnimationMode = 0x00001F23;
        public static final int BottomAppBar_fabCradleMargin = 0x00001F24;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 0x00001F25;
        public static final int BottomAppBar_fabCradleVerticalOffset = 0x00001F26;
        public static final int BottomAppBar_hideOnScroll = 0x00001F27;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 0x00001F28;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 0x00001F29;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 0x00001F2A;

        public static final int BottomNavigationView_backgroundTint = 0x00001F2B;
        public static final int BottomNavigationView_elevation = 0x00001F2C;
        public static final int BottomNavigationView_itemBackground = 0x00001F2D;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 0x00001F2E;
        public static final int BottomNavigationView_itemIconSize = 0x00001F2F;
        public static final int BottomNavigationView_itemIconTint = 0x00001F30;
        public static final int BottomNavigationView_itemRippleColor = 0x00001F31;
        public static final int BottomNavigationView_itemTextAppearanceActive = 0x00001F32;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 0x00001F33;
        public static final int BottomNavigationView_itemTextColor = 0x00001F34;
        public static final int BottomNavigationView_labelVisibilityMode = 0x00001F35;
        public static final int BottomNavigationView_menu = 0x00001F36;

        public static final int BottomSheetBehavior_Layout_android_elevation = 0x00001F37;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 0x00001F38;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 0x00001F39;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00001F3A;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 0x00001F3B;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 0x00001F3C;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 0x00001F3D;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00001F3E;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 0x00001F3F;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 0x00001F40;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 0x00001F41;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00001F42;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00001F43;

        /**
         * A group may have a single entry; it still takes exactly one value in the sequence,
         * 0x1F44, between BottomSheetBehavior_Layout_ and Capability_.
         */
        public static final int ButtonBarLayout_allowStacking = 0x00001F44;

        public static final int Capability_queryPatterns = 0x00001F45;
        public static final int Capability_shortcutMatchRequired = 0x00001F46;

        public static final int CardView_android_minHeight = 0x00001F47;
        public static final int CardView_android_minWidth = 0x00001F48;
        public static final int CardView_cardBackgroundColor = 0x00001F49;
        public static final int CardView_cardCornerRadius = 0x00001F4A;
        public static final int CardView_cardElevation = 0x00001F4B;
        public static final int CardView_cardMaxElevation = 0x00001F4C;
        public static final int CardView_cardPreventCornerOverlap = 0x00001F4D;
        public static final int CardView_cardUseCompatPadding = 0x00001F4E;
        public static final int CardView_contentPadding = 0x00001F4F;
        public static final int CardView_contentPaddingBottom = 0x00001F50;
        public static final int CardView_contentPaddingLeft = 0x00001F51;
        /**
         * Highest value in this class. A field added after it in name order would take 0x1F53 and
         * leave all existing values unchanged.
         */
        public static final int CardView_contentPaddingRight = 0x00001F52;
    }
}
