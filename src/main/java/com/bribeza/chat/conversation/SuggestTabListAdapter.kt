/*
 * Adapter for a row of text tabs where one tab at a time is marked as selected. That selected tab
 * is drawn opaque with its indicator shown; the other tabs are dimmed and have the indicator
 * hidden. A click reports the tab's position to the listener, then moves the selection and redraws
 * only the old and new tabs. selectPosition sets the selection from outside and redraws every tab.
 */
package com.bribeza.chat.conversation

import IshInfraHypoMenu.SuggestTabBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

class SuggestTabListAdapter(list: List<String>? = null) :
    RecyclerView.Adapter<SuggestTabListAdapter.TabViewHolder>() {

    private val items = mutableListOf<String>()
    private var tabSelectedListener: (Int) -> Unit = {}
    init {
        if (list != null) {
            items.addAll(list)
        }
    }

    class TabViewHolder(val binding: SuggestTabBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first tab shows as selected until a click or selectPosition changes it;
     * with an empty list no row matches.
     */
    private var selectedPosition = 0

    fun setTabSelectedListener(listener: (Int) -> Unit) {
        tabSelectedListener = listener
    }

    fun onPositionChanged(position : Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding =
            SuggestTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item
        holder.binding.title.isSelected = selectedPosition == position
        holder.binding.root.isSelected = selectedPosition == position
        // isInvisible hides the indicator but keeps its space, so tab widths don't shift when the
        // selection moves.
        if (selectedPosition == position) {
            holder.binding.title.alpha = 1f
            holder.binding.indicator.isInvisible = false
        } else {
            holder.binding.title.alpha = 0.6f
            holder.binding.indicator.isInvisible = true
        }
        holder.binding.root.setOnClickListener {
            // Reads the holder's position at click time rather than the bound position, because a
            // recycled or moved holder may now sit elsewhere.
            val position = holder.absoluteAdapterPosition
            tabSelectedListener(position)
            holder.binding.title.isSelected = true
            val previousPosition = selectedPosition
            selectedPosition = position
            // Example: selection at 0, tab 2 clicked, so only rows 0 and 2 rebind and repaint.
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        // Rebinds every tab, since the previously selected row isn't tracked here.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
