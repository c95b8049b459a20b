/*
 * Holds named int constants in nine static nested classes: styleable, style, string, plurals,
 * menu, layout, drawable, id and color. There are no methods, no mutable state and no required
 * call order. Every field is public static final and set from an int literal, so each one is a
 * compile-time constant that javac copies into any class that reads it; a changed value reaches
 * those classes only after they are recompiled. The order in which fields are written does not set
 * or track their values: color.white is written first yet holds 1642. The groups use separate
 * numeric ranges, from color at 1212..1647 up to the decimal styleable block ending at 9572.
 */
package com.garleno.cloud;

/**
 * Final with no members of its own except the nested classes, so it cannot be subclassed. No
 * constructor is declared, so Java supplies a public no-argument one, but an instance would carry
 * nothing because every field is static. Callers use the qualified form R2.group.name. The same
 * simple name can appear in two groups with different values: text is 4129 in id and 1619 in
 * color, and toolbar is 4176 in id and 1621 in color.
 */
public final class R2 {
    /**
     * Names here join a prefix and an attribute part with underscores, as in
     * CardView_cardCornerRadius. The first block, through CardView_contentPaddingRight, uses
     * hexadecimal literals from 0x00001E0F (7695) to 0x00001F52 (8018). The second block, from
     * NavigationView_android_fitsSystemWindows on, uses decimal literals from 9023 to 9572. No
     * field reads another, so each value can be edited on its own, but classes compiled against
     * the old number keep using it until they are rebuilt.
     */
    public static final class styleable {

        /**
         * The eight AbsHListView_ entries take 0x1E0F through 0x1E16 with no gaps: 0x1E16 - 0x1E0F
         * = 7, plus one for the first entry. 0x1E0F is 1*4096 + 14*256 + 15 = 7695. Leading zeros
         * in a hexadecimal literal do not change its value, so 0x00001E0F equals 0x1E0F. The same
         * does not hold for decimal literals: there a leading 0 makes the literal octal, so 0100
         * would mean 64.
         */
        public static final int AbsHListView_android_cacheColorHint = 0x00001E0F;
        public static final int AbsHListView_android_choiceMode = 0x00001E10;
        public static final int AbsHListView_android_drawSelectorOnTop = 0x00001E11;
        public static final int AbsHListView_android_listSelector = 0x00001E12;
        public static final int AbsHListView_android_scrollingCache = 0x00001E13;
        public static final int AbsHListView_android_smoothScrollbar = 0x00001E14;
        /**
         * The two hlv_ entries carry on the same numeric run as the android_ entries above them,
         * at 0x1E15 and 0x1E16. Within this prefix the android_ names take the lower values and
         * the hlv_ names follow, which matches character order because 'a' comes before 'h'.
         */
        public static final int AbsHListView_hlv_stackFromRight = 0x00001E15;
        public static final int AbsHListView_hlv_transcriptMode = 0x00001E16;

        /**
         * This field is written before the ActionBar_ entries, but its value 0x1E34 is one past
         * ActionBar_titleTextStyle (0x1E33), so every ActionBar_ value is lower even though this
         * field comes first. Java accepts static final constants in any textual order here because
         * none of their initializers refers to another field.
         */
        public static final int ActionBarLayout_android_layout_gravity = 0x00001E34;
        /**
         * ActionBar_ runs from 0x1E17 to 0x1E33 without gaps: 0x33 - 0x17 = 28, plus one gives 29
         * entries, one for each field through ActionBar_titleTextStyle. The compiler does not
         * reject two fields holding the same number. A duplicate only fails to compile where both
         * constants are used as case labels in the same switch.
         */
        public static final int ActionBar_background = 0x00001E17;
        public static final int ActionBar_backgroundSplit = 0x00001E18;
        public static final int ActionBar_backgroundStacked = 0x00001E19;
        /**
         * The contentInset suffixes here (0x1E1A..0x1E1F) also appear under Toolbar_ at
         * 9489..9494. Toolbar_contentInsetEnd is 9489 while ActionBar_contentInsetEnd is 0x1E1A
         * (7706). Code has to name the prefix it means, because the two sets share suffixes but
         * never values.
         */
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

        /**
         * ActionMenuItemView_android_minWidth takes the single value 0x1E35, directly after
         * ActionBarLayout_android_layout_gravity (0x1E34). The six ActionMode_ entries that follow
         * take 0x1E36 to 0x1E3B. ActionMode_ shares the suffixes background, backgroundSplit,
         * height, subtitleTextStyle and titleTextStyle with ActionBar_, but under different
         * numbers; ActionMode_height is 0x1E39 and ActionBar_height is 0x1E24.
         */
        public static final int ActionMenuItemView_android_minWidth = 0x00001E35;
        public static final int ActionMode_background = 0x00001E36;
        public static final int ActionMode_backgroundSplit = 0x00001E37;
        public static final int ActionMode_closeItemLayout = 0x00001E38;
        public static final int ActionMode_height = 0x00001E39;
        public static final int ActionMode_subtitleTextStyle = 0x00001E3A;
        public static final int ActionMode_titleTextStyle = 0x00001E3B;

        /**
         * Two entries, 0x1E3C and 0x1E3D, sit between ActionMode_titleTextStyle (0x1E3B) and
         * AlertDialog_android_layout (0x1E3E), so the hexadecimal run has no gap at this point.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 0x00001E3C;
        public static final int ActivityChooserView_initialActivityCount = 0x00001E3D;

        /**
         * The eight AlertDialog_ entries take 0x1E3E through 0x1E45: 0x45 - 0x3E = 7, plus one.
         * AlertDialog_android_layout and the plain layout-named suffixes below are separate
         * constants. Swapping one for another would compile, because every field is a plain int.
         */
        public static final int AlertDialog_android_layout = 0x00001E3E;
        public static final int AlertDialog_buttonIconDimen = 0x00001E3F;
        public static final int AlertDialog_buttonPanelSideLayout = 0x00001E40;
        public static final int AlertDialog_listItemLayout = 0x00001E41;
        public static final int AlertDialog_listLayout = 0x00001E42;
        public static final int AlertDialog_multiChoiceItemLayout = 0x00001E43;
        public static final int AlertDialog_showTitle = 0x00001E44;
        public static final int AlertDialog_singleChoiceItemLayout = 0x00001E45;

        /**
         * The six AnimatedStateListDrawableCompat_ suffixes (0x1E46..0x1E4B) recur under
         * StateListDrawable_ with decimal values 9222 to 9227. For example,
         * AnimatedStateListDrawableCompat_android_dither is 0x1E47 (7751) and
         * StateListDrawable_android_dither is 9223. The names match after the prefix but the
         * numbers do not, so the two sets cannot stand in for each other.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 0x00001E46;
        public static final int AnimatedStateListDrawableCompat_android_dither = 0x00001E47;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 0x00001E48;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 0x00001E49;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 0x00001E4A;
        public static final int AnimatedStateListDrawableCompat_android_visible = 0x00001E4B;

        /**
         * AnimatedStateListDrawableItem_ has two entries (0x1E4C, 0x1E4D). Its android_drawable
         * value 0x1E4C (7756) differs from StateListDrawableItem_android_drawable (9228) and from
         * AnimatedStateListDrawableTransition_android_drawable (0x1E4E).
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 0x00001E4C;
        public static final int AnimatedStateListDrawableItem_android_id = 0x00001E4D;

        /**
         * The four Transition entries (0x1E4E..0x1E51) end right before
         * AppBarLayout_android_background at 0x1E52. That keeps the hexadecimal block unbroken
         * across this change of prefix.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 0x00001E4E;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 0x00001E4F;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 0x00001E50;
        public static final int AnimatedStateListDrawableTransition_android_toId = 0x00001E51;

        /**
         * These four fields are written before the other AppBarLayout entries, yet their values
         * 0x1E5A..0x1E5D fall after AppBarLayout_ (0x1E52..0x1E59) and before AppBarLayout_Layout_
         * (0x1E5E..0x1E5F). Reading values in written order gives 0x1E5A, 0x1E5E, 0x1E52, so
         * written position is no guide to the number.
         */
        public static final int AppBarLayoutStates_state_collapsed = 0x00001E5A;
        public static final int AppBarLayoutStates_state_collapsible = 0x00001E5B;
        public static final int AppBarLayoutStates_state_liftable = 0x00001E5C;
        public static final int AppBarLayoutStates_state_lifted = 0x00001E5D;

        /**
         * AppBarLayout_Layout_ holds the highest AppBarLayout-related values, 0x1E5E and 0x1E5F,
         * even though these fields are written between the States and the plain AppBarLayout_
         * entries. AppCompatImageView_android_src then continues at 0x1E60.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0x00001E5E;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 0x00001E5F;

        /**
         * AppBarLayout_ takes eight consecutive values, 0x1E52 (7762) to 0x1E59 (7769).
         * AppBarLayout_elevation (0x1E55) is a different constant from BottomAppBar_elevation
         * (0x1F21), BottomNavigationView_elevation (0x1F2C) and NavigationView_elevation (9025),
         * though all share the suffix.
         */
        public static final int AppBarLayout_android_background = 0x00001E52;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 0x00001E53;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 0x00001E54;
        public static final int AppBarLayout_elevation = 0x00001E55;
        public static final int AppBarLayout_expanded = 0x00001E56;
        public static final int AppBarLayout_liftOnScroll = 0x00001E57;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 0x00001E58;
        public static final int AppBarLayout_statusBarForeground = 0x00001E59;

        /**
         * Four entries, 0x1E60..0x1E63. Both AppCompatImageView_android_src (0x1E60) and
         * AppCompatImageView_srcCompat (0x1E61) exist as separate values, so code that reads one
         * does not see the other.
         */
        public static final int AppCompatImageView_android_src = 0x00001E60;
        public static final int AppCompatImageView_srcCompat = 0x00001E61;
        public static final int AppCompatImageView_tint = 0x00001E62;
        public static final int AppCompatImageView_tintMode = 0x00001E63;

        /**
         * AppCompatSeekBar_ has four entries, 0x1E64..0x1E67. AppCompatSeekBar_android_thumb
         * (0x1E64) is distinct from SwitchCompat_android_thumb (9237).
         */
        public static final int AppCompatSeekBar_android_thumb = 0x00001E64;
        public static final int AppCompatSeekBar_tickMark = 0x00001E65;
        public static final int AppCompatSeekBar_tickMarkTint = 0x00001E66;
        public static final int AppCompatSeekBar_tickMarkTintMode = 0x00001E67;

        /**
         * AppCompatTextHelper_ has seven entries, 0x1E68..0x1E6E. Its last one,
         * android_textAppearance at 0x1E6E, sits directly below
         * AppCompatTextView_android_textAppearance at 0x1E6F. The two are adjacent numbers with
         * the same suffix, which makes it easy to pick the wrong one. Other fields with the
         * textAppearance suffix sit elsewhere, such as ThemeEnforcement_android_textAppearance
         * (9466) and Tooltip_android_textAppearance (9519).
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 0x00001E68;
        public static final int AppCompatTextHelper_android_drawableEnd = 0x00001E69;
        public static final int AppCompatTextHelper_android_drawableLeft = 0x00001E6A;
        public static final int AppCompatTextHelper_android_drawableRight = 0x00001E6B;
        public static final int AppCompatTextHelper_android_drawableStart = 0x00001E6C;
        public static final int AppCompatTextHelper_android_drawableTop = 0x00001E6D;
        public static final int AppCompatTextHelper_android_textAppearance = 0x00001E6E;

        /**
         * AppCompatTextView_ runs from 0x1E6F to 0x1E84: 0x84 - 0x6F = 0x15 = 21, plus one gives
         * 22 entries. The drawable*Compat suffixes here (0x1E75..0x1E7C) differ from the
         * AppCompatTextHelper_android_drawable* suffixes (0x1E68..0x1E6D), so the two groups do
         * not overlap in name or value.
         */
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
        /**
         * AppCompatTextView_fontFamily (0x1E7F) shares its suffix with TextAppearance_fontFamily
         * (9291) and TextAppearance_android_fontFamily (9279). These are three separate numbers.
         */
        public static final int AppCompatTextView_fontFamily = 0x00001E7F;
        public static final int AppCompatTextView_fontVariationSettings = 0x00001E80;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 0x00001E81;
        public static final int AppCompatTextView_lineHeight = 0x00001E82;
        public static final int AppCompatTextView_textAllCaps = 0x00001E83;
        public static final int AppCompatTextView_textLocale = 0x00001E84;

        /**
         * AppCompatTheme_ is the largest hexadecimal group, from 0x1E85 (7813) to 0x1F03 (7939):
         * 0x1F03 - 0x1E85 = 0x7E = 126, plus one gives 127 entries. Many suffixes also appear
         * under Theme_ (9359..9465). For example, AppCompatTheme_actionBarDivider is 7813 while
         * Theme_actionBarDivider is 9359.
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
        /**
         * AppCompatTheme_actionModeCloseContentDescription (0x1E96) has no Theme_ counterpart.
         * Theme_ goes straight from actionModeCloseButtonStyle (9375) to actionModeCloseDrawable
         * (9376), so the two groups do not hold the same set of suffixes.
         */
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
         * The android_ entries in this group are not set apart: they sit at 0x1EAA and 0x1EAB.
         * That is between alertDialogTheme (0x1EA9) and autoCompleteTextViewStyle (0x1EAC), which
         * matches character order of the full suffix, since "al" < "an" < "au".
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
        /**
         * The color-named suffixes here (0x1EB7..0x1EC0) are separate from the color group's
         * colorAccent (1279), colorPrimary (1280) and colorPrimaryDark (1281).
         * AppCompatTheme_colorAccent is 0x1EB7 (7863) and Theme_colorAccent is 9407, so the same
         * word maps to three numbers across R2.
         */
        public static final int AppCompatTheme_colorAccent = 0x00001EB7;
        public static final int AppCompatTheme_colorBackgroundFloating = 0x00001EB8;
        public static final int AppCompatTheme_colorButtonNormal = 0x00001EB9;
        public static final int AppCompatTheme_colorControlActivated = 0x00001EBA;
        public static final int AppCompatTheme_colorControlHighlight = 0x00001EBB;
        public static final int AppCompatTheme_colorControlNormal = 0x00001EBC;
        /**
         * AppCompatTheme_colorError (0x1EBD) has no Theme_ counterpart: Theme_ goes from
         * colorControlNormal (9411) directly to colorPrimary (9412). That is one reason Theme_
         * holds 107 entries against 127 here.
         */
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
        /**
         * The values stay consecutive across a hexadecimal carry: windowFixedWidthMajor is 0x1EFF
         * (7935) and windowFixedWidthMinor is 0x1F00 (7936). Anyone extending the run by hand must
         * carry into the third digit rather than write something like 0x1EG0, which is not a valid
         * literal.
         */
        public static final int AppCompatTheme_windowFixedWidthMinor = 0x00001F00;
        public static final int AppCompatTheme_windowMinWidthMajor = 0x00001F01;
        public static final int AppCompatTheme_windowMinWidthMinor = 0x00001F02;
        public static final int AppCompatTheme_windowNoTitle = 0x00001F03;

        /**
         * Badge_ has seven entries, 0x1F04..0x1F0A. They start one past
         * AppCompatTheme_windowNoTitle (0x1F03), which closes the theme group.
         */
        public static final int Badge_backgroundColor = 0x00001F04;
        public static final int Badge_badgeGravity = 0x00001F05;
        public static final int Badge_badgeTextColor = 0x00001F06;
        public static final int Badge_horizontalOffset = 0x00001F07;
        public static final int Badge_maxCharacterCount = 0x00001F08;
        public static final int Badge_number = 0x00001F09;
        public static final int Badge_verticalOffset = 0x00001F0A;

        /**
         * BarcodeScannerView_ has twelve entries, 0x1F0B..0x1F16: 0x16 - 0x0B = 11, plus one.
         * BarcodeScannerView_cornerRadius (0x1F0F) is distinct from CardView_cardCornerRadius
         * (0x1F4A) and BaseProgressIndicator_trackCornerRadius (0x1F1E).
         */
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

        /**
         * BaseProgressIndicator_ has nine entries, 0x1F17..0x1F1F.
         * BaseProgressIndicator_trackColor (0x1F1D) is a separate value from Slider_trackColor
         * (9191).
         */
        public static final int BaseProgressIndicator_android_indeterminate = 0x00001F17;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 0x00001F18;
        public static final int BaseProgressIndicator_indicatorColor = 0x00001F19;
        public static final int BaseProgressIndicator_minHideDelay = 0x00001F1A;
        public static final int BaseProgressIndicator_showAnimationBehavior = 0x00001F1B;
        public static final int BaseProgressIndicator_showDelay = 0x00001F1C;
        public static final int BaseProgressIndicator_trackColor = 0x00001F1D;
        public static final int BaseProgressIndicator_trackCornerRadius = 0x00001F1E;
        public static final int BaseProgressIndicator_trackThickness = 0x00001F1F;

