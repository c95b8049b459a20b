package com.garleno.cloud.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.util.AppSettingsRepository;

import java.net.URI;

/**
 * Hidden developer dialog that points the app at another cloud server and API version. The fields
 * start with the current settings; OK saves them when the URL is an http(s) address and the API
 * version a positive number (not needed when the server's latest version is used), otherwise the
 * wrong field shows an error and the dialog stays open. "Default" brings back the bundled values.
 */
public class ChangeUrlsAlertDialogContainer {
    @BindView(R.id.cloud_url_edit_text) EditText cloudUrlEditText;
    @BindView(R.id.api_version_edit_text) EditText cloudApiVersionEditText;
    @BindView(R.id.latest_api_version_checkbox) CheckBox latestApiVersionCheckbox;

    private final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public ChangeUrlsAlertDialogContainer(Context context) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.change_urls_alert_dialog, null);
        ButterKnife.bind(this, dialogView);

        cloudUrlEditText.setText(settings.getCloudUrl());
        cloudApiVersionEditText.setText(settings.getApiVersion());
        latestApiVersionCheckbox.setChecked(Boolean.parseBoolean(settings.getUseServerApiVersion()));
        onUseLatestApiVersionCheckedChanged(latestApiVersionCheckbox.isChecked());

        builder = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(R.string.change_urls_title)
                .setPositiveButton(R.string.common_ok_button, null)
                .setNeutralButton(R.string.change_urls_default_button, (d, which) -> settings.setDefaultSettings())
                .setNegativeButton(R.string.common_cancel_button, null);
    }

    /**
     * Shows the dialog. OK is handled here so that a wrong value keeps the dialog open.
     */
    public AlertDialog show() {
        dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (save()) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Returns false, and marks the wrong field, when a value is not valid; nothing is saved then.
     */
    boolean save() {
        String url = cloudUrlEditText.getText().toString().trim();
        String apiVersion = cloudApiVersionEditText.getText().toString().trim();
        boolean useLatest = latestApiVersionCheckbox.isChecked();
        if (!isHttpUrl(url)) {
            cloudUrlEditText.setError(cloudUrlEditText.getContext().getString(R.string.change_urls_invalid_url));
            return false;
        }
        if (!useLatest && !apiVersion.matches("[1-9][0-9]{0,8}")) {
            cloudApiVersionEditText.setError(cloudApiVersionEditText.getContext().getString(R.string.change_urls_invalid_api_version));
            return false;
        }
        // Request paths are appended to the URL, so it must end with a slash.
        settings.setCloudUrl(url.endsWith("/") ? url : url + "/");
        if (!useLatest) {
            settings.setApiVersion(apiVersion);
        }
        settings.setUseServerApiVersion(String.valueOf(useLatest));
        return true;
    }

    private static boolean isHttpUrl(String url) {
        try {
            URI uri = new URI(url);
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }

    @OnCheckedChanged(R.id.latest_api_version_checkbox)
    void onUseLatestApiVersionCheckedChanged(boolean checked) {
        // With the server's latest version no version of our own is sent, so the field is off.
        cloudApiVersionEditText.setEnabled(!checked);
    }

    @OnClick(R.id.latest_api_version_checkbox_container)
    void onLatestApiVersionContainerClickListener() {
        latestApiVersionCheckbox.toggle();
    }
}
