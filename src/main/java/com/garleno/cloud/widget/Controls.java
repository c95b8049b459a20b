package com.garleno.cloud.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Базовый класс для создания контрола.
 */
public abstract class Controls {
    /** Интерфейс обратного вызова, вызывающегося при изменении значения контрола */
    public interface ValueChangedCallback {

        /** Уведомляет о том, что значение контрола изменилось */
        void onValueChanged();
    }

    /**
     * Kept for the lifetime of the control and exposed to subclasses through getContext().
     */
    private final Context context;
    private final LayoutInflater inflater;

    /** Обратный вызов, вызывающийся при изменении значения контрола */
    private ValueChangedCallback valueChangedCallback;

    public Controls(Context context) {
        this.context = context;
        // Created once from the constructor context, so every view a subclass inflates uses that
        // context's theme.
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public ValueChangedCallback getValueChangedCallback() {
        return valueChangedCallback;
    }

    /** Создает представление для данного контрола */
    public abstract View createView();

    /**
     * Устанавливает обратный вызов, вызывающийся при изменении значения контрола
     *
     * @param valueChangedCallback обратный вызов о том, что значение изменилось
     */
    public void setValueChangedCallback(ValueChangedCallback valueChangedCallback) {
        // Only one callback is held: a new one replaces the previous, and null detaches it.
        this.valueChangedCallback = valueChangedCallback;
    }

    /** Уведомляет о том, что значение контрола изменилось */
    protected void notifyValueChanged() {
        // The callback is optional; with none set, a value change is silently ignored.
        if (valueChangedCallback != null) {
            valueChangedCallback.onValueChanged();
        }
    }
}
