/*
 * Gives typed access to the irb_recognition_search_fragment layout, whose root ConstraintLayout
 * holds an info text, a progress bar and a skip text view. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the three children in a fixed
 * order and builds the binding only when all of them are found.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class IrbRecognitionSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final TextView skipTextView;

  private IrbRecognitionSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoText, @NonNull ProgressBar searchProgressBar,
      @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.searchProgressBar = searchProgressBar;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRecognitionSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container, and the caller
    // must attach it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRecognitionSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_recognition_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRecognitionSearchFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run info_text, search_progress_bar, skip_text_view; when several are absent, only
    // the first in that order is reported.
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.skip_text_view;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      return new IrbRecognitionSearchFragmentBinding((ConstraintLayout) rootView, infoText,
          searchProgressBar, skipTextView);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing progress bar
    // produces a message ending in id/search_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
