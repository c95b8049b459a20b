/*
 * Adapter base that tracks at most one selected position. It redraws only the old and new rows and
 * reports each change to a listener.
 */
package com.garleno.cloud.util.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class SingleChoiceRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * -1 means nothing is selected.
     */
    var selectedItemPosition = -1

    var onItemSelectedListener: OnItemSelectedListener? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        makeViewSelected(holder, position, position == selectedItemPosition)
    }

    /**
     * Choosing the current position again does nothing, and the listener is not called.
     */
    open fun selectItem(position: Int) {
        val previousSelectedItem = selectedItemPosition
        if (previousSelectedItem != position) {
            selectedItemPosition = position
            updateViews(selectedItemPosition, previousSelectedItem)
            onItemSelectedListener?.onSelected(position)
        }
    }

    /**
     * Tells the listener -1 if something was selected.
     */
    open fun unselectItems() {
        selectItem(-1)
    }

    protected open fun updateViews(newSelectedPosition: Int, previousSelectedPosition: Int) {
        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition)
        }
        if (newSelectedPosition != -1) {
            notifyItemChanged(newSelectedPosition)
        }
    }

    /**
     * Subclasses can override this to style selection beyond the itemView selected state.
     */
    protected open fun makeViewSelected(holder: VH, position: Int, selected: Boolean) {
        holder.itemView.isSelected = selected
    }
}
