/*
 * Sends a command through a subclass, then reports whether it completed. A completion is told
 * either by a change broadcast for that command or, failing that, by asking the server. loadData
 * runs on the loader's background thread and calls sendCommand first. It then blocks in
 * waitForCommandResult until the receiver callback stores a status in commandStatus and notifies
 * commandChangesLock, or until the server's timeout runs out. Only a true result runs
 * executeAfterSuccess.
 */
package com.garleno.cloud.async.loader;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleno.cloud.consts.CommandStatus;
import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.network.syncup.ChangesBroadcastReceiver;
import com.garleno.cloud.util.SLog;

import java.util.List;

public abstract class CloudCommandLoader extends DsrAsyncTaskLoader<Boolean> {

    private static final String TAG = "CloudCommandLoader";
    private static final int MS_IN_SECOND = 1000;

    private final CloudRestClient restClient;
    /**
     * Monitor shared by the waiting loader thread and the receiver callback: the callback writes
     * commandStatus under it and the loader waits on it.
     */
    private final Object commandChangesLock;
    /**
     * Last status received for the current command; it stays null until a matching change arrives.
     */
    private CommandStatus commandStatus;

    public CloudCommandLoader(Context context) {
        super(context);
        this.restClient = new CloudRestClient(context);
        this.commandChangesLock = new Object();
    }

    @Override
    protected Boolean loadData() throws Exception {
        // Resets the status so a value left by an earlier run of this loader is not taken as this
        // command's result.
        commandStatus = null;
        SendCommandResponseDto commandResponse = sendCommand();
        SLog.d(TAG, "Successfully send command: id=" + commandResponse.getId() + ", timeout=" + commandResponse.getTimeout());
        waitForCommandResult(commandResponse);
        // A status that arrived but is not COMPLETED gives false and skips the server check below,
        // which runs only when no status came at all.
        boolean result = commandStatus != null && commandStatus == CommandStatus.COMPLETED;
        if (commandStatus == null) {
            // No status change was received in time, so ask the server directly
            if (restClient.checkCommandStatus(commandResponse.getId()).isSuccess()) {
                result = true;
            }
        }
        if (result) {
            // Runs on the background thread; anything it throws leaves loadData and is turned into
            // the AsyncResult exception by the base class.
            executeAfterSuccess();
        }
        return result;
    }

    private void waitForCommandResult(final SendCommandResponseDto commandInfo) {
        ChangesBroadcastReceiver changesBroadcastReceiver = new ChangesBroadcastReceiver(new ChangesBroadcastReceiver.ChangesBroadcastCallback() {
            @Override
            public void onReceive(List<ChangesDto> changesList) {
                SLog.d(TAG, "Received changes for commands, size=" + changesList.size());
                // With a null command id no change can match, so the wait runs to its timeout.
                if (commandInfo.getId() != null) {
                    for (ChangesDto changes : changesList) {
                        if (changes.getId().equals(commandInfo.getId())) {
                            synchronized (commandChangesLock) {
                                SLog.d(TAG, "Found needed command, commandId=" + commandInfo.getId());
                                // Written and notified while holding the lock, so the loader
                                // thread sees the status once wait returns.
                                commandStatus = changes.getCommandStatus();
                                commandChangesLock.notify();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public ChangesDto.ObjectType getObjectType() {
                // Limits the receiver to command changes.
                return ChangesDto.ObjectType.COMMAND;
            }
        });
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());

        // Register the receiver before waiting
        localBroadcastManager.registerReceiver(changesBroadcastReceiver, changesBroadcastReceiver.getIntentFilter());
        synchronized (commandChangesLock) {
            try {
                // The timeout is in seconds, so 30 becomes 30000 ms; wait releases the lock
                // meanwhile, and a timeout of 0 blocks until notified or interrupted.
                commandChangesLock.wait(commandInfo.getTimeout() * MS_IN_SECOND);
            } catch (InterruptedException e) {
                // An interrupt only ends the wait early; the caller then falls back to the server
                // check.
                SLog.d(TAG, "Sleep was interrupted");
            }
        }
        // Reached after timeout, notify or interrupt alike, so the receiver never outlives this
        // call.
        localBroadcastManager.unregisterReceiver(changesBroadcastReceiver);
    }

    protected abstract SendCommandResponseDto sendCommand() throws CloudException;

    protected abstract void executeAfterSuccess() throws Exception;

    /**
     * Gives subclasses the same client this class uses for the status check.
     */
    protected CloudRestClient getRestClient() {
        return restClient;
    }
}
