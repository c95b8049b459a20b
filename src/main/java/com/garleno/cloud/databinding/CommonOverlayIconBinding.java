/*
 * Binds the common_overlay_icon layout: a FrameLayout root, also exposed as iconContainer, that
 * holds two ImageViews, image and smallIcon. inflate creates the tree and passes it to bind. bind
 * resolves image and then smallIcon, and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonOverlayIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView smallIcon;

  private CommonOverlayIconBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull ImageView image, @NonNull ImageView smallIcon) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.image = image;
    this.smallIcon = smallIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOverlayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOverlayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment is done
    // separately, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.common_overlay_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOverlayIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when both images are present.
      FrameLayout iconContainer = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when image was found; a missing small_icon leaves id set to this value for
      // the error message.
      id = R.id.small_icon;
      ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallIcon == null) {
        break missingId;
      }

      return new CommonOverlayIconBinding((FrameLayout) rootView, iconContainer, image, smallIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
