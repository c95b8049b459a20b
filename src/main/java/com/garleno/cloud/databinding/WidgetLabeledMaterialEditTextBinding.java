/*
 * Wraps the widget_labeled_material_edit_text layout, a LinearLayout root holding a
 * MaterialEditText input and its TextView label, as one typed holder. inflate produces the root
 * and bind finds both children by ID. The private constructor is reached only when both children
 * exist; otherwise bind throws and names the first ID it could not find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class WidgetLabeledMaterialEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText labeledMaterialEditTextInput;

  @NonNull
  public final TextView labeledMaterialEditTextLabel;

  private WidgetLabeledMaterialEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText labeledMaterialEditTextInput,
      @NonNull TextView labeledMaterialEditTextLabel) {
    this.rootView = rootView;
    this.labeledMaterialEditTextInput = labeledMaterialEditTextInput;
    this.labeledMaterialEditTextLabel = labeledMaterialEditTextLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLabeledMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLabeledMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the result is the LinearLayout root; parent only
    // supplies layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_labeled_material_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLabeledMaterialEditTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The input is checked before the label, so when both are missing the exception names
    // labeled_material_edit_text_input.
    missingId: {
      id = R.id.labeled_material_edit_text_input;
      MaterialEditText labeledMaterialEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (labeledMaterialEditTextInput == null) {
        break missingId;
      }

      id = R.id.labeled_material_edit_text_label;
      TextView labeledMaterialEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (labeledMaterialEditTextLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if this method is given the root of a
      // layout with a different root type.
      return new WidgetLabeledMaterialEditTextBinding((LinearLayout) rootView,
          labeledMaterialEditTextInput, labeledMaterialEditTextLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
