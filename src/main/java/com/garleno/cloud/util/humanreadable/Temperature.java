/*
 * Holds one temperature as a BigDecimal in a chosen unit (C or F), built either from an
 * IParameterValue (string value, multiplier, unit symbol) or from a raw number or string that is
 * first wrapped into such a parameter. getTempValue reads the parameter, applies the multiplier,
 * converts between units when the parameter's symbol differs from the target, and rounds to the
 * scale order. The relative flag treats the value as a difference, so conversions scale by 1.8
 * with no 32-degree offset. A built value can be stepped by one degree within optional min/max
 * bounds, compared, formatted for display, or converted back to Celsius for control.
 */
package com.garleno.cloud.util.humanreadable;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.core.R;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Equality and hashing use only the value and the unit; the relative flag, scale order and bounds
 * are ignored.
 */
public class Temperature implements Comparable<Temperature> {
	private static final String TAG = "Temperature";
	/**
	 * compareTo returns this when either side is unknown, so unknown temperatures compare as equal
	 * to anything.
	 */
	private static final int DEFAULT_TEMPERATURE_VALUE = 0;
	/**
	 * Scale order is the number of decimal places kept after HALF_UP rounding; 0 means whole
	 * degrees.
	 */
	private static final int DEFAULT_SCALE_ORDER = 0;

	/**
	 * Doubles pass through this two-decimal format before becoming parameter strings, so 21.456
	 * enters as 21.46.
	 */
	public static final String VALUE_FORMAT = "%.2f";

	private Resources res;

	/**
	 * When true the value is a temperature difference, not an absolute reading.
	 */
	private boolean relative;

	private BigDecimal tempValue;

	private TemperatureUnit tempUnits;

	private int temperatureScaleOrder = DEFAULT_SCALE_ORDER;

	/**
	 * tempValue stays null here, so the temperature is unknown until initTempValue runs; the unit
	 * comes from the preference.
	 */
	public Temperature(Resources res) {
			this.res = res;
			tempUnits = SharedPreferencesWrapper.getTemperatureUnits();
	}

	/**
	 * The bounds are copied recursively into new objects, while the immutable BigDecimal is
	 * shared. A null argument leaves every field at its default, giving an unknown temperature
	 * with no unit or resources.
	 */
	public Temperature(Temperature temp) {
		if (temp != null) {
			relative = temp.relative;
			temperatureScaleOrder = temp.temperatureScaleOrder;
			tempValue = temp.tempValue;
			tempUnits = temp.tempUnits;
			if (temp.minTemperature != null) {
				minTemperature = new Temperature(temp.minTemperature);
			}
			if (temp.maxTemperature != null) {
				maxTemperature = new Temperature(temp.maxTemperature);
			}
			res = temp.res;
		}
	}

	public Temperature(Resources res, IParameterValue param,
			TemperatureUnit units) {
		this(res, param, units, false, DEFAULT_SCALE_ORDER);
	}

	public Temperature(Resources res, IParameterValue param,
			TemperatureUnit units, boolean relative) {
		this(res, param, units, relative, DEFAULT_SCALE_ORDER);
	}

	public Temperature(Resources res, IParameterValue param,
			TemperatureUnit units, int temperatureScaleOrder) {
		this(res, param, units, false, temperatureScaleOrder);
	}

	/**
	 * The fields must be set before initTempValue, because the rounding inside it reads
	 * temperatureScaleOrder. The given units replace the preference unit set by this(res).
	 */
	public Temperature(Resources res, IParameterValue param,
			TemperatureUnit units, boolean relative, int temperatureScaleOrder) {
		this(res);
		this.relative = relative;
		this.temperatureScaleOrder = temperatureScaleOrder;
		this.tempUnits = units;
		initTempValue(param, units, relative);
	}

	public Temperature(Resources res, String anotherTemp) {
		this(res, anotherTemp, false);
	}

	/**
	 * The string is read as Celsius and converted to the preference unit first, then tagged with
	 * that same unit, so getTempValue only rounds. For example, "20" with an F preference becomes
	 * 68.
	 */
	public Temperature(Resources res, String anotherTemp, boolean relative) {
		this(res, Temperature.convertCelsiusToCurrentUnit(anotherTemp),
				SharedPreferencesWrapper.getTemperatureUnits(), relative);
	}

