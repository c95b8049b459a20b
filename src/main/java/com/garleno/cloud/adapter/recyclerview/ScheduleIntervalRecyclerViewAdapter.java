/*
 * Lists schedule intervals, each row showing a start time and an end time stored as minutes of the
 * day. The user can change either time with a time picker dialog or ask to delete the row. An edit
 * changes the interval object in the list directly, redraws that row and then passes the whole
 * list to IntervalsChangedListener. A delete tap only reports the row position to
 * DeleteButtonClickedListener and leaves the list as it is.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;
import com.garleno.cloud.util.ScheduleTimeUtilKt;
import com.garleno.cloud.util.dialog.DialogUtil;

import java.util.List;

public class ScheduleIntervalRecyclerViewAdapter<T extends ScheduleIntervalGeneral>
        extends RecyclerView.Adapter<ScheduleIntervalRecyclerViewAdapter<T>.ScheduleDayItemViewHolder> {

    private IntervalsChangedListener<T> intervalsChangedListener;
    private DeleteButtonClickedListener deleteButtonClickedListener;
    /**
     * Held by reference, so picker edits change the caller's interval objects directly.
     */
    private List<T> intervals;

    public ScheduleIntervalRecyclerViewAdapter(List<T> intervals) {
        this.intervals = intervals;
    }

    @Override
    public ScheduleDayItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_intervals_list_item, parent, false);
        return new ScheduleDayItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleDayItemViewHolder holder, int position) {
        holder.populate(intervals.get(position));
    }

    @Override
    public int getItemCount() {
        return intervals.size();
    }

    /**
     * Only the reference is replaced, and rows already on screen keep their old text until a
     * notify call redraws them.
     */
    public void setIntervals(List<T> intervals) {
        this.intervals = intervals;
    }

    public void setIntervalsChangedListener(IntervalsChangedListener<T> intervalsChangedListener) {
        this.intervalsChangedListener = intervalsChangedListener;
    }

    public void setDeleteButtonClickedListener(DeleteButtonClickedListener deleteButtonClickedListener) {
        this.deleteButtonClickedListener = deleteButtonClickedListener;
    }

    public class ScheduleDayItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_time_container)
        protected View startTimeContainer;
        @BindView(R.id.end_time_container)
        protected View endTimeContainer;
        @BindView(R.id.start_time_value)
        protected TextView startTime;
        @BindView(R.id.end_time_value)
        protected TextView endTime;

        public ScheduleDayItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.start_time_container)
        protected void onStartTimeContainerClick(View view) {
            // A start of 570 minutes opens the picker at hour 570/60 = 9 and minute 570%60 = 30.
            showTimePickerDialog(intervals.get(getAdapterPosition()).getStartTimeInMinutes().intValue() / 60,
                    intervals.get(getAdapterPosition()).getStartTimeInMinutes().intValue() % 60,
                    true);
        }

        @OnClick(R.id.end_time_container)
        protected void onEndTimeContainerClick(View view) {
            showTimePickerDialog(intervals.get(getAdapterPosition()).getEndTimeInMinutes().intValue() / 60,
                    intervals.get(getAdapterPosition()).getEndTimeInMinutes().intValue() % 60,
                    false);
        }

        @OnClick(R.id.schedule_delete_interval)
        protected void onDeleteClick(View view) {
            if (deleteButtonClickedListener != null) {
                // Only the position is reported; removing the item and notifying the adapter are
                // left to the listener.
                deleteButtonClickedListener.click(getAdapterPosition());
            }
        }

        private void showTimePickerDialog(int hour, int minute, final boolean isStartTime) {
            DialogUtil.showTimePickerDialog(itemView.getContext(), (hourOfDay, pickedMinute, title) -> {
                // The position is read again when a time is picked, not when the dialog opened, so
                // the edit goes to the item that is at this row at that moment.
                T interval = intervals.get(getAdapterPosition());
                if (isStartTime) {
                    // Picking 18:45 stores 18*60+45 = 1125 minutes.
                    interval.setStartTimeInMinutes((long) (hourOfDay * 60 + pickedMinute));
                } else {
                    interval.setEndTimeInMinutes((long) (hourOfDay * 60 + pickedMinute));
                }
                // The row is redrawn so populate shows the new time before the listener is told.
                notifyItemChanged(getAdapterPosition());
                if (intervalsChangedListener != null) {
                    // The listener gets the whole list, not just the interval that changed.
                    intervalsChangedListener.handle(intervals);
                }
            }, hour, minute,"", DateFormat.is24HourFormat(itemView.getContext()));
        }

        /**
         * Reads only the two minute values; the click handlers get the interval from the list by
         * position instead of keeping it in the holder.
         */
        public void populate(T interval) {
            startTime.setText(ScheduleTimeUtilKt.makeTimeString(interval.getStartTimeInMinutes().longValue(), false));
            endTime.setText(ScheduleTimeUtilKt.makeTimeString(interval.getEndTimeInMinutes().longValue(), false));
        }
    }

    public interface IntervalsChangedListener<P extends ScheduleIntervalGeneral> {
        void handle(List<P> intervals);
    }

    public interface DeleteButtonClickedListener {
        void click(int position);
    }
}
