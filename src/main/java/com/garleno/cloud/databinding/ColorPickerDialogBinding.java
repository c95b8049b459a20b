/*
 * Binds color_picker_dialog, pairing a ColorPicker with a SaturationBar under a LinearLayout root.
 * ColorWidgetDetailFragmentBinding also calls bind on an included view, so the checks here apply
 * whenever that layout is bound too.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the generic lookup result, so the view with ID picker must be the library's
   * ColorPicker or the assignment throws ClassCastException.
   */
  @NonNull
  public final ColorPicker picker;

  @NonNull
  public final SaturationBar saturationbar;

  private ColorPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull ColorPicker picker,
      @NonNull SaturationBar saturationbar) {
    this.rootView = rootView;
    this.picker = picker;
    this.saturationbar = saturationbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the picker is absent, the saturation bar is never looked up and the message names
      // picker.
      id = R.id.picker;
      ColorPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.saturationbar;
      SaturationBar saturationbar = ViewBindings.findChildViewById(rootView, id);
      if (saturationbar == null) {
        break missingId;
      }

      // Needs a LinearLayout root; when reached through ColorWidgetDetailFragmentBinding, rootView
      // is that layout's color_picker_view child.
      return new ColorPickerDialogBinding((LinearLayout) rootView, picker, saturationbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
