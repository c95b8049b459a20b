/*
 * Binds a CheckableRelativeLayout row that holds a check box and a name label. bind looks up the
 * check box, then the label, and builds the holder only if both are found. Otherwise it throws,
 * naming the first one that is missing. Both inflate overloads funnel into bind, so a binding
 * obtained either way carries the same guarantees.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CheckableRelativeLayout;

public final class CommonCheckableItemBinding implements ViewBinding {
  @NonNull
  private final CheckableRelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final TextView nameTextView;

  private CommonCheckableItemBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull CheckBox itemCheckBox, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses the parent only for layout params. The optional
    // addView below is the one place the row joins the parent.
    View root = inflater.inflate(R.layout.common_checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckableItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The check box is searched first, so if both children are missing the message names
      // item_check_box.
      id = R.id.item_check_box;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      // name_text_view is looked up inside this row's own subtree, so the same id in other rows of
      // a list does not clash.
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast to CheckableRelativeLayout. Binding a view whose root is another class
      // throws ClassCastException here, after both lookups have already passed.
      return new CommonCheckableItemBinding((CheckableRelativeLayout) rootView, itemCheckBox,
          nameTextView);
    }
    // Reached only when a lookup breaks out. id still holds the failed view's id, so the name
    // reported is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