	public Temperature(Resources res, String anotherTemp,
			TemperatureUnit units, boolean relative) {
		this(res, getParameter(anotherTemp, units), units,
				relative);
	}

	/**
	 * The conversion uses the default scale 0, so 21.5 C with an F preference becomes 71 before
	 * the parameter is built.
	 */
	public Temperature(Resources res, double anotherTemp) {
		this(res, Temperature.convertCelsiusToCurrentUnit(anotherTemp),
				SharedPreferencesWrapper.getTemperatureUnits(), false);
	}

	/**
	 * With an F preference, 21.5 C gives 70.7, which rounds to 71 at scale 0 or stays 70.7 at
	 * scale 1.
	 */
	public Temperature(Resources res, double anotherTemp, int scaleOrder) {
		// scaleOrder applies to both the unit conversion and the stored value
		this(res, SharedPreferencesWrapper.getTemperatureUnits() == TemperatureUnit.C ? anotherTemp
						: convertCelsiusToFahrenheit(new BigDecimal(anotherTemp), scaleOrder).doubleValue(),
				SharedPreferencesWrapper.getTemperatureUnits(), false, scaleOrder);
	}

	public Temperature(Resources res, double anotherTemp, TemperatureUnit units) {
		this(res, anotherTemp, units, false, DEFAULT_SCALE_ORDER);
	}

	public Temperature(Resources res, double anotherTemp,
			TemperatureUnit units, boolean relative) {
		this(res, anotherTemp, units, relative, DEFAULT_SCALE_ORDER);
	}

	public Temperature(Resources res, double anotherTemp,
			TemperatureUnit units, int scaleOrder) {
		this(res, anotherTemp, units, false, scaleOrder);
	}

	/**
	 * The number becomes a two-decimal string tagged with the same unit as the target, so
	 * getTempValue applies no unit conversion, only the multiplier and rounding.
	 */
	public Temperature(Resources res, double anotherTemp,
			TemperatureUnit units, boolean relative, int scaleOrder) {
		this(res, getParameter(anotherTemp, units), units,relative, scaleOrder);
	}

	/**
	 * A string that BigDecimal cannot parse throws NumberFormatException here, outside the catch
	 * in getTempValue.
	 */
	private static String convertCelsiusToCurrentUnit(String celsiusValue) {
		if (SharedPreferencesWrapper.getTemperatureUnits() == TemperatureUnit.C) {
			return celsiusValue;
		} else {
			return convertCelsiusToFahrenheit(new BigDecimal(celsiusValue), DEFAULT_SCALE_ORDER).toString();
		}
	}

	private static double convertCelsiusToCurrentUnit(double celsiusValue) {
		if (SharedPreferencesWrapper.getTemperatureUnits() == TemperatureUnit.C) {
			return celsiusValue;
		} else {
			return convertCelsiusToFahrenheit(new BigDecimal(celsiusValue), DEFAULT_SCALE_ORDER).doubleValue();
		}
	}

	private static IParameterValue getParameter(double anotherTemp,
			TemperatureUnit units) {
		IParameterValue param = null;

		// Any unit other than F is tagged as Celsius; a null unit throws from the switch.
		switch (units) {
		case F:
			param = Temperature.createTempParameterValueInFahrenheit(anotherTemp);
			break;
		case C:
		default:
			param = Temperature.createTempParameterValueInCelcius(anotherTemp);
			break;
		}
		return param;
	}

	private static IParameterValue getParameter(String anotherTemp,
			TemperatureUnit units) {
		IParameterValue param = null;

		switch (units) {
		case F:
			param = Temperature.createTempParameterValueInFahrenheit(anotherTemp);
			break;
		case C:
		default:
			param = Temperature.createTempParameterValueInCelcius(anotherTemp);
			break;
		}

		return param;

	}

	public static Temperature getInstance(Context context,
			IParameterValue param, TemperatureUnit units) {
		return new Temperature(context.getResources(), param, units);
	}

