package com.personal.forum.app.utils

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.app.ext.CheckHelper

/**
 * Single choice over the rows of [recyclerView]: tapping a row checks it and unchecks the row
 * checked before. A checked row has its item view selected (and checked, if it is Checkable).
 */
class SingleCheckHelper(private val recyclerView: RecyclerView) : CheckHelper {

    /**
     * NO_POSITION means no row is checked.
     */
    private var checkedPosition = RecyclerView.NO_POSITION

    private var handleStateChange: ((holder: RecyclerView.ViewHolder, isChecked: Boolean) -> Unit)? = null

    /**
     * Checks [position] without calling the state-change listener.
     */
    fun setChecked(position: Int) {
        val old = checkedPosition
        checkedPosition = position
        // Only visible rows are redrawn; off-screen rows pick up the state in bindViewHolder. With
        // nothing checked before, no holder matches.
        recyclerView.findViewHolderForLayoutPosition(old)?.let { showState(it.itemView, false) }
        recyclerView.findViewHolderForLayoutPosition(position)?.let { showState(it.itemView, true) }
    }

    /**
     * Called with the row's holder each time a tap checks or unchecks a row.
     */
    fun setHandleStateChange(listener: (holder: RecyclerView.ViewHolder, isChecked: Boolean) -> Unit) {
        handleStateChange = listener
    }

    override fun bindViewHolder(holder: BaseViewHolder) {
        showState(holder.itemView, holder.layoutPosition == checkedPosition)
        holder.itemView.setOnClickListener { check(holder) }
    }

    private fun check(holder: RecyclerView.ViewHolder) {
        val position = holder.layoutPosition
        // Tapping the checked row does nothing, so a tap never leaves the list with nothing
        // checked.
        if (position == RecyclerView.NO_POSITION || position == checkedPosition) return
        val old = checkedPosition
        checkedPosition = position
        // An old row that is off-screen gets no false callback.
        recyclerView.findViewHolderForLayoutPosition(old)?.let {
            showState(it.itemView, false)
            handleStateChange?.invoke(it, false)
        }
        showState(holder.itemView, true)
        // The listener always sees the old row's false before the new row's true.
        handleStateChange?.invoke(holder, true)
    }

    private fun showState(view: View, isChecked: Boolean) {
        view.isSelected = isChecked
        if (view is Checkable) view.isChecked = isChecked
    }
}
