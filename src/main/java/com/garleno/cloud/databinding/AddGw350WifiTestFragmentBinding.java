/*
 * Binds the progress bar and status text of add_gw350_wifi_test_fragment to typed fields under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind looks up
 * progress_bar and then progress_textview_connect_to_gw and throws if either is absent. Both
 * fields are final and set only in the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddGw350WifiTestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextviewConnectToGw;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private AddGw350WifiTestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTextviewConnectToGw) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressTextviewConnectToGw = progressTextviewConnectToGw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGw350WifiTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGw350WifiTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns this layout's root, which bind needs; the
    // attach step follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.add_gw350_wifi_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGw350WifiTestFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_textview_connect_to_gw;
      TextView progressTextviewConnectToGw = ViewBindings.findChildViewById(rootView, id);
      if (progressTextviewConnectToGw == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, since only its children were searched.
      return new AddGw350WifiTestFragmentBinding((ConstraintLayout) rootView, progressBar,
          progressTextviewConnectToGw);
    }
    // Thrown as NullPointerException, naming progress_bar if it is missing, otherwise
    // progress_textview_connect_to_gw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