        /**
         * BottomAppBar_ has eleven entries, 0x1F20..0x1F2A. The three padding*SystemWindowInsets
         * suffixes end at 0x1F2A, and BottomNavigationView_backgroundTint follows at 0x1F2B.
         */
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

        /**
         * BottomNavigationView_ has twelve entries, 0x1F2B..0x1F36. Its suffixes itemBackground,
         * itemIconSize, itemIconTint and menu also appear under NavigationView_ (9027, 9030, 9031,
         * 9042) with unrelated values.
         */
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

        /**
         * BottomSheetBehavior_Layout_ has thirteen entries, 0x1F37..0x1F43: 0x43 - 0x37 = 12, plus
         * one. Its shapeAppearance (0x1F42) and shapeAppearanceOverlay (0x1F43) suffixes recur
         * under NavigationView_, ShapeableImageView_ and TextInputLayout_ with decimal values.
         */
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
         * ButtonBarLayout_allowStacking takes the single value 0x1F44. The two Capability_ entries
         * follow at 0x1F45 and 0x1F46.
         */
        public static final int ButtonBarLayout_allowStacking = 0x00001F44;

        public static final int Capability_queryPatterns = 0x00001F45;
        public static final int Capability_shortcutMatchRequired = 0x00001F46;

        /**
         * CardView_ has twelve entries, 0x1F47..0x1F52. CardView_contentPaddingRight at 0x1F52
         * (4096 + 3840 + 80 + 2 = 8018) is the highest hexadecimal value in this class.
         */
        public static final int CardView_android_minHeight = 0x00001F47;
        public static final int CardView_android_minWidth = 0x00001F48;
        public static final int CardView_cardBackgroundColor = 0x00001F49;
        public static final int CardView_cardCornerRadius = 0x00001F4A;
        public static final int CardView_cardElevation = 0x00001F4B;
        public static final int CardView_cardMaxElevation = 0x00001F4C;
        public static final int CardView_cardPreventCornerOverlap = 0x00001F4D;
        public static final int CardView_cardUseCompatPadding = 0x00001F4E;
        /**
         * CardView_contentPadding (0x1F4F) shares its name with
         * RoundRectangleButton_contentPadding (9089),
         * RoundRectangleDoubleImageButton_contentPadding (9101),
         * RoundRectangleImageButton_contentPadding (9119) and ShapeableImageView_contentPadding
         * (9159). The side-specific forms also differ in spelling, such as contentPaddingLeft here
         * against contentPadding_left there.
         */
        public static final int CardView_contentPadding = 0x00001F4F;
        public static final int CardView_contentPaddingBottom = 0x00001F50;
        public static final int CardView_contentPaddingLeft = 0x00001F51;
        public static final int CardView_contentPaddingRight = 0x00001F52;
    /**
     * From here on the literals are decimal; notation has no effect on the value or on how the
     * constant can be used. The run starts at 9023, which is 1005 above the last hexadecimal value
     * (8018). The 22 NavigationView_ entries take 9023 through 9044: 9044 - 9023 + 1 = 22.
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
     * OnClick_ takes 9045 and 9046. OnSwipe_ then takes twelve values, 9047 through 9058, so the
     * decimal run has no gap between the two prefixes.
     */
    public static final int OnClick_clickAction = 9045;
    public static final int OnClick_targetId = 9046;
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
     * This field is written before the PopupWindow_ entries, but its value 9062 is above theirs
     * (9059..9061). It sits between PopupWindow_overlapAnchor (9061) and Preference_useStockLayout
     * (9063), which is where its number falls.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 9062;
    public static final int PopupWindow_android_popupAnimationStyle = 9059;
    public static final int PopupWindow_android_popupBackground = 9060;
    public static final int PopupWindow_overlapAnchor = 9061;
    /**
     * Preference_useStockLayout is 9063. The five PropertySet_ entries take 9064..9068, where
     * android_alpha, android_visibility and the other suffixes are each one above the last.
     */
    public static final int Preference_useStockLayout = 9063;
    public static final int PropertySet_android_alpha = 9064;
    public static final int PropertySet_android_visibility = 9065;
    public static final int PropertySet_layout_constraintTag = 9066;
    public static final int PropertySet_motionProgress = 9067;
    public static final int PropertySet_visibilityMode = 9068;
    /**
     * RadialViewGroup_ (9069), RangeSlider_ (9070, 9071) and RecycleListView_ (9072, 9073) sit in
     * one unbroken stretch before RecyclerView_ begins at 9074.
     */
    public static final int RadialViewGroup_materialCircleRadius = 9069;
    public static final int RangeSlider_minSeparation = 9070;
    public static final int RangeSlider_values = 9071;
    public static final int RecycleListView_paddingBottomNoButtons = 9072;
    public static final int RecycleListView_paddingTopNoTitle = 9073;
    /**
     * RecyclerView_ has twelve entries, 9074..9085. RecyclerView_android_orientation (9076) and
     * ViewPager2_android_orientation (9563) share a suffix but not a value.
     */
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
    /**
     * RoundRectangleButton_ has thirteen entries, 9086..9098. The three RoundRectangle groups
     * share suffixes such as radius, which is 9097 here, 9111 in RoundRectangleDoubleImageButton_
     * and 9126 in RoundRectangleImageButton_. The right prefix must be used with each.
     */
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
     * This field is written ahead of the RoundRectangleDoubleImageButton_ entries, but its value
     * 9115 comes after their last one, secondImgTint (9114). It sits just before
     * RoundRectangleImageButton_android_enabled (9116).
     */
    public static final int RoundRectangleDoubleImageButtonWithDot_srcCompat = 9115;
    /**
     * RoundRectangleDoubleImageButton_ has sixteen entries, 9099 through 9114: 9114 - 9099 + 1 =
     * 16. The firstImg* and secondImg* suffixes come in matching pairs (9108/9113, 9109/9114), but
     * nothing in the code links a first value to its second.
     */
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
    /**
     * RoundRectangleImageButton_ has twelve entries, 9116..9127. It lacks android_gravity, which
     * RoundRectangleButton_ has at 9087, and adds android_tint at 9117.
     */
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
    /**
     * RowLayout_ (9128, 9129), ScrimInsetsFrameLayout_ (9130) and ScrollingViewBehavior_Layout_
     * (9131) take single steps before SearchView_ starts at 9132.
     */
    public static final int RowLayout_android_horizontalSpacing = 9128;
    public static final int RowLayout_android_verticalSpacing = 9129;
    public static final int ScrimInsetsFrameLayout_insetForeground = 9130;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9131;
    /**
     * SearchView_ has seventeen entries, 9132..9148. SearchView_android_maxWidth (9135) is
     * separate from NavigationView_android_maxWidth (9024) and SnackbarLayout_android_maxWidth
     * (9199).
     */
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
    /**
     * ShapeAppearance_ has ten entries, 9149..9158: five cornerFamily values and then five
     * cornerSize values. ShapeableImageView_ follows with eleven entries, 9159..9169.
     */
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
    /**
     * ShapeableImageView_ spells its side paddings contentPaddingBottom (9160) through
     * contentPaddingTop (9165). Its shapeAppearance (9166) is yet another value for that suffix,
     * next to NavigationView_shapeAppearance (9043) and TextInputLayout_shapeAppearance (9349).
     */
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
    /**
     * SignInButton_ has three entries, 9170..9172, directly after ShapeableImageView_strokeWidth
     * (9169).
     */
    public static final int SignInButton_buttonSize = 9170;
    public static final int SignInButton_colorScheme = 9171;
    public static final int SignInButton_scopeUris = 9172;
    /**
     * Slider_ has twenty-two entries, 9173 through 9194. Slider_android_enabled (9173) is one of
     * several android_enabled constants, next to RoundRectangleButton_ (9086) and TextInputLayout_
     * (9296). Each has its own number.
     */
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
    /**
     * Snackbar_ takes 9195..9197 and SnackbarLayout_ takes 9198..9205. The two prefixes are
     * separate groups with different suffixes, one after the other in value.
     */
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
    /**
     * Spinner_ has fourteen entries, 9206..9219. Both Spinner_android_prompt (9214) and
     * Spinner_prompt (9218) exist, as do Spinner_android_popupBackground (9213) and
     * PopupWindow_android_popupBackground (9060). Choosing between them matters because each is
     * its own number.
     */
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
    /**
     * State_ (9220, 9221) is followed by StateListDrawable_ (9222..9227), StateListDrawableItem_
     * (9228) and StateSet_ (9229). Names that extend State sit after it in value here.
     */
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
    /**
     * StepPagerDot_ has five entries, 9230..9234. StepPagerDot_android_gravity (9230) differs from
     * RoundRectangleButton_android_gravity (9087), Spinner_android_gravity (9212) and
     * Toolbar_android_gravity (9484).
     */
    public static final int StepPagerDot_android_gravity = 9230;
    public static final int StepPagerDot_step_dot_radius = 9231;
    public static final int StepPagerDot_step_next_color = 9232;
    public static final int StepPagerDot_step_passed_color = 9233;
    public static final int StepPagerDot_step_stroke_thickness = 9234;
    /**
     * SwitchCompat_ has fourteen entries, 9235..9248, followed by
     * SwitchMaterial_useMaterialThemeColors at 9249. The thumb and track tint pairs, such as
     * 9244/9245 and 9247/9248, are separate constants.
     */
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
    /**
     * TabItem_ takes 9250..9252 and TabLayout_ takes twenty-six values, 9253..9278: 9278 - 9253 +
     * 1 = 26.
     */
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
    /**
     * TextAppearance_ has sixteen entries, 9279..9294. Both TextAppearance_android_fontFamily
     * (9279) and TextAppearance_fontFamily (9291) are defined, and likewise
     * AppCompatTextView_textAllCaps (0x1E83) against TextAppearance_textAllCaps (9293).
     */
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
    /**
     * TextInputEditText_ is 9295. TextInputLayout_ follows with sixty-three entries, 9296 through
     * 9358: 9358 - 9296 + 1 = 63, making it the largest decimal group after Theme_.
     */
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
     * Theme_ begins at 9359. Only its first fifteen entries (9359..9373) are written here. The
     * three ThemeEnforcement_ fields come next in the file, and the rest of Theme_ resumes at
     * 9374.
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
     * ThemeEnforcement_ takes 9466..9468: one above Theme_windowNoTitle (9465) and just below
     * TitlePageIndicator_android_background (9469). It is written in the middle of the Theme_
     * entries, but its values come after all of them.
     */
    public static final int ThemeEnforcement_android_textAppearance = 9466;
    public static final int ThemeEnforcement_enforceMaterialTheme = 9467;
    public static final int ThemeEnforcement_enforceTextAppearance = 9468;


		/**
		 * Theme_ resumes at 9374, one above Theme_actionMenuTextColor (9373), so its 107 values
		 * 9359..9465 form one unbroken run even though the file splits them: 15 + 92 = 107.
		 */
		public static final int Theme_actionModeBackground = 9374;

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
		/**
		 * Theme_android_windowAnimationStyle (9394) and Theme_android_windowIsFloating (9395)
		 * share their suffixes with AppCompatTheme_ entries at 0x1EAA and 0x1EAB.
		 */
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
		/**
		 * Theme_dialogPreferredPadding is 9415 and AppCompatTheme_dialogPreferredPadding is 0x1EC3
		 * (7875).
		 */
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
		public static final int Theme_windowNoTitle = 9465;

		/**
		 * TitlePageIndicator_ has fifteen entries, 9469..9483. It includes its own selectedColor
		 * (9481), separate from UnderlinePageIndicator_selectedColor (9547).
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
		 * Toolbar_ has thirty entries, 9484 through 9513. Toolbar_menu (9498) is a different
		 * number from NavigationView_menu (9042) and BottomNavigationView_menu (0x1F36).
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
		/**
		 * Tooltip_ has seven entries, 9514..9520. Transform_ follows with eleven entries,
		 * 9521..9531.
		 */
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
		/**
		 * Transition_ has eleven entries, 9532..9542. Transition_android_id (9532) sits beside
		 * State_android_id (9220), AnimatedStateListDrawableItem_android_id (0x1E4D) and
		 * ViewStubCompat_android_id (9570), all separate values.
		 */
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
		/**
		 * UnderlinePageIndicator_ takes 9543..9547. Variant_ follows at 9548..9552, with no gap
		 * even though the file has a blank separator after Variant_constraints.
		 */
		public static final int UnderlinePageIndicator_android_background = 9543;
		public static final int UnderlinePageIndicator_fadeDelay = 9544;
		public static final int UnderlinePageIndicator_fadeLength = 9545;
		public static final int UnderlinePageIndicator_fades = 9546;
		public static final int UnderlinePageIndicator_selectedColor = 9547;
		public static final int Variant_constraints = 9548;

		public static final int Variant_region_heightLessThan = 9549;
		public static final int Variant_region_heightMoreThan = 9550;
		public static final int Variant_region_widthLessThan = 9551;
		public static final int Variant_region_widthMoreThan = 9552;
		/**
		 * View_ has seven entries, 9553..9559. View_android_theme (9554) and View_theme (9559) are
		 * both defined, five apart.
		 */
		public static final int View_android_focusable = 9553;
		public static final int View_android_theme = 9554;
		public static final int View_backgroundTint = 9555;
		public static final int View_backgroundTintMode = 9556;
		public static final int View_paddingEnd = 9557;
		public static final int View_paddingStart = 9558;
		public static final int View_theme = 9559;
		/**
		 * ViewBackgroundHelper_ (9560..9562) and ViewPager2_ (9563) come before the six
		 * ViewPagerIndicator_ entries at 9564..9569.
		 */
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
		/**
		 * ViewStubCompat_ closes the class with 9570..9572. ViewStubCompat_android_layout at 9572
		 * is the highest value in this group.
		 */
		public static final int ViewStubCompat_android_id = 9570;
		public static final int ViewStubCompat_android_inflatedId = 9571;
		public static final int ViewStubCompat_android_layout = 9572;

    }

	/**
	 * Holds 129 constants from 6835 to 6963. They are written in ascending order, one per field:
	 * 6963 - 6835 + 1 = 129. The run starts one above wizard_cancel_dialog_title (6834), the
	 * largest value in string.
	 */
	public static final class style {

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
		/**
		 * The Base_ entries begin at 6850, directly after AppTheme (6849), and run to the end of
		 * the class at 6963. Names with one prefix are written in one stretch here, with values in
		 * step.
		 */
		public static final int Base_AlertDialog_AppCompat = 6850;
		public static final int Base_AlertDialog_AppCompat_Light = 6851;
		public static final int Base_Animation_AppCompat_Dialog = 6852;
		public static final int Base_Animation_AppCompat_DropDownUp = 6853;
		public static final int Base_Animation_AppCompat_Tooltip = 6854;
		public static final int Base_CardView = 6855;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 6856;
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
		 * The Base_V names sit at 6958..6963. They come after
		 * Base_Theme_MaterialComponents_Light_Dialog_MinWidth (6957), where "Base_V" sorts after
		 * "Base_T" by character order.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 6958;
		public static final int Base_V11_Theme_AppCompat_Dialog = 6959;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 6960;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 6961;
		public static final int Base_V12_Widget_AppCompat_EditText = 6962;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 6963;

	}

