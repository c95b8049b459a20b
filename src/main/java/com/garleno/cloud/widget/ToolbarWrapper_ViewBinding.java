/*
 * Looks up each toolbar view by id inside a source view, stores it in the matching ToolbarWrapper
 * field, and clears those fields again on unbind. ToolbarWrapper's ButterKnife.bind call leads
 * here, and the setters of the wrapper depend on these fields being filled.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ToolbarWrapper_ViewBinding implements Unbinder {
    private ToolbarWrapper target;

    public ToolbarWrapper_ViewBinding(ToolbarWrapper target, View source) {
        this.target = target;

        // findRequiredView throws when no view with the id exists under source. The quoted field
        // name is used in that error message.
        target.leftSideIconContainer = Utils.findRequiredView(source, R.id.actionbar_left_side_icon_container, "field 'leftSideIconContainer'");
        // The AsType variant also casts the view to the given class and fails if the view has
        // another type.
        target.leftSideIcon = Utils.findRequiredViewAsType(source, R.id.actionbar_left_side_icon, "field 'leftSideIcon'", ImageView.class);
        target.rightSideIconContainer = Utils.findRequiredView(source, R.id.actionbar_right_side_icon_container, "field 'rightSideIconContainer'");
        target.rightSideIcon = Utils.findRequiredViewAsType(source, R.id.actionbar_right_side_icon, "field 'rightSideIcon'", ImageView.class);
        target.rightSideSecondIconContainer = Utils.findRequiredView(source, R.id.actionbar_second_right_side_icon_container, "field 'rightSideSecondIconContainer'");
        target.rightSideSecondIcon = Utils.findRequiredViewAsType(source, R.id.actionbar_second_right_side_icon, "field 'rightSideSecondIcon'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.actionbar_back_title_text, "field 'titleTextView'", LongPressTextView.class);
        target.rightSideButton = Utils.findRequiredView(source, R.id.actionbar_right_side_text_button, "field 'rightSideButton'");
        target.badgeView = Utils.findRequiredView(source, R.id.actionbar_unread_notifications_view, "field 'badgeView'");
    }

    @Override
    public void unbind() {
        ToolbarWrapper target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the wrapper's setters fail on them, except
        // setEnableRightText, which checks for null.
        target.leftSideIconContainer = null;
        target.leftSideIcon = null;
        target.rightSideIconContainer = null;
        target.rightSideIcon = null;
        target.rightSideSecondIconContainer = null;
        target.rightSideSecondIcon = null;
        target.titleTextView = null;
        target.rightSideButton = null;
        target.badgeView = null;
    }
}
