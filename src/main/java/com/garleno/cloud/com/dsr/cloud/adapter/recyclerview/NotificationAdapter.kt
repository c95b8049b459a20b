/*
 * Shows a paged list of notifications. Each row has a template icon, a title that is bold while
 * unread, a message and a timestamp with the time on its own line. The paging library supplies
 * items through getItem, and onBindViewHolder hands each one to a holder's bind. diffCallback
 * decides which rows changed between loads. A tap on a row goes to the listener given to the
 * constructor, together with the bound item.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.recyclerview

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garleno.cloud.R
import com.garleno.cloud.com.dsr.cloud.db.relation.NotificationWithReadFlag
import com.garleno.cloud.databinding.NotificationItemBinding
import com.garleno.cloud.db.entity.Notification
import com.garleno.cloud.util.IconResourcesUtil
import com.garleno.cloud.util.humanreadable.DateFormatUtil

class NotificationAdapter(private var clickListener: NotificationClickListener) : PagingDataAdapter<NotificationWithReadFlag, NotificationAdapter.NotificationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationAdapter.NotificationViewHolder {
        return NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false))
    }

    override fun onBindViewHolder(holder: NotificationAdapter.NotificationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner, so the click handler can reach the adapter's clickListener.
     */
    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = NotificationItemBinding.bind(itemView)

        fun bind(notification: NotificationWithReadFlag?) {
            // Paging placeholders arrive as null, and the row's views are then left as they were.
            notification ?: return
            val image = IconResourcesUtil.getParameterTypeSmallIconRes(notification.ruleTemplateInternalName, true)
            binding.notificationImage.setImageResource(image)
            binding.titleTextView.setText(notification.ruleTemplateName)
            // Both branches set the typeface because holders are reused; without the else branch,
            // a row that had shown an unread item would stay bold.
            if (!notification.isRead) {
                binding.titleTextView.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.titleTextView.setTypeface(Typeface.DEFAULT)
            }
            val message = notification.message
            // isEmpty is true for null as well as for an empty string, so either case falls back
            // to detailedMessage.
            if (!TextUtils.isEmpty(message)) {
                binding.descriptionTextView.setText(message)
            } else {
                binding.descriptionTextView.setText(notification.detailedMessage);
            }
            val date = DateFormatUtil.parseCloudDate(notification.createdAt)
            // The formatter may return null, which the safe call below passes through and setText
            // shows as empty text.
            var dateAndTime = DateFormatUtil.formatDateAndTime(itemView.context, date)
            // Put the time on its own line
            dateAndTime = dateAndTime?.replace(", ", ",\n")
            binding.dateTextView.setText(dateAndTime)
            // Set again on each bind so a recycled row reports the item it now shows, not an
            // earlier one.
            itemView.setOnClickListener {
                clickListener.onNotificationClick(notification)
            }
        }

    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<NotificationWithReadFlag> = object : DiffUtil.ItemCallback<NotificationWithReadFlag>() {

            override fun areItemsTheSame(oldItem: NotificationWithReadFlag, newItem: NotificationWithReadFlag): Boolean {
                // Rows are matched by id alone, so an updated notification keeps its row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NotificationWithReadFlag, newItem: NotificationWithReadFlag): Boolean {
                // Full equality decides whether a matched row is bound again.
                return oldItem == newItem
            }
        }
    }

    interface NotificationClickListener {
        fun onNotificationClick(notification: Notification)
    }
}
