/*
 * Binds the error_dialog layout: a RelativeLayout root, exposed both by getRoot and by
 * errormsgLayout, plus one required TextView found by message_text_view. bind fails and reports
 * the missing resource name if that TextView is absent.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root. It is assigned from the cast in bind, not looked up by ID.
   */
  @NonNull
  public final RelativeLayout errormsgLayout;

  /**
   * The only child looked up by ID, so it is the only view whose absence can make bind throw with
   * a name.
   */
  @NonNull
  public final TextView messageTextView;

  private ErrorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errormsgLayout, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.errormsgLayout = errormsgLayout;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
      // before the child is checked.
      RelativeLayout errormsgLayout = (RelativeLayout) rootView;

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ErrorDialogBinding((RelativeLayout) rootView, errormsgLayout, messageTextView);
    }
    // message_text_view is the only lookup that can break, so id can only hold that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
