/*
 * An image view that, whenever its measured height changes, builds an image matrix from the
 * drawable's size. The drawable is scaled from the view height, a crop rectangle is chosen, and
 * Matrix.setRectToRect fits that crop into a horizontally centered rectangle as tall as the view.
 * needMeasure keeps the last height in lastHeight, so the requestLayout at the end of onMeasure
 * doesn't recompute the matrix.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class ScaledLongPressImageView extends LongPressImageView {

    private final RectF drawableRect = new RectF(0, 0, 0, 0);
    private final RectF viewRect = new RectF(0, 0, 0, 0);
    private final Matrix m = new Matrix();

    private int lastHeight;

    public ScaledLongPressImageView(Context context) {
        super(context);

        // The MATRIX scale type is required for the matrix set in onMeasure to be used when
        // drawing.
        setScaleType(ScaleType.MATRIX);
    }

    public ScaledLongPressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setScaleType(ScaleType.MATRIX);
    }

    public ScaledLongPressImageView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);

        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // needMeasure records the new height as it checks, so the returns below also mark this
        // height as handled; a drawable set later at the same height isn't fitted until the height
        // changes.
        if(!needMeasure()) {
            return;
        }

        final Drawable d = getDrawable();

        if (null == d) {
            return;
        }

        final int viewHeight = getMeasuredHeight();
        final int viewWidth = getMeasuredWidth();

        final int intrinsicWidth = d.getIntrinsicWidth();
        final int intrinsicHeight = d.getIntrinsicHeight();

        // Scale the drawable to 4/3 of the view height and show its vertically centered part
        final float scale = (viewHeight / (float) intrinsicHeight) * 1.3333334f;

        // The top works out to a quarter of the intrinsic height, so the crop keeps the lower
        // three quarters. Example: intrinsic height 300 and view height 150 give scale 0.667 and
        // top 75, and the 225-pixel crop scales to exactly 150.
        drawableRect.set(0, (int) ((0.5f - viewHeight / (scale * intrinsicHeight) * 0.33333334f) * intrinsicHeight), intrinsicWidth, intrinsicHeight);
        // When scale is at least 1, the target width stays the intrinsic width, so the CENTER fit
        // is limited by width. For a 100 by 100 drawable in a 150-tall view, the fit scale is 1
        // instead of 2.
        final float drawableWidth = scale < 1? intrinsicWidth * scale: intrinsicWidth;
        final float centerX = viewWidth / 2.0f, halfWidth = drawableWidth / 2.0f;
        viewRect.set(centerX - halfWidth, 0, centerX + halfWidth, viewHeight);
        m.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        setImageMatrix(m);
        // The relayout measures again, and needMeasure then returns false for the unchanged
        // height, which ends the cycle.
        requestLayout();
    }

    /**
     * lastHeight starts at 0, so a measured height of 0 never triggers a recompute.
     */
    private boolean needMeasure() {
        int currentheight = getMeasuredHeight();

        if (currentheight != lastHeight) {
            lastHeight = currentheight;
            return true;
        } else {
            return false;
        }
    }
}
