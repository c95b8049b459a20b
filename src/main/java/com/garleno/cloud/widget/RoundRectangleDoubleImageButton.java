/*
 * Builds a rounded-rectangle control whose upper and lower halves act as two independent image
 * buttons drawn over a shared outline. Colors, radius, elevation and outline width start from
 * density-scaled defaults, and styled attributes override them. The outline and both halves are
 * created later in a posted runnable, once the container has a size. Until then, image ids,
 * enabled flags and click listeners live only in fields, and setters store each value and push it
 * to the halves once they exist. Measurement uses the first half's shadow padding and minimum size
 * plus the larger of the two image drawables.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.drawable.RoundRectInsideStrokeDrawable;

import java.lang.ref.WeakReference;

/**
 * 在同一区域作两个按钮的 ImageButton。
 */
public class RoundRectangleDoubleImageButton extends FrameLayout {

    /**
     * Shared by both halves. Pressed and selected use one color and every other state another,
     * unless the backgroundColor attribute replaces the list.
     */
    private ColorStateList backgroundColor;
    private int outlineColor;
    private float radius;
    private float elevation, maxElevation;
    /**
     * Created fresh in initFromAttr. The uniform contentPadding attribute is applied first, so the
     * per-side attributes can then override single edges.
     */
    private Rect contentPadding;
    private ColorStateList firstImageTint, secondImageTint;
    /**
     * Image resource ids for the two halves, where 0 means no image. The posted runnable reads
     * them, so a value set before the halves exist is still used.
     */
    private int firstImgResId = 0, secondImgResId = 0;
    private float outlineWidth;

    /**
     * Both references stay null until the posted runnable runs, and every accessor checks for that
     * before touching a half.
     */
    private WeakReference<View> firstButton;
    private WeakReference<View> secondButton;

    /**
     * The wrappers installed on each half read these fields at click time, so a listener set or
     * replaced later takes effect without touching the half. When the field is null, a click does
     * nothing.
     */
    private OnClickListener firstButtonOnClickListener, secondButtonOnClickListener;

    /**
     * Desired enabled state for each half, kept here so it can be applied after the halves are
     * created.
     */
    private boolean firstButtonEnabled, secondButtonEnabled;

    public RoundRectangleDoubleImageButton(@NonNull Context context) {
        this(context, null);
    }

    public RoundRectangleDoubleImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectangleDoubleImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults must be set before init, because initFromAttr only overwrites the fields whose
        // attributes are present.
        initDefaultParameters(context);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Takes no attribute set, so values come only from the given style attribute and style
     * resource, or from the defaults.
     */
    public RoundRectangleDoubleImageButton(@NonNull Context context, int defStyleAttr, int defStyleRes) {
        super(context, null, defStyleAttr);
        initDefaultParameters(context);
        init(context, null, defStyleAttr, defStyleRes);
    }

    /**
     * Fills the color and size fields with fallback values. Sizes are converted from dp to pixels
     * by scaling with densityDpi over the 160 dpi baseline.
     */
    private void initDefaultParameters(Context context) {
        // ColorStateList picks the first entry whose states match, so the empty catch-all set has
        // to come last.
        int[][] states = {
                new int[]{android.R.attr.state_pressed},// pressed
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{}// default
        };
        int[] colors = new int[]{
                Color.parseColor("#F2F2F2"),
                Color.parseColor("#F2F2F2"),
                Color.parseColor("#FAFAFA")
        };
        backgroundColor = new ColorStateList(states, colors);
        this.outlineColor = Color.parseColor("#DFDFDF");

        // The minus sign makes this entry match when the view is not enabled, which gives disabled
        // halves their own image tint.
        states = new int[][]{
                new int[]{-android.R.attr.state_enabled},// disabled
                new int[]{}// default
        };
        colors = new int[]{
                Color.parseColor("#C3C5C7"),
                Color.parseColor("#0A0A0A")
        };
        this.firstImageTint = new ColorStateList(states, colors);
        this.secondImageTint = new ColorStateList(states, colors);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // For example, at densityDpi 480 the factor is 3, so a 24 dp radius becomes 72 px, 3 dp
        // elevation becomes 9 px and a 2 dp outline becomes 6 px.
        this.radius = 24 * ((float) displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT); // dp.
        // Max elevation starts out equal to elevation.
        this.maxElevation = this.elevation = 3 * ((float) displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT); // dp.
        this.outlineWidth = 2 * ((float) displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT); // dp.
    }

