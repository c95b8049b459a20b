/*
 * Feeds a list of scenes to the paging base adapter with fixed item spacing, and inflates each
 * item view from the scene button layout without attaching it to the parent.
 */
package com.garleno.cloud.adapter.listpageindicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.Scene;
import com.alteria.listpageindicator.ListPagerAdapter;

import java.util.List;

public class MeasureSceneViewPagerAdapter extends ListPagerAdapter<Scene> {

    /**
     * Passed as the spacing argument of the base adapter's constructor.
     */
    private static final int SPACING_DP = 10;

    public MeasureSceneViewPagerAdapter(Context context, List<Scene> items) {
        super(context, items, SPACING_DP);
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        return inflater.inflate(R.layout.scene_button_item,
                parent, false);
    }
}
