/*
 * Binds the update_rule_schedule_fragment layout: a reset TextView and a schedule container that
 * is itself bound as an UpdateRuleScheduleSectionBinding. Binding therefore runs three levels
 * deep. This class binds the section, the section binds five schedule items, and each item binds a
 * title and a value text view. A missing view at any of those levels ends in a
 * NullPointerException from the bind at that level, so either the whole chain is built or nothing
 * is returned.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class UpdateRuleScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resetScheduleButton;

  /**
   * Nested section binding; its five schedule items are reached as scheduleContainer.itemAt,
   * scheduleContainer.itemEnd and so on.
   */
  @NonNull
  public final UpdateRuleScheduleSectionBinding scheduleContainer;

  private UpdateRuleScheduleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resetScheduleButton,
      @NonNull UpdateRuleScheduleSectionBinding scheduleContainer) {
    this.rootView = rootView;
    this.resetScheduleButton = resetScheduleButton;
    this.scheduleContainer = scheduleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRuleScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRuleScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_rule_schedule_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRuleScheduleFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The reset view is checked first; if it is missing, the break skips the container lookup
      // entirely and the message names reset_schedule_button.
      id = R.id.reset_schedule_button;
      TextView resetScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (resetScheduleButton == null) {
        break missingId;
      }

      id = R.id.schedule_container;
      View scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }
      // Any failure inside the section's own bind, or in its items, propagates out of this call
      // before the fragment binding is constructed.
      UpdateRuleScheduleSectionBinding binding_scheduleContainer = UpdateRuleScheduleSectionBinding.bind(scheduleContainer);

      return new UpdateRuleScheduleFragmentBinding((LinearLayout) rootView, resetScheduleButton,
          binding_scheduleContainer);
    }
    // Only reached through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
