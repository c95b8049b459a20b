/*
 * Binds common_empty_list_layout, a ConstraintLayout holding an add button, a hint text and a main
 * text. inflate creates the views and passes the root to bind. bind fetches the three children in
 * a fixed order and builds the binding only when all are found; otherwise it throws naming the
 * first missing id. The constructor is private, so these fields are never null on a built
 * instance.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonEmptyListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emptyListAddButton;

  @NonNull
  public final TextView emptyListHint;

  @NonNull
  public final TextView emptyListText;

  private CommonEmptyListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button emptyListAddButton, @NonNull TextView emptyListHint,
      @NonNull TextView emptyListText) {
    this.rootView = rootView;
    this.emptyListAddButton = emptyListAddButton;
    this.emptyListHint = emptyListHint;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are derived for the root and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; attaching it afterwards lets
    // bind search the right subtree.
    View root = inflater.inflate(R.layout.common_empty_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Checked first. If the button and hint are both absent, only empty_list_add_button is named
      // in the exception.
      id = R.id.empty_list_add_button;
      // The view with this id must be a Button or subclass, or the generic lookup throws
      // ClassCastException on assignment.
      Button emptyListAddButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyListAddButton == null) {
        break missingId;
      }

      id = R.id.empty_list_hint;
      TextView emptyListHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyListHint == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; otherwise this cast throws.
      return new CommonEmptyListLayoutBinding((ConstraintLayout) rootView, emptyListAddButton,
          emptyListHint, emptyListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
