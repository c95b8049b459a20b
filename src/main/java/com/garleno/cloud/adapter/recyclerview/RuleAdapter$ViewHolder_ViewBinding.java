/*
 * Connects a rule row's views to its view holder: the rule name text, the icon container, the rule
 * image and the small status icon. Clicks on any of the last three go to the holder's single image
 * handler, which receives the tapped view. unbind clears the four fields and the three listeners,
 * and throws if called a second time.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RuleAdapter.ViewHolder target;

  /**
   * One saved view per clickable id, so unbind can detach each listener separately.
   */
  private View imageContainerClickView;

  private View itemImageClickView;

  private View deviceStatusClickView;

  public RuleAdapter$ViewHolder_ViewBinding(final RuleAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_textview, "field 'ruleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_container, "field 'imageContainer' and method 'onImageClickListener'");
    target.imageContainer = Utils.castView(view, R.id.icon_container, "field 'imageContainer'", FrameLayout.class);
    imageContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the handler and the alert listener know which of the three
        // views was hit.
        target.onImageClickListener(p0);
      }
    });
    // The local view is reused for each lookup, and each listener is attached before the next
    // lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.image, "field 'itemImage' and method 'onImageClickListener'");
    target.itemImage = Utils.castView(view, R.id.image, "field 'itemImage'", ImageView.class);
    itemImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_icon, "field 'deviceStatusImage' and method 'onImageClickListener'");
    target.deviceStatusImage = Utils.castView(view, R.id.small_icon, "field 'deviceStatusImage'", ImageView.class);
    deviceStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuleAdapter.ViewHolder target = this.target;
    // A second call throws instead of reaching the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleText = null;
    target.imageContainer = null;
    target.itemImage = null;
    target.deviceStatusImage = null;

    imageContainerClickView.setOnClickListener(null);
    imageContainerClickView = null;
    itemImageClickView.setOnClickListener(null);
    itemImageClickView = null;
    deviceStatusClickView.setOnClickListener(null);
    deviceStatusClickView = null;
  }
}
