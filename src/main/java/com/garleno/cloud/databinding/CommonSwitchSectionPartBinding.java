/*
 * Binds the common_switch_section_part layout, a RelativeLayout root holding a SwitchCompat and a
 * title TextView. inflate builds the tree and passes it to bind. bind looks up section_switch and
 * then title_textview, and builds the instance only when both are there. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonSwitchSectionPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat sectionSwitch;

  @NonNull
  public final TextView titleTextview;

  private CommonSwitchSectionPartBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat sectionSwitch, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.sectionSwitch = sectionSwitch;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSwitchSectionPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSwitchSectionPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent may be null unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_switch_section_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSwitchSectionPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When both views are absent the message names section_switch, because it is searched first.
    missingId: {
      id = R.id.section_switch;
      SwitchCompat sectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sectionSwitch == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new CommonSwitchSectionPartBinding((RelativeLayout) rootView, sectionSwitch,
          titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
