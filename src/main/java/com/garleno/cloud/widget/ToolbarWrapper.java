/*
 * Wraps the toolbar view of an activity so screens can set its title, its left icon, its two right
 * icons, its right text button and an unread badge through one object. The constructor binds the
 * fields to the views inside the toolbar, resets the side views to hidden, adds the send-logs long
 * press to the title and then sets the title. The static factories build on that state and switch
 * on the icons or text that each screen type needs. The right icon and the right text button are
 * kept mutually exclusive by the visibility setters, so the order of calls decides which one stays
 * shown.
 */
package com.garleno.cloud.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.dialog.YesCancelDialogFragment;
import com.garleno.cloud.util.SendLogUtil;

public class ToolbarWrapper {

    /**
     * Passed to the send-logs dialog as its message code and compared again in onYesClicked, so
     * only that dialog's Yes sends the logs.
     */
    private final static String SEND_LOGS_DIALOG_MESSAGE_CODE = "SEND_LOGS_DIALOG_MESSAGE_CODE";

    protected final Activity activity;

    @BindView(R.id.actionbar_left_side_icon_container)
    View leftSideIconContainer;

    @BindView(R.id.actionbar_left_side_icon)
    ImageView leftSideIcon;

    @BindView(R.id.actionbar_right_side_icon_container)
    View rightSideIconContainer;

    @BindView(R.id.actionbar_right_side_icon)
    ImageView rightSideIcon;

    @BindView(R.id.actionbar_second_right_side_icon_container)
    View rightSideSecondIconContainer;

    @BindView(R.id.actionbar_second_right_side_icon)
    ImageView rightSideSecondIcon;

    @BindView(R.id.actionbar_back_title_text)
    LongPressTextView titleTextView;

    @BindView(R.id.actionbar_right_side_text_button)
    View rightSideButton;

    @BindView(R.id.actionbar_unread_notifications_view)
    View badgeView;

    /**
     * Resolves the string resource and then delegates, so both constructors go through the same
     * binding and setup.
     */
    public ToolbarWrapper(final Activity activity, int titleStringId) {
        this(activity, activity.getString(titleStringId));
    }

    public ToolbarWrapper(final Activity activity, String title) {
        this.activity = activity;
        // The activity must already have a layout with an R.id.toolbar view, because every bound
        // field is looked up inside it. Binding must come before initViews and initTitleLongPress,
        // which both use the bound fields.
        ButterKnife.bind(this, activity.findViewById(R.id.toolbar));
        initViews();
        initTitleLongPress();
        setData(title);
    }

    public static ToolbarWrapper getDefaultInstanceForEdit(final Activity activity, int titleStringId) {
        return getDefaultInstanceForEdit(activity, activity.getString(titleStringId));
    }

    public static ToolbarWrapper getDefaultInstanceForEdit(final Activity activity, String title) {
        // The back icon sets result code 0, which is Activity.RESULT_CANCELED, before finishing,
        // so a caller waiting for a result sees the screen as cancelled.
        return getInstanceForEdit(activity, title, view -> {
            if (activity != null) {

                activity.setResult(0);
                activity.finish();
            }
        });
    }

    public static ToolbarWrapper getInstanceForSettings(final Activity activity, String title) {
        ToolbarWrapper toolbarWrapper = new ToolbarWrapper(activity, title);
        // Shows a right icon using the empty drawable and sets no click listener.
        toolbarWrapper.setRightSideIconResource(R.drawable.empty);
        toolbarWrapper.setRightIconVisibility(true);
        return toolbarWrapper;
    }

    public static ToolbarWrapper getDefaultInstance(Activity activity, String title) {
        ToolbarWrapper toolbarWrapper = new ToolbarWrapper(activity, title);
        // Left uses INVISIBLE, so it still takes its space in the layout, while the right views
        // use GONE.
        toolbarWrapper.setLeftIconVisibility(false);
        toolbarWrapper.setRightTextVisibility(false);
        toolbarWrapper.setRightIconVisibility(false);
        return toolbarWrapper;
    }

    public static ToolbarWrapper getDefaultInstance(Activity activity, int titleStringId) {
        return getDefaultInstance(activity, activity.getString(titleStringId));
    }

    public static ToolbarWrapper getSimpleInstanceForEdit(final Activity activity, int titleStringId) {
        return getSimpleInstanceForEdit(activity, activity.getString(titleStringId));
    }

