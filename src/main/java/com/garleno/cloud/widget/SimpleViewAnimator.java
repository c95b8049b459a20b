package com.garleno.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * FrameLayout that plays the in animation when it is shown and the out animation when it is
 * hidden.
 */
public class SimpleViewAnimator extends FrameLayout {

    private Animation inAnimation;
    private Animation outAnimation;

    public SimpleViewAnimator(Context context) {
        super(context);
    }

    public SimpleViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInAnimation(Animation inAnimation) {
        this.inAnimation = inAnimation;
    }

    public void setOutAnimation(Animation outAnimation) {
        this.outAnimation = outAnimation;
    }

    /**
     * Only a real change of visibility is animated.
     */
    @Override
    public void setVisibility(int visibility) {
        int previous = getVisibility();
        super.setVisibility(visibility);
        if (previous != VISIBLE && visibility == VISIBLE && inAnimation != null) {
            startAnimation(inAnimation);
        } else if (previous == VISIBLE && visibility != VISIBLE && outAnimation != null) {
            startAnimation(outAnimation);
        }
    }
}
