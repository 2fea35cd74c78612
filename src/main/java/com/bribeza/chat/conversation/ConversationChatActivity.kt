/*
 * Opens a chat screen for one role. start or startWithCallback puts the role id and entrance into
 * the intent, and onCreate reads them lazily to build a RoleConversationFragment in the container.
 * The fragment's close callback calls the stored interstitial, if one is set, and then calls
 * finish. finish waits for the quit dialog before the activity really closes.
 */
package com.bribeza.chat.conversation

import IbleIzeScriboInterstitial.TionMilliMicroInterstitial_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import IshInfraHypoMenu.IstGeoIshNeoSpeical_2 as ConversationChatBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.bribeza.chat.R
import com.telsavio.handler.handler.AdHandler
import com.bribeza.chat.base.CommonActivity
import com.bribeza.chat.conversation.fragment.RoleConversationFragment
import com.bribeza.chat.data.MessageManager
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.response.RoleItem

class ConversationChatActivity : CommonActivity() {

    private lateinit var binding: ConversationChatBinding

    /**
     * A missing extra becomes an empty string, so the fragment always receives a non-null id.
     */
    private val roleId by lazy {
        intent.getStringExtra("role_id") ?: ""
    }

    private val entrance by lazy {
        intent.getStringExtra("entrance") ?: ""
    }

    // Asks for confirmation first; the quit-chat ad is shown unless the flag is set
    override fun finish() {
        QuitChatDialog.show(supportFragmentManager) {
            // A null state value also counts as unset, so the ad is shown in that case too.
            if (AdSettings.adState().value != true) {
                AdHandler.showAd(this@ConversationChatActivity, "ad_scenes_quit_chat", null)
            }
            // This runs only inside the dialog callback, so the activity stays open until the
            // dialog invokes it.
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConversationChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)
        val fragment = RoleConversationFragment.newInstance(roleId, entrance) {
            // When start was used without startWithCallback, the value is null and this call is
            // skipped.
            interstitial?.IsoExaDeHemiView()
            finish()
        }
        FragmentUtils.add(supportFragmentManager, fragment, R.id.container)
    }

    companion object {

        /**
         * The companion holds this value for all instances; each launch through start clears it.
         */
        private var interstitial: TionMilliMicroInterstitial_2? = null

        fun setInterstitial(interstitial: TionMilliMicroInterstitial_2) {
            this.interstitial = interstitial
        }

        fun start(context: Context, roleItem: RoleItem, entrance: String) {
            // Clearing it first means a plain launch never reuses a value left by an earlier
            // startWithCallback.
            interstitial = null
            MessageManager.IsoExaDeHemiView_5.NeoPrePostTouch()
            UserRoleListManager.addRoleIfAbsent(roleItem)
            val intent = Intent(context, ConversationChatActivity::class.java)
            intent.putExtra("role_id", roleItem.roleId)
            intent.putExtra("entrance", entrance)
            context.startActivity(intent)
        }

        fun startWithCallback(context: Context, roleItem: RoleItem, entrance: String, callBack: TionMilliMicroInterstitial_2) {
            // This is stored right after the launch call; onCreate runs later, so it is already set then.
            start(context, roleItem, entrance)
            setInterstitial(callBack)
        }
    }
}
