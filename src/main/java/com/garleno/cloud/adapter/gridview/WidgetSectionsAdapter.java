/*
 * Shows one flat list of section header rows and widget tiles in a RecyclerView, with drag
 * reordering through the advrecyclerview draggable adapter interface. Each row is a WidgetWrapper
 * in a single list the adapter stores as given. setWidgets, addWidget, removeWidget, clear and
 * onMoveItem change that list and then notify the RecyclerView. View type, stable id and binding
 * are all derived from the wrapper type at a position. A drag can start only when the list holds
 * no header rows, and a completed move reorders the list in place.
 */
package com.garleno.cloud.adapter.gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.entity.Widget;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.List;

public class WidgetSectionsAdapter extends RecyclerView.Adapter<WidgetSectionsAdapter.HomeViewHolder> implements DraggableItemAdapter<WidgetSectionsAdapter.HomeViewHolder> {
    private Context context;
    private View.OnLongClickListener onItemLongClickListener;
    /**
     * A null list means no rows. Every accessor checks for null before reading it.
     */
    private List<WidgetWrapper> widgets;
    private IOnItemClickListener onItemClickListener;
    /**
     * Read once in the constructor and used for the value text of tiles that have no devices or
     * are offline.
     */
    private int widgetOfflineTextColor;

    public WidgetSectionsAdapter(Context context) {
        this.context = context;
        this.widgetOfflineTextColor = context.getResources().getColor(R.color.secondary_text);
        // The ids come from getItemId, so rows keep their identity across notifyDataSetChanged and
        // moves.
        this.setHasStableIds(true);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(View.OnLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public boolean isEmpty() {
        return widgets == null || widgets.size() == 0;
    }

    /**
     * Drops the list reference instead of emptying the list, so getItemCount returns 0 and isEmpty
     * returns true afterwards.
     */
    public void clear(){
        this.widgets = null;
        notifyDataSetChanged();
    }

    /**
     * Expects a list already set through setWidgets. The new tile is appended after every existing
     * row.
     */
    public void addWidget(@NonNull Widget widget) {
        widgets.add(new WidgetWrapper(widget));
        notifyDataSetChanged();
    }

    /**
     * Matches by widget id, not by object identity, and skips header rows. Returning straight
     * after the first removal also stops the for-each loop before it continues over a list it has
     * just modified.
     */
    public void removeWidget(@NonNull Widget widget) {
        if (widgets == null) {
            return;
        }

        for (WidgetWrapper widgetWrapper: widgets) {
            if (widgetWrapper.getType() == WidgetWrapper.TYPE_ITEM && widgetWrapper.getItemValue().getId().equals(widget.getId())) {
                widgets.remove(widgetWrapper);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public List<WidgetWrapper> getWidgets() {
        return widgets;
    }

    /**
     * Keeps the caller's list object, so later onMoveItem reorders are visible in that same list.
     */
    public void setWidgets(List<WidgetWrapper> widgets) {
        this.widgets = widgets;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position at or past the end of the list.
     */
    public WidgetWrapper getItem(int position) {
        if (widgets != null && widgets.size() > position) {
            return widgets.get(position);
        }

        return null;
    }

    /**
     * True only when the list exists and every row is a widget tile. A single header disables
     * dragging, and an empty list allows it.
     */
    private boolean isDragAllowed() {
        if (widgets == null) {
            return false;
        }

        for (WidgetWrapper widgetWrapper: widgets) {
            if (widgetWrapper.getType() != WidgetWrapper.TYPE_ITEM) {
                return false;
            }
        }

        return true;
    }

    public boolean isHeader(int position) {
        if (widgets != null && widgets.size() > position) {
            WidgetWrapper widgetWrapper = widgets.get(position);

            return widgetWrapper.getType() == WidgetWrapper.TYPE_HEADER;
        }

        return false;
    }

    /**
     * A header's id is the hash of its text and a tile's id is the hash of its widget id. The
     * RecyclerView's stable ids rely on these values.
     */
    @Override
    public long getItemId(int position) {
        if (widgets != null && widgets.size() > position) {
            WidgetWrapper widgetWrapper = widgets.get(position);

            return widgetWrapper.getType() == WidgetWrapper.TYPE_HEADER ?
                    widgetWrapper.getHeaderValue().hashCode() :
                    widgetWrapper.getItemValue().getId().hashCode();

        }

        // RecyclerView.NO_ID for positions past the end.
        return RecyclerView.NO_ID;
    }

    /**
     * Returns -1 past the end of the list, a value that neither header nor tile handling in this
     * adapter recognises.
     */
    @Override
    public int getItemViewType(int position) {
        if (widgets != null && widgets.size() > position) {
            return widgets.get(position).getType();
        }

        return -1;
    }

    /**
     * Headers and tiles inflate different layouts, but both go into the same holder type.
     */
    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case WidgetWrapper.TYPE_HEADER:
                v = layoutInflater.inflate(R.layout.home_fragment_widget_section_item, parent, false);
                break;
            case WidgetWrapper.TYPE_ITEM:
                v = layoutInflater.inflate(R.layout.home_fragment_widget_item, parent, false);
                break;
        }

        return new HomeViewHolder(v);
    }

    /**
     * Dispatches on the wrapper type at the position. A position past the end leaves the holder
     * unbound.
     */
    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (widgets == null || widgets.size() <= position) {
            return;
        }

        int type = widgets.get(position).getType();

        switch (type) {
            case WidgetWrapper.TYPE_HEADER:
                holder.populateHeader(widgets.get(position).getHeaderValue());
                break;
            case WidgetWrapper.TYPE_ITEM:
                holder.populateItem(widgets.get(position).getItemValue(), position,widgets.size());
                break;
        }
    }

    /**
     * Non-static so it can read the adapter's listeners, context and offline colour. Extending the
     * library's draggable holder lets the drag manager track drag state on each row.
     */
    public class HomeViewHolder extends AbstractDraggableItemViewHolder {

        private View rootView;

        private RelativeLayout widgetBackgroundLayout;

        private TextView lastValueTextView;

        private ImageView widgetTypeImageView;

        private TextView widgetTypeTextView;

        private TextView titleTextView;

        /**
         * All five lookups run for both layouts. findViewById returns null for any id a layout
         * lacks, so populateHeader touches only the title and populateItem only the other views.
         */
        private HomeViewHolder(View v) {
            super(v);

            rootView = v;
            widgetBackgroundLayout = (RelativeLayout) v.findViewById(R.id.widget_content_layout);
            lastValueTextView = (TextView) v.findViewById(R.id.widget_value_textview);
            widgetTypeImageView = (ImageView) v.findViewById(R.id.widget_icon_image);
            widgetTypeTextView = (TextView) v.findViewById(R.id.widget_type_textview);
            titleTextView = (TextView) v.findViewById(R.id.title_textview);
        }

        /**
         * Chooses one of three looks: no devices, offline, or normal. The first two branches set
         * the icon, background and value text colour, and the normal branch sets them from the
         * widget, so a recycled view never keeps the previous tile's look.
         */
        private void populateItem(Widget widget, final int position,final int size) {
            // Listeners are set on every bind because views are recycled. A null listener clears
            // one left over from an earlier binding. The position is read when the view is clicked.
            rootView.setOnClickListener(onItemClickListener == null ? null : v -> { int current = getAdapterPosition(); if (current != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(current); });
            rootView.setOnLongClickListener(onItemLongClickListener);

            lastValueTextView.setText(widget.getLastValue());
            widgetTypeTextView.setText(widget.getLabel());

            WidgetType type = widget.getType();
            // EUROTRONIC_THERMOSTAT tiles are never shown as offline, even when the widget reports
            // an offline device.
            final boolean isOffline = widget.getHasOfflineDevice() && !type.equals(WidgetType.EUROTRONIC_THERMOSTAT);
            // Checked before the offline case, so a widget without devices shows the invalid-value
            // text even if its offline flag is set.
            if(!widget.getHasDevices()) {
                widgetTypeImageView.setBackgroundResource(type.getOfflineResourceId());
                widgetBackgroundLayout.setBackgroundResource(R.drawable.widget_background_default);
                lastValueTextView.setTextColor(widgetOfflineTextColor);
                lastValueTextView.setText(context.getResources().getString(R.string.common_invalid_value));
            } else if (isOffline) {
                widgetTypeImageView.setBackgroundResource(type.getOfflineResourceId());
                widgetBackgroundLayout.setBackgroundResource(R.drawable.widget_background_default);
                lastValueTextView.setTextColor(widgetOfflineTextColor);
                lastValueTextView.setText(context.getResources().getString(R.string.common_offline_value));
            } else {
                lastValueTextView.setTextColor(context.getResources().getColor(widget.getTextColorResource()));
                widgetTypeImageView.setBackground(widget.getIconResource());
                widgetBackgroundLayout.setBackground(widget.getBackgroundResource());
                // Camera widgets replace the last value set above with text taken from their type.
                if (type.isCameraWidget()) {
                    lastValueTextView.setText(type.getLastValue(context));
                }
            }

        }

        private void populateHeader(String value) {
            titleTextView.setText(value);
        }
    }

    @Override
    public int getItemCount() {
        return widgets == null ? 0 : widgets.size();
    }

    /**
     * Ignores the touched position and coordinates, so any row can start a drag whenever
     * isDragAllowed passes.
     */
    @Override
    public boolean onCheckCanStartDrag(HomeViewHolder holder, int position, int x, int y) {
        return isDragAllowed();
    }

    /**
     * Returning null places no range limit on where a dragged row may go.
     */
    @Override
    public ItemDraggableRange onGetItemDraggableRange(HomeViewHolder holder, int position) {
        return null;
    }

    /**
     * Removes the row, then inserts it at the target index. For example, moving from 0 to 2 in
     * [A,B,C] gives [B,C,A]. If either index is out of range, nothing changes and nothing is
     * notified.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (widgets != null && widgets.size() > fromPosition && widgets.size() > toPosition) {
            WidgetWrapper removedItem = widgets.remove(fromPosition);
            widgets.add(toPosition, removedItem);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Every drop position is accepted.
     */
    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        // no need
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // no need
    }

    /**
     * Holds either header text or a widget, never both. The constructor used sets the type, which
     * never changes, and the unused field stays null.
     */
    public static class WidgetWrapper {
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_ITEM = 1;
        private int type;
        private String headerValue;
        private Widget itemValue;

        public WidgetWrapper(@NonNull Widget value) {
            this.type = TYPE_ITEM;
            this.itemValue = value;
        }

        public WidgetWrapper(@NonNull String value) {
            this.type = TYPE_HEADER;
            this.headerValue = value;
        }

        public int getType() {
            return type;
        }

        public String getHeaderValue() {
            return headerValue;
        }

        public Widget getItemValue(){
            return itemValue;
        }
    }

    /**
     * Receives the holder's adapter position read at click time, not the position it had when
     * bound.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position);
    }
}
