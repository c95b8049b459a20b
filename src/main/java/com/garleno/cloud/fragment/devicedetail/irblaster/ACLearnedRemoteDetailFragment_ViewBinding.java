/*
 * Connects the fragment's annotated fields and click handlers to the inflated view tree. The
 * constructor lets the parent binding run first, looks up each view by id, and attaches one
 * debouncing click listener per key. unbind undoes this in reverse: it clears the fragment fields
 * and the listeners, then lets the parent clear its own bindings.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButtonWithDot;

public class ACLearnedRemoteDetailFragment_ViewBinding extends CommonLearningDetailFragment_ViewBinding {
  private ACLearnedRemoteDetailFragment target;

  /**
   * These view references are kept so unbind can still detach the listeners after the fragment's
   * fields have been nulled.
   */
  private View firstKeyView;
  private View secondKeyView;
  private View thirdKeyView;
  private View fourthKeyView;

  public ACLearnedRemoteDetailFragment_ViewBinding(final ACLearnedRemoteDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.irb_remote_name_text, "field 'nameTextView'", TextView.class);
    View view;
    // The required-view lookups throw if the id is absent from source, and castView throws if the
    // view is not a CircleButtonWithDot; the string only names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.first_key, "field 'firstKey' and method 'onFirstClick'");
    target.firstKey = Utils.castView(view, R.id.first_key, "field 'firstKey'", CircleButtonWithDot.class);
    firstKeyView = view;
    // The debouncing listener drops further clicks until its reset is posted to the main thread,
    // so a fast double tap calls onFirstClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_key, "field 'secondKey' and method 'onSecondClick'");
    target.secondKey = Utils.castView(view, R.id.second_key, "field 'secondKey'", CircleButtonWithDot.class);
    secondKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.third_key, "field 'thirdKey' and method 'onThirdClick'");
    target.thirdKey = Utils.castView(view, R.id.third_key, "field 'thirdKey'", CircleButtonWithDot.class);
    thirdKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_key, "field 'fourthKey' and method 'onFourthClick'");
    target.fourthKey = Utils.castView(view, R.id.fourth_key, "field 'fourthKey'", CircleButtonWithDot.class);
    fourthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourthClick();
      }
    });
  }

  @Override
  public void unbind() {
    ACLearnedRemoteDetailFragment target = this.target;
    // Calling unbind a second time fails loudly here rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above trip on any later call.
    this.target = null;

    target.nameTextView = null;
    target.firstKey = null;
    target.secondKey = null;
    target.thirdKey = null;
    target.fourthKey = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous class.
    firstKeyView.setOnClickListener(null);
    firstKeyView = null;
    secondKeyView.setOnClickListener(null);
    secondKeyView = null;
    thirdKeyView.setOnClickListener(null);
    thirdKeyView = null;
    fourthKeyView.setOnClickListener(null);
    fourthKeyView = null;

    // The parent unbinds last, the mirror of the constructor calling super first.
    super.unbind();
  }
}
