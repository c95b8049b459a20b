/*
 * Draws a circular ring whose outer edge sits a fixed inset inside the bounds, with the whole
 * stroke width kept inside. The constructor rounds the stroke width and inset to whole pixels and
 * picks the starting color for the current state; onStateChange swaps the paint color when the
 * state list yields a new one.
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
 * 圆形stroke drawble, stroke在内部显示
 */

public class CircleInsideStrokeDrawable extends Drawable {

    private final float strokeSize;

    private final float strokeInsetSize;

    private final ColorStateList color;

    private final Paint strokePaint;

    public CircleInsideStrokeDrawable(float strokeSize, float strokeInsetSize, ColorStateList color) {
        // Rounds half up to a whole pixel, e.g. 2.5 becomes 3, and this value is also the paint's
        // stroke width.
        this.strokeSize = (int)(strokeSize + 0.5f);
        this.strokeInsetSize = (int)(strokeInsetSize + 0.5f);
        this.color = color;

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.strokeSize);
        this.strokePaint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        // A stroke is centered on its path, so insetting by half the stroke plus the inset puts
        // the outer edge exactly inset pixels inside; e.g. 48px bounds, stroke 2, inset 4 give
        // radius 19, with the outer edge at 20, 4px from the edge.
        bounds.inset(strokeSize / 2 + strokeInsetSize, strokeSize / 2 + strokeInsetSize);
        // Save and restore undo the translate so later drawing on this canvas is unaffected.
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // The radius comes from the width only, so on non-square bounds the circle follows the
        // horizontal extent.
        canvas.drawCircle(bounds.width() / 2, bounds.height() / 2, bounds.width() / 2, strokePaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean isStateful() {
        return color.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = color.getColorForState(state, color.getDefaultColor());
        if (strokePaint.getColor() == newColor) {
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
        return PixelFormat.TRANSLUCENT;
    }
}