	public static Temperature getInstance(Resources res,
			float value, TemperatureUnit units) {
		return getInstance(res, value, units, DEFAULT_SCALE_ORDER);
	}

	/**
	 * The scale order is set before initTempValue so that the rounding uses it; the float is
	 * widened to double before formatting.
	 */
	public static Temperature getInstance(Resources res,
			float value, TemperatureUnit units, int temperatureScaleOrder) {
		Temperature temp = new Temperature(res);
		temp.tempUnits = units;
        temp.setTemperatureScaleOrder(temperatureScaleOrder);
		temp.relative = false;
		IParameterValue param = null;
		if (units == TemperatureUnit.C) {
			param = Temperature.createTempParameterValueInCelcius(value);
		} else {
			param = Temperature.createTempParameterValueInFahrenheit(value);
		}

		temp.initTempValue(param, units, false);
		return temp;
	}

	public static Temperature getInstance(Context context,
			float value, TemperatureUnit units) {
		return getInstance(context.getResources(), value, units);
	}

	private static IParameterValue createTempParameterValueInCelcius(
			String temp) {
		return IParameterValue.Companion.createTemperatureParameter(temp, "C");
	}

	private static IParameterValue createTempParameterValueInFahrenheit(
			String temp) {
		return IParameterValue.Companion.createTemperatureParameter(temp, "F");
	}

	private static IParameterValue createTempParameterValueInCelcius(
			double temp) {
		return createTempParameter(temp, "C");
	}

	private static IParameterValue createTempParameterValueInFahrenheit(
			double temp) {
		return createTempParameter(temp, "F");
	}

	private static IParameterValue createTempParameter(double temp,
			String unitSymbol) {
		String val = StringUtilCoreKt.format(VALUE_FORMAT, temp);
		return IParameterValue.Companion.createTemperatureParameter(val, unitSymbol);
	}

	/**
	 * Get temperature value from parameter.
	 * @param param param assuming it has last value and multiplier value
	 * @param targetTempUnit temprature unit: Celcius or Fahrenheit
	 * @param relative if temp should be relative
	 * @return temp value
	 */
	public static BigDecimal getTempValue(IParameterValue param,
										  TemperatureUnit targetTempUnit, boolean relative,
										  int temperatureScaleOrder) {
		// A missing parameter or an empty last value yields null, which makes the temperature
		// unknown.
		if (param == null || TextUtils.isEmpty(param.getLastValue())) {
			return null;
		}

		BigDecimal value, multiplier;

		try {
			value = new BigDecimal(param.getLastValue());

			// A missing or zero multiplier counts as 1. The multiplier is rounded to two decimals,
			// so 0.125 becomes 0.13.
			Double dValue = param.getMultiplierValue();
			if (dValue == null || dValue == 0) {
				dValue = 1.0;
			}
			multiplier = new BigDecimal(dValue).setScale(2, RoundingMode.HALF_UP);
		} catch(NumberFormatException e) {
			Log.e(TAG, "Number format error for parameter: name=" +
					param.getName() + ", value=" + param.getLastValue() +
					", multiplier=" + param.getMultiplierValue() +
					", device id=" + param.getDeviceId(), e);
			Log.d(TAG, "NumberFormatException");
			return null;
		}

		BigDecimal resultTemp;
		// Conversion happens only when the parameter's symbol is the opposite of the target. A
		// null or other symbol falls through and the value is used unchanged. Example: last value
		// "50", multiplier 1, symbol F, target C, absolute gives (50-32)*5/9 = 10.
		if (targetTempUnit == TemperatureUnit.C && param.getUnitSymbol() != null
				&& param.getUnitSymbol().equals("F")) {
			resultTemp = value.multiply(multiplier);
			if (!relative) {
				resultTemp = convertFahrenheitToCelsius(resultTemp, temperatureScaleOrder);
			} else {
				resultTemp = convertFahrenheitToCelsiusRel(resultTemp, temperatureScaleOrder);
			}
			return resultTemp;
		} else if (targetTempUnit == TemperatureUnit.F && param.getUnitSymbol() != null
				&& param.getUnitSymbol().equals("C")) {
			resultTemp = value.multiply(multiplier);
			if (!relative) {
				resultTemp = convertCelsiusToFahrenheit(resultTemp, temperatureScaleOrder);
			} else {
				resultTemp = convertCelsiusToFahrenheitRel(resultTemp, temperatureScaleOrder);
			}
			return resultTemp;
		}
		// The units match, so the value is only rounded; 21.46 at scale 0 becomes 21.
		resultTemp = value.multiply(multiplier);
		return resultTemp.setScale(temperatureScaleOrder, RoundingMode.HALF_UP);
	}

