/*
 * Shows a list of chat users as avatar images, loading each ChatUserInfo's roleIcon through Glide
 * into the binding's TionMilliMicroInterstitial view.
 */
package com.bribeza.chat.conversation

import IshInfraHypoMenu.GigaIbleMacroReward_2
import com.bumptech.glide.Glide

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.chat.model.ChatUserInfo

/**
 * 聊天角色头像列表适配器
 */
class ChatUserAvatarAdapter(val data: List<ChatUserInfo>) : RecyclerView.Adapter<ChatUserAvatarAdapter.AvatarViewHolder>() {

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        // This local data shadows the data property and holds the single ChatUserInfo at this
        // position.
        val data = data[position]
        val binding = holder.binding
        // Items without roleInfo clear the icon, so a recycled holder does not keep the previous one.
        data.roleInfo?.apply {
            Glide.with(binding.TionMilliMicroInterstitial.context).load(roleIcon).into(binding.TionMilliMicroInterstitial)
        } ?: Glide.with(binding.TionMilliMicroInterstitial.context).clear(binding.TionMilliMicroInterstitial)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = GigaIbleMacroReward_2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AvatarViewHolder(binding)
    }

    /**
     * The count is read from the constructor list on each call; nothing in this class replaces or
     * edits that list.
     */
    override fun getItemCount() = data.size

    class AvatarViewHolder(val binding: GigaIbleMacroReward_2) :
        RecyclerView.ViewHolder(binding.root)
}
