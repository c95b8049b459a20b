/*
 * Connects each of `AboutFragment`'s five bound fields to its view in the inflated layout, looked
 * up by resource id. `unbind` nulls those fields so the fragment no longer holds the views.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LongPressImageView;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception that names the field if the id is missing
    // or the view has another type; it never yields null.
    target.policyView = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'policyView'", Button.class);
    target.supportView = Utils.findRequiredViewAsType(source, R.id.contact_support, "field 'supportView'", Button.class);
    target.copyrightText = Utils.findRequiredViewAsType(source, R.id.cloud_copyright, "field 'copyrightText'", TextView.class);
    target.appVersionText = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersionText'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImageView'", LongPressImageView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Binding can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyView = null;
    target.supportView = null;
    target.copyrightText = null;
    target.appVersionText = null;
    target.logoImageView = null;
  }
}
