/*
 * Binds the replace_sensor_success_fragment layout, holding its ConstraintLayout root, a finish
 * Button and an info TextView. The inflate overloads load the layout and pass it to bind. bind
 * resolves both children and throws a NullPointerException naming the first missing id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ReplaceSensorSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView infoTextview;

  private ReplaceSensorSuccessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button finishButton, @NonNull TextView infoTextview) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.infoTextview = infoTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceSensorSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceSensorSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only lends layout parameters. When attachToParent
    // is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.replace_sensor_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceSensorSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // finish_button is looked up before info_textview. If the button is missing, the break fires
    // at once and info_textview is never checked.
    missingId: {
      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.info_textview;
      TextView infoTextview = ViewBindings.findChildViewById(rootView, id);
      if (infoTextview == null) {
        break missingId;
      }

      return new ReplaceSensorSuccessFragmentBinding((ConstraintLayout) rootView, finishButton,
          infoTextview);
    }
    // This point is reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
