/*
 * TV remote screen built on the common learning detail fragment, with fixed buttons for power,
 * mute, digits, channel and volume, and a bottom sheet for every other key the profile supports.
 * Each profile load runs updateUi, which shows the profile name and first disables all fixed
 * buttons. It then enables and maps each button whose label the profile has and sends the
 * remaining keys to the bottom sheet. Button taps pass a fixed label to onKeyClick, which sends a
 * command only if that label was mapped.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.widget.CircleButton;
import com.garleno.cloud.widget.CircleButtonWithDot;
import com.garleno.cloud.widget.IRBCommandsBottomSheet;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButton;
import com.garleno.cloud.widget.RoundRectangleImageButton;

import java.util.ArrayList;
import java.util.HashMap;

public class TVRemoteDetailFragment extends CommonLearningDetailFragment {

  @BindView(R.id.irb_tv_detail_text)
  protected TextView nameTextView;

  @BindView(R.id.power_key)
  protected RoundRectangleImageButton powerKey;

  @BindView(R.id.mute_key)
  protected RoundRectangleImageButton muteKey;

  @BindView(R.id.channel_keys)
  protected RoundRectangleDoubleImageButton channelKeys;

  @BindView(R.id.volume_keys)
  protected RoundRectangleDoubleImageButton volumeKeys;

  @BindView(R.id.first_key)
  protected CircleButtonWithDot firstKey;

  @BindView(R.id.second_key)
  protected CircleButton secondKey;

  @BindView(R.id.third_key)
  protected CircleButton thirdKey;

  @BindView(R.id.fourth_key)
  protected CircleButton fourthKey;

  @BindView(R.id.fifth_key)
  protected CircleButton fifthKey;

  @BindView(R.id.sixth_key)
  protected CircleButton sixthKey;

  @BindView(R.id.seventh_key)
  protected CircleButton seventhKey;

  @BindView(R.id.eighth_key)
  protected CircleButton eighthKey;

  @BindView(R.id.ninth_key)
  protected CircleButton ninthKey;

  @BindView(R.id.zero_key)
  protected CircleButton zeroKey;

  @BindView(R.id.irb_tv_bottom_sheet)
  protected IRBCommandsBottomSheet bottomSheet;

  /**
   * Stores the id under the shared argument key that the parent reads in onCreate.
   */
  public static TVRemoteDetailFragment newInstance(String profileId) {
    TVRemoteDetailFragment fragment = new TVRemoteDetailFragment();
    Bundle args = new Bundle();
    args.putString(PROFILE_ID_ARG, profileId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.irb_tv_remote_detail_fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // setListeners runs only after the parent has produced the view, since it uses the bound view
    // fields.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    setListeners();
    return view;
  }

  @Override
  protected String getFragmentTag() {
    return TAG;
  }

  @Override
  protected void updateUi() {
    // initKeys must come before initBottomSheet because it rebuilds commandList.
    initIrbName();
    initKeys();
    initBottomSheet(bottomSheet);
  }

  @OnClick(R.id.power_key)
  protected void onPowerClick(View view) {
    // Each label here must match a case in initKeys; otherwise the tap does nothing.
    onKeyClick("POWER");
  }

  @OnClick(R.id.mute_key)
  protected void onMuteClick(View view) {
    onKeyClick("MUTE");
  }

  @OnClick(R.id.first_key)
  protected void onFirstClick(View view) {
    onKeyClick("1");
  }

  @OnClick(R.id.second_key)
  protected void onSecondClick(View view) {
    onKeyClick("2");
  }

  @OnClick(R.id.third_key)
  protected void onThirdClick(View view) {
    onKeyClick("3");
  }

  @OnClick(R.id.fourth_key)
  protected void onFourthClick(View view) {
    onKeyClick("4");
  }

  @OnClick(R.id.fifth_key)
  protected void onFifthClick(View view) {
    onKeyClick("5");
  }

  @OnClick(R.id.sixth_key)
  protected void onSixthClick(View view) {
    onKeyClick("6");
  }

  @OnClick(R.id.seventh_key)
  protected void onSeventhClick(View view) {
    onKeyClick("7");
  }

  @OnClick(R.id.eighth_key)
  protected void onEighthClick(View view) {
    onKeyClick("8");
  }

  @OnClick(R.id.ninth_key)
  protected void onNinthClick(View view) {
    onKeyClick("9");
  }

  @OnClick(R.id.zero_key)
  protected void onZeroClick(View view) {
    onKeyClick("0");
  }

  private void setListeners() {
    // The channel and volume double buttons take their two listeners directly, since @OnClick does
    // not wire them.
    channelKeys.setFirstButtonOnClickListener(view -> onKeyClick("CH+"));
    channelKeys.setSecondButtonOnClickListener(view -> onKeyClick("CH-"));
    volumeKeys.setFirstButtonOnClickListener(view -> onKeyClick("VOL+"));
    volumeKeys.setSecondButtonOnClickListener(view -> onKeyClick("VOL-"));
    // Any scroll collapses the bottom sheet.
    scrollView.setOnScrollChangeListener(
        (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
          bottomSheet.setBottomSheetCollapsed();
        });
  }

  private void initIrbName() {
    nameTextView.setText(profile.getName());
  }

  private void initKeys() {
    // Fresh collections on each load, so keys from an earlier emission of the profile do not
    // linger.
    supportedKeys = new HashMap<>();
    commandList = new ArrayList<>();
    // All fixed buttons start disabled, and only labels found in the loop below turn them back on.
    for (View keyView : new View[]{powerKey, muteKey, firstKey, secondKey, thirdKey, fourthKey, fifthKey,
        sixthKey, seventhKey, eighthKey, ninthKey, zeroKey}) {
      keyView.setEnabled(false);
    }
    channelKeys.setFirstButtonEnabled(false);
    channelKeys.setSecondButtonEnabled(false);
    volumeKeys.setFirstButtonEnabled(false);
    volumeKeys.setSecondButtonEnabled(false);
    // For example, keys POWER, VOL+ and INPUT enable the power button and the upper volume half,
    // while INPUT goes to commandList for the bottom sheet. A repeated fixed label replaces the
    // earlier key in the map.
    for (SupportedKey key : profile.getSupportedKeys()) {
      switch (key.getLabel()) {
        case "POWER":
          supportedKeys.put("POWER", key);
          powerKey.setEnabled(true);
          break;
        case "MUTE":
          supportedKeys.put("MUTE", key);
          muteKey.setEnabled(true);
          break;
        case "CH+":
          supportedKeys.put("CH+", key);
          channelKeys.setFirstButtonEnabled(true);
          break;
        case "CH-":
          supportedKeys.put("CH-", key);
          channelKeys.setSecondButtonEnabled(true);
          break;
        case "VOL+":
          supportedKeys.put("VOL+", key);
          volumeKeys.setFirstButtonEnabled(true);
          break;
        case "VOL-":
          supportedKeys.put("VOL-", key);
          volumeKeys.setSecondButtonEnabled(true);
          break;
        case "1":
          supportedKeys.put("1", key);
          firstKey.setEnabled(true);
          break;
        case "2":
          supportedKeys.put("2", key);
          secondKey.setEnabled(true);
          break;
        case "3":
          supportedKeys.put("3", key);
          thirdKey.setEnabled(true);
          break;
        case "4":
          supportedKeys.put("4", key);
          fourthKey.setEnabled(true);
          break;
        case "5":
          supportedKeys.put("5", key);
          fifthKey.setEnabled(true);
          break;
        case "6":
          supportedKeys.put("6", key);
          sixthKey.setEnabled(true);
          break;
        case "7":
          supportedKeys.put("7", key);
          seventhKey.setEnabled(true);
          break;
        case "8":
          supportedKeys.put("8", key);
          eighthKey.setEnabled(true);
          break;
        case "9":
          supportedKeys.put("9", key);
          ninthKey.setEnabled(true);
          break;
        case "0":
          supportedKeys.put("0", key);
          zeroKey.setEnabled(true);
          break;
        // Labels that match no case exactly, including other letter cases, are listed in the
        // bottom sheet.
        default:
          commandList.add(key);
          break;
      }
    }
  }

  /**
   * Returned by getFragmentTag.
   */
  private static final String TAG = "TVRemoteDetailFragment";

}
