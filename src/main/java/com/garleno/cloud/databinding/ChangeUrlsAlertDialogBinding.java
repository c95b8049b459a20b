/*
 * Binds change_urls_alert_dialog: edit fields for a cloud URL and an API version, a checkbox for
 * the latest API version, and the LinearLayout that contains that checkbox. Both inflate overloads
 * end in bind, which resolves all four children before constructing the binding. An instance only
 * holds these references and returns the root through getRoot.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ChangeUrlsAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText apiVersionEditText;

  @NonNull
  public final MaterialEditText cloudUrlEditText;

  @NonNull
  public final CheckBox latestApiVersionCheckbox;

  @NonNull
  public final LinearLayout latestApiVersionCheckboxContainer;

  private ChangeUrlsAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText apiVersionEditText, @NonNull MaterialEditText cloudUrlEditText,
      @NonNull CheckBox latestApiVersionCheckbox,
      @NonNull LinearLayout latestApiVersionCheckboxContainer) {
    this.rootView = rootView;
    this.apiVersionEditText = apiVersionEditText;
    this.cloudUrlEditText = cloudUrlEditText;
    this.latestApiVersionCheckbox = latestApiVersionCheckbox;
    this.latestApiVersionCheckboxContainer = latestApiVersionCheckboxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUrlsAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the content is built detached and the caller
    // decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUrlsAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_urls_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUrlsAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so the throw below names whichever of the four
    // views was first missing; e.g. a layout lacking only the checkbox container passes three
    // lookups and fails with latest_api_version_checkbox_container.
    missingId: {
      id = R.id.api_version_edit_text;
      MaterialEditText apiVersionEditText = ViewBindings.findChildViewById(rootView, id);
      if (apiVersionEditText == null) {
        break missingId;
      }

      id = R.id.cloud_url_edit_text;
      MaterialEditText cloudUrlEditText = ViewBindings.findChildViewById(rootView, id);
      if (cloudUrlEditText == null) {
        break missingId;
      }

      id = R.id.latest_api_version_checkbox;
      CheckBox latestApiVersionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (latestApiVersionCheckbox == null) {
        break missingId;
      }

      id = R.id.latest_api_version_checkbox_container;
      // Searched for below rootView like the others; because findChildViewById looks only under
      // the root, the root LinearLayout itself cannot satisfy this ID.
      LinearLayout latestApiVersionCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (latestApiVersionCheckboxContainer == null) {
        break missingId;
      }

      return new ChangeUrlsAlertDialogBinding((LinearLayout) rootView, apiVersionEditText,
          cloudUrlEditText, latestApiVersionCheckbox, latestApiVersionCheckboxContainer);
    }
    // The resulting message reads "Missing required view with ID: " followed by the resource name
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
