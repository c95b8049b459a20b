/*
 * Opens the editing screen for an existing widget id, hosts the add/edit widget fragment, and
 * routes the toolbar's save tap to it. The screen can be started normally or for a result under
 * request code 888. Result codes for a deleted widget and for a changed device are declared here
 * as public constants.
 */
package com.garleno.cloud.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.widget.AddEditWidgetFragment;
import com.garleno.cloud.widget.ToolbarWrapper;

public class UpdateWidgetActivity extends BaseActivity {

  public static final int UPDATE_WIDGET_REQUEST_CODE = 888;

  public static final int RESULT_WIDGET_DELETED = 80;
  public static final int RESULT_DEVICE_CHANGED = 392;

  private static final String TAG = UpdateWidgetActivity.class.getSimpleName();

  public static void start(Context context, String widgetId) {
    Intent intent = new Intent(context, UpdateWidgetActivity.class);
    intent.putExtra("widget", widgetId);
    context.startActivity(intent);
  }

  /**
   * Takes an Activity so the result returns to that activity's onActivityResult under
   * UPDATE_WIDGET_REQUEST_CODE.
   */
  public static void startForResult(Activity context, String widgetId) {
    Intent intent = new Intent(context, UpdateWidgetActivity.class);
    intent.putExtra("widget", widgetId);
    context.startActivityForResult(intent, UPDATE_WIDGET_REQUEST_CODE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attachAddWidgetFragment(savedInstanceState);
    initToolbar();
  }

  @Override
  public String getScreenName() {
    return "edit_widget_screen";
  }

  @Override
  public int getLayoutResId() {
    return R.layout.common_fragment_activity;
  }

  private void attachAddWidgetFragment(Bundle savedInstanceState) {
    // On recreation the restored fragment is kept, so a second one is never added on top of it.
    if (savedInstanceState == null) {
      AddEditWidgetFragment addEditWidgetFragment = AddEditWidgetFragment.newInstance(getIntent().getStringExtra("widget"));
      getSupportFragmentManager().beginTransaction().add(R.id.container, addEditWidgetFragment).commit();
    }
  }

  private void initToolbar() {
    ToolbarWrapper.getDefaultInstanceForEditWithSaving(this, R.string.update_widget_title)
        .setRightSideTextOnClickListener(view -> {
          // The save event is logged after the handler call on every tap, whether or not a
          // fragment handled it.
          tryToUpdateWidget();
          logEvent("save_widget_tap");
        });
  }

  private void tryToUpdateWidget() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    // If the container holds no fragment implementing IToolbarActionHandler, the tap has no
    // effect.
    if (fragment instanceof IToolbarActionHandler) {
      ((IToolbarActionHandler) fragment).toolbarActionHandle();
    }
  }
}
