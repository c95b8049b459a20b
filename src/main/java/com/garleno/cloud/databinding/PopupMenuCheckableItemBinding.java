/*
 * Gives typed access to the popup_menu_checkable_item layout, holding its RelativeLayout root,
 * check box and name label as final fields. Both inflate overloads load the layout and pass the
 * new root to bind. bind looks up each required child by id and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class PopupMenuCheckableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final TextView nameTextView;

  private PopupMenuCheckableItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCheckBox, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so parent only supplies layout parameters.
    // The root is then added by hand, which dereferences parent, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.popup_menu_checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuCheckableItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id being
    // sought. If the check box is found but the name label is not, the message names
    // name_text_view.
    missingId: {
      id = R.id.item_check_box;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new PopupMenuCheckableItemBinding((RelativeLayout) rootView, itemCheckBox,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
