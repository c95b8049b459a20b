/*
 * Holds typed references to the views of the common_location_image_item layout. inflate builds the
 * layout with a LayoutInflater and hands the root to bind, which finds each required child by id
 * and throws if one is absent. The root RelativeLayout also serves as iconContainer, so both
 * fields point at the same object, and only iconImage is searched for among its descendants.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonLocationImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView iconImage;

  private CommonLocationImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconContainer, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLocationImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLocationImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the new root rather than parent. Attaching happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_location_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLocationImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container, so this cast throws ClassCastException when bind receives a
      // view that is not a RelativeLayout.
      RelativeLayout iconContainer = (RelativeLayout) rootView;

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new CommonLocationImageItemBinding((RelativeLayout) rootView, iconContainer, iconImage
          );
    }
    // id still holds the last id tried, so the message names the missing view, for example a
    // resource name ending in id/icon_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
