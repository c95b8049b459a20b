/*
 * Page shown when the connection test succeeds. Its one button moves on with the default
 * navigation. Its hint has a tappable part that opens contact support, built the same way as on
 * the failure page. The received bundle is kept and returned unchanged from updatePassedBundle.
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

public class GatewayTroubleshootWifiTestSuccessFragment extends WizardLifecycleFragment {

    private Bundle passedThroughBundle;

    @BindView(R.id.success_hint)
    TextView successHint;

    public static GatewayTroubleshootWifiTestSuccessFragment getInstance(int pageNumber) {
        GatewayTroubleshootWifiTestSuccessFragment fragmentFirst = new GatewayTroubleshootWifiTestSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", pageNumber);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_troubleshoot_wifi_test_success_part;
    }

    @OnClick(R.id.try_again_button)
    void onTryAgainButtonClick() {
        // Passes no result code, unlike the failure page's try-again button, which passes
        // OPERATION_RETRY.
        onNextNavigation();
    }

    @Override
    public void initViews() {
        super.initViews();

        CharSequence hintPart = getResources().getText(R.string.add_gateway_troubleshoot_wifi_test_success_hint);
        // toString drops resource styling; the clickable span is added afterwards.
        SpannableString spannableString = new SpannableString(hintPart.toString());

        UiUtil.addClickablePart(getActivity(), spannableString, R.string.add_gateway_troubleshoot_wifi_test_success_hint, R.string.add_gateway_troubleshoot_wifi_test_success_link_part_support, () -> {
            // Checked at tap time, since the page may be detached by then.
            if (getActivity() != null) {
                ContactSupportActivity.start(getActivity());
            }
        });

        successHint.setText(spannableString);
        // Needed for the clickable span to receive taps.
        successHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }
}
