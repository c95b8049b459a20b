/*
 * Gives typed access to the add_ac_controller_testing_fragment layout, a ScrollView holding two
 * buttons, two text views and an included section. inflate builds the tree and passes the root to
 * bind. bind finds each child by ID and wraps the included view in a
 * DeviceDetailIrAcControllerFragmentBinding, so its contents are reached through one nested field
 * rather than through this class.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddAcControllerTestingFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  /**
   * A nested binding rather than a view, created by DeviceDetailIrAcControllerFragmentBinding.bind
   * from the view found at device_detail_fragment_include.
   */
  @NonNull
  public final DeviceDetailIrAcControllerFragmentBinding deviceDetailFragmentInclude;

  @NonNull
  public final TextView hintText;

  private AddAcControllerTestingFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonCancel, @NonNull Button buttonNo, @NonNull Button buttonYes,
      @NonNull DeviceDetailIrAcControllerFragmentBinding deviceDetailFragmentInclude,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.deviceDetailFragmentInclude = deviceDetailFragmentInclude;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAcControllerTestingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAcControllerTestingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.add_ac_controller_testing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAcControllerTestingFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.device_detail_fragment_include;
      View deviceDetailFragmentInclude = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailFragmentInclude == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method as thrown, before hint_text is
      // checked; it does not go through the missingId path.
      DeviceDetailIrAcControllerFragmentBinding binding_deviceDetailFragmentInclude = DeviceDetailIrAcControllerFragmentBinding.bind(deviceDetailFragmentInclude);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new AddAcControllerTestingFragmentBinding((ScrollView) rootView, buttonCancel,
          buttonNo, buttonYes, binding_deviceDetailFragmentInclude, hintText);
    }
    // If button_yes and hint_text are both missing, id is R.id.button_yes here, since lookups stop
    // at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
