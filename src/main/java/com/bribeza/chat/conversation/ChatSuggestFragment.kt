/*
 * Shows a question-and-answer suggestion as a vertical list. The caller creates it through
 * newInstance and must hand in the suggestion before the view is created, because onViewCreated
 * reads it only once: it attaches the adapter and spacing decoration, then passes the suggestion's
 * qas list to the adapter.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.databinding.ChatSuggestBinding

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bribeza.chat.data.response.RoleItem

class ChatSuggestFragment : Fragment() {

    companion object {
        /**
         * Puts the position into the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(position: Int): ChatSuggestFragment {
            val fragment = ChatSuggestFragment()
            val bundle = Bundle().apply {
                putInt("position", position)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read on first access; falls back to 0 when no arguments were set.
     */
    private val position by lazy { arguments?.getInt("position") ?: 0 }

    private val adapter by lazy { MonoFemtoIousViewSwitch() }

    /**
     * Kept only in memory, unlike position, which lives in the arguments bundle.
     */
    private var suggestion: RoleItem.Qas? = null

    private lateinit var binding: ChatSuggestBinding

    fun setSuggestionOrNull(suggestion: RoleItem.Qas?) {
        this.suggestion = suggestion
    }

    fun setSuggestion(suggestion: RoleItem.Qas) {
        this.suggestion = suggestion
    }

    fun currentSuggestion(): RoleItem.Qas? {
        return suggestion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatSuggestBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after setupRecyclerView, so the adapter is already attached when it receives the
        // data.
        bindSuggestions()
    }

    private fun bindSuggestions() {
        // A null suggestion leaves the adapter without data.
        suggestion?.let {
            adapter.setData(it.qas)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    // Adds spacing above the first item and below every item.
    class ItemSpacingDecoration() : RecyclerView.ItemDecoration() {

        /**
         * 10 dp is converted to pixels once, when the decoration is created.
         */
        val spacing = SizeUtils.dp2px(10f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // getChildAdapterPosition returns -1 for a view with no adapter position, so that case
            // also gets top spacing. Item 0 gets 10 dp above and below, while later items get only
            // 10 dp below, so the gap between items stays 10 dp.
            if (parent.getChildAdapterPosition(view) <= 0) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }
    }

}
