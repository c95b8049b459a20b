/*
 * Shows a dialog with a title, a message formatted with optional arguments, an optional icon and a
 * single-line, password-masked text input. When the user confirms, the input callback passes the
 * entered text to the handler. The factory methods put every setting into the Bundle arguments,
 * onCreate copies them into fields, and onCreateDialog builds the dialog from those fields. The
 * negative button only dismisses the dialog.
 */
package com.garleno.cloud.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;

public class ConfirmYesCancelDialogFragment extends DialogFragment {
    /**
     * onCreateDialog checks for this value and then sets no icon on the builder; HINT_NOT_USED, by
     * contrast, is passed straight through as the input hint resource.
     */
    private static final int ICON_NOT_USED = -1;
    private static final int HINT_NOT_USED = 0;

    private int hintResId;
    private int titleResId;
    private int messageResId;
    private int iconResId;
    private int yesLabelResId;
    private int cancelLabelResId;

    private Object[] formatArgs;

    private ConfirmYesCancelDialogHandler handler;

    public static ConfirmYesCancelDialogFragment newInstance(int title, int message,
            Object ... formatArgs) {
        return newInstance(title, message, HINT_NOT_USED, R.drawable.icon_question,
                R.string.common_dialog_cancel, R.string.common_dialog_ok, formatArgs);
    }

    /**
     * For a call such as newInstanceWithoutIcon(title, message, someInt), Java chooses this
     * non-varargs overload, so a single int becomes the hint and never a format argument;
     * formatArgs is null here.
     */
    public static ConfirmYesCancelDialogFragment newInstanceWithoutIcon(int title, int message,
                                                             int hint) {
        return newInstance(title, message, hint, ICON_NOT_USED,
                R.string.common_dialog_cancel, R.string.common_dialog_ok, null);
    }

    public static ConfirmYesCancelDialogFragment newInstanceWithoutIcon(int title, int message,
                                                             Object ... formatArgs) {
        return newInstance(title, message, HINT_NOT_USED, ICON_NOT_USED,
                R.string.common_dialog_cancel, R.string.common_dialog_ok, formatArgs);
    }

    public static ConfirmYesCancelDialogFragment newInstance(int title, int message, int hint,
                                                      int icon, int cancelLabel, int yesLabel,
                                                             Object ... formatArgs) {
        ConfirmYesCancelDialogFragment result = new ConfirmYesCancelDialogFragment();

        Bundle args = new Bundle();
        args.putInt(ConfirmYesCancelDialogHandler.TITLE, title);
        args.putInt(ConfirmYesCancelDialogHandler.MESSAGE, message);
        args.putInt(ConfirmYesCancelDialogHandler.HINT, hint);
        args.putInt(ConfirmYesCancelDialogHandler.ICON, icon);
        args.putInt(ConfirmYesCancelDialogHandler.CANCEL_STR, cancelLabel);
        args.putInt(ConfirmYesCancelDialogHandler.YES_STR, yesLabel);
        // The Object array is stored as a Serializable, so its elements must be serializable too
        // for the arguments to be saved with the fragment state.
        args.putSerializable(ConfirmYesCancelDialogHandler.FORMAT_ARGS, formatArgs);
        result.setArguments(args);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are filled from the arguments on every creation, including framework
        // recreation, so the arguments alone must carry the dialog's setup.
        Bundle args = getArguments();

        titleResId = args.getInt(ConfirmYesCancelDialogHandler.TITLE);
        messageResId = args.getInt(ConfirmYesCancelDialogHandler.MESSAGE);
        hintResId = args.getInt(ConfirmYesCancelDialogHandler.HINT);
        iconResId = args.getInt(ConfirmYesCancelDialogHandler.ICON);
        cancelLabelResId = args.getInt(ConfirmYesCancelDialogHandler.CANCEL_STR);
        yesLabelResId = args.getInt(ConfirmYesCancelDialogHandler.YES_STR);
        formatArgs = (Object[]) args.getSerializable(ConfirmYesCancelDialogHandler.FORMAT_ARGS);

        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity())
                .title(titleResId)
                .titleColorRes(R.color.dialog_title_color)
                .content(messageResId, formatArgs)
                .contentColorRes(R.color.dialog_message_color)
                .cancelable(true)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(hintResId, 0, (MaterialDialog dialog, CharSequence sequence) -> {
                    // handler is set only by setDialogHandler and is not kept in the arguments, so
                    // it can be null, for example after the framework recreates the dialog; the
                    // entered text is then dropped.
                    if (handler != null) {
                        handler.handleDialog(sequence.toString());
                    }
                });

        dialogBuilder
                .positiveText(yesLabelResId)
                .negativeText(cancelLabelResId)
                .onNegative((MaterialDialog dialog, DialogAction which) -> dialog.dismiss());

        if (iconResId != ICON_NOT_USED) {
            dialogBuilder.iconRes(iconResId);
        }

        return dialogBuilder.build();
    }

    public void setDialogHandler(ConfirmYesCancelDialogHandler handler) {
        this.handler = handler;
    }

    /**
     * The constants are the Bundle keys that newInstance writes and onCreate reads.
     */
    public interface ConfirmYesCancelDialogHandler {
        String TITLE = "title";
        String MESSAGE = "message";
        String HINT = "hint";
        String ICON = "icon";
        String YES_STR = "positive";
        String CANCEL_STR = "negative";
        String FORMAT_ARGS = "formatArgs";

        void handleDialog(String inputText);
    }
}
