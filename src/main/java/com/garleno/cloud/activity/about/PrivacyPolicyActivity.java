/*
 * Shows the locale-specific privacy policy HTML from the app's assets in a WebView and, depending
 * on how it was launched, lets the user accept or decline it. Three intent extras choose the mode:
 * after login, accept sends the next policy version to the server and decline or back logs out;
 * before sign-up, back returns to SplashActivity; otherwise it is read-only. The accept and
 * decline buttons show only in the first two modes. Their visibility is set when the page finishes
 * loading and again when a new intent arrives, and progress_view is toggled through the
 * ProgressBarOwner methods.
 */
package com.garleno.cloud.activity.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.async.asynctask.LogoutTask;
import com.garleno.cloud.network.dto.UpdatePrivacyPolicyVersionDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.widget.ToolbarWrapper;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyPolicyActivity extends BaseActivity implements ProgressBarOwner {

    private static final String LOGGER_TAG = "PrivacyPolicyActivity";

    private static final String EXTRA_OPENED_AFTER_LOGIN = "openedAfterLogin";
    private static final String EXTRA_OPENED_BEFORE_SIGN_UP = "openedBeforeSignUp";
    private static final String EXTRA_LAST_PRIVACY_POLICY_VERSION = "lastPrivacyPolicyVersion";

    private static final String PRIVACY_POLICY_FILENAME_FORMAT = "privacy_policy_%s.html";

    @BindView(R.id.privacy_policy_text)
    protected WebView privacyPolicyView;

    @BindView(R.id.progress_view)
    protected View progressView;

    @BindView(R.id.accept_button)
    protected Button acceptButton;

    @BindView(R.id.decline_button)
    protected View declineButton;

    /**
     * Mode flags and policy version, read from the launching intent in initByIntent and replaced
     * by onNewIntent.
     */
    private boolean openedAfterLogin;
    private boolean openedBeforeSignUp;
    private int lastPrivacyPolicyVersion;

    public static void start(Context context) {
        // Read-only mode: both flags false and version 0, so the agreement buttons stay hidden.
        start(context, false, false, 0);
    }

    public static void startAfterLogin(Context context, int lastPrivacyPolicyVersion) {
        start(context, true, false, lastPrivacyPolicyVersion);
    }

    public static void startBeforeSignUp(Context context) {
        start(context, false, true, 0);
    }

    /**
     * Every entry point funnels here; initByIntent reads the same three extras back.
     */
    public static void start(Context context,
                             boolean isOpenedAfterLogin,
                             boolean isOpenedBeforeSignUp,
                             int lastPrivacyPolicyVersion) {
        Intent starter = new Intent(context, PrivacyPolicyActivity.class);
        starter.putExtra(EXTRA_OPENED_AFTER_LOGIN, isOpenedAfterLogin);
        starter.putExtra(EXTRA_OPENED_BEFORE_SIGN_UP, isOpenedBeforeSignUp);
        starter.putExtra(EXTRA_LAST_PRIVACY_POLICY_VERSION, lastPrivacyPolicyVersion);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Extras are read before the views are set up, because the page-finished callback and back
        // handling depend on the flags.
        initByIntent(getIntent());

        initToolbar();
        initViews();

        setPrivacyPolicyFromHtml();
    }

    @Override
    public String getScreenName() {
        return "privacy_policy_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.privacy_policy_activity;
    }

    private void initByIntent(Intent intent) {
        openedAfterLogin = intent.getBooleanExtra(EXTRA_OPENED_AFTER_LOGIN, false);
        openedBeforeSignUp = intent.getBooleanExtra(EXTRA_OPENED_BEFORE_SIGN_UP, false);
        // Falls back to -1 only when the extra is absent; the plain and before-sign-up starters
        // pass 0.
        lastPrivacyPolicyVersion = intent.getIntExtra(EXTRA_LAST_PRIVACY_POLICY_VERSION, -1);
    }

    private void initToolbar() {
        ToolbarWrapper.getInstanceForEdit(this,
                getString(R.string.common_privacy_policy),
                view -> onBackPressed());
    }

    private void initViews() {
        privacyPolicyView.setVerticalScrollBarEnabled(false);
        privacyPolicyView.setHorizontalScrollBarEnabled(false);
        privacyPolicyView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Buttons are set only once the page has rendered.
                initAgreementButtonsVisibility();
            }
        });
        privacyPolicyView.getSettings().setDefaultFontSize(getResources().getInteger(R.integer.privacy_policy_text_size));
    }

    private void initAgreementButtonsVisibility() {
        // Visible when either flag is set, e.g. startBeforeSignUp gives VISIBLE and plain start
        // gives GONE.
        int visibility = openedAfterLogin || openedBeforeSignUp ? View.VISIBLE : View.GONE;
        acceptButton.setVisibility(visibility);
        declineButton.setVisibility(visibility);
    }

    private void setPrivacyPolicyFromHtml() {
        InputStream is = null;
        try {
            is = getAssets().open(getPrivacyPolicyFilename());

            // The whole asset is read into a buffer sized by available() and decoded with the
            // platform default charset.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String html = new String(buffer);
            // Masking with 0xFFFFFF drops the alpha byte, so an opaque color 0xFF336699 formats as
            // #336699.
            html = String.format("<html><body><p align=\"justify\" style=\"color:%s\">%s</p></body></html>",
                    String.format("#%06x", ContextCompat.getColor(this, R.color.black) & 0xFFFFFF), html);

            // Encoding the page as base64 keeps characters such as # and % in the HTML from being
            // read as URL syntax by loadData.
            String urlWebViewHtml = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);
            privacyPolicyView.loadData(urlWebViewHtml, "text/html", "base64");
        } catch (IOException e) {
            SLog.e(LOGGER_TAG, "Error reading privacy policy", e);
        } finally {
            // Closes the stream when an exception skipped the close inside the try block.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                SLog.e(LOGGER_TAG, "Error closing stream", e);
            }
        }
    }

    /**
     * Builds the asset name from the locale string resource, e.g. "de" gives
     * privacy_policy_de.html, and a blank value gives privacy_policy_en.html.
     */
    private String getPrivacyPolicyFilename() {
        String defaultLocale = "en";
        String currentLocale = getString(R.string.locale);
        if (StringUtilCoreKt.isBlank(currentLocale)) {
            currentLocale = defaultLocale;
        }
        return String.format(PRIVACY_POLICY_FILENAME_FORMAT, currentLocale);
    }

    @OnClick(R.id.accept_button)
    protected void onAcceptClick() {
        // After login, acceptance must be recorded on the server before closing; in the other
        // modes accepting just closes the screen.
        if (openedAfterLogin) {
            new UpdateUserPrivacyPolicyVersionTask(lastPrivacyPolicyVersion).executeParallel(this);
        } else {
            finish();
        }
    }

    @OnClick(R.id.decline_button)
    protected void onDeclineClick() {
        // After login, declining logs the user out; in the other modes it behaves like back.
        if (openedAfterLogin) {
            onDecline();
        } else {
            onBackPressed();
        }
    }

    private void onDecline() {
        logout();
    }

    private void logout() {
        new LogoutTask().executeParallel(this);
    }

    /**
     * Background task that records acceptance on the server and then finishes the activity,
     * whatever the call returns.
     */
    private class UpdateUserPrivacyPolicyVersionTask extends AsyncTaskWrapper<Boolean> {

        private int lastPrivacyPolicyVersion;

        UpdateUserPrivacyPolicyVersionTask(int lastPrivacyPolicyVersion) {
            this.lastPrivacyPolicyVersion = lastPrivacyPolicyVersion;
        }

        @Override
        protected Boolean operation() throws Exception {
            CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
            // Sends the version after the one passed in, e.g. 3 sends 4.
            UpdatePrivacyPolicyVersionDto dto = new UpdatePrivacyPolicyVersionDto(++lastPrivacyPolicyVersion);

            return cloudRestClient.updateCurrentUserPrivacyPolicyVersion(dto);
        }

        @Override
        protected void handleResult(Boolean result) {
            getActivity().finish();
        }

    }

    @Override
    public void showProgress(boolean isShow) {
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * After login, back counts as declining and logs out; before sign-up it returns to the splash
     * screen and closes this one; otherwise it uses default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (openedAfterLogin) {
            onDecline();
        } else if (openedBeforeSignUp) {
            SplashActivity.start(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Re-reads the mode and version from the new intent and updates the buttons; the policy page
     * is not reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initByIntent(intent);
        initAgreementButtonsVisibility();
    }
}
