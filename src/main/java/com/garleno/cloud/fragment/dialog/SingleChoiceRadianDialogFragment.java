/*
 * Shows a single-choice list whose result is reported either on tap or on a confirm button,
 * depending on whether a confirm label was supplied. newInstance stores the label only when it is
 * non-null, and onCreate otherwise leaves chooseResId null. onCreateDialog checks that field both
 * inside the row callback and when adding the positive button, so exactly one of the two paths
 * reports the index.
 */
package com.garleno.cloud.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;

public class SingleChoiceRadianDialogFragment extends DialogFragment {

    private String[] items;
    private Integer preselectedItem;
    private Integer titleResId;
    private Integer chooseResId;

    public interface SingleChoiceRadianDialogHandler {
        void handleSingleChoiceRadianDialog(Integer index);
    }

    private SingleChoiceRadianDialogHandler handler;


    /**
     * Supplies the shared choose label, so this overload always takes the confirm-button path.
     */
    public static SingleChoiceRadianDialogFragment newInstance(Integer title, String[] selectionItems, Integer preselectedItem) {
        return SingleChoiceRadianDialogFragment.newInstance(title, selectionItems, preselectedItem, R.string.common_dialog_choose);
    }

    /**
     * Passing null for showChoose drops the key and switches to report-on-tap.
     */
    public static SingleChoiceRadianDialogFragment newInstance(Integer title, String[] selectionItems, Integer preselectedItem, Integer showChoose) {
        SingleChoiceRadianDialogFragment frag = new SingleChoiceRadianDialogFragment();

        Bundle args = new Bundle();
        if (title != null)
            args.putInt("title", title);
        if (showChoose != null)
            args.putInt("confirm_selection", showChoose);

        args.putStringArray("selection_items", selectionItems);
        args.putInt("preselected_items", preselectedItem);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args.containsKey("title")) {
            titleResId = args.getInt("title");
        }
        if (args.containsKey("confirm_selection")) {
            chooseResId = args.getInt("confirm_selection");
        }
        items = args.getStringArray("selection_items");
        // newInstance always writes the preselection, so getInt finds it here.
        preselectedItem = args.getInt("preselected_items");
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog.Builder  builder= new MaterialDialog.Builder(getActivity())
                .items(items)
                .itemsColorRes(R.color.dialog_message_color)

                .choiceWidgetColor(DialogUtil.getChoiceWidgetColor(getContext()))
                .itemsCallbackSingleChoice(preselectedItem, (dialog1, itemView, which, text) -> {
                    // Without a confirm button the selection is reported immediately
                    if (chooseResId == null) {
                        // When no handler is set, the tap is accepted but the dialog stays open,
                        // since dismiss sits inside this check.
                        if (handler != null) {
                            handler.handleSingleChoiceRadianDialog(dialog1.getSelectedIndex());
                            dialog1.dismiss();
                        }
                    }
                    // Returning true lets the radio selection move to the tapped row, which
                    // getSelectedIndex then reports on confirm.
                    return true;
                })
                .cancelable(true)
                .alwaysCallSingleChoiceCallback()
                .autoDismiss(false);

        // The title color is applied only together with a title.
        if (titleResId != null) {
            builder.title(titleResId);
            builder.titleColorRes(R.color.dialog_title_color);
        }

        if (chooseResId!=null){
            builder
                    .positiveText(chooseResId)
                    .onPositive((dialog12, which) ->
                    {
                        // Closes before notifying, because autoDismiss(false) means the button
                        // would not close the dialog on its own. The index comes from the dialog's
                        // current selection, not from the preselection.
                        dialog12.dismiss();
                        if (handler != null) {
                            handler.handleSingleChoiceRadianDialog(dialog12.getSelectedIndex());
                        }
                    });

        }

        return builder.build();
    }

    public void setDialogHandler(SingleChoiceRadianDialogHandler handler) {
        this.handler = handler;
    }

}
