/*
 * Exposes the six required views of rule_update_condition_fragment, whose root is a ScrollView, as
 * final fields: three images, two texts and a ConstraintLayout container. None of these are
 * wrapped in nested bindings, so each field is the found view itself, narrowed to its declared
 * type. bind checks the ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. Otherwise it returns a binding holding all
 * six views and the root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class RuleUpdateConditionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView isImage;

  @NonNull
  public final ImageView metricIcon;

  @NonNull
  public final TextView metricText;

  /**
   * Typed as ConstraintLayout, so the view under template_container must be one, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout templateContainer;

  @NonNull
  public final TextView templateNameText;

  private RuleUpdateConditionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView isImage, @NonNull ImageView metricIcon,
      @NonNull TextView metricText, @NonNull ConstraintLayout templateContainer,
      @NonNull TextView templateNameText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.isImage = isImage;
    this.metricIcon = metricIcon;
    this.metricText = metricText;
    this.templateContainer = templateContainer;
    this.templateNameText = templateNameText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleUpdateConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleUpdateConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.rule_update_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleUpdateConditionFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view of another class under arrow_icon throws ClassCastException before the null check is
      // reached.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.is_image;
      ImageView isImage = ViewBindings.findChildViewById(rootView, id);
      if (isImage == null) {
        break missingId;
      }

      id = R.id.metric_icon;
      ImageView metricIcon = ViewBindings.findChildViewById(rootView, id);
      if (metricIcon == null) {
        break missingId;
      }

      id = R.id.metric_text;
      TextView metricText = ViewBindings.findChildViewById(rootView, id);
      if (metricText == null) {
        break missingId;
      }

      id = R.id.template_container;
      ConstraintLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.template_name_text;
      TextView templateNameText = ViewBindings.findChildViewById(rootView, id);
      if (templateNameText == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new RuleUpdateConditionFragmentBinding((ScrollView) rootView, arrowIcon, isImage,
          metricIcon, metricText, templateContainer, templateNameText);
    }
    // Example: if only template_name_text is absent, the five earlier lookups pass and id holds
    // R.id.template_name_text when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
