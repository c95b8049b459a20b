/*
 * Lists main menu items as rows with a title, an icon for four particular items, and an
 * unread-count badge on one designated item. Single selection comes from
 * SingleChoiceRecyclerAdapter. A row click or a badge click selects that row and then calls the
 * matching listener, and with no listener set the click is ignored. The unread count starts at -1,
 * so the badge stays hidden until a positive count is set, and setting the count refreshes only
 * the designated item's row.
 */
package com.garleno.cloud.adapter.recyclerview;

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

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.util.recycler.OnItemClickListener;
import com.garleno.cloud.util.recycler.SingleChoiceRecyclerAdapter;
import com.garleno.cloud.widget.drawer.MainMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAdapter extends SingleChoiceRecyclerAdapter<MainMenuAdapter.MainMenuViewHolder> {

    /**
     * Lists passed to the constructor or setter are held by reference, not copied, and
     * getMenuItems returns that same list.
     */
    private List<MainMenuItem> menuItems = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    private OnItemClickListener onNotificationCountClick;

    private MainMenuItem unreadNotificationsItem;
    /**
     * The badge shows only for counts above zero, so -1 marks "not yet known".
     */
    private long unreadNotificationsCount = -1;


    public MainMenuAdapter(){

    }

    public MainMenuAdapter(MainMenuItem unreadNotificationsItem){
        this.unreadNotificationsItem = unreadNotificationsItem;
    }

    public MainMenuAdapter(List<MainMenuItem> menus, MainMenuItem unreadNotificationsItem){
        this.menuItems = menus;
        this.unreadNotificationsItem = unreadNotificationsItem;
    }

    @NonNull
    @Override
    public MainMenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_menu_item, viewGroup, false);
        return new MainMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainMenuViewHolder mainMenuViewHolder, int position) {
        // The size check passes null for a position past the list's end; bindTitle and bindIcon
        // skip null.
        mainMenuViewHolder.bind(menuItems.size() > position ? menuItems.get(position) : null);
        super.onBindViewHolder(mainMenuViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public List<MainMenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MainMenuItem> menuItems) {
        // Replaces the list reference and rebinds every row.
        this.menuItems = menuItems;
        notifyDataSetChanged();
    }

    public MainMenuItem getUnreadNotificationsItem() {
        return unreadNotificationsItem;
    }

    public void setUnreadNotificationsItem(MainMenuItem unreadNotificationsItem) {
        // No rows are refreshed here; the badge moves to the new item only on its next rebind.
        this.unreadNotificationsItem = unreadNotificationsItem;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnNotificationClickListener(OnItemClickListener onNotificationClickListener) {
        this.onNotificationCountClick = onNotificationClickListener;
    }

    public void selectItem(MainMenuItem mainMenuItem){
        // Finds the first index whose item equals the given one and selects it; if the item is not
        // in the list, every selection is cleared instead.
        Optional<IntPair<MainMenuItem>> position = Stream.of(menuItems).findIndexed((index, value) -> value.equals(mainMenuItem));
        if(position.isPresent())
            selectItem(position.get().getFirst());
        else
            unselectItems();
    }

    public long getUnreadNotificationsCount() {
        return unreadNotificationsCount;
    }

    public void setUnreadNotificationsCount(long unreadNotificationsCount) {
        this.unreadNotificationsCount = unreadNotificationsCount;
        // indexOf gives -1 when the designated item is unset or absent, and then nothing is
        // refreshed.
        int position = menuItems.indexOf(unreadNotificationsItem);
        if(position != -1)
            notifyItemChanged(position);
    }

    public class MainMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_item_text_view)
        protected TextView textTv;

        @BindView(R.id.menu_unread_notifications_count_container)
        protected View unreadNotificationsContainer;

        @BindView(R.id.menu_unread_notifications_count_text_view)
        protected TextView unreadNotificationsTv;

        @BindView(R.id.menu_item_icon)
        protected ImageView iconIv;

        private MainMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row is selected before the listener runs, so the listener sees the new
            // selection; without a listener the click changes nothing.
            itemView.setOnClickListener(v -> {
                if(onItemClickListener !=null){
                    selectItem(getAdapterPosition());
                    onItemClickListener.onClick(v, getAdapterPosition());
                }
            });
        }

        private void bind(MainMenuItem menuItem){
            bindTitle(menuItem);
            bindIcon(menuItem);
            bindUnreadNotifications(menuItem);
        }

        private void bindTitle(MainMenuItem menuItem){
            if(menuItem != null)
                textTv.setText(itemView.getContext().getString(menuItem.getMenuTitleStringId()));
        }

        private void bindIcon(MainMenuItem menuItem){
            if(menuItem == null)
                return;
            // Only these four items show their icon; every other item gets resource 0, which
            // clears the image.
            if(menuItem.equals(MainMenuItem.NOTIFICATIONS)  || menuItem.equals(MainMenuItem.DEVICES)
                    || menuItem.equals(MainMenuItem.SCENES)  || menuItem.equals(MainMenuItem.RULES))
                iconIv.setImageResource(menuItem.getIcon());
            else
                iconIv.setImageResource(0);
        }

        private void bindUnreadNotifications(MainMenuItem menuItem){
            if(menuItem.equals(unreadNotificationsItem) && unreadNotificationsCount > 0){
                // Counts of 100 or more are capped, so 5 shows "5", 99 shows "99" and 150 shows
                // "99+".
                unreadNotificationsTv.setText(unreadNotificationsCount >= 100 ?  "99+" : Long.toString(unreadNotificationsCount));
                unreadNotificationsContainer.setVisibility(View.VISIBLE);
            }
            else {
                unreadNotificationsContainer.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.menu_unread_notifications_count_container)
        public void onNotificationCountClickListener(View view){
            // A badge click selects its row and then calls the notification listener; with no
            // listener set it does nothing.
            if(onNotificationCountClick != null){
                selectItem(getAdapterPosition());
                onNotificationCountClick.onClick(view, getAdapterPosition());
            }
        }

    }
}
