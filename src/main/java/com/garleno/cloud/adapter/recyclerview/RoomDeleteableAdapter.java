/*
 * Lists rooms, with each row showing the room name and a delete icon. A tap on the row goes to the
 * optional item listener. A tap on the delete icon looks up the room at the row's current position
 * and hands it to the optional room listener. Both listeners are fixed at construction, and
 * setRooms swaps the list and redraws every row.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.db.entity.Room;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RoomDeleteableAdapter extends RecyclerView.Adapter<RoomDeleteableAdapter.ViewHolder> {

    /**
     * May be null, in which case the list shows no rows.
     */
    private List<Room> rooms;

    private final RoomOperationListener roomOperationListener;
    private final OnItemClickListener onItemClickListener;

    public RoomDeleteableAdapter(ArrayList<Room> rooms, OnItemClickListener onItemClickListener,
                                 RoomOperationListener roomOperationListener){
        this.rooms = rooms;
        this.onItemClickListener = onItemClickListener;
        this.roomOperationListener = roomOperationListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_deletable_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.populate(rooms.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }

    public void setRooms(List<Room> items) {
        rooms = items;
        notifyDataSetChanged();
    }

    public Room getItem(int position) {
        return rooms.get(position);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.name_text_view) protected TextView roomTitle;
        @BindView(R2.id.delete_icon_container) protected ImageView deleteIconContainer;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Checked once here, and because the listener is final, a row built without one never
            // gets a click handler.
            if(onItemClickListener != null)
                v.setOnClickListener(view -> {
                    int position = getAdapterPosition();
                    // A tap is dropped while the row has no current adapter position, for example
                    // during a pending list update.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onClick(view, position);
                    }
                });
        }

        @OnClick(R2.id.delete_icon_container)
        protected void onDeleteClickListener(){
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Uses the live adapter position rather than the position at bind time, so a row that
            // moved since binding still reports the room it now shows.
            Room room = rooms.get(position);
            if (roomOperationListener != null) {
                roomOperationListener.onDeleteRoomClicked(room);
            }
        }

        public void populate(Room room, int position) {
            roomTitle.setText(room.getName());
            deleteIconContainer.setTag(position);
        }
    }

    /**
     * Receives the Room whose delete icon was tapped; deciding what to do with it is left to the
     * implementer.
     */
    public interface RoomOperationListener {
        void onDeleteRoomClicked(Room room);
    }

}
