/*
 * Wraps the inflated new_common_wizard_activity layout so callers reach its views through typed
 * fields instead of repeated lookups. A binding comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a root that already exists. bind looks up each required
 * child in a fixed order and turns the included progress view and toolbar into their own binding
 * objects. It fails with the resource name of the first view it cannot find. Every field is set
 * once in the private constructor and never reassigned, so a binding object always refers to one
 * view tree.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.NonSwipeableViewPager;
import com.garleno.cloud.wizard.StepPagerDot;

public final class NewCommonWizardActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to ConstraintLayout,
   * so a root of another class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StepPagerDot indicator;

  @NonNull
  public final NonSwipeableViewPager pager;

  /**
   * A nested binding rather than a plain view, so the included layout's own children are reached
   * through progressView's fields.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  @NonNull
  public final FrameLayout stepper;

  /**
   * Also a nested binding; the toolbar view found by id is wrapped through ToolbarBinding.bind
   * before being stored here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private NewCommonWizardActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull StepPagerDot indicator,
      @NonNull NonSwipeableViewPager pager, @NonNull CommonProgressViewBinding progressView,
      @NonNull FrameLayout stepper, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
    this.pager = pager;
    this.progressView = progressView;
    this.stepper = stepper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommonWizardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommonWizardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root. The root is then added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new_common_wizard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonWizardActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break id names the absent view. For
    // example, with container found but indicator absent, the block exits with id equal to
    // R.id.indicator.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no match exists.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      StepPagerDot indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Reached only after the included view was found, so the nested bind is never handed null.
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      id = R.id.stepper;
      FrameLayout stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new NewCommonWizardActivityBinding((ConstraintLayout) rootView, container, indicator,
          pager, binding_progressView, stepper, binding_toolbar);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the
    // exception text names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
