/*
 * Gives typed access to the views of the irb_recognition_info_fragment layout: a root
 * ConstraintLayout holding a button container, a description text, an image button, a label, a
 * next button and a text view. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id and returns a binding holding all six, or throws naming the
 * first id it could not find. The fields are final and set once by the private constructor, so
 * callers get instances only through inflate or bind.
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
import com.garleno.cloud.widget.RoundRectangleImageButton;

public final class IrbRecognitionInfoFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot; bind casts it to ConstraintLayout,
   * so a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RoundRectangleImageButton image;

  @NonNull
  public final TextView label;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textViewButton;

  private IrbRecognitionInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView descriptionText,
      @NonNull RoundRectangleImageButton image, @NonNull TextView label, @NonNull Button nextButton,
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
  public static IrbRecognitionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRecognitionInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // it detached so attaching depends only on attachToParent; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.irb_recognition_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRecognitionInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.button_container;
      // findChildViewById returns a generic result that is cast at this assignment, so a view with
      // this id but of another class throws ClassCastException rather than breaking out.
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
      RoundRectangleImageButton image = ViewBindings.findChildViewById(rootView, id);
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

      return new IrbRecognitionInfoFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          descriptionText, image, label, nextButton, textViewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
