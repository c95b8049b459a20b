/*
 * Holds typed references to add_location_image_fragment's next button and RecyclerView list under
 * a ConstraintLayout root. inflate creates the layout and passes it to bind. bind looks up both
 * children by id and either builds the binding or throws naming the first id it cannot find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddLocationImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView locationsList;

  /**
   * Called only from bind once both views are found.
   */
  private AddLocationImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull RecyclerView locationsList) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.locationsList = locationsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLocationImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLocationImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the view returned. An attach request with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.add_location_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLocationImageFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.locations_list;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a ConstraintLayout.
      return new AddLocationImageFragmentBinding((ConstraintLayout) rootView, buttonNext,
          locationsList);
    }
    // If both are missing, only button_next is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
