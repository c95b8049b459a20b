/*
 * Shows a support-contact screen where tapping the email text hands off to ContactSupportUtil to
 * send an email to the support team. In onCreate, super.onCreate runs first, then ButterKnife
 * binds the text view and its click handler, then the toolbar is set up with the screen title.
 */
package com.garleno.cloud.activity.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.util.ContactSupportUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

public class ContactSupportActivity extends BaseActivity {

    @BindView(R.id.contact_email_textview)
    TextView sendEmailTextView;

    public static void start(Context context) {
        Intent starter = new Intent(context, ContactSupportActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks views up in the window's decor view, so the layout must already be
        // inflated here; a missing contact_email_textview makes binding throw.
        ButterKnife.bind(this);

        initToolbar();
    }

    @Override
    public String getScreenName() {
        return "contact_support_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.contact_support_activity;
    }

    private void initToolbar() {
        ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.contact_support_activity_title);
    }

    @OnClick(R.id.contact_email_textview)
    void onContactEmailTextClick() {
        ContactSupportUtil.sendEmailToSupportTeam(this);
    }
}
