/*
 * ViewFlipper that shrinks its measured size to a set width-to-height ratio, fitting the largest
 * box of that ratio inside the space offered. setAspectRatio stores the ratio and requests a new
 * layout. onMeasure compares the ratio with the space inside the padding, and when they differ by
 * 1% or more it replaces both specs with exact sizes before the normal measuring runs.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ViewFlipper;

public class ProportionalViewFlipper extends ViewFlipper {
    private static final String TAG = "ProportionalViewFlipper";
    /**
     * Negative until setAspectRatio runs. onMeasure leaves the specs alone while this is not
     * positive, so a ratio of 0 is accepted but changes nothing.
     */
    private double mTargetAspect = -1.0;

    public ProportionalViewFlipper(Context context) {
        super(context);
    }

    public ProportionalViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double aspectRatio) {
        if (aspectRatio < 0) {
            // Negative ratios are rejected.
            throw new IllegalArgumentException();
        }

        Log.d(TAG, "Setting aspect ratio to " + aspectRatio + " (was " + mTargetAspect + ")");

        // An equal ratio skips the re-layout. The request is posted, so it runs later on the UI
        // thread rather than inside this call.
        if (mTargetAspect != aspectRatio) {
            mTargetAspect = aspectRatio;
            // re-layout
            post(this::requestLayout);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "onMeasure target=" + mTargetAspect +
                " width=[" + View.MeasureSpec.toString(widthMeasureSpec) +
                "] height=[" + View.MeasureSpec.toString(heightMeasureSpec) + "]");

        // Target aspect ratio will be < 0 if it hasn't been set yet. Used to prevent
        // a premature layout with the default aspect ratio.
        if (mTargetAspect > 0) {
            // The sizes are used whatever the spec mode is.
            int initialWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int initialHeight = View.MeasureSpec.getSize(heightMeasureSpec);

            // padding
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            // With 10 padding on each side, a 1020x820 spec leaves 1000x800 here.
            initialWidth -= horizontalPadding;
            initialHeight -= verticalPadding;

            // A zero height makes this ratio infinite, which makes the difference -1 and both new
            // sides 0.
            double viewAspectRatio = (double) initialWidth / initialHeight;
            // Positive when the target is wider than the space: a target of 1.5 on 1000x800 gives
            // 1.5 / 1.25 - 1 = 0.2.
            double aspectDifference = mTargetAspect / viewAspectRatio - 1;

            if (Math.abs(aspectDifference) < 0.01) {
                // We're very close already.
                Log.d(TAG, "aspect ratio is good (target=" + mTargetAspect + ", view=" + initialWidth + "x" +
                        initialHeight + ")");
            } else {
                // either top+bottom cropping or left+right cropping
                int newWidth, newHeight;
                if (aspectDifference > 0) {
                    // target ratio is too big, top+bottom cropping
                    newWidth = initialWidth;
                    // In the example, the height becomes (int) (1000 / 1.5) = 666, since the cast
                    // truncates.
                    newHeight = (int) (newWidth / mTargetAspect);
                } else {
                    // target ratio is too small, left+right cropping
                    newHeight = initialHeight;
                    // For example, a target of 0.5 on 1000x800 gives -0.6, so the width becomes
                    // 400 and the height stays 800.
                    newWidth = (int) (newHeight * mTargetAspect);
                }

                Log.d(TAG, "new size=" + newWidth + "x" + newHeight +
                        " + padding " + horizontalPadding + "x" + verticalPadding);
                // Padding is added back so the exact specs cover the whole view: 10 on each side
                // turns 1000x666 into 1020x686.
                newWidth += horizontalPadding;
                newHeight += verticalPadding;
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
