/*
 * Binds the home_settings_notifications_fragment layout, a ScrollView holding four included switch
 * items, to typed fields. inflate builds the tree and passes its root to bind, which can also wrap
 * a tree that already exists. Each item is found by id and wrapped in
 * CommonSwitchSimpleItemBinding, so its child views are reached through the matching field set
 * once by the private constructor.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HomeSettingsNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The four fields share one binding type, so they are told apart only by the id each was found
   * under.
   */
  @NonNull
  public final CommonSwitchSimpleItemBinding notificationDemoModeContainer;

  @NonNull
  public final CommonSwitchSimpleItemBinding notificationLightContainer;

  @NonNull
  public final CommonSwitchSimpleItemBinding notificationSoundContainer;

  @NonNull
  public final CommonSwitchSimpleItemBinding notificationVibrationContainer;

  private HomeSettingsNotificationsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CommonSwitchSimpleItemBinding notificationDemoModeContainer,
      @NonNull CommonSwitchSimpleItemBinding notificationLightContainer,
      @NonNull CommonSwitchSimpleItemBinding notificationSoundContainer,
      @NonNull CommonSwitchSimpleItemBinding notificationVibrationContainer) {
    this.rootView = rootView;
    this.notificationDemoModeContainer = notificationDemoModeContainer;
    this.notificationLightContainer = notificationLightContainer;
    this.notificationSoundContainer = notificationSoundContainer;
    this.notificationVibrationContainer = notificationVibrationContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSettingsNotificationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, so the caller must add getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSettingsNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs; the parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.home_settings_notifications_fragment, parent, false);
    // When true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSettingsNotificationsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Ids are tried in the same order as the fields; the first one not found ends the block, and
      // later ones are never looked up.
      id = R.id.notification_demo_mode_container;
      View notificationDemoModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationDemoModeContainer == null) {
        break missingId;
      }
      // Each nested bind checks its item's own children and may throw before the next id here is
      // tried.
      CommonSwitchSimpleItemBinding binding_notificationDemoModeContainer = CommonSwitchSimpleItemBinding.bind(notificationDemoModeContainer);

      id = R.id.notification_light_container;
      View notificationLightContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationLightContainer == null) {
        break missingId;
      }
      CommonSwitchSimpleItemBinding binding_notificationLightContainer = CommonSwitchSimpleItemBinding.bind(notificationLightContainer);

      id = R.id.notification_sound_container;
      View notificationSoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundContainer == null) {
        break missingId;
      }
      CommonSwitchSimpleItemBinding binding_notificationSoundContainer = CommonSwitchSimpleItemBinding.bind(notificationSoundContainer);

      id = R.id.notification_vibration_container;
      View notificationVibrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationVibrationContainer == null) {
        break missingId;
      }
      CommonSwitchSimpleItemBinding binding_notificationVibrationContainer = CommonSwitchSimpleItemBinding.bind(notificationVibrationContainer);

      // The cast needs the layout's top element to be a ScrollView, or ClassCastException is
      // thrown.
      return new HomeSettingsNotificationsFragmentBinding((ScrollView) rootView,
          binding_notificationDemoModeContainer, binding_notificationLightContainer,
          binding_notificationSoundContainer, binding_notificationVibrationContainer);
    }
    // id holds the value of the lookup that failed, turned into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
