/*
 * Binds one update_rule_schedule_item row: a ConstraintLayout root with a title and a value text
 * view. UpdateRuleScheduleSectionBinding calls bind once for each of its five rows. Each call
 * searches only under the row view it receives, so all rows can reuse the same two IDs without
 * clashing. The inflate overloads create a row and pass it to bind, which finds both text views
 * before constructing the holder.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class UpdateRuleScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView valueTextview;

  private UpdateRuleScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTextview, @NonNull TextView valueTextview) {
    this.rootView = rootView;
    this.titleTextview = titleTextview;
    this.valueTextview = valueTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRuleScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRuleScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_rule_schedule_item, parent, false);
    // parent must be non-null here; the inflater was told not to attach, so this addView is the
    // only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRuleScheduleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_textview;
      // The search is scoped to this row's root, so a title_textview in a sibling row is never
      // returned.
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextview = ViewBindings.findChildViewById(rootView, id);
      // The title is checked before the value, so a row missing both reports title_textview.
      if (valueTextview == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout; any other class throws a ClassCastException at
      // this cast.
      return new UpdateRuleScheduleItemBinding((ConstraintLayout) rootView, titleTextview,
          valueTextview);
    }
    // For a row without its value view, the message reads "Missing required view with ID: "
    // followed by a name such as package:id/value_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
