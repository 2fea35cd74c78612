/*
 * A RecyclerView adapter that shows a list of strings, one plain TextView per row, and replaces
 * the whole list through setData.
 */
package com.bribeza.chat.conversation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The suggested questions of one tab. */
class MonoFemtoIousViewSwitch : RecyclerView.Adapter<MonoFemtoIousViewSwitch.Holder>() {
    private val items = mutableListOf<String>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Copies the given list instead of keeping it, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Rows are built in code, with no layout inflation or styling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]
    }

    override fun getItemCount() = items.size
}
