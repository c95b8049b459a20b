package com.garleno.cloud.fragment.mainmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.about.ContactSupportActivity;
import com.garleno.cloud.activity.about.PrivacyPolicyActivity;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.AppUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.LongPressImageView;

public class AboutFragment extends Fragment {

    /**
     * Shared settings singleton; read only when the logo is long-pressed, so the toast shows the
     * URL current at that moment.
     */
    private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

    @BindView(R.id.privacy_policy)
    Button policyView;

    @BindView(R.id.contact_support)
    Button supportView;

    @BindView(R.id.cloud_copyright)
    TextView copyrightText;

    @BindView(R.id.app_version)
    TextView appVersionText;

    @BindView(R.id.logo_image)
    LongPressImageView logoImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not resolved against
        // `container`.
        View root = inflater.inflate(R.layout.home_about_fragment, null);
        // Binding must happen before `initListeners` and `setData`, which dereference the bound
        // views.
        ButterKnife.bind(this, root);
        initListeners();
        setData();
        hideProgress();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgress();
    }

    private void initListeners() {
        policyView.setOnClickListener(v -> PrivacyPolicyActivity.start(getActivity()));
        supportView.setOnClickListener(v -> ContactSupportActivity.start(getActivity()));
        // The final `true` argument is passed through to `UiUtil.showToast`; the toast text is the
        // cloud URL from settings.
        logoImageView.setOnLongPressListener(() -> UiUtil.showToast(getActivity(), settings.getCloudUrl(), true));
    }

    private void setData() {
        copyrightText.setText(R.string.copyright_title);
        copyrightText.setVisibility(View.VISIBLE);
        // Builds the label text and the version name joined by one space, e.g. a label "Version"
        // and version name "2.1" give "Version 2.1".
        appVersionText.setText(String.format("%s %s", getString(R.string.about_version), AppUtilCoreKt.getAppVersionName(getActivity())));
    }

    private void hideProgress() {
        FragmentActivity activity = getActivity();
        // A host that is not a `ProgressBarOwner` gets no call, so its progress state is left
        // unchanged.
        if (activity != null && activity instanceof ProgressBarOwner) {
            ((ProgressBarOwner) activity).showProgress(false);
        }
    }

}
