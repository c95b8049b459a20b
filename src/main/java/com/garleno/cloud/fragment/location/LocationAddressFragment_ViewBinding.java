/*
 * Finds the address list view by id in the given root view and assigns it to the fragment's field.
 * unbind clears that field and the stored fragment.
 */
package com.garleno.cloud.fragment.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LocationAddressListView;

public class LocationAddressFragment_ViewBinding implements Unbinder {
	private LocationAddressFragment target;

	public LocationAddressFragment_ViewBinding(LocationAddressFragment target, View source) {
		this.target = target;

		target.locationAddressListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'locationAddressListView'", LocationAddressListView.class);
	}

	@Override
	public void unbind() {
		LocationAddressFragment target = this.target;
		// Calling unbind twice throws, because the stored fragment has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.locationAddressListView = null;
	}
}
