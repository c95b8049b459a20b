/*
 * Builds a fixed five-row address form for a list view: street, city, country, state and ZIP, each
 * filled from a LocationAddressDto. The DTO must be supplied through setLocation or setLocationDto
 * before the list asks for views, because every row reads it. Text watchers on the editable rows
 * copy each edit back into that same DTO. The getters read the widgets from the most recent
 * getView call, so they work only after the matching row has been drawn. getNewLocation merges the
 * widget values and the DTO into a CreateLocationDto, and the country type decides whether the
 * state row is free text or a read-only name.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.network.dto.CreateLocationDto;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.LocationAddressDto;

import java.util.Locale;

public class LocationAddressAdapter extends BaseAdapter {

    /**
     * Row ids double as list positions because getView switches on position: 0 is street, 1 city,
     * 2 country, 3 state and 4 zip. ROW_COUNT must equal the number of ids for getCount to expose
     * every row.
     */
    public final static int ROW_COUNT = 5;
    public final static int STREET_ROW_ID = 0;
    public final static int CITY_ROW_ID = 1;
    public final static int COUNTRY_ROW_ID = 2;
    public final static int STATE_ROW_ID = 3;
    public final static int ZIP_ROW_ID = 4;
    private Context appContext;

    public enum CountryType {
        LOCATION_ADDRESS_COUNTRY_TYPE_USA,
        LOCATION_ADDRESS_COUNTRY_TYPE_OTHER
    }

    /**
     * Starts as OTHER. setLocationDto can raise it to USA but never lowers it, so only
     * setCountryType returns it to OTHER.
     */
    private CountryType countryType = CountryType.LOCATION_ADDRESS_COUNTRY_TYPE_OTHER;

    private LayoutInflater inflater;
    /**
     * Each widget field refers to the view built by the last getView call for its row and stays
     * null until that row exists. The public getters dereference these fields unchecked, except
     * getZipCodeText.
     */
    private LabeledMaterialEditText streetEditText;
    private LabeledMaterialEditText cityEditText;
    private TextView countryTextView;
    private TextView stateTextView;
    private LabeledMaterialEditText stateEditText;
    private LabeledMaterialEditText zipEditText;
    /**
     * Shared with the text watchers, so every keystroke in an editable row is written into this
     * object.
     */
    private LocationAddressDto location;

    public LocationAddressAdapter(Context context) {
        this.appContext = context;
        inflater = LayoutInflater.from(context);
    }

    public String getStreet() {
        return streetEditText.getText().toString();
    }

    public String getCity() {
        return cityEditText.getText().toString();
    }

    public CountryType getCountryType() {
        return countryType;
    }

    public void setCountryType(CountryType countryType) {
        this.countryType = countryType;
    }

    public String getCountryText() {
        return countryTextView.getText().toString();
    }

    /**
     * Get state text
     * For USA it is the state name shown in the state text view
     * For other countries it is state edit text string
     */
    public String getStateText() {
        // The widget read follows the current country type, so the state row must have been built
        // under that same type; otherwise the field read here is still null.
        if (countryType == CountryType.LOCATION_ADDRESS_COUNTRY_TYPE_USA) {
            return stateTextView.getText().toString();
        } else {
            return stateEditText.getText().toString();
        }
    }

    public String getZipCodeText() {
        // Returns null instead of failing when the zip row has never been built, and
        // getNewLocation passes that null on unchanged.
        if (zipEditText != null) {
            return zipEditText.getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return ROW_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // Items are just their positions; the adapter keeps no backing list, and row content comes
        // from the DTO.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the free-text state row of a non-US address reports itself disabled. Every other
        // row, including the USA state row, stays enabled.
        if (position == STATE_ROW_ID && getCountryType() == CountryType.LOCATION_ADDRESS_COUNTRY_TYPE_OTHER) {
            return false;
        }
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so no view is recycled and the
        // row's widget field is replaced every time the list redraws it.
        switch (position) {
            case CITY_ROW_ID:
                convertView = inflater.inflate(R.layout.location_address_cell_view_with_edittext, null);
                cityEditText = (LabeledMaterialEditText) convertView
                        .findViewById(R.id.address_edit_text);
                cityEditText.setText(getLocation().getCity());
                cityEditText.setHint(R.string.location_city_hint);
                cityEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes to the location field, which is the same object read through
                        // getLocation above, so the DTO tracks the city as it is typed.
                        location.setCity(s.toString());
                    }
                });
                break;
            case STATE_ROW_ID:
                switch (countryType) {
                    case LOCATION_ADDRESS_COUNTRY_TYPE_OTHER:
                        // in case of other countries the state is free text
                        convertView = inflater.inflate(R.layout.location_address_cell_view_with_edittext, null);
                        stateEditText = (LabeledMaterialEditText) convertView
                                .findViewById(R.id.address_edit_text);
                        stateEditText.setText(getLocation().getState());
                        stateEditText.setHint(R.string.location_region_hint);
                        stateEditText.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                location.setState(s.toString());
                            }
                        });
                        break;
                    case LOCATION_ADDRESS_COUNTRY_TYPE_USA:
                        // in case of USA the state name is shown in a read-only text view
                        convertView = inflater.inflate(R.layout.location_address_cell_view_with_button, null);
                        TextView stateLabelTextView = (TextView) convertView
                                .findViewById(R.id.address_text_view_label);
                        stateTextView = (TextView) convertView.findViewById(R.id.address_text_view);
                        // The stored state passes through UiUtil.getUSAStateName before display,
                        // and no watcher is attached, so this row never writes to the DTO.
                        stateTextView.setText(UiUtil.getUSAStateName(appContext, getLocation().getState()));
                        stateLabelTextView.setHint(R.string.location_state_hint);
                        break;
                }
                break;
            case COUNTRY_ROW_ID:
                convertView = inflater.inflate(R.layout.location_address_cell_view_with_button, null);
                TextView countryLabelTextView = (TextView) convertView
                        .findViewById(R.id.address_text_view_label);
                countryTextView = (TextView) convertView.findViewById(R.id.address_text_view);

                // The stored country is treated as a region code. For example, "DE" builds
                // Locale("", "DE") and shows that country's name in the default locale's language.
                // A null country, or one whose display name is empty, falls back to the raw stored
                // value.
                countryTextView.setText(getLocation().getCountry());
                String countryName = "";
                if (getLocation().getCountry() != null) {
                    countryName = new Locale("", getLocation().getCountry()).getDisplayCountry();
                }
                if (countryName.length() != 0) {
                    countryTextView.setText(countryName);
                } else {
                    countryTextView.setText(getLocation().getCountry());
                }
                countryLabelTextView.setHint(R.string.location_country_hint);
                break;
            case ZIP_ROW_ID:
                convertView = inflater.inflate(R.layout.location_address_cell_view_with_edittext, null);
                zipEditText = (LabeledMaterialEditText) convertView.findViewById(R.id.address_edit_text);
                zipEditText.setText(getLocation().getZip());
                zipEditText.setHint(R.string.location_zip_hint);
                zipEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the DTO's zip in step with the field, as the other watchers do for
                        // their own fields.
                        location.setZip(s.toString());

                    }
                });
                break;
            case STREET_ROW_ID:
                convertView = inflater.inflate(R.layout.location_address_cell_view_with_edittext, null);
                streetEditText = (LabeledMaterialEditText) convertView
                        .findViewById(R.id.address_edit_text);
                streetEditText.setHint(R.string.location_street_hint);
                streetEditText.setText(getLocation().getAddress());
                streetEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The street row edits the DTO's address field, which setLocation and
                        // setLocationDto both seed.
                        location.setAddress(s.toString());

                    }
                });
                break;
        }
        return convertView;
    }

    public CreateLocationDto getNewLocation(String locationName, int iconId) {

        // The room id sent with a new location is always 0 here.
        int locationRoomId = 0;

        String locationState = getStateStr();
        // The country comes from the DTO's stored code, not from countryTextView, so the display
        // name shown in the list never reaches the request.
        String locationCountry = location.getCountry();

        // Street, city and zip are read from the live widgets. The zip may be null if its row was
        // never built, while street and city need their rows to exist.
        return new CreateLocationDto(locationName, iconId, getStreet(), getCity(), locationState, locationCountry,
                getZipCodeText(), locationRoomId);
    }

    /**
     * Method returns string with state name in case of country is other
     * or the stored state value in case of USA
     *
     * @return state string
     */
    private String getStateStr() {
        String state;
        // Unlike getStateText, the USA case reads the stored DTO value rather than the name shown
        // in stateTextView; any other type reads the edit text.
        switch (getCountryType()) {
            case LOCATION_ADDRESS_COUNTRY_TYPE_USA:
                state = location.getState();
                break;
            default:
                state = stateEditText.getText().toString();
                break;
        }
        return state;
    }

    public LocationAddressDto getLocation() {
        return location;
    }

    public void setLocation(Location currentLocation) {
        // Copies the five address fields into a new DTO, so edits in the form never touch the
        // passed Location. The country type is left unchanged.
        location = new LocationAddressDto();
        location.setAddress(currentLocation.getAddress());
        location.setCity(currentLocation.getCity());
        location.setCountry(currentLocation.getCountry());
        location.setState(currentLocation.getState());
        location.setZip(currentLocation.getZip());
    }

    public void setLocationDto(LocationAddressDto currentLocation) {
        // The match ignores case, so both "us" and "US" select the USA layout, and a null country
        // keeps the current type. The DTO is kept by reference, so the form's edits land in the
        // caller's object.
        if (currentLocation.getCountry() != null && currentLocation.getCountry().compareToIgnoreCase("US") == 0) {
            countryType = CountryType.LOCATION_ADDRESS_COUNTRY_TYPE_USA;
        }
        this.location = currentLocation;
    }
}
