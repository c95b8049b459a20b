/*
 * Gives device detail fragments whose device state can change a way to log each state change as
 * analytics events through the host BaseActivity. Each call sends a type-specific event and a
 * generic device_state_changed event with the type and state as parameters.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;

import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.analytics.event.AnalyticsDeviceTypesNames;
import com.garleno.cloud.analytics.event.UserActionEventNames;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.SLog;

public abstract class ChangeableStateDeviceDetailsFragment extends BaseFragment {

    protected void logStateChangeToAnalytics(DeviceTypeInternalIds eventDeviceType, boolean state) {
        // The boolean is passed on as text, so true is logged as "true".
        logStateChangeToAnalytics(eventDeviceType, String.valueOf(state));
    }

    protected void logStateChangeToAnalytics(DeviceTypeInternalIds eventDeviceType, String state) {
        // Logging needs the host to be a BaseActivity; any other host gets only a debug message.
        if (getActivity() instanceof BaseActivity) {
            String genericDeviceType = AnalyticsDeviceTypesNames.getDeviceTypeByInternalId(eventDeviceType);

            // A device type with no generic analytics name logs nothing at all.
            if (genericDeviceType != null) {
                logStateChangedByEventName(eventDeviceType, state);
                logStateChangedByParams(genericDeviceType, state);
            }

        } else {
            SLog.d(getClass().getSimpleName(), "Could not log analytics, make sure activity extends BaseActivity");
        }
    }

    private void logStateChangedByEventName(DeviceTypeInternalIds eventDeviceType, String state) {
        String eventName = UserActionEventNames.getDeviceStateChangedName(eventDeviceType, state);

        // No specific event is sent when no name exists for this type and state.
        if (eventName != null) {
            ((BaseActivity) getActivity()).logEvent(eventName);
        }
    }

    private void logStateChangedByParams(String genericDeviceType, String state) {
        Bundle bundle = new Bundle();
        bundle.putString("device_type_name", genericDeviceType);
        bundle.putString("device_state", state);

        ((BaseActivity) getActivity()).logEvent("device_state_changed", bundle);
    }

}
