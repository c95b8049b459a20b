/*
 * Wires the room row holder's fields to views inside a row and clears them again on unbind. The
 * text view is required, so binding fails if it is missing, while the divider lookup may yield
 * null.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public final class RoomForWidgetAdapter$RoomItemHolder_ViewBinding implements Unbinder {
	private RoomForWidgetAdapter.RoomItemHolder target;

	public RoomForWidgetAdapter$RoomItemHolder_ViewBinding(RoomForWidgetAdapter.RoomItemHolder target, View source) {
		this.target = target;
		target.roomItemText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'roomItemText'", TextView.class);
		target.divider = source.findViewById(R.id.divider);
	}

	@Override
	public void unbind() {
		RoomForWidgetAdapter.RoomItemHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling the target first makes a second unbind hit the check above and throw.
		this.target = null;
		target.roomItemText = null;
		target.divider = null;
	}
}
