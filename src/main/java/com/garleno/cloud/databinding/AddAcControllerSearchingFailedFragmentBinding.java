/*
 * Gives typed access to the views of the add_ac_controller_searching_failed_fragment layout: a
 * try-again Button, two TextViews for the failure message and hint, and a finish control held as a
 * TextView. inflate builds the layout detached, optionally adds it to parent, and hands the root
 * to bind. bind resolves the four children in a fixed order. The first child not found ends the
 * lookup with a NullPointerException naming its id; otherwise all fields are set and non-null.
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

public final class AddAcControllerSearchingFailedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTryAgainButton;

  @NonNull
  public final TextView failHint;

  @NonNull
  public final TextView failText;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass of it, such as
   * a Button, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView finishButton;

  private AddAcControllerSearchingFailedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addTryAgainButton, @NonNull TextView failHint, @NonNull TextView failText,
      @NonNull TextView finishButton) {
    this.rootView = rootView;
    this.addTryAgainButton = addTryAgainButton;
    this.failHint = failHint;
    this.failText = failText;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAcControllerSearchingFailedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAcControllerSearchingFailedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_ac_controller_searching_failed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAcControllerSearchingFailedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets every failed lookup exit to one shared error path.
    missingId: {
      id = R.id.add_try_again_button;
      Button addTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (addTryAgainButton == null) {
        break missingId;
      }

      id = R.id.fail_hint;
      TextView failHint = ViewBindings.findChildViewById(rootView, id);
      if (failHint == null) {
        break missingId;
      }

      id = R.id.fail_text;
      TextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.finish_button;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      return new AddAcControllerSearchingFailedFragmentBinding((ConstraintLayout) rootView,
          addTryAgainButton, failHint, failText, finishButton);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
