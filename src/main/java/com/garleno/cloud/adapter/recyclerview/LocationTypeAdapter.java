/*
 * Shows a fixed set of location icons taken from IconResourcesUtilCore, with single selection
 * handled by SingleChoiceRecyclerAdapter. The item count comes from the normal icon array, and the
 * same position indexes the selected-icon array and the icon id array, so the three arrays must
 * line up. A selected row gets the style's selected background and the selected variant of its
 * icon, while other rows get the plain ones. Callers can select a row by position through the base
 * class or by icon id.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.util.IconResourcesUtilCore;
import com.garleno.cloud.util.recycler.SingleChoiceRecyclerAdapter;

public class LocationTypeAdapter extends SingleChoiceRecyclerAdapter<LocationTypeAdapter.LocationTypeViewHolder> {

    /**
     * CIRCLE is the default and the only style defined.
     */
    private ItemViewType itemViewType = ItemViewType.CIRCLE;

    public LocationTypeAdapter(int selectedIconPosition) {
        super();
        // The initial selection is stored before any row is bound.
        setSelectedItemPosition(selectedIconPosition);
    }

    public LocationTypeAdapter(int selectedIconPosition, ItemViewType itemViewType){
        // Delegates to set the selection first, then replaces the default style.
        this(selectedIconPosition);
        this.itemViewType = itemViewType;
    }

    @NonNull
    @Override
    public LocationTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_image_with_border_centered, parent, false);
        return new LocationTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationTypeViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        // The selected-icon and id arrays are indexed by these same positions and must be at least
        // this long.
        return IconResourcesUtilCore.INSTANCE.getLocationIconsRes().length;
    }

    public int getIconIdByPosition(int position) {
        // No bounds check is made; an out-of-range position throws ArrayIndexOutOfBoundsException.
        return IconResourcesUtilCore.INSTANCE.getLocationIconsIds()[position];
    }

    public void selectItemByIconId(int iconId) {
        // Pairs each id with its index and selects the first index whose id equals iconId. For
        // example, ids {3, 7, 9} and iconId 7 select index 1. If no id matches, nothing is called
        // and the current selection stays.
        Stream.of(IconResourcesUtilCore.INSTANCE.getLocationIconsIds())
                .indexed()
                .filter(value -> value.getSecond().equals(iconId))
                .map(IntPair::getFirst)
                .findFirst()
                .executeIfPresent(this::selectItem);
    }

    class LocationTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_image)
        protected ImageView iconImageView;

        @BindView(R.id.icon_container)
        protected View iconContentLayout;

        public LocationTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicking a row hands its current adapter position to the base class's selectItem.
            itemView.setOnClickListener(v -> selectItem(getAdapterPosition()));
        }

        public void bind() {
            // The position is read from the holder, not passed in, and indexes both icon arrays.
            int position = getAdapterPosition();
            if(getSelectedItemPosition() == position){
                iconContentLayout.setBackgroundResource(itemViewType.getSelectedBackgroundId());
                iconImageView.setImageResource(IconResourcesUtilCore.INSTANCE.getSelectedLocationIconsRes()[position]);
            }
            else {
                iconContentLayout.setBackgroundResource(itemViewType.getUnselectedBackgroundResId());
                iconImageView.setImageResource(IconResourcesUtilCore.INSTANCE.getLocationIconsRes()[position]);
            }
        }
    }

    /**
     * Each style pairs an unselected and a selected background drawable; the constructor takes
     * them in that order.
     */
    public enum ItemViewType {
        CIRCLE(R.drawable.location_background, R.drawable.location_background_selected);

        int unselectedBackgroundResId ;
        int selectedBackgroundId ;

        ItemViewType(int unselectedBackgroundResId, int selectedBackgroundId) {
            this.unselectedBackgroundResId = unselectedBackgroundResId;
            this.selectedBackgroundId = selectedBackgroundId;
        }

        public int getUnselectedBackgroundResId() {
            return unselectedBackgroundResId;
        }

        public int getSelectedBackgroundId() {
            return selectedBackgroundId;
        }

    }

}
