/*
 * Binds the shared scroll view of the learning detail fragment and clears it on unbind, which
 * throws if called twice; subclass bindings call this constructor first and this unbind last.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CommonLearningDetailFragment_ViewBinding implements Unbinder {
  private CommonLearningDetailFragment target;

  public CommonLearningDetailFragment_ViewBinding(CommonLearningDetailFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a NestedScrollView with this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CommonLearningDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
  }
}
