package com.garleno.cloud.fragment;

import android.view.View;

/**
 * Supplies the toolbar's icon and text-button listeners and the text-button label for a fragment.
 */
public interface FragmentWithAction {

    int MOCK_RESOURCE_ID = -100500;

    /**
     * @return the listener for click events on the main action icon in the toolbar
     */
    View.OnClickListener getIconOnClickListener();

    /**
     * @return the listener for click events on the icon placed on the left side
     * of the main action view
     */
    View.OnClickListener getLeftIconOnClickListener();

    /**
     * @return string resource id for the text button in the toolbar
     * e.g. R.string.my_super_action
     */
    int getNameResourceIdForTextButton();

    /**
     * @return the listener for click events on the toolbar text button
     */
    View.OnClickListener getTextOnClickListener();
}
