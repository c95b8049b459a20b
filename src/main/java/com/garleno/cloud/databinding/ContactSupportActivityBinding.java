/*
 * Wraps the inflated contact support layout so that its one required text view is reachable as a
 * typed field. Both inflate overloads end in bind, which looks the view up and either builds the
 * holder or throws when the view is absent.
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

public final class ContactSupportActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactEmailTextview;

  private ContactSupportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactEmailTextview) {
    this.rootView = rootView;
    this.contactEmailTextview = contactEmailTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the next step, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_support_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSupportActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_email_textview;
      TextView contactEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTextview == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ContactSupportActivityBinding((LinearLayout) rootView, contactEmailTextview);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, so the
    // message names contact_email_textview rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