	/**
	 * Holds two runs that meet. The first uses hexadecimal from 0x1809 (6153) to 0x1950 (6480).
	 * The second uses decimal from 6481 to 6834 but is written from the top value down. Together
	 * they cover 6153..6834, which is 6834 - 6153 + 1 = 682 values, 328 in the first run and 354
	 * in the second.
	 */
	public static final class string {
		/**
		 * The hexadecimal run rises by one per field, through 0x180a, 0x180b and so on. Lowercase
		 * hex digits mean the same as uppercase. 0x1950 - 0x1809 = 0x147 = 327, plus one gives 328
		 * entries.
		 */
		public static final int server_command_template_variable_10031_ha_addBind_srcDev = 0x1809;
		public static final int server_command_template_variable_10031_ha_addToGroup_dstDev = 0x180a;
		public static final int server_command_template_variable_10031_ic_add_deviceIeee = 0x180b;
		public static final int server_command_template_variable_10031_setParameter_parameterName = 0x180c;
		public static final int server_command_template_variable_10031_setTime_time = 0x180d;
		public static final int server_command_template_variable_10031_ssdpDiscover_searchTarget = 0x180e;
		public static final int server_command_template_variable_10031_upgrade_url = 0x180f;
		public static final int server_command_template_variable_10035_parameterValue = 0x1810;
		public static final int server_command_template_variable_10036_ccc_colorLoop_turnOn = 0x1811;
		public static final int server_command_template_variable_10036_ccc_moveToColorTemperature_colorTemperature = 0x1812;
		public static final int server_command_template_variable_10036_ccc_moveToColor_currentX = 0x1813;
		public static final int server_command_template_variable_10036_ccc_moveToColor_currentY = 0x1814;
		public static final int server_command_template_variable_10036_ccc_moveToHueSaturation_hue = 0x1815;
		public static final int server_command_template_variable_10036_parameterValue = 0x1816;
		public static final int server_command_template_variable_10036_setLevel_currentLevel = 0x1817;
		public static final int server_command_template_variable_10040_identify_slaveDeviceId = 0x1818;
		public static final int server_command_template_variable_10040_setEtFlagsBit_manualMode = 0x1819;
		public static final int server_command_template_variable_10040_setEtSchedule_etSchedule = 0x181a;
		public static final int server_command_template_variable_10040_setEtSchedule_schedule = 0x181b;
		public static final int server_command_template_variable_10041_parameterValue = 0x181c;
		public static final int server_command_template_variable_10042_wcc_goToLiftPercentage_liftPercentage = 0x181d;
		public static final int server_command_template_variable_10042_wcc_goToTiltPercentage_tiltPercentage = 0x181e;
		public static final int server_command_template_variable_10046_wdc_squawk_wdSquawkMode = 0x181f;
		public static final int server_command_template_variable_10046_wdc_startWarning_wdMode = 0x1820;
		public static final int server_command_template_variable_10048_parameterValue = 0x1821;
		public static final int server_command_template_variable_10048_setDinrailStartupState_startupState = 0x1822;
		public static final int server_command_template_variable_10049_setLevel_currentLevel = 0x1823;
		public static final int server_command_template_variable_10050_setLockState_lockState = 0x1824;
		public static final int server_command_template_variable_10054_irrc_enterLearningMode_group = 0x1825;
		public static final int server_command_template_variable_10054_irrc_searchPairingCode_searchParam = 0x1826;
		public static final int server_command_template_variable_10054_irrc_writePairingCode_code = 0x1827;
		public static final int server_command_template_variable_10054_thermostat_setLouverPosition_pos = 0x1828;
		public static final int server_command_template_variable_70002_setFtpConfig_ftpAddr = 0x1829;
		public static final int server_command_template_variable_70002_setMotionDetectConfig_isEnable = 0x182a;
		public static final int server_command_template_variable_70002_setRecordPath_path = 0x182b;
		public static final int server_command_template_variable_70002_setSnapConfig_snapQuality = 0x182c;
		/**
		 * server_command_template_variable_alias (0x182d) follows the 70002_ entries
		 * (0x1829..0x182c). In this run the digit-led suffixes come first, which matches character
		 * order, where digits rank below lowercase letters.
		 */
		public static final int server_command_template_variable_alias = 0x182d;
		public static final int server_command_template_variable_away = 0x182e;
		public static final int server_command_template_variable_childProtection = 0x182f;
		public static final int server_command_template_variable_colorTemperature = 0x1830;
		public static final int server_command_template_variable_cooltemp = 0x1831;
		public static final int server_command_template_variable_currentLevel = 0x1832;
		public static final int server_command_template_variable_currentX = 0x1833;
		public static final int server_command_template_variable_currentY = 0x1834;
		public static final int server_command_template_variable_dbg_readAttribute_endpointId = 0x1835;
		public static final int server_command_template_variable_delete_slaveDeviceId = 0x1836;
		public static final int server_command_template_variable_dstDev = 0x1837;
		public static final int server_command_template_variable_dstGroup = 0x1838;
		public static final int server_command_template_variable_enable = 0x1839;
		public static final int server_command_template_variable_etSchedule = 0x183a;
		public static final int server_command_template_variable_eventSource = 0x183b;
		public static final int server_command_template_variable_fan = 0x183c;
		public static final int server_command_template_variable_groupId = 0x183d;
		public static final int server_command_template_variable_heattemp = 0x183e;
		public static final int server_command_template_variable_hue = 0x183f;
		public static final int server_command_template_variable_id = 0x1840;
		public static final int server_command_template_variable_ignoreInterval = 0x1841;
		public static final int server_command_template_variable_isEnable = 0x1842;
		public static final int server_command_template_variable_localTemperature = 0x1843;
		public static final int server_command_template_variable_lockState = 0x1844;
		public static final int server_command_template_variable_manualMode = 0x1845;
		public static final int server_command_template_variable_mode = 0x1846;
		public static final int server_command_template_variable_parameterName = 0x1847;
		/**
		 * server_command_template_variable_parameterValue (0x1848) is one of five fields with the
		 * parameterValue suffix. The others carry a digit prefix and sit at 0x1810, 0x1816, 0x181c
		 * and 0x1821.
		 */
		public static final int server_command_template_variable_parameterValue = 0x1848;
		public static final int server_command_template_variable_period = 0x1849;
		public static final int server_command_template_variable_pin = 0x184a;
		public static final int server_command_template_variable_pos = 0x184b;
		public static final int server_command_template_variable_postAlarm = 0x184c;
		public static final int server_command_template_variable_preAlarm = 0x184d;
		public static final int server_command_template_variable_saturation = 0x184e;
		public static final int server_command_template_variable_schedule = 0x184f;
		public static final int server_command_template_variable_srcDev = 0x1850;
		public static final int server_command_template_variable_tempunits = 0x1851;
		public static final int server_command_template_variable_timeout = 0x1852;
		public static final int server_command_template_variable_turnOn = 0x1853;
		public static final int server_command_template_variable_type = 0x1854;
		public static final int server_command_template_variable_uploadImage = 0x1855;
		public static final int server_command_template_variable_wdDuration = 0x1856;
		public static final int server_command_template_variable_wdLevel = 0x1857;
		public static final int server_command_template_variable_wdMode = 0x1858;
		public static final int server_command_template_variable_wdSirenLevel = 0x1859;
		public static final int server_command_template_variable_wdSquawkMode = 0x185a;
		public static final int server_command_template_variable_wdStrobe = 0x185b;
		public static final int server_command_template_variable_wdStrobeDutyCycle = 0x185c;
		public static final int server_command_template_variable_wdStrobeLevel = 0x185d;
		public static final int server_command_template_variable_windowOpenReductionActive = 0x185e;
		public static final int server_command_template_variable_windowOpenTrigger = 0x185f;
		/**
		 * The numeric tails in these names are not tied to the values. setPoint_mode has tails 0,
		 * 1, 3, 4, 7 and 8, yet its values 0x186f..0x1874 are consecutive. A value therefore
		 * cannot be computed from a tail, or the reverse.
		 */
		public static final int server_ct_param_control_fan_0 = 0x1860;
		public static final int server_ct_param_control_fan_1 = 0x1861;
		public static final int server_ct_param_control_mode_0 = 0x1862;
		public static final int server_ct_param_control_mode_1 = 0x1863;
		public static final int server_ct_param_control_mode_2 = 0x1864;
		public static final int server_ct_param_control_mode_3 = 0x1865;
		public static final int server_ct_param_eventEnable_eventSource_IRMotionSensor = 0x1866;
		public static final int server_ct_param_eventEnable_eventSource_MotionDetect_0 = 0x1867;
		public static final int server_ct_param_fanMode_mode_0 = 0x1868;
		public static final int server_ct_param_fanMode_mode_1 = 0x1869;
		public static final int server_ct_param_fanMode_mode_2 = 0x186a;
		public static final int server_ct_param_fanMode_mode_3 = 0x186b;
		public static final int server_ct_param_fanMode_mode_4 = 0x186c;
		public static final int server_ct_param_fanMode_mode_5 = 0x186d;
		public static final int server_ct_param_fanMode_mode_6 = 0x186e;
		public static final int server_ct_param_setPoint_mode_0 = 0x186f;
		public static final int server_ct_param_setPoint_mode_1 = 0x1870;
		public static final int server_ct_param_setPoint_mode_3 = 0x1871;
		public static final int server_ct_param_setPoint_mode_4 = 0x1872;
		public static final int server_ct_param_setPoint_mode_7 = 0x1873;
		public static final int server_ct_param_setPoint_mode_8 = 0x1874;
		public static final int server_ct_param_settings_away_0 = 0x1875;
		public static final int server_ct_param_settings_away_1 = 0x1876;
		public static final int server_ct_param_settings_tempunits_0 = 0x1877;
		public static final int server_ct_param_settings_tempunits_1 = 0x1878;
		public static final int server_ct_param_systemMode_mode_0 = 0x1879;
		public static final int server_ct_param_systemMode_mode_1 = 0x187a;
		public static final int server_ct_param_systemMode_mode_3 = 0x187b;
		public static final int server_ct_param_systemMode_mode_4 = 0x187c;
		public static final int server_ct_param_systemMode_mode_5 = 0x187d;
		public static final int server_ct_param_systemMode_mode_6 = 0x187e;
		public static final int server_ct_param_systemMode_mode_7 = 0x187f;
		public static final int server_ct_param_systemMode_mode_8 = 0x1880;
		public static final int server_ct_param_systemMode_mode_9 = 0x1881;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_1 = 0x1882;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_2 = 0x1883;
		/**
		 * pos_240 (0x1884) sits between pos_2 (0x1883) and pos_3 (0x1885) because names are
		 * compared character by character, not as numbers. "240" and "2" share their first
		 * character, and "2" is the shorter.
		 */
		public static final int server_ct_param_thermostat_setLouverPosition_pos_240 = 0x1884;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_3 = 0x1885;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_4 = 0x1886;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_5 = 0x1887;
		public static final int server_ct_param_wdc_squawk_wdLevel_0 = 0x1888;
		public static final int server_ct_param_wdc_squawk_wdLevel_1 = 0x1889;
		public static final int server_ct_param_wdc_squawk_wdLevel_2 = 0x188a;
		public static final int server_ct_param_wdc_squawk_wdLevel_3 = 0x188b;
		public static final int server_ct_param_wdc_squawk_wdSquawkMode_0 = 0x188c;
		public static final int server_ct_param_wdc_squawk_wdSquawkMode_1 = 0x188d;
		public static final int server_ct_param_wdc_startWarning_wdMode_0 = 0x188e;
		public static final int server_ct_param_wdc_startWarning_wdMode_1 = 0x188f;
		public static final int server_ct_param_wdc_startWarning_wdMode_2 = 0x1890;
		public static final int server_ct_param_wdc_startWarning_wdMode_3 = 0x1891;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_0 = 0x1892;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_1 = 0x1893;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_2 = 0x1894;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_3 = 0x1895;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_0 = 0x1896;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_1 = 0x1897;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_2 = 0x1898;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_3 = 0x1899;
		/**
		 * The server_device_param_ entries start at 0x189a. The hexadecimal part of this prefix
		 * continues to louver at 0x1950; the decimal part, from
		 * server_device_param_zb_permitJoiningTimeout (6537) down to server_device_param_lqi
		 * (6481), picks up where it ends.
		 */
		public static final int server_device_param_10014_batteryLevel = 0x189a;
		public static final int server_device_param_10014_batteryLevelInternal = 0x189b;
		public static final int server_device_param_10014_batteryLow = 0x189c;
		public static final int server_device_param_10014_batteryVoltage = 0x189d;
		public static final int server_device_param_10014_degC = 0x189e;
		public static final int server_device_param_10014_doorStatus = 0x189f;
		public static final int server_device_param_10014_ias_acMains = 0x18a0;
		public static final int server_device_param_10014_ias_batteryDefect = 0x18a1;
		public static final int server_device_param_10014_ias_tamper = 0x18a2;
		public static final int server_device_param_10014_ias_trouble = 0x18a3;
		public static final int server_device_param_10016_motionStatus = 0x18a4;
		public static final int server_device_param_10017_waterLeak = 0x18a5;
		public static final int server_device_param_10018_illuminance = 0x18a6;
		public static final int server_device_param_10018_luxRawValue = 0x18a7;
		public static final int server_device_param_10019_movementStatus = 0x18a8;
		public static final int server_device_param_10019_vibrationStatus = 0x18a9;
		public static final int server_device_param_10031_chanMask = 0x18aa;
		public static final int server_device_param_10031_dbgData = 0x18ab;
		public static final int server_device_param_10031_ethMacAddr = 0x18ac;
		public static final int server_device_param_10031_extPanId = 0x18ad;
		public static final int server_device_param_10031_ipAddress = 0x18ae;
		public static final int server_device_param_10031_numberOfChildren = 0x18af;
		public static final int server_device_param_10031_nwkKey = 0x18b0;
		public static final int server_device_param_10031_permitJoining = 0x18b1;
		public static final int server_device_param_10031_shortPanId = 0x18b2;
		public static final int server_device_param_10031_status = 0x18b3;
		public static final int server_device_param_10031_zbChannel = 0x18b4;
		public static final int server_device_param_10032_relativeHumidity = 0x18b5;
		public static final int server_device_param_10035_CurrentSummationDelivered = 0x18b6;
		public static final int server_device_param_10035_InstantaneousDemand = 0x18b7;
		public static final int server_device_param_10035_RMSCurrent = 0x18b8;
		public static final int server_device_param_10035_SummationDivisor = 0x18b9;
		public static final int server_device_param_10035_SummationMultiplier = 0x18ba;
		public static final int server_device_param_10035_current5MinConsumptionDelivered = 0x18bb;
		public static final int server_device_param_10035_currentDayConsumptionDelivered = 0x18bc;
		public static final int server_device_param_10035_currentDayConsumptionDelivered5MinSnapshot = 0x18bd;
		public static final int server_device_param_10035_currentDayConsumptionDeliveredHourSnapshot = 0x18be;
		public static final int server_device_param_10035_currentHourConsumptionDelivered = 0x18bf;
		public static final int server_device_param_10035_currentMonthConsumptionDelivered = 0x18c0;
		public static final int server_device_param_10035_currentMonthConsumptionDeliveredMidnight = 0x18c1;
		public static final int server_device_param_10035_currentSummationDeliveredInternal = 0x18c2;
		public static final int server_device_param_10035_currentSummationDeliveredMidnight = 0x18c3;
		public static final int server_device_param_10035_currentWeekConsumptionDelivered = 0x18c4;
		public static final int server_device_param_10035_currentWeekConsumptionDeliveredMidnight = 0x18c5;
		public static final int server_device_param_10035_loadCurrent = 0x18c6;
		public static final int server_device_param_10035_powerDiv = 0x18c7;
		public static final int server_device_param_10035_powerMult = 0x18c8;
		public static final int server_device_param_10035_powerUnit = 0x18c9;
		public static final int server_device_param_10035_previous5MinConsumptionDelivered = 0x18ca;
		public static final int server_device_param_10035_previousDayConsumptionDelivered = 0x18cb;
		public static final int server_device_param_10035_previousHourConsumptionDelivered = 0x18cc;
		public static final int server_device_param_10035_previousMonthConsumptionDelivered = 0x18cd;
		public static final int server_device_param_10035_previousWeekConsumptionDelivered = 0x18ce;
		public static final int server_device_param_10035_rmsCurrentDiv = 0x18cf;
		public static final int server_device_param_10035_rmsCurrentMult = 0x18d0;
		public static final int server_device_param_10035_rmsCurrentUnit = 0x18d1;
		public static final int server_device_param_10035_state = 0x18d2;
		public static final int server_device_param_10035_sumPowerDiv = 0x18d3;
		public static final int server_device_param_10035_sumPowerMult = 0x18d4;
		public static final int server_device_param_10035_sumPowerUnit = 0x18d5;
		public static final int server_device_param_10035_voltage = 0x18d6;
		public static final int server_device_param_10036_colorTempPhyMax = 0x18d7;
		public static final int server_device_param_10036_colorTempPhyMin = 0x18d8;
		public static final int server_device_param_10036_colorTemperature = 0x18d9;
		public static final int server_device_param_10036_currentLevel = 0x18da;
		public static final int server_device_param_10036_hue = 0x18db;
		public static final int server_device_param_10036_saturation = 0x18dc;
		public static final int server_device_param_10036_state = 0x18dd;
		public static final int server_device_param_10037_controlSequenceOfOperation = 0x18de;
		public static final int server_device_param_10037_fanMode = 0x18df;
		public static final int server_device_param_10037_fanModeSequence = 0x18e0;
		public static final int server_device_param_10037_occupiedCoolingSetpoint = 0x18e1;
		public static final int server_device_param_10037_occupiedHeatingSetpoint = 0x18e2;
		public static final int server_device_param_10037_systemMode = 0x18e3;
		public static final int server_device_param_10037_unoccupiedCoolingSetpoint = 0x18e4;
		public static final int server_device_param_10037_unoccupiedHeatingSetpoint = 0x18e5;
		public static final int server_device_param_10038_noMotionBuffer = 0x18e6;
		public static final int server_device_param_10040_currentTemperatureSetpoint = 0x18e7;
		public static final int server_device_param_10040_etFlags = 0x18e8;
		public static final int server_device_param_10040_etSchedule = 0x18e9;
		public static final int server_device_param_10040_localTemperature = 0x18ea;
		public static final int server_device_param_10040_localTemperatureCalibration = 0x18eb;
		public static final int server_device_param_10041_state = 0x18ec;
		public static final int server_device_param_10042_curPosLiftPercentage = 0x18ed;
		public static final int server_device_param_10042_curPosTiltPercentage = 0x18ee;
		public static final int server_device_param_10042_winCoverType = 0x18ef;
		public static final int server_device_param_10043_sceneId = 0x18f0;
		public static final int server_device_param_10044_alarmStatus1 = 0x18f1;
		public static final int server_device_param_10044_alarmStatus2 = 0x18f2;
		public static final int server_device_param_10045_alarmStatus1 = 0x18f3;
		public static final int server_device_param_10045_alarmStatus2 = 0x18f4;
		public static final int server_device_param_10047_alarmStatus1 = 0x18f5;
		public static final int server_device_param_10047_alarmStatus2 = 0x18f6;
		public static final int server_device_param_10048_state = 0x18f7;
		public static final int server_device_param_10050_lockState = 0x18f8;
		public static final int server_device_param_10053_alarmStatus1 = 0x18f9;
		public static final int server_device_param_10054_irrc_learnGroup = 0x18fa;
		public static final int server_device_param_10054_irrc_learnStatus = 0x18fb;
		public static final int server_device_param_10054_irrc_searchStatus = 0x18fc;
		public static final int server_device_param_10054_louver = 0x18fd;
		public static final int server_device_param_10057_ace_arm = 0x18fe;
		public static final int server_device_param_10057_ace_emergency = 0x18ff;
		public static final int server_device_param_10057_ace_fire = 0x1900;
		public static final int server_device_param_10057_ace_panic = 0x1901;
		public static final int server_device_param_40001_flags = 0x1902;
		public static final int server_device_param_40001_hc_diastolicPressure = 0x1903;
		public static final int server_device_param_40001_hc_heartRate = 0x1904;
		public static final int server_device_param_40001_hc_irregularHeartbeat = 0x1905;
		public static final int server_device_param_40001_hc_meanPressure = 0x1906;
		public static final int server_device_param_40001_hc_systolicPressure = 0x1907;
		public static final int server_device_param_40001_validity = 0x1908;
		public static final int server_device_param_70002_lastUploadedImage = 0x1909;
		public static final int server_device_param_70002_lastUploadedVideo = 0x190a;
		/**
		 * Names with a capital after the prefix, CurrentSummationDelivered (0x190b),
		 * InstantaneousDemand (0x190c) and RMSCurrent (0x190d), come before ace_arm (0x190e).
		 * Uppercase letters rank below lowercase in character order.
		 */
		public static final int server_device_param_CurrentSummationDelivered = 0x190b;
		public static final int server_device_param_InstantaneousDemand = 0x190c;
		public static final int server_device_param_RMSCurrent = 0x190d;
		public static final int server_device_param_ace_arm = 0x190e;
		public static final int server_device_param_activeInternetSource = 0x190f;
		public static final int server_device_param_air_filter = 0x1910;
		public static final int server_device_param_alarmStatus1 = 0x1911;
		public static final int server_device_param_alarmStatus2 = 0x1912;
		public static final int server_device_param_availablemodes = 0x1913;
		public static final int server_device_param_away = 0x1914;
		public static final int server_device_param_batteryLevel = 0x1915;
		public static final int server_device_param_batteryLevelInternal = 0x1916;
		public static final int server_device_param_batteryLow = 0x1917;
		public static final int server_device_param_batteryVoltage = 0x1918;
		public static final int server_device_param_colorTempPhyMax = 0x1919;
		public static final int server_device_param_colorTempPhyMin = 0x191a;
		public static final int server_device_param_colorTemperature = 0x191b;
		public static final int server_device_param_controlSequenceOfOperation = 0x191c;
		public static final int server_device_param_cooltemp = 0x191d;
		public static final int server_device_param_cooltempmax = 0x191e;
		public static final int server_device_param_cooltempmin = 0x191f;
		public static final int server_device_param_curPosLiftPercentage = 0x1920;
		public static final int server_device_param_curPosTiltPercentage = 0x1921;
		public static final int server_device_param_current5MinConsumptionDelivered = 0x1922;
		public static final int server_device_param_currentDayConsumptionDelivered = 0x1923;
		public static final int server_device_param_currentHourConsumptionDelivered = 0x1924;
		public static final int server_device_param_currentLevel = 0x1925;
		public static final int server_device_param_currentMonthConsumptionDelivered = 0x1926;
		public static final int server_device_param_currentTemperatureSetpoint = 0x1927;
		public static final int server_device_param_currentWeekConsumptionDelivered = 0x1928;
		public static final int server_device_param_degC = 0x1929;
		public static final int server_device_param_deviceStatus = 0x192a;
		public static final int server_device_param_deviceVersion = 0x192b;
		public static final int server_device_param_doorStatus = 0x192c;
		public static final int server_device_param_doorbellStatus = 0x192d;
		public static final int server_device_param_etFlags = 0x192e;
		public static final int server_device_param_etSchedule = 0x192f;
		public static final int server_device_param_faceDetectionStatus = 0x1930;
		public static final int server_device_param_fan = 0x1931;
		public static final int server_device_param_fanMode = 0x1932;
		public static final int server_device_param_fanModeSequence = 0x1933;
		public static final int server_device_param_fanstate = 0x1934;
		public static final int server_device_param_firmware = 0x1935;
		public static final int server_device_param_flags = 0x1936;
		public static final int server_device_param_forceunocc = 0x1937;
		public static final int server_device_param_hc_diastolicPressure = 0x1938;
		public static final int server_device_param_hc_heartRate = 0x1939;
		public static final int server_device_param_hc_irregularHeartbeat = 0x193a;
		public static final int server_device_param_hc_meanPressure = 0x193b;
		public static final int server_device_param_hc_systolicPressure = 0x193c;
		public static final int server_device_param_heattemp = 0x193d;
		public static final int server_device_param_heattempmax = 0x193e;
		public static final int server_device_param_heattempmin = 0x193f;
		public static final int server_device_param_holiday = 0x1940;
		public static final int server_device_param_hue = 0x1941;
		public static final int server_device_param_ias_acMains = 0x1942;
		public static final int server_device_param_ias_batteryDefect = 0x1943;
		public static final int server_device_param_ias_tamper = 0x1944;
		public static final int server_device_param_ias_trouble = 0x1945;
		public static final int server_device_param_iceCandidates = 0x1946;
		public static final int server_device_param_illuminance = 0x1947;
		public static final int server_device_param_imageMotionStatus = 0x1948;
		public static final int server_device_param_ipAddress = 0x1949;
		public static final int server_device_param_lastUploadedImage = 0x194a;
		public static final int server_device_param_lastUploadedVideo = 0x194b;
		public static final int server_device_param_loadCurrent = 0x194c;
		public static final int server_device_param_localTemperature = 0x194d;
		public static final int server_device_param_localTemperatureCalibration = 0x194e;
		public static final int server_device_param_lockState = 0x194f;
		/**
		 * server_device_param_louver at 0x1950 (4096 + 2304 + 80 = 6480) is the last hexadecimal
		 * string value. The decimal run's lowest field, server_device_param_lqi, holds 6481, so
		 * the two runs join with no gap and no overlap.
		 */
		public static final int server_device_param_louver = 0x1950;
        /**
         * The decimal run is written from its highest value downward and falls by one per field
         * except where a field is written away from its numeric slot. For example,
         * update_rule_title holds 6746 but is written well below its neighbours 6747 and 6745.
         */
        public static final int wizard_cancel_dialog_title = 6834;
        public static final int wizard_cancel_dialog_message = 6833;
        public static final int wifi_success_title = 6832;
        public static final int wifi_success_result_description = 6831;
        public static final int wifi_success_connection_title = 6830;
        public static final int wifi_success_connection_label = 6829;
        public static final int wifi_success_connection_finish = 6828;
        public static final int wifi_success_check_prompt_to_eject_ethernet = 6827;
        public static final int wifi_success_check_prompt_to_check_connection = 6826;
        public static final int wifi_success_check_connection_button = 6825;
        public static final int wifi_select_title = 6824;
        public static final int wifi_password_title = 6823;
        public static final int wifi_password_info_label = 6822;
        public static final int wifi_password_error = 6821;
        public static final int wifi_list_info_label = 6820;
        public static final int wifi_failed_connection_info_4 = 6819;
        public static final int wifi_failed_connection_info_3 = 6818;
        public static final int wifi_failed_connection_info_2 = 6817;
        public static final int wifi_failed_connection_info_1 = 6816;
        public static final int wifi_failed_connection_info = 6815;
        public static final int wifi_error_title = 6814;
        public static final int wifi_error_see_instructions = 6813;
        public static final int wifi_error_description = 6812;
        public static final int wifi_error_connect_to_internet = 6811;
        public static final int wifi_connection_title = 6810;
        public static final int wifi_connection_qr_label = 6809;
        public static final int wifi_connection_password_label = 6808;
        public static final int wifi_connection_password_hint = 6807;
        public static final int wifi_connection_no_wifi_error = 6806;
        public static final int wifi_connection_name_hint = 6805;
        public static final int wifi_connection_login_username_hint = 6804;
        public static final int wifi_connection_login_title = 6803;
        public static final int wifi_connection_login_password_hint = 6802;
        public static final int wifi_connection_login_hint = 6801;
        public static final int wifi_connection_login_error = 6800;
        public static final int wifi_connection_login_confirm_button = 6799;
        public static final int wifi_connection_info_camera_reset = 6798;
        public static final int wifi_connection_info = 6797;
        public static final int wifi_connection_hint = 6796;
        public static final int wifi_connection_frequencies_error = 6795;
        public static final int wifi_configure_title = 6794;
        public static final int wifi_changing_network = 6793;
        public static final int widgets_default_room_name = 6792;
        public static final int widget_was_deleted = 6791;
        public static final int widget_unknown = 6790;
        public static final int widget_title_unknown = 6789;
        public static final int widget_room_deleted = 6788;
        public static final int widget_grouping_type = 6787;
        public static final int widget_grouping_room = 6786;
        public static final int widget_grouping_custom = 6785;
        public static final int widget_edit_delete_widget_dialog_msg = 6784;
        public static final int widget_device_deleted = 6783;
        public static final int widget_detail_no_info_found = 6782;
        public static final int widget_detail_movement_true = 6781;
        public static final int widget_detail_movement_false = 6780;
        public static final int widget_detail_motion_true = 6779;
        public static final int widget_detail_motion_false = 6778;
        public static final int widget_detail_leak_true = 6777;
        public static final int widget_detail_leak_false = 6776;
        public static final int widget_detail_fire_smoke_safe = 6775;
        public static final int widget_detail_fire_smoke_alarm = 6774;
        public static final int widget_detail_doorbell_true = 6773;
        public static final int widget_detail_doorbell_false = 6772;
        public static final int widget_detail_door_open = 6771;
        public static final int widget_detail_door_close = 6770;
        public static final int week_period = 6769;
        public static final int update_widget_title = 6768;
        public static final int update_scene_title_commands_list = 6767;
        public static final int update_scene_title = 6766;
        public static final int update_scene_switch_on_commands_value_on = 6765;
        public static final int update_scene_switch_on_commands_value_off = 6764;
        public static final int update_scene_switch_on_commands_description = 6763;
        public static final int update_scene_switch_off_commands_description = 6762;
        public static final int update_scene_rules_title = 6761;
        public static final int update_scene_rules_descr = 6760;
        public static final int update_scene_no_rules_hint = 6759;
        public static final int update_scene_no_info_found = 6758;
        public static final int update_scene_no_commands_hint = 6757;
        public static final int update_scene_name_hint = 6756;
        public static final int update_scene_error_rules_and_commands_missing = 6755;
        public static final int update_scene_error_name_missing = 6754;
        public static final int update_scene_edit_command = 6753;
        public static final int update_scene_delete_dialog_title = 6752;
        public static final int update_scene_delete_dialog_msg = 6751;
        public static final int update_scene_delete = 6750;
        public static final int update_scene_cancel_create_dialog_title = 6749;
        public static final int update_scene_cancel_create_dialog_msg = 6748;
        public static final int update_scene_add_command = 6747;
        /**
         * The step here is two: update_scene_add_command is 6747 and update_rule_target_title is
         * 6745. The missing 6746 belongs to update_rule_title, written further down among the
         * update_rule_cancel and update_global entries.
         */
        public static final int update_rule_target_title = 6745;
        public static final int update_rule_section_text_target = 6744;
        public static final int update_rule_section_text_metric = 6743;
        public static final int update_rule_section_text_condition = 6742;
        /**
         * update_rule_schedule_title (6738) comes before the three schedule_type_ fields (6741,
         * 6740, 6739), which are written highest first. By value the order is title, type_all_day,
         * type_at, type_between, since "ti" sorts before "ty".
         */
        public static final int update_rule_schedule_title = 6738;
        public static final int update_rule_schedule_type_between = 6741;
        public static final int update_rule_schedule_type_at = 6740;
        public static final int update_rule_schedule_type_all_day = 6739;
        public static final int update_rule_schedule_start = 6737;
        public static final int update_rule_schedule_schedule = 6736;
        public static final int update_rule_schedule_rep_wed = 6732;
        public static final int update_rule_schedule_rep_tue = 6731;
        public static final int update_rule_schedule_rep_thu = 6730;
        public static final int update_rule_schedule_rep_sun = 6729;
        public static final int update_rule_schedule_rep_short_wed = 6728;
        public static final int update_rule_schedule_rep_short_tue = 6727;
        public static final int update_rule_schedule_rep_short_thu = 6726;
        public static final int update_rule_schedule_rep_short_sun = 6725;
        public static final int update_rule_schedule_rep_short_sat = 6724;
        public static final int update_rule_schedule_rep_short_mon = 6723;
        public static final int update_rule_schedule_rep_short_fri = 6722;
        public static final int update_rule_schedule_rep_sat = 6721;
        public static final int update_rule_schedule_rep_mon = 6720;
        public static final int update_rule_schedule_rep_fri = 6719;
        public static final int update_rule_schedule_rep_every_day = 6718;
        public static final int update_rule_schedule_rep = 6717;
        /**
         * The three reset fields hold 6735, 6734 and 6733 but are written after
         * update_rule_schedule_rep at 6717. By value they sit just above
         * update_rule_schedule_rep_wed (6732) and below update_rule_schedule_schedule (6736),
         * because "rep" sorts before "res".
         */
        public static final int update_rule_schedule_reset_dialog_title = 6735;
        public static final int update_rule_schedule_reset_dialog_msg = 6734;
        public static final int update_rule_schedule_reset = 6733;
        public static final int update_rule_schedule_period_rule_hint = 6716;
        public static final int update_rule_schedule_period_rule = 6715;
        public static final int update_rule_schedule_end = 6714;
        public static final int update_rule_schedule_between = 6713;
        public static final int update_rule_schedule_at = 6712;
        public static final int update_rule_schedule_all_day = 6711;
        public static final int update_rule_scenes_title = 6710;
        public static final int update_rule_scenes_descr = 6709;
        public static final int update_rule_scene_switch_title = 6708;
        public static final int update_rule_scene_switch_description = 6707;
        public static final int update_rule_notity_warn_no_notify_or_command = 6706;
        public static final int update_rule_notity_warn_no_notify_command_or_scene = 6705;
        public static final int update_rule_notity_warn_empty_metric = 6704;
        public static final int update_rule_notity_warn_empty_location = 6703;
        public static final int update_rule_notity_warn_empty_condition = 6702;
        public static final int update_rule_notity_no_types_hint = 6701;
        public static final int update_rule_notity_freq_once_a_day = 6700;
        public static final int update_rule_notity_freq_every_time = 6699;
        public static final int update_rule_notity_freq_5_mins = 6698;
        public static final int update_rule_notity_freq_3_hr = 6697;
        public static final int update_rule_notity_freq_30_mins = 6696;
        public static final int update_rule_notity_freq_1_hr = 6695;
        public static final int update_rule_notity_freq_15_mins = 6694;
        public static final int update_rule_notity_freq_12_hr = 6693;
        public static final int update_rule_notity_freq_10_mins = 6692;
        public static final int update_rule_notify_types = 6691;
        public static final int update_rule_notify_title = 6690;
        public static final int update_rule_notify_push_descr = 6689;
        public static final int update_rule_notify_push = 6688;
        public static final int update_rule_notify_msg_hint = 6687;
        public static final int update_rule_notify_freq = 6686;
        public static final int update_rule_notify_email_descr = 6685;
        public static final int update_rule_notify_email = 6684;
        public static final int update_rule_notify_descr = 6683;
        public static final int update_rule_notify_delete_dialog_title = 6682;
        public static final int update_rule_notify_delete_dialog_msg = 6681;
        public static final int update_rule_notify_delete = 6680;
        public static final int update_rule_no_scenes_hint = 6679;
        public static final int update_rule_no_scene_switch_hint = 6678;
        public static final int update_rule_no_notify_hint = 6677;
        public static final int update_rule_no_info_found = 6676;
        public static final int update_rule_no_commands_hint = 6675;
        public static final int update_rule_name_hint = 6674;
        public static final int update_rule_metric_title = 6673;
        public static final int update_rule_metric_empty = 6672;
        public static final int update_rule_error_name_missing = 6671;
        public static final int update_rule_empty_scenes_dialog_title = 6670;
        public static final int update_rule_empty_scenes_dialog_msg = 6669;
        public static final int update_rule_delete_dialog_title = 6668;
        public static final int update_rule_delete_dialog_msg = 6667;
        public static final int update_rule_delete = 6666;
        public static final int update_rule_condition_to = 6665;
        public static final int update_rule_condition_title = 6664;
        public static final int update_rule_condition_select = 6663;
        public static final int update_rule_condition_rooms = 6662;
        public static final int update_rule_condition_period = 6661;
        public static final int update_rule_condition_in_small = 6660;
        public static final int update_rule_condition_from = 6659;
        public static final int update_rule_condition_devices = 6658;
        public static final int update_rule_commands_descr = 6657;
        public static final int update_rule_cancel_create_dialog_title = 6656;
        public static final int update_rule_cancel_create_dialog_msg = 6655;
        /**
         * Written here but valued 6746, between update_rule_target_title (6745) and
         * update_scene_add_command (6747). Its neighbours in the file,
         * update_rule_cancel_create_dialog_msg (6655) and update_global_scene_no_rules_hint
         * (6654), are far from it in value.
         */
        public static final int update_rule_title = 6746;
        public static final int update_global_scene_no_rules_hint = 6654;
        public static final int update_global_scene_descr = 6653;
        public static final int update_command_no_devices_suitable_error = 6652;
        public static final int update_command_no_commands_chosen_error = 6651;
        public static final int update_command_no_command_name_error = 6650;
        public static final int update_command_delete_command_dialog_title = 6649;
        public static final int update_command_delete_command_dialog_msg = 6648;
        public static final int update_command_delete_command = 6647;
        public static final int update_command_cancel_create_dialog_title = 6646;
        public static final int update_command_cancel_create_dialog_msg = 6645;
        public static final int unit_watt_hour = 6644;
        public static final int unit_kilowatt_hour = 6643;
        public static final int unit_illuminance = 6642;
        public static final int turn_on_off_state_command_name = 6641;
        public static final int title_settings_dialog = 6640;
        public static final int title_activity_edit_temperature = 6639;
        public static final int thermostat_set_mode_command_name = 6638;
        public static final int thermostat_set_louver_command_name = 6637;
        public static final int thermostat_set_heat_cool_temperature_command_name = 6636;
        public static final int thermostat_set_fan_command_name = 6635;
        public static final int status_bar_notification_info_overflow = 6634;
        public static final int smartplug_schedule_type_smart_title = 6633;
        public static final int smartplug_schedule_type_manual_title = 6632;
        public static final int smartplug_schedule_timezone_mismatch_hint = 6631;
        public static final int smartplug_schedule_smarton_option = 6630;
        public static final int smartplug_schedule_smarton_legend = 6629;
        public static final int smartplug_schedule_smarton_description = 6628;
        public static final int smartplug_schedule_smarton_default_description = 6627;
        public static final int smartplug_schedule_smartoff_option = 6626;
        public static final int smartplug_schedule_smartoff_legend = 6625;
        public static final int smartplug_schedule_smartoff_description = 6624;
        public static final int smartplug_schedule_smartoff_default_description = 6623;
        public static final int smartplug_schedule_smart_hours = 6622;
        public static final int smartplug_schedule_on_legend = 6621;
        public static final int siren_alarm_status_command_name = 6620;
        public static final int settings_temperature_units_header = 6619;
        public static final int settings_temperature_range_to = 6618;
        public static final int settings_temperature_range_from = 6617;
        public static final int settings_temperature_range = 6616;
        public static final int settings_push_notification_vibration = 6615;
        public static final int settings_push_notification_sound = 6614;
        public static final int settings_push_notification_portuguese_locale_humanreadable = 6613;
        public static final int settings_push_notification_not_turned_on = 6612;
        public static final int settings_push_notification_light = 6611;
        public static final int settings_push_notification_greek_locale_humanreadable = 6610;
        public static final int settings_push_notification_english_locale_humanreadable = 6609;
        public static final int settings_push_notification_eesti_locale_humanreadable = 6608;
        public static final int settings_push_notification_demo_mode = 6607;
        public static final int settings_push_notification = 6606;
        public static final int settings_notifications_section_header = 6605;
        public static final int settings_notification_title = 6604;
        public static final int settings_language_title = 6603;
        public static final int set_on_off_state_command_name = 6602;
        public static final int set_lift_command_name = 6601;
        public static final int set_hue_saturation_command_name = 6600;
        public static final int set_color_temperature_command_name = 6599;
        public static final int set_brightness_level_command_name = 6598;
        public static final int sessions_no_device_info = 6597;
        public static final int server_rule_template_variable_label_temperatureIsLessThanOrEqualTo = 6596;
        public static final int server_rule_template_variable_label_temperatureIsGreaterThanOrEqualTo = 6595;
        public static final int server_rule_template_variable_label_instantaneousDemandIsLessThanOrEqualTo = 6594;
        public static final int server_rule_template_variable_label_instantaneousDemandIsGreaterThanOrEqualTo = 6593;
        public static final int server_rule_template_variable_label_illuminanceIsLessThanOrEqualTo = 6592;
        public static final int server_rule_template_variable_label_illuminanceIsGreaterThanOrEqualTo = 6591;
        public static final int server_rule_template_variable_label_humidityIsLessThanOrEqualTo = 6590;
        public static final int server_rule_template_variable_label_humidityIsGreaterThanOrEqualTo = 6589;
        public static final int server_rule_template_variable_label_batteryLevelIsLessThanOrEqualTo = 6588;
        public static final int server_rule_template_label_waterLeakIsPresent = 6587;
        public static final int server_rule_template_label_waterLeakIsNoLongerPresent = 6586;
        public static final int server_rule_template_label_valveIsOpened = 6585;
        public static final int server_rule_template_label_valveIsClosed = 6584;
        public static final int server_rule_template_label_temperatureIsOutsideTheRange = 6583;
        public static final int server_rule_template_label_temperatureIsLessThanOrEqualTo = 6582;
        public static final int server_rule_template_label_temperatureIsInTheRange = 6581;
        public static final int server_rule_template_label_temperatureIsGreaterThanOrEqualTo = 6580;
        public static final int server_rule_template_label_proximityDetected = 6579;
        public static final int server_rule_template_label_powerIsOn = 6578;
        public static final int server_rule_template_label_powerIsOff = 6577;
        public static final int server_rule_template_label_panicIsTriggered = 6576;
        public static final int server_rule_template_label_movementIsPresent = 6575;
        public static final int server_rule_template_label_movementIsNotPresent = 6574;
        public static final int server_rule_template_label_motionIsPresentForAPeriod = 6573;
        public static final int server_rule_template_label_motionIsPresent = 6572;
        public static final int server_rule_template_label_motionIsNotPresentForAPeriod = 6571;
        public static final int server_rule_template_label_motionIsNotPresent = 6570;
        public static final int server_rule_template_label_lightIsOn = 6569;
        public static final int server_rule_template_label_lightIsOff = 6568;
        public static final int server_rule_template_label_instantaneousDemandIsLessThanOrEqualTo = 6567;
        public static final int server_rule_template_label_instantaneousDemandIsGreaterThanOrEqualTo = 6566;
        public static final int server_rule_template_label_illuminanceIsLessThanOrEqualTo = 6565;
        public static final int server_rule_template_label_illuminanceIsGreaterThanOrEqualTo = 6564;
        public static final int server_rule_template_label_humidityIsOutsideTheRange = 6563;
        public static final int server_rule_template_label_humidityIsLessThanOrEqualTo = 6562;
        public static final int server_rule_template_label_humidityIsInTheRange = 6561;
        public static final int server_rule_template_label_humidityIsGreaterThanOrEqualTo = 6560;
        public static final int server_rule_template_label_glassBreakDetected = 6559;
        public static final int server_rule_template_label_fireDetected = 6558;
        public static final int server_rule_template_label_faceDetected = 6557;
        public static final int server_rule_template_label_doorbellIsTriggered = 6556;
        public static final int server_rule_template_label_doorWindowStateIsChanged = 6555;
        public static final int server_rule_template_label_doorWindowIsOpened = 6554;
        public static final int server_rule_template_label_doorWindowIsClosed = 6553;
        public static final int server_rule_template_label_doorWindowHasBeenClosed = 6552;
        public static final int server_rule_template_label_doorLockNotFullyLocked = 6551;
        public static final int server_rule_template_label_doorLockIsUnlocked = 6550;
        public static final int server_rule_template_label_doorLockIsLocked = 6549;
        public static final int server_rule_template_label_deviceStatusIsOnline = 6548;
        public static final int server_rule_template_label_deviceStatusIsOffline = 6547;
        public static final int server_rule_template_label_cookingDetected = 6546;
        public static final int server_rule_template_label_coDetected = 6545;
        public static final int server_rule_template_label_batteryLowDetected = 6544;
        public static final int server_rule_template_label_batteryLevelIsLessThanOrEqualTo = 6543;
        public static final int server_rule_template_label_armModeIsNightSleepZonesArmed = 6542;
        public static final int server_rule_template_label_armModeIsDisarmed = 6541;
        public static final int server_rule_template_label_armModeIsDayHomeZonesArmed = 6540;
        public static final int server_rule_template_label_armModeIsAllZonesArmed = 6539;
        /**
         * server_global_rules (6538) lies between
         * server_rule_template_label_armModeIsAllZonesArmed (6539) and
         * server_device_param_zb_permitJoiningTimeout (6537), matching the order "rule" > "global"
         * > "device".
         */
        public static final int server_global_rules = 6538;
        /**
         * zbChannel (6536) has a lower value than zb_permitJoiningTimeout (6537) because 'C' ranks
         * below '_' in character order. server_device_param_zbChannel is also distinct from
         * server_device_param_10031_zbChannel (0x18b4).
         */
        public static final int server_device_param_zb_permitJoiningTimeout = 6537;
        public static final int server_device_param_zbChannel = 6536;
        public static final int server_device_param_winCoverType = 6535;
        public static final int server_device_param_waterLeak = 6534;
        public static final int server_device_param_voltage = 6533;
        public static final int server_device_param_vibrationStatus = 6532;
        public static final int server_device_param_validity = 6531;
        public static final int server_device_param_uv_lamp = 6530;
        public static final int server_device_param_unoccupiedHeatingSetpoint = 6529;
        public static final int server_device_param_unoccupiedCoolingSetpoint = 6528;
        public static final int server_device_param_tempunits = 6527;
        public static final int server_device_param_temperatureCelcius = 6526;
        public static final int server_device_param_tamperStatus = 6525;
        public static final int server_device_param_systemMode = 6524;
        public static final int server_device_param_swEvent = 6523;
        public static final int server_device_param_state = 6522;
        public static final int server_device_param_shortAddress = 6521;
        public static final int server_device_param_settingVolumeAudioOut = 6520;
        public static final int server_device_param_settingVolumeAudioIn = 6519;
        public static final int server_device_param_settingResolutionType = 6518;
        public static final int server_device_param_settingFlickerless = 6517;
        public static final int server_device_param_setpointdelta = 6516;
        public static final int server_device_param_service_filter = 6515;
        public static final int server_device_param_sdp = 6514;
        public static final int server_device_param_schedulepart = 6513;
        public static final int server_device_param_scheduleModeOn = 6512;
        public static final int server_device_param_schedule = 6511;
        public static final int server_device_param_sceneId = 6510;
        public static final int server_device_param_scannedSignature = 6509;
        public static final int server_device_param_saturation = 6508;
        public static final int server_device_param_rssi = 6507;
        public static final int server_device_param_relativeHumidity = 6506;
        public static final int server_device_param_qmwcc_upperLimit = 6505;
        public static final int server_device_param_qmwcc_lowerLimit = 6504;
        public static final int server_device_param_proximityStatus = 6503;
        public static final int server_device_param_previousWeekConsumptionDelivered = 6502;
        public static final int server_device_param_previousMonthConsumptionDelivered = 6501;
        public static final int server_device_param_previousHourConsumptionDelivered = 6500;
        public static final int server_device_param_previousDayConsumptionDelivered = 6499;
        public static final int server_device_param_previous5MinConsumptionDelivered = 6498;
        public static final int server_device_param_permitJoining = 6497;
        public static final int server_device_param_override = 6496;
        public static final int server_device_param_otaImageType = 6495;
        public static final int server_device_param_otaFwVersion = 6494;
        public static final int server_device_param_occupiedHeatingSetpoint = 6493;
        public static final int server_device_param_occupiedCoolingSetpoint = 6492;
        public static final int server_device_param_numberOfWeeklyTransitions = 6491;
        public static final int server_device_param_numberOfDailyTransitions = 6490;
        public static final int server_device_param_numberOfChildren = 6489;
        public static final int server_device_param_name = 6488;
        public static final int server_device_param_motionStatus = 6487;
        public static final int server_device_param_model = 6486;
        public static final int server_device_param_mode = 6485;
        public static final int server_device_param_manufacturer = 6484;
        public static final int server_device_param_macDevVersion = 6483;
        public static final int server_device_param_macAddress = 6482;
        /**
         * server_device_param_lqi at 6481 is the lowest value in the decimal run and sits exactly
         * one above server_device_param_louver (0x1950 = 6480).
         */
        public static final int server_device_param_lqi = 6481;
	}

