/*
 * Binds add_location_name_fragment's next button and LabeledMaterialEditText under a
 * RelativeLayout root. The inflate overloads create the layout and defer to bind. bind resolves
 * location_name_button_next and then location_name_edit_text, returning a binding only when both
 * exist. getRoot exposes the RelativeLayout type directly.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class AddLocationNameFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button locationNameButtonNext;

  @NonNull
  public final LabeledMaterialEditText locationNameEditText;

  /**
   * Private; reached only after bind has found both views.
   */
  private AddLocationNameFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button locationNameButtonNext, @NonNull LabeledMaterialEditText locationNameEditText) {
    this.rootView = rootView;
    this.locationNameButtonNext = locationNameButtonNext;
    this.locationNameEditText = locationNameEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLocationNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLocationNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while root stays the layout's
    // own top view; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.add_location_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLocationNameFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.location_name_button_next;
      Button locationNameButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (locationNameButtonNext == null) {
        break missingId;
      }

      id = R.id.location_name_edit_text;
      // The generic lookup casts to LabeledMaterialEditText at this assignment, so a view with
      // this id of a different class throws ClassCastException.
      LabeledMaterialEditText locationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameEditText == null) {
        break missingId;
      }

      // This layout's top element must be a RelativeLayout for the cast to succeed.
      return new AddLocationNameFragmentBinding((RelativeLayout) rootView,
          locationNameButtonNext, locationNameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With location_name_button_next missing, id still holds that value and the edit text is never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
