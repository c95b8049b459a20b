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
import com.garleno.cloud.widget.ScaledLongPressImageView;

public final class HomeAboutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView cloudCopyright;

  @NonNull
  public final Button contactSupport;

  @NonNull
  public final ScaledLongPressImageView logoImage;

  @NonNull
  public final Button privacyPolicy;

  private HomeAboutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull TextView cloudCopyright,
      @NonNull Button contactSupport, @NonNull ScaledLongPressImageView logoImage,
      @NonNull Button privacyPolicy) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.cloudCopyright = cloudCopyright;
    this.contactSupport = contactSupport;
    this.logoImage = logoImage;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The view is added to parent only when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.home_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAboutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.cloud_copyright;
      TextView cloudCopyright = ViewBindings.findChildViewById(rootView, id);
      if (cloudCopyright == null) {
        break missingId;
      }

      id = R.id.contact_support;
      Button contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.logo_image;
      // findChildViewById returns its result as the target type without checking it. A view with
      // this ID that is not a ScaledLongPressImageView therefore throws ClassCastException on this
      // assignment instead of taking the missing-ID path.
      ScaledLongPressImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      return new HomeAboutFragmentBinding((ConstraintLayout) rootView, appVersion, cloudCopyright,
          contactSupport, logoImage, privacyPolicy);
    }
    // For example, if privacy_policy is missing, the four earlier lookups succeed, id is
    // R.id.privacy_policy when the block is left, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
