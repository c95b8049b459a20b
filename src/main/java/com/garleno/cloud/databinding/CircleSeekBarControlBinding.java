/*
 * Binds circle_seek_bar_control, a RelativeLayout holding two icons and a CircleSeekBar. inflate
 * inflates the layout and passes the root to bind. bind fetches the minus icon, the plus icon and
 * the seek bar, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleSeekBar;

/**
 * circle_seek_bar_control
 */
public final class CircleSeekBarControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root, the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView seekBarMinusIcon;

  @NonNull
  public final ImageView seekBarPlusIcon;

  /**
   * The CircleSeekBar widget is matched by ID and assigned to this typed field; nothing here
   * configures it.
   */
  @NonNull
  public final CircleSeekBar temperatureSeekBar;

  private CircleSeekBarControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView seekBarMinusIcon, @NonNull ImageView seekBarPlusIcon,
      @NonNull CircleSeekBar temperatureSeekBar) {
    this.rootView = rootView;
    this.seekBarMinusIcon = seekBarMinusIcon;
    this.seekBarPlusIcon = seekBarPlusIcon;
    this.temperatureSeekBar = temperatureSeekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSeekBarControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSeekBarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment waits for the explicit addView, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.circle_seek_bar_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSeekBarControlBinding bind(@NonNull View rootView) {
    int id;
    // The order is minus icon, plus icon, then seek bar; a break leaves id at the failing lookup,
    // so the message always points to one concrete view.
    missingId: {
      id = R.id.seek_bar_minus_icon;
      ImageView seekBarMinusIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMinusIcon == null) {
        break missingId;
      }

      id = R.id.seek_bar_plus_icon;
      ImageView seekBarPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlusIcon == null) {
        break missingId;
      }

      id = R.id.temperature_seek_bar;
      CircleSeekBar temperatureSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSeekBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new CircleSeekBarControlBinding((RelativeLayout) rootView, seekBarMinusIcon,
          seekBarPlusIcon, temperatureSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
