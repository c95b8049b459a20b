/*
 * Wraps a two-half image button and two separate image views, inflated from a layout into this
 * ConstraintLayout, and exposes them through getters. The firstImg and secondImg attributes of
 * this view are read with the inner button's styleable and forwarded to it. Click listeners are
 * passed straight through to the inner button.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;

public class RoundRectangleDoubleImageButtonWithDot extends ConstraintLayout {

    /**
     * These fields are filled by ButterKnife.bind from the inflated layout and are null before
     * init runs.
     */
    @BindView(R.id.key)
    protected RoundRectangleDoubleImageButton key;
    @BindView(R.id.red_dot_first)
    protected ImageView redDotFirst;
    @BindView(R.id.red_dot_second)
    protected ImageView redDotSecond;

    public RoundRectangleDoubleImageButtonWithDot(Context context) {
        super(context);
        this.init(context, null);
    }

    public RoundRectangleDoubleImageButtonWithDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    /**
     * The style attribute goes only to the superclass; init reads attributes without it.
     */
    public RoundRectangleDoubleImageButtonWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With this as root, the layout is attached here and the returned view is this container,
        // which ButterKnife then searches for the ids.
        View view = inflate(context, R.layout.irb_double_round_overlay_icon, this);
        ButterKnife.bind(this, view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleDoubleImageButton);

        // An absent attribute gives 0, which replaces any image id the inner button read from its
        // own layout attributes. The inner button's halves are created in a posted runnable, so
        // they pick up the id stored here.
        this.key.setFirstImageRes(typedArray.getResourceId(R.styleable.RoundRectangleDoubleImageButton_firstImg, 0));
        this.key.setSecondImageRes(typedArray.getResourceId(R.styleable.RoundRectangleDoubleImageButton_secondImg, 0));

        typedArray.recycle();
    }

    public RoundRectangleDoubleImageButton getKey() {
        return key;
    }

    public ImageView getRedDotFirst() {
        return redDotFirst;
    }

    public ImageView getRedDotSecond() {
        return redDotSecond;
    }

    public void setFirstButtonOnClickListener(OnClickListener l) {
        this.key.setFirstButtonOnClickListener(l);
    }

    public void setSecondButtonOnClickListener(OnClickListener l) {
        this.key.setSecondButtonOnClickListener(l);
    }

}
