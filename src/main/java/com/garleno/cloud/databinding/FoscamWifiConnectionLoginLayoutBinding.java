/*
 * Holds typed references to the views of the Wi-Fi connection login form: two text views, login
 * and password input fields, and a next button. inflate creates the tree from the layout resource
 * and passes its root to bind. bind finds each child in field order and either returns a complete
 * binding or throws for the first one absent. Unlike the constraint-based screens, the root here
 * is a scrolling container.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class FoscamWifiConnectionLoginLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView finishTextView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LabeledMaterialEditText login;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LabeledMaterialEditText password;

  private FoscamWifiConnectionLoginLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView finishTextView, @NonNull TextView infoText,
      @NonNull LabeledMaterialEditText login, @NonNull Button nextButton,
      @NonNull LabeledMaterialEditText password) {
    this.rootView = rootView;
    this.finishTextView = finishTextView;
    this.infoText = infoText;
    this.login = login;
    this.nextButton = nextButton;
    this.password = password;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoscamWifiConnectionLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoscamWifiConnectionLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root itself comes back. The optional parent only
    // supplies LayoutParams, and it must be non-null if attachToParent is true because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.foscam_wifi_connection_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoscamWifiConnectionLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.login;
      // findChildViewById has a generic return type, so a view with this id but a class other than
      // LabeledMaterialEditText fails with ClassCastException at this assignment rather than
      // returning null.
      LabeledMaterialEditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password;
      LabeledMaterialEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new FoscamWifiConnectionLoginLayoutBinding((NestedScrollView) rootView, finishTextView,
          infoText, login, nextButton, password);
    }
    // The id left by the first failed lookup is turned into its resource name and reported as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
