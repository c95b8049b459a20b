/*
 * Connects LocationDetailsFragment to its layout. The constructor looks up each view by id in the
 * source view, assigns it to the matching fragment field, and attaches click and item-click
 * listeners that forward to the fragment's handler methods. unbind reverses this by nulling the
 * fragment fields and detaching those listeners, and it may run only once.
 */
package com.garleno.cloud.fragment.location;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LocationDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws IllegalStateException.
     */
    private LocationDetailsFragment target;

    /**
     * The views that carry listeners are kept here so unbind can detach those listeners.
     */
    private View addressContainerView;
    private View actionListView;
    private View deleteLocationButtonView;
    private View iconContainerView;

    public LocationDetailsFragment_ViewBinding(final LocationDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.address_container, "field 'addressContainer' and method 'onAddressClickListener'");
        target.addressContainer = view;
        addressContainerView = view;
        // The debouncing listener drops clicks that follow another too quickly, so a double tap
        // opens the address screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClickListener();
            }
        });
        target.addressLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'addressLabel'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'addressView'", TextView.class);
        target.addressDivider = Utils.findRequiredView(source, R.id.divider, "field 'addressDivider'");

        view = Utils.findRequiredView(source, R.id.action_listview, "field 'actionListView' and method 'onItemClick'");
        // The same view is also cast to ListView for the field. Only the position argument, p2,
        // reaches the fragment.
        target.actionListView = Utils.castView(view, R.id.action_listview, "field 'actionListView'", ListView.class);
        actionListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p2);
            }
        });
        target.locationNameEditText = Utils.findRequiredViewAsType(source, R.id.location_name_edit_text, "field 'locationNameEditText'", EditText.class);

        view = Utils.findRequiredView(source, R.id.delete_location_button, "field 'deleteLocationButton' and method 'onDeleteButtonClick'");
        target.deleteLocationButton = Utils.castView(view, R.id.delete_location_button, "field 'deleteLocationButton'", TextView.class);
        deleteLocationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButtonClick();
            }
        });
        // The icon container is stored as a plain View and opens the image picker when clicked.
        view = Utils.findRequiredView(source, R.id.common_image_with_border, "field 'iconContainer' and method 'onLocationImageClick'");
        target.iconContainer = view;
        iconContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationImageClick();
            }
        });
        target.locationImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'locationImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        LocationDetailsFragment target = this.target;
        // Clearing target first makes any later unbind fail instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressContainer = null;
        target.addressLabel = null;
        target.addressView = null;
        target.addressDivider = null;
        target.actionListView = null;
        target.locationNameEditText = null;
        target.deleteLocationButton = null;
        target.iconContainer = null;
        target.locationImage = null;
        // Listeners are removed so the released views no longer call back into the fragment.
        addressContainerView.setOnClickListener(null);
        addressContainerView = null;
        ((AdapterView<?>) actionListView).setOnItemClickListener(null);
        actionListView = null;
        deleteLocationButtonView.setOnClickListener(null);
        deleteLocationButtonView = null;
        iconContainerView.setOnClickListener(null);
        iconContainerView = null;
    }
}
