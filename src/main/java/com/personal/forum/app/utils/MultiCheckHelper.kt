package com.personal.forum.app.utils

import android.util.SparseBooleanArray
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.personal.forum.app.ext.CheckHelper

/**
 * Multiple choice over the rows of a list: each tap toggles its row. A checked row has its item
 * view selected (and checked, if it is Checkable).
 */
class MultiCheckHelper(recyclerView: RecyclerView) : CheckHelper {

    /**
     * Checked positions, each mapped to true; unchecked positions are removed.
     */
    val checkedArrays = SparseBooleanArray()

    /**
     * Checks are keyed by layout position, not by item, so they stay at that position when the
     * data changes.
     */
    override fun bindViewHolder(holder: BaseViewHolder) {
        // Holders are recycled, so the state is reapplied on every bind; otherwise a view would
        // show the previous row's state.
        showState(holder.itemView, checkedArrays.get(holder.layoutPosition))
        holder.itemView.setOnClickListener {
            val position = holder.layoutPosition
            // A row being removed or not yet laid out has no position; the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // An absent key reads as false, i.e. unchecked.
            val isChecked = !checkedArrays.get(position)
            if (isChecked) checkedArrays.put(position, true) else checkedArrays.delete(position)
            showState(holder.itemView, isChecked)
        }
    }

    private fun showState(view: View, isChecked: Boolean) {
        view.isSelected = isChecked
        if (view is Checkable) view.isChecked = isChecked
    }
}
