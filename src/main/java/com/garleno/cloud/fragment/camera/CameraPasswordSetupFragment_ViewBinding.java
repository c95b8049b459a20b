/*
 * Connects CameraPasswordSetupFragment to its layout. The constructor finds the description text,
 * the login field and the password field in the given view and assigns them to the fragment, and
 * unbind sets them back to null. No click listeners are attached here.
 */
package com.garleno.cloud.fragment.camera;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CameraPasswordSetupFragment_ViewBinding implements Unbinder {
  private CameraPasswordSetupFragment target;

  public CameraPasswordSetupFragment_ViewBinding(CameraPasswordSetupFragment target, View source) {
    this.target = target;

    target.descrTextView = Utils.findRequiredViewAsType(source, R.id.descr_textview, "field 'descrTextView'", TextView.class);
    target.loginEdit = Utils.findRequiredViewAsType(source, R.id.camera_login_edittext, "field 'loginEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.camera_password_edittext, "field 'passwordEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    CameraPasswordSetupFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descrTextView = null;
    target.loginEdit = null;
    target.passwordEdit = null;
  }
}
