/*
 * Drives a single-choice list of locations, each paired with a count of unread notifications.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills its icon and badge through the
 * holder's bind before handing the row to the superclass. A tap reports the position to the
 * optional click listener and then asks the superclass to select it. updateViews records the new
 * selection and rebinds both the old and new rows. The pair list is shared by binding and
 * selection, and setLocations replaces it wholesale.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.content.res.Resources;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.util.IconResourcesUtilCore;
import com.garleno.cloud.util.recycler.OnItemClickListener;
import com.garleno.cloud.util.recycler.SingleChoiceRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuHeaderLocationsAdapter extends SingleChoiceRecyclerAdapter<MenuHeaderLocationsAdapter.MenuHeaderLocationViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Each pair holds a location and its unread count. The list must stay non-null because
     * getItemCount reads its size, and it starts empty so an adapter built with no data shows no
     * rows.
     */
    private List<Pair<LocationAndDeviceAndParameter, Long>> locationsWithNotifCount = new ArrayList<>();


    public MenuHeaderLocationsAdapter(){
        super();
    }

    public MenuHeaderLocationsAdapter(List<Pair<LocationAndDeviceAndParameter, Long>> data){
        super();
        locationsWithNotifCount = data;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHeaderLocationViewHolder holder, int position) {
        // Content is bound before the superclass call, so anything the superclass applies to the
        // row comes last.
        holder.bind(locationsWithNotifCount.get(position), position);
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public MenuHeaderLocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.locations_list_item, parent, false);
        return new MenuHeaderLocationViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return locationsWithNotifCount.size();
    }

    @Override
    protected void updateViews(int newSelectedPosition, int previousSelectedPosition) {
        // Reselecting the current row is a no-op, so no rows are redrawn.
        if (newSelectedPosition == previousSelectedPosition){
            return;
        }
        setSelectedItemPosition(newSelectedPosition);
        // Both rows are rebound, the new one to take the selected look and moved badge and the old
        // one to drop them. For example, moving from 2 to 5 redraws rows 5 and 2 only.
        notifyItemChanged(newSelectedPosition);
        notifyItemChanged(previousSelectedPosition);
    }

    @Override
    protected void makeViewSelected(MenuHeaderLocationViewHolder holder, int newSelectedPosition, boolean selected) {
        ImageView locationItemBackground = holder.itemView.findViewById(R.id.locations_item_background);
        // 0 is used for an unselected row and leaves the background ImageView with no image.
        int drawable = 0;
        if(selected) {
            drawable = R.drawable.menu_location_background_selected;
        }
        locationItemBackground.setImageResource(drawable);


        ImageView locationItemIcon = holder.itemView.findViewById(R.id.locations_item_icon);
        // The icon always comes from the selected-icon lookup for the location at
        // newSelectedPosition, whatever the selected flag is.
        int selectedResource = IconResourcesUtilCore.INSTANCE.getSelectedLocationIconRes(locationsWithNotifCount.get(newSelectedPosition).first.getIconId());
        locationItemIcon.setImageResource(selectedResource);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the adapter's own list, so changes made through it are not shown until the adapter
     * is notified.
     */
    public List<Pair<LocationAndDeviceAndParameter, Long>> getLocations() { return locationsWithNotifCount; }

    public void setLocations(List<Pair<LocationAndDeviceAndParameter, Long>> data) {
        locationsWithNotifCount = data;
        // Rebinds every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    class MenuHeaderLocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.locations_item_container) protected View container;
        @BindView(R2.id.locations_item_icon) protected ImageView icon;
        @BindView(R2.id.locations_item_unread_notif_count_container) protected View unreadNotifCountContainer;
        @BindView(R2.id.locations_item_unread_notif_count) protected TextView unreadNotifCount;

        MenuHeaderLocationViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.locations_item_container)
        protected void onLocationContainerClickListener(){
            // The listener is optional and is told about the tap before selectItem changes the
            // selection.
            if(onItemClickListener != null){
                onItemClickListener.onClick(itemView, getAdapterPosition());
            }
            selectItem(getAdapterPosition());
        }

        void bind(@NonNull final Pair<LocationAndDeviceAndParameter, Long> item, int position){
            icon.setImageResource(IconResourcesUtilCore.INSTANCE.getSelectedLocationIconRes(item.first.getIconId()));
            // The count is unboxed here, so it must be non-null. A count of 0 hides the badge, and
            // setting visibility in both branches keeps recycled rows from showing a stale badge.
            if (item.second > 0) {
                unreadNotifCountContainer.setVisibility(View.VISIBLE);
                // The selected row's badge loses its right padding.
                setMovedToRightNotifCount(position == getSelectedItemPosition());
                // Caps the badge at two digits: 7 shows "7", 99 shows "99", and 100 or 150 shows
                // "99+".
                String text = item.second < 100 ? String.valueOf(item.second) : "99+";
                unreadNotifCount.setText(text);
            } else {
                unreadNotifCountContainer.setVisibility(View.GONE);
            }
        }

        private void setMovedToRightNotifCount(boolean move){
            Resources resources = itemView.getContext().getResources();
            int verticalPadding = resources.getDimensionPixelSize(R.dimen.main_menu_notification_bottom_padding);
            int rightPadding = resources.getDimensionPixelSize(R.dimen.main_menu_notification_right_padding);
            // Keeps the current left and top padding. Right is 0 when move is true and the
            // right-padding dimension otherwise, and bottom is always the bottom-padding
            // dimension.
            unreadNotifCountContainer.setPadding(unreadNotifCountContainer.getPaddingLeft(), unreadNotifCountContainer.getPaddingTop(), move ? 0 : rightPadding, verticalPadding);
        }

    }

}