	public static BigDecimal getTempValue(IParameterValue param,
			TemperatureUnit targetTempUnit, boolean relative) {
		return getTempValue(param, targetTempUnit, relative, DEFAULT_SCALE_ORDER);
	}

	/**
	 * 20 C absolute gives 68, and a relative difference of 5 gives 9. Rounding to scale 0 happens
	 * before intValue.
	 */
	public static int convertCelciusToFahrenheit(float celciusTemp, boolean relative) {
        return getTempValue(createTempParameterValueInCelcius(celciusTemp), TemperatureUnit.F, relative).intValue();
	}

	/**
	 * Convert celcius temperature to fahrenheit.
	 * Formula: T(°F) = T(°C) × 9/5 + 32 (°F).
	 */
	private static BigDecimal convertCelsiusToFahrenheit(BigDecimal celcius, int scaleOrder) {
		// The arithmetic goes through float and double, so the BigDecimal carries binary error
		// until setScale removes it.
		BigDecimal fahrenheit = new BigDecimal(celcius.floatValue()*9f/5.0 + 32.0);
		return fahrenheit.setScale(scaleOrder, RoundingMode.HALF_UP);
	}

	/**
	 * Convert fahrenheit temperature to celcius.
	 * Formula: T(°C) = (T(°F) - 32)×5/9 (°C).
	 */
	private static BigDecimal convertFahrenheitToCelsius(BigDecimal fahrenheit, int scaleOrder) {
		BigDecimal celcius = new BigDecimal((fahrenheit.floatValue() - 32f)*5f/9.0);
		return celcius.setScale(scaleOrder, RoundingMode.HALF_UP);
	}

	private static BigDecimal convertCelsiusToFahrenheitRel(BigDecimal celcius, int scaleOrder) {
		// A difference needs only the factor: a 10 C difference equals an 18 F difference.
		BigDecimal fahrenheit = new BigDecimal(celcius.floatValue()*1.8);
		return fahrenheit.setScale(scaleOrder, RoundingMode.HALF_UP);
	}

	private static BigDecimal convertFahrenheitToCelsiusRel(BigDecimal fahrenheit, int scaleOrder) {
		BigDecimal celcius = new BigDecimal(fahrenheit.floatValue() / 1.8);
		return celcius.setScale(scaleOrder, RoundingMode.HALF_UP);
	}

