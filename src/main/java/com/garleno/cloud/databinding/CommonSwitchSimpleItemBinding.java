/*
 * Binds the common_switch_simple_item layout: a RelativeLayout root with a SwitchCompat and a
 * title TextView. It uses the same ids and field types as CommonSwitchSectionPartBinding but a
 * different layout resource. Callers either inflate it or bind an existing tree. bind finds
 * section_switch and then title_textview, and constructs the binding only when both exist;
 * otherwise it throws a NullPointerException with the missing id's name.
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

public final class CommonSwitchSimpleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat sectionSwitch;

  @NonNull
  public final TextView titleTextview;

  private CommonSwitchSimpleItemBinding(@NonNull RelativeLayout rootView,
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
  public static CommonSwitchSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSwitchSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; adding the view to it happens next, and only when
    // asked.
    View root = inflater.inflate(R.layout.common_switch_simple_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSwitchSimpleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block early keeps id on the view that was not found, for example title_textview
    // when only the title is absent.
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CommonSwitchSimpleItemBinding((RelativeLayout) rootView, sectionSwitch,
          titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
