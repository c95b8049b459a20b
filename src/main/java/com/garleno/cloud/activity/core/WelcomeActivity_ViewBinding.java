/*
 * Connects WelcomeActivity's progress overlay field and its two click handlers to views in the
 * layout, and disconnects them in unbind. The clickable views are kept in fields so that unbind
 * can remove their listeners. A second unbind throws.
 */
package com.garleno.cloud.activity.core;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewSkipText;

  private View viewButtonNext;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.skip_textview, "method 'onSkipLocationTextClick'");
    viewSkipText = view;
    // The debouncing listener drops a repeat click that comes before the first one has been
    // handled, so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipLocationTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressView = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    viewSkipText.setOnClickListener(null);
    viewSkipText = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;

    this.target = null;
  }
}
