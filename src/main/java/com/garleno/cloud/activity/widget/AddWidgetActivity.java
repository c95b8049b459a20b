/*
 * Opens the widget-creation screen for a location. It looks the location up in the local database
 * asynchronously, then attaches the add/edit widget fragment using that location's id. The
 * toolbar's save tap is forwarded to the fragment. The activity is also the progress owner, and
 * its overlay blocks saving while it is visible.
 */
package com.garleno.cloud.activity.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.widget.AddEditWidgetFragment;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.widget.ToolbarWrapper;

import java.util.List;

public class AddWidgetActivity extends BaseActivity implements ProgressBarOwner {

  private static final String TAG = AddWidgetActivity.class.getSimpleName();

  /**
   * Set in onCreate; its visibility serves as the progress state for both the load subscriber and
   * the save button.
   */
  private View progressView;

  public static void start(Context context, String locationId) {
    Intent addWidgetIntent = new Intent(context, AddWidgetActivity.class);
    addWidgetIntent.putExtra("locationId", locationId);
    context.startActivity(addWidgetIntent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressView = findViewById(R.id.progress_view);
    attachAddWidgetFragment(savedInstanceState);
    initToolbar();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.common_fragment_activity_with_progress;
  }

  @Override
  public String getScreenName() {
    return "create_widget_screen";
  }

  private void attachAddWidgetFragment(Bundle savedInstanceState) {
    // On recreation the fragment manager restores the fragment, so the lookup and the fragment add
    // run only on first creation.
    if (savedInstanceState == null) {
      loadLocation(getIntent().getStringExtra("locationId"));
    }
  }

  private void loadLocation(String locationId) {
    // firstOrError takes only the first list the DAO emits, so the subscriber adds the fragment at
    // most once; the query is wrapped by RxUtilKt.async.
    getTasksManager().subscribe(
        RxUtilKt.async(UserDatabase.Companion.getInstance()
            .locationDao()
            .getById(locationId)
            .firstOrError()),
        new LoadLocationSubscriber(this, CommonUtilsKt.asProgressOwnerOrNull(this)),
        "loadLocation",
        RxJavaTasksManager.OnNewAction.REPLACE,
        locationId
    );
  }

  private void initToolbar() {
    ToolbarWrapper.getDefaultInstanceForEditWithSaving(this, R.string.add_widget_title)
        .setRightSideTextOnClickListener(view -> {
          // Taps are ignored while the progress overlay is visible, for example during the
          // location lookup.
          if (!isProgressShown()) {
            tryToCreateWidget();
          }
        });
  }

  private void tryToCreateWidget() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    // Only a fragment implementing IToolbarActionHandler performs the save; before the location
    // loads the container is empty, and the tap does nothing.
    if (fragment instanceof IToolbarActionHandler) {
      ((IToolbarActionHandler) fragment).toolbarActionHandle();
    }
  }

  @Override
  public void showProgress(boolean progress) {
    progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean isProgressShown() {
    return progressView.getVisibility() == View.VISIBLE;
  }

  private class LoadLocationSubscriber extends AppSubscriber<List<Location>> {

    LoadLocationSubscriber(Context context, ProgressBarOwner progressBarOwner) {
      super(context, progressBarOwner, true);
    }

    @Override
    public void onNext(List<com.garleno.cloud.db.entity.Location> locations) {
      super.onNext(locations);
      // An empty result adds no fragment; otherwise the first location's id is passed on.
      if (!locations.isEmpty()) {
        AddEditWidgetFragment addEditWidgetFragment = AddEditWidgetFragment.newInstanceCreate(locations.get(0).getId());
        getSupportFragmentManager().beginTransaction().add(R.id.container, addEditWidgetFragment).commit();
      }
    }
  }
}
