package com.garleno.cloud.util.validation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Subclasses react only after an edit, because the other two TextWatcher methods are final no-ops.
 */
public abstract class TextValidator implements TextWatcher {

    private final TextView textView;

    public TextValidator(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the full text from the view rather than from the editable.
        String text = textView.getText().toString();
        // Validation runs before onTextChange on every edit.
        validate(textView, text);
        onTextChange(text);
    }

    /**
     * Validate current <code>text</code> which is written down
     * in <code>textView</code>
     *
     * @param textView - <code>TextView</code> instance with the written <code>text</code>
     * @param text     - text which is written down in the <code>textView</code>
     */
    public abstract void validate(TextView textView, final String text);

    /**
     * Called with written <code>text</code> every time when <code>afterTextChanged(Editable)</code> called
     *
     * @param text written text
     */
    public void onTextChange(final String text) {

    }

}
