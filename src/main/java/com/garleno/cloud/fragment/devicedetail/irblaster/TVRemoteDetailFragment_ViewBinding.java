/*
 * Binds the views of a TV remote layout to fields of a TVRemoteDetailFragment and wires the power,
 * mute and ten digit keys to its click methods. The constructor runs the parent binding first,
 * then looks up each view by resource id, casts it to the field's declared widget type, and keeps
 * the clickable views so their listeners can be removed later. unbind reverses this: it clears the
 * fragment's fields, detaches each listener, and finally delegates to the parent. Each instance
 * can be unbound once, and unbind must follow the constructor.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButton;
import com.garleno.cloud.widget.CircleButtonWithDot;
import com.garleno.cloud.widget.IRBCommandsBottomSheet;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButton;
import com.garleno.cloud.widget.RoundRectangleImageButton;

/**
 * The parent binding's constructor runs before any lookup here, and its unbind runs after all of
 * this class's cleanup, so parent-owned views stay bound for the whole life of this binding.
 */
public class TVRemoteDetailFragment_ViewBinding extends CommonLearningDetailFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null on the first unbind, which
   * is how a second call is detected.
   */
  private TVRemoteDetailFragment target;

  /**
   * This and the other raw key views are held separately from the fragment's typed fields so their
   * listeners can still be detached in unbind after those fields have been nulled.
   */
  private View powerKeyView;

  private View muteKeyView;

  private View firstKeyView;

  private View secondKeyView;

  private View thirdKeyView;

  private View fourthKeyView;

  private View fifthKeyView;

  private View sixthKeyView;

  private View seventhKeyView;

  private View eighthKeyView;

  private View ninthKeyView;

  private View zeroKeyView;

  public TVRemoteDetailFragment_ViewBinding(final TVRemoteDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Lookup fails with an exception naming the field if the id is absent from the source view or
    // the view is not a TextView, so a layout mismatch shows up at bind time rather than later as
    // a null field.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.irb_tv_detail_text, "field 'nameTextView'", TextView.class);
    View view;
    // Each clickable key follows the same four steps: find the raw view, cast it into the fragment
    // field, remember the raw view for unbind, then attach a listener that forwards to the
    // matching handler.
    view = Utils.findRequiredView(source, R.id.power_key, "field 'powerKey' and method 'onPowerClick'");
    target.powerKey = Utils.castView(view, R.id.power_key, "field 'powerKey'", RoundRectangleImageButton.class);
    powerKeyView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap is not forwarded to
    // the handler twice. The anonymous listener captures target, so the view keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPowerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_key, "field 'muteKey' and method 'onMuteClick'");
    target.muteKey = Utils.castView(view, R.id.mute_key, "field 'muteKey'", RoundRectangleImageButton.class);
    muteKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteClick(p0);
      }
    });
    // The channel and volume keys are bound only as fields; this class attaches no click listener
    // to them, so any handling of their presses is left to the fragment.
    target.channelKeys = Utils.findRequiredViewAsType(source, R.id.channel_keys, "field 'channelKeys'", RoundRectangleDoubleImageButton.class);
    target.volumeKeys = Utils.findRequiredViewAsType(source, R.id.volume_keys, "field 'volumeKeys'", RoundRectangleDoubleImageButton.class);
    view = Utils.findRequiredView(source, R.id.first_key, "field 'firstKey' and method 'onFirstClick'");
    // The first digit key is cast to CircleButtonWithDot, while keys two through nine and zero are
    // cast to CircleButton.
    target.firstKey = Utils.castView(view, R.id.first_key, "field 'firstKey'", CircleButtonWithDot.class);
    firstKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_key, "field 'secondKey' and method 'onSecondClick'");
    target.secondKey = Utils.castView(view, R.id.second_key, "field 'secondKey'", CircleButton.class);
    secondKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_key, "field 'thirdKey' and method 'onThirdClick'");
    target.thirdKey = Utils.castView(view, R.id.third_key, "field 'thirdKey'", CircleButton.class);
    thirdKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_key, "field 'fourthKey' and method 'onFourthClick'");
    target.fourthKey = Utils.castView(view, R.id.fourth_key, "field 'fourthKey'", CircleButton.class);
    fourthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifth_key, "field 'fifthKey' and method 'onFifthClick'");
    target.fifthKey = Utils.castView(view, R.id.fifth_key, "field 'fifthKey'", CircleButton.class);
    fifthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFifthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sixth_key, "field 'sixthKey' and method 'onSixthClick'");
    target.sixthKey = Utils.castView(view, R.id.sixth_key, "field 'sixthKey'", CircleButton.class);
    sixthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seventh_key, "field 'seventhKey' and method 'onSeventhClick'");
    target.seventhKey = Utils.castView(view, R.id.seventh_key, "field 'seventhKey'", CircleButton.class);
    seventhKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeventhClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eighth_key, "field 'eighthKey' and method 'onEighthClick'");
    target.eighthKey = Utils.castView(view, R.id.eighth_key, "field 'eighthKey'", CircleButton.class);
    eighthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEighthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ninth_key, "field 'ninthKey' and method 'onNinthClick'");
    target.ninthKey = Utils.castView(view, R.id.ninth_key, "field 'ninthKey'", CircleButton.class);
    ninthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNinthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zero_key, "field 'zeroKey' and method 'onZeroClick'");
    target.zeroKey = Utils.castView(view, R.id.zero_key, "field 'zeroKey'", CircleButton.class);
    zeroKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZeroClick(p0);
      }
    });
    // The bottom sheet is looked up without a listener and has no raw view field, so unbind only
    // clears the fragment's reference to it.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.irb_tv_bottom_sheet, "field 'bottomSheet'", IRBCommandsBottomSheet.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared straight away while the fields of the
    // fragment are still reachable for nulling.
    TVRemoteDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice or touching
    // the now-null key view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be freed once the fragment outlives its
    // view hierarchy.
    target.nameTextView = null;
    target.powerKey = null;
    target.muteKey = null;
    target.channelKeys = null;
    target.volumeKeys = null;
    target.firstKey = null;
    target.secondKey = null;
    target.thirdKey = null;
    target.fourthKey = null;
    target.fifthKey = null;
    target.sixthKey = null;
    target.seventhKey = null;
    target.eighthKey = null;
    target.ninthKey = null;
    target.zeroKey = null;
    target.bottomSheet = null;

    // Removing each listener drops the captured fragment reference held by the view; the view
    // field is nulled right after so this binding no longer holds the view either.
    powerKeyView.setOnClickListener(null);
    powerKeyView = null;
    muteKeyView.setOnClickListener(null);
    muteKeyView = null;
    firstKeyView.setOnClickListener(null);
    firstKeyView = null;
    secondKeyView.setOnClickListener(null);
    secondKeyView = null;
    thirdKeyView.setOnClickListener(null);
    thirdKeyView = null;
    fourthKeyView.setOnClickListener(null);
    fourthKeyView = null;
    fifthKeyView.setOnClickListener(null);
    fifthKeyView = null;
    sixthKeyView.setOnClickListener(null);
    sixthKeyView = null;
    seventhKeyView.setOnClickListener(null);
    seventhKeyView = null;
    eighthKeyView.setOnClickListener(null);
    eighthKeyView = null;
    ninthKeyView.setOnClickListener(null);
    ninthKeyView = null;
    zeroKeyView.setOnClickListener(null);
    zeroKeyView = null;

    // Called last so the parent clears its own fields only after every binding made by this class
    // is gone.
    super.unbind();
  }
}
