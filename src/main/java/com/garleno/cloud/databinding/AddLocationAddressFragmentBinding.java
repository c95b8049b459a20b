/*
 * Binds the views of add_location_address_fragment, whose root is a NestedScrollView. Its three
 * views are a LinearLayout container, a next button and a LocationAddressListView. The inflate
 * overloads build the tree and hand its root to bind. bind resolves each id in turn and returns an
 * instance only when all three resolve. The root type is carried through getRoot, so callers
 * receive a NestedScrollView without a cast.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LocationAddressListView;

public final class AddLocationAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addressFieldsContainer;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LocationAddressListView listView;

  /**
   * Private; bind is the only caller, so every field is non-null.
   */
  private AddLocationAddressFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addressFieldsContainer, @NonNull Button buttonNext,
      @NonNull LocationAddressListView listView) {
    this.rootView = rootView;
    this.addressFieldsContainer = addressFieldsContainer;
    this.buttonNext = buttonNext;
    this.listView = listView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView rather than a plain View, narrowing the return type of the
    // ViewBinding method.
    return rootView;
  }

  @NonNull
  public static AddLocationAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLocationAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately so root stays the inflated
    // NestedScrollView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_location_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLocationAddressFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.address_fields_container;
      LinearLayout addressFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressFieldsContainer == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.list_view;
      // A view with id list_view of another class throws ClassCastException on this assignment,
      // because the generic lookup casts to the local's type.
      LocationAddressListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this cast needs a NestedScrollView at the top of the
      // layout.
      return new AddLocationAddressFragmentBinding((NestedScrollView) rootView,
          addressFieldsContainer, buttonNext, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with button_next missing, address_fields_container passes, the break skips
    // list_view, and the message names button_next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
