/*
 * Shows the detail screen of an LED bulb and sends the user's changes back to the device through
 * command objects. Device data comes in through getDevice() and flows into setData and
 * refreshFormData. Those fill the on/off status, brightness, color, color temperature and history
 * sections, and hide any section whose values are missing or out of range. User input from the
 * switch, the two seek bars and the color picker first updates stored level fields. It then passes
 * an update type to changeLedBulbState, which queues it on one Timer. When the timer fires, the
 * request is built from the stored fields as they are at that moment, and the command callbacks
 * redraw or re-enable the view.
 */
package com.garleno.cloud.fragment.devicedetail.ledbulb;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb.ChangeBrightnessCommand;
import com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb.ChangeColorTemperatureCommand;
import com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb.ChangeHueSaturationCommand;
import com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb.ChangeLightStateCommand;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.devicedetail.BaseDeviceDetailFragment;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.ColorUtilsKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public class LedBulbDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> implements UiUtil.ColorPickerHandler {
  private static final String TAG = "LedBulbDetailFragment";
  /**
   * Delay before a brightness or color temperature change is sent, so several slider releases
   * within 2 seconds end up as one request carrying the last value.
   */
  private static final int USER_INTERACTION_TIMEOUT_IN_MILLISECONDS = 2 * 1000;
  /**
   * Timeout in seconds handed to the color temperature command.
   */
  private static final int UPDATE_LEB_BULB_COLOR_TEMPERATURE_TIMEOUT_SECONDS = 1;
  /**
   * Upper bound of the raw brightness level as stored and sent; the seek bar itself works in
   * percent and ConvertUtil maps between the two.
   */
  private static final int BRIGHTNESS_MAX_VALUE = 255;
  /**
   * Marker for a level that could not be read; a section whose level still equals it is hidden.
   */
  private static final int INVALID_COLOR_VALUE_INT = -1;
  /**
   * Same marker for the float saturation value.
   */
  private static final float INVALID_COLOR_VALUE_FLOAT = -1;

  @BindView(R.id.device_name)
  TextView deviceName;

  @BindView(R.id.online_device_image)
  ImageView onlineDeviceImage;

  @BindView(R.id.device_status_image)
  ImageView batteryStatusImage;

  @BindView(R.id.device_icon)
  ImageView deviceIcon;

  @BindView(R.id.device_status_section)
  View deviceStatusSection;

  @BindView(R.id.device_status_image_container)
  View deviceStatusImageContainer;

  @BindView(R.id.device_status_text_view)
  TextView deviceStatusTextView;

  @BindView(R.id.led_bulb_brightness_section)
  View brightnessSection;

  @BindView(R.id.led_bulb_color_section)
  View colorSection;

  @BindView(R.id.led_bulb_color_temperature_section)
  View colorTemperatureSection;

  @BindView(R.id.history_section)
  View historySection;

  /**
   * ARGB color currently shown or picked, set from the device's hue and saturation or from the
   * picker through saveColor; UPDATE_COLOR sends it unchanged.
   */
  private Integer selectedColor;

  private ImageView colorImage;

  private TextView colorTextValue;

  private SeekBar brightnessSeekBar;

  private TextView brightnessLastValue;

  private SeekBar colorTemperatureSeekBar;

  private TextView colorTemperatureLastValue;

  private TextView historyLastValue;

  private DeviceAndParameterAndLocation device;

  /**
   * Last known on/off state. It keeps its old value when the state parameter can't be converted,
   * and it is flipped locally as soon as the user taps the switch.
   */
  private boolean isLightOn;

  /**
   * Raw brightness level, 0 to 255 when valid, that a waiting brightness request will send.
   */
  private int storedBrightnessLevel = INVALID_COLOR_VALUE_INT;

  private int storedHueLevel = INVALID_COLOR_VALUE_INT;

  private float storedSaturationLevel = INVALID_COLOR_VALUE_FLOAT;

  /**
   * Holds at most one pending request. Scheduling a new one cancels whatever was still waiting;
   * a waiting request of another type is sent at once instead of being dropped.
   */
  private Timer sendReqTimer = null;

  /**
   * Type waiting on sendReqTimer, or null. It is volatile because the timer thread clears it while
   * the UI thread reads it in changeLedBulbState.
   */
  private volatile LedBulbUpdateType pendingUpdateType = null;

  /**
   * Color temperature level read from the device or chosen on the slider, shown with a K suffix.
   */
  private int storedColorTemperatureLevel = INVALID_COLOR_VALUE_INT;

  /**
   * Physical range read from colorTempPhyMin and colorTempPhyMax; the slider runs from 0 to max
   * minus min, and its progress is offset by min.
   */
  private int minColorTemperatureLevel = INVALID_COLOR_VALUE_INT;

  private int maxColorTemperatureLevel = INVALID_COLOR_VALUE_INT;

  public static LedBulbDetailFragment newInstance() {
    return new LedBulbDetailFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // initViews reads the bound section views, so it must follow the super call that creates the
    // layout.
    initViews();

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Listeners are attached before setData so that the labels follow the programmatic setProgress
    // calls. Those calls send nothing, because sending happens only in onStopTrackingTouch.
    setListeners();
    setData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.device_detail_led_bulb_fragment;
  }

  private void initViews() {
    // For this device the status image shows a plug icon instead of a battery level.
    batteryStatusImage.setImageResource(R.drawable.icon_plug);
    initHistoryViews(historySection);
    initBrightnessViews(brightnessSection);
    initColorViews(colorSection);
    initColorTemperatureViews(colorTemperatureSection);
  }

  private void initHistoryViews(View view) {
    TextView historyName = view.findViewById(R.id.device_param_name);
    historyName.setText(R.string.history_device_details_item_title);
    historyLastValue = view.findViewById(R.id.device_param_value);
  }

  private void initBrightnessViews(View sectionView) {
    TextView name = sectionView.findViewById(R.id.device_param_name);
    name.setText(R.string.device_detail_led_bulb_brightness_level);
    brightnessSeekBar = sectionView.findViewById(R.id.device_param_seekbar);
    brightnessLastValue = sectionView.findViewById(R.id.device_param_value);
    UiUtil.setSeekBarColor(getContext(), brightnessSeekBar, ContextCompat.getColor(requireContext(), R.color.yellow));
  }

  private void initColorViews(View sectionView) {
    TextView name = sectionView.findViewById(R.id.device_param_name);
    name.setText(R.string.device_detail_led_bulb_color_label);

    colorTextValue = sectionView.findViewById(R.id.device_param_value);
    colorImage = sectionView.findViewById(R.id.device_param_image_view);
  }

  private void initColorTemperatureViews(View sectionView) {
    TextView name = sectionView.findViewById(R.id.device_param_name);
    name.setText(R.string.device_detail_led_bulb_color_temperature_level);
    colorTemperatureSeekBar = sectionView.findViewById(R.id.device_param_seekbar);
    colorTemperatureLastValue = sectionView.findViewById(R.id.device_param_value);

    UiUtil.setSeekBarColor(getContext(), colorTemperatureSeekBar, ContextCompat.getColor(requireContext(), R.color.yellow));
  }

  @Override
  public void onDeviceChange(@NonNull DeviceAndParameterAndLocation device) {
    // Re-reads the device through getDevice() instead of using the passed object, so this path and
    // the first load fill the form the same way.
    setData();
  }

  private void setData() {
    // Cached so that clicks, sends and command callbacks all use the same device object.
    device = getDevice();
    refreshFormData();
  }

  private void refreshFormData() {
    // Nothing is shown until a device is available; every helper called below dereferences device.
    if (device == null) {
      return;
    }
    deviceName.setText(device.getName());
    setDeviceOnlineStatus();
    setLightStatus();
    updateBrightnessLevel();
    updateColorValue();
    updateColorTemperatureLevel();
    // History runs last because its wording depends on isLightOn, which setLightStatus has just
    // updated.
    initHistory();
  }

  private void setDeviceOnlineStatus() {
    onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
  }

  private void setLightStatus() {
    IParameterValue param = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.LED_BULB_STATE);
    String lastValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, param);
    deviceStatusTextView.setText(lastValue);

    // A null result means the state parameter is missing or unreadable. The controls are then
    // disabled, the switch area is drawn in its off colors and the icon turns gray, while the
    // isLightOn field keeps its previous value.
    Boolean isLightOn = ConvertUtil.convertToBoolean(param);
    if (isLightOn != null) {
      initLightSwitchSection(isLightOn);
      enableViewsByLightStatus(true);
      if (this.isLightOn != isLightOn) {
        this.isLightOn = isLightOn;
      }
    }
    else {
      enableViewsByLightStatus(false);
      initLightSwitchSection(false);
    }
    initDeviceIcon(isLightOn);
  }

  private void updateColorValue() {
    setColorValue();
    initColorValue();
  }

  private void setColorValue() {
    IParameterValue hueParam = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.LED_BULB_HUE);
    IParameterValue saturationParam = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.LED_BULB_SATURATION);
    storedHueLevel = IParameterValue.Companion.getIntColorComponentFromParams(hueParam);
    storedSaturationLevel = IParameterValue.Companion.getFloatColorComponentFromParams(saturationParam);
  }

  private void initColorValue() {
    // Both hue and saturation must have been read, otherwise the whole color section is hidden.
    boolean isValidColors = storedHueLevel != INVALID_COLOR_VALUE_INT && storedSaturationLevel != INVALID_COLOR_VALUE_FLOAT;
    if (isValidColors) {
      colorSection.setVisibility(View.VISIBLE);
      IParameterValue hueParam = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.LED_BULB_HUE);
      IParameterValue saturationParam = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.LED_BULB_SATURATION);
      // Writes the values back into the parameter objects so the human-readable text below is
      // built from them.
      hueParam.setLastValue(String.valueOf(storedHueLevel));
      saturationParam.setLastValue(String.valueOf(storedSaturationLevel));
      // Value is fixed at 1, so the swatch shows only hue and saturation at full brightness. For
      // example, hue 120 and saturation 0.5 give a light green.
      int color = Color.HSVToColor(new float[] { storedHueLevel, storedSaturationLevel, 1 });
      colorImage.setColorFilter(color);

      String hueLastValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, hueParam);
      String satLastValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, saturationParam);
      colorTextValue.setText(String.format(getResources().getString(R.string.device_detail_led_bulb_color_text_value), hueLastValue,
          satLastValue));

      // Used as the starting color for the picker, and as the value sent if UPDATE_COLOR is
      // scheduled.
      selectedColor = color;
    }
    else {
      colorSection.setVisibility(View.GONE);
    }
  }

  private void initHistory() {
    // History uses the parameter named state; without it the history text is left as it was.
    IParameterValue param = ParametersUtilKt.findParameterByName(device.getParameters(), "state");

    if (param == null) {
      return;
    }

    // A null or empty timestamp skips parsing and leads to the fallback text below.
    Date lastTimeParametersUpdated =
        param.getLastTimeParametersUpdated() != null && !param.getLastTimeParametersUpdated().isEmpty()
            ? DateFormatUtil.parseCloudDate(param.getLastTimeParametersUpdated())
            : null;
    // The on or off wording follows the isLightOn field, not this parameter's value.
    int historyFormatResId = isLightOn ? R.string.device_detail_history_value_on : R.string.device_detail_history_value_off;
    if (lastTimeParametersUpdated != null) {
      String dateText = DateFormatUtil.formatDateAndTime(getActivity(), lastTimeParametersUpdated);
      historyLastValue.setText(String.format(getResources().getString(historyFormatResId), dateText));
    }
    else {
      UiUtil.setTextWithFallback(requireContext(), historyLastValue, null);
    }
  }

  private void initLightSwitchSection(Boolean isLightOn) {
    // Only colors change here; enabling and disabling are handled in enableViewsByLightStatus.
    deviceStatusSection.setBackgroundColor(isLightOn ? getResources().getColor(R.color.device_status_section_on_color)
        : getResources().getColor(R.color.device_status_section_off_color));
    deviceStatusImageContainer.setBackgroundResource(isLightOn ? R.drawable.device_icon_on_state_background
        : R.drawable.device_icon_off_state_background);
    deviceStatusTextView.setTextColor(isLightOn ? getResources().getColor(R.color.device_status_section_on_text_color)
        : getResources().getColor(R.color.device_status_section_off_text_color));
  }

  private void initDeviceIcon(Boolean isLightOn) {
    // Null means unknown state and gives the gray icon; on and off each have their own image.
    if (isLightOn == null) {
      deviceIcon.setImageResource(R.drawable.led_bulb_device_icon_gray);
    }
    else if (isLightOn) {
      deviceIcon.setImageResource(R.drawable.led_bulb_device_icon_white);
    }
    else {
      deviceIcon.setImageResource(R.drawable.led_bulb);
    }
  }

  /**
   * Enables or disables the switch, both sliders and the color section together. A disabled view
   * doesn't deliver clicks, so the color picker can't open while the state is unknown.
   */
  private void enableViewsByLightStatus(boolean isLightStateValid) {
    deviceStatusImageContainer.setEnabled(isLightStateValid);
    brightnessSeekBar.setEnabled(isLightStateValid);
    colorTemperatureSeekBar.setEnabled(isLightStateValid);
    colorSection.setEnabled(isLightStateValid);
  }

  @OnClick(R.id.device_status_image_container)
  protected void onDeviceStatusClick() {
    // Toggles from the locally known state, which can differ from the device until the next
    // refresh.
    changeLedBulbLightState(!isLightOn);
  }

  @OnClick(R.id.history_section)
  protected void onHistoryClick() {
    // Ignored until a device has been loaded.
    if (device == null) {
      return;
    }
    HistoryActivity.start(getActivity(), device.getId());
  }

  @OnClick(R.id.led_bulb_color_section)
  protected void onColorClick() {
    showColorPickerDialog();
  }

  private void setListeners() {
    brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label follows every progress change, whether from the user or from code, without
        // sending anything.
        brightnessLastValue.setText(formatBrightness(progress));
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends only when the finger lifts, so dragging doesn't produce one request per step.
        changeLedBulbBrightnessLevel(seekBar.getProgress());
      }
    });

    colorTemperatureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        colorTemperatureLastValue.setText(formatColorTemperature(progress));
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        changeLedBulbColorTemperatureLevel(seekBar.getProgress());
      }
    });
  }

  private String formatBrightness(int progress) {
    // Progress is already in percent, so 40 shows as 40%.
    return String.format("%d%%", progress);
  }

  private String formatColorTemperature(int progress) {
    // Example: with colorTempPhyMin at 2700, progress 1000 shows as 3700K.
    return String.format("%sK", convertSeekBarProgressToColorTemperatureLevel(progress));
  }

  protected void changeLedBulbBrightnessLevel(int progressInPercents) {
    // Maps percent to the raw 0 to 255 level. Results that are unchanged or out of range are only
    // logged, so releasing the slider at its old position sends nothing.
    int brightnessLevel = ConvertUtil.getBrightnessLevel(progressInPercents);
    if (isBrightnessValid(brightnessLevel)) {
      if (brightnessLevel != storedBrightnessLevel) {
        storedBrightnessLevel = brightnessLevel;
        changeLedBulbState(LedBulbUpdateType.UPDATE_BRIGHTNESS_LEVEL);
      }
      else {
        SLog.e(TAG, "Progress is same " + brightnessLevel + " .So won/t update ..");
      }
    }
    else {
      SLog.e(TAG, "Progress is invalid " + brightnessLevel + " .So won/t update ..");
    }
  }

  protected void changeLedBulbColorTemperatureLevel(int progress) {
    // Converts progress back to a level; only a valid level that differs from the stored one is
    // queued.
    int colorTemperatureLevel = convertSeekBarProgressToColorTemperatureLevel(progress);
    if (isColorTemperatureValid(colorTemperatureLevel)) {
      if (colorTemperatureLevel != storedColorTemperatureLevel) {
        storedColorTemperatureLevel = colorTemperatureLevel;
        changeLedBulbState(LedBulbUpdateType.UPDATE_COLOR_TEMPERATURE);
      }
      else {
        SLog.e(TAG, "Progress is same " + colorTemperatureLevel + " .So won/t update ..");
      }
    }
    else {
      SLog.e(TAG, "Progress is invalid " + colorTemperatureLevel + " .So won/t update ..");
    }
  }

  private void updateBrightnessLevel() {
    initBrightnessLevel();
    setBrightnessLevel();
  }

  private void initBrightnessLevel() {
    IParameterValue levelParam = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.LED_BULB_LEVEL);
    // Stays at the invalid marker when the level parameter is missing, which hides the brightness
    // section.
    storedBrightnessLevel = IParameterValue.Companion.getIntColorComponentFromParams(levelParam);
  }

  private void setBrightnessLevel() {
    if (isBrightnessValid(storedBrightnessLevel)) {
      brightnessSection.setVisibility(View.VISIBLE);
      // The stored raw level is converted back to percent for the slider and its label.
      int progressInPercents = ConvertUtil.getBrightnessLevelInPercents(storedBrightnessLevel);
      brightnessSeekBar.setProgress(progressInPercents);
      brightnessLastValue.setText(formatBrightness(progressInPercents));
    }
    else {
      brightnessSection.setVisibility(View.GONE);
    }
  }

  private void updateColorTemperatureLevel() {
    initColorTemperatureLevel();
    setColorTemperatureLevel();
  }

  private void initColorTemperatureLevel() {
    // Color temperature parameters are looked up by name, while brightness uses a parameter type.
    IParameterValue levelParam = ParametersUtilKt.findParameterByName(device.getParameters(), "colorTemperature");
    storedColorTemperatureLevel = IParameterValue.Companion.getIntColorComponentFromParams(levelParam);
    // The range is read only when a current level exists; otherwise min and max keep their earlier
    // values.
    if (storedColorTemperatureLevel != INVALID_COLOR_VALUE_INT) {
      IParameterValue minLevelParam = ParametersUtilKt.findParameterByName(device.getParameters(), "colorTempPhyMin");
      minColorTemperatureLevel = IParameterValue.Companion.getIntColorComponentFromParams(minLevelParam);

      IParameterValue maxLevelParam = ParametersUtilKt.findParameterByName(device.getParameters(), "colorTempPhyMax");
      maxColorTemperatureLevel = IParameterValue.Companion.getIntColorComponentFromParams(maxLevelParam);

      // The slider starts at 0, so its max is the width of the range; for example, 2700 to 6500
      // gives a max of 3800.
      colorTemperatureSeekBar.setMax(maxColorTemperatureLevel - minColorTemperatureLevel);
    }
  }

  private void setColorTemperatureLevel() {
    // Shown only when the level, min and max are all known and the level lies in range.
    if (isColorTemperatureValid(storedColorTemperatureLevel)) {
      colorTemperatureSection.setVisibility(View.VISIBLE);
      int progressLevel = convertColorTemperatureLevelToSeekBarProgress(storedColorTemperatureLevel);
      colorTemperatureSeekBar.setProgress(progressLevel);
      colorTemperatureLastValue.setText(formatColorTemperature(progressLevel));
    }
    else {
      colorTemperatureSection.setVisibility(View.GONE);
    }
  }

  private int convertColorTemperatureLevelToSeekBarProgress(int colorTemperatureLevel) {
    // Inverse of the method below; for example, level 4000 with min 2700 gives progress 1300.
    return colorTemperatureLevel - minColorTemperatureLevel;
  }

  private int convertSeekBarProgressToColorTemperatureLevel(int progress) {
    return progress + minColorTemperatureLevel;
  }

  private boolean isBrightnessValid(int brightnessLevel) {
    // Both ends are inclusive, so 0 and 255 are accepted.
    return brightnessLevel >= 0 && brightnessLevel <= BRIGHTNESS_MAX_VALUE;
  }

  private boolean isColorTemperatureValid(int colorTemperatureLevel) {
    // Level, min and max must all have been read, and the level must lie inside the inclusive
    // range.
    return colorTemperatureLevel != INVALID_COLOR_VALUE_INT && minColorTemperatureLevel != INVALID_COLOR_VALUE_INT
        && maxColorTemperatureLevel != INVALID_COLOR_VALUE_INT && colorTemperatureLevel >= minColorTemperatureLevel
        && colorTemperatureLevel <= maxColorTemperatureLevel;
  }

  //send request...
  private void changeLedBulbLightState(boolean isOn) {
    logStateChangeToAnalytics(DeviceTypeInternalIds.LED_BULB, isOn);
    // Set before sending because the request reads isLightOn when the timer fires, not now.
    isLightOn = isOn;
    changeLedBulbState(LedBulbUpdateType.UPDATE_LIGHT_ON_STATE);
  }

  private enum LedBulbUpdateType {
    /**
     * Brightness and color temperature wait USER_INTERACTION_TIMEOUT_IN_MILLISECONDS; light state
     * and color are scheduled with no delay but still go through the timer.
     */
    UPDATE_BRIGHTNESS_LEVEL, UPDATE_LIGHT_ON_STATE, UPDATE_COLOR, UPDATE_COLOR_TEMPERATURE
  }

  /**
   * Every update goes through one shared timer. A later change replaces an earlier one of the same
   * type that has not been sent yet; an unsent change of another type is sent at once.
   */
  private void changeLedBulbState(@Nullable LedBulbUpdateType type) {
    // A null type is ignored.
    if (type != null) {
      // Read before cancelling because cancelUpdateBulbStateTimer clears it. Example: a brightness
      // change is waiting when the user taps the switch, so brightness is sent at once and the
      // light state is scheduled next. A second brightness change instead replaces the first and
      // restarts the 2 second wait.
      LedBulbUpdateType cancelledType = pendingUpdateType;
      cancelUpdateBulbStateTimer();
      if (cancelledType != null && cancelledType != type) {
        onSendUpdateLedBulbStateRequest(cancelledType);
      }
      scheduleUpdateTimerForRequest(type);
    }
  }

  private void cancelUpdateBulbStateTimer() {
    if (sendReqTimer != null) {
      sendReqTimer.cancel();
      sendReqTimer = null;
    }
    pendingUpdateType = null;
  }

  @Override
  public void onDestroyView() {
    // Stops a waiting request before the view is torn down; a task that is already running still
    // checks getActivity.
    cancelUpdateBulbStateTimer();
    super.onDestroyView();
  }

  private void scheduleUpdateTimerForRequest(@NonNull LedBulbUpdateType type) {
    int timeoutInMilliseconds = 0;
    if (type != null
        && (type.equals(LedBulbUpdateType.UPDATE_BRIGHTNESS_LEVEL) || type.equals(LedBulbUpdateType.UPDATE_COLOR_TEMPERATURE))) {
      timeoutInMilliseconds = USER_INTERACTION_TIMEOUT_IN_MILLISECONDS;
    }
    // A new Timer is created each time, since a cancelled Timer can't schedule further tasks.
    sendReqTimer = new Timer();
    pendingUpdateType = type;
    sendReqTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Cleared on the timer thread before posting, so a change made in the meantime no longer
        // treats this type as waiting.
        pendingUpdateType = null;
        Activity activity = getActivity();
        if (activity != null) {
          // Commands and views are handled on the UI thread; when there is no activity, the
          // request is dropped.
          activity.runOnUiThread(() -> onSendUpdateLedBulbStateRequest(type));
        }
      }
    }, timeoutInMilliseconds);
  }

  private void onSendUpdateLedBulbStateRequest(@Nullable LedBulbUpdateType type) {
    // Values are read from the stored fields at send time, so the latest user choice is what goes
    // out.
    boolean isDeviceValid = device != null && !StringUtilCoreKt.isBlank(device.getId());
    if (type == null || !isDeviceValid) {
      SLog.e(TAG, "type of update is null! So doesn't request a updated state ...");
      return;
    }
    switch (type) {
    case UPDATE_BRIGHTNESS_LEVEL:
      updateBrightnessLevelOnCloud(storedBrightnessLevel);
      break;
    case UPDATE_LIGHT_ON_STATE:
      updateLightStateOnCloud(isLightOn);
      break;
    case UPDATE_COLOR:
      updateColorOnCloud(selectedColor);
      break;
    case UPDATE_COLOR_TEMPERATURE:
      updateColorTemperatureLevelOnCloud(storedColorTemperatureLevel);
      break;
    }
  }

  private void updateBrightnessLevelOnCloud(int level) {
    if (isBrightnessValid(level)) {
      // The brightness and color commands take the whole device, while the other two take only its
      // id.
      new ChangeBrightnessCommand(requireContext(), level, device, this::onFail, this::onSuccess).execute(getActivity());
    }
  }

  private void updateColorTemperatureLevelOnCloud(int level) {
    // Checked again at send time against the current range.
    if (isColorTemperatureValid(level)) {
      new ChangeColorTemperatureCommand(requireContext(), level, device.getId(), UPDATE_LEB_BULB_COLOR_TEMPERATURE_TIMEOUT_SECONDS,
          this::onFail, this::onSuccess).execute(getActivity());
    }
  }

  private void updateLightStateOnCloud(final boolean isLightOn) {
    new ChangeLightStateCommand(requireContext(), isLightOn, device.getId(), this::onFail, this::onSuccess).execute(getActivity());
  }

  private void updateColorOnCloud(int color) {
    new ChangeHueSaturationCommand(requireContext(), device, null, color, this::onFail, this::onSuccess).execute(getActivity());
  }

  private void showColorPickerDialog() {
    // The listener reads selectedColor, which this fragment receives through saveColor as the
    // handler passed to the dialog.
    UiUtil.showColorPickerDialog(getActivity(), (dialogInterface, i) -> {
      Log.d(TAG, String.format("Color is changed: %s", selectedColor));
      // Skipped if the fragment was detached while the dialog was open.
      if (isAdded() && getActivity() != null) {
        updateColorSection(selectedColor);
        changeLedBulbState(LedBulbUpdateType.UPDATE_COLOR);
      }
    }, this, selectedColor);
  }

  @Override
  public void saveColor(int color) {
    // Only stores the color; nothing is drawn or sent until the dialog listener runs.
    selectedColor = color;
  }

  private void updateColorSection(int color) {
    colorImage.setColorFilter(color);
    // Hue is rounded to a whole number. Saturation is rounded half up to two decimals, so 0.456
    // becomes 0.46, and it is shown in the default locale's number format.
    this.storedHueLevel = Math.round(ColorUtilsKt.getHSVParameterFromColor(color, true));
    float fSaturation = ColorUtilsKt.getHSVParameterFromColor(color, false);
    BigDecimal saturationDecimal = new BigDecimal(fSaturation).setScale(2, RoundingMode.HALF_UP);
    this.storedSaturationLevel = saturationDecimal.floatValue();
    String fullSaturation = NumberFormat.getNumberInstance(Locale.getDefault()).format(saturationDecimal);
    colorTextValue.setText(
        String.format(getString(R.string.device_detail_led_bulb_color_text_value), String.valueOf(storedHueLevel), fullSaturation));
  }

  /**
   * Returns Unit because the commands take Kotlin function callbacks. Only non-error failures show
   * a message naming the device and its location. In every case the form is redrawn from the
   * device data, which replaces values the user just set, and onSuccess re-enables the view.
   */
  private Unit onFail(String message, boolean isError) {
    if (!isAdded()) {
      return Unit.INSTANCE;
    }
    if (!isError) {
      UiUtil.showDescriptionOfFailedCommand(requireContext(), message, device.getName(), device.getLocation() != null ? device.getLocation().getName() : null);
    }
    refreshFormData();
    onSuccess();
    return Unit.INSTANCE;
  }

  private Unit onSuccess() {
    if (!isAdded()) {
      return Unit.INSTANCE;
    }
    // Re-enables the whole fragment view; nothing happens if the fragment is no longer attached.
    UiUtil.toggleViewEnableState(getView(), true);
    return Unit.INSTANCE;
  }
}
