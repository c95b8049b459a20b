/*
 * An image button that draws a rounded-rectangle background with a shadow, and swaps it for an
 * inside-stroke outline (or for nothing) while disabled. Every constructor first loads defaults
 * through initDefaultParameters. The code-only constructors may then override some fields, and
 * every constructor finishes with init. init reads styled attributes when any can apply, builds
 * both drawables, pads the content past the shadow and applies the icon tint. setEnabled chooses
 * between the background and backgroundStroke fields, while the shadow queries and onMeasure size
 * the view from the shadow drawable. Public padding setters are ignored, so the padding set in
 * init stays in place.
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

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ImageViewCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.drawable.RoundRectDrawableWithShadow;
import com.garleno.cloud.widget.drawable.RoundRectInsideStrokeDrawable;

public class RoundRectangleImageButton extends AppCompatImageButton {

    /**
     * Corner masks use the low four bits: 3 sets bits 0 and 1, 12 sets bits 2 and 3, and 15 sets
     * all four. createBackground turns the mask into a four-entry boolean array for the shadow
     * drawable.
     */
    public static final int UPPER_HALF_ROUNDED_MASK = 3;
    public static final int LOWER_HALF_ROUNDED_MASK = 12;
    public static final int ALL_ROUNDED_MASK = 15;
    /**
     * Holds the shadow drawable built in init, which setEnabled shows while the view is enabled.
     */
    private Drawable background;
    /**
     * The outline drawable that setEnabled shows while the view is disabled, unless
     * hideBackgroundOnDisabled is set.
     */
    private Drawable backgroundStroke;
    private ColorStateList backgroundColor;
    private int outlineColor;
    private ColorStateList tintColor;
    private float radius;
    private float elevation;
    private float maxElevation;
    private int roundedCornersBitmask;

    /**
     * Extra inner padding, added on top of the shadow padding in init; initFromAttr replaces it
     * with a fresh Rect before reading attributes.
     */
    private Rect contentPadding = new Rect();
    private float outlineWidth;

    private boolean hideBackgroundOnDisabled;

    /**
     * With no AttributeSet, styles are read only if defStyleAttr or defStyleRes is nonzero;
     * otherwise the defaults are kept.
     */
    public RoundRectangleImageButton(Context context, int defStyleAttr, int defStyleRes) {
        super(context, null, defStyleAttr);
        initDefaultParameters(context);
        init(context, null, defStyleAttr, defStyleRes);
    }


    /**
     * Fields are overwritten after the defaults and before init, so the drawables are built from
     * these values; init skips attribute reading here, so nothing replaces them. contentPadding
     * keeps a reference to the caller's Rect, and a null one makes init throw when it adds the
     * padding.
     */
    public RoundRectangleImageButton(Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation, int roundedCornersBitmask, Rect contentPadding, ColorStateList tintColor) {
        super(context);
        initDefaultParameters(context);
        this.backgroundColor = backgroundColor;
        this.radius = radius;
        this.elevation = elevation;
        this.maxElevation = maxElevation;
        this.roundedCornersBitmask = roundedCornersBitmask;
        this.contentPadding = contentPadding;
        this.tintColor = tintColor;
        init(context, null, 0, 0);
    }

    /**
     * Radius, contentPadding and tint keep their defaults from initDefaultParameters.
     */
    public RoundRectangleImageButton(Context context, ColorStateList backgroundColor, float elevation, float maxElevation, int roundedCornersBitmask) {
        super(context);
        initDefaultParameters(context);
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.maxElevation = maxElevation;
        this.roundedCornersBitmask = roundedCornersBitmask;
        init(context, null, 0, 0);
    }

    public RoundRectangleImageButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public RoundRectangleImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectangleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultParameters(context);
        init(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Even with null attrs, a nonzero style can still supply values from the theme, so either
        // condition triggers attribute reading.
        if (attrs != null || defStyleAttr != 0 || defStyleRes != 0) {
            initFromAttr(context, attrs, defStyleAttr, defStyleRes);
        }

        final RoundRectDrawableWithShadow backgroundDrawable = createBackground(backgroundColor, radius, elevation, maxElevation, roundedCornersBitmask);
        // The stroke gets elevation plus 2 as its inner offset and a single outline color for
        // every state.
        backgroundStroke = createBackgroundStroke(outlineWidth, elevation + 2, ColorStateList.valueOf(outlineColor), radius);

        Rect backgroundPadding = new Rect();
        // The drawable reports how much room its shadow and corners need. super.setPadding is
        // called because this class's own setPadding ignores calls. Example: shadow padding 5 on
        // each side plus contentPadding 8 gives 13 on each side.
        backgroundDrawable.getMaxShadowAndCornerPadding(backgroundPadding);
        super.setPadding(backgroundPadding.left + contentPadding.left, backgroundPadding.top + contentPadding.top, backgroundPadding.right + contentPadding.right, backgroundPadding.bottom + contentPadding.bottom);

        // The field must be set before setEnabled runs, because setEnabled chooses its background
        // from it; re-applying the current enabled state replaces the background just set when the
        // view is disabled.
        this.background = backgroundDrawable;
        setBackground(backgroundDrawable);
        setEnabled(isEnabled());
        setClickable(true);

        // The tint is applied last, so a tint read from XML in initFromAttr takes effect.
        ImageViewCompat.setImageTintList(this, this.tintColor);
    }

    /**
     * Pressed and selected share one background color, and all other states use a second one; the
     * icon tint has one color for disabled and another otherwise. Sizes are converted from dp with
     * densityDpi / 160, so at 480 dpi the factor is 3, giving radius 72 px, elevation 9 px and
     * outline 6 px.
     */
    private void initDefaultParameters(Context context) {
        backgroundColor = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        },
                new int[]{
                        Color.parseColor("#F2F2F2"),
                        Color.parseColor("#F2F2F2"),
                        Color.parseColor("#FAFAFA"),
                }
        );
        outlineColor = Color.parseColor("#DFDFDF");
        tintColor = new ColorStateList(new int[][] {
                new int [] {-android.R.attr.state_enabled},
                new int [] {}
        },
                new int[] {
                        Color.parseColor("#C3C5C7"),
                        Color.parseColor("#0A0A0A")
                });
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        radius = 24 * (metrics.densityDpi / 160f);
        elevation = 3 * (metrics.densityDpi / 160f);
        // maxElevation follows elevation unless a caller or an attribute sets it separately.
        maxElevation = elevation;
        outlineWidth = 2 * (metrics.densityDpi / 160f);
        roundedCornersBitmask = ALL_ROUNDED_MASK;
        hideBackgroundOnDisabled = false;

        setScaleType(ScaleType.CENTER);
    }

    /**
     * Each attribute replaces the current value only when present, so unset attributes keep the
     * defaults.
     */
    private void initFromAttr(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleImageButton, defStyle, defStyleRes);
        contentPadding = new Rect();
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_backgroundColor)) {
            backgroundColor = attributes.getColorStateList(R.styleable.RoundRectangleImageButton_backgroundColor);
        }
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_android_tint)) {
            tintColor = attributes.getColorStateList(R.styleable.RoundRectangleImageButton_android_tint);
        }
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_radius)) {
            radius = attributes.getDimension(R.styleable.RoundRectangleImageButton_radius, 0f);
        }
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_elevation)) {
            elevation = attributes.getDimension(R.styleable.RoundRectangleImageButton_elevation, 0f);
        }
        // The fallback is the elevation just read, so a custom elevation without max_elevation
        // also becomes the max.
        maxElevation = attributes.getDimension(R.styleable.RoundRectangleImageButton_max_elevation, elevation);
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_roundedCorners)) {
            roundedCornersBitmask = attributes.getInt(R.styleable.RoundRectangleImageButton_roundedCorners, ALL_ROUNDED_MASK);
        }
        // The uniform padding is applied first so the per-side attributes below can override
        // single sides; for example, contentPadding 8 with contentPadding_left 4 gives left 4 and
        // 8 on the other sides.
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_contentPadding)) {
            int padding = attributes.getDimensionPixelSize(R.styleable.RoundRectangleImageButton_contentPadding, 0);
            contentPadding.set(padding, padding, padding, padding);
        }
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_contentPadding_left)) {
            // The left side uses getDimensionPixelOffset, which truncates, while the other sides
            // use getDimensionPixelSize, which rounds.
            contentPadding.left = attributes.getDimensionPixelOffset(R.styleable.RoundRectangleImageButton_contentPadding_left, 0);
        }
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_contentPadding_top)) {
            contentPadding.top = attributes.getDimensionPixelSize(R.styleable.RoundRectangleImageButton_contentPadding_top, 0);
        }
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_contentPadding_right)) {
            contentPadding.right = attributes.getDimensionPixelSize(R.styleable.RoundRectangleImageButton_contentPadding_right, 0);
        }
        if (attributes.hasValue(R.styleable.RoundRectangleImageButton_contentPadding_bottom)) {
            contentPadding.bottom = attributes.getDimensionPixelSize(R.styleable.RoundRectangleImageButton_contentPadding_bottom, 0);
        }
        // The drawables don't exist yet at this point; init calls setEnabled again once they do,
        // so the background chosen here is replaced.
        setEnabled(attributes.getBoolean(R.styleable.RoundRectangleImageButton_android_enabled, true));
        attributes.recycle();
    }

    private RoundRectDrawableWithShadow createBackground(ColorStateList backgroundColor, float radius, float elevation, float maxElevation, int roundedCornersBitmask) {
        // The mask becomes four booleans (for example, 3 gives bits 0 and 1 set), and the array is
        // reversed before it reaches the drawable.
        return new RoundRectDrawableWithShadow(getResources(), backgroundColor, radius, elevation, maxElevation, CollectionUtilKt.reverseBooleanArray(ConvertUtil.bitmaskToBooleanArray(roundedCornersBitmask, 4)));
    }

    private RoundRectInsideStrokeDrawable createBackgroundStroke(float outline, float outlineInside, ColorStateList outlineColor, float radius) {
        return new RoundRectInsideStrokeDrawable(outline, outlineInside, outlineColor, radius);
    }

    public boolean isHideBackgroundOnDisabled() {
        return hideBackgroundOnDisabled;
    }

    /**
     * Only stores the flag; it takes effect the next time setEnabled runs.
     */
    public void setHideBackgroundOnDisabled(boolean hideBackgroundOnDisabled) {
        this.hideBackgroundOnDisabled = hideBackgroundOnDisabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            setBackground(background);
        } else if (isHideBackgroundOnDisabled()) {
            setBackground(null);
        } else {
            setBackground(backgroundStroke);
        }
    }

    /**
     * Has an effect only when the background is the shadow drawable, which init always sets.
     */
    public void setDrawShadow(boolean drawShadow) {
        if (background instanceof RoundRectDrawableWithShadow) {
            ((RoundRectDrawableWithShadow) background).setDrawShadow(drawShadow);
        }
    }

    /**
     * Returns 0 when the background isn't the shadow drawable.
     */
    public float getVerticalPaddingForShadow() {
        if (background instanceof RoundRectDrawableWithShadow) {
            final RoundRectDrawableWithShadow backgroundShadow = (RoundRectDrawableWithShadow) background;
            return backgroundShadow.getVerticalPaddingForShadow();
        }
        return 0;
    }

    public float getHorizontalPaddingForShadow() {
        if (background instanceof RoundRectDrawableWithShadow) {
            final RoundRectDrawableWithShadow backgroundShadow = (RoundRectDrawableWithShadow) background;
            return backgroundShadow.getHorizontalPaddingForShadow();
        }
        return 0;
    }

    /**
     * Falls back to the background's own minimum width when it isn't the shadow drawable.
     */
    public float getMinWidth() {
        if (background instanceof RoundRectDrawableWithShadow) {
            final RoundRectDrawableWithShadow backgroundShadow = (RoundRectDrawableWithShadow) background;
            return backgroundShadow.getMinWidth();
        }
        return background.getMinimumWidth();
    }

    public float getMinHeight() {
        if (background instanceof RoundRectDrawableWithShadow) {
            final RoundRectDrawableWithShadow backgroundShadow = (RoundRectDrawableWithShadow) background;
            return backgroundShadow.getMinHeight();
        }
        return background.getMinimumHeight();
    }

    /**
     * Replaces the shadow drawable's color states with one color for every state, instead of
     * replacing the view's background; the disabled outline is unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (background instanceof RoundRectDrawableWithShadow) {
            ((RoundRectDrawableWithShadow) background).setColor(ColorStateList.valueOf(color));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int prefWidth;
        int prefHeight;
        int minWidth;
        int minHeight;
        if (background instanceof RoundRectDrawableWithShadow) {
            final RoundRectDrawableWithShadow backgroundShadow = (RoundRectDrawableWithShadow) background;
            // Adding 0.5 before the int cast rounds these nonnegative values to the nearest pixel,
            // so 6.4 becomes 6 and 6.5 becomes 7.
            prefWidth = (int) (backgroundShadow.getHorizontalPaddingForShadow() + 0.5f);
            prefHeight = (int) (backgroundShadow.getVerticalPaddingForShadow() + 0.5f);
            minWidth = (int) (backgroundShadow.getMinWidth() + 0.5f);
            minHeight = (int) (backgroundShadow.getMinHeight() + 0.5f);
        } else {
            prefWidth = 0;
            prefHeight = 0;
            minWidth = 0;
            minHeight = 0;
        }

        int minDrawableWidth;
        int minDrawableHeight;
        if (getDrawable() != null) {
            minDrawableWidth = getDrawable().getMinimumWidth();
            minDrawableHeight = getDrawable().getMinimumHeight();
        } else {
            minDrawableWidth = 0;
            minDrawableHeight = 0;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int originalWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int originalHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth;
        int finalHeight;

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                // Example: exact size 100, shadow padding 6 and shadow minimum 50 give max(106,
                // 50) = 106.
                finalWidth = Math.max(originalWidthSize + prefWidth, minWidth);
                break;
            case MeasureSpec.AT_MOST:
                // Example: limit 200, shadow minimum 40 and icon minimum 24 give min(200, 64) =
                // 64.
                finalWidth = Math.min(originalWidthSize, minWidth + minDrawableWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                finalWidth = minWidth + minDrawableWidth;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                finalHeight = Math.max(originalHeightSize + prefHeight, minHeight);

                break;
            case MeasureSpec.AT_MOST:
                finalHeight = Math.min(originalHeightSize, minHeight + minDrawableHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                finalHeight = minHeight + minDrawableHeight;
                break;
        }

        // The specs are rebuilt with the original modes, so the parent ImageView measures against
        // the adjusted sizes under the same constraints.
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, widthMode), MeasureSpec.makeMeasureSpec(finalHeight, heightMode));
    }

    /**
     * We don't want users to force padding for background shadow
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {

    }


    /**
     * Relative padding calls are ignored as well, so start and end padding can't replace the
     * padding set in init.
     */
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {

    }
}
