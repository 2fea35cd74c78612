/*
 * A RecyclerView adapter that lists aspect-ratio choices, highlights one row by index and reports
 * taps through onItemClick. setItems replaces the whole list. selectByRatio moves the highlight to
 * the row whose radio string matches. A tap moves the highlight, redraws only the old and new
 * rows, then calls the callback.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.databinding.ItemRatioBinding

import com.bribeza.chat.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bribeza.chat.data.response.RatioItem

internal class RatioAdapter : RecyclerView.Adapter<RatioAdapter.ViewHolder>() {

    /**
     * Index into items of the highlighted row; setItems leaves it unchanged.
     */
    private var selectedPosition = 0
    private val items = mutableListOf<RatioItem>()

    var onItemClick: ((RatioItem) -> Unit)? = null

    fun setItems(data: List<RatioItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun currentItems(): List<RatioItem> = items.toList()

    fun selectByRatio(item: RatioItem) {
        val pos = items.indexOfFirst { it.radio == item.radio }
        // When no row matches, indexOfFirst returns -1 and the first row is highlighted instead.
        selectedPosition = if (pos != -1) pos else 0
        notifyDataSetChanged()
    }

    private fun onItemTapped(pos: Int, item: RatioItem) {
        val oldPos = selectedPosition
        if (oldPos != pos) {
            selectedPosition = pos
            // Both rows are rebound so one loses the highlight and the other gains it; the
            // two-argument onBindViewHolder shown does not read the -1 payload.
            notifyItemChanged(oldPos, -1)
            notifyItemChanged(selectedPosition, -1)
        }
        // The callback runs even when the tapped row was already selected.
        onItemClick?.invoke(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        val binding = holder.binding
        val isSelected = position == selectedPosition

        binding.root.isSelected = isSelected
        binding.name.isSelected = isSelected
        // The listener keeps the position and item from bind time and passes both to onItemTapped.
        binding.root.setOnClickListener { onItemTapped(position, item) }
        binding.name.text = item.radio
        if (isSelected) {
            binding.icon.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
        } else {
            binding.icon.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_677179
                )
            )
        }
        // Any radio value not listed below gets the 1x1 icon.
        when (item.radio) {
            "2:3" -> {
                binding.icon.setImageResource(R.drawable.qr_ic_size_2x3)
            }

            "3:2" -> {
                binding.icon.setImageResource(R.drawable.qr_ic_size_3x2)
            }

            "16:9" -> {
                binding.icon.setImageResource(R.drawable.qr_ic_size_16x9)
            }

            "9:16" -> {
                binding.icon.setImageResource(R.drawable.qr_ic_size_9x16)
            }

            else -> {
                binding.icon.setImageResource(R.drawable.qr_ic_size_1x1)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: ItemRatioBinding) :
        RecyclerView.ViewHolder(binding.root)
}
