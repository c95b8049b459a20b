/*
 * Keeps a list of WidgetWrapper rows, each either a header with a title or an item holding a
 * Widget, and the row type picks both the view type and the layout. The list is held by reference,
 * so removeWidget and moveItem change the caller's list in place. During a drag, moveItem reorders
 * the list and sets itemMoved, and onDragFinished or stopListening clears it. Row ids come from
 * hashes of the header title or the widget id, so rows keep their identity across full refreshes.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garleno.cloud.R
import com.garleno.cloud.consts.WidgetType
import com.garleno.cloud.db.entity.Widget

/**
 * Grid of widgets mixed with section headers. A long click starts a drag (see
 * WidgetItemTouchHelper), allowed only while the list holds no headers; the end of a drag that
 * moved an item is reported through onOrderChanged.
 */
class WidgetSectionsAdapterKt(
    private val context: Context,
    private val onItemClick: (Int) -> Unit,
    private val onItemLongClick: () -> Unit,
    private val onOrderChanged: () -> Unit
) : RecyclerView.Adapter<WidgetSectionsAdapterKt.ViewHolder>() {

    /**
     * Assigning a new list redraws every row. The list is not copied, so later removals and moves
     * also change the list the caller passed in.
     */
    var widgets: MutableList<WidgetWrapper>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val widgetOfflineTextColor = ContextCompat.getColor(context, R.color.secondary_text)

    /** Set while a drag moves items; cleared when the drag ends or the screen stops listening. */
    private var itemMoved = false

    init {
        // Stable ids can only be turned on before the adapter is attached, which is why this is
        // done in init.
        setHasStableIds(true)
    }

    fun isEmpty(): Boolean = widgets.isNullOrEmpty()

    fun clear() {
        widgets = null
    }

    fun getItem(position: Int): WidgetWrapper? = widgets?.getOrNull(position)

    fun isHeader(position: Int): Boolean = getItem(position)?.type == WidgetWrapper.TYPE_HEADER

    /**
     * A null list gives false, but an empty list gives true, because all is true for no elements.
     */
    fun isDragAllowed(): Boolean = widgets?.all { it.type == WidgetWrapper.TYPE_ITEM } ?: false

    fun removeWidget(widget: Widget) {
        val list = widgets ?: return
        // Only the first matching item is removed, and headers are skipped, so a header stays even
        // when its section becomes empty.
        val index = list.indexOfFirst { it.type == WidgetWrapper.TYPE_ITEM && it.itemValue?.id == widget.id }
        if (index >= 0) {
            list.removeAt(index)
            notifyDataSetChanged()
        }
    }

    /** Moves one item; both positions must be inside the list. */
    fun moveItem(fromPosition: Int, toPosition: Int): Boolean {
        val list = widgets ?: return false
        // A holder that has left the adapter reports NO_POSITION (-1), which is outside indices,
        // so the move is refused.
        if (fromPosition !in list.indices || toPosition !in list.indices) {
            return false
        }
        // Example: with [A, B, C], moving 0 to 2 removes A to give [B, C], then inserts it at 2 to
        // give [B, C, A], which matches notifyItemMoved(0, 2).
        list.add(toPosition, list.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
        itemMoved = true
        return true
    }

    /** Called when a drag ends: a drag that moved an item reports the new order. */
    fun onDragFinished() {
        if (itemMoved) {
            itemMoved = false
            onOrderChanged()
        }
    }

    /** A drag still running when the screen stops is dropped without reporting its order. */
    fun stopListening() {
        itemMoved = false
    }

    override fun getItemId(position: Int): Long {
        val wrapper = getItem(position) ?: return RecyclerView.NO_ID
        return if (wrapper.type == WidgetWrapper.TYPE_HEADER) {
            // Header rows are identified by their title and item rows by their widget id; a null
            // id hashes to 0.
            wrapper.headerValue.hashCode().toLong()
        } else {
            wrapper.itemValue?.id.hashCode().toLong()
        }
    }

    /**
     * Missing rows get -1, and onCreateViewHolder gives any type other than a header the item
     * layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: -1

    override fun getItemCount(): Int = widgets?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == WidgetWrapper.TYPE_HEADER) {
            R.layout.home_fragment_widget_section_item
        } else {
            R.layout.home_fragment_widget_item
        }
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrapper = getItem(position) ?: return
        if (wrapper.type == WidgetWrapper.TYPE_HEADER) {
            holder.titleTextView?.text = wrapper.headerValue
        } else {
            wrapper.itemValue?.let { holder.populateItem(it) }
        }
    }

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * One holder type serves both layouts, so a view missing from the inflated layout stays
         * null and its calls do nothing.
         */
        val titleTextView: TextView? = rootView.findViewById(R.id.title_textview)
        private val widgetBackgroundLayout: View? = rootView.findViewById(R.id.widget_content_layout)
        private val lastValueTextView: TextView? = rootView.findViewById(R.id.widget_value_textview)
        private val widgetTypeImageView: ImageView? = rootView.findViewById(R.id.widget_icon_image)
        private val widgetTypeTextView: TextView? = rootView.findViewById(R.id.widget_type_textview)

        fun populateItem(widget: Widget) {
            // The position is read at click time, so a moved item reports where it is now.
            rootView.setOnClickListener { if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick(bindingAdapterPosition) }
            rootView.setOnLongClickListener {
                onItemLongClick()
                // The drag itself is started by the touch helper's long-press detection; this
                // listener only tells the screen.
                false
            }
            lastValueTextView?.text = widget.lastValue
            widgetTypeTextView?.text = widget.label

            val type = widget.type
            // Thermostat widgets never get the offline look for an offline device, but with no
            // devices at all they still show as invalid.
            val isOffline = widget.hasOfflineDevice && type != WidgetType.EUROTRONIC_THERMOSTAT
            if (!widget.hasDevices || isOffline) {
                widgetTypeImageView?.setBackgroundResource(type.getOfflineResourceId())
                widgetBackgroundLayout?.setBackgroundResource(R.drawable.widget_background_default)
                lastValueTextView?.setTextColor(widgetOfflineTextColor)
                // Having no devices takes priority over being offline when the text is chosen.
                lastValueTextView?.setText(if (!widget.hasDevices) R.string.common_invalid_value else R.string.common_offline_value)
            } else {
                // Holders are reused, so the colour and backgrounds are set again on every bind to
                // undo an earlier offline look.
                lastValueTextView?.setTextColor(ContextCompat.getColor(context, widget.textColorResource))
                widgetTypeImageView?.background = widget.iconResource
                widgetBackgroundLayout?.background = widget.backgroundResource
                // Camera widgets replace the lastValue text set above with a value from their
                // type.
                if (type.isCameraWidget) {
                    lastValueTextView?.text = type.getLastValue(context)
                }
            }
        }
    }
}
