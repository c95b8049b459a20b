/*
 * Error page of the gateway wizard. It reads an error code from the wizard bundle and, on each
 * resume, sets the activity title, the description and a hint to match it. Some hints get tappable
 * parts that open support or start a logout. Try again returns to the wizard with a retry id, and
 * finish opens the home screen. The static getOperationResultCode turns registration exceptions
 * into the codes that GatewayInitCodeScanFragment stores and navigates with.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.about.ContactSupportActivity;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.async.asynctask.LogoutTask;
import com.garleno.cloud.exception.AppException;
import com.garleno.cloud.exception.GatewayRegisterException;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.GatewayWizardAdapter;

public class GatewayRegisterErrorFragment extends WizardLifecycleFragment {

  /**
   * These codes are stored under KEY_ERROR_CODE and also used as navigation ids by the scan
   * fragment.
   */
  public static final int ERROR_CODE_GENERAL_ERROR = 100;
  public static final int ERROR_CODE_NO_GATEWAY_FOUND = 101;
  public static final int ERROR_CODE_ALREADY_REGISTERED_TO_ANOTHER_USER = 102;
  public static final int ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT = 103;
  public static final int ERROR_CODE_GATEWAY_REQUEST_TIMEOUT = 109;
  public static final int ERROR_CODE_GATEWAY_OFFLINE = 110;

  private static final String TAG = "GatewayRegisterErrorFragment";
  @BindView(R.id.add_gateway_error_page_description)
  TextView description;
  @BindView(R.id.add_gateway_error_page_hint)
  TextView hint;
  private Bundle passedThroughBundle;
  private int errorCode;

  public static GatewayRegisterErrorFragment getInstance(int wizardFragmentId) {
    GatewayRegisterErrorFragment fragment = new GatewayRegisterErrorFragment();

    Bundle bundle = new Bundle();
    bundle.putInt("wizard_fragment_id", wizardFragmentId);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.add_gateway_code_error_fragment;
  }

  @OnClick(R.id.error_qr_code_scan_try_again_button)
  void onTryAgainButtonClick() {
    // Retry after an offline error navigates with OPERATION_RETRY_GATEWAY_OFFLINE, every other
    // error with OPERATION_RETRY.
    if (errorCode == ERROR_CODE_GATEWAY_OFFLINE) {
      onNextNavigation(GatewayWizardAdapter.OPERATION_RETRY_GATEWAY_OFFLINE);
    } else {
      onNextNavigation(GatewayWizardAdapter.OPERATION_RETRY);
    }
  }

  @OnClick(R.id.finish_text_view)
  void onFinishButtonClick() {
    // Leaves the wizard for the home screen without navigating inside it.
    HomeActivity.start(getActivity());
  }

  @Override
  public void handlePassedBundle(Bundle bundle) {
    this.passedThroughBundle = bundle;
    // A missing key gives 0, which matches no case, so the general texts are shown.
    errorCode = bundle.getInt("KEY_ERROR_CODE", 0);
    SLog.d(TAG, "Read error code: " + errorCode);
  }

  @Override
  public Bundle updatePassedBundle() {
    return passedThroughBundle;
  }

  /**
   * Starts with the general texts and a bold description. Only the four listed codes override
   * them; for example 109 (request timeout) keeps the general texts.
   */
  private void updateViewsByErrorCode(int errorCode) {
    int titleTextRes = R.string.common_error_title;
    int descriptionTextRes = R.string.add_gateway_error_description_general;
    int hint = R.string.add_gateway_error_description_general_hint;
    description.setTypeface(Typeface.DEFAULT_BOLD);
    switch (errorCode) {
      case ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT:
        titleTextRes = R.string.add_gateway_error_already_registered;
        descriptionTextRes = R.string.add_gateway_error_description_registered_to_your_account;
        hint = R.string.common_empty_string;
        // The already-registered cases use a normal-weight description; offline and not-found stay
        // bold.
        description.setTypeface(Typeface.DEFAULT);
        break;
      case ERROR_CODE_ALREADY_REGISTERED_TO_ANOTHER_USER:
        titleTextRes = R.string.add_gateway_error_already_registered;
        descriptionTextRes = R.string.add_gateway_error_description_registered_to_another_user;
        hint = R.string.add_gateway_error_description_registered_to_another_user_hint;
        description.setTypeface(Typeface.DEFAULT);
        break;
      case ERROR_CODE_GATEWAY_OFFLINE:
        titleTextRes = R.string.add_gateway_error_registration_failed;
        descriptionTextRes = R.string.add_gateway_error_description_offline_gateway;
        hint = R.string.add_gateway_error_description_offline_gateway_hint;
        break;
      case ERROR_CODE_NO_GATEWAY_FOUND:
        titleTextRes = R.string.add_gateway_error_registration_failed;
        descriptionTextRes = R.string.add_gateway_error_description_unable_to_verify;
        hint = R.string.add_gateway_error_description_unable_to_verify_hint;
        break;
    }
    // The title goes on the host activity, not on a view of this page.
    getActivity().setTitle(getActivity().getString(titleTextRes));
    description.setText(descriptionTextRes);
    createClickableSpans(getActivity(), errorCode, hint);
  }

  private void createClickableSpans(final Context context, int errorCode, int hint) {
    // The hint id is resolved to plain text first; link parts are found in it by their own string
    // ids.
    String text = getResources().getText(hint).toString();

    SpannableString span = new SpannableString(text);
    switch (errorCode) {
      // use the same logic for non-existing gateway and offline Gateway issues
      case ERROR_CODE_GATEWAY_OFFLINE:
      // Offline and not-found share one support link.
      case ERROR_CODE_NO_GATEWAY_FOUND:
        UiUtil.addClickablePart(context, span, hint, R.string.add_gateway_error_description_unable_to_verify_link_part_support,
            () -> ContactSupportActivity.start(getActivity()));
        break;
      case ERROR_CODE_ALREADY_REGISTERED_TO_ANOTHER_USER:
        UiUtil.addClickablePart(context, span, hint, R.string.add_gateway_error_description_registered_to_another_user_link_part_login,
            () -> new LogoutTask().executeParallel(getActivity()));

        UiUtil.addClickablePart(context, span, hint, R.string.add_gateway_error_description_registered_to_another_user_link_part_support,
            () -> ContactSupportActivity.start(getActivity()));
        break;
      case ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT:
      // Already-yours and unknown codes get no links, so the hint is shown as plain text.
      default:
    }
    this.hint.setText(span);
    // Without LinkMovementMethod the clickable spans would not react to taps.
    this.hint.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public boolean validate(int nextNavigationId) {
    return true;
  }

  @Override
  public void onResumeFragment() {
    super.onResumeFragment();
    updateViewsByErrorCode(errorCode);
  }

  /**
   * Checks run top to bottom and the first match wins. Any other exception, including null
   * (instanceof is false for null), maps to ERROR_CODE_GENERAL_ERROR.
   */
  public static int getOperationResultCode(AppException exception) {
    if (exception instanceof GatewayRegisterException.RegisteredToCurrentUserException) {
      return ERROR_CODE_ALREADY_REGISTERED_TO_YOUR_ACCOUNT;
    } else if (exception instanceof GatewayRegisterException.RegisteredToOtherUserException) {
      return ERROR_CODE_ALREADY_REGISTERED_TO_ANOTHER_USER;
    } else if (exception instanceof GatewayRegisterException.NotExistException) {
      return ERROR_CODE_NO_GATEWAY_FOUND;
    } else if (exception instanceof GatewayRegisterException.GatewayRequestTimeoutException) {
      return ERROR_CODE_GATEWAY_REQUEST_TIMEOUT;
    } else if (exception instanceof GatewayRegisterException.GatewayOfflineException) {
      return ERROR_CODE_GATEWAY_OFFLINE;
    } else {
      return ERROR_CODE_GENERAL_ERROR;
    }
  }
}
