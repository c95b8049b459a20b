/*
 * Binds the common_widget_item layout, whose ConstraintLayout root itself serves as the content
 * layout and holds an icon image, a top padding view and a value TextView. inflate builds the tree
 * and passes it to bind, which takes the root as widgetContentLayout without a lookup. bind then
 * finds the three children in order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing child.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonWidgetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout widgetContentLayout;

  @NonNull
  public final ImageView widgetIconImage;

  @NonNull
  public final View widgetPaddingTop;

  @NonNull
  public final TextView widgetValueTextview;

  private CommonWidgetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout widgetContentLayout, @NonNull ImageView widgetIconImage,
      @NonNull View widgetPaddingTop, @NonNull TextView widgetValueTextview) {
    this.rootView = rootView;
    this.widgetContentLayout = widgetContentLayout;
    this.widgetIconImage = widgetIconImage;
    this.widgetPaddingTop = widgetPaddingTop;
    this.widgetValueTextview = widgetValueTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.common_widget_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWidgetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly as the content layout, so it is never looked up and can never be
      // the reported missing id. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is searched.
      ConstraintLayout widgetContentLayout = (ConstraintLayout) rootView;

      id = R.id.widget_icon_image;
      ImageView widgetIconImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetIconImage == null) {
        break missingId;
      }

      id = R.id.widget_padding_top;
      View widgetPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (widgetPaddingTop == null) {
        break missingId;
      }

      id = R.id.widget_value_textview;
      TextView widgetValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (widgetValueTextview == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one at the top of the block and cannot fail once
      // that one has passed.
      return new CommonWidgetItemBinding((ConstraintLayout) rootView, widgetContentLayout,
          widgetIconImage, widgetPaddingTop, widgetValueTextview);
    }
    // id here is one of the three child ids, e.g. "com.garleno.cloud:id/widget_icon_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
