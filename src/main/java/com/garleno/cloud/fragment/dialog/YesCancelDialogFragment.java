/*
 * Shows a confirmation dialog with a title, message, optional icon and two buttons, and reports
 * the pressed button to a handler along with a message code. Dialog texts come from the arguments
 * bundle either as resource ids, written by the static newInstance overloads, or as strings,
 * written by the nested Builder. argText resolves both when the dialog is built. Builder collects
 * the arguments, creates the fragment through the private newInstance, attaches the handler and
 * shows the dialog with the host's fragment manager.
 */
package com.garleno.cloud.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;

public class YesCancelDialogFragment extends DialogFragment {

    public interface YesCancelDialogHandler {
        void onCancelClicked(String messageCode);
        void onYesClicked(String messageCode);
    }

    /**
     * The handler is set only through setDialogHandler, never from the arguments.
     */
    protected YesCancelDialogHandler handler;
    protected String messageCode;

    /**
     * Only Builder.show uses this, passing a bundle it has already filled.
     */
    private static YesCancelDialogFragment newInstance(Bundle args) {
        YesCancelDialogFragment frag = new YesCancelDialogFragment();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Uses the question icon with the shared cancel and ok labels.
     */
    public static YesCancelDialogFragment newInstance(Integer title, Integer message, String messageCode) {
        return newInstance(title, message, R.drawable.icon_question, R.string.common_dialog_cancel, R.string.common_dialog_ok, messageCode);
    }

    public static YesCancelDialogFragment newInstance(Integer title, Integer message, Integer icon, String messageCode) {
        return newInstance(title, message, icon, R.string.common_dialog_cancel, R.string.common_dialog_ok, messageCode);
    }

    public static YesCancelDialogFragment newInstance(Integer title, Integer message, Integer icon, Integer cancelLabel, Integer yesLabel, String messageCode) {
        YesCancelDialogFragment frag = new YesCancelDialogFragment();

        Bundle args = new Bundle();
        // These overloads store every field as an int resource id, which argText later turns into
        // text with getString.
        args.putInt("title", title);
        args.putInt("message", message);
        args.putInt("icon", icon);
        args.putInt("negative", cancelLabel);
        args.putInt("positive", yesLabel);
        // The key is always written here, even for a null code, so onCreate's containsKey check
        // holds and messageCode takes that value.
        args.putString("message_code",messageCode);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args.containsKey("message_code")) {
            messageCode = args.getString("message_code");
        } else {
            // This fallback applies only when Builder.show runs without messageCode having been
            // called.
            messageCode = "YesCancelDialogFragment"+"message code is not defined";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        Bundle args = getArguments();
        if (args.containsKey("title")) {
            builder.title(argText(args, "title"));
            builder.titleColorRes(R.color.dialog_title_color);
        }

        if (args.containsKey("message")) {
            builder.content(argText(args, "message"));
            builder.contentColorRes(R.color.dialog_message_color);
        }

        if (args.containsKey("icon")) {
            builder.iconRes(args.getInt("icon"));
        }

        // Builder's constructors always write both labels through defaultButtons, and the static
        // overloads always write both too.
        if (args.containsKey("negative")) {
            builder.negativeText(argText(args, "negative"));
        } else {
            builder.negativeText(R.string.common_dialog_cancel);
        }

        if (args.containsKey("positive")) {
            builder.positiveText(argText(args, "positive"));
        } else {
            builder.negativeText(R.string.common_dialog_ok);
        }

        builder.cancelable(true);

        // autoDismiss keeps its default here, so the positive button closes the dialog without an
        // explicit dismiss.
        builder.onPositive((dialog, which) -> {
            if (handler != null) {
                handler.onYesClicked(messageCode);
            }
        });
        builder.onNegative((dialog, which) -> {
            if (handler!=null) {
                handler.onCancelClicked(messageCode);
            }
            // The handler is notified before the dialog closes.
            dialog.dismiss();
        });

        return builder.build();
    }

    /**
     * Returns text for a key holding either a resource id or a string. An Integer such as
     * R.string.common_dialog_ok goes through getString, and any other value is cast to String.
     */
    private String argText(Bundle args, String key) {
        Object value = args.get(key);
        return value instanceof Integer ? getString((Integer) value) : (String) value;
    }

    public static class Builder {
        protected FragmentActivity activity;
        protected Fragment fragment;
        protected Bundle args;

        protected YesCancelDialogHandler handler;

        /**
         * Label lookups go through activity.getString, so defaultButtons needs a non-null activity
         * already in the constructor.
         */
        public Builder(FragmentActivity activity, YesCancelDialogHandler handler) {
            this.handler = handler;
            this.args = new Bundle();
            this.activity = activity;
            defaultButtons();
        }

        public Builder(Fragment fragment, YesCancelDialogHandler handler) {
            this.handler = handler;
            this.args = new Bundle();

            this.fragment = fragment;
            // For the fragment form, activity comes from getActivity, so the fragment must be
            // attached when the Builder is created.
            this.activity = fragment.getActivity();

            defaultButtons();
        }

        /**
         * Writes ok and cancel under the same keys the label setters use, so a later yesLabel or
         * cancelLabel call overwrites these defaults.
         */
        public Builder defaultButtons() {
            yesLabel(R.string.common_dialog_ok);
            cancelLabel(R.string.common_dialog_cancel);
            return this;
        }

        public Builder yesLabel(String yesLabel) {
            args.putString("positive",yesLabel);
            return this;
        }

        public Builder yesLabel(int yesLabel) {
            return yesLabel(activity.getString(yesLabel));
        }

        public Builder cancelLabel(String cancelLabel) {
            args.putString("negative",cancelLabel);
            return this;
        }

        public Builder cancelLabel(int cancelLabel) {
            return cancelLabel(activity.getString(cancelLabel));
        }

        /**
         * Resource overloads resolve the text at once and store it as a String.
         */
        public Builder title(int titleRes) {
            return title(activity.getString(titleRes));
        }

        public Builder title(String title) {
            args.putString("title",title);
            return this;
        }

        public Builder message(int messageRes) {
            return message(activity.getString(messageRes));
        }

        public Builder message(String message) {
            args.putString("message",message);
            return this;
        }

        public Builder messageCode(String messageCode) {
            args.putString("message_code",messageCode);
            return this;
        }

        public Builder icon(int iconRes) {
            args.putInt("icon",iconRes);
            return this;
        }

        public void show() {
            YesCancelDialogFragment frag = newInstance(args);
            frag.setDialogHandler(handler);
            // A Builder made from a fragment shows the dialog in that fragment's child manager,
            // and one made from an activity uses the activity's support manager. Both use the same
            // tag.
            if (fragment==null)
                frag.show(activity.getSupportFragmentManager(), "yesCancelDialog");
            else
                frag.show(fragment.getChildFragmentManager(), "yesCancelDialog");
        }

    }

    /**
     * Neither the handler nor its setter touches the arguments, so only an instance set up through
     * Builder.show or this call reports clicks.
     */
    public void setDialogHandler(YesCancelDialogHandler handler) {
        this.handler = handler;
    }

}
