/*
 * Shows the detail screen for one widget. It picks a colour detail fragment for LIGHT_COLOR and a
 * boolean detail fragment for every other type. The widget id and type come from intent extras on
 * a first launch and are kept across recreation in @SaveState fields. The toolbar title is built
 * from the widget type, and its right-side edit text passes the tap to the hosted fragment when
 * that fragment handles toolbar actions.
 */
package com.garleno.cloud.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.widget.UpdateWidgetActivity;
import com.garleno.cloud.com.dsr.cloud.fragment.widget.BaseWidgetDetailFragment;
import com.garleno.cloud.com.dsr.cloud.fragment.widget.ColorWidgetDetailFragment;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.widget.BooleanWidgetDetailFragment;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.widget.ToolbarWrapper;

public class CommonWidgetDetailsActivity extends BaseActivity {

    /**
     * widgetType is later resolved through WidgetType.Companion.getByName, both to choose the
     * fragment and to build the toolbar title.
     */
    public static void start(Context context, String widget, String widgetType) {
        Intent intent = new Intent(context, CommonWidgetDetailsActivity.class);
        intent.putExtra("widget", widget);
        intent.putExtra("widgetType", widgetType);
        context.startActivity(intent);
    }

    private ToolbarWrapper toolbarWrapper;

    /**
     * Filled from the intent only on a first launch; on recreation readArguments leaves it unset,
     * and the saved value is used instead.
     */
    @SaveState
    String widgetId;

    @SaveState
    String widgetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because BaseActivity logs the screen event there and
        // getScreenChangeParams reads widgetType; reading it later would log a null type.
        readArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the container from the layout already exists.
        attachAddWidgetFragment(savedInstanceState);
        initToolbar();
        setListeners();
    }

    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            widgetId = getIntent().getStringExtra("widget");
            widgetType = getIntent().getStringExtra("widgetType");
        }
    }

    @Override
    public String getScreenName() {
        return "boolean_widget_details_screen";
    }

    @Override
    public Bundle getScreenChangeParams() {
        // Puts the raw widgetType string under widget_type on the screen event that
        // BaseActivity.onCreate logs.
        Bundle bundle = new Bundle();
        bundle.putString("widget_type", widgetType);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_fragment_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes on the update-widget request whatever the result code.
        if (requestCode == UpdateWidgetActivity.UPDATE_WIDGET_REQUEST_CODE) {
            finish();
        }
    }

    private void attachAddWidgetFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager puts back the existing fragment, so adding another
        // one would stack two in the container.
        if (savedInstanceState == null) {
            BaseWidgetDetailFragment fragment;
            // For example, a type that resolves to LIGHT_COLOR gets ColorWidgetDetailFragment, and
            // any other resolved type falls through to the boolean fragment.
            switch (WidgetType.Companion.getByName(widgetType)) {
                case LIGHT_COLOR:
                    fragment = ColorWidgetDetailFragment.newInstance(widgetId);
                    break;
                default:
                    fragment  = BooleanWidgetDetailFragment.newInstance(widgetId);
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }

    private void initToolbar() {
        toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEditWithText(this,
                ConvertUtil.getHumanReadableWidgetTypeTitle(WidgetType.Companion.getByName(widgetType), this),
                R.string.action_bar_edit);
    }

    private void setListeners() {
        // Tapping the right-side edit label calls goToWidgetDetails.
        toolbarWrapper.setRightSideTextOnClickListener(view -> goToWidgetDetails());
    }

    private void goToWidgetDetails() {
        // The fragment is looked up fresh on each tap, so a restored fragment is found too; if it
        // does not implement IToolbarActionHandler, the tap does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof IToolbarActionHandler) {
            ((IToolbarActionHandler) fragment).toolbarActionHandle();
        }
    }
}
