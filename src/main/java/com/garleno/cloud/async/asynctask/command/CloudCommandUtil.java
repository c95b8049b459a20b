package com.garleno.cloud.async.asynctask.command;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.CommandStatus;
import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.network.syncup.ChangesBroadcastReceiver;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;

import java.util.List;

public class CloudCommandUtil {

    private final static String TAG = "CloudCommandUtil";
    private static final int MS_IN_SECOND = 1000;

    /**
     * Waits for the command's status broadcast, then decides whether to trust it or ask the
     * server; this blocks for up to the command's timeout.
     */
    public static CommandStatusResponseDto getCommandStatus(SendCommandResponseDto sendCommandResponseDto, boolean isNeedPullStatusForFailedCommand, Context context) throws CloudException {
        CommandStatus commandStatus = waitForCommandResult(sendCommandResponseDto, context);
        return getOrUpdateCommandStatus(sendCommandResponseDto.getId(), commandStatus, isNeedPullStatusForFailedCommand, context);
    }

    /**
     * Always allows the REST re-fetch for a non-COMPLETED status.
     */
    public static CommandStatusResponseDto getCommandStatus(SendCommandResponseDto sendCommandResponseDto, Context context) throws CloudException{
        return getCommandStatus(sendCommandResponseDto, true, context);
    }

    public static boolean isCommandSuccess(CommandStatusResponseDto commandStatus) {
        return commandStatus != null && commandStatus.isSuccess();
    }

    /**
	 * Sends REST API request to retrieve status of command if no status was received
	 * or the received status is not completed and pulling is needed.
	 * 
	 * @param id id of command
	 * @param commandStatus status of command from broadcast
	 * @param isNeedPullStatusForFailedCommand indicates, should we make additional REST API call
	 *                                         in case commandStatus contains "failed" status
	 * @param context current Activity
	 * @return status of retrieved command 
	 */
	public static CommandStatusResponseDto getOrUpdateCommandStatus(String id, CommandStatus commandStatus, boolean isNeedPullStatusForFailedCommand, Context context) throws CloudException {
		CloudRestClient client = new CloudRestClient(context);
		// Evaluates as null OR (not COMPLETED AND pull), so a null status always triggers the REST
		// check, and a failed one does only when pulling is enabled; COMPLETED never does.
		if (commandStatus == null || !commandStatus.equals(CommandStatus.COMPLETED) && isNeedPullStatusForFailedCommand) {
			return client.checkCommandStatus(id);
		}
		// Reached only with a non-null status, so getCode is safe here.
		return new CommandStatusResponseDto(commandStatus.getCode());
	}

    public static String getErrorMessageByCommandStatus(CommandStatusResponseDto commandStatusResponseDto, Context appContext) {
        if (appContext == null) {
            return null;
        }
        // Default text, returned unchanged when the status DTO is null.
        String error = appContext.getString(R.string.command_failed);
        if (commandStatusResponseDto != null) {
            // getByCode must return non-null for the received code, because toString and the
            // switch use the result.
            CommandStatus commandStatus = CommandStatus.getByCode(commandStatusResponseDto.getCommandStatus());
            SLog.d(TAG, "error status " + commandStatus.toString());
            SLog.d(TAG, "error message " + commandStatusResponseDto.getMessage());
            switch (commandStatus) {
                case ERROR:
                    // For example, a message of "timeout" gives the devices-failed text followed
                    // by a space and "timeout"; a null message gives that text alone.
                    error = commandStatusResponseDto.getMessage() == null ? appContext.getString(R.string.command_to_devices_failed)
                            : appContext.getString(R.string.command_to_devices_failed) + " " + commandStatusResponseDto.getMessage();
                    break;
                case BUSY:
                    error = appContext.getString(R.string.command_busy);
                    break;
                default:
                    // A blank server message falls back to the generic failure text; otherwise the
                    // server message is shown verbatim.
                    if (StringUtilCoreKt.isBlank(commandStatusResponseDto.getMessage())) {
                        error = appContext.getString(R.string.command_failed);
                    } else {
                        error = commandStatusResponseDto.getMessage();
                    }
                    break;
            }
        }
        return error;
    }

    /**
     * Blocks the calling thread until a COMMAND change with the matching id is broadcast, or until
     * the command's timeout passes, and returns the status found or null. Because it blocks, it
     * belongs on a background thread, as in CloudCommandTask.operation.
     */
    public static CommandStatus waitForCommandResult(final SendCommandResponseDto commandInfo, Context appContext) {
        final Object lock = new Object();
        // One-element array so the anonymous receiver can write the result; every read and write
        // of it happens under lock.
        final CommandStatus[] commandStatus = new CommandStatus[1];

        ChangesBroadcastReceiver broadcastReceiver = new ChangesBroadcastReceiver(new ChangesBroadcastReceiver.ChangesBroadcastCallback() {
            @Override
            public void onReceive(List<ChangesDto> changesDtoList) {
                SLog.d(TAG, "Received changes for commands, size=" + changesDtoList.size());

                String requiredId = commandInfo.getId();
                // With a null id nothing can match, so the caller waits for the full timeout and
                // gets null.
                if (requiredId != null) {
                    for (ChangesDto eachChange : changesDtoList) {
                        if (eachChange.getId().equals(requiredId)) {
                            synchronized (lock) {
                                SLog.d(TAG, "Found needed command, commandId=" + commandInfo.getId());

                                // Setting the status and notifying under the lock wakes the
                                // waiting thread with the value already in place.
                                commandStatus[0] = eachChange.getCommandStatus();
                                lock.notify();
                            }
                            // Stops at the first matching change; later entries in the same batch
                            // are ignored.
                            return;
                        }
                    }
                }
            }

            @Override
            public ChangesDto.ObjectType getObjectType() {
                return ChangesDto.ObjectType.COMMAND;
            }
        });

        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(appContext);

        // Registering while holding the lock means the receiver cannot set the status and notify
        // until wait has released the lock, so the notification cannot slip in before the wait
        // starts.
        synchronized (lock) {
            manager.registerReceiver(broadcastReceiver, broadcastReceiver.getIntentFilter());
            SLog.d(TAG, "Registered changes broadcast receiver");
            try {
                SLog.d(TAG, "Now waiting for command changes");
                // Skips waiting if a status is already present.
                if (commandStatus[0] == null) {
                    // The timeout is given in seconds; for example, 30 becomes 30000 ms. A timeout
                    // of 0 makes Object.wait wait until notified, with no limit.
                    lock.wait(commandInfo.getTimeout() * MS_IN_SECOND);
                }
            } catch (InterruptedException e) {
                // On interrupt the method carries on and returns whatever status is set, possibly
                // null.
                SLog.d(TAG, "Sleep was interrupted");
            }
        }

        // Unregistered after both a timeout and a match, so later broadcasts for this command are
        // not received.
        manager.unregisterReceiver(broadcastReceiver);
        return commandStatus[0];
    }
}
