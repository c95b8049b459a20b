/*
 * Gives typed access to the views of the add_ac_controller_start_info_fragment layout: a button,
 * an image, a scroll view and three text views under a ConstraintLayout root. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each child by ID and
 * calls the private constructor only when all six are found. The result holds fixed references, so
 * a caller binds once and then reads the public fields and getRoot.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddAcControllerStartInfoFragmentBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView firstMessage;

  @NonNull
  public final ImageView irAcWizardIntroImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondMessage;

  @NonNull
  public final TextView thirdMessage;

  /**
   * Only bind calls this, so every instance holds six non-null children along with the root.
   */
  private AddAcControllerStartInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView firstMessage,
      @NonNull ImageView irAcWizardIntroImage, @NonNull ScrollView scrollView,
      @NonNull TextView secondMessage, @NonNull TextView thirdMessage) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.firstMessage = firstMessage;
    this.irAcWizardIntroImage = irAcWizardIntroImage;
    this.scrollView = scrollView;
    this.secondMessage = secondMessage;
    this.thirdMessage = thirdMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAcControllerStartInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAcControllerStartInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because with true the inflater returns parent, and bind
    // would then search and cast the wrong view; parent is still used for layout params.
    View root = inflater.inflate(R.layout.add_ac_controller_start_info_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAcControllerStartInfoFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.first_message;
      TextView firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }

      id = R.id.ir_ac_wizard_intro_image;
      ImageView irAcWizardIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (irAcWizardIntroImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_message;
      TextView secondMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondMessage == null) {
        break missingId;
      }

      id = R.id.third_message;
      TextView thirdMessage = ViewBindings.findChildViewById(rootView, id);
      if (thirdMessage == null) {
        break missingId;
      }

      return new AddAcControllerStartInfoFragmentBinding((ConstraintLayout) rootView, buttonNext,
          firstMessage, irAcWizardIntroImage, scrollView, secondMessage, thirdMessage);
    }
    // id still holds the ID that failed: if button_next was found but first_message was not, it is
    // R.id.first_message, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
