/*
 * Binds the add_gateway_troubleshoot_info_fragment layout and holds its two texts and start
 * button. Callers use inflate to create and bind in one step, or bind on a view tree they already
 * have. bind resolves each child under the given root in a fixed order and stops at the first one
 * that is absent.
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

public final class AddGatewayTroubleshootInfoFragmentBinding implements ViewBinding {
  /**
   * The root that bind received, kept so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button startButton;

  private AddGatewayTroubleshootInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactSupport, @NonNull TextView descriptionTextView,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.descriptionTextView = descriptionTextView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayTroubleshootInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayTroubleshootInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The returned root is the layout's
    // own top view, which bind requires.
    View root = inflater.inflate(R.layout.add_gateway_troubleshoot_info_fragment, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayTroubleshootInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order contact_support, description_text_view, start_button. If both
    // description_text_view and start_button are absent, only description_text_view is named.
    missingId: {
      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.start_button;
      // The result is cast to Button at this assignment, so a start_button of another view class
      // fails with ClassCastException.
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null, so every public field is non-null.
      return new AddGatewayTroubleshootInfoFragmentBinding((ConstraintLayout) rootView,
          contactSupport, descriptionTextView, startButton);
    }
    // Converts the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
