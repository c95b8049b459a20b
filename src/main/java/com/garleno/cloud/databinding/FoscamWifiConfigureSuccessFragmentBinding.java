/*
 * Holds typed references to the seven child views of the Wi-Fi setup success screen, so callers do
 * not repeat id lookups. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind resolves each child id in a fixed order. It returns a fully
 * populated instance or throws, so an instance exists only when every required view was found. All
 * fields are final and set once by the private constructor.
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

public final class FoscamWifiConfigureSuccessFragmentBinding implements ViewBinding {
  /**
   * Value returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before an instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView checkConnectionLabel;

  @NonNull
  public final TextView ejectEthernetLabel;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final TextView resultDescriptionLabel;

  private FoscamWifiConfigureSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Button buttonNext,
      @NonNull TextView checkConnectionLabel, @NonNull TextView ejectEthernetLabel,
      @NonNull Button finishButton, @NonNull TextView finishTextView,
      @NonNull TextView resultDescriptionLabel) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonNext = buttonNext;
    this.checkConnectionLabel = checkConnectionLabel;
    this.ejectEthernetLabel = ejectEthernetLabel;
    this.finishButton = finishButton;
    this.finishTextView = finishTextView;
    this.resultDescriptionLabel = resultDescriptionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoscamWifiConfigureSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoscamWifiConfigureSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. A non-null parent only supplies LayoutParams. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.foscam_wifi_configure_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConfigureSuccessFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each id
      // must belong to a child.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.check_connection_label;
      TextView checkConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectionLabel == null) {
        break missingId;
      }

      id = R.id.eject_ethernet_label;
      TextView ejectEthernetLabel = ViewBindings.findChildViewById(rootView, id);
      if (ejectEthernetLabel == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.result_description_label;
      TextView resultDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultDescriptionLabel == null) {
        break missingId;
      }

      return new FoscamWifiConfigureSuccessFragmentBinding((ConstraintLayout) rootView,
          buttonContainer, buttonNext, checkConnectionLabel, ejectEthernetLabel, finishButton,
          finishTextView, resultDescriptionLabel);
    }
    // Example: if button_container is found but button_next is not, id still holds
    // R.id.button_next when the block is left, so the message names that entry. getResourceName
    // throws Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
