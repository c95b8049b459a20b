/*
 * Binds the AC remote fragment's views and click handlers from an inflated layout, after the
 * parent binding has bound the shared scroll view. The constructor looks up each required view and
 * stores it on the fragment. For each clickable key it also keeps the view here, so unbind can
 * later detach its listener. Each click listener forwards to a no-argument handler on the
 * fragment. unbind undoes this in three steps (fragment fields, then listeners, then the parent's
 * bindings) and can succeed only once per instance.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.IRBCommandsBottomSheet;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButton;
import com.garleno.cloud.widget.RoundRectangleImageButton;

public class ACRemoteDetailFragment_ViewBinding extends CommonLearningDetailFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ACRemoteDetailFragment target;

  /**
   * This and the view fields below keep each clickable view only so unbind can remove its listener
   * after the fragment's own fields have been nulled.
   */
  private View onKeyView;

  private View heatKeyView;

  private View coolKeyView;

  private View autoKeyView;

  private View fanKeyView;

  private View dryKeyView;

  private View fanAutoKeyView;

  private View fanMidKeyView;

  private View fanHiKeyView;

  private View fanLowKeyView;

  private View bottomSheetPlaceholderView;

  public ACRemoteDetailFragment_ViewBinding(final ACRemoteDetailFragment target, View source) {
    // The parent binding runs first, so the fragment's scroll view is set before any AC view is
    // looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing from the
    // layout or the view is not of the given class, so a layout change fails here rather than at
    // first use.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.irb_tv_detail_text, "field 'nameTextView'", TextView.class);
    target.tempValue = Utils.findRequiredViewAsType(source, R.id.temp_value, "field 'tempValue'", TextView.class);
    // The view is fetched once and used for both the typed field and the click listener; castView
    // then checks it against RoundRectangleImageButton.
    view = Utils.findRequiredView(source, R.id.on_key, "field 'onKey' and method 'onOnClick'");
    target.onKey = Utils.castView(view, R.id.on_key, "field 'onKey'", RoundRectangleImageButton.class);
    onKeyView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread has
    // handled the current one, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnClick();
      }
    });
    // tempKeys gets no listener here, so its two halves must be wired elsewhere.
    target.tempKeys = Utils.findRequiredViewAsType(source, R.id.temp_keys, "field 'tempKeys'", RoundRectangleDoubleImageButton.class);
    view = Utils.findRequiredView(source, R.id.heat_key, "field 'heatKey' and method 'onHeatClick'");
    target.heatKey = Utils.castView(view, R.id.heat_key, "field 'heatKey'", Button.class);
    heatKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cool_key, "field 'coolKey' and method 'onCoolClick'");
    target.coolKey = Utils.castView(view, R.id.cool_key, "field 'coolKey'", Button.class);
    coolKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_key, "field 'autoKey' and method 'onAutoClick'");
    target.autoKey = Utils.castView(view, R.id.auto_key, "field 'autoKey'", Button.class);
    autoKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_key, "field 'fanKey' and method 'onFanClick'");
    target.fanKey = Utils.castView(view, R.id.fan_key, "field 'fanKey'", Button.class);
    fanKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dry_key, "field 'dryKey' and method 'onDryClick'");
    target.dryKey = Utils.castView(view, R.id.dry_key, "field 'dryKey'", Button.class);
    dryKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_auto_key, "field 'fanAutoKey' and method 'onFanAutoClick'");
    target.fanAutoKey = Utils.castView(view, R.id.fan_auto_key, "field 'fanAutoKey'", Button.class);
    fanAutoKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanAutoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_mid_key, "field 'fanMidKey' and method 'onFanMidClick'");
    target.fanMidKey = Utils.castView(view, R.id.fan_mid_key, "field 'fanMidKey'", Button.class);
    fanMidKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanMidClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_hi_key, "field 'fanHiKey' and method 'onFanHiClick'");
    target.fanHiKey = Utils.castView(view, R.id.fan_hi_key, "field 'fanHiKey'", Button.class);
    fanHiKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanHiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_low_key, "field 'fanLowKey' and method 'onFanLowClick'");
    target.fanLowKey = Utils.castView(view, R.id.fan_low_key, "field 'fanLowKey'", Button.class);
    fanLowKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanLowClick();
      }
    });
    // The bottom sheet is bound without any click listener in this class.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.irb_tv_bottom_sheet, "field 'bottomSheet'", IRBCommandsBottomSheet.class);
    // The placeholder is stored as a plain View, so no castView type check applies; only its click
    // handler is wired.
    view = Utils.findRequiredView(source, R.id.bottom_sheet_placeholder, "field 'bottomSheetPlaceholder' and method 'onBottomSheetPlaceholderClick'");
    target.bottomSheetPlaceholder = view;
    bottomSheetPlaceholderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetPlaceholderClick();
      }
    });
  }

  @Override
  public void unbind() {
    ACRemoteDetailFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, so the fragment stops referencing views of the released
    // layout.
    target.nameTextView = null;
    target.tempValue = null;
    target.onKey = null;
    target.tempKeys = null;
    target.heatKey = null;
    target.coolKey = null;
    target.autoKey = null;
    target.fanKey = null;
    target.dryKey = null;
    target.fanAutoKey = null;
    target.fanMidKey = null;
    target.fanHiKey = null;
    target.fanLowKey = null;
    target.bottomSheet = null;
    target.bottomSheetPlaceholder = null;

    // Removing each listener releases the anonymous class that holds the fragment; the stored view
    // is then dropped.
    onKeyView.setOnClickListener(null);
    onKeyView = null;
    heatKeyView.setOnClickListener(null);
    heatKeyView = null;
    coolKeyView.setOnClickListener(null);
    coolKeyView = null;
    autoKeyView.setOnClickListener(null);
    autoKeyView = null;
    fanKeyView.setOnClickListener(null);
    fanKeyView = null;
    dryKeyView.setOnClickListener(null);
    dryKeyView = null;
    fanAutoKeyView.setOnClickListener(null);
    fanAutoKeyView = null;
    fanMidKeyView.setOnClickListener(null);
    fanMidKeyView = null;
    fanHiKeyView.setOnClickListener(null);
    fanHiKeyView = null;
    fanLowKeyView.setOnClickListener(null);
    fanLowKeyView = null;
    bottomSheetPlaceholderView.setOnClickListener(null);
    bottomSheetPlaceholderView = null;

    // The parent runs last. It clears scrollView and its own target reference, and it has its own
    // already-cleared check.
    super.unbind();
  }
}
