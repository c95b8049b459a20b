/*
 * Connects RemoteModelFragment's annotated fields and click methods to views found under a root
 * view. The constructor looks up each required id, casts the view to its field's type, and gives
 * the next and learning-mode buttons debounced click listeners that call the fragment's handlers.
 * unbind clears every field and both listeners, and it may run only once.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RemoteModelFragment_ViewBinding implements Unbinder {
  private RemoteModelFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's own nextButton field is nulled.
   */
  private View nextButtonView;

  private View learningModeButtonView;

  public RemoteModelFragment_ViewBinding(final RemoteModelFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the id is absent or the view has another type. The text names the field in
    // that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_field_container, "field 'searchContainer'", CardView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchView'", SearchView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyTextView'", TextView.class);
    target.buttonContainer = Utils.findRequiredView(source, R.id.button_container, "field 'buttonContainer'");
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // The next button is looked up once and used for both the field and its click handler.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_button, "field 'learningModeButton' and method 'onLearningModeButtonClick'");
    target.learningModeButton = Utils.castView(view, R.id.text_view_button, "field 'learningModeButton'", TextView.class);
    learningModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearningModeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RemoteModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above with
    // IllegalStateException.
    this.target = null;

    target.listView = null;
    target.searchContainer = null;
    target.searchView = null;
    target.emptyTextView = null;
    target.buttonContainer = null;
    target.info = null;
    target.nextButton = null;
    target.learningModeButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    learningModeButtonView.setOnClickListener(null);
    learningModeButtonView = null;
  }
}
