/*
 * Gives typed access to the views of the add_ac_controller_searching_intro_fragment layout: an
 * intro image, an intro text and a next button under a ConstraintLayout root. inflate builds the
 * layout without attaching, adds it to parent only when attachToParent is true, and passes the
 * root to bind. bind looks up the three children by id in that order. The first absent one stops
 * the lookup and raises a NullPointerException with its resource name, so no field of a returned
 * binding is null.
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

public final class AddAcControllerSearchingIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAcControllerIntroImage;

  @NonNull
  public final TextView addAcControllerIntroText;

  @NonNull
  public final Button buttonNext;

  private AddAcControllerSearchingIntroFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAcControllerIntroImage, @NonNull TextView addAcControllerIntroText,
      @NonNull Button buttonNext) {
    this.rootView = rootView;
    this.addAcControllerIntroImage = addAcControllerIntroImage;
    this.addAcControllerIntroText = addAcControllerIntroText;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AddAcControllerSearchingIntroFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAcControllerSearchingIntroFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_ac_controller_searching_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAcControllerSearchingIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.add_ac_controller_intro_image;
      ImageView addAcControllerIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (addAcControllerIntroImage == null) {
        break missingId;
      }

      id = R.id.add_ac_controller_intro_text;
      TextView addAcControllerIntroText = ViewBindings.findChildViewById(rootView, id);
      if (addAcControllerIntroText == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // Built only after all three lookups succeed.
      return new AddAcControllerSearchingIntroFragmentBinding((ConstraintLayout) rootView,
          addAcControllerIntroImage, addAcControllerIntroText, buttonNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
