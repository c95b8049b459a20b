/*
 * Holds typed references to the views of one inflated layout: twenty views plus the root
 * ConstraintLayout. Callers get an instance from inflate, which inflates the layout and passes the
 * result to bind, or from bind directly on a view tree they already have. bind looks up every view
 * by id in a fixed order and stops at the first absent one, so an instance exists only when all
 * twenty were found. Every field is final and set once in the private constructor, so the
 * references never change for the life of the instance.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButtonWithDot;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButtonWithDot;
import com.garleno.cloud.widget.RoundRectangleImageButtonWithDot;

public final class IrbRemoteLearningTvModeBinding implements ViewBinding {
  /**
   * Root of the view tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The variable in bind takes this field's type from the generic lookup, so a view of another
   * class under this id makes bind throw ClassCastException rather than break out as missing.
   */
  @NonNull
  public final RoundRectangleDoubleImageButtonWithDot channelKeys;

  @NonNull
  public final TextView channelLabel;

  /**
   * The ten CircleButtonWithDot fields, zeroKey through ninthKey, share one widget type and are
   * each bound from their own id.
   */
  @NonNull
  public final CircleButtonWithDot eighthKey;

  @NonNull
  public final CircleButtonWithDot fifthKey;

  @NonNull
  public final CircleButtonWithDot firstKey;

  @NonNull
  public final CircleButtonWithDot fourthKey;

  /**
   * Plain View references; bind only checks that they exist, with no type narrower than View.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundRectangleImageButtonWithDot muteKey;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CircleButtonWithDot ninthKey;

  @NonNull
  public final RoundRectangleImageButtonWithDot powerKey;

  @NonNull
  public final CircleButtonWithDot secondKey;

  @NonNull
  public final CircleButtonWithDot seventhKey;

  @NonNull
  public final CircleButtonWithDot sixthKey;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CircleButtonWithDot thirdKey;

  @NonNull
  public final RoundRectangleDoubleImageButtonWithDot volumeKeys;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final CircleButtonWithDot zeroKey;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored unchanged.
   */
  private IrbRemoteLearningTvModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectangleDoubleImageButtonWithDot channelKeys, @NonNull TextView channelLabel,
      @NonNull CircleButtonWithDot eighthKey, @NonNull CircleButtonWithDot fifthKey,
      @NonNull CircleButtonWithDot firstKey, @NonNull CircleButtonWithDot fourthKey,
      @NonNull View line1, @NonNull View line2,
      @NonNull RoundRectangleImageButtonWithDot muteKey, @NonNull Button nextButton,
      @NonNull CircleButtonWithDot ninthKey, @NonNull RoundRectangleImageButtonWithDot powerKey,
      @NonNull CircleButtonWithDot secondKey, @NonNull CircleButtonWithDot seventhKey,
      @NonNull CircleButtonWithDot sixthKey, @NonNull TextView textView,
      @NonNull CircleButtonWithDot thirdKey,
      @NonNull RoundRectangleDoubleImageButtonWithDot volumeKeys, @NonNull TextView volumeLabel,
      @NonNull CircleButtonWithDot zeroKey) {
    this.rootView = rootView;
    this.channelKeys = channelKeys;
    this.channelLabel = channelLabel;
    this.eighthKey = eighthKey;
    this.fifthKey = fifthKey;
    this.firstKey = firstKey;
    this.fourthKey = fourthKey;
    this.line1 = line1;
    this.line2 = line2;
    this.muteKey = muteKey;
    this.nextButton = nextButton;
    this.ninthKey = ninthKey;
    this.powerKey = powerKey;
    this.secondKey = secondKey;
    this.seventhKey = seventhKey;
    this.sixthKey = sixthKey;
    this.textView = textView;
    this.thirdKey = thirdKey;
    this.volumeKeys = volumeKeys;
    this.volumeLabel = volumeLabel;
    this.zeroKey = zeroKey;
  }

  /**
   * Returns the ConstraintLayout that bind cast and passed in, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params for the root from its XML
   * attributes, and the view is left detached.
   */
  @NonNull
  public static IrbRemoteLearningTvModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteLearningTvModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater uses parent only to build layout params; attaching is
    // done below so bind receives the layout root itself, not the parent the inflater would return
    // when attaching.
    View root = inflater.inflate(R.layout.irb_remote_learning_tv_mode, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every id under rootView; any absent id ends the search, and the thrown exception
   * names that id.
   */
  @NonNull
  public static IrbRemoteLearningTvModeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Ids are checked in the order written here, so when several are absent the message reports
      // the earliest one in this sequence.
      id = R.id.channel_keys;
      RoundRectangleDoubleImageButtonWithDot channelKeys = ViewBindings.findChildViewById(rootView, id);
      if (channelKeys == null) {
        break missingId;
      }

      id = R.id.channel_label;
      TextView channelLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelLabel == null) {
        break missingId;
      }

      id = R.id.eighth_key;
      CircleButtonWithDot eighthKey = ViewBindings.findChildViewById(rootView, id);
      if (eighthKey == null) {
        break missingId;
      }

      id = R.id.fifth_key;
      CircleButtonWithDot fifthKey = ViewBindings.findChildViewById(rootView, id);
      if (fifthKey == null) {
        break missingId;
      }

      id = R.id.first_key;
      CircleButtonWithDot firstKey = ViewBindings.findChildViewById(rootView, id);
      if (firstKey == null) {
        break missingId;
      }

      id = R.id.fourth_key;
      CircleButtonWithDot fourthKey = ViewBindings.findChildViewById(rootView, id);
      if (fourthKey == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mute_key;
      RoundRectangleImageButtonWithDot muteKey = ViewBindings.findChildViewById(rootView, id);
      if (muteKey == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ninth_key;
      CircleButtonWithDot ninthKey = ViewBindings.findChildViewById(rootView, id);
      if (ninthKey == null) {
        break missingId;
      }

      id = R.id.power_key;
      RoundRectangleImageButtonWithDot powerKey = ViewBindings.findChildViewById(rootView, id);
      if (powerKey == null) {
        break missingId;
      }

      id = R.id.second_key;
      CircleButtonWithDot secondKey = ViewBindings.findChildViewById(rootView, id);
      if (secondKey == null) {
        break missingId;
      }

      id = R.id.seventh_key;
      CircleButtonWithDot seventhKey = ViewBindings.findChildViewById(rootView, id);
      if (seventhKey == null) {
        break missingId;
      }

      id = R.id.sixth_key;
      CircleButtonWithDot sixthKey = ViewBindings.findChildViewById(rootView, id);
      if (sixthKey == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.third_key;
      CircleButtonWithDot thirdKey = ViewBindings.findChildViewById(rootView, id);
      if (thirdKey == null) {
        break missingId;
      }

      id = R.id.volume_keys;
      RoundRectangleDoubleImageButtonWithDot volumeKeys = ViewBindings.findChildViewById(rootView, id);
      if (volumeKeys == null) {
        break missingId;
      }

      id = R.id.volume_label;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.zero_key;
      CircleButtonWithDot zeroKey = ViewBindings.findChildViewById(rootView, id);
      if (zeroKey == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here, after all lookups have succeeded.
      return new IrbRemoteLearningTvModeBinding((ConstraintLayout) rootView, channelKeys,
          channelLabel, eighthKey, fifthKey, firstKey, fourthKey, line1, line2, muteKey,
          nextButton, ninthKey, powerKey, secondKey, seventhKey, sixthKey, textView, thirdKey,
          volumeKeys, volumeLabel, zeroKey);
    }
    // getResourceName turns the integer id into its package:type/entry form, so if mute_key is
    // absent, id still holds R.id.mute_key and the message ends in id/mute_key; an id with no
    // resource entry would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
