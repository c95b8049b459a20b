/*
 * Checks that a gateway is reachable by sending it a get-measurement command through the base
 * command flow. Before any waiting it hands the server's timeout to an optional callback. Once the
 * command succeeds, it waits up to ten seconds more for a device change naming the gateway. The
 * loader result is true whether or not that change shows up.
 */
package com.garleno.cloud.async.loader;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.syncup.ChangesBroadcastReceiver;
import com.garleno.cloud.util.SLog;

import java.util.List;

public class TestGatewayConnectionLoader extends CloudCommandLoader {

    private static final String TAG = "TestGatewayConnectionLoader";
    /**
     * Fixed wait in milliseconds for the gateway's device change, unrelated to the command
     * timeout.
     */
    private static final int SLEEP_FOR_GW_CHANGES = 10 * 1000; // 10 seconds

    private String gatewayId;
    private TestConnectCallback callback;
    /**
     * Monitor the device-change receiver notifies to wake the loader thread from
     * waitForGatewayChanges.
     */
    private final Object gatewayChangesLock;

    public TestGatewayConnectionLoader(Context context, String gatewayId, TestConnectCallback callback) {
        super(context);
        this.gatewayId = gatewayId;
        this.gatewayChangesLock = new Object();
        this.callback = callback;
    }

    @Override
    protected SendCommandResponseDto sendCommand() throws CloudException {
        SendCommandResponseDto responseDto = getRestClient().sendGetMeasurementCommand(gatewayId);
        if (callback != null) {
            // Called on the background thread with the timeout in seconds, before the base class
            // starts waiting.
            callback.onStart(responseDto.getTimeout());
        }
        return responseDto;
    }

    @Override
    protected void executeAfterSuccess() {
        // Returns after the change or the ten-second wait alike, so a missing change does not turn
        // the result false.
        waitForGatewayChanges();
    }

    private void waitForGatewayChanges() {
        ChangesBroadcastReceiver changesBroadcastReceiver = new ChangesBroadcastReceiver(new ChangesBroadcastReceiver.ChangesBroadcastCallback() {
            @Override
            public void onReceive(List<ChangesDto> changesList) {
                SLog.d(TAG, "Received changes for devices, size=" + changesList.size());
                for (ChangesDto changes : changesList) {
                    // Matches device changes by the gateway id; the first match wakes the waiter
                    // and ends the scan.
                    if (changes.getId().equals(gatewayId)) {
                        synchronized (gatewayChangesLock) {
                            SLog.d(TAG, "Found needed gateway changes, now waking up");
                            gatewayChangesLock.notify();
                        }
                        break;
                    }
                }
            }

            @Override
            public ChangesDto.ObjectType getObjectType() {
                // Limits the receiver to device changes.
                return ChangesDto.ObjectType.DEVICE;
            }
        });
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());

        // Register the receiver before waiting, while holding the lock
        synchronized (gatewayChangesLock) {
            // onReceive must take the same lock before it can notify, and wait only releases it
            // once waiting, so a change delivered right after registration still wakes this
            // thread.
            localBroadcastManager.registerReceiver(changesBroadcastReceiver, changesBroadcastReceiver.getIntentFilter());
            try {
                // Ends after 10000 ms, on notify or on interrupt, and then unregisters the
                // receiver.
                gatewayChangesLock.wait(SLEEP_FOR_GW_CHANGES);
            } catch (InterruptedException e) {
                SLog.d(TAG, "Sleep was interrupted");
            }
        }
        localBroadcastManager.unregisterReceiver(changesBroadcastReceiver);
    }

    /**
     * Lets the screen learn the command timeout in seconds once the command has been sent.
     */
    public interface TestConnectCallback {
        void onStart(int timeout);
    }
}
