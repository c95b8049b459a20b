/*
 * Holds typed references to the views of the Wi-Fi connection failure screen: six text views and a
 * retry button. inflate creates the view tree from the layout resource and hands the root to bind,
 * which looks up every required child in a fixed order. The result is either a complete binding or
 * a NullPointerException naming the first absent view. Fields are final and assigned only by the
 * private constructor that bind calls.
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

public final class FoscamWifiConnectionFailedFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a differently typed
   * root fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkConnectionLabel;

  @NonNull
  public final TextView checkConnectionLabel2;

  @NonNull
  public final TextView checkConnectionLabel3;

  @NonNull
  public final TextView ejectEthernetLabel;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final TextView resultDescriptionLabel;

  @NonNull
  public final Button tryAgainButton;

  private FoscamWifiConnectionFailedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkConnectionLabel, @NonNull TextView checkConnectionLabel2,
      @NonNull TextView checkConnectionLabel3, @NonNull TextView ejectEthernetLabel,
      @NonNull TextView finishTextView, @NonNull TextView resultDescriptionLabel,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.checkConnectionLabel = checkConnectionLabel;
    this.checkConnectionLabel2 = checkConnectionLabel2;
    this.checkConnectionLabel3 = checkConnectionLabel3;
    this.ejectEthernetLabel = ejectEthernetLabel;
    this.finishTextView = finishTextView;
    this.resultDescriptionLabel = resultDescriptionLabel;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoscamWifiConnectionFailedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoscamWifiConnectionFailedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only shapes the LayoutParams,
    // and attaching happens separately through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.foscam_wifi_connection_failed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConnectionFailedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order and stop at the first absence. Example: with both
      // check_connection_label_2 and try_again_button absent, only check_connection_label_2 is
      // reported.
      id = R.id.check_connection_label;
      TextView checkConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectionLabel == null) {
        break missingId;
      }

      id = R.id.check_connection_label_2;
      TextView checkConnectionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectionLabel2 == null) {
        break missingId;
      }

      id = R.id.check_connection_label_3;
      TextView checkConnectionLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectionLabel3 == null) {
        break missingId;
      }

      id = R.id.eject_ethernet_label;
      TextView ejectEthernetLabel = ViewBindings.findChildViewById(rootView, id);
      if (ejectEthernetLabel == null) {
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

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new FoscamWifiConnectionFailedFragmentBinding((ConstraintLayout) rootView,
          checkConnectionLabel, checkConnectionLabel2, checkConnectionLabel3, ejectEthernetLabel,
          finishTextView, resultDescriptionLabel, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, with the resolved resource name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
