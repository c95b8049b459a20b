/*
 * A round button draws a filled circle with a shadow when enabled and an outlined circle inset by
 * the elevation when disabled. Every constructor first sets density-scaled defaults. Init then
 * lets XML attributes or a style resource override the background color, elevation, text color,
 * enabled state and gravity, and after that builds both drawables. The setEnabled override swaps
 * between the two drawables. Measuring widens exact sizes so that the shadow fits around the
 * circle.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.drawable.CircleDrawableWithShadow;
import com.garleno.cloud.widget.drawable.CircleInsideStrokeDrawable;

public class CircleButton extends AppCompatButton {

  private float outlineWidth;
  private int outlineColor;
  private float elevation;
  private ColorStateList backgroundColor;
  private ColorStateList textColor;
  /**
   * Both drawables stay null until init builds them, so a setEnabled call made before then
   * installs a null background.
   */
  private Drawable backgroundEnabled;
  private Drawable backgroundDisabled;

  public CircleButton(Context context) {
    this(context, null);
  }

  public CircleButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDefaultParameters(context);
    init(context, attrs, defStyleAttr, 0);
  }

  public CircleButton(Context context, int defStyleAttr, int defStyleRes) {
    super(context, null, defStyleAttr);
    initDefaultParameters(context);
    init(context, null, defStyleAttr, defStyleRes);
  }

  /**
   * The caller's colors and elevation replace the defaults, but attrs is null, so no XML is read,
   * and outline width and color keep their defaults.
   */
  public CircleButton(Context context, ColorStateList backgroundColor, float elevation,
      ColorStateList textColor) {
    super(context);
    initDefaultParameters(context);
    this.backgroundColor = backgroundColor;
    this.elevation = elevation;
    this.textColor = textColor;
    init(context, null, 0, 0);
  }

  private void initDefaultParameters(Context context) {
    // The first matching state wins: pressed or selected gives #F2F2F2, and the empty set matches
    // any other state and gives #FAFAFA.
    backgroundColor = new ColorStateList(
        new int[][] {{android.R.attr.state_pressed}, {android.R.attr.state_selected}, new int[0]},
        new int[] {Color.parseColor("#F2F2F2"), Color.parseColor("#F2F2F2"),
            Color.parseColor("#FAFAFA")});
    // A negative attribute matches when the state is absent, so a disabled button gets #C3C5C7 and
    // every other state gets #0A0A0A.
    textColor = new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, new int[0]},
        new int[] {Color.parseColor("#C3C5C7"), Color.parseColor("#0A0A0A")});
    outlineColor = Color.parseColor("#DFDFDF");
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Scaling by densityDpi over 160 turns dp into pixels; at densityDpi 320 the factor is 2, so
    // elevation becomes 6 px and outline width 4 px.
    elevation = displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_MEDIUM * 3.0f;
    outlineWidth = displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_MEDIUM * 2.0f;
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    setGravity(Gravity.CENTER);
    setEnabled(true);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Attributes are read only when attrs or a style resource is given, so a defStyleAttr passed
    // with null attrs and defStyleRes 0 is ignored.
    if (attrs != null || defStyleRes != 0) {
      initFromAttr(context, attrs, defStyleAttr, defStyleRes);
    }

    this.backgroundEnabled = new CircleDrawableWithShadow(getResources(), backgroundColor, elevation);
    this.backgroundDisabled = new CircleInsideStrokeDrawable(outlineWidth, elevation, ColorStateList.valueOf(outlineColor));

    // The background is chosen here because the setEnabled calls made earlier ran while both
    // drawables were still null.
    setBackground(isEnabled() ? backgroundEnabled : backgroundDisabled);
    setTextColor(textColor);
    setEnabled(isEnabled());
    setClickable(true);
  }

  private void initFromAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton, defStyleAttr, defStyleRes);
    if (a.hasValue(R.styleable.CircleButton_backgroundColor)) {
      backgroundColor = a.getColorStateList(R.styleable.CircleButton_backgroundColor);
    }
    if (a.hasValue(R.styleable.CircleButton_elevation)) {
      elevation = a.getDimension(R.styleable.CircleButton_elevation, 0.0f);
    }
    if (a.hasValue(R.styleable.CircleButton_android_textColor)) {
      textColor = a.getColorStateList(R.styleable.CircleButton_android_textColor);
    }
    // Enabled defaults to true when the attribute is absent, and gravity defaults to center.
    setEnabled(a.getBoolean(R.styleable.CircleButton_android_enabled, true));
    setGravity(a.getInt(R.styleable.CircleButton_android_gravity, Gravity.CENTER));
    a.recycle();
  }

  @Override
  public void setEnabled(boolean enabled) {
    // The background follows the enabled flag on every call, including calls made by the framework
    // after construction.
    super.setEnabled(enabled);
    setBackground(enabled ? backgroundEnabled : backgroundDisabled);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int dx = 0;
    int dy = 0;

    // Exact sizes are enlarged by the room the shadow needs
    if (backgroundEnabled instanceof CircleDrawableWithShadow) {
      CircleDrawableWithShadow background = (CircleDrawableWithShadow) this.backgroundEnabled;
      // Adding 0.5 before the int cast rounds the padding to the nearest pixel, so 5.6 becomes 6
      // and 5.4 becomes 5.
      dx = (int) (background.getHorizontalPaddingForShadow() + 0.5f);
      dy = (int) (background.getVerticalPaddingForShadow() + 0.5f);
    }

    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // AT_MOST and UNSPECIFIED sizes pass through unchanged; an exact width of 48 with dx 6 is
    // measured as 54.
    int width = (widthMode == MeasureSpec.EXACTLY) ? widthSize + dx : widthSize;
    int height = (heightMode == MeasureSpec.EXACTLY) ? heightSize + dy : heightSize;

    super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
  }

}
