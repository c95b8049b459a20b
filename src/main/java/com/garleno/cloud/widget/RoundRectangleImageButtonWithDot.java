/*
 * A ConstraintLayout that inflates a layout holding a RoundRectangleImageButton and a red-dot
 * ImageView, binds both through ButterKnife, and sets the button's image from the srcCompat
 * attribute. Click listeners set on this container go to the inner button, and the getters expose
 * both bound views.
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

public class RoundRectangleImageButtonWithDot extends ConstraintLayout {

    @BindView(R.id.key)
    protected RoundRectangleImageButton key;
    @BindView(R.id.red_dot)
    protected ImageView redDot;

    public RoundRectangleImageButtonWithDot(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRectangleImageButtonWithDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundRectangleImageButtonWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final View view = inflate(context, R.layout.irb_round_overlay_icon, this);
        // The bound fields are null until this call, so it must come before key is used below.
        ButterKnife.bind(this, view);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleDoubleImageButtonWithDot);
        // Without a srcCompat value the resource id passed is 0.
        key.setImageResource(attributes.getResourceId(R.styleable.RoundRectangleDoubleImageButtonWithDot_srcCompat, 0));
        attributes.recycle();
    }

    public RoundRectangleImageButton getKey() {
        return key;
    }

    public ImageView getRedDot() {
        return redDot;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        key.setOnClickListener(onClickListener);
    }


}
