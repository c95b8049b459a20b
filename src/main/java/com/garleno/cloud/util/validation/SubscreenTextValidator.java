/*
 * On each text change, reports whether the field is non-empty through onNeedSaveStatusChanged,
 * which does nothing unless a subclass overrides it.
 */
package com.garleno.cloud.util.validation;

import android.text.TextUtils;
import android.widget.TextView;

public class SubscreenTextValidator extends TextValidator {

    public SubscreenTextValidator(TextView textView) {
        super(textView);
    }

    @Override
    public void validate(TextView textView, String text) {
        onNeedSaveStatusChanged(!TextUtils.isEmpty(text));
    }

    public void onNeedSaveStatusChanged(boolean isNeedSave) {

    }
}
