/*
 * Binds the sessions_list_item layout, whose root is a ConstraintLayout, to five typed fields.
 * bind finds divider, session_delete_icon, session_name and session_time under the root, and stops
 * with a NullPointerException naming the first id it cannot find. relativeLayout is not searched
 * for: it is the root itself, so it and getRoot() return the same object.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class SessionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView; kept as a separate field so the root can also be reached by this
   * name.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView sessionDeleteIcon;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionTime;

  private SessionsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView sessionDeleteIcon,
      @NonNull TextView sessionName, @NonNull TextView sessionTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.relativeLayout = relativeLayout;
    this.sessionDeleteIcon = sessionDeleteIcon;
    this.sessionName = sessionName;
    this.sessionTime = sessionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is still given parent so
   * the root's layout params suit it, but attaching happens only through addView.
   */
  @NonNull
  public static SessionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sessions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView and never checks rootView itself, which is why
   * the root is taken by a cast rather than by a lookup.
   */
  @NonNull
  public static SessionsListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // The cast runs after divider is found but before the other lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here whenever divider exists, even if
      // session_name is also missing; without divider, the missing-id error comes first.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      ImageView sessionDeleteIcon = ViewBindings.findChildViewById(rootView, id = R.id.session_delete_icon);
      if (sessionDeleteIcon == null) {
        break missingId;
      }

      TextView sessionName = ViewBindings.findChildViewById(rootView, id = R.id.session_name);
      if (sessionName == null) {
        break missingId;
      }

      TextView sessionTime = ViewBindings.findChildViewById(rootView, id = R.id.session_time);
      if (sessionTime == null) {
        break missingId;
      }

      return new SessionsListItemBinding((ConstraintLayout) rootView, divider, relativeLayout,
          sessionDeleteIcon, sessionName, sessionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
