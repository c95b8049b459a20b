/*
 * Binds the home_settings_fragment layout to typed fields. inflate builds the view tree and hands
 * its root to bind, and bind can also be called on a tree that already exists. bind resolves five
 * included sections by id and wraps each in its own binding class, so these nested fields expose
 * the child views of those sections. Every field is final and set once in the private constructor,
 * which only bind calls.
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

public final class HomeSettingsFragmentBinding implements ViewBinding {
  /**
   * Top of the tree, handed out only through getRoot; bind casts it to ScrollView, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HomeSettingsTemperatureSectionBinding comfortTemperatureContainer;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding languageContainer;

  @NonNull
  public final CommonSwitchSimpleItemBinding notificationDemoModeContainer;

  @NonNull
  public final CommonSimpleParameterItemBinding notificationsItem;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding temperatureUnitsItem;

  private HomeSettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull HomeSettingsTemperatureSectionBinding comfortTemperatureContainer,
      @NonNull CommonSimpleParameterWithValueItemBinding languageContainer,
      @NonNull CommonSwitchSimpleItemBinding notificationDemoModeContainer,
      @NonNull CommonSimpleParameterItemBinding notificationsItem,
      @NonNull CommonSimpleParameterWithValueItemBinding temperatureUnitsItem) {
    this.rootView = rootView;
    this.comfortTemperatureContainer = comfortTemperatureContainer;
    this.languageContainer = languageContainer;
    this.notificationDemoModeContainer = notificationDemoModeContainer;
    this.notificationsItem = notificationsItem;
    this.temperatureUnitsItem = temperatureUnitsItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; a given
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.home_settings_fragment, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id, so if language_container and
      // temperature_units_item are both missing, the error names only language_container.
      id = R.id.comfort_temperature_container;
      View comfortTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (comfortTemperatureContainer == null) {
        break missingId;
      }
      // The nested bind checks the section's own children, so a view missing inside it throws
      // there before the later ids here are tried.
      HomeSettingsTemperatureSectionBinding binding_comfortTemperatureContainer = HomeSettingsTemperatureSectionBinding.bind(comfortTemperatureContainer);

      id = R.id.language_container;
      View languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_languageContainer = CommonSimpleParameterWithValueItemBinding.bind(languageContainer);

      id = R.id.notification_demo_mode_container;
      View notificationDemoModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationDemoModeContainer == null) {
        break missingId;
      }
      CommonSwitchSimpleItemBinding binding_notificationDemoModeContainer = CommonSwitchSimpleItemBinding.bind(notificationDemoModeContainer);

      id = R.id.notifications_item;
      View notificationsItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationsItem == null) {
        break missingId;
      }
      CommonSimpleParameterItemBinding binding_notificationsItem = CommonSimpleParameterItemBinding.bind(notificationsItem);

      id = R.id.temperature_units_item;
      View temperatureUnitsItem = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitsItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_temperatureUnitsItem = CommonSimpleParameterWithValueItemBinding.bind(temperatureUnitsItem);

      return new HomeSettingsFragmentBinding((ScrollView) rootView, binding_comfortTemperatureContainer,
          binding_languageContainer, binding_notificationDemoModeContainer,
          binding_notificationsItem, binding_temperatureUnitsItem);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
