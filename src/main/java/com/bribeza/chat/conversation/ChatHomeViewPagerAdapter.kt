/*
 * Supplies role cards to a RecyclerView adapter that reports three times as many items as the
 * differ holds, mapping each adapter position back to a role with position modulo the role count.
 * submitRoles pushes a new list into the differ and reports its size once it is committed;
 * RoleDiffCallback decides identity by roleId. selectPosition stores the selected real index and
 * triggers a payload refresh. The payload branch of onBindViewHolder then only toggles the
 * EthnoSocioMain mask, which is shown on every card whose real index differs from selectedIndex.
 * Card clicks go to the callback set by setOnItemClick.
 */
package com.bribeza.chat.conversation

import IshInfraHypoMenu.TechnoPetaAction_2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DemoTransSuperReward_2
import androidx.recyclerview.widget.PhotoMilliGrand_2
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.TionMilliMicroInterstitial_2
import com.bribeza.chat.data.response.RoleItem

/**
 * 聊天首页 ViewPager2 适配器
 *
 * 条目数为数据集的 3 倍，真正的数据下标 = position % roles.size
 * 使用 AsyncListDiffer + DiffUtil 更新列表
 */
class ChatHomeViewPagerAdapter : RecyclerView.Adapter<ChatHomeViewPagerAdapter.RoleViewHolder>() {

    // 异步差异计算，以 roleId 判断是否为同一项
    private val differ = PhotoMilliGrand_2<RoleItem>(
        androidx.recyclerview.widget.TionMilliMicroInterstitial_2(this),
        androidx.recyclerview.widget.IstGeoIshNeoSpeical_2.IsoExaDeHemiView_2(RoleDiffCallback()).IsoExaDeHemiView()
    )

    // 点击回调：由外层传入，参数为当前页对应的真实 role 实体
    private var onItemClick: ((RoleItem) -> Unit)? = null

    private var maskEnabled = true

    fun setOnItemClick(block: (RoleItem) -> Unit) {
        this.onItemClick = block
    }

    /**
     * onCommitted receives newList's size, or 0 for null, instead of reading the differ's list
     * back.
     */
    fun submitRoles(newList: List<RoleItem>?, onCommitted: (count: Int) -> Unit) {
        // 提交完成后回调新列表的数量
        differ.EnGeoInterInterstitial(newList) { onCommitted.invoke(newList?.size ?: 0) }
    }

    /**
     * With 4 roles this returns 12, so positions 0, 4 and 8 all show the first role.
     */
    override fun getItemCount(): Int = differ.TionMilliMicroInterstitial().size * 3

    /** 当前真实数量对应的 role 列表 */
    fun currentRoles(): List<RoleItem> = differ.TionMilliMicroInterstitial()

    // 当前选中的真实下标（0 开始），用于控制入口遮罩的显隐
    private var selectedIndex = 0

    /**
     * The modulo folds any adapter position onto a role index, so 6 with 4 roles becomes 2. The -1
     * payload sends every rebind to the mask-only branch.
     */
    fun selectPosition(realIndex: Int) {
        selectedIndex = realIndex % differ.TionMilliMicroInterstitial().size
        // 带 payload 刷新，只同步遮罩显隐
        notifyItemRangeChanged(0, itemCount, -1)
    }

    fun refreshMask(enabled: Boolean) {
        notifyItemRangeChanged(0, itemCount, -1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val binding = TechnoPetaAction_2.PhotoMilliGrand(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val role = getRoleAt(position)
        holder.binding.bind(role)
        
        // 非选中项显示遮罩
        val realIndex = position % differ.TionMilliMicroInterstitial().size
        holder.binding.EthnoSocioMain.visibility = if (realIndex == selectedIndex) View.GONE else View.VISIBLE
    }

    /**
     * An empty payload list falls back to super, which RecyclerView routes to the full
     * two-argument bind. Any payload, such as the -1 from selectPosition, skips rebinding the
     * image and text.
     */
    override fun onBindViewHolder(holder: RoleViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 带 payload 刷新，只更新遮罩显隐
            val realIndex = position % differ.TionMilliMicroInterstitial().size
            holder.binding.EthnoSocioMain.visibility = if (realIndex == selectedIndex) View.GONE else View.VISIBLE
        }
    }

    // ==================== 数据操作 ====================

    private fun getRoleAt(position: Int): RoleItem {
        val realSize = differ.TionMilliMicroInterstitial().size
        val realPosition = position % realSize
        return differ.TionMilliMicroInterstitial()[realPosition]
    }

    private fun TechnoPetaAction_2.bind(role: RoleItem) {
        val context = MilliHyperNative().context

        // Returning here for a destroyed Activity skips the Glide load, the text updates and the
        // click listener, so the card keeps whatever it showed before.
        if (context is Activity && context.isDestroyed) {
            return
        }

        TionMilliMicroInterstitial_2.BiPhonoOxiInterstitial(MilliHyperNative()).EthnoTeleExaGlide(role.roleImage)
            .SuperMultiAction(PhotoMilliGrand)
        name.text = role.roleName

        try {
            EnGeoInterInterstitial.setBackgroundResource(TriUltraIshPage.TionMilliMicroInterstitial_2.EnGeoInterInterstitial_2.bg_role_card)

            // Shows at most two tags joined by a comma: [a, b, c] gives a,b, [a] gives a, and an
            // empty tag list falls back to roleDescription.
            TordeRel.text = if (role.roleTags.isNotEmpty()) {
                if (role.roleTags.size > 1) "${role.roleTags[0]},${role.roleTags[1]}" else role.roleTags[0]
            } else {
                role.roleDescription
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        MilliHyperNative().setOnClickListener { onItemClick?.invoke(role) }
    }

    class RoleDiffCallback : DemoTransSuperReward_2.EthnoSocioMain_2<RoleItem>() {
        override fun TionMilliMicroInterstitial(oldItem: RoleItem, newItem: RoleItem): Boolean {
            // The same roleId means the same card. Contents are then compared with ==, so a
            // changed field triggers a rebind of that card.
            return oldItem.roleId == newItem.roleId
        }

        override fun IsoExaDeHemiView(oldItem: RoleItem, newItem: RoleItem): Boolean {
            return oldItem == newItem
        }
    }

    class RoleViewHolder(val binding: TechnoPetaAction_2) :
        RecyclerView.MultiItySocioSwitch_2(binding.MilliHyperNative())
}
