/*
 * Draws a horizontal row of step dots joined by short lines and, when a listener is set, maps
 * touches back to a dot index. Sizes and colors are read once from styled attributes at
 * construction; setPageCount and setCurrentPage then drive redraws. onDraw, onMeasure and hitTest
 * each work out the same row span from the radius, line length and page count, so a change to that
 * layout rule must be made in all three. Dots up to and including the current page are filled, and
 * later ones are hollow rings.
 */
package com.garleno.cloud.wizard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.garleno.cloud.R;

public class StepPagerDot extends View implements IStepIndicator {
    private static final int[] ATTRS = new int[]{
            android.R.attr.gravity
    };

    /**
     * Default placement when the gravity attribute is absent: top edge, centered horizontally.
     */
    private int mGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

    private Paint mPassedDotPaint;

    private Paint mNextDotPaint;

    private Paint mPassedLinePaint;

    private Paint mNextLinePaint;

    private float mDotRadius;

    private float mLineWidth;

    private float mDotStrokeThickness;

    private int mPageCount;

    private int mCurrentPage;

    /**
     * Reused by every onDraw call as the bounding box of the dot being painted, so drawing
     * allocates no rectangles.
     */
    private final RectF mTempRectF = new RectF();

    private OnPageSelectedListener mOnPageSelectedListener;


