/*
 * Gives typed, ready-made access to the views of the irb_ac_remote_detail_fragment layout. Either
 * inflate overload builds the tree from that layout and passes it to bind, which looks up twenty
 * child views by id and hands them, with the root, to the private constructor. Because bind is the
 * only path to an instance, each public field is set once and is never null. Users of the binding
 * read its public fields and use getRoot as the view to display; bind throws as soon as one
 * required id is absent.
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
import com.garleno.cloud.widget.IRBCommandsBottomSheet;
import com.garleno.cloud.widget.RoundRectangleButton;
import com.garleno.cloud.widget.RoundRectangleDoubleImageButton;
import com.garleno.cloud.widget.RoundRectangleImageButton;

/**
 * Holds one reference per id-bearing view in the layout; all fields are final, so a binding stays
 * tied to the single tree it was built from and must be rebuilt if that tree is inflated again.
 */
public final class IrbAcRemoteDetailFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to ConstraintLayout, so the layout's
   * outermost element has to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectangleButton autoKey;

  /**
   * Declared as plain View, so whatever widget class sits under this id is accepted; line1 below
   * is typed the same way.
   */
  @NonNull
  public final View bottomSheetPlaceholder;

  @NonNull
  public final RoundRectangleButton coolKey;

  @NonNull
  public final RoundRectangleButton dryKey;

  @NonNull
  public final RoundRectangleButton fanAutoKey;

  @NonNull
  public final RoundRectangleButton fanHiKey;

  @NonNull
  public final RoundRectangleButton fanKey;

  @NonNull
  public final TextView fanLabel;

  @NonNull
  public final RoundRectangleButton fanLowKey;

  @NonNull
  public final RoundRectangleButton fanMidKey;

  @NonNull
  public final RoundRectangleButton heatKey;

  /**
   * The lookup result is cast to IRBCommandsBottomSheet on assignment, so a view of another class
   * under this id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final IRBCommandsBottomSheet irbTvBottomSheet;

  @NonNull
  public final TextView irbTvDetailText;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView modeLabel;

  @NonNull
  public final RoundRectangleImageButton onKey;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundRectangleDoubleImageButton tempKeys;

  @NonNull
  public final TextView tempLabel;

  @NonNull
  public final TextView tempValue;

  /**
   * Private so bind is the only entry point; it stores the references exactly as given and checks
   * nothing itself, relying on bind having rejected every null.
   */
  private IrbAcRemoteDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectangleButton autoKey, @NonNull View bottomSheetPlaceholder,
      @NonNull RoundRectangleButton coolKey, @NonNull RoundRectangleButton dryKey,
      @NonNull RoundRectangleButton fanAutoKey, @NonNull RoundRectangleButton fanHiKey,
      @NonNull RoundRectangleButton fanKey, @NonNull TextView fanLabel,
      @NonNull RoundRectangleButton fanLowKey, @NonNull RoundRectangleButton fanMidKey,
      @NonNull RoundRectangleButton heatKey, @NonNull IRBCommandsBottomSheet irbTvBottomSheet,
      @NonNull TextView irbTvDetailText, @NonNull View line1, @NonNull TextView modeLabel,
      @NonNull RoundRectangleImageButton onKey, @NonNull NestedScrollView scrollView,
      @NonNull RoundRectangleDoubleImageButton tempKeys, @NonNull TextView tempLabel,
      @NonNull TextView tempValue) {
    this.rootView = rootView;
    this.autoKey = autoKey;
    this.bottomSheetPlaceholder = bottomSheetPlaceholder;
    this.coolKey = coolKey;
    this.dryKey = dryKey;
    this.fanAutoKey = fanAutoKey;
    this.fanHiKey = fanHiKey;
    this.fanKey = fanKey;
    this.fanLabel = fanLabel;
    this.fanLowKey = fanLowKey;
    this.fanMidKey = fanMidKey;
    this.heatKey = heatKey;
    this.irbTvBottomSheet = irbTvBottomSheet;
    this.irbTvDetailText = irbTvDetailText;
    this.line1 = line1;
    this.modeLabel = modeLabel;
    this.onKey = onKey;
    this.scrollView = scrollView;
    this.tempKeys = tempKeys;
    this.tempLabel = tempLabel;
    this.tempValue = tempValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container and is left detached
   * for the caller to add.
   */
  @NonNull
  public static IrbAcRemoteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbAcRemoteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while
    // attachToRoot false makes it return the layout's own root instead of parent, so attaching can
    // be done separately below.
    View root = inflater.inflate(R.layout.irb_ac_remote_detail_fragment, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a fragment's view, not only on
   * ones from inflate. findChildViewById searches the descendants of rootView but skips rootView
   * itself.
   */
  @NonNull
  public static IrbAcRemoteDetailFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Lookups run in field-name order and the first miss ends the block. Example: if both
    // fan_label and temp_value are absent, only fan_label is named in the error.
    missingId: {
      id = R.id.auto_key;
      RoundRectangleButton autoKey = ViewBindings.findChildViewById(rootView, id);
      if (autoKey == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_placeholder;
      View bottomSheetPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlaceholder == null) {
        break missingId;
      }

      id = R.id.cool_key;
      RoundRectangleButton coolKey = ViewBindings.findChildViewById(rootView, id);
      if (coolKey == null) {
        break missingId;
      }

      id = R.id.dry_key;
      RoundRectangleButton dryKey = ViewBindings.findChildViewById(rootView, id);
      if (dryKey == null) {
        break missingId;
      }

      id = R.id.fan_auto_key;
      RoundRectangleButton fanAutoKey = ViewBindings.findChildViewById(rootView, id);
      if (fanAutoKey == null) {
        break missingId;
      }

      id = R.id.fan_hi_key;
      RoundRectangleButton fanHiKey = ViewBindings.findChildViewById(rootView, id);
      if (fanHiKey == null) {
        break missingId;
      }

      id = R.id.fan_key;
      RoundRectangleButton fanKey = ViewBindings.findChildViewById(rootView, id);
      if (fanKey == null) {
        break missingId;
      }

      id = R.id.fan_label;
      TextView fanLabel = ViewBindings.findChildViewById(rootView, id);
      if (fanLabel == null) {
        break missingId;
      }

      id = R.id.fan_low_key;
      RoundRectangleButton fanLowKey = ViewBindings.findChildViewById(rootView, id);
      if (fanLowKey == null) {
        break missingId;
      }

      id = R.id.fan_mid_key;
      RoundRectangleButton fanMidKey = ViewBindings.findChildViewById(rootView, id);
      if (fanMidKey == null) {
        break missingId;
      }

      id = R.id.heat_key;
      RoundRectangleButton heatKey = ViewBindings.findChildViewById(rootView, id);
      if (heatKey == null) {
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

      id = R.id.mode_label;
      TextView modeLabel = ViewBindings.findChildViewById(rootView, id);
      if (modeLabel == null) {
        break missingId;
      }

      id = R.id.on_key;
      RoundRectangleImageButton onKey = ViewBindings.findChildViewById(rootView, id);
      if (onKey == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temp_keys;
      RoundRectangleDoubleImageButton tempKeys = ViewBindings.findChildViewById(rootView, id);
      if (tempKeys == null) {
        break missingId;
      }

      id = R.id.temp_label;
      TextView tempLabel = ViewBindings.findChildViewById(rootView, id);
      if (tempLabel == null) {
        break missingId;
      }

      id = R.id.temp_value;
      TextView tempValue = ViewBindings.findChildViewById(rootView, id);
      if (tempValue == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new IrbAcRemoteDetailFragmentBinding((ConstraintLayout) rootView, autoKey,
          bottomSheetPlaceholder, coolKey, dryKey, fanAutoKey, fanHiKey, fanKey, fanLabel,
          fanLowKey, fanMidKey, heatKey, irbTvBottomSheet, irbTvDetailText, line1, modeLabel,
          onKey, scrollView, tempKeys, tempLabel, tempValue);
    }
    // Resolves the int id to its full resource name, in package:type/entry form, so the message
    // names the missing layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
