/*
 * Draws an AppCompat button on a rounded-rectangle background with a shadow, and swaps that
 * background for an outline-only stroke or for no background as the enabled and selected states
 * change. Each constructor fills default colours and density-scaled sizes; init then overrides
 * them from XML attributes when any are given, builds the shadow and stroke drawables, and sets
 * padding once from the shadow insets plus the content padding. The public padding setters are
 * ignored, so that padding stays as init set it. Measurement widens exact sizes by the shadow
 * padding.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.garleno.cloud.R;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.drawable.RoundRectDrawableWithShadow;
import com.garleno.cloud.widget.drawable.RoundRectInsideStrokeDrawable;

/**
 * <p><b>XML Attributes</b></p>
 * {@link R.styleable#RoundRectangleButton_backgroundColor}
 * {@link R.styleable#RoundRectangleButton_radius}
 * {@link R.styleable#RoundRectangleButton_elevation}
 * {@link R.styleable#RoundRectangleButton_max_elevation}
 * {@link R.styleable#RoundRectangleButton_roundedCorners}
 */
public class RoundRectangleButton extends AppCompatButton {

    /**
     * Outline-only drawable, shown while the button is disabled and hideBackgroundOnDisabled is
     * false.
     */
    private Drawable backgroundStroke;
    /**
     * Filled shadow drawable built in init and shown when onStateChanged falls through its other
     * cases; it is null until init assigns it.
     */
    private Drawable background;

    private ColorStateList backgroundColor;
    private float         radius;
    private float         elevation;
    private float         maxElevation;
    /**
     * Corner bitmask from XML; createBackground turns it into per-corner flags through the two
     * util helpers, with a count of 4.
     */
    private int           roundedCornersBitmask;
    private int           outlineColor;
    private float         outlineWidth;
    /**
     * Extra inner padding in pixels, added on top of the shadow padding in init.
     */
    private Rect          contentPadding;

    /**
     * Neither flag is applied by its setter; a new value takes effect on the next setEnabled or
     * setSelected call.
     */
    private boolean hideBackgroundOnDisabled;
    private boolean hideBackgroundOnNotSelected;

    //=============================================================
    // Constructors
    //=============================================================

    public RoundRectangleButton(Context context) {
        this(context, null);
    }

    public RoundRectangleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectangleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentPadding = new Rect();
        initDefaultParameters(context);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Only this class's attributes see styleResId, because super(context) gets no style and init
     * reads it as defStyleRes with null attrs.
     */
    public RoundRectangleButton(Context context, int styleResId) {
        super(context);
        contentPadding = new Rect();
        initDefaultParameters(context);
        init(context, null, 0, styleResId);
    }

    //=============================================================
    // Init functions
    //=============================================================

