/*
 * Binds color_widget_detail_fragment: a ConstraintLayout with a name TextView and an embedded
 * color picker layout. bind finds the color_picker_view child and hands it to
 * ColorPickerDialogBinding.bind, which checks picker and saturationbar inside it. bind then finds
 * the name view. A failure at any of these steps ends in a NullPointerException naming the missing
 * ID.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ColorWidgetDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the color_picker_view child; its picker and saturationbar are
   * reached through it.
   */
  @NonNull
  public final ColorPickerDialogBinding colorPickerView;

  @NonNull
  public final TextView colorWidgetDetailName;

  private ColorWidgetDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerDialogBinding colorPickerView,
      @NonNull TextView colorWidgetDetailName) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.colorWidgetDetailName = colorWidgetDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorWidgetDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorWidgetDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_widget_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorWidgetDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested bind runs before the name lookup, so a view missing inside the picker, e.g.
      // saturationbar, is reported ahead of a missing color_widget_detail_name, and that exception
      // comes from the nested bind with its own ID.
      id = R.id.color_picker_view;
      View colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }
      // color_picker_view must be a LinearLayout, since the nested bind casts the view it
      // receives.
      ColorPickerDialogBinding binding_colorPickerView = ColorPickerDialogBinding.bind(colorPickerView);

      id = R.id.color_widget_detail_name;
      TextView colorWidgetDetailName = ViewBindings.findChildViewById(rootView, id);
      if (colorWidgetDetailName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ColorWidgetDetailFragmentBinding((ConstraintLayout) rootView,
          binding_colorPickerView, colorWidgetDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
