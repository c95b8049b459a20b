/*
 * Binds the replace_sensor_info_fragment layout: a ConstraintLayout root with a next Button and
 * three included message items, each exposed as an AddDeviceStartInfoMessageItemBinding. bind
 * resolves the button and then each include by id, binding each include as soon as it is found. It
 * throws a NullPointerException naming the first id it cannot find. The inflate overloads load the
 * layout and delegate to bind.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ReplaceSensorInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * All three message fields share one binding type and differ only in the include id their view
   * was found under.
   */
  @NonNull
  public final AddDeviceStartInfoMessageItemBinding firstMessage;

  @NonNull
  public final AddDeviceStartInfoMessageItemBinding secondMessage;

  @NonNull
  public final AddDeviceStartInfoMessageItemBinding thirdMessage;

  private ReplaceSensorInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull AddDeviceStartInfoMessageItemBinding firstMessage,
      @NonNull AddDeviceStartInfoMessageItemBinding secondMessage,
      @NonNull AddDeviceStartInfoMessageItemBinding thirdMessage) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.firstMessage = firstMessage;
    this.secondMessage = secondMessage;
    this.thirdMessage = thirdMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceSensorInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceSensorInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root, so the later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.replace_sensor_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceSensorInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run next button, then first, second and third message. A break exits with id still
    // naming the failing lookup.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.first_message;
      View firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before the next lookup. The
      // first message is bound even if the second turns out to be missing, in which case the
      // method still throws.
      AddDeviceStartInfoMessageItemBinding binding_firstMessage = AddDeviceStartInfoMessageItemBinding.bind(firstMessage);

      id = R.id.second_message;
      View secondMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondMessage == null) {
        break missingId;
      }
      AddDeviceStartInfoMessageItemBinding binding_secondMessage = AddDeviceStartInfoMessageItemBinding.bind(secondMessage);

      id = R.id.third_message;
      View thirdMessage = ViewBindings.findChildViewById(rootView, id);
      if (thirdMessage == null) {
        break missingId;
      }
      AddDeviceStartInfoMessageItemBinding binding_thirdMessage = AddDeviceStartInfoMessageItemBinding.bind(thirdMessage);

      // The root is cast to ConstraintLayout, and the three nested bindings, not the raw include
      // views, are stored.
      return new ReplaceSensorInfoFragmentBinding((ConstraintLayout) rootView, buttonNext,
          binding_firstMessage, binding_secondMessage, binding_thirdMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
