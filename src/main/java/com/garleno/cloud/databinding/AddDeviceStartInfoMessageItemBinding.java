/*
 * Binds the add_device_start_info_message_item layout's two TextViews, one for the number and one
 * for the text. It can inflate its own layout, and AddDeviceStartInfoFragmentBinding also calls
 * bind on each of its three included item views. bind resolves both TextViews by ID under the
 * given root and throws with the first absent view's name.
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

public final class AddDeviceStartInfoMessageItemBinding implements ViewBinding {
  /**
   * Root for getRoot; when bound from an include, this is the include's root view, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageNumber;

  @NonNull
  public final TextView messageText;

  private AddDeviceStartInfoMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageNumber, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageNumber = messageNumber;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceStartInfoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceStartInfoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater; parent contributes only layout params.
    View root = inflater.inflate(R.layout.add_device_start_info_message_item, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceStartInfoMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break goes to the throw with id naming the failed lookup. When reached from the fragment
    // binding, this exception passes up through that binding's bind uncaught.
    missingId: {
      id = R.id.message_number;
      // Searched only under this item's root, so sibling items with the same IDs resolve to their
      // own views.
      TextView messageNumber = ViewBindings.findChildViewById(rootView, id);
      if (messageNumber == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only after both TextViews were found.
      return new AddDeviceStartInfoMessageItemBinding((ConstraintLayout) rootView, messageNumber,
          messageText);
    }
    // Gives the package:type/entry name, e.g. ending in ":id/message_text" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
