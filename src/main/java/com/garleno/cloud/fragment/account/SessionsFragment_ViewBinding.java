/*
 * Binds SessionsFragment's session list and progress view by id in the constructor and clears both
 * in unbind. Either view missing from the layout makes the constructor fail, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.garleno.cloud.fragment.account;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SessionsFragment_ViewBinding implements Unbinder {
  private SessionsFragment target;

  public SessionsFragment_ViewBinding(SessionsFragment target, View source) {
    this.target = target;

    target.sessionsList = Utils.findRequiredViewAsType(source, R.id.sessions_list, "field 'sessionsList'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SessionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionsList = null;
    target.progressView = null;
  }
}
