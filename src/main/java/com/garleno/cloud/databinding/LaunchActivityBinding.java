/*
 * Gives typed access to the views of the launch_activity layout, whose root is a RelativeLayout:
 * two buttons, a logo image, two text views and a LinearLayout container. inflate builds the tree
 * and calls bind. bind looks up all six children by id in a fixed order and builds the binding
 * only when none is missing; otherwise it throws a NullPointerException that names the first
 * missing id. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * RelativeLayout.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.ScaledLongPressImageView;

public final class LaunchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ScaledLongPressImageView logoImage;

  @NonNull
  public final TextView privacyPolicyView;

  @NonNull
  public final Button signUpButton;

  /**
   * Looked up separately from warningTextView, so bind accepts each of them at any depth below the
   * root and does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final TextView warningTextView;

  private LaunchActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button loginButton,
      @NonNull ScaledLongPressImageView logoImage, @NonNull TextView privacyPolicyView,
      @NonNull Button signUpButton, @NonNull LinearLayout warningContainer,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.privacyPolicyView = privacyPolicyView;
    this.signUpButton = signUpButton;
    this.warningContainer = warningContainer;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is still told not to
   * attach, so that it returns the layout root rather than parent.
   */
  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run login_button, logo_image, privacy_policy_view, sign_up_button,
    // warning_container, then warning_text_view. So with both buttons absent, the message names
    // login_button.
    missingId: {
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ScaledLongPressImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      TextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.warning_container;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_text_view;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so calling bind on a tree with another root type
      // throws a ClassCastException.
      return new LaunchActivityBinding((RelativeLayout) rootView, loginButton, logoImage,
          privacyPolicyView, signUpButton, warningContainer, warningTextView);
    }
    // getResourceName gives the full package:id/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
