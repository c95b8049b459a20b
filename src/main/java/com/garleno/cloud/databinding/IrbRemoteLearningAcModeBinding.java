/*
 * Gives typed access to the irb_remote_learning_ac_mode layout: four CircleButtonWithDot keys, a
 * next button and a text view inside a root ConstraintLayout. inflate creates the tree from the
 * layout resource, and bind resolves each child by id. bind returns a binding only if all six
 * children exist; otherwise it throws NullPointerException carrying the missing resource name.
 * Fields follow the alphabetical order of their names, so fourthKey sits between firstKey and
 * nextButton rather than in key order.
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
import com.garleno.cloud.widget.CircleButtonWithDot;

public final class IrbRemoteLearningAcModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleButtonWithDot firstKey;

  @NonNull
  public final CircleButtonWithDot fourthKey;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CircleButtonWithDot secondKey;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CircleButtonWithDot thirdKey;

  /**
   * Constructor arguments come in that same alphabetical order, and the four keys share one type,
   * so passing them by key number instead would compile and silently swap them.
   */
  private IrbRemoteLearningAcModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleButtonWithDot firstKey, @NonNull CircleButtonWithDot fourthKey,
      @NonNull Button nextButton, @NonNull CircleButtonWithDot secondKey,
      @NonNull TextView textView, @NonNull CircleButtonWithDot thirdKey) {
    this.rootView = rootView;
    this.firstKey = firstKey;
    this.fourthKey = fourthKey;
    this.nextButton = nextButton;
    this.secondKey = secondKey;
    this.textView = textView;
    this.thirdKey = thirdKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRemoteLearningAcModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteLearningAcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_remote_learning_ac_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRemoteLearningAcModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With several keys missing, first_key is reported before fourth_key and second_key, following
    // this lookup order rather than key number.
    missingId: {
      id = R.id.first_key;
      CircleButtonWithDot firstKey = ViewBindings.findChildViewById(rootView, id);
      if (firstKey == null) {
        break missingId;
      }

      id = R.id.fourth_key;
      CircleButtonWithDot fourthKey = ViewBindings.findChildViewById(rootView, id);
      if (fourthKey == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.second_key;
      CircleButtonWithDot secondKey = ViewBindings.findChildViewById(rootView, id);
      if (secondKey == null) {
        break missingId;
      }

      // This id is spelled R.id.textView, unlike the snake_case ids around it; the layout's view
      // must carry exactly that id or bind throws naming it.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.third_key;
      CircleButtonWithDot thirdKey = ViewBindings.findChildViewById(rootView, id);
      if (thirdKey == null) {
        break missingId;
      }

      return new IrbRemoteLearningAcModeBinding((ConstraintLayout) rootView, firstKey, fourthKey,
          nextButton, secondKey, textView, thirdKey);
    }
    // For a missing third key the message ends in id/third_key, since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
