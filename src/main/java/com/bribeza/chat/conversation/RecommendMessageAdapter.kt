/*
 * A RecyclerView adapter that lists reply texts as padded, button-styled TextViews and passes the
 * tapped text to the listener given to setOnItemClick. setSuggest fills it from a SuggestMessage
 * and clear empties it.
 */
package com.bribeza.chat.conversation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.chat.R
import com.bribeza.chat.data.response.SuggestMessage

/** Suggested replies; a tap sends one. */
class RecommendMessageAdapter : RecyclerView.Adapter<RecommendMessageAdapter.Holder>() {
    private val items = mutableListOf<String>()
    /**
     * Defaults to a no-op, so taps before setOnItemClick do nothing.
     */
    private var onItemClick: (String) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setOnItemClick(listener: (String) -> Unit) {
        onItemClick = listener
    }

    fun setSuggest(suggest: SuggestMessage) {
        items.clear()
        // Only suggest.one is shown; the suggestion's other fields are not read here.
        items.addAll(suggest.one)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setBackgroundResource(R.drawable.chat_bg_button)
        // Padding is in raw pixels, so its size on screen varies with display density.
        setPadding(24, 12, 24, 12)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = items[position]
        holder.text.text = text
        // The listener is set again on every bind, so a recycled row sends its current text and
        // not the one it first showed.
        holder.text.setOnClickListener { onItemClick(text) }
    }

    override fun getItemCount() = items.size
}
