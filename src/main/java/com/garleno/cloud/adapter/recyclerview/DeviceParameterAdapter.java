/*
 * Lists a device's parameter values as label/value rows in a RecyclerView. Each row's name comes
 * from LocalizationUtil and its displayed value from ConvertUtil, and both receive the adapter's
 * current device. The constructor and setParameters each set the device and the list together, and
 * setParameters then redraws every row.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.LocalizationUtil;

import java.util.List;

public class DeviceParameterAdapter extends RecyclerView.Adapter<DeviceParameterAdapter.ParameterHolder> {


  private Device device;
  private List<ParameterValue> parameters;

  public DeviceParameterAdapter(Device device, List<ParameterValue> parameters) {
    this.device = device;
    this.parameters = parameters;
  }

  @Override
  public ParameterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.common_item_with_label, parent, false);
    return new ParameterHolder(view);
  }

  @Override
  public void onBindViewHolder(ParameterHolder holder, int position) {
    holder.populate(parameters.get(position));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no row is bound and populate never reads from a null list.
    return parameters != null ? parameters.size() : 0;
  }

  public void setParameters(Device device, List<ParameterValue> parameters) {
    this.device = device;
    this.parameters = parameters;
    notifyDataSetChanged();
  }

  protected class ParameterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_label)
    protected TextView itemNameText;

    @BindView(R.id.item_text)
    protected TextView itemValueText;

    @BindView(R.id.divider)
    protected View divider;

    public ParameterHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
      // Every row shows its divider. This is set once per holder because binding never changes it.
      divider.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a non-null device, since it reads the device's internal type code to resolve the
     * parameter name.
     */
    public void populate(ParameterValue parameter) {
      String name = LocalizationUtil
          .getDeviceParameterName(itemNameText.getContext(), parameter, device.getDeviceTypeInternalId().getCode());
      itemNameText.setText(name);
      String humanReadableValue = ConvertUtil.getHumanReadableParameterValue(itemValueText.getContext(), device, parameter);
      itemValueText.setText(humanReadableValue);
    }
  }

}