    /**
     * Inits default parameters for round rectangle button.
     */
    private void initDefaultParameters(Context context) {
        backgroundColor = new ColorStateList(
            new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{},
            }, new int[]{
            Color.parseColor("#F2F2F2"),
            Color.parseColor("#FAFAFA")
        }
        );
        outlineColor = Color.parseColor("#DFDFDF");
        // The factor densityDpi / 160 turns 17 dp into pixels; for example, on a 320 dpi screen
        // 320 / 160 * 17 = 34 px. Elevation and outline width below use the same scaling.
        radius = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 17;
        elevation = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 3;
        // Max elevation starts equal to the elevation unless the max_elevation attribute overrides
        // it.
        maxElevation = elevation;
        outlineWidth = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 2;
        roundedCornersBitmask = RoundRectangleImageButton.ALL_ROUNDED_MASK;
        hideBackgroundOnDisabled = false;
        hideBackgroundOnNotSelected = false;
    }

    /**
     * Inits and creates round rectangle button
     */
    private void init(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        // Attribute reading is skipped only when there is no attribute set and both style ids are
        // zero; the defaults above then stay.
        if (attrs != null || defStyleAttr != 0 || defStyleRes != 0) {
            initFromAttr(context, attrs, defStyleAttr, defStyleRes);
        }
        final RoundRectDrawableWithShadow background = createBackground(
            backgroundColor,
            radius,
            elevation,
            maxElevation,
            roundedCornersBitmask
        );
        // The stroke inset is the elevation plus 2, in pixels, since the elevation is already
        // scaled.
        backgroundStroke = createBackgroundStroke(outlineWidth, elevation + 2, ColorStateList.valueOf(outlineColor), radius);
        Rect shadowPadding = new Rect();
        // The drawable reports its shadow insets here so they can be added to the content padding;
        // for example, a 6 px left shadow with 10 px content padding gives 16 px left padding.
        background.getMaxShadowAndCornerPadding(shadowPadding);
        // Goes to super.setPadding directly because this class's own setPadding ignores every
        // call.
        super.setPadding(
            shadowPadding.left + contentPadding.left,
            shadowPadding.top + contentPadding.top,
            shadowPadding.right + contentPadding.right,
            shadowPadding.bottom + contentPadding.bottom
        );
        // The field must be set before onStateChanged, which reads it to choose the visible
        // drawable and may replace the background set just below.
        this.background = background;
        setBackground(background);
        onStateChanged();
        setClickable(true);
    }

    /**
     * Initialises button from XML attributes.
     * For parameters description see {@link R.styleable#RoundRectangleButton}.
     */
    private void initFromAttr(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleButton,
            defStyleAttr, defStyleRes);
        // Replaces the Rect made in the constructor, so the content padding starts at zero here.
        contentPadding = new Rect();
        if (a.hasValue(R.styleable.RoundRectangleButton_backgroundColor)) {
            backgroundColor = a.getColorStateList(R.styleable.RoundRectangleButton_backgroundColor);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_radius)) {
            radius = a.getDimension(R.styleable.RoundRectangleButton_radius, 0);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_elevation)) {
            elevation = a.getDimension(R.styleable.RoundRectangleButton_elevation, 0);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_max_elevation)) {
            // Falls back to the elevation already read above, so this lookup must stay after the
            // elevation lookup.
            maxElevation = a.getDimension(R.styleable.RoundRectangleButton_max_elevation, elevation);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_roundedCorners)) {
            roundedCornersBitmask = a.getInt(R.styleable.RoundRectangleButton_roundedCorners, RoundRectangleImageButton.ALL_ROUNDED_MASK);
        }
        // The uniform padding is applied first, so any per-side attribute below overrides only its
        // own side; for example, padding 8 with top 2 gives 8, 2, 8, 8.
        if (a.hasValue(R.styleable.RoundRectangleButton_contentPadding)) {
            int padding = a.getDimensionPixelSize(R.styleable.RoundRectangleButton_contentPadding, 0);
            contentPadding.set(padding, padding, padding, padding);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_contentPadding_left)) {
            // The left side uses getDimensionPixelOffset, which truncates, while the other sides
            // use getDimensionPixelSize, which rounds.
            contentPadding.left = a.getDimensionPixelOffset(R.styleable.RoundRectangleButton_contentPadding_left, 0);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_contentPadding_top)) {
            contentPadding.top = a.getDimensionPixelSize(R.styleable.RoundRectangleButton_contentPadding_top, 0);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_contentPadding_right)) {
            contentPadding.right = a.getDimensionPixelSize(R.styleable.RoundRectangleButton_contentPadding_right, 0);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_contentPadding_bottom)) {
            contentPadding.bottom = a.getDimensionPixelSize(R.styleable.RoundRectangleButton_contentPadding_bottom, 0);
        }
        if (a.hasValue(R.styleable.RoundRectangleButton_hideBackgroundOnNotSelected)) {
            hideBackgroundOnNotSelected =
                a.getBoolean(R.styleable.RoundRectangleButton_hideBackgroundOnNotSelected, false);
        }
        // Enabled and gravity are applied even when absent, defaulting to true and center.
        // setEnabled runs onStateChanged before the drawables exist, and the later call in init
        // then picks the right one.
        setEnabled(a.getBoolean(R.styleable.RoundRectangleButton_android_enabled, true));
        setGravity(a.getInt(R.styleable.RoundRectangleButton_android_gravity, Gravity.CENTER));
        a.recycle();
    }

    //=============================================================
    // Factory methods
    //=============================================================

    private RoundRectDrawableWithShadow createBackground(ColorStateList backgroundColor, float radius,
                                                   float elevation, float maxElevation, int roundedCornersBitmask) {
        // The colour state list supplies the pressed and default fills, and the corner flags come
        // from the bitmask through the util helpers.
        return new RoundRectDrawableWithShadow(getResources(), backgroundColor, radius,
            elevation, maxElevation,
            CollectionUtilKt.reverseBooleanArray(ConvertUtil.bitmaskToBooleanArray(roundedCornersBitmask, 4)));
    }

    private RoundRectInsideStrokeDrawable createBackgroundStroke(float strokeSize, float strokeInsetSize,
                                                                 ColorStateList strokeColor,
                                                                 float radius) {
        return new RoundRectInsideStrokeDrawable(strokeSize, strokeInsetSize, strokeColor, radius);
    }

    //=============================================================
    // Custom view functions
    //=============================================================

    public boolean isHideBackgroundOnDisabled() {
        return hideBackgroundOnDisabled;
    }

    public void setHideBackgroundOnDisabled(boolean hideBackgroundOnDisabled) {
        this.hideBackgroundOnDisabled = hideBackgroundOnDisabled;
    }

    public boolean isHideBackgroundOnNotSelected() {
        return hideBackgroundOnNotSelected;
    }

    public void setHideBackgroundOnNotSelected(boolean hideBackgroundOnNotSelected) {
        this.hideBackgroundOnNotSelected = hideBackgroundOnNotSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        onStateChanged();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        onStateChanged();
    }

    /**
     * Disabled takes priority over selection. When disabled, the button shows nothing or the
     * stroke, depending on hideBackgroundOnDisabled. When enabled, it shows nothing only if it is
     * unselected and hideBackgroundOnNotSelected is set, and shows the shadow background
     * otherwise.
     */
    private void onStateChanged() {
        if (!isEnabled() && hideBackgroundOnDisabled) {
            setBackground(null);
        } else if (!isEnabled()) {
            setBackground(backgroundStroke);
        } else if (!isSelected() && hideBackgroundOnNotSelected) {
            setBackground(null);
        } else {
            setBackground(background);
        }
    }

    /**
     * Sets shadow to button.
     */
    public void setDrawShadow(boolean drawShadow) {
        // Acts only when the stored background is the shadow drawable, so it does nothing before
        // init assigns it.
        if (background instanceof RoundRectDrawableWithShadow) {
            ((RoundRectDrawableWithShadow) background).setDrawShadow(drawShadow);
        }
    }

    /**
     * Sizes for shadow
     */
    public float getVerticalPaddingForShadow() {
        if (background instanceof RoundRectDrawableWithShadow) {
            return ((RoundRectDrawableWithShadow) background).getVerticalPaddingForShadow();
        }
        // Returns zero when no shadow drawable is stored, for example before init finishes.
        return 0;
    }

    public float getHorizontalPaddingForShadow() {
        if (background instanceof RoundRectDrawableWithShadow) {
            return ((RoundRectDrawableWithShadow) background).getHorizontalPaddingForShadow();
        }
        return 0;
    }

    @Override
    public int getMinWidth() {
        int minWidth;
        Drawable backgroundDrawable = background;
        if (backgroundDrawable instanceof RoundRectDrawableWithShadow) {
            minWidth = (int) ((RoundRectDrawableWithShadow) backgroundDrawable).getMinWidth();
        } else {
            minWidth = backgroundDrawable.getMinimumWidth();
        }
        // The larger of the drawable's minimum and the TextView minimum wins, so the button is
        // never measured below the shadowed shape's own minimum.
        return Math.max(minWidth, super.getMinWidth());
    }

    @Override
    public int getMinHeight() {
        int minHeight;
        Drawable backgroundDrawable = background;
        if (backgroundDrawable instanceof RoundRectDrawableWithShadow) {
            minHeight = (int) ((RoundRectDrawableWithShadow) backgroundDrawable).getMinHeight();
        } else {
            minHeight = backgroundDrawable.getMinimumHeight();
        }
        // Same rule as getMinWidth, applied to height.
        return Math.max(minHeight, super.getMinHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthPadding = 0;
        int heightPadding = 0;
        Drawable bgDrawable = background;
        if (bgDrawable instanceof RoundRectDrawableWithShadow) {
            RoundRectDrawableWithShadow bg = (RoundRectDrawableWithShadow) bgDrawable;
            // Shadow paddings are rounded half up; for example, 7.6 px becomes (int) 8.1 = 8.
            widthPadding = (int) (bg.getHorizontalPaddingForShadow() + 0.5f);
            heightPadding = (int) (bg.getVerticalPaddingForShadow() + 0.5f);
        }
        int newWidthSize = widthSize;
        int newHeightSize = heightSize;
        // Only exact sizes grow by the shadow padding; for example, exactly 100 px wide with 8 px
        // padding becomes 108. AT_MOST and UNSPECIFIED sizes pass through unchanged.
        if (heightMode == MeasureSpec.EXACTLY) {
            newHeightSize = heightSize + heightPadding;
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            newWidthSize = widthSize + widthPadding;
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(newWidthSize, widthMode),
            MeasureSpec.makeMeasureSpec(newHeightSize, heightMode)
        );
    }

    /**
     * Relative padding is ignored for the same reason as setPadding below.
     */
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        //Invalidates padding, do not do anything here
    }

    /**
     * Ignoring every call keeps the padding that init set through super.setPadding; padding
     * changes only through the contentPadding attributes.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        //Invalidates padding, do not do anything here
    }
}
