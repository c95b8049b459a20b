/*
 * Supplies the allowed temperature range, fixed at -10 to 50 degrees Celsius. When isCelsius is
 * false, each bound is converted to Fahrenheit through ConvertUtil.
 */
package com.garleno.cloud.consts;

import com.garleno.cloud.util.humanreadable.ConvertUtil;

public class TemperatureRangeLimitsConsts {
    public static final int MIN_BORDER_IN_CELSIUS = -10;
    public static final int MAX_BORDER_IN_CELSIUS = 50;

    public static int getMinLimitTemperature(boolean isCelsius) {
        return isCelsius ? MIN_BORDER_IN_CELSIUS : ConvertUtil.convertCelsiusToFahrenheit(MIN_BORDER_IN_CELSIUS);
    }

    public static int getMaxLimitTemperature(boolean isCelsius) {
        return isCelsius ? MAX_BORDER_IN_CELSIUS : ConvertUtil.convertCelsiusToFahrenheit(MAX_BORDER_IN_CELSIUS);
    }
}
