/*
 * Gives typed access to the views of the legend_with_icon_view layout, a ConstraintLayout holding
 * an icon and a text view, through two public fields. inflate creates the tree and passes its root
 * to bind. bind requires both children and otherwise throws a NullPointerException that names the
 * missing id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class LegendWithIconViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView legendIcon;

  @NonNull
  public final TextView legendText;

  private LegendWithIconViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView legendIcon, @NonNull TextView legendText) {
    this.rootView = rootView;
    this.legendIcon = legendIcon;
    this.legendText = legendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendWithIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached. Its layout parameters from the layout file are
    // not generated for any container until the caller places it in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendWithIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legend_with_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendWithIconViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // legend_icon is checked first, so it is the id reported when both children are missing.
    missingId: {
      id = R.id.legend_icon;
      ImageView legendIcon = ViewBindings.findChildViewById(rootView, id);
      if (legendIcon == null) {
        break missingId;
      }

      id = R.id.legend_text;
      TextView legendText = ViewBindings.findChildViewById(rootView, id);
      if (legendText == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws a ClassCastException instead.
      return new LegendWithIconViewBinding((ConstraintLayout) rootView, legendIcon, legendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
