/*
 * Provides the shared flow for cloud commands. On the background side, operation sends the command
 * through the subclass, then blocks in CloudCommandUtil until a status is known, and runs
 * operationAfterSuccess only when that status reports success. handleResult then routes the
 * Boolean to handleSuccess or handleFail. The status stays in commandResponseStatus for handleFail
 * and subclasses. Whether a non-COMPLETED status is re-fetched over REST depends on
 * enableCheckStatusFailedCommand, which has to be called before the task runs.
 */
package com.garleno.cloud.async.asynctask.command;

import com.garleno.cloud.async.asynctask.AsyncTaskWrapper;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.util.SLog;

public abstract class CloudCommandTask extends AsyncTaskWrapper<Boolean> {

	private static final String TAG = "CloudCommandTask";
	/**
	 * When false, a received non-COMPLETED status is used as is; a missing status is still fetched
	 * over REST either way.
	 */
	private boolean isNeedPullStatusForFailedCommand = false;
	protected CommandStatusResponseDto commandResponseStatus;

	public CloudCommandTask() {
        super();
	}

	public CloudCommandTask(boolean isStartProgress) {
        super(isStartProgress);
	}

	@Override
	protected Boolean operation() throws Exception {
		SendCommandResponseDto sendCommandResponseDto = sendCommand();
		// sendCommand must return a non-null response, because its id and timeout are read here
		// and drive the wait.
		SLog.d(TAG, "Successfully send command: " + "id=" + sendCommandResponseDto.getId() + ", timeout=" + sendCommandResponseDto.getTimeout());

		commandResponseStatus = CloudCommandUtil.getCommandStatus(sendCommandResponseDto, isNeedPullStatusForFailedCommand, getActivity());

		// Success needs a non-null status whose isSuccess is true; a null status counts as
		// failure.
		boolean commandSuccess = isCommandSuccess();
		if (commandSuccess) {
            operationAfterSuccess();
        }
		return commandSuccess;
	}

	private boolean isCommandSuccess() {
		return commandResponseStatus != null && commandResponseStatus.isSuccess();
	}

	@Override
	protected void handleResult(Boolean result) {
		if (result) {
			handleSuccess();
		} else {
			handleFail(commandResponseStatus);
		}
	}

	public void enableCheckStatusFailedCommand() {
		this.isNeedPullStatusForFailedCommand = true;
	}

	protected abstract SendCommandResponseDto sendCommand() throws CloudException;
	protected abstract void operationAfterSuccess() throws Exception;

	protected abstract void handleSuccess();
	protected abstract void handleFail(CommandStatusResponseDto commandResponseStatus);
}
