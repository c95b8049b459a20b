/*
 * Labels each bar with its value rounded to a fixed number of significant digits, or with a
 * placeholder string when the bar's metadata marks the value as not stated.
 */
package com.garleno.cloud.widget.consumptionchart;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class ConsumptionChartValueFormatter extends ValueFormatter {

  private int significantDigitsCount = 4;
  private String unknownValueString = "N/A";

  public ConsumptionChartValueFormatter() {
  }

  public ConsumptionChartValueFormatter(String unknownValueString) {
    this.unknownValueString = unknownValueString;
  }

  public ConsumptionChartValueFormatter(int significantDigitsCount) {
    this.significantDigitsCount = significantDigitsCount;
  }

  public ConsumptionChartValueFormatter(int significantDigitsCount, String unknownValueString) {
    this.significantDigitsCount = significantDigitsCount;
    this.unknownValueString = unknownValueString;
  }

  @Override
  public String getBarLabel(BarEntry barEntry) {
    ConsumptionChartBarMetadata barMetadata = barEntry.getData() instanceof ConsumptionChartBarMetadata ?
            (ConsumptionChartBarMetadata) barEntry.getData() : null;
    if (barMetadata != null && barMetadata.isValueNotStated()) {
      return unknownValueString;
    } else {
      DecimalFormat format = new DecimalFormat();
      // Digits left of the point: 123.456 gives 3, 0.05 gives 0, and 0 gives Integer.MIN_VALUE
      // because log10(0) is negative infinity.
      int integerDigitsCount = (int) (Math.log10(barEntry.getY()) + 1);
      int maximumIntegerDigits = Math.min(significantDigitsCount, integerDigitsCount);
      // Values below 1, zero included, still get one integer digit and significantDigitsCount - 1
      // fraction digits, so 0.05 prints as 0.05.
      if (maximumIntegerDigits <= 0) {
        maximumIntegerDigits = 1;
      }
      // Integer digits are never cut, so 12345 keeps all five and gets no fraction digits, while
      // 123.456 gets one fraction digit and prints 123.5; grouping follows the default locale.
      format.setMaximumIntegerDigits(Math.max(maximumIntegerDigits, integerDigitsCount));
      format.setMaximumFractionDigits(significantDigitsCount - maximumIntegerDigits);
      return format.format(barEntry.getY());
    }
  }
}
