/*
 * Gives typed access to the views of the irb_tv_remote_detail_fragment layout. inflate builds the
 * view tree from that layout and hands its root to bind. bind finds each required child by id and
 * passes all of them to the private constructor, which stores them once in final fields. bind can
 * also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout. If any child is
 * missing, bind throws a NullPointerException that names the missing id instead of returning a
 * binding.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CircleButton;
import com.garleno.cloud.widget.CircleButtonWithDot;
import com.garleno.cloud.widget.IRBCommandsBottomSheet;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButton;
import com.garleno.cloud.widget.RoundRectangleImageButton;

/**
 * Each public field is a child view found under the root by its id, so callers read the fields
 * directly instead of calling findViewById again.
 */
public final class IrbTvRemoteDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectangleDoubleImageButton channelKeys;

  @NonNull
  public final TextView channelLabel;

  @NonNull
  public final CircleButton eighthKey;

  @NonNull
  public final CircleButton fifthKey;

  /**
   * This is the only numbered key typed as CircleButtonWithDot rather than CircleButton, so bind
   * needs a view of that type under first_key.
   */
  @NonNull
  public final CircleButtonWithDot firstKey;

  @NonNull
  public final CircleButton fourthKey;

  @NonNull
  public final IRBCommandsBottomSheet irbTvBottomSheet;

  @NonNull
  public final TextView irbTvDetailText;

  /**
   * Bound as a plain View, so any view type placed under line1 in the layout satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundRectangleImageButton muteKey;

  @NonNull
  public final CircleButton ninthKey;

  @NonNull
  public final RoundRectangleImageButton powerKey;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircleButton secondKey;

  @NonNull
  public final CircleButton seventhKey;

  @NonNull
  public final CircleButton sixthKey;

  @NonNull
  public final CircleButton thirdKey;

  @NonNull
  public final RoundRectangleDoubleImageButton volumeKeys;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final CircleButton zeroKey;

  /**
   * Private so that instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private IrbTvRemoteDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectangleDoubleImageButton channelKeys, @NonNull TextView channelLabel,
      @NonNull CircleButton eighthKey, @NonNull CircleButton fifthKey,
      @NonNull CircleButtonWithDot firstKey, @NonNull CircleButton fourthKey,
      @NonNull IRBCommandsBottomSheet irbTvBottomSheet, @NonNull TextView irbTvDetailText,
      @NonNull View line1, @NonNull View line2, @NonNull RoundRectangleImageButton muteKey,
      @NonNull CircleButton ninthKey, @NonNull RoundRectangleImageButton powerKey,
      @NonNull NestedScrollView scrollView, @NonNull CircleButton secondKey,
      @NonNull CircleButton seventhKey, @NonNull CircleButton sixthKey,
      @NonNull CircleButton thirdKey, @NonNull RoundRectangleDoubleImageButton volumeKeys,
      @NonNull TextView volumeLabel, @NonNull CircleButton zeroKey) {
    this.rootView = rootView;
    this.channelKeys = channelKeys;
    this.channelLabel = channelLabel;
    this.eighthKey = eighthKey;
    this.fifthKey = fifthKey;
    this.firstKey = firstKey;
    this.fourthKey = fourthKey;
    this.irbTvBottomSheet = irbTvBottomSheet;
    this.irbTvDetailText = irbTvDetailText;
    this.line1 = line1;
    this.line2 = line2;
    this.muteKey = muteKey;
    this.ninthKey = ninthKey;
    this.powerKey = powerKey;
    this.scrollView = scrollView;
    this.secondKey = secondKey;
    this.seventhKey = seventhKey;
    this.sixthKey = sixthKey;
    this.thirdKey = thirdKey;
    this.volumeKeys = volumeKeys;
    this.volumeLabel = volumeLabel;
    this.zeroKey = zeroKey;
  }

  /**
   * Returns the same root each time: the inflated view for a binding made by inflate, or the view
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters are not created
   * for any container and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static IrbTvRemoteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that layout parameters can be built for the root, then attaches
   * only when asked. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static IrbTvRemoteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false even when attaching, because with true it would return parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.irb_tv_remote_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-one children in the fixed order below and returns a binding only when every
   * one is found.
   */
  @NonNull
  public static IrbTvRemoteDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if mute_key and zero_key are both absent, mute_key is reported because it is
    // checked first.
    missingId: {
      id = R.id.channel_keys;
      // The match is cast to the declared type, so a view of another class under this id fails
      // here with a ClassCastException rather than being reported as missing.
      RoundRectangleDoubleImageButton channelKeys = ViewBindings.findChildViewById(rootView, id);
      if (channelKeys == null) {
        break missingId;
      }

      id = R.id.channel_label;
      TextView channelLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelLabel == null) {
        break missingId;
      }

      id = R.id.eighth_key;
      CircleButton eighthKey = ViewBindings.findChildViewById(rootView, id);
      if (eighthKey == null) {
        break missingId;
      }

      id = R.id.fifth_key;
      CircleButton fifthKey = ViewBindings.findChildViewById(rootView, id);
      if (fifthKey == null) {
        break missingId;
      }

      id = R.id.first_key;
      CircleButtonWithDot firstKey = ViewBindings.findChildViewById(rootView, id);
      if (firstKey == null) {
        break missingId;
      }

      id = R.id.fourth_key;
      CircleButton fourthKey = ViewBindings.findChildViewById(rootView, id);
      if (fourthKey == null) {
        break missingId;
      }

      id = R.id.irb_tv_bottom_sheet;
      IRBCommandsBottomSheet irbTvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (irbTvBottomSheet == null) {
        break missingId;
      }

      id = R.id.irb_tv_detail_text;
      TextView irbTvDetailText = ViewBindings.findChildViewById(rootView, id);
      if (irbTvDetailText == null) {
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
      RoundRectangleImageButton muteKey = ViewBindings.findChildViewById(rootView, id);
      if (muteKey == null) {
        break missingId;
      }

      id = R.id.ninth_key;
      CircleButton ninthKey = ViewBindings.findChildViewById(rootView, id);
      if (ninthKey == null) {
        break missingId;
      }

      id = R.id.power_key;
      RoundRectangleImageButton powerKey = ViewBindings.findChildViewById(rootView, id);
      if (powerKey == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_key;
      CircleButton secondKey = ViewBindings.findChildViewById(rootView, id);
      if (secondKey == null) {
        break missingId;
      }

      id = R.id.seventh_key;
      CircleButton seventhKey = ViewBindings.findChildViewById(rootView, id);
      if (seventhKey == null) {
        break missingId;
      }

      id = R.id.sixth_key;
      CircleButton sixthKey = ViewBindings.findChildViewById(rootView, id);
      if (sixthKey == null) {
        break missingId;
      }

      id = R.id.third_key;
      CircleButton thirdKey = ViewBindings.findChildViewById(rootView, id);
      if (thirdKey == null) {
        break missingId;
      }

      id = R.id.volume_keys;
      RoundRectangleDoubleImageButton volumeKeys = ViewBindings.findChildViewById(rootView, id);
      if (volumeKeys == null) {
        break missingId;
      }

      id = R.id.volume_label;
      TextView volumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabel == null) {
        break missingId;
      }

      id = R.id.zero_key;
      CircleButton zeroKey = ViewBindings.findChildViewById(rootView, id);
      if (zeroKey == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. If the root is not a ConstraintLayout, the cast
      // throws a ClassCastException instead.
      return new IrbTvRemoteDetailFragmentBinding((ConstraintLayout) rootView, channelKeys,
          channelLabel, eighthKey, fifthKey, firstKey, fourthKey, irbTvBottomSheet, irbTvDetailText,
          line1, line2, muteKey, ninthKey, powerKey, scrollView, secondKey, seventhKey, sixthKey,
          thirdKey, volumeKeys, volumeLabel, zeroKey);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a failure of the
    // last check gives a name ending in :id/zero_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
