/*
 * Shows ParameterValue items as checkable text rows. Each label is resolved by LocalizationUtil
 * from the parameter and the device type id. Row views are recycled through a holder kept in the
 * view's tag.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.util.ArrayList;

public class ParameterForWidgetAdapter extends ArrayAdapter<ParameterValue> {
    private LayoutInflater inflater;
    /**
     * Read while binding, not at construction, so rows bound before setDeviceTypeInternalId is
     * called get a null id; it stays null if never set.
     */
    private Integer deviceTypeInternalId;

    protected class ParameterItemHolder {
        @BindView(R.id.name_text_view)
        protected TextView parameterItemText;

        public ParameterItemHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void populate(ParameterValue parameter) {
            // Uses the adapter's context from getContext, so the label follows that context's
            // resources.
            String paramName = LocalizationUtil.getDeviceParameterName(getContext(), parameter, deviceTypeInternalId);
            parameterItemText.setText(paramName);
        }
    }

    public ParameterForWidgetAdapter(Context context, ArrayList<ParameterValue> items) {
        super(context, R.layout.common_checkable_item, items);
        inflater = LayoutInflater.from(context);
    }

    public void setDeviceTypeInternalId(Integer deviceTypeInternalId) {
        this.deviceTypeInternalId = deviceTypeInternalId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParameterItemHolder holder;
        if (convertView == null) {
            // Inflated only when nothing is recycled; later binds reuse the holder from the tag
            // and only relabel.
            convertView = inflater.inflate(R.layout.common_checkable_item, parent, false);
            holder = new ParameterItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParameterItemHolder) convertView.getTag();
        }
        holder.populate(getItem(position));

        return convertView;
    }
}
