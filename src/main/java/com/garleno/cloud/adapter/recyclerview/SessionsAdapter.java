/*
 * Shows sessions as rows with a device label, the creation time and a delete icon. The icon is
 * hidden for the current session. Delete icon taps go to the OnItemClickListener with the row's
 * current position, and removeSession drops an item and animates only that row away. getSession
 * checks the position first and logs an error instead of throwing.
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

import com.garleno.cloud.R;
import com.garleno.cloud.model.Session;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.recycler.OnItemClickListener;

import java.util.Date;
import java.util.List;

public class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.SessionViewHolder> {

    private static final String TAG = "SessionsAdapter";

    /**
     * Held by reference, and removeSession changes this list, so the caller's list must allow
     * remove.
     */
    private List<Session> sessionsList;
    private final OnItemClickListener listener;

    public SessionsAdapter(List<Session> items, OnItemClickListener listener) {
        sessionsList = items;
        this.listener = listener;
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sessions_list_item, parent, false);


        // The listener is passed to each holder once at creation, so binding never adds click
        // handlers.
        return new SessionViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(final SessionViewHolder holder, int position) {
        Session session = getSession(position);
        if (session != null) {
            holder.bind(session);
        }
    }

    @Override
    public int getItemCount() {
        return sessionsList.size();
    }

    /**
     * Returns null for an out-of-range position such as -1, and onBindViewHolder then skips the
     * bind.
     */
    public Session getSession(int position) {
        if (position >= 0 && position < sessionsList.size()) {
            return sessionsList.get(position);
        }
        SLog.e(TAG, "Can't get session on position " + position);
        return null;
    }

    public void setSessionsList(List<Session> sessions) {
        this.sessionsList = sessions;
        notifyDataSetChanged();
    }

    public void removeSession(int position) {
        // remove(int) shifts the later items down by one, and notifyItemRemoved tells RecyclerView
        // the same, so later rows keep matching their items. A position outside the list throws
        // IndexOutOfBoundsException.
        sessionsList.remove(position);
        notifyItemRemoved(position);
    }

    public class SessionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.session_name)
        public TextView name;

        @BindView(R.id.session_time)
        public TextView time;

        @BindView(R.id.session_delete_icon)
        public ImageView deleteButton;

        /**
         * Kept so the holder can reach a Context for string resources.
         */
        private final View view;

        SessionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

        SessionViewHolder(View view, OnItemClickListener listener) {
            this(view);
            // With a null listener the delete icon gets no click handler.
            if (listener != null) {
                deleteButton.setOnClickListener(v -> listener.onClick(v, getAdapterPosition()));
            }
        }

        void bind(Session item) {
            name.setText(formatDeviceName(item));
            time.setText(formatDate(item.getCreationTime()));
            // GONE also removes the icon's space, so the current session's row has no delete
            // target.
            deleteButton.setVisibility(item.isCurrentSession() ? View.GONE : View.VISIBLE);
        }

        private String formatDeviceName(Session item) {
            String deviceName = item.getPlatform();
            // A blank platform is replaced by a localized no-device-info text.
            if (StringUtilCoreKt.isBlank(deviceName)) {
                deviceName = view.getContext().getString(R.string.sessions_no_device_info);
            }

            String os = item.getOsVersion();
            // Platform "A" with OS version "B" gives "A B"; a null OS version gives only the
            // device label.
            if (os != null) {
                return String.format("%s %s", deviceName, os);
            } else {
                return deviceName;
            }
        }

        private String formatDate(String cloudDate) {
            Date date = DateFormatUtil.parseCloudDate(cloudDate);
            // When the creation time cannot be parsed, a localized unknown-value text is shown
            // instead.
            if (date == null) {
                return view.getContext().getString(R.string.common_unknown_value);
            }
            return DateFormatUtil.formatDateAndTime(view.getContext(), date);
        }
    }
}
