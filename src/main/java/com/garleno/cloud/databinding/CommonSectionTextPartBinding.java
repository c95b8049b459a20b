/*
 * Binds common_section_text_part: a LinearLayout root with a plain divider View and two TextViews.
 * It is used on its own and also as the nested section of CommonSectionContainerWithIconBinding,
 * whose bind calls this bind on the included view. Lookups run in the order divider, section_text,
 * section_title_text and stop at the first absent id.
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

public final class CommonSectionTextPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class that carries the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView sectionTitleText;

  private CommonSectionTextPartBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView sectionText, @NonNull TextView sectionTitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.sectionText = sectionText;
    this.sectionTitleText = sectionTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSectionTextPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSectionTextPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left unattached, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.common_section_text_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSectionTextPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.section_text;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      // Last of three lookups; reaching it means divider and section_text were both found.
      id = R.id.section_title_text;
      TextView sectionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleText == null) {
        break missingId;
      }

      return new CommonSectionTextPartBinding((LinearLayout) rootView, divider, sectionText,
          sectionTitleText);
    }
    // In the nested case this exception passes out of the outer bind unchanged, naming the id that
    // is missing inside the included part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
