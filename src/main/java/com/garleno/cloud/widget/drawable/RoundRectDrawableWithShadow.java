/*
 * Draws a filled rounded rectangle over a shadow shape of the same corners, moved down and
 * enlarged, with both shapes rebuilt as paths whenever the bounds change. The constructor rounds
 * the sizes. onBoundsChange lays out both paths inside the kept margin, and draw paints the shadow
 * before the body. The body colour comes from a ColorStateList, which setColor and onStateChange
 * resolve against the drawable state. Alpha and colour filter apply to both paints. The padding
 * and minimum-size getters report the same margins that onBoundsChange uses.
 */
package com.garleno.cloud.widget.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.garleno.cloud.R;

/**
 * Rounded rectangle with a shadow below it. Room for the largest shadow (maxShadowSize) is kept
 * around the rectangle, more at the bottom. roundedCorners holds one flag per corner: top left,
 * top right, bottom right, bottom left; a corner without its flag is square.
 */
public class RoundRectDrawableWithShadow extends Drawable {

    // The shadow reaches further below the rectangle than to its sides.
    private static final float SHADOW_MULTIPLIER = 1.5f;

    /**
     * Rounded to the nearest whole pixel, so 4.6 becomes 5.
     */
    private final float radius;
    /**
     * A null or short array leaves the missing corners rounded.
     */
    private final boolean[] roundedCorners;
    /**
     * Both sizes are made even, so the halves used in onBoundsChange are whole pixels;
     * maxShadowSize is never below shadowSize.
     */
    private final float shadowSize;
    private final float maxShadowSize;

    private ColorStateList color;
    private boolean drawShadow = true;

    private final Paint paint;
    private final Paint shadowPaint;
    private final Path path = new Path();
    private final Path shadowPath = new Path();

    public RoundRectDrawableWithShadow(Resources resources, ColorStateList backgroundColor, float radius,
                                       float shadowSize, float maxShadowSize, boolean[] roundedCorners) {
        // Zero is allowed; a shadowSize of zero turns the shadow off in draw.
        if (shadowSize < 0 || maxShadowSize < 0) {
            throw new IllegalArgumentException("Invalid shadow size " + shadowSize + ", " + maxShadowSize + ". Must be >= 0");
        }
        this.radius = (int) (radius + 0.5f);
        this.roundedCorners = roundedCorners;
        this.shadowSize = toEven(shadowSize);
        // For example, shadowSize 3.4 becomes 2 and maxShadowSize 1 becomes 0, which is then
        // raised to 2.
        this.maxShadowSize = Math.max(toEven(maxShadowSize), this.shadowSize);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(resources.getColor(R.color.round_rect_shadow_start_color));
        setColor(backgroundColor);
    }

    // Rounds to the nearest int, then down to an even value
    private int toEven(float value) {
        int i = (int) (value + 0.5f);
        // For example, 4.7 gives 5 and then 4, while 5.5 gives 6 unchanged.
        return (i % 2 == 1) ? (i - 1) : i;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // For example, bounds 0,0,100,60 with maxShadowSize 4 give the body rect 4,6,96,54.
        RectF rect = new RectF(bounds.left + maxShadowSize, bounds.top + maxShadowSize * SHADOW_MULTIPLIER,
                bounds.right - maxShadowSize, bounds.bottom - maxShadowSize * SHADOW_MULTIPLIER);
        float[] radii = getCornerRadii();
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // The shadow rect moves down by half the shadow and grows by half on every side, so
        // shadowSize 4 turns 4,6,96,54 into 2,6,98,58.
        rect.offset(0, shadowSize / 2);
        rect.inset(-shadowSize / 2, -shadowSize / 2);
        shadowPath.reset();
        shadowPath.addRoundRect(rect, radii, Path.Direction.CW);
    }

    private float[] getCornerRadii() {
        float[] radii = new float[8];
        for (int corner = 0; corner < 4; corner++) {
            // Each corner takes two entries, an x radius and a y radius, in the corner order
            // Path.addRoundRect expects.
            boolean rounded = roundedCorners == null || corner >= roundedCorners.length || roundedCorners[corner];
            radii[corner * 2] = rounded ? radius : 0;
            radii[corner * 2 + 1] = rounded ? radius : 0;
        }
        return radii;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawShadow && shadowSize > 0) {
            canvas.drawPath(shadowPath, shadowPaint);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Fills into the room kept around the rectangle for the largest shadow.
     */
    public void getMaxShadowAndCornerPadding(Rect into) {
        // For example, maxShadowSize 4 gives 4 at the sides and 6 at the top and bottom.
        int horizontal = (int) Math.ceil(maxShadowSize);
        int vertical = (int) Math.ceil(maxShadowSize * SHADOW_MULTIPLIER);
        into.set(horizontal, vertical, horizontal, vertical);
    }

    public float getHorizontalPaddingForShadow() {
        return maxShadowSize * 2;
    }

    public float getVerticalPaddingForShadow() {
        return maxShadowSize * SHADOW_MULTIPLIER * 2;
    }

    /**
     * Two radii plus the margins on both sides; radius 5 and maxShadowSize 4 give 18 wide and 22
     * high.
     */
    public float getMinWidth() {
        return 2 * radius + getHorizontalPaddingForShadow();
    }

    public float getMinHeight() {
        return 2 * radius + getVerticalPaddingForShadow();
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        invalidateSelf();
    }

    /**
     * A null colour becomes transparent.
     */
    public void setColor(ColorStateList color) {
        this.color = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        // Resolved against the current state at once, so the paint is right before any state
        // change arrives.
        paint.setColor(this.color.getColorForState(getState(), this.color.getDefaultColor()));
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return color.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = color.getColorForState(state, color.getDefaultColor());
        // An unchanged colour returns false and causes no redraw.
        if (paint.getColor() == newColor) {
            return false;
        }
        paint.setColor(newColor);
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        shadowPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Rounded corners and the shadow leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
