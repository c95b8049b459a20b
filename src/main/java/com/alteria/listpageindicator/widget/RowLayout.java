/*
 * Lays out children left to right in rows, starting a new row when the next child would pass the
 * available width, with a fixed gap between children and between rows. onMeasure measures each
 * visible child and groups the children into RowMeasurement entries. It also tells an optional
 * listener how many children come before a wrap, then stores the rows. onLayout walks the same
 * children again, placing them and moving down by the stored row heights. Horizontal spacing comes
 * from a setter and vertical spacing from the android:verticalSpacing attribute.
 */
package com.alteria.listpageindicator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alteria.listpageindicator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RowLayout extends ViewGroup {
    public static final int DEFAULT_VERTICAL_SPACING = 5;

    private final int verticalSpacing;
    private int horizontalSpacing;
    /**
     * Empty until the first onMeasure, which always stores at least one row. onLayout reads the
     * first row without checking, so it relies on measuring having run.
     */
    private List<RowMeasurement> currentRows = Collections.emptyList();
    private OnMeasuredItemsCountInPageListener measuredListener;


    public RowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowLayout);
        // When the attribute is absent, the default of 5 is taken as raw pixels, not dp.
        verticalSpacing = a.getDimensionPixelSize(R.styleable.RowLayout_android_verticalSpacing, DEFAULT_VERTICAL_SPACING);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Padding is subtracted so row widths are compared against the content area only.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getHorizontalPadding();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getVerticalPadding();

        List<RowMeasurement> newRows = new ArrayList<RowMeasurement>();
        RowMeasurement measurement = new RowMeasurement(widthSize, widthMode);
        newRows.add(measurement);

        List<View> layoutChildren = getLayoutChildren();

        for (int i = 0; i < layoutChildren.size(); i++) {
            View child = layoutChildren.get(i);
            LayoutParams params = child.getLayoutParams();
            // Children are measured against the full content size, not the space left in the
            // current row.
            int maxWidth = createChildMeasureSpec(params.width, widthSize, widthMode);
            int maxHeight = createChildMeasureSpec(params.height, heightSize, heightMode);
            child.measure(maxWidth, maxHeight);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Wrapping is checked before the child is added. With a 300 px content width, spacing
            // 10 and 100 px children, the row grows to 100 and then 210. The child at i = 2 would
            // make 320, so it starts row two.
            if (measurement.wouldExceedMax(childWidth)) {
                // report how many children fit into the first row
                if (measuredListener != null && !measuredListener.isMeasured()) {
                    // i counts the children placed before the wrapping one, which equals the first
                    // row's count only on the first wrap; isMeasured decides whether later wraps
                    // report too. In the example above this reports 2 and 210 plus padding. A
                    // first child wider than the content leaves row one empty and reports 0.
                    measuredListener.onMeasured(i, measurement.getWidth() + getHorizontalPadding());
                }
                measurement = new RowMeasurement(widthSize, widthMode);
                newRows.add(measurement);
            }

            measurement.addChildDimensions(childWidth, childHeight);
        }

        // everything fits into a single row
        if (newRows.size() < 2) {
            if (measuredListener != null && !measuredListener.isMeasured()) {
                // With no children, the count is 0 and the width is just the horizontal padding.
                measuredListener.onMeasured(layoutChildren.size(), newRows.get(0).getWidth() + getHorizontalPadding());
            }
        }

        int width = 0;
        int height = 0;

        // Height sums the row heights plus verticalSpacing between rows only, so two 40 px rows
        // with spacing 5 give 85 before padding. Width is the widest row.
        for (int i = 0; i < newRows.size(); i++) {
            RowMeasurement row = newRows.get(i);
            height += row.getHeight();
            if (i < newRows.size() - 1) {
                height += verticalSpacing;
            }

            int rowWidth = row.getWidth();
            width = Math.max(width, rowWidth);
        }

        // An exact spec wins; otherwise the widest row width or the summed height plus padding is
        // used.
        width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : width + getHorizontalPadding();
        height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : height + getVerticalPadding();

        setMeasuredDimension(width, height);
        // Stored only after measuring completes, so onLayout sees the rows from this pass.
        currentRows = Collections.unmodifiableList(newRows);
    }

    private int createChildMeasureSpec(int childLayoutParam, int parentSize, int parentMode) {
        // MATCH_PARENT takes the whole content size exactly, and WRAP_CONTENT gets it as an upper
        // bound, or stays unbounded when the parent is unspecified. Any other value is an exact
        // pixel size.
        if (childLayoutParam == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        }
        if (childLayoutParam == LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(parentSize, parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(childLayoutParam, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutRight = getMeasuredWidth() - getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        Iterator<RowMeasurement> rows = currentRows.iterator();
        RowMeasurement currentRow = rows.next();

        for (View child : getLayoutChildren()) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Wrapping is decided again from the running x position against the measured width
            // less right padding. Each new row's top comes from the stored height of the row being
            // left.
            if (childLeft + childWidth > layoutRight) {
                childLeft = getPaddingLeft();
                childTop += currentRow.height + verticalSpacing;

                // Stays on the last stored row if layout wraps more often than measuring did.
                if (rows.hasNext()) {
                    currentRow = rows.next();
                }
            }

            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            // The gap is added after every child, including the last in a row, and is dropped when
            // the next child wraps to the left edge.
            childLeft += childWidth + horizontalSpacing;
        }
    }

    /**
     * Both passes use this list, so gone children take no space and the counts reported to the
     * listener skip them.
     */
    private List<View> getLayoutChildren() {
        List<View> children = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            children.add(child);
        }
        return children;
    }

    protected int getVerticalPadding() {
        return getPaddingTop() + getPaddingBottom();
    }

    protected int getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    public OnMeasuredItemsCountInPageListener getMeasuredListener() {
        return measuredListener;
    }

    public void setMeasuredListener(OnMeasuredItemsCountInPageListener measuredListener) {
        this.measuredListener = measuredListener;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public interface OnMeasuredItemsCountInPageListener {
        /**
         * countInPage is the number of children before a wrap, or all of them when nothing wraps.
         * width is that row's filled width plus horizontal padding.
         */
        void onMeasured(int countInPage, int width);

        /**
         * While this returns true, onMeasure stops reporting.
         */
        boolean isMeasured();
    }

    /**
     * Accumulates one row's width and its tallest child. It is an inner class, so it reads the
     * layout's current horizontalSpacing.
     */
    private final class RowMeasurement {
        private final int maxWidth;
        private final int widthMode;
        private int width;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        private int height;

        public RowMeasurement(int maxWidth, int widthMode) {
            this.maxWidth = maxWidth;
            this.widthMode = widthMode;
        }

        public boolean wouldExceedMax(int childWidth) {
            // In UNSPECIFIED width mode nothing ever wraps, which gives a single row.
            return (widthMode != MeasureSpec.UNSPECIFIED && (getNewWidth(childWidth) > maxWidth));
        }

        public void addChildDimensions(int childWidth, int childHeight) {
            width = getNewWidth(childWidth);
            height = Math.max(height, childHeight);
        }

        private int getNewWidth(int childWidth) {
            // The first child in a row adds no spacing; each later child adds horizontalSpacing
            // before its width.
            return width != 0 ? width + horizontalSpacing + childWidth : childWidth;
        }
    }
}
