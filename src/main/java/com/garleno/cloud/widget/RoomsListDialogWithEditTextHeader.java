/*
 * Holds an AlertDialog builder whose content is an inflated layout with an edit text, titled from
 * a string resource. The constructor binds the edit text field and prepares the builder, but it
 * does not create the dialog, so getDialog returns null until setDialog stores one.
 */
package com.garleno.cloud.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;

public class RoomsListDialogWithEditTextHeader {
    @BindView(R.id.alert_dialog_edit_text) EditText editText;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    public RoomsListDialogWithEditTextHeader(Context context, int titleResId) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View dialogView = factory.inflate(R.layout.list_dialog_with_edittext, null);

        // Binding must follow inflation. It fills editText from the inflated view, which must
        // contain that id.
        ButterKnife.bind(this, dialogView);

        builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setTitle(titleResId);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public AlertDialog.Builder getBuilder() {
        return builder;
    }

    public void setBuilder(AlertDialog.Builder builder) {
        this.builder = builder;
    }
}