    public static ToolbarWrapper getSimpleInstanceForEdit(final Activity activity, String title) {
        ToolbarWrapper toolbarWrapper = new ToolbarWrapper(activity, title);
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up);
        toolbarWrapper.setLeftIconVisibility(true);
        return toolbarWrapper;
    }

    public static ToolbarWrapper getInstanceForEdit(final Activity activity, String title, View.OnClickListener leftIconListener) {
        // Gets the up-arrow icon, already visible, and then attaches the caller's listener to the
        // left icon container.
        ToolbarWrapper toolbarWrapper = getSimpleInstanceForEdit(activity, title);
        toolbarWrapper.setLeftIconVisibility(true);
        toolbarWrapper.setLeftSideIconOnClickListener(leftIconListener);
        return toolbarWrapper;
    }

    public static ToolbarWrapper getDefaultInstanceForEditWithText(final Activity activity, String title,
                                                        int rightTextResourceId) {
        ToolbarWrapper toolbarWrapper = getDefaultInstanceForEdit(activity, title);
        // Turning the text button on also hides the right icon container; the label then comes
        // from rightTextResourceId.
        toolbarWrapper.setRightTextVisibility(true);
        toolbarWrapper.setRightTextResource(rightTextResourceId);
        return toolbarWrapper;
    }

    public static ToolbarWrapper getDefaultInstanceForEditWithText(final Activity activity, int titleStringId,
                                                        int rightTextResourceId) {
        return getDefaultInstanceForEditWithText(activity, activity.getString(titleStringId), rightTextResourceId);
    }

    public static ToolbarWrapper getDefaultInstanceForEditWithSaving(final Activity activity, int titleStringId) {
        // Same as the text variant, with R.string.action_bar_save as the right-hand label.
        return getDefaultInstanceForEditWithText(activity, activity.getString(titleStringId), R.string.action_bar_save);
    }

    private void initViews() {
        // The left container uses INVISIBLE so it keeps its space, while the right-side views use
        // GONE and free theirs; factories and setters switch them on later.
        leftSideIconContainer.setVisibility(View.INVISIBLE);
        rightSideIconContainer.setVisibility(View.GONE);
        rightSideButton.setVisibility(View.GONE);
        rightSideSecondIconContainer.setVisibility(View.GONE);
    }

    private void initTitleLongPress() {

        titleTextView.setOnLongPressListener(() -> {

            String title = activity.getString(R.string.app_name);
            String message = activity.getString(R.string.send_logs_dialog_instruction);

            // The dialog needs a FragmentActivity, so on any other activity the long press does
            // nothing.
            if (activity instanceof FragmentActivity) {

                new YesCancelDialogFragment.Builder((FragmentActivity) activity, new YesCancelDialogFragment.YesCancelDialogHandler() {

                    @Override
                    public void onYesClicked(String messageCode) {
                        // Checks the message code so that a Yes from any other dialog that shares
                        // this handler does not send logs.
                        if (SEND_LOGS_DIALOG_MESSAGE_CODE.equals(messageCode)) {
                            SendLogUtil.sendLogsToServer(activity);
                        }
                    }

                    @Override
                    public void onCancelClicked(String messageCode) {

                    }

                })
                        .title(title)
                        .message(message)
                        .messageCode(SEND_LOGS_DIALOG_MESSAGE_CODE)
                        .show();
            }
        });
    }

    public void setRightSideIconResource(int resourceId) {
        // The drawable is set as the view's background, not as its image, and the same holds for
        // the other two icon setters.
        rightSideIcon.setBackgroundResource(resourceId);
    }

    public void setRightSideSecondIconResource(int resourceId) {
        rightSideSecondIcon.setBackgroundResource(resourceId);
    }

    public void setLeftSideIconResource(int resourceId) {
        leftSideIcon.setBackgroundResource(resourceId);
    }

    private void setData(final String title) {
        titleTextView.setText(title);
    }

    public void setTextColor(int color) {
        titleTextView.setTextColor(color);
        // Also colours the right text button's label, so the title and that label stay the same
        // colour.
        setRightTextColor(color);
    }

    /**
     * Sets right side icon visibility. Hides right text button if icon button is
     * visible.
     */
    public void setRightIconVisibility(boolean visible) {
        // Hiding the icon does not bring the text button back. Example:
        // setRightTextVisibility(true) followed by setRightIconVisibility(true) leaves only the
        // icon shown.
        rightSideIconContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            rightSideButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets second right side icon visibility. Hides right text button if icon button is
     * visible.
     */
    public void setRightSideSecondIconVisibility(boolean visible) {
        rightSideSecondIconContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        // setRightTextVisibility(true) does not hide this second icon, so the exclusion only works
        // in one direction.
        if (visible) {
            rightSideButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the clickable container, not the ImageView inside it.
     */
    public View getRightSideSecondIcon() {
        return rightSideSecondIconContainer;
    }

    /** Sets right side text button visibility. Hides right icon button if text button is visible. */
    public void setRightTextVisibility(boolean visible) {
        rightSideButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            rightSideIconContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The left icon only becomes INVISIBLE. The second right icon and the badge are left as they
     * were.
     */
    public void hideAllButtons() {
        setRightTextVisibility(false);
        setRightIconVisibility(false);
        setLeftIconVisibility(false);
    }

    public void enableRightText() {
        setEnableRightText(true);
    }

    public void setEnableRightText(boolean enable) {
        // Null only after ButterKnife unbind has cleared the field; the other setters have no such
        // check.
        if (rightSideButton != null) {
            rightSideButton.setEnabled(enable);
        }
    }

    public void disableRightText() {
        setEnableRightText(false);
    }

    public void setRightTextResource(int rightTextResourceId) {
        // The label is looked up inside the button on every call, so the button layout must
        // contain R.id.actionbar_right_side_textview.
        TextView rightTextView = ((TextView) rightSideButton.findViewById(R.id.actionbar_right_side_textview));
        rightTextView.setText(rightTextResourceId);
    }

    private void setRightTextColor(int color) {
        TextView rightTextView = ((TextView) rightSideButton.findViewById(R.id.actionbar_right_side_textview));
        rightTextView.setTextColor(color);
    }

    /** Sets left side icon (back button) visibility. */
    public void setLeftIconVisibility(boolean visible) {
        leftSideIconContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitle(final String title) {
        titleTextView.setText(title);
    }

    public void setTitle(int titleId) {
        titleTextView.setText(titleId);
    }

    public void setRightSideIconOnClickListener(View.OnClickListener clickListener) {
        rightSideIconContainer.setOnClickListener(clickListener);
    }

    public void setRightSideSecondIconOnClickListener(View.OnClickListener clickListener) {
        rightSideSecondIconContainer.setOnClickListener(clickListener);
    }

    public void setRightSideTextOnClickListener(View.OnClickListener clickListener) {
        rightSideButton.setOnClickListener(clickListener);
    }

    public void setLeftSideIconOnClickListener(View.OnClickListener clickListener) {
        leftSideIconContainer.setOnClickListener(clickListener);
    }

    public void showUnreadNotificationsBadge(boolean show) {
        badgeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
