/*
 * Binds the update_rule_add_target_fragment layout: a LinearLayout root holding a rooms ListView
 * and an included item that gets its own nested CommonCheckableItemBinding. An inflate overload
 * creates the view tree and hands it to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one missing; otherwise it builds the holder with every
 * field set.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class UpdateRuleAddTargetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included item, so its inner views are reached through this object and
   * not by separate lookups.
   */
  @NonNull
  public final CommonCheckableItemBinding checkableItem;

  @NonNull
  public final ListView roomsList;

  private UpdateRuleAddTargetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonCheckableItemBinding checkableItem, @NonNull ListView roomsList) {
    this.rootView = rootView;
    this.checkableItem = checkableItem;
    this.roomsList = roomsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRuleAddTargetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRuleAddTargetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater only uses parent for layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_rule_add_target_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRuleAddTargetFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkable_item;
      // Found as a plain View because the included root is passed on to
      // CommonCheckableItemBinding.bind, which resolves that item's own children.
      View checkableItem = ViewBindings.findChildViewById(rootView, id);
      if (checkableItem == null) {
        break missingId;
      }
      CommonCheckableItemBinding binding_checkableItem = CommonCheckableItemBinding.bind(checkableItem);

      // Checked only after the checkable item has been found and bound; if both are missing, the
      // message names checkable_item.
      id = R.id.rooms_list;
      ListView roomsList = ViewBindings.findChildViewById(rootView, id);
      if (roomsList == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of another class throws a
      // ClassCastException.
      return new UpdateRuleAddTargetFragmentBinding((LinearLayout) rootView, binding_checkableItem,
          roomsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
