/*
 * Shows the error page reached when a scanned camera code cannot be added, with texts chosen by an
 * error code that earlier pages put in the passed bundle. handlePassedBundle reads KEY_ERROR_CODE,
 * and onResumeFragment picks the description and hint from it. The hint may carry a clickable part
 * that opens the support screen. The same bundle is handed on unchanged by updatePassedBundle.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.about.ContactSupportActivity;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamFragment;

public class FoscamScanCodeErrorFragment extends FoscamFragment {

  /**
   * Set by the info fragment when the scanned serial is already stored in the local database.
   */
  public static final int ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT = 100;
  /**
   * Set by the info fragment when the cloud check reports SERIAL_NUMBER_NOT_EMITTED.
   */
  public static final int ERROR_CODE_ALREADY_REGISTERED = 101;

  private int errorCode;
  private Bundle passedThroughBundle;
  @BindView(R.id.add_gateway_scan_code_error_hint)
  protected TextView hint;
  @BindView(R.id.add_gateway_scan_code_error_description)
  protected TextView description;
  @BindView(R.id.finish_text_view)
  protected TextView cancelButton;

  public static FoscamScanCodeErrorFragment getInstance(int pageNumber) {
    FoscamScanCodeErrorFragment myFragment = new FoscamScanCodeErrorFragment();

    Bundle args = new Bundle();
    args.putInt("wizard_fragment_id", pageNumber);
    myFragment.setArguments(args);

    return myFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // initViews uses cancelButton, so it relies on the views being bound by the parent's
    // onCreateView before this call.
    initViews();

    return rootView;
  }

  @Override
  public int getLayoutId() {
    return R.layout.add_gateway_code_error_fragment;
  }

  @Override
  public boolean validate(int nextButton) {
    return true;
  }

  @OnClick(R.id.test_btn)
  void onTryAgainButtonClick(){
    // Retry navigates with OPERATION_TRY_AGAIN and cancel with OPERATION_FINISH.
    onNextNavigation(FoscamCommonAdapter.OPERATION_TRY_AGAIN);
  }

  @OnClick(R.id.finish_text_view)
  void onFinishButtonClick(){
    onNextNavigation(FoscamCommonAdapter.OPERATION_FINISH);
  }

  @Override
  public Bundle updatePassedBundle() {
    return passedThroughBundle;
  }

  @Override
  public void handlePassedBundle(Bundle bundle) {
    this.passedThroughBundle = bundle;
    // A missing key gives 0, which falls to the default branch of the switch below.
    errorCode = bundle.getInt("KEY_ERROR_CODE", 0);
  }

  @Override
  public void onResumeFragment() {
    super.onResumeFragment();
    // Texts are applied again on every resume, so an error code from a newer bundle is shown.
    updateViewsByErrorCode(errorCode);
  }

  @Override
  public void initViews() {
    cancelButton.setText(R.string.button_cancel);
  }

  private void updateViewsByErrorCode(int errorCode) {
    int descriptionTextResourceId;
    int hintTextResourceId;
    // For example, code 101 gives the already-registered description with a hint that holds a
    // support link. Code 100 shows the scan-error description and any other code the
    // unexpected-error text, and both use the empty-string hint.
    switch (errorCode) {
      case ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT:
        descriptionTextResourceId = R.string.add_camera_scan_code_error_description;
        hintTextResourceId = R.string.common_empty_string;
        break;
      case ERROR_CODE_ALREADY_REGISTERED:
        descriptionTextResourceId = R.string.add_camera_scan_code_error_already_registered;
        hintTextResourceId = R.string.add_camera_scan_code_error_already_registered_hint;
        break;
      default:
        descriptionTextResourceId = R.string.common_error_unexpected;
        hintTextResourceId = R.string.common_empty_string;
        break;
    }
    description.setText(descriptionTextResourceId);
    description.setTypeface(Typeface.DEFAULT);
    createClickableSpans(getActivity(), errorCode, hintTextResourceId);
  }

  private void createClickableSpans(final Context context, int errorCode, int stringResourceId) {
    String text = getResources().getText(stringResourceId).toString();
    SpannableString str = new SpannableString(text);
    // Only error code 101 gets a clickable part, which opens ContactSupportActivity; the link-part
    // string resource is passed together with the hint's own resource id.
    if (errorCode == ERROR_CODE_ALREADY_REGISTERED) {
      UiUtil.addClickablePart(context, str, stringResourceId, R.string.add_camera_scan_code_error_already_registered_link_part, () -> ContactSupportActivity.start(getActivity()));
    }
    hint.setText(str);
    // LinkMovementMethod makes clickable spans respond to taps; without it the link part would
    // show but not react.
    hint.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
