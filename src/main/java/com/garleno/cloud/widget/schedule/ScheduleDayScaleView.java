/*
 * Draws a day scale: a filled band centred vertically and inset by a horizontal padding, plus
 * SCALE_TIME_INTERVALS_COUNT + 1 vertical lines that split the padded width into equal parts. The
 * constructor chooses the padding from the device's 24-hour setting. The height always comes from
 * the schedule_day_view_height dimension, and the width is whatever size the parent offers.
 */
package com.garleno.cloud.widget.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;

public class ScheduleDayScaleView extends View {

    private Paint backgroundPaint;

    private Paint linesPaint;

    private final int horizontalPadding;

    public ScheduleDayScaleView(Context context) {
        super(context);
        // Set before initPaints and fixed for the view's lifetime, so a changed 24-hour setting
        // applies only to views created afterwards.
        this.horizontalPadding = DateFormat.is24HourFormat(getContext())
                ? getResources().getDimensionPixelSize(R.dimen.schedule_day_view_horizontal_padding)
                : getResources().getDimensionPixelSize(R.dimen.schedule_day_view_twelve_hours_horizontal_padding);
        initPaints();
    }

    /**
     * Separate from the constructor; callers invoke it to make the view fill its parent in both
     * directions.
     */
    public void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_gray_background));
        backgroundPaint.setStyle(Paint.Style.FILL);

        linesPaint = new Paint();
        linesPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        // An odd dimension is rounded down, so 3 px becomes a 2 px stroke.
        int strokeWidth = roundToNearestEven(getResources().getDimensionPixelSize(R.dimen.schedule_day_view_scale_line_width));
        linesPaint.setStrokeWidth(strokeWidth);
        linesPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawLines(canvas);
    }

    private void drawBackground(Canvas canvas) {
        float left = horizontalPadding;
        // Integer division centres the band: a view height of 41 with an interval height of 20
        // gives top 20 / 2 = 10 and bottom 30.
        float top = (getResources().getDimensionPixelSize(R.dimen.schedule_day_view_height) -
                getResources().getDimensionPixelSize(R.dimen.schedule_day_view_interval_height)) / 2;
        float right = left + (getMeasuredWidth() - horizontalPadding * 2);
        float bottom = top + getResources().getDimensionPixelSize(R.dimen.schedule_day_view_interval_height);

        canvas.drawRect(left, top, right, bottom, backgroundPaint);
    }

    private void drawLines(Canvas canvas) {
        float currentX = horizontalPadding;

        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();

        // With width 400, padding 20 and 4 intervals, each part is 360 / 4 = 90 px, giving lines
        // at x 20, 110, 200, 290 and 380.
        final float dividingPartWidth = (measuredWidth - horizontalPadding * 2) / (float) ScheduleDayWidget.SCALE_TIME_INTERVALS_COUNT;

        for (int i = 0; i <= ScheduleDayWidget.SCALE_TIME_INTERVALS_COUNT; i++) {
            // Keeps any line from being drawn past the view's right edge.
            if (currentX >= measuredWidth) {
                currentX = measuredWidth;
            }
            canvas.drawLine(currentX, 0, currentX, measuredHeight, linesPaint);
            currentX += dividingPartWidth;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int measuredWidth;
        int measuredHeight;

        switch (widthSpecMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Width follows the spec size in all three modes, including UNSPECIFIED.
                measuredWidth = widthSpecSize;
                break;
            default:
                measuredWidth = 0;
        }

        switch (heightSpecMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Height ignores the spec and always uses the fixed dimension that drawBackground
                // centres the band against.
                measuredHeight = getResources().getDimensionPixelSize(R.dimen.schedule_day_view_height);
                break;
            default:
                measuredHeight = 0;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Keeps the value even by rounding an odd value down.
     *
     * @param value Initial integer value
     * @return value - 1 if passed value was odd, value otherwise
     */
    private int roundToNearestEven(int value) {
        return value % 2 == 0 ? value : (value - 1);
    }
}
