/*
 * Lists strings with a check box per row and stores the selection as a string value, not a
 * position. populate checks any row whose text equals selectedString. Selection changes go through
 * updatePosition, which redraws only the old and new rows. A row tap updates the selection and
 * then calls the OnItemClickListener.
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
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder> {

    private OnItemClickListener itemOnClickListener;

    /**
     * setStrings copies into this list, so later changes to the caller's list do not appear here.
     */
    private List<String> strings = new ArrayList<>();

    private String selectedString;

    public StringAdapter(OnItemClickListener onItemClick) {
        this.itemOnClickListener = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_checkable_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.populate(strings.get(position));
    }

    @Override
    public int getItemCount() {
        return strings == null ? 0 : strings.size();
    }

    /**
     * The items are copied in after a clear; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setStrings(final List<String> strings) {
        this.strings.clear();
        this.strings.addAll(strings);
        notifyDataSetChanged();
    }

    public void setSelectedString(String string) {
        // The old row is notified first, and the new row is notified after selectedString is set.
        unselectItem();
        selectedString = string;
        // indexOf gives the first equal string, or -1 when it is absent, and updatePosition skips
        // -1.
        updatePosition(strings.indexOf(string));
    }

    public void unselectItem() {
        // The old row is notified before selectedString is cleared; the rebind runs at the next
        // layout pass, so the row still draws unchecked.
        updatePosition(strings.indexOf(selectedString));
        selectedString = null;
    }

    private void updatePosition(int position) {
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public String getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return strings.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_text_view)
        protected TextView nameText;

        @BindView(R.id.item_check_box)
        protected CheckBox checkBox;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // Without a listener the rows get no click handler, so tapping does not change the
            // selection.
            if (itemOnClickListener != null) {
                v.setOnClickListener(view -> {
                    // The previously selected row is refreshed first, then the tapped row once
                    // selectedString holds its value.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        // A holder that is being removed reports NO_POSITION, and returning here
                        // avoids getItem(-1).
                        return;
                    }
                    updatePosition(strings.indexOf(selectedString));
                    selectedString = getItem(getAdapterPosition());
                    updatePosition(getAdapterPosition());
                    itemOnClickListener.onClick(view, getAdapterPosition());
                });
            }
        }

        public void populate(String name) {
            nameText.setText(name);
            // A null selection leaves every row unchecked.
            checkBox.setChecked(selectedString != null && selectedString.equals(name));
        }
    }
}
