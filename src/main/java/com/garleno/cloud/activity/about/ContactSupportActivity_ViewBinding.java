/*
 * Connects a ContactSupportActivity to its layout and undoes that connection later. The
 * constructor finds the required email text view under the given root, stores it in the activity's
 * field and routes its clicks to onContactEmailTextClick. The class keeps the activity and the
 * clicked view so that unbind can clear the field and detach the listener.
 */
package com.garleno.cloud.activity.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ContactSupportActivity_ViewBinding implements Unbinder {
  private ContactSupportActivity target;

  private View contactEmailView;

  /**
   * Uses the whole window as the search root, so the layout must be set before this runs.
   */
  public ContactSupportActivity_ViewBinding(ContactSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactSupportActivity_ViewBinding(final ContactSupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_email_textview, "field 'sendEmailTextView' and method 'onContactEmailTextClick'");
    target.sendEmailTextView = Utils.castView(view, R.id.contact_email_textview, "field 'sendEmailTextView'", TextView.class);
    contactEmailView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps sends at most one
    // support email.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactEmailTextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactSupportActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendEmailTextView = null;

    contactEmailView.setOnClickListener(null);
    contactEmailView = null;
  }
}
