/*
 * Gives typed access to the irb_remote_learning_mode_success layout: a button container, hint
 * text, label, save button and two TextViews named as buttons, inside a root ConstraintLayout that
 * is also exposed as layout_2. inflate builds the tree, attaching it only on request. bind
 * resolves the six child ids in field order and throws NullPointerException with the resource name
 * of the first one missing. Instances come only from bind through the private constructor.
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

public final class IrbRemoteLearningModeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final Button saveButton;

  /**
   * Typed as TextView though named a button; the layout's view only needs to be a TextView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView scanAgainButton;

  @NonNull
  public final TextView testButton;

  /**
   * The parameter layout is stored as layout_2; bind always passes the cast root here, so it
   * equals rootView.
   */
  private IrbRemoteLearningModeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView hintText, @NonNull TextView label,
      @NonNull ConstraintLayout layout, @NonNull Button saveButton,
      @NonNull TextView scanAgainButton, @NonNull TextView testButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.hintText = hintText;
    this.label = label;
    this.layout_2 = layout;
    this.saveButton = saveButton;
    this.scanAgainButton = scanAgainButton;
    this.testButton = testButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRemoteLearningModeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteLearningModeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_remote_learning_mode_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRemoteLearningModeSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById does not match the root itself; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scan_again_button;
      TextView scanAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (scanAgainButton == null) {
        break missingId;
      }

      id = R.id.test_button;
      TextView testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      return new IrbRemoteLearningModeSuccessBinding((ConstraintLayout) rootView, buttonContainer,
          hintText, label, layout2, saveButton, scanAgainButton, testButton);
    }
    // Reached only after a break, so id holds the last id tried, for example R.id.save_button when
    // that view is absent while the three before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
