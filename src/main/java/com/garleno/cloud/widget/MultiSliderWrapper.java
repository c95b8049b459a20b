/*
 * Two-thumb range slider built on the MultiSlider library, which reports the pair of thumb values
 * as a min/max range. Only the (min, max, step, context) constructor sets it up. That constructor
 * fixes the scale, swaps the default thumbs for two custom-drawable thumbs by reaching the
 * library's private thumb list and positioning method through reflection, applies per-API track,
 * range and ripple styling, and installs the listener bridge. Throughout the class, thumb 0 holds
 * the minimum and thumb 1 the maximum, and the setters and the bridge address them by those
 * positions.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.garleno.cloud.R;

import io.apptik.widget.MultiSlider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class MultiSliderWrapper extends MultiSlider {
    private static final String TAG = "MultiSliderWrapper";
    private static final int NUM_THUMBS = 2;

    private static final int LEFT_THUMB_POS = 0;
    private static final int RIGHT_THUMB_POS = 1;

    /**
     * The bridge reads this on each change, so it can be set or replaced at any time after
     * construction.
     */
    private OnRangeSeekBarChangeListener listener;

    public MultiSliderWrapper(int min, int max, int step, Context context) {
        super(context);

        setMin(min);
        setMax(max);
        setStep(step);

        // The thumbs must exist before styling, because on API 22 and below the styling sets both
        // thumbs' ranges.
        addCustomThumbs(context);
        applyMaterialCustomization(context);

        initWrapperListener();
    }

    public MultiSliderWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSliderWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addCustomThumbs(final Context context) {
        clearThumbs();
        for (int i = 0; i < NUM_THUMBS; i++) {
            Drawable thumb = ContextCompat.getDrawable(context, R.drawable.custom_seekbar_thumb);
            // A missing drawable stops the loop, which leaves fewer than two thumbs.
            if (thumb == null) {
                break;
            }
            Thumb newThumb = new Thumb();
            // The offset centres the drawable on the thumb's value: a drawable 48 pixels wide gets
            // an offset of 24.
            newThumb.setThumbOffset(thumb.getIntrinsicWidth() / 2);
            newThumb.setThumb(thumb);
            addThumbOnPos(newThumb, i);
        }
        // Positions are computed once, after all thumbs are in the list.
        repositionThumbs();
    }

    /*
     * multislider 1.2 (the release Maven Central serves) has no public clearThumbs, addThumbOnPos
     * and repositionThumbs. These three do the same on its private thumb list. A new thumb takes
     * the range drawable the default thumb at its position had, and the scale bounds as limits.
     */
    private final List<Drawable> defaultRanges = new LinkedList<>();

    @SuppressWarnings("unchecked")
    private LinkedList<Thumb> thumbList() {
        return (LinkedList<Thumb>) readSliderField("mThumbs");
    }

    /**
     * Reads a private field declared on MultiSlider itself, not on this subclass. A missing or
     * unreadable field becomes an IllegalStateException that names it.
     */
    private Object readSliderField(String name) {
        try {
            Field field = MultiSlider.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("MultiSlider." + name, e);
        }
    }

    private void clearThumbs() {
        LinkedList<Thumb> thumbs = thumbList();
        // The ranges of the thumbs about to be removed are saved by position before the list is
        // emptied, so addThumbOnPos can reuse them. It only finds them if clearThumbs ran first.
        defaultRanges.clear();
        for (Thumb thumb : thumbs) {
            defaultRanges.add(thumb.getRange());
        }
        thumbs.clear();
    }

    private void addThumbOnPos(Thumb thumb, int pos) {
        // A thumb that brings its own range keeps it. Otherwise, position 1 reuses the range of
        // the old thumb 1 when there was one.
        if (thumb.getRange() == null && pos < defaultRanges.size()) {
            thumb.setRange(defaultRanges.get(pos));
        }
        thumb.setMin((Integer) readSliderField("mScaleMin")).setMax((Integer) readSliderField("mScaleMax"));
        // The thumb goes into the live list at pos. Positions are filled in the order 0, 1, so the
        // index is never past the end of the list.
        thumbList().add(pos, thumb);
    }

    private void repositionThumbs() {
        try {
            Method positionThumbs = MultiSlider.class.getDeclaredMethod("positionThumbs");
            positionThumbs.setAccessible(true);
            // Calls the private method on this instance, and any reflection failure becomes an
            // IllegalStateException. invalidate then requests a redraw at the new positions.
            positionThumbs.invoke(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MultiSlider.positionThumbs", e);
        }
        invalidate();
    }

    private void applyMaterialCustomization(final Context context) {
        // On API 22 and below, the track takes the helper seek bar's progress drawable, and both
        // ranges take another helper's drawable after its progress is set to 100. The two thumbs
        // share that one drawable object, so a tint on one range shows on the other.
        if (Build.VERSION.SDK_INT <= 22) {
            AppCompatSeekBar helperSeekBar = new HelperAppCompatSeekBar(context);
            Drawable progressDrawable = helperSeekBar.getProgressDrawable();
            setTrackDrawable(progressDrawable);
        }
        if (Build.VERSION.SDK_INT <= 22) {
            AppCompatSeekBar helperSeekBar = new HelperAppCompatSeekBar(context);
            helperSeekBar.setProgress(100);
            helperSeekBar.refreshDrawableState();
            Drawable progressDrawable = helperSeekBar.getProgressDrawable();
            getThumb(RIGHT_THUMB_POS).setRange(progressDrawable);
            getThumb(LEFT_THUMB_POS).setRange(progressDrawable);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            ColorStateList rippleColor = new ColorStateList(new int[][]{new int[]{0}},
                    new int[]{ContextCompat.getColor(context, R.color.multi_slider_ripple_material_light)});
            // On API 23 and up, the slider gets a ripple background; multislider 1.2 sets none, so
            // one is made then.
            RippleDrawable ripple = getBackground() instanceof RippleDrawable ? (RippleDrawable) getBackground() : new RippleDrawable(rippleColor, null, null);
            ripple.setColor(rippleColor);
            setBackground(ripple);
        }
    }

    private void initWrapperListener() {
        // Fires on any thumb's change and reports both thumbs' current values, left then right, so
        // the listener always sees the whole range.
        setOnThumbValueChangeListener((multiSlider, thumb, thumbIndex, value) -> {
            OnRangeSeekBarChangeListener l = this.listener;
            if (l != null) {
                l.onRangeSeekBarValuesChanged(this,
                        multiSlider.getThumb(LEFT_THUMB_POS).getValue(),
                        multiSlider.getThumb(RIGHT_THUMB_POS).getValue());
            }
        });
    }

    public void setSelectedMinValue(int value) {
        getThumb(LEFT_THUMB_POS).setValue(value);
    }

    public void setSelectedMaxValue(int value) {
        getThumb(RIGHT_THUMB_POS).setValue(value);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRangeColor(final int color) {
        // Tints the right thumb's range drawable. mutate detaches its state from other drawables
        // loaded from the same resource before the tint is applied.
        Drawable wrappedDrawable = DrawableCompat.wrap(getThumb(RIGHT_THUMB_POS).getRange());
        wrappedDrawable.mutate();
        DrawableCompat.setTint(wrappedDrawable, color);
    }

    public void setTrackColor(final int color) {
        Field field = null;
        Drawable d = null;
        try {
            // For this class getSuperclass is MultiSlider. If the field cannot be read, the error
            // is logged and the colour stays unchanged.
            field = getClass().getSuperclass().getDeclaredField("mTrack");
            field.setAccessible(true);
            d = (Drawable) field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, "setTrackColor() ", e);
        }

        if (null != d) {
            Drawable wrappedDrawable = DrawableCompat.wrap(d);
            wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, color);
        }

    }

    public interface OnRangeSeekBarChangeListener {
        /**
         * minValue and maxValue are the values of thumbs 0 and 1.
         */
        void onRangeSeekBarValuesChanged(MultiSliderWrapper multiSlider, int minValue, int maxValue);
    }

    /**
     * Plain AppCompatSeekBar subclass, used only as a source of themed drawables on API 22 and
     * below.
     */
    private static class HelperAppCompatSeekBar extends AppCompatSeekBar {
        public HelperAppCompatSeekBar(Context context) {
            super(context);
        }

        public HelperAppCompatSeekBar(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public HelperAppCompatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

}