    /**
     * initFromAttr schedules creation of the outline and both buttons, so it runs also when attrs
     * is null, taking the style's values or the defaults.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        initFromAttr(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads the styled attributes over the defaults, sets the enabled flags and recycles the
     * array. It then posts the creation of the outline and both halves.
     */
    private void initFromAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleDoubleImageButton, defStyleAttr, defStyleRes);

        this.contentPadding = new Rect();

        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_backgroundColor)) {
            this.backgroundColor = array.getColorStateList(R.styleable.RoundRectangleDoubleImageButton_backgroundColor);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_firstImgTint)) {
            this.firstImageTint = array.getColorStateList(R.styleable.RoundRectangleDoubleImageButton_firstImgTint);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_secondImgTint)) {
            this.secondImageTint = array.getColorStateList(R.styleable.RoundRectangleDoubleImageButton_secondImgTint);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_radius)) {
            this.radius = array.getDimension(R.styleable.RoundRectangleDoubleImageButton_radius, 0f);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_elevation)) {
            this.elevation = array.getDimension(R.styleable.RoundRectangleDoubleImageButton_elevation, 0f);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_max_elevation)) {
            // When max_elevation is present, its fallback is the elevation value read just above.
            // Declaring elevation alone leaves max elevation at its default.
            this.maxElevation = array.getDimension(R.styleable.RoundRectangleDoubleImageButton_max_elevation, this.elevation);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_contentPadding)) {
            int padding = array.getDimensionPixelSize(R.styleable.RoundRectangleDoubleImageButton_contentPadding, 0);
            // Sets all four edges at once. The per-side checks below run afterwards, so
            // contentPadding 8 with top 4 gives left 8, top 4, right 8, bottom 8.
            this.contentPadding.set(padding, padding, padding, padding);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_contentPadding_left)) {
            this.contentPadding.left = array.getDimensionPixelOffset(R.styleable.RoundRectangleDoubleImageButton_contentPadding_left, 0);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_contentPadding_top)) {
            this.contentPadding.top = array.getDimensionPixelSize(R.styleable.RoundRectangleDoubleImageButton_contentPadding_top, 0);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_contentPadding_right)) {
            this.contentPadding.right = array.getDimensionPixelSize(R.styleable.RoundRectangleDoubleImageButton_contentPadding_right, 0);
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_contentPadding_bottom)) {
            this.contentPadding.bottom = array.getDimensionPixelSize(R.styleable.RoundRectangleDoubleImageButton_contentPadding_bottom, 0);
        }

        // The image attribute is read only while no id is stored; an absent attribute leaves 0.
        if (this.firstImgResId == 0) {
            this.firstImgResId = array.getResourceId(R.styleable.RoundRectangleDoubleImageButton_firstImg, 0);
        }
        if (this.secondImgResId == 0) {
            this.secondImgResId = array.getResourceId(R.styleable.RoundRectangleDoubleImageButton_secondImg, 0);
        }

        // The overall enabled state is applied first and sets both half flags, so the per-half
        // attributes below can override it. For example, enabled true with secondButtonEnabled
        // false leaves only the first half active.
        this.setEnabled(array.getBoolean(R.styleable.RoundRectangleDoubleImageButton_android_enabled, true));

        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_firstButtonEnabled)) {
            this.setFirstButtonEnabled(array.getBoolean(R.styleable.RoundRectangleDoubleImageButton_firstButtonEnabled, true));
        }
        if (array.hasValue(R.styleable.RoundRectangleDoubleImageButton_secondButtonEnabled)) {
            this.setSecondButtonEnabled(array.getBoolean(R.styleable.RoundRectangleDoubleImageButton_secondButtonEnabled, true));
        }

        // The array is recycled before the runnable runs, so the runnable works only from the
        // values already copied into fields.
        array.recycle();

        // 레이아웃 후에 크기(getWidth/getHeight)를 알 수 있으므로 다음 UI 루프까지 기다린다.
        this.post(() -> {
            // The outline is added first, so FrameLayout draws it beneath both halves.
            ImageView outline = new ImageView(context);
            outline.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            outline.setImageDrawable(new RoundRectInsideStrokeDrawable(
                    this.outlineWidth,
                    this.elevation,
                    ColorStateList.valueOf(this.outlineColor),
                    this.radius
            ));
            this.addView(outline);

            // The upper half rounds only its top corners, and the lower half below uses the
            // matching lower mask.
            RoundRectangleImageButton firstButton = new RoundRectangleImageButton(
                    context,
                    this.backgroundColor,
                    this.radius,
                    this.elevation,
                    this.maxElevation,
                    RoundRectangleImageButton.UPPER_HALF_ROUNDED_MASK,
                    this.contentPadding,
                    this.firstImageTint
            );
            // Each half takes the full width and half the height the container has at this point.
            // A 200×121 container gives two 200×60 halves, one at TOP and one at BOTTOM, because
            // of integer division.
            firstButton.setLayoutParams(new LayoutParams(
                    this.getWidth(),
                    this.getHeight() / 2,
                    Gravity.TOP
            ));
            // Uses the id stored at this moment, which may come from the attributes or from an
            // earlier setFirstImageRes call.
            firstButton.setImageResource(this.firstImgResId);
            firstButton.setHideBackgroundOnDisabled(true);
            // The wrapper passes the half itself as the clicked view.
            firstButton.setOnClickListener(view -> {
                if (this.firstButtonOnClickListener != null) {
                    this.firstButtonOnClickListener.onClick(view);
                }
            });
            this.firstButton = new WeakReference<>(firstButton);

            RoundRectangleImageButton secondButton = new RoundRectangleImageButton(
                    context,
                    this.backgroundColor,
                    this.radius,
                    this.elevation,
                    this.maxElevation,
                    RoundRectangleImageButton.LOWER_HALF_ROUNDED_MASK,
                    this.contentPadding,
                    this.secondImageTint
            );
            secondButton.setLayoutParams(new LayoutParams(
                    this.getWidth(),
                    this.getHeight() / 2,
                    Gravity.BOTTOM
            ));
            secondButton.setImageResource(this.secondImgResId);
            secondButton.setHideBackgroundOnDisabled(true);
            secondButton.setOnClickListener(view -> {
                if (this.secondButtonOnClickListener != null) {
                    this.secondButtonOnClickListener.onClick(view);
                }
            });
            this.secondButton = new WeakReference<>(secondButton);

            // The halves are added after the outline, so they draw on top of it.
            this.addView(firstButton);
            this.addView(secondButton);

            // Applies the flags stored earlier. setEnabled and the per-half attributes ran before
            // the halves existed and could only record the values.
            this.setFirstButtonEnabled(this.firstButtonEnabled);
            this.setSecondButtonEnabled(this.secondButtonEnabled);
        });
    }

    /**
     * Stores the id for the posted runnable and, if the upper half already exists, updates its
     * image at once. Before creation, only the field changes.
     */
    public void setFirstImageRes(@DrawableRes int firstImgResId) {
        this.firstImgResId = firstImgResId;

        if (this.firstButton != null && this.firstButton.get() instanceof RoundRectangleImageButton) {
            RoundRectangleImageButton button = (RoundRectangleImageButton) this.firstButton.get();
            button.setImageResource(firstImgResId);
        }
    }

    /**
     * Same as setFirstImageRes, for the lower half.
     */
    public void setSecondImageRes(@DrawableRes int secondImgResId) {
        this.secondImgResId = secondImgResId;

        if (this.secondButton != null && this.secondButton.get() instanceof RoundRectangleImageButton) {
            RoundRectangleImageButton button = (RoundRectangleImageButton) this.secondButton.get();
            button.setImageResource(secondImgResId);
        }
    }

    /**
     * Records the flag and forwards it to the upper half once that half exists.
     * isFirstButtonEnabled reports this stored flag, not the child's own state.
     */
    public void setFirstButtonEnabled(boolean firstButtonEnabled) {
        this.firstButtonEnabled = firstButtonEnabled;

        if (this.firstButton != null && this.firstButton.get() != null) {
            this.firstButton.get().setEnabled(firstButtonEnabled);
        }
    }

    /**
     * Same as setFirstButtonEnabled, for the lower half.
     */
    public void setSecondButtonEnabled(boolean secondButtonEnabled) {
        this.secondButtonEnabled = secondButtonEnabled;

        if (this.secondButton != null && this.secondButton.get() != null) {
            this.secondButton.get().setEnabled(secondButtonEnabled);
        }
    }

    public boolean isFirstButtonEnabled() {
        return this.firstButtonEnabled;
    }

    public boolean isSecondButtonEnabled() {
        return this.secondButtonEnabled;
    }

    public void setFirstButtonOnClickListener(OnClickListener onClickListener) {
        this.firstButtonOnClickListener = onClickListener;
    }

    public void setSecondButtonOnClickListener(OnClickListener onClickListener) {
        this.secondButtonOnClickListener = onClickListener;
    }

    /**
     * Enables or disables the container and sets both halves to the same state, replacing any
     * earlier per-half setting.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.setFirstButtonEnabled(enabled);
        this.setSecondButtonEnabled(enabled);
    }

    /**
     * Before the halves exist, every input below is zero. An EXACTLY spec then passes through
     * unchanged, while AT_MOST and UNSPECIFIED measure to zero.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int buttonMeasureSpecWidth = 0,
                buttonMeasureSpecHeight = 0,
                imageDrawableMinimumWidth = 0,
                imageDrawableMinimumHeight = 0;

        // 그림자용 패딩과 최소 크기는 첫 번째 버튼에서 가져온다.
        int horizontalPaddingForShadow = 0, verticalPaddingForShadow = 0, buttonMinWidth = 0, buttonMinHeight = 0;
        if (this.firstButton != null && this.firstButton.get() != null &&
                this.firstButton.get() instanceof RoundRectangleImageButton) {
            RoundRectangleImageButton button = (RoundRectangleImageButton) this.firstButton.get();
            // Adding 0.5 before the int cast rounds non-negative values to the nearest integer:
            // 6.4 gives 6 and 6.5 gives 7.
            horizontalPaddingForShadow = (int) (button.getHorizontalPaddingForShadow() + 0.5f);
            verticalPaddingForShadow = (int) (button.getVerticalPaddingForShadow() + 0.5f);
            buttonMinWidth = (int) (button.getMinWidth() + 0.5f);
            buttonMinHeight = (int) (button.getMinHeight() + 0.5f);
        }

        // Image minimum sizes start from the upper half's drawable, and the lower half's replaces
        // each axis only when larger. For example, 24×32 and 32×24 give 32×32.
        if (this.firstButton != null && this.firstButton.get() != null &&
                this.firstButton.get() instanceof ImageView &&
                ((ImageView) this.firstButton.get()).getDrawable() != null) {
            Drawable imageDrawable = ((ImageView) this.firstButton.get()).getDrawable();
            imageDrawableMinimumWidth = imageDrawable.getMinimumWidth();
            imageDrawableMinimumHeight = imageDrawable.getMinimumHeight();
        }
        if (this.secondButton != null && this.secondButton.get() != null &&
                this.secondButton.get() instanceof ImageView &&
                ((ImageView) this.secondButton.get()).getDrawable() != null) {
            Drawable imageDrawable = ((ImageView) this.secondButton.get()).getDrawable();
            if (imageDrawable.getMinimumWidth() > imageDrawableMinimumWidth) {
                imageDrawableMinimumWidth = imageDrawable.getMinimumWidth();
            }
            if (imageDrawable.getMinimumHeight() > imageDrawableMinimumHeight) {
                imageDrawableMinimumHeight = imageDrawable.getMinimumHeight();
            }
        }

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                // An exact size grows by the shadow padding but never drops below the button
                // minimum. A size of 300 with padding 6 and minimum width 48 gives 306.
                buttonMeasureSpecWidth = Math.max(widthSize + horizontalPaddingForShadow, buttonMinWidth);
                break;
            case MeasureSpec.AT_MOST:
                // Under a limit, the wanted size is minimum width plus image width, capped by the
                // limit. A limit of 400 with minimum 48 and image 24 gives 72.
                buttonMeasureSpecWidth = Math.min(widthSize, buttonMinWidth + imageDrawableMinimumWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                buttonMeasureSpecWidth = buttonMinWidth + imageDrawableMinimumWidth;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                // Height follows the same rules as width, using the vertical shadow padding and
                // minimum height.
                buttonMeasureSpecHeight = Math.max(heightSize + verticalPaddingForShadow, buttonMinHeight);
                break;
            case MeasureSpec.AT_MOST:
                buttonMeasureSpecHeight = Math.min(heightSize, buttonMinHeight + imageDrawableMinimumHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                buttonMeasureSpecHeight = buttonMinHeight + imageDrawableMinimumHeight;
                break;
        }

        // The computed sizes keep the incoming modes, so FrameLayout measures its children against
        // them.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(buttonMeasureSpecWidth, widthMode),
                MeasureSpec.makeMeasureSpec(buttonMeasureSpecHeight, heightMode)
        );
    }
}
