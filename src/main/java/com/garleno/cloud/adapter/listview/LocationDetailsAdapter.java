/*
 * Shows a fixed two-row menu: rooms first, then gateways, with labels from string resources.
 * getView sends both positions to getViewForRowWithText, which reuses a recycled row view through
 * a holder stored in its tag.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;

public class LocationDetailsAdapter extends BaseAdapter {

    public static final int ROW_TYPE_WITH_TEXT = 0;
    public static final int ROW_TYPE_COUNT = 1;

    public static final int LOCATION_DETAILS_ROOM_ROW = 0;
    public static final int LOCATION_DETAILS_GATEWAYS_ROW = 1;
    public static final int LOCATION_DETAILS_ROW_COUNT = 2;

    Context context;

    private LayoutInflater inflater;

    public LocationDetailsAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    public View getViewForRowWithText(int position, View convertView, ViewGroup parent) {
        RowWithTextHolder holder;
        // Positions other than the two known rows keep an empty label.
        String rowText = "";
        switch (position) {
            case LOCATION_DETAILS_ROOM_ROW:
                rowText = context.getString(R.string.location_details_rooms);
                break;
            case LOCATION_DETAILS_GATEWAYS_ROW:
                rowText = context.getString(R.string.location_details_gateways);
                break;
        }
        // The cast in the else branch is safe because getViewTypeCount reports a single type, so
        // any convertView handed back was built here with a RowWithTextHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_action_list_item, parent, false);
            holder = new RowWithTextHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RowWithTextHolder) convertView.getTag();
        }
        holder.populate(rowText);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (position) {
            case LOCATION_DETAILS_ROOM_ROW:
            case LOCATION_DETAILS_GATEWAYS_ROW:
                return getViewForRowWithText(position, convertView, parent);
            default:
                // Unreachable while getCount returns 2, since only positions 0 and 1 are
                // requested.
                return convertView;
        }
    }

    @Override
    public int getViewTypeCount() {
        return ROW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return ROW_TYPE_WITH_TEXT;
    }

    @Override
    public int getCount() {
        return LOCATION_DETAILS_ROW_COUNT;
    }

    @Override
    public Object getItem(int arg0) {
        // Rows carry no item object: getItem is null and every id is 0, so callers identify rows
        // by the position constants.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    protected class RowWithTextHolder {
        @BindView(R.id.name_text_view)
        protected TextView itemText;

        public RowWithTextHolder(View v) {
            // Binding fills itemText from the row view, and populate relies on that.
            ButterKnife.bind(this, v);
        }

        public void populate(String name) {
            itemText.setText(name);
        }
    }
}