	/**
	 * Control values always keep two decimals, whatever the instance's scale order.
	 */
	private static BigDecimal convertFahrenheitToCelsiusRelForControl(BigDecimal fahrenheit) {
		BigDecimal celcius = new BigDecimal(fahrenheit.floatValue() / 1.8);
		return celcius.setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * The limit pairs match across units: -30 C is -22 F and 50 C is 122 F.
	 */
	public static final int TEMPERATURE_FAHRENHEIT_MIN_VALUE = -22;

	public static final int TEMPERATURE_FAHRENHEIT_MAX_VALUE = 122;

	public static final int TEMPERATURE_CELSIUS_MIN_VALUE = -30;

	public static final int TEMPERATURE_CELSIUS_MAX_VALUE = 50;

	/**
	 * An unknown temperature reads as 0, which cannot be told apart from a real zero.
	 */
	public double getValue() {
		return (isTempKnown() ? tempValue.doubleValue() : 0);
	}

	private void initTempValue(IParameterValue param,
			TemperatureUnit targetTempUnit, boolean relative) {
		tempValue = getTemperatureValue(param, targetTempUnit, relative);
	}

	private BigDecimal getTemperatureValue(IParameterValue param,
			TemperatureUnit targetTempUnit, boolean relative) {
		return getTempValue(param, targetTempUnit, relative, temperatureScaleOrder);
	}

	public TemperatureUnit getTempType() {
		return tempUnits;
	}

	/**
	 * Uses no instance state; keeps two decimals like the relative variant.
	 */
	private BigDecimal convertFahrenheitToCelsiusForControl(BigDecimal fahrenheit) {
		BigDecimal celsius = new BigDecimal((fahrenheit.floatValue() - 32f) * 5f / 9.0);
		return celsius.setScale(2, RoundingMode.HALF_UP);
	}

	public boolean isTempKnown() {
		return tempValue != null;
	}

	/**
	 * The number uses the default locale's separators and is followed by the unit symbol; an
	 * unknown value shows a resource string instead.
	 */
	public String getHumanReadableTempValue() {
		String result;
		if (isTempKnown()) {
			Log.d("TEMPERATURE", " temp unit " + tempUnits);
			result = String.format("%s%s", NumberFormat.getNumberInstance(Locale.getDefault()).format(tempValue), tempUnits.getUnitSymbol());
		} else {
			result = res.getString(R.string.common_unknown_value);
		}
		return result;
	}

	/**
	 * Returns null when unknown. Example: 68 F absolute gives 20.00, and a relative 18 F gives
	 * 10.00.
	 */
	public Float getTempValueInCelsiusForControl() {
		Float result = null;

		if (isTempKnown()) {
			switch (tempUnits) {
			case F:
				 if (relative) {
					 result = convertFahrenheitToCelsiusRelForControl(tempValue).floatValue();
				 } else {
					 result = convertFahrenheitToCelsiusForControl(tempValue).floatValue();
				 }
				 break;
			case C:
				result = tempValue.floatValue();
				break;
			}
		}

		return result;
	}

	public int getIntTempValueForControl() {
		return Math.round(tempValue.intValue());
	}

	/**
	 * The temperature must be known; otherwise the null result throws NullPointerException on
	 * unboxing.
	 */
	public int getIntTempValueInCelsiusForControl() {
		return Math.round(getTempValueInCelsiusForControl().floatValue());
	}

	/**
	 * Gives a two-decimal Celsius string, or null when unknown.
	 */
	public String getFormattedTempValueInCelsius() {
		Float celsius = getTempValueInCelsiusForControl();
		Double celsiusValue = celsius != null ? Double.valueOf(celsius.doubleValue()) : null;

		return celsiusValue != null ? StringUtilCoreKt.format(VALUE_FORMAT, celsiusValue) : null;
	}

	@Override
	public boolean equals(Object another) {
		if (another != null && (another instanceof Temperature)) {
			Temperature anotherTemp = (Temperature) another;
			return (tempValue == null ? anotherTemp.tempValue == null
                    : tempValue.equals(anotherTemp.tempValue)) &&
                    getTempType() == anotherTemp.getTempType();
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * (tempValue == null ? 0 : tempValue.hashCode())
				+ (tempUnits == null ? 0 : tempUnits.hashCode());
	}

	/**
	 * Both temperatures are compared in Celsius, so they may use different units. Example: 70 F
	 * (21.11 C) against 20 C with a 1-degree difference gives 1.11, which is not less, so the
	 * result is false. A negative difference, or any unknown operand, gives false.
	 */
	public boolean isTemperatureDiffLess(Temperature anotherTemp, Temperature tempDiff) {
		boolean isLess = false;
		if (isTempKnown() && anotherTemp.isTempKnown() && tempDiff.isTempKnown()) {
            Float thisTemp = getTempValueInCelsiusForControl();
            Float another = anotherTemp.getTempValueInCelsiusForControl();
            Float diff = tempDiff.getTempValueInCelsiusForControl();

            Log.d(TAG, "Temps compare (in cels): this=" + thisTemp + ", another=" + another + ", diff=" + diff);

            if (diff < 0) {
                Log.w(TAG, "Given temp diff is less than zero!");
                return false;
            }

			isLess = Math.abs(thisTemp - another) < diff;
		} else {
            Log.d(TAG, "isTempKnown " + isTempKnown() + " anotherTemp.isTempKnown() "
                    + anotherTemp.isTempKnown() + " tempDiff.isTempKnown() " + tempDiff.isTempKnown());
        }
		return isLess;
	}

	/**
	 * The setters keep the bounds known, in the same unit as this temperature, and with min
	 * strictly below max.
	 */
	private Temperature minTemperature = null;

	private Temperature maxTemperature = null;

	public Temperature getMinTemperature() {
		return minTemperature;
	}

	/**
	 * When a max exists, the min must be strictly lower; min 30 with max 30 is rejected and the
	 * old bound is kept.
	 */
	public boolean setMinTemperature(Temperature minTemperature) {
		if (minTemperature == null || getTempType() != minTemperature.getTempType()
				|| !minTemperature.isTempKnown()) {
			return false;
		}
		Temperature maxTemp = getMaxTemperature();
		if (maxTemp == null || minTemperature.tempValue.compareTo(maxTemp.tempValue) < 0) {
			this.minTemperature = minTemperature;

			return true;
		}
		return false;
	}

	public Temperature getMaxTemperature() {
		return maxTemperature;
	}

	public boolean setMaxTemperature(Temperature maxTemperature) {
		if (maxTemperature == null || getTempType() != maxTemperature.getTempType()
				|| !maxTemperature.isTempKnown()) {
			return false;
		}
		Temperature minTemp = getMinTemperature();
		if (minTemp == null || maxTemperature.tempValue.compareTo(minTemp.tempValue) > 0) {
			this.maxTemperature = maxTemperature;
			return true;
		}
		return false;
	}

	@Override
	public int compareTo(Temperature another) {
		if (!isTempKnown() || another == null || !another.isTempKnown()) {
			return DEFAULT_TEMPERATURE_VALUE;
		}
		return tempValue.compareTo(another.tempValue);
	}

	/**
	 * Inc temperature to 1 degree.
	 *
	 * @return true if tempearture was changed otherwise false.
	 */
	public boolean incTemperature() {
		BigDecimal temp = null;
		boolean result = false;
		if (isTempKnown()) {
			temp = tempValue.add(new BigDecimal(1));
			Temperature maxTemp = getMaxTemperature();
			if (maxTemp != null) {
				if (getTempType() == maxTemp.getTempType() && maxTemp.isTempKnown()) {
					if (temp.compareTo(maxTemp.tempValue) <= 0) {
						result = true;
					}
				} else {
					setMaxTemperature(null);
					result = true;
				}
			} else {
				result = true;
			}
		}
		if (result) {
			tempValue = temp;
		}
		return result;
	}

	/**
	 * True only when the other value exceeds this one by more than one: 20 against 21 gives false,
	 * while 20 against 21.5 gives true.
	 */
	public boolean isLowerByOneThan(Temperature another) {
		if (isTempKnown() && another != null && another.isTempKnown()) {
			BigDecimal anotherTempVal = another.getRawTempValue();
			anotherTempVal = anotherTempVal.subtract(tempValue);
			return anotherTempVal.compareTo(BigDecimal.ONE) > 0;
		}
		return false;
	}

	public BigDecimal getRawTempValue() {
		return tempValue;
	}

	/**
	 * Mirrors incTemperature: the step is allowed when the result stays at or above the min.
	 */
	public boolean decTemperature() {
		BigDecimal temp = null;
		boolean result = false;
		if (isTempKnown()) {
			temp = tempValue.subtract(new BigDecimal(1));
			Temperature minpTemp = getMinTemperature();
			if (minpTemp != null) {
				if (getTempType() == minpTemp.getTempType() && minpTemp.isTempKnown()) {
					if (temp.compareTo(minpTemp.tempValue) >= 0) {
						result = true;
					}
				} else {
					setMinTemperature(null);
					result = true;
				}
			} else {
				result = true;
			}
		}
		if (result) {
			tempValue = temp;
		}
		return result;
	}

	/**
	 * This affects only later initialization; the current value is not re-rounded.
	 */
	public void setTemperatureScaleOrder(int temperatureScaleOrder) {
		this.temperatureScaleOrder = temperatureScaleOrder;
	}

	@Override
	public String toString() {
		// Prints only the value, without the unit.
		return "Temperature{" +
				"tempValue=" + tempValue +
				'}';
	}
}
