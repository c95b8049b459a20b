/*
 * Binds the views of the LearningModeTvFragment layout into the fragment's fields and sends clicks
 * on the power, mute, digit and next keys to the fragment's handler methods. The constructor does
 * every lookup and listener setup at once, using ButterKnife's Utils helpers and
 * DebouncingOnClickListener. unbind undoes that work: it clears the fragment fields, removes each
 * listener and drops the views held here. The order is construct, then unbind once; a second
 * unbind throws.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButtonWithDot;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButtonWithDot;
import com.garleno.cloud.widget.RoundRectangleImageButtonWithDot;

public class LearningModeTvFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private LearningModeTvFragment target;

  /**
   * Each *KeyView field keeps the raw view that got a listener, so unbind can detach it without
   * going through the fragment.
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

  /**
   * The fragment has no field for the next button, so this is the only reference unbind has for
   * removing its listener.
   */
  private View nextButtonView;

  /**
   * source is the root view searched for every id. The description strings name the field and
   * method in the error raised when a required view is missing or has the wrong type.
   */
  public LearningModeTvFragment_ViewBinding(final LearningModeTvFragment target, View source) {
    this.target = target;

    // The description text gets no click listener, so it needs no keeper field.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'descriptionTextView'", TextView.class);
    View view;
    // The pattern used for each clickable key: look the view up once, cast it to the field's type,
    // keep the raw view, then attach the listener.
    view = Utils.findRequiredView(source, R.id.power_key, "field 'powerKey' and method 'onPowerClick'");
    target.powerKey = Utils.castView(view, R.id.power_key, "field 'powerKey'", RoundRectangleImageButtonWithDot.class);
    powerKeyView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a fast double tap calls onPowerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPowerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_key, "field 'muteKey' and method 'onMuteClick'");
    target.muteKey = Utils.castView(view, R.id.mute_key, "field 'muteKey'", RoundRectangleImageButtonWithDot.class);
    muteKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteClick();
      }
    });
    // Channel and volume keys are bound as fields only; no click handling is wired for them here.
    target.channelKeys = Utils.findRequiredViewAsType(source, R.id.channel_keys, "field 'channelKeys'", RoundRectangleDoubleImageButtonWithDot.class);
    target.volumeKeys = Utils.findRequiredViewAsType(source, R.id.volume_keys, "field 'volumeKeys'", RoundRectangleDoubleImageButtonWithDot.class);
    view = Utils.findRequiredView(source, R.id.first_key, "field 'firstKey' and method 'onFirstClick'");
    target.firstKey = Utils.castView(view, R.id.first_key, "field 'firstKey'", CircleButtonWithDot.class);
    firstKeyView = view;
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
    view = Utils.findRequiredView(source, R.id.fifth_key, "field 'fifthKey' and method 'onFifthClick'");
    target.fifthKey = Utils.castView(view, R.id.fifth_key, "field 'fifthKey'", CircleButtonWithDot.class);
    fifthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFifthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sixth_key, "field 'sixthKey' and method 'onSixthClick'");
    target.sixthKey = Utils.castView(view, R.id.sixth_key, "field 'sixthKey'", CircleButtonWithDot.class);
    sixthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.seventh_key, "field 'seventhKey' and method 'onSeventhClick'");
    target.seventhKey = Utils.castView(view, R.id.seventh_key, "field 'seventhKey'", CircleButtonWithDot.class);
    seventhKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeventhClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.eighth_key, "field 'eighthKey' and method 'onEighthClick'");
    target.eighthKey = Utils.castView(view, R.id.eighth_key, "field 'eighthKey'", CircleButtonWithDot.class);
    eighthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEighthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ninth_key, "field 'ninthKey' and method 'onNinthClick'");
    target.ninthKey = Utils.castView(view, R.id.ninth_key, "field 'ninthKey'", CircleButtonWithDot.class);
    ninthKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNinthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zero_key, "field 'zeroKey' and method 'onZeroClick'");
    target.zeroKey = Utils.castView(view, R.id.zero_key, "field 'zeroKey'", CircleButtonWithDot.class);
    zeroKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZeroClick();
      }
    });
    // The next button is bound only for its click method, so nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LearningModeTvFragment target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the views be freed while the fragment itself stays
    // alive.
    target.descriptionTextView = null;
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

    // The anonymous listeners capture target, so detaching them removes the views' path back to
    // the fragment.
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
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
