/*
 * Binds the layout irb_ac_learned_remote_detail_fragment, a ConstraintLayout holding a name
 * TextView, a NestedScrollView and four CircleButtonWithDot keys. bind searches for each child by
 * ID, and the first one not found ends the search and becomes an exception naming that ID. Only
 * when all six exist is the binding built from them. The inflate overloads differ only in whether
 * a parent supplies layout params and receives the root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButtonWithDot;

public final class IrbAcLearnedRemoteDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four keys are separate fields and nothing in this class groups them, so callers address
   * each one by name.
   */
  @NonNull
  public final CircleButtonWithDot firstKey;

  @NonNull
  public final CircleButtonWithDot fourthKey;

  @NonNull
  public final TextView irbRemoteNameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircleButtonWithDot secondKey;

  @NonNull
  public final CircleButtonWithDot thirdKey;

  private IrbAcLearnedRemoteDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleButtonWithDot firstKey, @NonNull CircleButtonWithDot fourthKey,
      @NonNull TextView irbRemoteNameText, @NonNull NestedScrollView scrollView,
      @NonNull CircleButtonWithDot secondKey, @NonNull CircleButtonWithDot thirdKey) {
    this.rootView = rootView;
    this.firstKey = firstKey;
    this.fourthKey = fourthKey;
    this.irbRemoteNameText = irbRemoteNameText;
    this.scrollView = scrollView;
    this.secondKey = secondKey;
    this.thirdKey = thirdKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbAcLearnedRemoteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root View gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbAcLearnedRemoteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_ac_learned_remote_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbAcLearnedRemoteDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Keys are checked alphabetically by name, not in number order: with fourth_key and
      // second_key both absent, the exception names fourth_key.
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

      id = R.id.irb_remote_name_text;
      TextView irbRemoteNameText = ViewBindings.findChildViewById(rootView, id);
      if (irbRemoteNameText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_key;
      CircleButtonWithDot secondKey = ViewBindings.findChildViewById(rootView, id);
      if (secondKey == null) {
        break missingId;
      }

      id = R.id.third_key;
      CircleButtonWithDot thirdKey = ViewBindings.findChildViewById(rootView, id);
      if (thirdKey == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws; the constructor stores the views
      // as given, and they stay fixed for this binding object.
      return new IrbAcLearnedRemoteDetailFragmentBinding((ConstraintLayout) rootView, firstKey,
          fourthKey, irbRemoteNameText, scrollView, secondKey, thirdKey);
    }
    // getResourceName resolves id, which still holds the last ID tried, so the message points at
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
