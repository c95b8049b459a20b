/*
 * Draws a rounded-rectangle outline whose outer edge sits strokeInsetSize pixels inside the
 * drawable's bounds, with the stroke width and the inset rounded to whole pixels. The color comes
 * from a ColorStateList. The constructor picks the color for the current state, and onStateChange
 * picks it again, repainting only when it differs. Alpha and the color filter are set on the same
 * single Paint that draw uses.
 */
package com.garleno.cloud.widget.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Rounded rectangle outline drawn inside the bounds, strokeInsetSize away from them.
 */
public class RoundRectInsideStrokeDrawable extends Drawable {

    private final float strokeSize;

    private final float strokeInsetSize;

    private final float radius;

    private final ColorStateList color;

    private final Paint strokePaint;

    public RoundRectInsideStrokeDrawable(float strokeSize, float strokeInsetSize, ColorStateList color, float radius) {
        // Adding 0.5 before the int cast rounds to the nearest whole pixel for non-negative sizes,
        // so 1.5 becomes 2 and 2.4 becomes 2.
        this.strokeSize = (int) (strokeSize + 0.5f);
        this.strokeInsetSize = (int) (strokeInsetSize + 0.5f);
        this.radius = radius;
        this.color = color;

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeSize);
        // Seeds the paint from the drawable's state at construction, so it has a color before the
        // first onStateChange.
        this.strokePaint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        // Half the stroke lies outside the path, so the path is inset by that half too.
        float inset = strokeSize / 2 + strokeInsetSize;
        // For example, a 100 by 40 bounds with stroke 2 and inset 3 gives inset 4. The path runs
        // from 4 to 96, and the stroke covers 3 to 97, leaving a 3 pixel gap on each side.
        bounds.inset(inset, inset);
        canvas.drawRoundRect(bounds, radius, radius, strokePaint);
    }

    @Override
    public boolean isStateful() {
        return color.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = color.getColorForState(state, color.getDefaultColor());
        if (strokePaint.getColor() == newColor) {
            // Returning false when the color is unchanged skips a needless invalidate and redraw.
            return false;
        }
        strokePaint.setColor(newColor);
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        strokePaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the anti-aliased edges and the empty interior let what
        // lies behind show through.
        return PixelFormat.TRANSLUCENT;
    }
}
