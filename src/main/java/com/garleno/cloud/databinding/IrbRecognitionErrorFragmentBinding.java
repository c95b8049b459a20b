/*
 * Binds the irb_recognition_error_fragment layout. inflate builds the tree, and bind resolves
 * seven descendants (a button container, three description texts, a label, a Button and a
 * text-view button), then stores them with the root in an immutable holder. Lookups stop at the
 * first missing id and bind throws a NullPointerException naming it, so every field of a returned
 * binding is non-null.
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

public final class IrbRecognitionErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a descendant, unlike the root, and cast to ConstraintLayout on assignment.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView descriptionText1;

  @NonNull
  public final TextView descriptionText2;

  @NonNull
  public final TextView descriptionText3;

  @NonNull
  public final TextView label;

  /**
   * nextButton is a real Button while textViewButton is a TextView; changing the widget class in
   * the layout means changing these field types too, or bind fails with ClassCastException.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textViewButton;

  private IrbRecognitionErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView descriptionText1,
      @NonNull TextView descriptionText2, @NonNull TextView descriptionText3,
      @NonNull TextView label, @NonNull Button nextButton, @NonNull TextView textViewButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.descriptionText1 = descriptionText1;
    this.descriptionText2 = descriptionText2;
    this.descriptionText3 = descriptionText3;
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
  public static IrbRecognitionErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRecognitionErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while returning the root itself; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.irb_recognition_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRecognitionErrorFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The ids description_text_1 to description_text_3 map in order to descriptionText1 to
      // descriptionText3; if only description_text_2 were missing, the error would name it after
      // the first one was found.
      id = R.id.description_text_1;
      TextView descriptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText1 == null) {
        break missingId;
      }

      id = R.id.description_text_2;
      TextView descriptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText2 == null) {
        break missingId;
      }

      id = R.id.description_text_3;
      TextView descriptionText3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText3 == null) {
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

      return new IrbRecognitionErrorFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          descriptionText1, descriptionText2, descriptionText3, label, nextButton, textViewButton);
    }
    // id holds the lookup that failed, and getResourceName turns it into the package:type/entry
    // form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
