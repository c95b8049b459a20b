/*
 * Gives typed access to the views of the add_ac_controller_searching_fragment layout: a next
 * button, a hint text and a progress bar. Both inflate overloads inflate the layout detached and,
 * when attachToParent is true, add it to parent before calling bind. bind finds the three children
 * by id in order and throws a NullPointerException naming the first id it cannot find. A returned
 * binding therefore always has all three views.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddAcControllerSearchingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressSearchDevices;

  private AddAcControllerSearchingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull TextView hintText,
      @NonNull ProgressBar progressSearchDevices) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.hintText = hintText;
    this.progressSearchDevices = progressSearchDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAcControllerSearchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAcControllerSearchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the return value is the layout root; with true the call would
    // return parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.add_ac_controller_searching_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAcControllerSearchingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.progress_search_devices;
      // The lookup's result is cast to the declared type, so the view with this id must be a
      // ProgressBar.
      ProgressBar progressSearchDevices = ViewBindings.findChildViewById(rootView, id);
      if (progressSearchDevices == null) {
        break missingId;
      }

      return new AddAcControllerSearchingFragmentBinding((ConstraintLayout) rootView, buttonNext,
          hintText, progressSearchDevices);
    }
    // Only reached after a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
