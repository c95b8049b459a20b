/*
 * Lists Manufacturer values as single text rows, using the ArrayAdapter's own item storage.
 * getView inflates common_simple_item once per recycled view and keeps a holder in its tag, so
 * each rebind only sets the text.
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
import com.garleno.cloud.consts.Manufacturer;

import java.util.List;

public class ManufacturerAdapter extends ArrayAdapter<Manufacturer> {

    private LayoutInflater inflater;

    class ThermostatManufacturerHolder {
        @BindView(R.id.name_text_view)
        TextView manufacturerTextType;

        public ThermostatManufacturerHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void populate(Manufacturer manufacturer) {
            // A null item leaves the text view as it was.
            if (manufacturer != null) {
                manufacturerTextType.setText(manufacturer.getHumanReadableResourceId());
            }
        }
    }

    /**
     * Starts with no items, which are added later through ArrayAdapter's add methods; the
     * deprecated overload takes an initial list instead.
     */
    public ManufacturerAdapter(Context context) {
        super(context, R.layout.common_simple_item);
        inflater = LayoutInflater.from(context);
    }

    @Deprecated
    public ManufacturerAdapter(Context context, List<Manufacturer> manufacturers) {
        super(context, R.layout.common_simple_item, manufacturers);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        ThermostatManufacturerHolder holder;
        if (convertView == null) {
            // Passing the parent with false applies its layout params without attaching the view,
            // which the ListView adds itself.
            convertView = inflater.inflate(R.layout.common_simple_item, parent, false);
            holder = new ThermostatManufacturerHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThermostatManufacturerHolder) convertView.getTag();
        }
        holder.populate(getItem(position));

        return convertView;
    }
}
