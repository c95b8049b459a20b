/*
 * Shows a location's address as list rows, where the country and state rows open single-choice
 * dialogs. One of the init overloads must run first: it builds the adapter, fills it from a
 * Location or a LocationAddressDto, attaches it and keeps the context the dialogs need. A tap on
 * the country or state row builds the choice list, marks the current value and shows a dialog with
 * this view as its handler. The dialog answers through handleSingleChoiceDialog, which writes the
 * choice into the adapter's location and reattaches the adapter so the rows show it.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.listview.LocationAddressAdapter;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.humanreadable.CountryUtil;

import java.util.List;

public class LocationAddressListView
        extends NonScrollListView
        implements SingleChoiceDialogFragment.SingleChoiceDialogHandler {
    /**
     * Set by init and used to show the dialogs, so it is null until init runs.
     */
    private Context context;

    private LocationAddressAdapter listViewAdapter;

    /**
     * Field-type tags passed to the dialog and handed back to handleSingleChoiceDialog, telling
     * which row an answer belongs to.
     */
    private static final int COUNTRY_FIELD_TYPE = 100;
    private static final int STATE_FIELD_TYPE = 101;

    public LocationAddressListView(Context context) {
        super(context);
    }

    public LocationAddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationAddressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void init(Context context, Location location) {
        setListViewAdapter(new LocationAddressAdapter(context));

        setOnItemClickListener(onItemClickListener);
        this.context = context;

        getListViewAdapter().setLocation(location);

        setAdapter(getListViewAdapter());
        // Runs after setAdapter so it works on the rows the adapter supplies.
        UiUtil.setListViewHeightBasedOnChildren(this);
    }

    public void init(Context context, LocationAddressDto locationAddressDto) {
        setListViewAdapter(new LocationAddressAdapter(context));

        setOnItemClickListener(onItemClickListener);
        this.context = context;

        getListViewAdapter().setLocationDto(locationAddressDto);

        setAdapter(getListViewAdapter());
        UiUtil.setListViewHeightBasedOnChildren(this);

        SLog.d("Adapter", "setAdapter");
    }

    public LocationAddressAdapter getListViewAdapter() {
        return listViewAdapter;
    }

    public void setListViewAdapter(LocationAddressAdapter listViewAdapter) {
        this.listViewAdapter = listViewAdapter;
    }

    /**
     * Created together with the view, so it is already non-null when init registers it.
     */
    final OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stays -1 when the current value matches no entry in the list.
            int checkedItemPosition = -1;

            if (position == LocationAddressAdapter.COUNTRY_ROW_ID) {

                List<CountryUtil.Country> countriesList = CountryUtil.getSupportedIsoCountries();
                String[] countries = new String[countriesList.size()];

                String personCountryCode = getListViewAdapter().getLocation().getCountry();
                // The loop has no break, so if several entries share the stored code, the last one
                // is checked.
                for (int i = 0; i < countriesList.size(); i++) {
                    countries[i] = countriesList.get(i).getName();
                    if (countriesList.get(i).getCode().equals(personCountryCode)) {
                        checkedItemPosition = i;
                    }
                }

                DialogUtil.showSingleChoiceDialog(
                        context,
                        LocationAddressListView.this,
                        COUNTRY_FIELD_TYPE,
                        countries,
                        checkedItemPosition,
                        null);

            } else if (position == LocationAddressAdapter.STATE_ROW_ID) {
                // The two arrays are read as parallel: the name at index i is shown and the
                // abbreviation at index i is compared. For example, if the location holds the
                // abbreviation at index 4, the name at index 4 is checked, and the loop stops at
                // that first match.
                String[] states = getResources().getStringArray(R.array.usa_states);
                String[] statesValues = getResources().getStringArray(R.array.usa_states_abbr);
                String personStateShortName = getListViewAdapter().getLocation().getState();

                for (int i = 0; i < states.length; i++) {
                    if (statesValues[i].equals(personStateShortName)) {
                        checkedItemPosition = i;
                        break;
                    }
                }

                DialogUtil.showSingleChoiceDialog(
                        context,
                        LocationAddressListView.this,
                        STATE_FIELD_TYPE,
                        states,
                        checkedItemPosition,
                        null);

            }
        }
    };

    @Override
    public void handleSingleChoiceDialog(int fieldType, int chosenItem) {
        if (fieldType == COUNTRY_FIELD_TYPE) {
            List<CountryUtil.Country> countriesList = CountryUtil.getSupportedIsoCountries();
            // chosenItem indexes a fresh list from the same call the dialog was built from, so
            // both lists must come back in the same order.
            CountryUtil.Country country = countriesList.get(chosenItem);
            // Switching to US from another country puts the first state in place and switches the
            // rows to the US layout. Picking US while the location is already US leaves the state
            // as it is.
            if ("US".equalsIgnoreCase(country.getCode()) && !country.getCode().equals(getListViewAdapter().getLocation().getCountry())) {
                String[] statesValues = getResources().getStringArray(R.array.usa_states_abbr);
                getListViewAdapter().getLocation().setState(statesValues[0]);
                getListViewAdapter().setCountryType(LocationAddressAdapter.CountryType.LOCATION_ADDRESS_COUNTRY_TYPE_USA);
            } else {
                // Any other country clears the state and switches to the other layout, even when
                // that country was already chosen.
                if (!"US".equalsIgnoreCase(country.getCode())) {
                    getListViewAdapter().getLocation().setState("");
                    getListViewAdapter().setCountryType(LocationAddressAdapter.CountryType.LOCATION_ADDRESS_COUNTRY_TYPE_OTHER);
                }
            }

            getListViewAdapter().getLocation().setCountry(country.getCode());

            // Reattaching the adapter redraws the rows with the new values.
            setAdapter(getListViewAdapter());
        } else if (fieldType == STATE_FIELD_TYPE) {

            String[] statesValues = getResources().getStringArray(R.array.usa_states_abbr);
            // The dialog showed state names, and the abbreviation at the same index is what gets
            // stored.
            getListViewAdapter().getLocation().setState(statesValues[chosenItem]);

            setAdapter(getListViewAdapter());
        }
    }

}
