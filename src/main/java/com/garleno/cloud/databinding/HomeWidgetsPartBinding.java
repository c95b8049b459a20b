/*
 * Binds the home_widgets_part layout, a RelativeLayout holding a RecyclerView and a TextView, to
 * typed fields. inflate builds the tree and passes its root to bind, which finds dynamic_grid and
 * then trash_can and throws naming the first one absent.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HomeWidgetsPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dynamicGrid;

  @NonNull
  public final TextView trashCan;

  private HomeWidgetsPartBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dynamicGrid, @NonNull TextView trashCan) {
    this.rootView = rootView;
    this.dynamicGrid = dynamicGrid;
    this.trashCan = trashCan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWidgetsPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWidgetsPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_widgets_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWidgetsPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dynamic_grid;
      // If dynamic_grid is missing, trash_can is never looked up and the error names dynamic_grid.
      RecyclerView dynamicGrid = ViewBindings.findChildViewById(rootView, id);
      if (dynamicGrid == null) {
        break missingId;
      }

      id = R.id.trash_can;
      TextView trashCan = ViewBindings.findChildViewById(rootView, id);
      if (trashCan == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new HomeWidgetsPartBinding((RelativeLayout) rootView, dynamicGrid, trashCan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