    /**
     * Holds four values, 4764..4767, written out of numeric order. Sorted by value they are
     * device_detail_gateway_devices_connected (4764), device_detail_irb_remotes_connected (4765),
     * model (4766) and mtrl_badge_content_description (4767). The run starts one above menu's
     * history (4763).
     */
    public static final class plurals {
        public static final int model = 4766;
        public static final int mtrl_badge_content_description = 4767;
        public static final int device_detail_irb_remotes_connected = 4765;
        public static final int device_detail_gateway_devices_connected = 4764;
    }

    /**
     * Holds five values, 4759..4763, written in ascending order. example_menu (4761) comes before
     * example_menu2 (4762), since the shorter name is a prefix of the longer.
     */
    public static final class menu {
        public static final int capture = 4759;
        public static final int encode = 4760;
        public static final int example_menu = 4761;
        public static final int example_menu2 = 4762;
        public static final int history = 4763;
    }

    /**
     * Holds seven values, 4292..4298, written in ascending order. This range lies above the first
     * id run (3984..4255) and below menu (4759..4763).
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 4292;
        public static final int abc_action_bar_up_container = 4293;
        public static final int abc_action_bar_view_list_nav_layout = 4294;
        public static final int abc_action_menu_item_layout = 4295;
        public static final int abc_action_menu_layout = 4296;
        public static final int abc_action_mode_bar = 4297;
        public static final int abc_action_mode_close_item_material = 4298;
    }

    /**
     * Holds 180 values, 2446 through 2625, written in ascending order with no gaps: 2625 - 2446 +
     * 1 = 180.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2446;
        public static final int abc_action_bar_item_background_material = 2447;
        public static final int abc_btn_borderless_material = 2448;
        public static final int abc_btn_check_material = 2449;
        public static final int abc_btn_check_material_anim = 2450;
        public static final int abc_btn_check_to_on_mtrl_000 = 2451;
        public static final int abc_btn_check_to_on_mtrl_015 = 2452;
        public static final int abc_btn_colored_material = 2453;
        public static final int abc_btn_default_mtrl_shape = 2454;
        public static final int abc_btn_radio_material = 2455;
        public static final int abc_btn_radio_material_anim = 2456;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2457;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2458;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2459;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2460;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2461;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2462;
        public static final int abc_cab_background_internal_bg = 2463;
        public static final int abc_cab_background_top_material = 2464;
        public static final int abc_cab_background_top_mtrl_alpha = 2465;
        public static final int abc_control_background_material = 2466;
        public static final int abc_dialog_material_background = 2467;
        public static final int abc_dialog_material_background_dark = 2468;
        public static final int abc_dialog_material_background_light = 2469;
        public static final int abc_edit_text_material = 2470;
        public static final int abc_ic_ab_back_material = 2471;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2472;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2473;
        public static final int abc_ic_clear_material = 2474;
        public static final int abc_ic_clear_mtrl_alpha = 2475;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2476;
        public static final int abc_ic_go_search_api_material = 2477;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2478;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2479;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2480;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2481;
        public static final int abc_ic_menu_overflow_material = 2482;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2483;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2484;
        public static final int abc_ic_menu_share_mtrl_alpha = 2485;
        public static final int abc_ic_search_api_material = 2486;
        public static final int abc_ic_search_api_mtrl_alpha = 2487;
        public static final int abc_ic_star_black_16dp = 2488;
        public static final int abc_ic_star_black_36dp = 2489;
        public static final int abc_ic_star_black_48dp = 2490;
        public static final int abc_ic_star_half_black_16dp = 2491;
        public static final int abc_ic_star_half_black_36dp = 2492;
        public static final int abc_ic_star_half_black_48dp = 2493;
        public static final int abc_ic_voice_search_api_material = 2494;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2495;
        public static final int abc_item_background_holo_dark = 2496;
        public static final int abc_item_background_holo_light = 2497;
        public static final int abc_list_divider_material = 2498;
        public static final int abc_list_divider_mtrl_alpha = 2499;
        public static final int abc_list_focused_holo = 2500;
        public static final int abc_list_longpressed_holo = 2501;
        public static final int abc_list_pressed_holo_dark = 2502;
        public static final int abc_list_pressed_holo_light = 2503;
        public static final int abc_list_selector_background_transition_holo_dark = 2504;
        public static final int abc_list_selector_background_transition_holo_light = 2505;
        public static final int abc_list_selector_disabled_holo_dark = 2506;
        public static final int abc_list_selector_disabled_holo_light = 2507;
        public static final int abc_list_selector_holo_dark = 2508;
        public static final int abc_list_selector_holo_light = 2509;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2510;
        public static final int abc_popup_background_mtrl_mult = 2511;
        public static final int abc_ratingbar_full_material = 2512;
        public static final int abc_ratingbar_indicator_material = 2513;
        public static final int abc_ratingbar_material = 2514;
        public static final int abc_ratingbar_small_material = 2515;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2516;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2517;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2518;
        public static final int abc_scrubber_primary_mtrl_alpha = 2519;
        public static final int abc_scrubber_track_mtrl_alpha = 2520;
        public static final int abc_seekbar_thumb_material = 2521;
        public static final int abc_seekbar_tick_mark_material = 2522;
        public static final int abc_seekbar_track_material = 2523;
        public static final int abc_spinner_mtrl_am_alpha = 2524;
        public static final int abc_spinner_textfield_background_material = 2525;
        public static final int abc_star_black_48dp = 2526;
        public static final int abc_star_half_black_48dp = 2527;
        public static final int abc_switch_thumb_material = 2528;
        public static final int abc_switch_track_mtrl_alpha = 2529;
        public static final int abc_tab_indicator_material = 2530;
        public static final int abc_tab_indicator_mtrl_alpha = 2531;
        public static final int abc_text_cursor_material = 2532;
        public static final int abc_text_cursor_mtrl_alpha = 2533;
        public static final int abc_text_select_handle_left_mtrl = 2534;
        public static final int abc_text_select_handle_left_mtrl_dark = 2535;
        public static final int abc_text_select_handle_left_mtrl_light = 2536;
        public static final int abc_text_select_handle_middle_mtrl = 2537;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2538;
        public static final int abc_text_select_handle_middle_mtrl_light = 2539;
        public static final int abc_text_select_handle_right_mtrl = 2540;
        public static final int abc_text_select_handle_right_mtrl_dark = 2541;
        public static final int abc_text_select_handle_right_mtrl_light = 2542;
        public static final int abc_textfield_activated_mtrl_alpha = 2543;
        public static final int abc_textfield_default_mtrl_alpha = 2544;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2545;
        public static final int abc_textfield_search_default_mtrl_alpha = 2546;
        public static final int abc_textfield_search_material = 2547;
        public static final int abc_vector_test = 2548;
        /**
         * The values keep climbing by one across the change of prefix: abc_vector_test is 2548 and
         * add_lcgw_connect_ethernet is 2549.
         */
        public static final int add_lcgw_connect_ethernet = 2549;
        public static final int add_lcgw_connect_gateway = 2550;
        public static final int add_lcgw_power_on = 2551;
        public static final int add_sgw_connect_ethernet = 2552;
        public static final int add_sgw_connect_gateway = 2553;
        public static final int add_sgw_power_on = 2554;
        public static final int add_sgw_reset = 2555;
        public static final int arrow_right_selector = 2556;
        public static final int avd_hide_password = 2557;
        public static final int avd_hide_password_1 = 2558;
        public static final int avd_hide_password_2 = 2559;
        public static final int avd_hide_password_3 = 2560;
        public static final int avd_show_password = 2561;
        public static final int avd_show_password_1 = 2562;
        public static final int avd_show_password_2 = 2563;
        public static final int avd_show_password_3 = 2564;
        public static final int background_edittext_readonly = 2565;
        public static final int background_global_rule_edittext_readonly = 2566;
        public static final int background_selector = 2567;
        /**
         * Entries with different kinds of names are mixed by name order rather than grouped:
         * bangladesh (2568), battery (2569), blood_pressure_monitor (2570),
         * blood_pressure_monitor_black (2571) and brazil (2572).
         */
        public static final int bangladesh = 2568;
        public static final int battery = 2569;
        public static final int blood_pressure_monitor = 2570;
        public static final int blood_pressure_monitor_black = 2571;
        public static final int brazil = 2572;
        public static final int btn_checkbox_checked_mtrl = 2573;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2574;
        public static final int btn_checkbox_unchecked_mtrl = 2575;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2576;
        public static final int btn_radio_off_mtrl = 2577;
        public static final int btn_radio_off_to_on_mtrl_animation = 2578;
        public static final int btn_radio_on_mtrl = 2579;
        public static final int btn_radio_on_to_off_mtrl_animation = 2580;
        public static final int button_accent = 2581;
        public static final int button_accent_background_selector = 2582;
        public static final int button_accent_pressed = 2583;
        public static final int button_accent_text = 2584;
        public static final int button_edit_background = 2585;
        public static final int button_trash_background = 2586;
        public static final int button_white = 2587;
        public static final int button_white_background_selector = 2588;
        public static final int button_white_pressed = 2589;
        public static final int button_white_text = 2590;
        public static final int camera_ir_button_background = 2591;
        public static final int camera_snapshot_button_background = 2592;
        public static final int chart_period_button_background_selector = 2593;
        public static final int chart_period_item = 2594;
        public static final int chart_period_item_pressed = 2595;
        public static final int china = 2596;
        public static final int circle = 2597;
        public static final int circle_drawable = 2598;
        public static final int circle_red = 2599;
        public static final int color_one = 2600;
        public static final int color_three = 2601;
        public static final int color_two = 2602;
        public static final int common_full_open_on_phone = 2603;
        public static final int common_google_signin_btn_icon_dark = 2604;
        public static final int common_google_signin_btn_icon_dark_focused = 2605;
        public static final int common_google_signin_btn_icon_dark_normal = 2606;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2607;
        public static final int common_google_signin_btn_icon_disabled = 2608;
        public static final int common_google_signin_btn_icon_light = 2609;
        public static final int common_google_signin_btn_icon_light_focused = 2610;
        public static final int common_google_signin_btn_icon_light_normal = 2611;
        public static final int common_google_signin_btn_icon_light_normal_background = 2612;
        public static final int common_google_signin_btn_text_dark = 2613;
        public static final int common_google_signin_btn_text_dark_focused = 2614;
        public static final int common_google_signin_btn_text_dark_normal = 2615;
        public static final int common_google_signin_btn_text_dark_normal_background = 2616;
        public static final int common_google_signin_btn_text_disabled = 2617;
        public static final int common_google_signin_btn_text_light = 2618;
        public static final int common_google_signin_btn_text_light_focused = 2619;
        public static final int common_google_signin_btn_text_light_normal = 2620;
        public static final int common_google_signin_btn_text_light_normal_background = 2621;
        public static final int control_background_multi_material = 2622;
        public static final int custom_checkbox = 2623;
        public static final int custom_seekbar_thumb = 2624;
        public static final int day_hour_view_background = 2625;
    }

    /**
     * Id constants run from 3984 to 4255 in steps of one, 272 entries in all: 4255 - 3984 + 1 =
     * 272. The same sorting and renumbering rule as in the drawable group applies. The ids added
     * after zero_key are numbered apart from that range.
     */
    public static final class id {
        /**
         * search_mag_icon opens the first run at 3984. That is below every value in layout, menu
         * and plurals and above every value in drawable (up to 2625) and color (up to 1647).
         */
        public static final int search_mag_icon = 3984;
        public static final int search_plate = 3985;
        public static final int search_progress_bar = 3986;
        public static final int search_progress_bar_hint = 3987;
        public static final int search_src_text = 3988;
        public static final int search_voice_btn = 3989;
        public static final int second_key = 3990;
        public static final int second_message = 3991;
        public static final int seconds = 3992;
        public static final int seconds_space = 3993;
        public static final int section = 3994;
        public static final int section_image = 3995;
        public static final int section_switch = 3996;
        public static final int section_text = 3997;
        public static final int section_title_text = 3998;
        public static final int seek_bar_container = 3999;
        public static final int seek_bar_minus_icon = 4000;
        public static final int seek_bar_plus_icon = 4001;
        public static final int select_dialog_listview = 4002;
        public static final int select_room_text_view = 4003;
        public static final int select_wifi_message = 4004;
        public static final int selected = 4005;
        public static final int selected_image = 4006;
        public static final int selection_type = 4007;
        public static final int send_code_button = 4008;
        public static final int sensor_header_listview = 4009;
        public static final int sensors_container = 4010;
        public static final int sensors_divider = 4011;
        public static final int sensors_header = 4012;
        public static final int sensors_header_view = 4013;
        public static final int sensors_list = 4014;
        public static final int sensors_listview = 4015;
        public static final int sensors_section_header_view = 4016;
        public static final int separator = 4017;
        public static final int separator_seconds = 4018;
        public static final int session_delete_icon = 4019;
        public static final int session_name = 4020;
        public static final int session_time = 4021;
        public static final int sessions_item = 4022;
        public static final int sessions_list = 4023;
        public static final int seventh_key = 4024;
        public static final int share_app_button = 4025;
        public static final int share_bookmark_button = 4026;
        public static final int share_clipboard_button = 4027;
        public static final int share_contact_button = 4028;
        public static final int share_text_view = 4029;
        public static final int shortcut = 4030;
        public static final int showCustom = 4031;
        public static final int showHome = 4032;
        public static final int showTitle = 4033;
        public static final int shutter_lift_item = 4034;
        public static final int shutter_tilt_item = 4035;
        public static final int sign_up_button = 4036;
        public static final int sin = 4037;
        public static final int sixth_key = 4038;
        public static final int skip_add_sensors = 4039;
        public static final int skip_button = 4040;
        public static final int skip_scan_button = 4041;
        public static final int skip_text_view = 4042;
        public static final int skip_textview = 4043;
        public static final int slave_devices_list = 4044;
        public static final int slide = 4045;
        public static final int sliding_tabs = 4046;
        /**
         * smallLabel (4047) comes before small_divider (4048) because 'L' ranks below '_' in
         * character order. The names follow case-sensitive order, not a case-blind one.
         */
        public static final int smallLabel = 4047;
        public static final int small_divider = 4048;
        public static final int small_icon = 4049;
        public static final int smart_plug_history_item = 4050;
        public static final int smart_plug_schedule_item = 4051;
        public static final int snackbar_action = 4052;
        public static final int snackbar_text = 4053;
        public static final int snap = 4054;
        public static final int snapshot = 4055;
        public static final int snippet_view = 4056;
        public static final int space_after_permit_join = 4057;
        public static final int spacer = 4058;
        public static final int special_effects_controller_view_tag = 4059;
        public static final int spline = 4060;
        public static final int split_action_bar = 4061;
        public static final int spread = 4062;
        public static final int spread_inside = 4063;
        public static final int square = 4064;
        public static final int src_atop = 4065;
        public static final int src_in = 4066;
        public static final int src_over = 4067;
        public static final int standard = 4068;
        public static final int start = 4069;
        public static final int startHorizontal = 4070;
        public static final int startToEnd = 4071;
        public static final int startVertical = 4072;
        public static final int start_button = 4073;
        public static final int start_time_container = 4074;
        public static final int start_time_label = 4075;
        public static final int start_time_textview = 4076;
        public static final int start_time_value = 4077;
        public static final int state_switch = 4078;
        public static final int staticLayout = 4079;
        public static final int staticPostLayout = 4080;
        public static final int status_bar_latest_event_content = 4081;
        public static final int status_view = 4082;
        public static final int stepper = 4083;
        public static final int stop = 4084;
        public static final int stretch = 4085;
        public static final int submenuarrow = 4086;
        public static final int submit_area = 4087;
        public static final int success_hint = 4088;
        public static final int success_qrcode_scan_next_button = 4089;
        public static final int success_text = 4090;
        public static final int swipe_refresh_layout = 4091;
        public static final int switch_off_commands_section_container = 4092;
        public static final int switch_on_commands_section_container = 4093;
        public static final int sync_container = 4094;
        public static final int sync_time_text_view = 4095;
        public static final int systolic_pressure = 4096;
        public static final int systolic_pressure_label = 4097;
        public static final int systolic_pressure_units = 4098;
        /**
         * tabMode (4099) is ordered before tabs (4100): 'M' ranks below 's', so the capitalized
         * name comes first.
         */
        public static final int tabMode = 4099;
        public static final int tabs = 4100;
        public static final int tag_accessibility_actions = 4101;
        public static final int tag_accessibility_clickable_spans = 4102;
        public static final int tag_accessibility_heading = 4103;
        public static final int tag_accessibility_pane_title = 4104;
        public static final int tag_on_apply_window_listener = 4105;
        public static final int tag_on_receive_content_listener = 4106;
        public static final int tag_on_receive_content_mime_types = 4107;
        public static final int tag_screen_reader_focusable = 4108;
        public static final int tag_state_description = 4109;
        public static final int tag_transition_group = 4110;
        public static final int tag_unhandled_key_event_manager = 4111;
        public static final int tag_unhandled_key_listeners = 4112;
        public static final int tag_window_insets_animation_callback = 4113;
        public static final int target_key_placeholder = 4114;
        public static final int target_section_container = 4115;
        public static final int temp_keys = 4116;
        public static final int temp_label = 4117;
        public static final int temp_value = 4118;
        public static final int temperature_additional_value_item = 4119;
        public static final int temperature_seek_bar = 4120;
        public static final int temperature_units_item = 4121;
        public static final int template_container = 4122;
        public static final int template_name_text = 4123;
        public static final int test_button = 4124;
        public static final int test_checkbox_android_button_tint = 4125;
        public static final int test_checkbox_app_button_tint = 4126;
        public static final int test_radiobutton_android_button_tint = 4127;
        public static final int test_radiobutton_app_button_tint = 4128;
        /**
         * text (4129), text2 (4130), textSpacerNoButtons (4131), textView (4133) and
         * text_input_end_icon (4134) show the order digits, then uppercase, then underscore.
         * id.text is also a different constant from color.text (1619).
         */
        public static final int text = 4129;
        public static final int text2 = 4130;
        public static final int textSpacerNoButtons = 4131;
        public static final int textSpacerNoTitle = 4132;
        public static final int textView = 4133;
        public static final int text_input_end_icon = 4134;
        public static final int text_input_error_icon = 4135;
        public static final int text_input_password_toggle = 4136;
        public static final int text_input_start_icon = 4137;
        public static final int text_view_button = 4138;
        public static final int textinput_counter = 4139;
        public static final int textinput_error = 4140;
        public static final int textinput_helper_text = 4141;
        public static final int textinput_placeholder = 4142;
        public static final int textinput_prefix_text = 4143;
        public static final int textinput_suffix_text = 4144;
        public static final int textview_empty = 4145;
        public static final int textview_locations_empty = 4146;
        public static final int textview_metrics_empty = 4147;
        public static final int textview_notifications_empty = 4148;
        public static final int textview_rules_empty = 4149;
        public static final int textview_scenes_empty = 4150;
        public static final int textview_sync_label = 4151;
        public static final int textview_sync_time = 4152;
        public static final int thermostat_cool_setpoint_item = 4153;
        public static final int thermostat_fan_mode_item = 4154;
        public static final int thermostat_heat_setpoint_item = 4155;
        public static final int thermostat_history_item = 4156;
        public static final int thermostat_schedule_item = 4157;
        public static final int thermostat_system_mode_item = 4158;
        public static final int third_key = 4159;
        public static final int third_message = 4160;
        public static final int time = 4161;
        public static final int time_display = 4162;
        public static final int time_display_background = 4163;
        public static final int time_picker = 4164;
        public static final int time_picker_dialog = 4165;
        public static final int time_picker_header = 4166;
        public static final int time_search_text = 4167;
        public static final int time_text_view = 4168;
        public static final int timestamp = 4169;
        public static final int title = 4170;
        public static final int titleDividerNoCustom = 4171;
        public static final int title_template = 4172;
        public static final int title_text_view = 4173;
        public static final int title_textview = 4174;
        public static final int to_value_textview = 4175;
        public static final int toolbar = 4176;
        public static final int toolbar_container = 4177;
        public static final int top = 4178;
        public static final int topPanel = 4179;
        public static final int touch_outside = 4180;
        public static final int transition_current_scene = 4181;
        public static final int transition_layout_save = 4182;
        public static final int transition_position = 4183;
        public static final int transition_scene_layoutid_cache = 4184;
        public static final int transition_transform = 4185;
        public static final int trash_can = 4186;
        public static final int triangle = 4187;
        public static final int troubleshoot_text_view = 4188;
        public static final int try_again_button = 4189;
        public static final int type_text_view = 4190;
        public static final int types_list = 4191;
        public static final int types_listview = 4192;
        public static final int types_section_container = 4193;
        public static final int unchecked = 4194;
        public static final int underline = 4195;
        public static final int uniform = 4196;
        public static final int unlabeled = 4197;
        public static final int unpressed = 4198;
        public static final int up = 4199;
        public static final int useLogo = 4200;
        public static final int use_manual_code_button = 4201;
        public static final int value_textview = 4202;
        public static final int variables_container = 4203;
        public static final int variables_container_with_dividers = 4204;
        public static final int video_loading_error_textview = 4205;
        public static final int video_loading_textview = 4206;
        public static final int video_playback_icon = 4207;
        public static final int video_stream_view = 4208;
        public static final int video_view = 4209;
        public static final int video_viewflipper = 4210;
        public static final int view_offset_helper = 4211;
        public static final int view_tree_lifecycle_owner = 4212;
        public static final int view_tree_saved_state_registry_owner = 4213;
        public static final int view_tree_view_model_store_owner = 4214;
        public static final int viewfinder_view = 4215;
        public static final int viewpager = 4216;
        public static final int visible = 4217;
        public static final int visible_removing_fragment_view_tag = 4218;
        public static final int volume_keys = 4219;
        public static final int volume_label = 4220;
        public static final int warning_container = 4221;
        public static final int warning_text_view = 4222;
        public static final int welcome_text_view = 4223;
        public static final int wide = 4224;
        public static final int widget_brightness_percentage_value = 4225;
        public static final int widget_content_layout = 4226;
        public static final int widget_icon_image = 4227;
        public static final int widget_name = 4228;
        public static final int widget_name_edittext = 4229;
        public static final int widget_padding_top = 4230;
        public static final int widget_seekbar = 4231;
        public static final int widget_seekbar_wrapper = 4232;
        public static final int widget_type_textview = 4233;
        public static final int widget_types_list = 4234;
        public static final int widget_value_textview = 4235;
        public static final int widget_view = 4236;
        public static final int wifi_configure_button = 4237;
        public static final int wifi_error_try_again_button = 4238;
        public static final int wifi_list = 4239;
        public static final int wifi_list_empty_text = 4240;
        public static final int wifi_name = 4241;
        public static final int wifi_network_name = 4242;
        public static final int wifi_password_button_next = 4243;
        public static final int wifi_password_edit_text = 4244;
        public static final int wifi_password_field = 4245;
        public static final int wifi_setup_finish_text = 4246;
        public static final int wifi_ssid = 4247;
        public static final int withText = 4248;
        public static final int withinBounds = 4249;
        public static final int without_commissioning_description = 4250;
        public static final int wrap = 4251;
        public static final int wrap_content = 4252;
        public static final int yes_button = 4253;
        public static final int zero_corner_chip = 4254;
        /**
         * zero_key at 4255 ends the first run. The next value written in this class, 9573, is set
         * apart from it by a wide numeric gap.
         */
        public static final int zero_key = 4255;
        /**
         * Ids that @BindView and @OnClick name through R2 and that the list above lacks. They
         * continue from 9573, above every other R2 value, so no value repeats.
         */
        public static final int btn_change_resolution = 9573;
        /**
         * The appended ids run without gaps to video_view_flipper at 9642: 9642 - 9573 + 1 = 70
         * entries. They follow name order among themselves, for example descr_textview (9591)
         * before description (9592).
         */
        public static final int btn_record = 9574;
        public static final int btn_save_snapshot = 9575;
        public static final int btn_toggle_ir = 9576;
        public static final int button_network = 9577;
        public static final int button_next = 9578;
        public static final int button_wifi = 9579;
        public static final int camera_login_edittext = 9580;
        public static final int camera_password_edittext = 9581;
        public static final int check_connection_label = 9582;
        /**
         * The six consumption_chart_ fields take 9583..9589 except 9584..9589 for the periods and
         * units, all in name order. bar_chart (9583), day_period (9584), hour_period (9585),
         * minute_period (9586), timezone (9587), units (9588) and week_period (9589) follow one
         * another by one.
         */
        public static final int consumption_chart_bar_chart = 9583;
        public static final int consumption_chart_day_period = 9584;
        public static final int consumption_chart_hour_period = 9585;
        public static final int consumption_chart_minute_period = 9586;
        public static final int consumption_chart_timezone = 9587;
        public static final int consumption_chart_units = 9588;
        public static final int consumption_chart_week_period = 9589;
        public static final int delete_icon_container = 9590;
        public static final int descr_textview = 9591;
        public static final int description = 9592;
        public static final int device_battery_level_image = 9593;
        public static final int device_battery_status_image_view = 9594;
        public static final int device_detail_device_img = 9595;
        public static final int device_detail_device_name_text_view = 9596;
        public static final int device_detail_section_cool = 9597;
        public static final int device_detail_section_fan_mode = 9598;
        public static final int device_detail_section_heat = 9599;
        public static final int device_detail_section_history = 9600;
        public static final int device_detail_section_louver = 9601;
        public static final int device_detail_section_system_mode = 9602;
        public static final int device_icon = 9603;
        public static final int device_info_temperature_status_section = 9604;
        public static final int device_info_temperature_status_text_view = 9605;
        public static final int device_name = 9606;
        public static final int device_online_status_image = 9607;
        public static final int device_online_status_image_view = 9608;
        public static final int device_status_image = 9609;
        public static final int device_status_section = 9610;
        public static final int device_status_text_view = 9611;
        public static final int edit_confirm_password = 9612;
        public static final int edit_new_password = 9613;
        public static final int edit_old_password = 9614;
        public static final int eject_ethernet_label = 9615;
        public static final int finish_button = 9616;
        public static final int finish_text_view = 9617;
        public static final int history_item = 9618;
        public static final int icon_container = 9619;
        public static final int image = 9620;
        public static final int info_text = 9621;
        public static final int item_image_view = 9622;
        public static final int item_label = 9623;
        public static final int live_view_stream_view = 9624;
        public static final int locations_item_container = 9625;
        public static final int locations_item_icon = 9626;
        public static final int locations_item_unread_notif_count = 9627;
        public static final int locations_item_unread_notif_count_container = 9628;
        public static final int name_text_view = 9629;
        public static final int next_button = 9630;
        public static final int password = 9631;
        /**
         * progress_bar (9632) is separate from search_progress_bar (3986) and
         * search_progress_bar_hint (3987) in the first run. Shared word parts in names imply
         * nothing about their values.
         */
        public static final int progress_bar = 9632;
        public static final int record_indicator_container = 9633;
        public static final int record_indicator_text = 9634;
        public static final int reset_password_button = 9635;
        public static final int result_description_label = 9636;
        public static final int rule_textview = 9637;
        public static final int search_in_progress_text = 9638;
        /**
         * Several names here resemble names in the first run but are different constants:
         * video_loading_error is 9639 while video_loading_error_textview is 4205, and
         * video_view_flipper is 9642 while video_viewflipper is 4210.
         */
        public static final int video_loading_error = 9639;
        public static final int video_loading_text = 9640;
        public static final int video_refresh = 9641;
        public static final int video_view_flipper = 9642;
    }
    /**
     * Holds 436 values from 1212 to 1647: 1647 - 1212 + 1 = 436. This is the lowest range in R2,
     * and the fields are written in ascending order except for white.
     */
    public static final class color {
        /**
         * Written first but valued 1642. That places it between wheel_inactive_color (1641) and
         * widget_offline_text (1643), where the name falls in order, so a field's position in the
         * list does not give its number.
         */
        public static final int white = 1642;
        public static final int abc_background_cache_hint_selector_material_dark = 1212;
        public static final int abc_background_cache_hint_selector_material_light = 1213;
        public static final int abc_btn_colored_borderless_text_material = 1214;
        public static final int abc_btn_colored_text_material = 1215;
        public static final int abc_color_highlight_material = 1216;
        public static final int abc_decor_view_status_guard = 1217;
        public static final int abc_decor_view_status_guard_light = 1218;
        public static final int abc_hint_foreground_material_dark = 1219;
        public static final int abc_hint_foreground_material_light = 1220;
        public static final int abc_input_method_navigation_guard = 1221;
        public static final int abc_primary_text_disable_only_material_dark = 1222;
        public static final int abc_primary_text_disable_only_material_light = 1223;
        public static final int abc_primary_text_material_dark = 1224;
        public static final int abc_primary_text_material_light = 1225;
        public static final int abc_search_url_text = 1226;
        public static final int abc_search_url_text_normal = 1227;
        public static final int abc_search_url_text_pressed = 1228;
        public static final int abc_search_url_text_selected = 1229;
        public static final int abc_secondary_text_material_dark = 1230;
        public static final int abc_secondary_text_material_light = 1231;
        public static final int abc_tint_btn_checkable = 1232;
        public static final int abc_tint_default = 1233;
        public static final int abc_tint_edittext = 1234;
        public static final int abc_tint_seek_thumb = 1235;
        public static final int abc_tint_spinner = 1236;
        public static final int abc_tint_switch_thumb = 1237;
        public static final int abc_tint_switch_track = 1238;
        public static final int accent_button_color = 1239;
        public static final int accent_material_dark = 1240;
        public static final int accent_material_light = 1241;
        public static final int action_text_color = 1242;
        public static final int androidx_core_ripple_material_light = 1243;
        public static final int androidx_core_secondary_text_default_material_light = 1244;
        public static final int background = 1245;
        public static final int background_floating_material_dark = 1246;
        public static final int background_floating_material_light = 1247;
        public static final int background_material_dark = 1248;
        public static final int background_material_light = 1249;
        public static final int black = 1250;
        public static final int black_icon_color = 1251;
        public static final int blue_gray = 1252;
        public static final int blue_icon_color = 1253;
        public static final int bright_foreground_disabled_material_dark = 1254;
        public static final int bright_foreground_disabled_material_light = 1255;
        public static final int bright_foreground_inverse_material_dark = 1256;
        public static final int bright_foreground_inverse_material_light = 1257;
        public static final int bright_foreground_material_dark = 1258;
        public static final int bright_foreground_material_light = 1259;
        public static final int button_material_dark = 1260;
        public static final int button_material_light = 1261;
        public static final int button_text = 1262;
        public static final int call_notification_answer_color = 1263;
        public static final int call_notification_decline_color = 1264;
        public static final int camera_live_view_controls_text = 1265;
        public static final int cardview_dark_background = 1266;
        public static final int cardview_light_background = 1267;
        public static final int cardview_shadow_end_color = 1268;
        public static final int cardview_shadow_start_color = 1269;
        public static final int chart_no_data_text_color = 1270;
        public static final int chart_period_background = 1271;
        public static final int chart_period_item_border_color = 1272;
        public static final int chart_period_item_selected_background_color = 1273;
        public static final int chart_period_item_selected_border_color = 1274;
        public static final int chart_period_item_selected_text_color = 1275;
        public static final int chart_period_item_text_color = 1276;
        public static final int checkbox_themeable_attribute_color = 1277;
        public static final int circle_drawable_background = 1278;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark hold 1279..1281. They sit after
         * circle_drawable_background (1278) because "colorA" sorts before "common". They share no
         * value with the styleable fields of similar name.
         */
        public static final int colorAccent = 1279;
        public static final int colorPrimary = 1280;
        public static final int colorPrimaryDark = 1281;
        public static final int common_google_signin_btn_text_dark = 1282;
        public static final int common_google_signin_btn_text_dark_default = 1283;
        public static final int common_google_signin_btn_text_dark_disabled = 1284;
        public static final int common_google_signin_btn_text_dark_focused = 1285;
        public static final int common_google_signin_btn_text_dark_pressed = 1286;
        public static final int common_google_signin_btn_text_light = 1287;
        public static final int common_google_signin_btn_text_light_default = 1288;
        public static final int common_google_signin_btn_text_light_disabled = 1289;
        public static final int common_google_signin_btn_text_light_focused = 1290;
        public static final int common_google_signin_btn_text_light_pressed = 1291;
        public static final int common_google_signin_btn_tint = 1292;
        public static final int common_gray_background = 1293;
        public static final int consumption_chart_grid_color = 1294;
        public static final int consumption_chart_period_text_color = 1295;
        public static final int contents_text = 1296;
        public static final int control_highlight_material = 1297;
        public static final int dark_blue = 1298;
        public static final int dark_gray = 1299;
        public static final int dark_yellow = 1300;
        public static final int default_circle_indicator_fill_color = 1301;
        public static final int default_circle_indicator_page_color = 1302;
        public static final int default_circle_indicator_stroke_color = 1303;
        public static final int default_line_indicator_selected_color = 1304;
        public static final int default_line_indicator_unselected_color = 1305;
        public static final int default_title_indicator_footer_color = 1306;
        public static final int default_title_indicator_selected_color = 1307;
        public static final int default_title_indicator_text_color = 1308;
        public static final int default_underline_indicator_selected_color = 1309;
        public static final int design_bottom_navigation_shadow_color = 1310;
        public static final int design_box_stroke_color = 1311;
        public static final int design_dark_default_color_background = 1312;
        public static final int design_dark_default_color_error = 1313;
        public static final int design_dark_default_color_on_background = 1314;
        public static final int design_dark_default_color_on_error = 1315;
        public static final int design_dark_default_color_on_primary = 1316;
        public static final int design_dark_default_color_on_secondary = 1317;
        public static final int design_dark_default_color_on_surface = 1318;
        public static final int design_dark_default_color_primary = 1319;
        public static final int design_dark_default_color_primary_dark = 1320;
        public static final int design_dark_default_color_primary_variant = 1321;
        public static final int design_dark_default_color_secondary = 1322;
        public static final int design_dark_default_color_secondary_variant = 1323;
        public static final int design_dark_default_color_surface = 1324;
        public static final int design_default_color_background = 1325;
        public static final int design_default_color_error = 1326;
        public static final int design_default_color_on_background = 1327;
        public static final int design_default_color_on_error = 1328;
        public static final int design_default_color_on_primary = 1329;
        public static final int design_default_color_on_secondary = 1330;
        public static final int design_default_color_on_surface = 1331;
        public static final int design_default_color_primary = 1332;
        public static final int design_default_color_primary_dark = 1333;
        public static final int design_default_color_primary_variant = 1334;
        public static final int design_default_color_secondary = 1335;
        public static final int design_default_color_secondary_variant = 1336;
        public static final int design_default_color_surface = 1337;
        public static final int design_error = 1338;
        public static final int design_fab_shadow_end_color = 1339;
        public static final int design_fab_shadow_mid_color = 1340;
        public static final int design_fab_shadow_start_color = 1341;
        public static final int design_fab_stroke_end_inner_color = 1342;
        public static final int design_fab_stroke_end_outer_color = 1343;
        public static final int design_fab_stroke_top_inner_color = 1344;
        public static final int design_fab_stroke_top_outer_color = 1345;
        public static final int design_icon_tint = 1346;
        public static final int design_snackbar_background_color = 1347;
        public static final int design_textinput_error_color_dark = 1348;
        public static final int design_textinput_error_color_light = 1349;
        public static final int design_tint_password_toggle = 1350;
        public static final int device_offline_text = 1351;
        public static final int device_status_section_alert_color = 1352;
        public static final int device_status_section_alert_text_color = 1353;
        public static final int device_status_section_off_color = 1354;
        public static final int device_status_section_off_text_color = 1355;
        public static final int device_status_section_on_color = 1356;
        public static final int device_status_section_on_text_color = 1357;
        public static final int dialog_message_color = 1358;
        public static final int dialog_title_color = 1359;
        public static final int dim_foreground_disabled_material_dark = 1360;
        public static final int dim_foreground_disabled_material_light = 1361;
        public static final int dim_foreground_material_dark = 1362;
        public static final int dim_foreground_material_light = 1363;
        public static final int disabled_interval_background = 1364;
        public static final int divider_color = 1365;
        public static final int empty_screen_background = 1366;
        public static final int encode_view = 1367;
        public static final int error_color_material = 1368;
        public static final int error_color_material_dark = 1369;
        public static final int error_color_material_light = 1370;
        public static final int error_pane_color = 1371;
        public static final int foreground_material_dark = 1372;
        public static final int foreground_material_light = 1373;
        public static final int gray = 1374;
        public static final int gray_1 = 1375;
        public static final int gray_icon_color = 1376;
        public static final int gray_light_background = 1377;
        public static final int gray_text = 1378;
        public static final int gray_transparent = 1379;
        public static final int green = 1380;
        public static final int highlighted_text_material_dark = 1381;
        public static final int highlighted_text_material_light = 1382;
        public static final int hint_foreground_material_dark = 1383;
        public static final int hint_foreground_material_light = 1384;
        public static final int history_chart_alert_color = 1385;
        public static final int home_background = 1386;
        public static final int info_pane_color = 1387;
        public static final int input_text = 1388;
        public static final int input_text_hint = 1389;
        public static final int irb_background_color = 1390;
        public static final int irb_button_color = 1391;
        public static final int irb_button_disabled_color = 1392;
        public static final int irb_button_pressed_color = 1393;
        public static final int irb_button_text_color = 1394;
        public static final int irb_keys_color = 1395;
        public static final int irb_red_keys_color = 1396;
        public static final int irb_tv_power_button_color = 1397;
        public static final int label_color = 1398;
        public static final int learning_target_button_color = 1399;
        public static final int learning_target_button_icon_color = 1400;
        public static final int light_blue = 1401;
        public static final int light_gray = 1402;
        public static final int light_green = 1403;
        public static final int light_red = 1404;
        public static final int light_yellow = 1405;
        public static final int link = 1406;
        public static final int link_text_material_dark = 1407;
        public static final int link_text_material_light = 1408;
        public static final int logo_background = 1409;
        public static final int main_menu_text_color = 1410;
        public static final int material_blue_grey_800 = 1411;
        public static final int material_blue_grey_900 = 1412;
        public static final int material_blue_grey_950 = 1413;
        public static final int material_cursor_color = 1414;
        public static final int material_deep_teal_200 = 1415;
        public static final int material_deep_teal_500 = 1416;
        public static final int material_grey_100 = 1417;
        public static final int material_grey_300 = 1418;
        public static final int material_grey_50 = 1419;
        public static final int material_grey_600 = 1420;
        public static final int material_grey_800 = 1421;
        public static final int material_grey_850 = 1422;
        public static final int material_grey_900 = 1423;
        public static final int material_on_background_disabled = 1424;
        public static final int material_on_background_emphasis_high_type = 1425;
        public static final int material_on_background_emphasis_medium = 1426;
        public static final int material_on_primary_disabled = 1427;
        public static final int material_on_primary_emphasis_high_type = 1428;
        public static final int material_on_primary_emphasis_medium = 1429;
        public static final int material_on_surface_disabled = 1430;
        public static final int material_on_surface_emphasis_high_type = 1431;
        public static final int material_on_surface_emphasis_medium = 1432;
        public static final int material_on_surface_stroke = 1433;
        public static final int material_slider_active_tick_marks_color = 1434;
        public static final int material_slider_active_track_color = 1435;
        public static final int material_slider_halo_color = 1436;
        public static final int material_slider_inactive_tick_marks_color = 1437;
        public static final int material_slider_inactive_track_color = 1438;
        public static final int material_slider_thumb_color = 1439;
        public static final int material_timepicker_button_background = 1440;
        public static final int material_timepicker_button_stroke = 1441;
        public static final int material_timepicker_clock_text_color = 1442;
        public static final int material_timepicker_clockface = 1443;
        public static final int material_timepicker_modebutton_tint = 1444;
        public static final int md_btn_selected = 1445;
        public static final int md_btn_selected_dark = 1446;
        public static final int md_divider_black = 1447;
        public static final int md_divider_white = 1448;
        public static final int md_edittext_error = 1449;
        public static final int md_material_blue_600 = 1450;
        public static final int md_material_blue_800 = 1451;
        /**
         * The mdtp_ entries take 41 consecutive values, 1452 through 1492, ending with mdtp_white.
         * That constant is separate from white (1642) and text_white (1620).
         */
        public static final int mdtp_accent_color = 1452;
        public static final int mdtp_accent_color_dark = 1453;
        public static final int mdtp_accent_color_focused = 1454;
        public static final int mdtp_ampm_text_color = 1455;
        public static final int mdtp_background_color = 1456;
        public static final int mdtp_button_color = 1457;
        public static final int mdtp_button_selected = 1458;
        public static final int mdtp_calendar_header = 1459;
        public static final int mdtp_calendar_selected_date_text = 1460;
        public static final int mdtp_circle_background = 1461;
        public static final int mdtp_circle_background_dark_theme = 1462;
        public static final int mdtp_circle_color = 1463;
        public static final int mdtp_dark_gray = 1464;
        public static final int mdtp_date_picker_month_day = 1465;
        public static final int mdtp_date_picker_month_day_dark_theme = 1466;
        public static final int mdtp_date_picker_selector = 1467;
        public static final int mdtp_date_picker_text_disabled = 1468;
        public static final int mdtp_date_picker_text_disabled_dark_theme = 1469;
        public static final int mdtp_date_picker_text_highlighted = 1470;
        public static final int mdtp_date_picker_text_highlighted_dark_theme = 1471;
        public static final int mdtp_date_picker_text_normal = 1472;
        public static final int mdtp_date_picker_text_normal_dark_theme = 1473;
        public static final int mdtp_date_picker_view_animator = 1474;
        public static final int mdtp_date_picker_view_animator_dark_theme = 1475;
        public static final int mdtp_date_picker_year_selector = 1476;
        public static final int mdtp_done_disabled_dark = 1477;
        public static final int mdtp_done_text_color = 1478;
        public static final int mdtp_done_text_color_dark = 1479;
        public static final int mdtp_done_text_color_dark_disabled = 1480;
        public static final int mdtp_done_text_color_dark_normal = 1481;
        public static final int mdtp_done_text_color_disabled = 1482;
        public static final int mdtp_done_text_color_normal = 1483;
        public static final int mdtp_light_gray = 1484;
        public static final int mdtp_line_background = 1485;
        public static final int mdtp_line_dark = 1486;
        public static final int mdtp_neutral_pressed = 1487;
        public static final int mdtp_numbers_text_color = 1488;
        public static final int mdtp_red = 1489;
        public static final int mdtp_red_focused = 1490;
        public static final int mdtp_transparent_black = 1491;
        public static final int mdtp_white = 1492;
        public static final int menu_background = 1493;
        public static final int menu_header_background = 1494;
        public static final int menu_header_hint = 1495;
        public static final int menu_header_text = 1496;
        public static final int menu_location_selected = 1497;
        public static final int menu_text = 1498;
        public static final int menu_text_selected = 1499;
        public static final int mtrl_bottom_nav_colored_item_tint = 1500;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1501;
        public static final int mtrl_bottom_nav_item_tint = 1502;
        public static final int mtrl_bottom_nav_ripple_color = 1503;
        public static final int mtrl_btn_bg_color_selector = 1504;
        public static final int mtrl_btn_ripple_color = 1505;
        public static final int mtrl_btn_stroke_color_selector = 1506;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1507;
        public static final int mtrl_btn_text_btn_ripple_color = 1508;
        public static final int mtrl_btn_text_color_disabled = 1509;
        public static final int mtrl_btn_text_color_selector = 1510;
        public static final int mtrl_btn_transparent_bg_color = 1511;
        public static final int mtrl_calendar_item_stroke_color = 1512;
        public static final int mtrl_calendar_selected_range = 1513;
        public static final int mtrl_card_view_foreground = 1514;
        public static final int mtrl_card_view_ripple = 1515;
        public static final int mtrl_chip_background_color = 1516;
        public static final int mtrl_chip_close_icon_tint = 1517;
        public static final int mtrl_chip_surface_color = 1518;
        public static final int mtrl_chip_text_color = 1519;
        public static final int mtrl_choice_chip_background_color = 1520;
        public static final int mtrl_choice_chip_ripple_color = 1521;
        public static final int mtrl_choice_chip_text_color = 1522;
        public static final int mtrl_error = 1523;
        public static final int mtrl_fab_bg_color_selector = 1524;
        public static final int mtrl_fab_icon_text_color_selector = 1525;
        public static final int mtrl_fab_ripple_color = 1526;
        public static final int mtrl_filled_background_color = 1527;
        public static final int mtrl_filled_icon_tint = 1528;
        public static final int mtrl_filled_stroke_color = 1529;
        public static final int mtrl_indicator_text_color = 1530;
        public static final int mtrl_navigation_item_background_color = 1531;
        public static final int mtrl_navigation_item_icon_tint = 1532;
        public static final int mtrl_navigation_item_text_color = 1533;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1534;
        public static final int mtrl_on_surface_ripple_color = 1535;
        public static final int mtrl_outlined_icon_tint = 1536;
        public static final int mtrl_outlined_stroke_color = 1537;
        public static final int mtrl_popupmenu_overlay_color = 1538;
        public static final int mtrl_scrim_color = 1539;
        public static final int mtrl_tabs_colored_ripple_color = 1540;
        public static final int mtrl_tabs_icon_color_selector = 1541;
        public static final int mtrl_tabs_icon_color_selector_colored = 1542;
        public static final int mtrl_tabs_legacy_text_color_selector = 1543;
        public static final int mtrl_tabs_ripple_color = 1544;
        public static final int mtrl_text_btn_text_color_selector = 1545;
        public static final int mtrl_textinput_default_box_stroke_color = 1546;
        public static final int mtrl_textinput_disabled_color = 1547;
        public static final int mtrl_textinput_filled_box_default_background_color = 1548;
        public static final int mtrl_textinput_focused_box_stroke_color = 1549;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1550;
        public static final int multi_slider_range = 1551;
        public static final int multi_slider_ripple_material_light = 1552;
        public static final int notification_action_color_filter = 1553;
        public static final int notification_icon_bg_color = 1554;
        public static final int notification_material_background_media_default_color = 1555;
        public static final int orange = 1556;
        public static final int orange_light = 1557;
        public static final int possible_result_points = 1558;
        public static final int primary_dark_material_dark = 1559;
        public static final int primary_dark_material_light = 1560;
        public static final int primary_material_dark = 1561;
        public static final int primary_material_light = 1562;
        public static final int primary_text_default_material_dark = 1563;
        public static final int primary_text_default_material_light = 1564;
        public static final int primary_text_disabled_material_dark = 1565;
        public static final int primary_text_disabled_material_light = 1566;
        public static final int progressbar_background = 1567;
        public static final int radiobutton_themeable_attribute_color = 1568;
        public static final int recognition_back_color = 1569;
        public static final int recognition_target_button_color = 1570;
        public static final int red = 1571;
        public static final int refresh_layout_progress_color = 1572;
        public static final int result_minor_text = 1573;
        public static final int result_points = 1574;
        public static final int result_text = 1575;
        public static final int result_view = 1576;
        public static final int ripple_material_dark = 1577;
        public static final int ripple_material_light = 1578;
        public static final int round_rect_shadow_end_color = 1579;
        public static final int round_rect_shadow_start_color = 1580;
        public static final int rule_section_text = 1581;
        public static final int scenes_panel_background = 1582;
        public static final int scenes_panel_item_border_color = 1583;
        public static final int scenes_panel_item_selected_background_color = 1584;
        public static final int scenes_panel_item_selected_border_color = 1585;
        public static final int scenes_panel_item_selected_text_color = 1586;
        public static final int scenes_panel_item_text_color = 1587;
        public static final int schedule_gray_color = 1588;
        public static final int schedule_interval_color = 1589;
        public static final int schedule_timezone_mismatch_hint_color = 1590;
        public static final int secondary_text = 1591;
        public static final int secondary_text_default_material_dark = 1592;
        public static final int secondary_text_default_material_light = 1593;
        public static final int secondary_text_disabled_material_dark = 1594;
        public static final int secondary_text_disabled_material_light = 1595;
        public static final int seek_bar_point_color = 1596;
        public static final int seek_bar_track_color = 1597;
        public static final int semi_transparent = 1598;
        public static final int status_text = 1599;
        public static final int step_pager_next_tab_color = 1600;
        public static final int step_pager_previous_tab_color = 1601;
        public static final int step_pager_selected_last_tab_color = 1602;
        public static final int step_pager_selected_tab_color = 1603;
        public static final int switch_control_checked = 1604;
        public static final int switch_control_normal = 1605;
        public static final int switch_thumb_disabled_material_dark = 1606;
        public static final int switch_thumb_disabled_material_light = 1607;
        public static final int switch_thumb_material_dark = 1608;
        public static final int switch_thumb_material_light = 1609;
        public static final int switch_thumb_normal_material_dark = 1610;
        public static final int switch_thumb_normal_material_light = 1611;
        public static final int switch_track_checked = 1612;
        public static final int switch_track_color = 1613;
        public static final int switch_track_normal = 1614;
        public static final int temp_cool = 1615;
        public static final int temp_heat = 1616;
        public static final int test_mtrl_calendar_day = 1617;
        public static final int test_mtrl_calendar_day_selected = 1618;
        public static final int text = 1619;
        public static final int text_white = 1620;
        /**
         * color.toolbar (1621) shares its name with id.toolbar (4176). Both can be referenced in
         * the same code because the enclosing class name keeps them apart.
         */
        public static final int toolbar = 1621;
        public static final int toolbar_text = 1622;
        public static final int toolbar_title = 1623;
        public static final int tooltip_background_dark = 1624;
        public static final int tooltip_background_light = 1625;
        public static final int transparent = 1626;
        public static final int viewfinder_border = 1627;
        public static final int viewfinder_laser = 1628;
        public static final int viewfinder_mask = 1629;
        public static final int vpi__background_holo_dark = 1630;
        public static final int vpi__background_holo_light = 1631;
        public static final int vpi__bright_foreground_disabled_holo_dark = 1632;
        public static final int vpi__bright_foreground_disabled_holo_light = 1633;
        public static final int vpi__bright_foreground_holo_dark = 1634;
        public static final int vpi__bright_foreground_holo_light = 1635;
        public static final int vpi__bright_foreground_inverse_holo_dark = 1636;
        public static final int vpi__bright_foreground_inverse_holo_light = 1637;
        public static final int vpi__dark_theme = 1638;
        public static final int vpi__light_theme = 1639;
        public static final int warning_pane_color = 1640;
        public static final int wheel_inactive_color = 1641;
        /**
         * widget_offline_text (1643) is written directly after wheel_inactive_color (1641). The
         * skipped 1642 belongs to white, which is written at the top of this class.
         */
        public static final int widget_offline_text = 1643;
        public static final int wizard_next_steps_color = 1644;
        public static final int wizard_passed_steps_color = 1645;
        public static final int wizard_toolbar_color = 1646;
        /**
         * yellow at 1647 is the highest value in color. The drawable range starts well above it at
         * 2446.
         */
        public static final int yellow = 1647;
    }
}
