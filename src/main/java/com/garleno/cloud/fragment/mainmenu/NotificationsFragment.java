/*
 * Shows notifications for the current location as tabs in a pager and offers a read-all action.
 * onCreateView creates the tab adapter and links it to the tab strip; updateData resets the tab
 * when the location id changes and then refreshes the adapter for the selected tab. A group type
 * can be requested through setInitialGroupType; onResume applies it once and clears it. The
 * toolbar's right icon marks every notification in the current location as read, then asks the
 * activity to refresh its unread count. Because the adapter is created in onCreateView, updateData
 * and setTab must not run before it.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ActionBarProvider;
import com.garleno.cloud.activity.IHasNotificationsCount;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.adapter.fragment.NotificationsTabAdapter;
import com.garleno.cloud.adapter.fragment.NotificationsTabAdapter.GroupType;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.smi.LocationChangeAware;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Completable;

public class NotificationsFragment extends BaseMainMenuFragment<LocationAndDeviceAndParameter> implements LocationChangeAware {
  private static final String TAG = "NotificationsFragment";

  /**
   * Database handle fetched once in the constructor and used only by the read-all action.
   */
  private final UserDatabase db;

  @BindView(R.id.sliding_tabs)
  protected TabLayout tabLayout;
  @BindView(R.id.viewpager)
  protected ViewPager viewPager;

  private NotificationsTabAdapter adapter;

  /**
   * Id of the location last passed to updateData; a different id triggers a tab reset.
   */
  private String currentLocationId;
  /**
   * Pending tab request; it is used by updateData on a location change and cleared after onResume
   * applies it.
   */
  private GroupType initialGroupType;

  public NotificationsFragment() {
    super();
    db = UserDatabase.Companion.getInstance();
  }

  /**
   * Starts HomeActivity carrying the boolean extra "notifications" set to true.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, HomeActivity.class);
    starter.putExtra("notifications", true);
    context.startActivity(starter);
  }

  @Override
  protected void onSetActionBarPlusIconVisibility(int infoToShowIndex) {
    adaptToolbar();
  }

  @Override
  protected void onCreateView(View view) {
    super.onCreateView(view);
    adapter = new NotificationsTabAdapter(getChildFragmentManager(), getContext());
    viewPager.setAdapter(adapter);
    // With a limit of 2, up to two pages on each side of the current one stay alive, so switching
    // tabs does not rebuild them.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setupWithViewPager(viewPager);
    initListeners();
  }

  private void adaptToolbar() {
    // Does nothing while detached or when the host activity does not supply a toolbar.
    if (getActivity() == null || !(getActivity() instanceof ActionBarProvider)) {
      return;
    }

    // The toolbar wrapper is fetched lazily and cached for later calls.
    if (this.toolbarWrapper == null) {
      this.toolbarWrapper = ((ActionBarProvider) getActivity()).getToolbarWrapper();
    }
    toolbarWrapper.setRightSideIconResource(R.drawable.double_check);
    toolbarWrapper.setRightIconVisibility(true);
  }

  private void initListeners() {
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // requireActivity throws if the fragment is detached when a tab event arrives.
        UiUtil.hideKeyboard(requireActivity(), null);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        UiUtil.hideKeyboard(requireActivity(), null);
      }
    });
  }

  @Override
  public void refreshFromData(LocationAndDeviceAndParameter contentItem) {

  }

  @Override
  public void updateData(LocationAndDeviceAndParameter defaultLocation,
      boolean fromPopBackstack) {
    // Example: the first call with location "A" finds currentLocationId null, stores "A" and
    // selects the pending group or NONE; a later call with "A" skips this, and a null location
    // never resets.
    if (defaultLocation != null && !defaultLocation.getId().equals(currentLocationId)) {
      currentLocationId = defaultLocation.getId();
      setTab(initialGroupType != null ? initialGroupType : GroupType.NONE);
    }

    // This checks the application-wide current location, not the argument, which may differ.
    if (ApplicationModel.Companion.getInstance().getCurrentLocation() == null) {
      SLog.d(TAG, "There is no active location item");
      return;
    }

    LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
    adapter.updateData(tabLayout.getSelectedTabPosition());
    onDataUpdated(currentLocation, fromPopBackstack);
  }

  @Override
  public int getLayoutId() {
    return R.layout.home_notifications_tab_fragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() == null) {
      return;
    }

    showProgress(false);

    Bundle bundle = new Bundle();
    bundle.putBoolean("checkEmptyLocation", false);
    update(bundle);

    if (initialGroupType != null) {
      setTab(initialGroupType);
      // Cleared so later resumes do not force the same tab again.
      initialGroupType = null;
    }
  }

  public void setTab(GroupType groupType) {
    int tabPosition = adapter.getPosition(groupType);

    // Skipping an already selected tab avoids select() firing onTabReselected.
    if (tabPosition != tabLayout.getSelectedTabPosition()) {
      TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
      // getTabAt returns null for a position outside the tab range.
      if (tab != null) {
        tab.select();
      }
    }
  }

  private void updateUnreadNotificationsCount() {
    // Runs only when the host activity implements IHasNotificationsCount.
    CommonUtils.doIfIsInstance(getActivity(), IHasNotificationsCount.class, IHasNotificationsCount::updateNotificationsCount);
  }

  public void setInitialGroupType(GroupType groupType) {
    initialGroupType = groupType;
  }

  @Override
  public View.OnClickListener getAddButtonOnClickListener() {
    // The read-all task is subscribed detached through the tasks manager, with the subscriber
    // flagged as started by user input.
    return (view) -> getTasksManager().subscribeDetached(getReadAllCompletable(), new ReadAllSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true));
  }

  private class ReadAllSubscriber extends AppSubscriber<Void> {

    public ReadAllSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean calledFromUserInput) {
      super(context, progressBarOwner, calledFromUserInput);
    }

    @Override
    public void onComplete() {
      super.onComplete();
      // After the database write completes, the activity's unread count is refreshed.
      updateUnreadNotificationsCount();
    }
  }

  private Completable getReadAllCompletable() {
    return RxUtilKt.async(Completable.fromAction(() -> {
      // The location is read when the action runs, not at click time; with no current location the
      // action completes without marking anything.
      LocationAndDeviceAndParameter currentLocation = ApplicationModel.Companion.getInstance().getCurrentLocation();
      if (currentLocation != null) {
        db.notificationReadDao().markAllInLocationRead(currentLocation.getId());
      }
    }));
  }
}
