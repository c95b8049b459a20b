/*
 * A compound view inflates a layout holding a CircleButton and a dot image into itself, and binds
 * both children to fields. It then applies the text and enabled attributes to the inner button.
 * Click listeners and enabled changes are forwarded to the inner button, so the outer layout
 * itself never keeps the listener.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;

public class CircleButtonWithDot extends ConstraintLayout {

  @BindView(R.id.key)
  protected CircleButton key;
  @BindView(R.id.red_dot)
  protected ImageView redDot;

  public CircleButtonWithDot(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  public CircleButtonWithDot(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CircleButtonWithDot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    View view = inflate(context, R.layout.irb_circle_overlay_icon, this);
    // Binding must come before the attribute step, because setText and the setEnabled override
    // both use key.
    ButterKnife.bind(this, view);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButtonWithDot);
    // When the text attribute is absent, getString returns null and the button is given null text.
    key.setText(a.getString(R.styleable.CircleButtonWithDot_android_text));
    setEnabled(a.getBoolean(R.styleable.CircleButtonWithDot_android_enabled, true));
    a.recycle();
  }

  public CircleButton getKey() {
    return key;
  }

  public ImageView getRedDot() {
    return redDot;
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    key.setOnClickListener(l);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The inner button receives the same flag, so its background switches along with this layout.
    key.setEnabled(enabled);
  }
}
