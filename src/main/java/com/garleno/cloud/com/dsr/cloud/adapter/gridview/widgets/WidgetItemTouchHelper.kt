package com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag and drop of widgets in the home grid, started by a long press. Dragging is offered only
 * while the adapter allows it (no section headers); the adapter reports the new order when the
 * drag ends.
 */
class WidgetItemTouchHelper : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as? WidgetSectionsAdapterKt
        if (adapter == null || !adapter.isDragAllowed()) {
            return 0
        }
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as? WidgetSectionsAdapterKt ?: return false
        return adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swiping is not enabled.
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (recyclerView.adapter as? WidgetSectionsAdapterKt)?.onDragFinished()
    }

    override fun isLongPressDragEnabled(): Boolean = true
}
