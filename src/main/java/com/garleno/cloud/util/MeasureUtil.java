/*
 * Measures how wide a text will render in a given text appearance, and sizes a slider's label
 * container to fit the wider of its min and max labels.
 */
package com.garleno.cloud.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garleno.cloud.R;

public final class MeasureUtil {

    /**
     * The style is applied through a throwaway themed TextView. measure(0, 0) passes UNSPECIFIED
     * specs, so the result is the natural width in pixels without wrapping.
     */
    public static int textWidth(Context context, int textAppearance, String text) {

        ContextThemeWrapper ctw = new ContextThemeWrapper(context, textAppearance);
        TextView textView = new TextView(ctw);
        textView.setText(text);
        textView.measure(0, 0);
        return textView.getMeasuredWidth();

    }

    /**
     * The two labels are measured in different styles, small for min and medium for max, and the
     * larger width becomes the container's minimum width.
     */
    public static void setSliderLabelMinWidth(Context context, View container, String minValue, String maxValue) {
        int minValueWidth = textWidth(context, R.style.CommonParameterItemSmallText, minValue);
        int maxValueWidth = textWidth(context, R.style.CommonParameterItemMediumText, maxValue);
        container.setMinimumWidth(minValueWidth > maxValueWidth ? minValueWidth : maxValueWidth);
    }

}
