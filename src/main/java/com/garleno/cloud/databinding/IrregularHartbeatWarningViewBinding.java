/*
 * Gives typed access to the views of the irregular_hartbeat_warning_view layout. inflate builds
 * the tree and passes its root to bind. bind finds an icon and a label by id and hands both to the
 * private constructor together with the root, cast to ConstraintLayout. If either child is
 * missing, bind throws a NullPointerException that names its id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class IrregularHartbeatWarningViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView irregularHeartbeatIcon;

  @NonNull
  public final TextView irregularHeartbeatLabel;

  private IrregularHartbeatWarningViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView irregularHeartbeatIcon, @NonNull TextView irregularHeartbeatLabel) {
    this.rootView = rootView;
    this.irregularHeartbeatIcon = irregularHeartbeatIcon;
    this.irregularHeartbeatLabel = irregularHeartbeatLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrregularHartbeatWarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and the caller must add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrregularHartbeatWarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irregular_hartbeat_warning_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrregularHartbeatWarningViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The icon is checked before the label, so when both are absent the message names
    // irregular_heartbeat_icon.
    missingId: {
      id = R.id.irregular_heartbeat_icon;
      ImageView irregularHeartbeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (irregularHeartbeatIcon == null) {
        break missingId;
      }

      id = R.id.irregular_heartbeat_label;
      TextView irregularHeartbeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (irregularHeartbeatLabel == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException.
      return new IrregularHartbeatWarningViewBinding((ConstraintLayout) rootView,
          irregularHeartbeatIcon, irregularHeartbeatLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
