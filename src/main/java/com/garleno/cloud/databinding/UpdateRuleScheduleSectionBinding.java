/*
 * Binds update_rule_schedule_section, a LinearLayout holding five schedule rows, each wrapped in
 * its own UpdateRuleScheduleItemBinding. bind walks the rows in a fixed order: item_at, item_end,
 * item_repeat, item_schedule_type, item_start. It finds each row view and binds it at once, so a
 * row's title and value lookups run before the next row is searched. The first failure stops the
 * walk. A missing row is reported here by its row ID, while a row that lacks a text view is
 * reported by the nested bind as title_textview or value_textview.
 * UpdateRuleScheduleFragmentBinding reaches this class through its schedule container.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class UpdateRuleScheduleSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five row fields share one type, and each exposes titleTextview and valueTextview; the
   * field, not the view ID inside the row, tells the rows apart.
   */
  @NonNull
  public final UpdateRuleScheduleItemBinding itemAt;

  @NonNull
  public final UpdateRuleScheduleItemBinding itemEnd;

  @NonNull
  public final UpdateRuleScheduleItemBinding itemRepeat;

  @NonNull
  public final UpdateRuleScheduleItemBinding itemScheduleType;

  @NonNull
  public final UpdateRuleScheduleItemBinding itemStart;

  /**
   * Private, so the five rows can only be supplied by bind after each one has been bound.
   */
  private UpdateRuleScheduleSectionBinding(@NonNull LinearLayout rootView,
      @NonNull UpdateRuleScheduleItemBinding itemAt,
      @NonNull UpdateRuleScheduleItemBinding itemEnd,
      @NonNull UpdateRuleScheduleItemBinding itemRepeat,
      @NonNull UpdateRuleScheduleItemBinding itemScheduleType,
      @NonNull UpdateRuleScheduleItemBinding itemStart) {
    this.rootView = rootView;
    this.itemAt = itemAt;
    this.itemEnd = itemEnd;
    this.itemRepeat = itemRepeat;
    this.itemScheduleType = itemScheduleType;
    this.itemStart = itemStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRuleScheduleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRuleScheduleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_rule_schedule_section, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRuleScheduleSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_at;
      // Example: if item_at and item_end are found but item_repeat is not, both earlier rows have
      // already been bound and are discarded, and the message names item_repeat.
      View itemAt = ViewBindings.findChildViewById(rootView, id);
      if (itemAt == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if the row lacks a title or value
      // view, before item_end is looked up.
      UpdateRuleScheduleItemBinding binding_itemAt = UpdateRuleScheduleItemBinding.bind(itemAt);

      id = R.id.item_end;
      View itemEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEnd == null) {
        break missingId;
      }
      UpdateRuleScheduleItemBinding binding_itemEnd = UpdateRuleScheduleItemBinding.bind(itemEnd);

      id = R.id.item_repeat;
      View itemRepeat = ViewBindings.findChildViewById(rootView, id);
      if (itemRepeat == null) {
        break missingId;
      }
      UpdateRuleScheduleItemBinding binding_itemRepeat = UpdateRuleScheduleItemBinding.bind(itemRepeat);

      id = R.id.item_schedule_type;
      View itemScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleType == null) {
        break missingId;
      }
      UpdateRuleScheduleItemBinding binding_itemScheduleType = UpdateRuleScheduleItemBinding.bind(itemScheduleType);

      id = R.id.item_start;
      View itemStart = ViewBindings.findChildViewById(rootView, id);
      if (itemStart == null) {
        break missingId;
      }
      UpdateRuleScheduleItemBinding binding_itemStart = UpdateRuleScheduleItemBinding.bind(itemStart);

      // The cast requires a LinearLayout root; a root of another class throws a
      // ClassCastException.
      return new UpdateRuleScheduleSectionBinding((LinearLayout) rootView, binding_itemAt,
          binding_itemEnd, binding_itemRepeat, binding_itemScheduleType, binding_itemStart);
    }
    // Reached only through a break, with id left at the row ID that was not found; failures inside
    // a row never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
