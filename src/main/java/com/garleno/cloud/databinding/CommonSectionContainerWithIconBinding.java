/*
 * Binds common_section_container_with_icon: a LinearLayout root holding an included section part
 * and a section_image ImageView. bind first finds the included view by id section and wraps it
 * with CommonSectionTextPartBinding.bind, which checks that part's divider and two texts. It then
 * finds the image. Any missing view throws a NullPointerException, and a missing image is reported
 * only once the included section is fully valid.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonSectionContainerWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included part; its root is the view with id section, not this binding's
   * root.
   */
  @NonNull
  public final CommonSectionTextPartBinding section;

  @NonNull
  public final ImageView sectionImage;

  private CommonSectionContainerWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSectionTextPartBinding section, @NonNull ImageView sectionImage) {
    this.rootView = rootView;
    this.section = section;
    this.sectionImage = sectionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSectionContainerWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSectionContainerWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added manually, so the returned binding always
    // wraps the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.common_section_container_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSectionContainerWithIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Throws from inside the nested bind if divider, section_text or section_title_text is
      // missing, so section_image is not checked in that case.
      CommonSectionTextPartBinding binding_section = CommonSectionTextPartBinding.bind(section);

      id = R.id.section_image;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      return new CommonSectionContainerWithIconBinding((LinearLayout) rootView, binding_section,
          sectionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
