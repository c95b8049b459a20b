/*
 * Binds the history screen's views to its fields and clears them again, following ButterKnife's
 * Unbinder contract. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root view. Calling unbind() nulls every bound field and
 * drops the activity reference, so a second call throws.
 */
package com.garleno.cloud.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view has
    // another type, so a layout change shows up when the binding is created and not later as a
    // null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.historyListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'historyListView'", ListView.class);
    target.syncContainer = Utils.findRequiredViewAsType(source, R.id.sync_container, "field 'syncContainer'", LinearLayout.class);
    target.syncLabelText = Utils.findRequiredViewAsType(source, R.id.textview_sync_label, "field 'syncLabelText'", TextView.class);
    target.syncTimeText = Utils.findRequiredViewAsType(source, R.id.textview_sync_time, "field 'syncTimeText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.refreshing_layout, "field 'loadingLayout'", LinearLayout.class);
    // grayAreaTop is bound as a plain View, so no type check or cast is applied to it.
    target.grayAreaTop = Utils.findRequiredView(source, R.id.gray_area, "field 'grayAreaTop'");
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.historyListView = null;
    target.syncContainer = null;
    target.syncLabelText = null;
    target.syncTimeText = null;
    target.loadingLayout = null;
    target.grayAreaTop = null;
  }
}
