/*
 * Gives typed access to the irb_remote_error_fragment layout: a root ConstraintLayout with a
 * button container, description text, image, label, next button and a text view. It uses the same
 * ids in the same order as IrbRecognitionInfoFragmentBinding, except that image is bound as a
 * plain ImageView. inflate produces the view tree, and bind turns its root into a binding,
 * throwing with the resource name of the first child it can't find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class IrbRemoteErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textViewButton;

  /**
   * Takes the views bind has already resolved; it does no lookup or null checking of its own.
   */
  private IrbRemoteErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView descriptionText,
      @NonNull ImageView image, @NonNull TextView label, @NonNull Button nextButton,
      @NonNull TextView textViewButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.descriptionText = descriptionText;
    this.image = image;
    this.label = label;
    this.nextButton = nextButton;
    this.textViewButton = textViewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRemoteErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true; addView then attaches it, so
    // the returned binding's root is the very view that was added.
    View root = inflater.inflate(R.layout.irb_remote_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRemoteErrorFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The six checks run in field order, button_container first, so when several views are absent
    // the error names button_container before any later one.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text_view_button;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root itself is never searched, only
      // cast.
      return new IrbRemoteErrorFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          descriptionText, image, label, nextButton, textViewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
