/*
 * Defines the wizard's step ids, maps the four page ids to fragments and title strings, and
 * decides which id follows or precedes each page. Ids 0 to 3 are real pages, which is why getCount
 * returns STEP_COUNT of 4. FINISH_WIZARD, ADD_GATEWAY and END_WIZARD are only returned as
 * navigation targets; LocationWizardPresenter handles them instead of switching to a page.
 */
package com.garleno.cloud.wizard.location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.location.fragments.LocationAddressFragment;
import com.garleno.cloud.wizard.location.fragments.LocationImageFragment;
import com.garleno.cloud.wizard.location.fragments.LocationNameFragment;
import com.garleno.cloud.wizard.location.fragments.LocationSuccessFragment;

public class LocationWizardAdapter extends WizardBaseAdapter {

    /**
     * Page ids double as pager positions and are handed to each fragment's getInstance, which
     * stores the id in its arguments.
     */
    public static final int LOCATION_NAME = 0;
    public static final int SELECT_IMAGE = 1;
    public static final int LOCATION_ADDRESS = 2;
    public static final int SUCCESS = 3;
    public static final int FINISH_WIZARD = 4;
    public static final int ADD_GATEWAY = 5;
    public static final int END_WIZARD = 6;
    /**
     * Counts only ids 0 to 3; the navigation-only ids lie above this count.
     */
    public static final int STEP_COUNT = 4;

    public LocationWizardAdapter(FragmentManager fm) {
        super(fm, WizardType.SIMPLE);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case LOCATION_NAME:
                return LocationNameFragment.getInstance(LOCATION_NAME);
            case SELECT_IMAGE:
                return LocationImageFragment.getInstance(SELECT_IMAGE);
            case LOCATION_ADDRESS:
                return LocationAddressFragment.getInstance(LOCATION_ADDRESS);
            case SUCCESS:
                return LocationSuccessFragment.getInstance(SUCCESS);
            // Any position outside 0 to 3 falls back to the name page.
            default:
                return LocationNameFragment.getInstance(LOCATION_NAME);
        }
    }

    @Override
    public int getTitleForFragment(int index) {
        switch (index) {
            case LOCATION_NAME:
                return R.string.location_wizard_name_title;
            case SELECT_IMAGE:
                return R.string.location_wizard_image_title;
            case LOCATION_ADDRESS:
                return R.string.location_wizard_address_title;
            case SUCCESS:
                return R.string.location_wizard_success_title;
            default:
                // Ids without their own title, including the navigation-only ones, show the
                // wizard's general title.
                return R.string.location_wizard_title;
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }

    @Override
    public int getNextFragmentId(int currentFragmentId, int navigationResult) {
        switch (currentFragmentId) {
            case LOCATION_NAME:
                return SELECT_IMAGE;
            case SELECT_IMAGE:
                return LOCATION_ADDRESS;
            case LOCATION_ADDRESS:
                return SUCCESS;
            case SUCCESS:
                // On the success page ADD_GATEWAY_RESULT_CODE leads to the gateway wizard; any
                // other value ends the wizard.
                return navigationResult == LocationSuccessFragment.ADD_GATEWAY_RESULT_CODE ? ADD_GATEWAY : END_WIZARD;
            // Ids that are not pages, such as FINISH_WIZARD itself, lead to FINISH_WIZARD, so the
            // presenter closes the wizard.
            default:
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int currentFragmentId) {
        // LOCATION_NAME has no case and reaches FINISH_WIZARD, so going back from the first page
        // closes the wizard. Going back from SUCCESS leads to END_WIZARD, the home screen, instead
        // of the address page.
        switch (currentFragmentId) {
            case LOCATION_ADDRESS:
                return SELECT_IMAGE;
            case SELECT_IMAGE:
                return LOCATION_NAME;
            case SUCCESS:
                return END_WIZARD;
            default:
                return FINISH_WIZARD;
        }
    }
}
