/*
 * Lists brand names as simple text rows and reuses recycled row views through a holder stored in
 * each view's tag. Each call to getView only sets the text of the row for the requested position.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garleno.cloud.R;

import java.util.List;

public class ACControllerWizardListAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;

    public ACControllerWizardListAdapter(Context context, List<String> brandItems) {
        super(context, R.layout.common_simple_item, brandItems);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandItemHolder holder;
        // A new row is inflated and tagged only when the list has no recycled view to hand back.
        // Otherwise the holder saved in the tag avoids a second findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_simple_item, parent, false);
            holder = new BrandItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BrandItemHolder) convertView.getTag();
        }
        holder.populate(getItem(position));

        return convertView;
    }

    private class BrandItemHolder {

        private TextView brandName;


        public BrandItemHolder(View v) {
            brandName = (TextView) v.findViewById(R.id.name_text_view);
        }

        public void populate(String brand) {
            brandName.setText(brand);
        }
    }

}
