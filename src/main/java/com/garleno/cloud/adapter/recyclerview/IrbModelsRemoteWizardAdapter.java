/*
 * Lists remote models in a wizard step with a single selection. A row click selects that row's
 * model and then reports the position to the listener. A change of selection refreshes only the
 * old row and the new row. A row is checked when its device model number equals that of the
 * selected model.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IrbModelsRemoteWizardAdapter extends RecyclerView.Adapter<IrbModelsRemoteWizardAdapter.RemoteHolder> {

  private static final String TAG = "IrbRemoteForWizardAdapter";

  /**
   * Owned by the adapter: setModels copies into this list, so the caller's list is not kept.
   */
  private List<IrbRemoteModels> remoteModels = new ArrayList<>();
  private IrbRemoteModels selectedItem;
  protected OnItemClickListener itemOnClickListener;

  public IrbModelsRemoteWizardAdapter(OnItemClickListener listener) {
    itemOnClickListener = listener;
  }

  @Override
  public RemoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.common_checkable_item, parent, false);
    return new RemoteHolder(view);
  }

  @Override
  public void onBindViewHolder(RemoteHolder holder, int position) {
    holder.populate(remoteModels.get(position));
  }

  @Override
  public int getItemCount() {
    return remoteModels != null ? remoteModels.size() : 0;
  }

  public void setModels(List<IrbRemoteModels> models) {
    remoteModels.clear();
    remoteModels.addAll(models);
    notifyDataSetChanged();
  }

  /**
   * Order matters: the old selection's row is refreshed before the field changes, and then the new
   * selection's row. indexOf uses equals, so a model that is not in the list refreshes nothing.
   */
  public void setSelectedItem(IrbRemoteModels selectedItem) {
    unselectItem();
    this.selectedItem = selectedItem;
    updatePosition(remoteModels.indexOf(selectedItem));
  }

  public void unselectItem() {
    // The index must be found before selectedItem is cleared; the rebind runs later and sees the
    // new value.
    updatePosition(remoteModels.indexOf(selectedItem));
    selectedItem = null;
  }

  private void updatePosition(int position) {
    if (position >= 0) {
      notifyItemChanged(position);
    }
  }

  /**
   * Logs and returns null for a position outside the list, such as the -1 that getAdapterPosition
   * gives for a detached row.
   */
  public IrbRemoteModels getItem(int position) {
    IrbRemoteModels result = null;
    try {
      result = remoteModels.get(position);
    } catch (IndexOutOfBoundsException e) {
      SLog.e(TAG, "getIrBlasterProfile() called with wrong position = [" + position + "]");
    }

    return result;
  }

  protected class RemoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name_text_view)
    protected TextView nameText;

    @BindView(R.id.item_check_box)
    protected CheckBox checkBox;

    public RemoteHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
      // The listener is checked only when a holder is created, so a holder built while it is null
      // never gets a click handler.
      if (itemOnClickListener != null) {
        v.setOnClickListener(view -> {
          setSelectedItem(getItem(getAdapterPosition()));
          itemOnClickListener.onClick(view, getAdapterPosition());
        });
      }
    }

    public void populate(IrbRemoteModels remoteModel) {
      String textToShow;
      // For example, device model AB12 with remote model R5 shows as "AB12 (R5)"; without a remote
      // model only "AB12" appears.
      if (remoteModel.getRemoteModelNum() == null) {
        textToShow = remoteModel.getDevModelNum();
      } else {
        textToShow = String.format("%s (%s)", remoteModel.getDevModelNum(), remoteModel.getRemoteModelNum());
      }
      nameText.setText(textToShow);
      // Rows match by device model number, not by identity, so every row that shares the selected
      // number is checked.
      checkBox.setChecked(selectedItem != null && selectedItem.getDevModelNum().equals(remoteModel.getDevModelNum()));
    }
  }
}
