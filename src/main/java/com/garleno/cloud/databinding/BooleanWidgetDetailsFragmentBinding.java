/*
 * Inflates boolean_widget_details_fragment, or binds an existing root from it. It keeps a
 * LinearLayout root, four looked-up children, and a CommonWidgetItemBinding built from the view
 * with id widget_view. The container field is not looked up at all: bind casts the root itself, so
 * container and getRoot() return the same object. bind stops at the first missing id and throws an
 * exception that names it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class BooleanWidgetDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout instance as rootView, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView widgetBrightnessPercentageValue;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final SeekBar widgetSeekbar;

  @NonNull
  public final ConstraintLayout widgetSeekbarWrapper;

  /**
   * The binding that CommonWidgetItemBinding.bind produces from the widget_view view, not the view
   * itself.
   */
  @NonNull
  public final CommonWidgetItemBinding widgetView;

  private BooleanWidgetDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView widgetBrightnessPercentageValue,
      @NonNull TextView widgetName, @NonNull SeekBar widgetSeekbar,
      @NonNull ConstraintLayout widgetSeekbarWrapper, @NonNull CommonWidgetItemBinding widgetView) {
    this.rootView = rootView;
    this.container = container;
    this.widgetBrightnessPercentageValue = widgetBrightnessPercentageValue;
    this.widgetName = widgetName;
    this.widgetSeekbar = widgetSeekbar;
    this.widgetSeekbarWrapper = widgetSeekbarWrapper;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanWidgetDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanWidgetDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.boolean_widget_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanWidgetDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException here, ahead of any missing-view check, and container has no id to break
      // on.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.widget_brightness_percentage_value;
      TextView widgetBrightnessPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (widgetBrightnessPercentageValue == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_seekbar;
      SeekBar widgetSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetSeekbar == null) {
        break missingId;
      }

      id = R.id.widget_seekbar_wrapper;
      ConstraintLayout widgetSeekbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (widgetSeekbarWrapper == null) {
        break missingId;
      }

      // widget_view is the last lookup, so its absence is reported only when the four ids above
      // are present.
      id = R.id.widget_view;
      View widgetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }
      // Exceptions from CommonWidgetItemBinding.bind propagate unchanged out of this method.
      CommonWidgetItemBinding binding_widgetView = CommonWidgetItemBinding.bind(widgetView);

      // This repeats the cast made for container, so it cannot fail once that earlier cast has
      // succeeded.
      return new BooleanWidgetDetailsFragmentBinding((LinearLayout) rootView, container,
          widgetBrightnessPercentageValue, widgetName, widgetSeekbar, widgetSeekbarWrapper,
          binding_widgetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
