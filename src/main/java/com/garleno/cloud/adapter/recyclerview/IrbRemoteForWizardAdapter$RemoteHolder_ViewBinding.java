/*
 * Binds the image, name text and check box of a remote row holder to the child views with matching
 * ids in the given source view, and clears them again on unbind. The constructor sets up the
 * binding, and unbind may then run only once.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class IrbRemoteForWizardAdapter$RemoteHolder_ViewBinding implements Unbinder {
  private IrbRemoteForWizardAdapter.RemoteHolder target;

  @UiThread
  public IrbRemoteForWizardAdapter$RemoteHolder_ViewBinding(
      IrbRemoteForWizardAdapter.RemoteHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or the view is of another class, so a layout without any of these three ids fails
    // here rather than later.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'imageView'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IrbRemoteForWizardAdapter.RemoteHolder target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameText = null;
    target.checkBox = null;
  }
}
