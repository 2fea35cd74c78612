/*
 * Lists inspiration prompts with a fixed "Random prompt" row at adapter position 0 and the items
 * from position 1 onward. selectedIndex indexes into items, so an item's row is selectedIndex + 1,
 * and -1 means no item is chosen. Clicks update the selection and refresh only the affected rows
 * before calling onRandomClick or onItemClick. setItems replaces the data, and selectItem picks an
 * item by id; both rebind every row.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.databinding.InspirationBinding
import com.bribeza.chat.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bribeza.chat.data.response.AiArtInspiration

internal class InspirationAdapter : RecyclerView.Adapter<InspirationAdapter.InspirationViewHolder>() {

    private val items = mutableListOf<AiArtInspiration>()
    var onItemClick: ((AiArtInspiration) -> Unit)? = null
    var onRandomClick: (() -> Unit)? = null
    /**
     * Index into items, not an adapter position; -1 means nothing is chosen.
     */
    private var selectedIndex = -1

    class InspirationViewHolder(val binding: InspirationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspirationViewHolder {
        val binding = InspirationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InspirationViewHolder(binding)
    }

    // Position 0 is the "Random prompt" entry; items start at position 1.
    override fun onBindViewHolder(holder: InspirationViewHolder, position: Int) {
        if (position == 0) {
            val layoutParams = holder.binding.name.layoutParams

            (layoutParams as ViewGroup.MarginLayoutParams).marginStart = SizeUtils.dp2px(4f)
            holder.binding.name.layoutParams = layoutParams
            holder.binding.name.text = "Random prompt"
            holder.binding.name.setTextColor(Color.parseColor("#FFFFFF"))
            holder.binding.icon.isVisible = true
            holder.binding.root.setBackgroundResource(R.drawable.bg_inspiration_first)
            // The random row is always drawn selected, whatever selectedIndex holds.
            holder.binding.root.isSelected = true
            holder.binding.root.setOnClickListener {
                // Clears the item selection. Example: selectedIndex 2 refreshes adapter row 3.
                // Without a payloads override, RecyclerView's default does a full rebind despite
                // the -1 payload.
                val previousSelected = selectedIndex
                selectedIndex = -1
                if (previousSelected != -1) {
                    notifyItemChanged(previousSelected + 1, -1)
                }
                onRandomClick?.invoke()
            }

        } else {
            // Shifts past the random row, e.g. position 3 reads items[2].
            val itemPosition = position - 1
            val item = items[itemPosition]
            val layoutParams = holder.binding.name.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart = SizeUtils.dp2px(12f)
            holder.binding.name.layoutParams = layoutParams
            holder.binding.root.setBackgroundResource(R.drawable.bg_inspiration)
            holder.binding.root.isSelected = selectedIndex == itemPosition
            holder.binding.name.text = item.prompt
            holder.binding.name.setTextColor(
                holder.binding.name.resources
                    .getColor(R.color.color_inspiration_item_text)
            )

            holder.binding.icon.isVisible = false
            holder.binding.root.setOnClickListener {
                // Clicking the already selected item skips the refresh but still fires onItemClick
                // below.
                if (itemPosition != selectedIndex) {
                    val previousSelected = selectedIndex
                    selectedIndex = itemPosition

                    if (previousSelected != -1) {
                        notifyItemChanged(previousSelected + 1, -1)
                    }
                    // Example: moving from index 0 to 4 refreshes rows 1 and 5.
                    notifyItemChanged(selectedIndex + 1, -1)
                }
                // Passes the item captured at bind time.
                onItemClick?.invoke(item)

            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the random entry, so an empty list still shows one row.
        return items.size + 1
    }

    fun setItems(data: List<AiArtInspiration>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns a new list, so callers can't change the adapter's backing list.
     */
    fun currentItems() = items.toList()

    fun selectItem(item: AiArtInspiration) {
        // Matches on id; if no id matches, indexOfFirst gives -1 and the selection is cleared.
        selectedIndex = items.indexOfFirst { it.id == item.id }
        notifyDataSetChanged()
    }
}
