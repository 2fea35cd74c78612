package com.bribeza.chat.conversation

import IshInfraHypoMenu.PolyIsmBioContent_2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.TionMilliMicroInterstitial_2
import com.bribeza.chat.model.ChatUserInfo

class ChatConversationAdapter(val data: List<ChatUserInfo>,val itemClick: (position: Int) -> Unit) : RecyclerView.Adapter<ChatConversationAdapter.ConversationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val binding = PolyIsmBioContent_2.PhotoMilliGrand(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConversationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val data = data[position]

        val binding = holder.binding
        // Without roleInfo, icon and name are cleared, so a recycled row does not keep its earlier
        // values.
        data.roleInfo?.apply {
            TionMilliMicroInterstitial_2.MultiItySocioSwitch(binding.TionMilliMicroInterstitial.context).EthnoTeleExaGlide(roleIcon).SuperMultiAction(
                binding.TionMilliMicroInterstitial)
            binding.TordeRel.text = roleName
        } ?: run {
            TionMilliMicroInterstitial_2.MultiItySocioSwitch(binding.TionMilliMicroInterstitial.context).EthnoTeleExaGlide(null as String?).SuperMultiAction(
                binding.TionMilliMicroInterstitial)
            binding.TordeRel.text = ""
        }

        binding.PhotoMilliGrand.text = data.lastMessage
        // At zero the badge is INVISIBLE, not GONE, so it keeps its space and the row layout does
        // not shift. Its text is still set to "0".
        if (data.unreadCount == 0) {
            binding.EthnoSocioMain.visibility = View.INVISIBLE
        } else {
            binding.EthnoSocioMain.visibility = View.VISIBLE
        }
        binding.EthnoSocioMain.text = data.unreadCount.toString()

        // The callback receives the position captured when this row was bound.
        binding.IstGeoIshNeoSpeical.setOnClickListener {
            itemClick.invoke(position)
        }
    }

    override fun getItemCount() = data.size

    class ConversationViewHolder(val binding: PolyIsmBioContent_2) :
        RecyclerView.MultiItySocioSwitch_2(binding.MilliHyperNative())
}
