/*
 * Holds the data a command fragment works with, either a list of commands, a location and a
 * NavigateListener, or just a flag saying there is no entity.
 */
package com.garleno.cloud.fragment.command;

import android.os.Bundle;

import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;

import java.util.List;

public class ActivityWithCommandsFragmentHelper {
	private List<CommandAndParameters> commands;
	private LocationAndDeviceAndParameter location;
	private NavigateListener navigateBack;
	/**
	 * Only the boolean constructor sets this; the three-argument constructor leaves it false.
	 */
	private boolean isEntityEmpty = false;

	public ActivityWithCommandsFragmentHelper(List<CommandAndParameters> commands,
			LocationAndDeviceAndParameter location, NavigateListener navigateBack) {
		setLocation(location);
		setCommands(commands);
		setNavigateListener(navigateBack);
	}

	public ActivityWithCommandsFragmentHelper(boolean isEntityEmpty) {
		setEntityEmpty(isEntityEmpty);
	}

	/**
	 * Returns a helper with isEntityEmpty true and commands, location and listener all null.
	 */
	public static ActivityWithCommandsFragmentHelper getEmptyHelper() {
		return new ActivityWithCommandsFragmentHelper(true);
	}

	public List<CommandAndParameters> getCommands() {
		return commands;
	}

	public void setCommands(List<CommandAndParameters> commands) {
		this.commands = commands;
	}

	public LocationAndDeviceAndParameter getLocation() {
		return location;
	}

	public void setLocation(LocationAndDeviceAndParameter location) {
		this.location = location;
	}

	public NavigateListener getNavigateListener() {
		return navigateBack;
	}

	public void setNavigateListener(NavigateListener navigateBack) {
		this.navigateBack = navigateBack;
	}

	public boolean isEntityEmpty() {
		return isEntityEmpty;
	}

	public void setEntityEmpty(boolean isEntityEmpty) {
		this.isEntityEmpty = isEntityEmpty;
	}

	/**
	 * Callback for requests to navigate to the add or edit screens, report a change, or go back;
	 * the helper only stores it.
	 */
	public interface NavigateListener {
		void navigateToAddFragment();

		void navigateToEditFragment(Bundle bundle);

		void wasChanged();

		void navigateBack();

		void forceNavigateBack();
	}
}
