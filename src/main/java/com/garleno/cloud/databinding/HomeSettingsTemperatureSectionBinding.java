/*
 * Binds the home_settings_temperature_section layout, a LinearLayout root with two text views and
 * an inner LinearLayout, to typed fields. inflate builds the tree and passes its root to bind,
 * which looks up the three views by id and fails on the first one absent.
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

public final class HomeSettingsTemperatureSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromValueTextview;

  /**
   * Typed as LinearLayout, so the view under seek_bar_container must be one; findChildViewById is
   * generic, and the assignment in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout seekBarContainer;

  @NonNull
  public final TextView toValueTextview;

  private HomeSettingsTemperatureSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fromValueTextview, @NonNull LinearLayout seekBarContainer,
      @NonNull TextView toValueTextview) {
    this.rootView = rootView;
    this.fromValueTextview = fromValueTextview;
    this.seekBarContainer = seekBarContainer;
    this.toValueTextview = toValueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSettingsTemperatureSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSettingsTemperatureSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root for bind; attaching, if
    // asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_settings_temperature_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSettingsTemperatureSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.from_value_textview;
      // These are plain views with no nested binding, unlike the sections in the settings fragment
      // binding, so a found view is stored as is.
      TextView fromValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (fromValueTextview == null) {
        break missingId;
      }

      id = R.id.seek_bar_container;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.to_value_textview;
      TextView toValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (toValueTextview == null) {
        break missingId;
      }

      return new HomeSettingsTemperatureSectionBinding((LinearLayout) rootView, fromValueTextview,
          seekBarContainer, toValueTextview);
    }
    // Names the first id not found, e.g. to_value_textview when the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
