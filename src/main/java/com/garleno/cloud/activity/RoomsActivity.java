/*
 * Hosts a RoomsFragment for one location id and routes the toolbar's right-side action and the
 * progress display to it. On first creation the id comes from the launching intent and a new
 * fragment is added to the container; after recreation the existing fragment is looked up instead.
 * The toolbar is set up after the fragment reference exists.
 */
package com.garleno.cloud.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.fragment.RoomsFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class RoomsActivity extends BaseActivity
    implements ProgressBarOwner {

  private RoomsFragment roomsFragment;
  @SaveState String locationId;
  private ToolbarWrapper toolbarWrapper;

  public static void start(Context context, String locationId) {
    Intent starter = new Intent(context, RoomsActivity.class);
    starter.putExtra("LOCATION_ID_ARG", locationId);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    attachFragment(savedInstanceState);
    initToolbar();
  }

  @Override public String getScreenName() {
    return "rooms_screen";
  }

  @Override public int getLayoutResId() {
    return R.layout.rooms_activity;
  }

  @Override
  public void showProgress(boolean show) {
    // The toolbar's right text is disabled while progress shows. This needs initToolbar to have
    // run, and both calls need the fragment to be attached.
    toolbarWrapper.setEnableRightText(!show);
    roomsFragment.showProgress(show);
  }

  @Override
  public boolean isProgressShown() {
    return roomsFragment.getProgressView().getVisibility() == View.VISIBLE;
  }

  private void attachFragment(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      locationId = getIntent().getStringExtra("LOCATION_ID_ARG");
      roomsFragment = RoomsFragment.newInstance(locationId);
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.container, roomsFragment)
          .commit();
    } else {
      // The fragment manager restores the fragment by itself, so adding another one here would
      // stack a second copy in the container.
      roomsFragment =
          (RoomsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }
  }

  private void initToolbar() {
    toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.rooms_fragment_title);
    toolbarWrapper.setRightIconVisibility(true);
    toolbarWrapper.setRightSideIconOnClickListener(v -> {
      roomsFragment.toolbarActionHandle();
    });

  }
}
