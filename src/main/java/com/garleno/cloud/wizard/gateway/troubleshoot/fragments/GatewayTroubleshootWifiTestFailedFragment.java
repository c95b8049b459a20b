/*
 * Page shown when the wizard's connection test fails. Try again passes OPERATION_RETRY to
 * onNextNavigation, while Cancel uses the default navigation. Part of the hint text is tappable
 * and opens contact support. The page keeps no bundle: updatePassedBundle returns null and
 * handlePassedBundle ignores what it receives.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.about.ContactSupportActivity;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.troubleshoot.GatewayTroubleshootWizardAdapter;

public class GatewayTroubleshootWifiTestFailedFragment extends WizardLifecycleFragment {

    @BindView(R.id.fail_hint)
    TextView failHint;

    public static GatewayTroubleshootWifiTestFailedFragment getInstance(int pageNumber) {
        GatewayTroubleshootWifiTestFailedFragment fragmentFirst = new GatewayTroubleshootWifiTestFailedFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", pageNumber);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_troubleshooting_wifi_test_fail_part;
    }

    @OnClick(R.id.try_again_button)
    void onTryAgainButtonClick() {
        // OPERATION_RETRY sends the wizard to a different page than the default navigation used
        // by Cancel.
        onNextNavigation(GatewayTroubleshootWizardAdapter.OPERATION_RETRY);
    }

    @OnClick(R.id.no_inet_cancel_button)
    void onCancelButtonClick() {
        onNextNavigation();
    }

    @Override
    public void initViews() {
        super.initViews();

        // toString drops any styling in the resource, so the SpannableString starts as plain text.
        // addClickablePart then receives the hint and link-part string ids along with the tap
        // callback.
        CharSequence hintPart = getResources().getText(R.string.add_gateway_troubleshoot_test_fail_hint);
        SpannableString spannableString = new SpannableString(hintPart.toString());

        UiUtil.addClickablePart(getActivity(), spannableString, R.string.add_gateway_troubleshoot_test_fail_hint, R.string.add_gateway_troubleshoot_test_fail_link_part_support, () -> {
            // The activity is checked again at tap time because the fragment may have been
            // detached since the views were built.
            if (getActivity() != null) {
                ContactSupportActivity.start(getActivity());
            }
        });

        failHint.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
        failHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {

    }

    @Override
    public Bundle updatePassedBundle() {
        return null;
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }
}
