/*
 * Binds the home_locations_fragment layout, a LinearLayout root with a ListView and a TextView
 * below it. bind looks up location_listview and then textview_empty. It returns the binding only
 * when both are found, and otherwise throws a NullPointerException naming the first id that is
 * missing.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HomeLocationsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView locationListview;

  @NonNull
  public final TextView textviewEmpty;

  private HomeLocationsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView locationListview, @NonNull TextView textviewEmpty) {
    this.rootView = rootView;
    this.locationListview = locationListview;
    this.textviewEmpty = textviewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when it is given. Attaching happens only through addView,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.home_locations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLocationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declared order. If location_listview is missing, the message names it even
      // when textview_empty is also missing, because the second lookup never runs.
      id = R.id.location_listview;
      ListView locationListview = ViewBindings.findChildViewById(rootView, id);
      if (locationListview == null) {
        break missingId;
      }

      id = R.id.textview_empty;
      TextView textviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeLocationsFragmentBinding((LinearLayout) rootView, locationListview,
          textviewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