    public StepPagerDot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttrs(attrs, defStyle, 0);
    }

    public StepPagerDot(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttrs(attrs, defStyleAttr, defStyleRes);
    }

    public StepPagerDot(Context context) {
        this(context, null);
    }

    public StepPagerDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes and builds the four paints; the TypedArray is recycled in
     * finally even if a read throws.
     */
    private void initFromAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.StepPagerDot, defStyleAttr, defStyleRes);

        try {
            mGravity = a.getInt(R.styleable.StepPagerDot_android_gravity, mGravity);
            int passedColor = a.getColor(R.styleable.StepPagerDot_step_passed_color, 0xFFFFFFFF);  /* WHITE */
            int nextColor = a.getColor(R.styleable.StepPagerDot_step_next_color, 0xFFFFFFFF);  /* WHITE */
            float strokeThickness = a.getDimension(R.styleable.StepPagerDot_step_stroke_thickness, -1);
            float dotRadius = a.getDimension(R.styleable.StepPagerDot_step_dot_radius, -1);

            mDotRadius = (int) dotRadius;
            mLineWidth = 2 * mDotRadius;
            mDotStrokeThickness = (int) strokeThickness;

            mPassedDotPaint = new Paint();
            mPassedDotPaint.setColor(passedColor);

            mNextDotPaint = new Paint();
            // Only upcoming dots are drawn as rings, so only this paint uses STROKE; the
            // passed-dot paint keeps the default fill style.
            mNextDotPaint.setStyle(Paint.Style.STROKE);
            mNextDotPaint.setStrokeWidth(mDotStrokeThickness);
            mNextDotPaint.setColor(nextColor);

            mPassedLinePaint = new Paint();
            mPassedLinePaint.setStrokeWidth(mDotStrokeThickness);
            mPassedLinePaint.setColor(passedColor);

            mNextLinePaint = new Paint();
            mNextLinePaint.setStrokeWidth(mDotStrokeThickness);
            mNextLinePaint.setColor(nextColor);

        } finally {
            a.recycle();
        }

    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        mOnPageSelectedListener = onPageSelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages nothing is drawn.
        if (mPageCount == 0) {
            return;
        }

        float rightMostEdge = (mDotRadius * 2 + mLineWidth) * mPageCount - mLineWidth;
        float leftMostEdge = 0;
        switch (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Centering uses the full view width and ignores padding.
                leftMostEdge = (getWidth() - rightMostEdge) / 2;
                break;

            case Gravity.END:
            case Gravity.RIGHT:
                leftMostEdge = getWidth() - getPaddingRight() - rightMostEdge;
                break;

            case Gravity.START:
            case Gravity.LEFT:
            default:
                leftMostEdge = getPaddingLeft();
                break;
        }

        switch (mGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                // The leftover height is cast to int before halving, so an odd remainder rounds
                // down.
                mTempRectF.top = (int) (getHeight() - mDotRadius * 2) / 2;
                break;

            case Gravity.BOTTOM:
                mTempRectF.top = getHeight() - getPaddingBottom() - mDotRadius * 2;
                break;

            default:
            case Gravity.TOP:
                mTempRectF.top = getPaddingTop();
                break;
        }
        mTempRectF.bottom = mTempRectF.top + mDotRadius * 2;

        float diameter = mDotRadius * 2;

        for (int i = 0; i < mPageCount; i++) {
            // Each dot slot starts one diameter plus one line after the previous one.
            mTempRectF.left = leftMostEdge + (diameter + mLineWidth) * i;
            mTempRectF.right = mTempRectF.left + diameter;

            // Pages after mCurrentPage are hollow; the ring radius is pulled in by half the stroke
            // so the stroke's outer edge lands on mDotRadius, giving hollow and filled dots the
            // same outer size.
            if (i > mCurrentPage) { /* Paint empty "next" dot */
                canvas.drawCircle(mTempRectF.centerX(), mTempRectF.centerY(), (mDotRadius - mDotStrokeThickness / 2),
                        mNextDotPaint);
            } else { /* Paint filled "passed" dot */
                canvas.drawCircle(mTempRectF.centerX(), mTempRectF.centerY(), mDotRadius,
                        mPassedDotPaint);
            }

            if (i < mPageCount - 1) {
                canvas.drawLine(mTempRectF.right, mTempRectF.centerY(), mTempRectF.right + mLineWidth, mTempRectF.centerY(),
                        i >= mCurrentPage ? mNextLinePaint : mPassedLinePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired size is the same row span as in onDraw plus padding, and one diameter tall plus
        // padding; resolveSize then adjusts it to the parent's measure spec.
        final int desiredWidth = (int) (mPageCount * (mDotRadius * 2 + mLineWidth)
                - mLineWidth) + getPaddingLeft() + getPaddingRight();
        final int desiredHeight = (int) (mDotRadius * 2) + getPaddingTop()
                + getPaddingBottom();
        final int measuredWidth = resolveSize(desiredWidth, widthMeasureSpec);
        final int measuredHeight = resolveSize(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are only intercepted when a listener is set; without one the view handles them
        // as a plain View.
        if (null != mOnPageSelectedListener) {
            final int action = event.getActionMasked();
            // Only DOWN and MOVE report a dot, so dragging along the row reports each dot passed
            // over; other actions go to the default handling.
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
                return super.onTouchEvent(event);
            }
            int position = hitTest(event.getX());
            if (position >= 0) {
                mOnPageSelectedListener.onPageDotSelected(position);
            }
            // Returning true for DOWN, even when no dot was hit, keeps the following MOVE events
            // coming to this view.
            return true; /* We've consumed this event so return true to indicate as much */
        }
        return super.onTouchEvent(event);
    }

    /**
     * Maps an x coordinate to a page index by splitting the row into equal slots, each a dot plus
     * the line after it; returns -1 when x is outside the row or the row has no width.
     */
    private int hitTest(float x) {
        if (mPageCount == 0) {
            return -1;
        }

        float rightMostEdge = (mDotRadius * 2 + mLineWidth) * mPageCount - mLineWidth;
        float leftMostEdge = 0;
        boolean isFillWidth = false;
        switch (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            // With fill gravity the dots are treated as widened to share the padded width, so
            // every x within that width maps to some page.
            case Gravity.FILL_HORIZONTAL:
                isFillWidth = true;
                leftMostEdge = getPaddingLeft();
                break;

            case Gravity.CENTER_HORIZONTAL:
                leftMostEdge = (getWidth() - rightMostEdge) / 2;
                break;

            case Gravity.END:
            case Gravity.RIGHT:
                leftMostEdge = getWidth() - getPaddingRight() - rightMostEdge;
                break;

            case Gravity.START:
            case Gravity.LEFT:
            default:
                leftMostEdge = getPaddingLeft();
                break;
        }

        float diameter = mDotRadius * 2;
        if (isFillWidth) {
            diameter = (getWidth() - getPaddingRight() - getPaddingLeft() - (mPageCount - 1) * mLineWidth) / mPageCount;
        }

        // Unlike rightMostEdge, this edge includes one trailing line, so all slots have the same
        // width.
        float rightEdge = leftMostEdge + (diameter + mLineWidth) * mPageCount;

        if (x < leftMostEdge || x > rightEdge || rightEdge <= leftMostEdge) {
            return -1;
        }

        float xPct = (x - leftMostEdge) / (rightEdge - leftMostEdge);
        return (int) (xPct * mPageCount);
    }

    /**
     * Stored without range checks: a negative index leaves every dot hollow, and one at or past
     * the page count fills every dot.
     */
    public void setCurrentPage(int newPage) {
        mCurrentPage = newPage;
        invalidate();
    }

    /**
     * Sets the number of steps in this indicator.
     */
    public void setPageCount(int pageCount) {
        // Only requests a redraw; onMeasure picks up the new count on the next layout pass.
        mPageCount = pageCount;
        invalidate();
    }

    /**
     * Receives zero-based page indices as computed by hitTest.
     */
    public interface OnPageSelectedListener {
        /**
         * Invoked when a dot is touched
         *
         * @param position page position touched
         */
        void onPageDotSelected(int position);
    }
}
