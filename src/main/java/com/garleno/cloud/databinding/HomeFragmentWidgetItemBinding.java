/*
 * Binds the home_fragment_widget_item layout, a LinearLayout root with a single TextView found by
 * id widget_type_textview. inflate builds the tree and passes it to bind. bind returns the binding
 * or throws a NullPointerException with the missing id's resource name.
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

public final class HomeFragmentWidgetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetTypeTextview;

  private HomeFragmentWidgetItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetTypeTextview) {
    this.rootView = rootView;
    this.widgetTypeTextview = widgetTypeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from any parent and is returned
    // detached, for the caller to add where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same layout params as
    // attaching directly, but parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_type_textview;
      // findChildViewById returns null when no view below the root carries this id. That null
      // sends control to the error path instead of storing a null field.
      TextView widgetTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeFragmentWidgetItemBinding((LinearLayout) rootView, widgetTypeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
