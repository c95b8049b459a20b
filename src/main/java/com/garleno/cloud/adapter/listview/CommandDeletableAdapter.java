/*
 * Lists commands in reusable rows. Each row shows the command's name, an alert icon when the
 * wrapper is flagged as having no suitable devices, and a delete control that reports the row's
 * command to an optional OperationListener. getView recycles row views through a holder kept in
 * the view tag, and populate resets every state that depends on the row because one holder is
 * reused across many positions.
 */
package com.garleno.cloud.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.Command;
import com.garleno.cloud.db.relation.CommandAndParameters;
import com.garleno.cloud.util.UiUtil;

import java.util.List;

public class CommandDeletableAdapter extends ArrayAdapter<CommandDeletableAdapter.CommandWrapper> {

    private final LayoutInflater inflater;

    private OperationListener operationListener;
    private View.OnClickListener alertOnClickListener;

    public CommandDeletableAdapter(final Context context, List<CommandWrapper> commandWrappers) {
        super(context, R.layout.common_deletable_item, commandWrappers);
        this.inflater = LayoutInflater.from(context);
        // One listener is shared by every row; it opens a warning dialog explaining that no
        // suitable devices exist.
        alertOnClickListener = v -> UiUtil.showWarningDialog(context, R.string.commands_alert_no_suitable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_deletable_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommandWrapper commandWrapper = getItem(position);
        holder.populate(commandWrapper, position);
        return convertView;
    }

    public OperationListener getOperationListener() {
        return operationListener;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    class ViewHolder {

        @BindView(R.id.name_text_view) TextView ruleText;

        @BindView(R.id.delete_icon_container) LinearLayout deleteIconContainer;

        @BindView(R.id.alert_image) ImageView alertImage;

        ViewHolder(View view) {
            ButterKnife.bind(this,  view);
            // The delete container is hidden as soon as the holder is built, and populate never
            // changes its visibility.
            deleteIconContainer.setVisibility(View.GONE);
        }

        void populate(CommandWrapper commandWrapper, int position) {
            // Both branches set visibility and the click listener, so a recycled row that showed
            // the alert for one command does not keep it for the next.
            if (commandWrapper.isNoSuitableDevices()) {
                alertImage.setVisibility(View.VISIBLE);
                alertImage.setOnClickListener(alertOnClickListener);
            } else {
                alertImage.setVisibility(View.GONE);
                alertImage.setOnClickListener(null);
            }
            // The name is written only when the wrapper carries a command.
            if (commandWrapper.getCommand() != null) {
                ruleText.setText(commandWrapper.getCommand().getName());
            }
            // The current position is stored on the view so the click handler reads the position
            // the row shows now, not the one it was first bound to.
            deleteIconContainer.setTag(position);
            deleteIconContainer.setOnClickListener(v -> {
                int pos = (int) v.getTag();
                // The listener is looked up at click time, so a listener set after the rows were
                // drawn still receives the delete.
                CommandAndParameters command = getItem(pos).getCommand();
                if (operationListener != null) {
                    operationListener.onDeleteClicked(command);
                }
            });
        }

    }

    public interface OperationListener {

        /**
         * Receives the command of the row whose delete control was tapped. The adapter passes a
         * CommandAndParameters here, so that type must be usable as a Command.
         */
        void onDeleteClicked(Command command);

    }

    /**
     * Pairs a command with a flag that tells the row to show the no-suitable-devices alert.
     */
    public static class CommandWrapper {

        private final CommandAndParameters command;

        /**
         * False until set, so the alert stays hidden by default.
         */
        private boolean noSuitableDevices;

        public CommandWrapper(CommandAndParameters command) {
            this.command = command;
        }

        public CommandAndParameters getCommand() {
            return command;
        }

        public boolean isNoSuitableDevices() {
            return noSuitableDevices;
        }

        public void setNoSuitableDevices(boolean noSuitableDevices) {
            this.noSuitableDevices = noSuitableDevices;
        }
    }

}
