/*
 * Legend entry showing an icon beside a text, filled from XML attributes at construction or
 * through setters afterwards. Construction inflates the layout, binds both children and reads
 * attributes only when an AttributeSet is given; the text and icon setters go straight to the
 * TextView and ImageView.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;

public class LegendViewWithIcon extends FrameLayout {

    @BindView(R.id.legend_icon)
    ImageView iconIv;

    @BindView(R.id.legend_text)
    TextView textTv;

    public LegendViewWithIcon(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LegendViewWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LegendViewWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        inflate(context, R.layout.legend_with_icon_view, this);
        // As the view has no parent yet, getRootView returns it, so the lookup covers only its own
        // inflated children.
        ButterKnife.bind(this, getRootView());

        if (attributeSet != null) {
            readAttributes(attributeSet, defStyleAttr);
        }
    }

    private void readAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.LegendViewWithIcon, defStyleAttr, 0);
        if (typedArray == null) {
            return;
        }
        try {
            String textAttr = typedArray.getString(R.styleable.LegendViewWithIcon_legend_text);
            Drawable iconAttr = typedArray.getDrawable(R.styleable.LegendViewWithIcon_legend_icon);
            // -1 marks an unset size; set sizes arrive in pixels and are truncated to int before
            // going into the layout params.
            float iconHeightAttr = typedArray.getDimension(
                    R.styleable.LegendViewWithIcon_legend_icon_height, -1);
            float iconWidthAttr = typedArray.getDimension(
                    R.styleable.LegendViewWithIcon_legend_icon_width, -1);

            if (textAttr != null) {
                textTv.setText(textAttr);
            }
            if (iconHeightAttr != -1) {
                // The existing layout params are changed in place before the view is first laid
                // out, so its first measure already uses the new size.
                iconIv.getLayoutParams().height = (int) iconHeightAttr;
            }
            if (iconWidthAttr != -1) {
                iconIv.getLayoutParams().width = (int) iconWidthAttr;
            }
            if (iconAttr != null) {
                // The XML icon is set as the image drawable, the same as setIcon, so getIcon
                // returns it and setIcon replaces it.
                iconIv.setImageDrawable(iconAttr);
            }
        } finally {
            // Recycled in finally so the array is returned even if reading a drawable throws.
            typedArray.recycle();
        }
    }

    public CharSequence getText() {
        return textTv.getText();
    }

    public void setText(CharSequence text) {
        textTv.setText(text);
    }

    public void setText(@StringRes int res) {
        setText(getContext().getString(res));
    }

    /**
     * Returns whatever drawable the ImageView holds, whether it came from XML, setIcon(Drawable)
     * or setIcon(int).
     */
    public Drawable getIcon() {
        return iconIv.getDrawable();
    }

    public void setIcon(Drawable icon) {
        iconIv.setImageDrawable(icon);
    }

    public void setIcon(@DrawableRes int res) {
        iconIv.setImageResource(res);
    }

}
