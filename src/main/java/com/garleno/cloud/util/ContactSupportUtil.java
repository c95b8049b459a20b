/*
 * Opens the user's email app with the support address and subject taken from string resources and
 * an empty body.
 */
package com.garleno.cloud.util;

import android.content.Context;
import android.content.Intent;

import com.garleno.cloud.R;

public class ContactSupportUtil {
    private static final String TEL_TAG = "tel:";

    public static void sendEmailToSupportTeam(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        String dialogTitle = context.getString(R.string.contact_support_dialog_send_email_title);

        String emailTo = context.getString(R.string.contact_support_email);
        String subject = context.getString(R.string.contact_support_email_subject);
        String text = "";

        sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailTo});
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        // The resolve check uses the bare send intent, not the chooser, so it tells whether any
        // app can actually send the email. If none can, a warning dialog is shown instead.
        Intent resultIntent = Intent.createChooser(sendIntent, dialogTitle);
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(resultIntent);
        } else {
            UiUtil.showWarningDialog(context, R.string.contact_support_no_email_client_warning_text);
        }
    }
}
