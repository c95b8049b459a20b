/*
 * Shows IR blaster remote models as checkable rows with an optional icon and tracks one selected
 * model, whose row is drawn with a checked box. The selection changes either from outside, through
 * setSelectedItem or unselectItem, or from a row click. Each change refreshes the old selected
 * row's position and then the new one, so only those two rows rebind. The click listener is fixed
 * at construction, and when it is null rows get no click handler at all.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IrbRemoteForWizardAdapter extends RecyclerView.Adapter<IrbRemoteForWizardAdapter.RemoteHolder> {

    private static final String TAG = "IrbRemoteForWizardAdapter";

    /**
     * setIrBlasterProfiles copies the caller's elements into this list, so later changes to the
     * caller's list do not show until it is set again.
     */
    private List<IrbRemoteWizardModel> irBlasterProfiles = new ArrayList<>();
    @Nullable
    protected OnItemClickListener itemOnClickListener;
    @Nullable
    private IrbRemoteWizardModel selectedItem;

    public IrbRemoteForWizardAdapter(@Nullable OnItemClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public RemoteHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_checkable_item_with_image, viewGroup, false);
        return new RemoteHolder(view);
    }

    @Override
    public void onBindViewHolder(RemoteHolder viewHolder, int position) {
        IrbRemoteWizardModel remoteModel = irBlasterProfiles.get(position);
        viewHolder.populate(remoteModel);
    }

    @Override
    public int getItemCount() {
        return irBlasterProfiles != null ? irBlasterProfiles.size() : 0;
    }

    /**
     * The selected model is kept even if the new list no longer holds it; indexOf then returns -1
     * and no row is refreshed for it.
     */
    public void setIrBlasterProfiles(@NonNull List<IrbRemoteWizardModel> irBlasterProfiles) {
        this.irBlasterProfiles.clear();
        this.irBlasterProfiles.addAll(irBlasterProfiles);
        notifyDataSetChanged();
    }

    public void setSelectedItem(@Nullable IrbRemoteWizardModel selectedItem) {
        // Unselecting first refreshes the old row while selectedItem still points at it; only
        // after that is the new item stored and its row refreshed. Passing null just clears the
        // selection.
        unselectItem();
        this.selectedItem = selectedItem;
        updatePosition(irBlasterProfiles.indexOf(selectedItem));
    }

    public void unselectItem() {
        // The row must be looked up before the field is cleared, or indexOf could no longer find
        // it; the scheduled rebind runs later and sees null, so the box shows unchecked.
        updatePosition(irBlasterProfiles.indexOf(selectedItem));
        selectedItem = null;
    }

    private void updatePosition(int position) {
        // A position of -1 means the item is null or not in the list, and nothing is refreshed.
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * An out-of-range position is logged and yields null instead of throwing.
     */
    public IrbRemoteWizardModel getItem(int position) {
        IrbRemoteWizardModel result = null;
        try{
            result = irBlasterProfiles.get(position);
        } catch (IndexOutOfBoundsException ex){
            SLog.e(TAG, "getIrBlasterProfile() called with wrong position = [" + position + "]");
        }
        return result;
    }

    protected class RemoteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_image_view)
        protected ImageView imageView;

        @BindView(R.id.name_text_view)
        protected TextView nameText;

        @BindView(R.id.item_check_box)
        protected CheckBox checkBox;


        public RemoteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (itemOnClickListener != null) {
                itemView.setOnClickListener(view -> {
                    // A holder being removed or laid out has no adapter position; such clicks are
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Refresh the old selection, store the clicked model, refresh its row, and
                    // only then call the listener, so the listener sees the new selection.
                    // Clicking the already-selected row refreshes that row twice, and it stays
                    // checked.
                    updatePosition(irBlasterProfiles.indexOf(selectedItem));
                    selectedItem = getItem(getAdapterPosition());
                    updatePosition(getAdapterPosition());
                    itemOnClickListener.onClick(view, getAdapterPosition());
                });
            }
        }

        public void populate(IrbRemoteWizardModel irBlasterProfile) {
            // A drawable id of 0 or below hides the icon with GONE, so the text takes its place.
            if (irBlasterProfile.getDrawableId() > 0) {
                imageView.setImageResource(irBlasterProfile.getDrawableId());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            nameText.setText(irBlasterProfile.getName());
            // Checked state is decided by comparing ids, not instances, so a different model
            // object with the selected id also shows checked.
            checkBox.setChecked(selectedItem != null && selectedItem.getId() == irBlasterProfile.getId());
        }

    }
}
