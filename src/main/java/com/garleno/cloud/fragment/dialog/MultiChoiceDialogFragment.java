/*
 * Shows a list of checkable strings in a Material-styled dialog and reports the checked indices
 * when the confirm button is pressed. newInstance packs every setting into the fragment arguments,
 * onCreate unpacks them into fields, and onCreateDialog builds the dialog from those fields. The
 * handler and the per-toggle callback are plain fields set after construction. They are read only
 * when the user acts, so they can be set any time before the first tap.
 */
package com.garleno.cloud.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;

import java.util.ArrayList;

public class MultiChoiceDialogFragment extends DialogFragment {

    /**
     * Receives the fieldType given to newInstance unchanged, together with the indices checked at
     * the moment of confirmation, so one handler can serve several dialogs.
     */
    public interface MultiChoiceDialogHandler {
        public void handleMultiChoiceDialog(int fieldType, Integer[] selectedIndizes);
    }

    private String[] items;
    private int fieldType;
    private Integer titleResId;
    private Integer cancelResId;
    private Integer chooseResId;
    private MultiChoiceDialogHandler handler;
    private Integer[] preselectedItems;

    private MaterialDialog.ListCallbackMultiChoice onItemClickedCallback;


    /**
     * Uses the shared cancel and choose labels. The preselected list must be a list, possibly
     * empty, because onCreate calls size() on it.
     */
    public static MultiChoiceDialogFragment newInstance(Integer fieldType, Integer title, String[] selectionItems, ArrayList<Integer> preselectedItems) {
        return MultiChoiceDialogFragment.newInstance(fieldType, title, selectionItems, preselectedItems, R.string.common_dialog_cancel, R.string.common_dialog_choose);
    }

    public static MultiChoiceDialogFragment newInstance(Integer fieldType, Integer title, String[] selectionItems, ArrayList<Integer> preselectedItems, Integer canceLabel, Integer chooseLabel) {
        MultiChoiceDialogFragment frag = new MultiChoiceDialogFragment();

        Bundle args = new Bundle();
        // The title key is written only for a non-null title. onCreate checks for it with
        // containsKey, so a missing title leaves titleResId null and no title is set.
        if (title != null) args.putInt("title", title);
        args.putInt("field_type", fieldType);
        args.putInt("negative", canceLabel);
        args.putInt("confirm_selection", chooseLabel);
        args.putStringArray("selection_items", selectionItems);

        args.putIntegerArrayList("preselected_items", preselectedItems);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args.containsKey("title")) {
            titleResId = args.getInt("title");
        }
        fieldType = args.getInt("field_type", 0);

        cancelResId = args.getInt("negative");
        chooseResId = args.getInt("confirm_selection");

        items = args.getStringArray("selection_items");

        ArrayList<Integer> preselectedTemp = args.getIntegerArrayList("preselected_items");
        // Copies the list into an Integer array of the same size, the form the builder takes for
        // preselected indices. An empty list gives an empty array, and nothing starts checked.
        preselectedItems = new Integer[preselectedTemp.size()];
        preselectedTemp.toArray(preselectedItems);

        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .items(items)
                .itemsColorRes(R.color.dialog_message_color)
                .titleColorRes(R.color.dialog_title_color)
                .choiceWidgetColor(DialogUtil.getChoiceWidgetColor(getContext()))
                .itemsCallbackMultiChoice(preselectedItems, (dialog1, which, text) -> {
                    // With alwaysCallMultiChoiceCallback this runs on every toggle. The outside
                    // callback's boolean decides whether the toggle stands, and without one every
                    // toggle is accepted.
                    if (onItemClickedCallback!=null) {
                        return onItemClickedCallback.onSelection(dialog1, which, text);
                    } else {
                        return true;
                    }
                })
                .positiveText(chooseResId)
                .onPositive((dialog12, which) -> {
                    if (handler != null) {
                        // getSelectedIndices reads the current checked set from the dialog, so it
                        // reflects the preselection plus every accepted toggle.
                        handler.handleMultiChoiceDialog(fieldType, dialog12.getSelectedIndices());
                    }
                    // autoDismiss(false) stops the buttons from closing the dialog themselves, so
                    // both buttons dismiss explicitly. Cancel only closes and reports nothing.
                    dialog12.dismiss();
                })
                .negativeText(cancelResId)
                .onNegative((dialog1, which) -> dialog1.dismiss())
                .alwaysCallMultiChoiceCallback()
                .autoDismiss(false)
                .build();

        if (this.titleResId != null) {
            dialog.setTitle(this.titleResId);
        }

        return dialog;
    }

    /**
     * Not stored in the arguments, so a fragment instance recreated from them has no handler until
     * this is called again.
     */
    public void setDialogHandler(MultiChoiceDialogHandler handler) {
        this.handler = handler;
    }

    public void setOnItemClickedCallback(MaterialDialog.ListCallbackMultiChoice onItemClickedCallback) {
        this.onItemClickedCallback = onItemClickedCallback;
    }
}
