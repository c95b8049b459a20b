/*
 * Presents a single-choice list in a Material-styled dialog with no buttons. Tapping a row closes
 * the dialog and reports that row's index together with the caller's fieldType. Arguments set in
 * newInstance are read back in onCreate and used when onCreateDialog builds the dialog.
 */
package com.garleno.cloud.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;

public class SingleChoiceDialogFragment extends DialogFragment {

    private String[] items;
    private int preselectedItem;
    private String title;

    private int fieldType;

    public interface SingleChoiceDialogHandler {
        void handleSingleChoiceDialog(int fieldType, int index);
    }

    private SingleChoiceDialogHandler handler;


    public static SingleChoiceDialogFragment newInstance(int fieldType, String title, String[] selectionItems, int preselectedItem) {
        SingleChoiceDialogFragment frag = new SingleChoiceDialogFragment();

        Bundle args = new Bundle();
        // A null title is left out of the arguments, and onCreate then leaves title null, so the
        // dialog shows none.
        if (title != null)  args.putString("title", title);

        args.putStringArray("selection_items", selectionItems);
        args.putInt("preselected_items", preselectedItem);
        args.putInt("field_type", fieldType);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args.containsKey("title")) {
            title = args.getString("title");
        }
        items = args.getStringArray("selection_items");
        // getInt yields 0 when the key is absent.
        preselectedItem = args.getInt("preselected_items");
        fieldType = args.getInt("field_type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .items(items)
                .itemsColorRes(R.color.dialog_message_color)
                .titleColorRes(R.color.dialog_title_color)
                .choiceWidgetColor(DialogUtil.getChoiceWidgetColor(getContext()))
                .itemsCallbackSingleChoice(preselectedItem, (dialog, itemView, which, text) -> {
                    // alwaysCallSingleChoiceCallback makes this fire on each tap rather than on a
                    // confirm button, so the pick is final at once. Dismissing first closes the
                    // dialog even when no handler is set, and returning true accepts the
                    // selection.
                    dialog.dismiss();
                    if (handler!=null) {
                        handler.handleSingleChoiceDialog(fieldType,which);
                    }
                    return true;
                })
                .widgetColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .autoDismiss(false);

        MaterialDialog dialog = builder.build();

        if (title != null) {
            dialog.setTitle(this.title);
        }

        return dialog;
    }

    /**
     * Read at tap time; without a handler, a tap just closes the dialog.
     */
    public void setDialogHandler(SingleChoiceDialogHandler handler) {
        this.handler = handler;
    }

}
