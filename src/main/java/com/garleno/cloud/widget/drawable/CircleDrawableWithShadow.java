/*
 * Paints a filled circle with a soft shadow offset below it, colored from a ColorStateList. The
 * constructor fixes the shadow colors and the shadow size, rounded to an even pixel count.
 * buildComponents derives the circle rect, both radii and the radial-gradient shader from the
 * bounds, either on a bounds change or lazily in draw when the dirty flag is set. draw paints the
 * shadow first so the circle covers its upper part, and skips it entirely when the shadow size is
 * zero.
 */
package com.garleno.cloud.widget.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.garleno.cloud.R;

/**
 * 带阴影的圆形Drawable
 */

public class CircleDrawableWithShadow extends Drawable {

    /**
     * Shadow width in pixels, always even and non-negative because it is only set through
     * setShadowSize; zero turns the shadow off.
     */
    private float rawShadowSize;
    private final RectF circleBounds;

    private ColorStateList circleColor;

    private final int shadowStartColor;
    private final int shadowEndColor;

    /**
     * Set when the shadow size or the circle color changes, so the next draw rebuilds components
     * before painting.
     */
    private boolean dirty;

    private final Paint shadowPaint;
    private final Paint circlePaint;

    /**
     * Radius of the painted circle, half the width of the bounds after trimming the shadow size
     * from both sides.
     */
    private float innerRadius;

    /**
     * Half the bounds width; also used as the circle's center coordinate on both axes.
     */
    private float outerRadius;

    public CircleDrawableWithShadow(Resources resources, ColorStateList backgroundColor,
                                    float shadowSize) {
        shadowStartColor = resources.getColor(R.color.round_rect_shadow_start_color);
        shadowEndColor = resources.getColor(R.color.round_rect_shadow_end_color);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        setBackground(backgroundColor);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        circleBounds = new RectF();
        setShadowSize(shadowSize);
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            buildComponents(getBounds());
            dirty = false;
        }
        if (rawShadowSize != 0f) {
            drawShadow(canvas);
        }
        drawCircle(canvas);
    }

    private void drawShadow(Canvas canvas) {
        float edgeShadowTop = outerRadius;
        // The gradient is centered at (0,0), so the origin moves to the circle's center shifted
        // down by the shadow size; the second translate undoes this.
        canvas.translate(edgeShadowTop, edgeShadowTop + rawShadowSize);
        canvas.drawCircle(0, 0, outerRadius, shadowPaint);
        canvas.translate(-edgeShadowTop, -edgeShadowTop - rawShadowSize);
    }

    private void drawCircle(Canvas canvas) {
        canvas.drawCircle(outerRadius, outerRadius, innerRadius, circlePaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildComponents(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        circlePaint.setColorFilter(cf);
        shadowPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return (circleColor != null && circleColor.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int prevColor = circlePaint.getColor();
        // circleColor cannot be null here because setBackground replaces null with transparent.
        int color = circleColor.getColorForState(state, circleColor.getDefaultColor());
        if (prevColor == color) {
            return false;
        }

        circlePaint.setColor(color);
        dirty = true;
        invalidateSelf();
        return true;
    }

    // Rounds to the nearest int, then down to an even value
    private int toEven(float value) {
        // Input is non-negative since setShadowSize rejects negatives first; e.g. 3.4 gives 3 then
        // 2, 4.6 gives 5 then 4, 5.5 gives 6.
        int i = (int) (value + 0.5f);
        return (i % 2 == 1) ? (i - 1) : i;
    }

    private void buildComponents(Rect bounds) {
        circleBounds.set(bounds.left + rawShadowSize, bounds.top + rawShadowSize,
                bounds.right - rawShadowSize, bounds.bottom - rawShadowSize);
        innerRadius = circleBounds.width() / 2.0f;
        outerRadius = bounds.width() / 2.0f;
        if (rawShadowSize != 0f) {
            buildShadowPaint();
        }
    }

    private void buildShadowPaint() {
        // Stop where the solid start color ends; e.g. 100px bounds with shadow 10 give outer 50
        // and inner 40, so offset2 = 30/40 = 0.75 on a gradient of radius 40.
        float offset2 = (innerRadius - rawShadowSize) / (outerRadius - rawShadowSize);
        // Solid start color up to offset2, fading to the end color by 0.99 and to transparent at
        // 1.0; CLAMP keeps everything past the gradient radius transparent.
        shadowPaint.setShader(new RadialGradient(0, 0, outerRadius - rawShadowSize,
                new int[]{shadowStartColor, shadowStartColor, shadowEndColor, 0},
                new float[]{0.0f, offset2, 0.99f, 1.0f},
                Shader.TileMode.CLAMP));
    }

    private void setBackground(ColorStateList color) {
        if (color == null) {
            color = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        circleColor = color;
        // Picks the color for the drawable's current state, falling back to the list's default.
        final int colorForState = circleColor.getColorForState(getState(),
                circleColor.getDefaultColor());
        circlePaint.setColor(colorForState);
    }

    private void setShadowSize(float size) {
        if (size < 0) {
            throw new IllegalArgumentException("Invalid shadow size " + size
                    + ". Must be >= 0");
        }
        // Rounding happens before the comparison, so sizes that round to the current value cause
        // no redraw.
        size = toEven(size);
        if (rawShadowSize == size) {
            return;
        }
        this.rawShadowSize = size;
        dirty = true;
        invalidateSelf();
    }

    public float getHorizontalPaddingForShadow() {
        // The shadow trims rawShadowSize from each side, so the total padding is twice that.
        return rawShadowSize * 2.0f;
    }

    public float getVerticalPaddingForShadow() {
        return rawShadowSize * 2.0f;
    }
}
