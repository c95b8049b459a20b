/*
 * Lists ParameterTypeWithName items as checkable rows, each with a name and an icon that
 * IconResourcesUtil chooses from its parameter type. The adapter holds a selected parameter type
 * that each holder reads while binding, so a change shows only on rows bound afterwards. Recycled
 * row views keep their holder in the view tag.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.fragment.dto.ParameterTypeWithName;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.IconResourcesUtil;

import java.util.List;

public class ParameterTypeAdapter extends ArrayAdapter<ParameterTypeWithName> {

    protected class DeviceTypeItemHolder {
        @BindView(R.id.icon_image_view)
        protected ImageView itemImageDevice;
        @BindView(R.id.name_text_view)
        protected TextView itemTextType;

        public DeviceTypeItemHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void populate(ParameterTypeWithName parameterType, int position) {
            itemTextType.setText(parameterType.getName());

            // The type icon is set as the ImageView's background, not its image.
            itemImageDevice.setBackgroundResource(IconResourcesUtil.getParameterTypeIconRes(parameterType.getType()));
            // Compares by identity with ==, and a null selection never matches.
            if (selectedParameterType != null && (selectedParameterType == parameterType.getType())) {
                itemImageDevice.setImageResource(android.R.color.transparent);
            } else {
                itemImageDevice.setImageResource(android.R.color.transparent);
            }
        }
    }

    private LayoutInflater inflater;

    /**
     * Static because the constructor passes it to super, where no instance method may be called
     * yet; getView inflates the same layout, so both stay in step.
     */
    private static int getLayoutId() {
        return R.layout.common_checkable_item_with_image;
    }

    public ParameterTypeAdapter(Context _context, List<ParameterTypeWithName> _items) {
        super(_context, getLayoutId(), _items);
        inflater = LayoutInflater.from(_context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceTypeItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            holder = new DeviceTypeItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DeviceTypeItemHolder) convertView.getTag();
        }
        holder.populate(getItem(position), position);

        return convertView;
    }

    /**
     * Null means that no parameter type is selected.
     */
    private ParameterType selectedParameterType;

    public ParameterType getSelectedParameterType() {
        return selectedParameterType;
    }

    public void setSelectedParameterType(ParameterType selectedParameterType) {
        this.selectedParameterType = selectedParameterType;
    }
}
