/*
 * Runs a chat screen with one role. It shows the message list, the input box, suggestion chips and
 * the role avatar, and it sends text, AI image requests, voice playback and image saves to
 * ConversationViewModel, AIArtViewModel and helper singletons. onViewCreated first calls
 * switchChatRole with the role id from the arguments, then sets up views, LiveData observers and
 * keyboard insets, in that order. Messages live in the view model's PolyIsmBioContent LiveData,
 * and an observer pushes them into ConversationChatAdapter. The voiceContent and voiceJob fields
 * track the active playback, so a new playback or a role switch first stops the previous one.
 * Internal accessors at the end expose the view model, the binding and the chat adapter to code
 * outside the class.
 */
package com.bribeza.chat.conversation.fragment

import IbleIzeScriboInterstitial.TionMilliMicroInterstitial_2
import IshInfraHypoMenu.TionMilliMicroInterstitial_2 as RoleConversationBinding
import MetaMacroMilliViewSwitch.IsoExaDeHemiView_2 as ChatStore

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.telsavio.handler.handler.AdHandler
import com.telsavio.handler.handler.PhotoAdHandler
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.base.util.ToastUtil
import com.bribeza.chat.R
import com.bribeza.chat.conversation.AdSettings
import com.bribeza.chat.conversation.ChatAnalytics
import com.bribeza.chat.conversation.ChatMessageHelper
import com.bribeza.chat.conversation.ChatUserAvatarAdapter
import com.bribeza.chat.conversation.ConversationStats
import com.bribeza.chat.conversation.GenAudioRepository
import com.bribeza.chat.conversation.RecommendMessageAdapter
import com.bribeza.chat.conversation.ChatRoleListDialog
import com.bribeza.chat.conversation.ChatRolePhotoActivity
import com.bribeza.chat.conversation.ChatTimesManager
import com.bribeza.chat.conversation.ConversationChatActivity
import com.bribeza.chat.conversation.ConversationChatAdapter
import com.bribeza.chat.conversation.ConversationViewModel
import com.bribeza.chat.conversation.dialog.ChatTimesGetRemindDialogFragment
import com.bribeza.chat.conversation.dialog.PhotoDialog
import com.bribeza.chat.conversation.dialog.PromptInputDialog
import com.bribeza.chat.data.ChatConfigManager
import com.bribeza.chat.data.UserRoleListManager
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.data.response.SuggestMessage
import com.bribeza.chat.helper.VoicePlayHelper
import com.bribeza.chat.model.AIArtViewModel
import com.bribeza.chat.utils.PictureSaveUtil
import com.bribeza.chat.utils.isRapidClick
import com.bribeza.chat.utils.setTopInsetPadding
import com.bribeza.chat.widget.VoicePlayButton
import com.bribeza.chat.widget.VoicePlayable

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RoleConversationFragment : BaseFragment() {

    companion object {
        /**
         * Held in the companion, so every instance shares it and each newInstance call replaces
         * it, with null when no callback is given. sendMessage and sendAiArtMessage invoke it when
         * the access flag check fails.
         */
        var callback: TionMilliMicroInterstitial_2? = null

        /**
         * The callback is stored before the fragment exists, so it outlives this fragment. role_id
         * and entrance go into the arguments, and the lazy fields below read them with an
         * empty-string fallback.
         */
        fun newInstance(roleId: String, entrance: String, callback: TionMilliMicroInterstitial_2? = null): RoleConversationFragment {
            this.callback = callback

            return RoleConversationFragment().apply {
                arguments = Bundle().apply {
                    putString("role_id", roleId)
                    putString("entrance", entrance)
                }
            }
        }
    }

    // ==================== 基础属性 ====================
    private lateinit var binding: RoleConversationBinding
    /**
     * Distance from the screen bottom (screen height plus navigation bar) to the bottom of the
     * root view, measured once on the first layout. The IME inset minus this value gives the input
     * bar padding. For example, screen 2340 + nav 126 - root 2400 = 66, so a 900 px keyboard pads
     * 834 px.
     */
    private var keyboardOffset = 0

    /**
     * Empty when the fragment has no arguments. In that case switchChatRole depends on
     * findRoleInfo("") or on its fallback to the first listed role.
     */
    private val roleId: String by lazy {
        arguments?.getString("role_id") ?: ""
    }

    /**
     * The page-show event is logged in onViewCreated only when this is non-empty.
     */
    private val entrance: String by lazy {
        arguments?.getString("entrance") ?: ""
    }

    // ==================== ViewModel ====================
    private val viewModel: ConversationViewModel by viewModels()
    /**
     * Scoped to the host activity, so its task and ratio state is shared with other fragments of
     * that activity and survives role switches here.
     */
    private val aiArtViewModel: AIArtViewModel by activityViewModels()

    // ==================== 适配器 ====================
    private val chatAdapter: ConversationChatAdapter by lazy {
        ConversationChatAdapter()
    }

    private val recommendMessageAdapter: RecommendMessageAdapter by lazy {
        RecommendMessageAdapter()
    }

    private val roleMiniListAdapter: ChatUserAvatarAdapter by lazy {
        // Built on the list that EthnoMicroShow() returns when first accessed. The
        // BiPetaAteUnSpeical observer refreshes it with notifyDataSetChanged rather than
        // submitting new data.
        ChatUserAvatarAdapter(viewModel.EthnoMicroShow())
    }

    // ==================== 配置属性 ====================
    private val showUserRoleListDialog: Boolean by lazy {
        // Read once per fragment. setupObservers writes false right after it schedules the
        // automatic open, so the role list opens by itself only while the stored flag is still
        // true.
        CacheStorage.getBoolean("file_key_chat_show_user_list_dialog", true)
    }

    // ==================== 语音播放 ====================
    private val voicePlayHelper = VoicePlayHelper(this)
    /**
     * The row view that currently shows playback state. It is set to idle before another view
     * takes over, so at most one view is left in a playing state.
     */
    private var voiceContent: VoicePlayable? = null
    /**
     * Coroutine that fetches generated audio. playVoice cancels it before starting another
     * playback.
     */
    private var voiceJob: Job? = null

    // ==================== 生命周期方法 ====================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned only here. MegaThermoTouch() at the bottom checks isInitialized for
        // callers that run before this point.
        binding = RoleConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.EnGeoInterInterstitial.setTopInsetPadding(true)

        // Runs before initView and setupObservers. The ad, the last-message update for the
        // previous role and the view model setup through UnGeoAteAlBasic therefore all happen
        // before any listener or observer exists.
        switchChatRole(roleId)
        if (entrance.isNotEmpty()) {
            ChatAnalytics.logPageShow(ProxyBaseApplication.appContext, entrance)
        }

        // initView attaches the adapter and layout manager first. The observers added next, bound
        // to viewLifecycleOwner, then find the RecyclerView ready on their first emission.
        initView()
        setupObservers()
        observeMessages()
        setupKeyboardListener()
    }

    override fun onResume() {
        super.onResume()
        ChatConfigManager.IstGeoIshNeoSpeical()
    }

    /**
     * Stores the preview of the conversation for the role list. The text comes from the last
     * message: its answerOfInput while it is waiting or generating; for retry_response or
     * new_conversation, the first item of the message before it; otherwise its own first item.
     * Example: [user "hi", new_conversation] stores "hi". Errors are caught, so super.onDestroy
     * still runs.
     */
    override fun onDestroy() {
        try {
            val messages = viewModel.PolyIsmBioContent().value ?: listOf()
            if (messages.isNotEmpty()) {
                val msg = messages.lastOrNull()
                if (msg != null) {
                    val lastText = if (msg.from == "wait" || msg.state == "generating") {
                        msg.answerOfInput
                    } else if (msg.from == "retry_response" || msg.from == "new_conversation") {
                        // With only one message, getOrNull(-1) returns null and the preview
                        // becomes empty.
                        val lastMsg = messages.getOrNull(messages.size - 2)
                        lastMsg?.messageItems?.firstOrNull()?.content.orEmpty()
                    } else {
                        msg.messageItems.firstOrNull()?.content.orEmpty()
                    }

                    // The timestamp is always the last message's recordCreateTime, even when the
                    // text was taken from the message before it.
                    UserRoleListManager.updateLastMessage(
                        viewModel.MegaThermoTouch().roleId,
                        lastText,
                        msg.recordCreateTime.time,
                        0
                    )
                }
            }
        } catch (e: Throwable) {
        }

        super.onDestroy()
    }

    // ==================== 初始化方法 ====================

    private fun initView() {
        // Outside ConversationChatActivity the back button is hidden and the title gets 10 dp of
        // left padding.
        if (activity !is ConversationChatActivity) {
            binding.NanoUltraUltraDesign.visibility = View.GONE
            binding.AeroScriboBroad.setPadding(SizeUtils.dp2px(10f), 0, 0, 0)
        }

        // Assigning flags, instead of OR-ing them, leaves underline as the only paint flag on
        // these two text views.
        binding.PhonoPreGeoFrame.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.MegaThermoTouch.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // The cleared top margin takes effect only when the params object is assigned back, a few
        // lines below.
        val layoutParams = binding.PhotoInIshMenu.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = 0

        // itemCount is read before the view model's new list reaches the adapter, so this scrolls
        // to the item that is last now. The PolyIsmBioContent observer scrolls again once the size
        // changes.
        binding.IousNessDeciPoup.setOnClickListener {
            sendMessage()
            binding.PhotoInIshMenu.scrollToPosition(chatAdapter.itemCount - 1)
        }
        binding.PhotoInIshMenu.layoutParams = layoutParams
        binding.NeoTionMonoGrand.setOnClickListener {
            // Taps that isRapidClick reports are ignored, so quick double taps open only one
            // dialog.
            if (it.isRapidClick()) return@setOnClickListener
            showRoleListDialog()
        }

        // With no item animator, in-place updates such as the payload notifyItemChanged in
        // setupObservers redraw without a change animation.
        binding.PhotoInIshMenu.itemAnimator = null
        binding.PhotoInIshMenu.adapter = chatAdapter
        binding.PhotoInIshMenu.layoutManager = LinearLayoutManager(context).apply {
            // stackFromEnd keeps a short conversation anchored at the bottom, next to the input
            // box.
            stackFromEnd = true
        }

        // A suggestion tap sends its own text through sendMessage(it), so the text in the input
        // box is left as it is.
        recommendMessageAdapter.setOnItemClick {
            ChatAnalytics.logClickRecommend(ProxyBaseApplication.appContext)
            sendMessage(it)
        }
        binding.IvePhonoAutoPoup.adapter = recommendMessageAdapter
        // Only later edits trigger this. Each edit sets the send button to alpha 0.5 and not
        // clickable when the input is empty, and to alpha 1.0 and clickable otherwise.
        binding.DemoCentiSuperMain.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.DemoCentiSuperMain.text.isNullOrEmpty()) {
                    binding.IousNessDeciPoup.alpha = 0.5f
                    binding.IousNessDeciPoup.setClickable(false)
                } else {
                    binding.IousNessDeciPoup.alpha = 1.0f
                    binding.IousNessDeciPoup.setClickable(true)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.NanoUltraUltraDesign.setOnClickListener {
            ChatAnalytics.logClickBack(ProxyBaseApplication.appContext)
            activity?.finish()
        }

        binding.TionMilliMicroInterstitial.setOnClickListener {
            onAiButtonClick()
        }

        binding.MegaThermoTouch.setOnClickListener {
            hideTaskSuccess()
        }

        binding.DeIstPsychoSummary.setOnClickListener {
            clearInput()
        }

        // The hint overlay shows only if the AI button is already visible here (switchChatRole set
        // it for the first role) and ChatStore.IsoExaDeHemiView() is true. Its close button just
        // hides it. The other button hides it and clicks the AI button.
        if (binding.TionMilliMicroInterstitial.isVisible && ChatStore.IsoExaDeHemiView()) {
            binding.IstGeoIshNeoSpeical.isVisible = true
            binding.DemoTransSuperReward.setOnClickListener {
                binding.IstGeoIshNeoSpeical.isVisible = false
            }
            binding.FulIstMacroFrame.setOnClickListener {
                binding.IstGeoIshNeoSpeical.isVisible = false
                binding.TionMilliMicroInterstitial.performClick()
            }
        }
    }

    /**
     * Clears the current role's unread count before the list opens. On a pick, the position
     * indexes EthnoMicroShow() as it is at click time, and a switch happens only if the picked
     * role differs from the current one.
     */
    private fun showRoleListDialog() {
        saveRoleId(viewModel.MegaThermoTouch().roleId)
        val avatar = viewModel.MegaThermoTouch().roleAvatars.firstOrNull()
        val dialog = ChatRoleListDialog.newInstance(avatar)
        dialog.setRoles(viewModel.EthnoMicroShow())
        dialog.setOnRoleClick { position ->
            val role = viewModel.EthnoMicroShow()[position]
            if (role.roleId != viewModel.MegaThermoTouch().roleId) {
                switchChatRole(role.roleId)
            }
        }
        dialog.show(childFragmentManager, null)
    }

    private fun setupObservers() {
        if (showUserRoleListDialog) {
            // post runs the click after the current message-queue work. The stored flag is set to
            // false right away, not when the dialog is actually seen.
            binding.NeoTionMonoGrand.post { binding.NeoTionMonoGrand.performClick() }
            CacheStorage.put("file_key_chat_show_user_list_dialog", false)
        }

        // Role list changes from UserRoleListManager reach the view model through
        // IcShipUltraLayout.
        UserRoleListManager.chatUserListState().observe(viewLifecycleOwner) { roles ->
            viewModel.IcShipUltraLayout(roles)
        }
        // The old size is read before submitList because the commit callback runs only after the
        // diff is applied. Scrolling happens only when the count changes, so in-place edits keep
        // the scroll position: 5 -> 6 messages scrolls, 6 -> 6 does not.
        viewModel.PolyIsmBioContent().observe(viewLifecycleOwner) { messages ->
            val lastMsgSize = chatAdapter.currentList.size
            chatAdapter.submitList(messages) {
                if (lastMsgSize != messages.size) {
                    binding.PhotoInIshMenu.scrollToPosition(chatAdapter.itemCount - 1)
                }
            }
        }

        // Gaining focus scrolls to the newest message, so it stays visible while the keyboard
        // opens.
        binding.DemoCentiSuperMain.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.PhotoInIshMenu.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        viewModel.BiPetaAteUnSpeical().observe(viewLifecycleOwner) {
            roleMiniListAdapter.notifyDataSetChanged()
        }
        // Refreshes only the last row and passes the last message as the payload, so the adapter
        // can bind part of the row rather than rebinding it fully.
        viewModel.AeroScriboBroad().observe(viewLifecycleOwner) {
            chatAdapter.notifyItemChanged(
                chatAdapter.itemCount - 1,
                viewModel.PolyIsmBioContent().value?.lastOrNull()
            )
        }
        // Builds one SuggestMessage from the config map based on the role's gender: 1 uses "man",
        // 2 uses "girl", any other value applies "man" and then "girl". The adapter is updated
        // only when suggest.one ends up non-empty, so an emission with no usable list leaves the
        // current chips in place.
        ChatConfigManager.EnGeoInterInterstitial().observe(viewLifecycleOwner) { suggestions ->
            val suggest = SuggestMessage()
            val gender = viewModel.MegaThermoTouch().gender
            when (gender) {
                1 -> {
                    suggestions["man"]?.let {
                        MentTeraOxiInterstitial.PhotoMilliGrand_2.IsoExaDeHemiView(suggest, it)
                    }
                }
                2 -> {
                    suggestions["girl"]?.let {
                        MentTeraOxiInterstitial.PhotoMilliGrand_2.IsoExaDeHemiView(suggest, it)
                    }
                }
                else -> {
                    suggestions["man"]?.let {
                        MentTeraOxiInterstitial.PhotoMilliGrand_2.IsoExaDeHemiView(suggest, it)
                    }
                    suggestions["girl"]?.let {
                        MentTeraOxiInterstitial.PhotoMilliGrand_2.IsoExaDeHemiView(suggest, it)
                    }
                }
            }

            if (suggest.one.isNotEmpty()) {
                recommendMessageAdapter.setSuggest(suggest)
            }
        }

        chatAdapter.setUrlClickListener { url ->
            PhotoDialog.newInstance(url).show(childFragmentManager, null)
        }

        // The download is tracked before any permission prompt. onSaveImage then asks again for
        // the storage group through requestStoragePermission.
        chatAdapter.urlDownloadListener = { url ->
            ConversationStats.trackDownload(ProxyBaseApplication.appContext)
            checkStoragePermission {
                onSaveImage(url)
            }
        }
        // Regenerate goes through the AI button's click path, including the VIP check in
        // onAiButtonClick and the prompt dialog.
        chatAdapter.regenerateListener = {
            binding.TionMilliMicroInterstitial.performClick()
        }
        // Only server_ai_art messages are resent. The first item supplies the prompt, the ratio
        // string, the inspiration id and the old task id, and newTxt2Img runs with isResend set to
        // true.
        chatAdapter.setResendListener {
            if (it.from == "server_ai_art") {
                val data = it.messageItems.first()
                // The default RatioItem is used when the ratio list is null or has no matching
                // radio.
                val ratio = aiArtViewModel.ratioList().value?.firstOrNull { item -> item.radio == data.ratio }
                newTxt2Img(data.content, ratio ?: RatioItem.IsoExaDeHemiView(), data.inspirationId, true, data.taskId)
            }
        }

        chatAdapter.setPhotoClickListener {
            // Only successful photo messages with items open the viewer. "_preview" is removed
            // from the content, so "a/b_preview.jpg" becomes "a/b.jpg".
            if (it.from != "photo") return@setPhotoClickListener
            if (it.state == "success" && it.messageItems.size > 0) {
                val currentActivity = activity
                if (currentActivity != null) {
                    ChatRolePhotoActivity.start(
                        currentActivity,
                        it.messageItems.first().content.replace("_preview", ""),
                        viewModel.MegaThermoTouch().roleId,
                        "FROM_ROLE_PHOTO"
                    )
                }
            }
        }

        chatAdapter.stringListener = {
            val currentActivity = activity
            if (currentActivity != null) {
                ChatRolePhotoActivity.start(currentActivity, it, viewModel.MegaThermoTouch().roleId, "FROM_ROLE_PHOTO")
            }
        }

        // Playback goes through checkStoragePermission, which prompts only below Android P and
        // otherwise runs playVoice at once.
        chatAdapter.setVoicePlayListener { msg, content ->
            checkStoragePermission {
                playVoice(msg, content)
            }
        }

        binding.TeraTransFemtoSummary.setOnClickListener {
            com.bribeza.chat.access.IsoExaDeHemiView_2.EnGeoInterInterstitial().MilliHyperNative()?.IsoExaDeHemiView()
        }
    }

    private fun observeMessages() {
        // TeraTransFemtoSummary stays visible only while adState emits false.
        AdSettings.adState().observe(viewLifecycleOwner) { isVip ->
            binding.TeraTransFemtoSummary.isVisible = !isVip
        }
    }

    // ==================== 角色管理 ====================

    private fun switchChatRole(roleId: String) {
        // Ends the previous role's playback: the row goes idle, the helper stops and the shared
        // VoicePlayButton.playingMsgId is reset to -1L.
        voiceContent?.onIdle()
        voiceContent = null
        voicePlayHelper.stopPlayback()
        VoicePlayButton.playingMsgId = -1L

        // An ad shows on each switch, including the first one from onViewCreated, unless adState
        // is true. A null value counts as not true.
        if (AdSettings.adState().value != true) {
            showAd("ad_scenes_enter_chat_rol")
        }

        saveRoleId(roleId)
        // The preview for the role being left is written first, while the view model still holds
        // that role and its messages. On the first call the list may be empty, and nothing is
        // written.
        val messages = viewModel.PolyIsmBioContent().value ?: listOf()
        if (messages.isNotEmpty()) {
            val msg = messages.lastOrNull()

            if (msg != null) {
                UserRoleListManager.updateLastMessage(
                    viewModel.MegaThermoTouch().roleId,
                    msg.messageItems.firstOrNull()?.content.orEmpty(),
                    msg.recordCreateTime.time,
                    0
                )
            }
        }
        // Falls back to the first listed role. It returns without switching when that list is null
        // or empty.
        val model = UserRoleListManager.findRoleInfo(roleId)
            ?: UserRoleListManager.roleListState().value?.firstOrNull()
            ?: return

        // The title uses the resolved model, which may be a different role than roleId when the
        // first-role fallback was taken.
        binding.AeroScriboBroad.text = model.roleName
        // Inspiration data is fetched only when the role has an sd tagId.
        model.sd?.tagId?.let { aiArtViewModel.fetchRecommendInspiration(it) }
        model.sd?.styleId?.isBlank()
        ConversationStats.trackRole(ProxyBaseApplication.appContext, model.roleId)

        UserRoleListManager.addRoleItemToChatList(model)
        // The AI image button shows only when the EthnoSocioMain() check passes and the role's sd
        // styleId is not blank.
        if (com.bribeza.chat.access.IsoExaDeHemiView_2.EnGeoInterInterstitial().EthnoSocioMain()) {
            binding.TionMilliMicroInterstitial.isVisible = !model.sd?.styleId.isNullOrBlank()
        } else {
            binding.TionMilliMicroInterstitial.isVisible = false
        }

        viewModel.UnGeoAteAlBasic(model)
        // Each flow returned by checkTaskRecord is collected in its own coroutine on
        // lifecycleScope, so that collection ends when the fragment is destroyed.
        viewModel.PhonoPreGeoFrame { roles ->
            val taskIds = mutableListOf<String>()
            roles.forEach { item ->
                item.messages.forEach { info ->
                    if (info.from == "server_ai_art" && info.messageItems.isNotEmpty()) {
                        val data = info.messageItems.first()
                        // 只恢复还没有生成结果的图片任务
                        if (data.url.isNullOrBlank() && data.taskId.isNotBlank()) {
                            taskIds.add(data.taskId)
                        }
                    }
                }
            }
            aiArtViewModel.checkTaskRecord(taskIds).forEach {
                lifecycleScope.launch {
                    it.collect()
                }
            }
        }
        // The previous role's suggestion chips are cleared here. The config observer fills them
        // again on its next emission.
        recommendMessageAdapter.clear()
        loadRoleAvatar()
    }

    /**
     * Loads the first avatar with a thumbnail request at 0.2 of the size, then cross-fades to the
     * full image over 400 ms. With no avatar, nothing loads and the view keeps the image it
     * already had.
     */
    private fun loadRoleAvatar() {
        val requestOptions = RequestOptions().sizeMultiplier(0.2f)
        val avatarUrl = viewModel.MegaThermoTouch().roleAvatars.firstOrNull()
        if (avatarUrl != null) {
            Glide.with(binding.EthnoSocioMain)
                .load(avatarUrl)
                .thumbnail(
                    Glide.with(binding.EthnoSocioMain)
                        .load(avatarUrl)
                        .apply(requestOptions)
                )
                .transition(DrawableTransitionOptions().crossFade(400))
                .into(binding.EthnoSocioMain)
        }
    }

    /**
     * Only clears the unread count of the given role.
     */
    private fun saveRoleId(roleId: String) {
        UserRoleListManager.clearUnread(roleId)
    }

    // ==================== 消息处理 ====================

    private fun sendMessage(text: String? = null): Boolean {
        if (viewModel.OctoMentUnGrand()) {
            val msg = getString(R.string.making_answer_tip)
            ToastUtil.showToast(
                msg.replace("{role}", viewModel.MegaThermoTouch().roleName)
            )
            return false
        }

        // The keyboard is hidden before the access check, so it closes even when the send is
        // refused.
        KeyboardUtils.hideSoftInput(binding.DemoCentiSuperMain)
        if (!com.bribeza.chat.access.TionMilliMicroInterstitial_2.IsoExaDeHemiView) {
            callback?.IsoExaDeHemiView()
            return false
        }

        if (!ChatTimesManager.hasRemainingTimes()) {
            return false
        }
        if (ChatTimesManager.shouldPrompt()) {
            ConversationStats.trackChatTimesRemind(ProxyBaseApplication.appContext)
            ChatTimesGetRemindDialogFragment.show(childFragmentManager) { dialogInterface ->
                showAdWithChatTimes(dialogInterface)
            }
        }

        var checkTxt = if (text.isNullOrEmpty()) {
            val originMsg = binding.DemoCentiSuperMain.text.toString()
            binding.DemoCentiSuperMain.setText("")

            ChatAnalytics.logInputContent(ProxyBaseApplication.appContext, originMsg)
            originMsg
        } else {
            text
        }

        if (checkTxt.isEmpty()) return false
        ConversationStats.trackSend(
            ProxyBaseApplication.appContext,
            viewModel.MegaThermoTouch().roleId
        )

        return viewModel.FemtoNessHypoSwitch(checkTxt)
    }

    /**
     * Uses the same access check as sendMessage. The lambda that starts newTxt2Img is handed to
     * MegaProtoInfraHome, which decides when it runs.
     */
    private fun sendAiArtMessage(prompt: String, ratioItem: RatioItem, inspirationId: String) {
        KeyboardUtils.hideSoftInput(binding.DemoCentiSuperMain)

        if (!com.bribeza.chat.access.TionMilliMicroInterstitial_2.IsoExaDeHemiView) {
            callback?.IsoExaDeHemiView()
            return
        }

        viewModel.MegaProtoInfraHome(prompt, ratioItem, inspirationId) {
            newTxt2Img(prompt, ratioItem, inspirationId)
        }
    }

    /**
     * Sets any previous row to idle and cancels its fetch before preparing the new one. A message
     * that has a stored voice item plays that url at once. Otherwise, if speech generation times
     * remain, the row shows loading, the helper cancels any download and pauses, and a coroutine
     * fetches audio for the message id. With no times left, it returns after onPreparePlay.
     */
    private fun playVoice(msg: ChatMessageInfo, content: VoicePlayable) {
        val voiceItem = ChatMessageHelper.findVoiceItem(msg)
        voiceContent?.onIdle()
        voiceContent = null
        voiceJob?.cancel()
        voiceJob = null

        content.onPreparePlay(msg.id)
        voiceContent = content
        if (voiceItem == null) {
            if (!ChatTimesManager.hasGenSpeechTimes()) {
                return
            }
            content.onLoading()
            voicePlayHelper.cancelDownloadAndPause()
            voiceJob = lifecycleScope.launch {
                // The CancellationException that voiceJob.cancel() raises is also caught here and
                // becomes null. The isActive check below then keeps a cancelled job from showing
                // the failure toast.
                val audio = try {
                    GenAudioRepository().IsoExaDeHemiView(msgId = msg.id)
                } catch (e: Exception) {
                    null
                }
                val audioUrl = audio?.audio?.url
                // Plays only when errorCode is 0 and a url is present. Otherwise a failure toast
                // shows and the content returns to idle so it can be tapped again.
                if (audio?.errorCode == 0 && audioUrl != null) {
                    // Only generated audio gets a PlayVoiceContentCallback as its completion
                    // handler. Stored voice items pass null.
                    playPreparedVoice(content, audioUrl, PlayVoiceContentCallback(this@RoleConversationFragment, msg))
                } else if (isActive) {
                    playVoiceFailure(content)
                }
            }
        } else {
            playPreparedVoice(content, voiceItem.url, null)
        }
    }

    private fun playPreparedVoice(content: VoicePlayable, audioUrl: String?, onComplete: ((Int) -> Unit)?) {
        val context = binding.PhotoInIshMenu.context
        // A null url is passed to the helper as an empty string.
        voicePlayHelper.playVoice(context, audioUrl.orEmpty(), content, onComplete)
    }

    /**
     * Scans from the newest message back to the latest server_ai_art message that has items,
     * scrolls to it and hides the success hint. If there is no such message, the hint stays
     * visible.
     */
    private fun hideTaskSuccess() {
        for (i in chatAdapter.currentList.size - 1 downTo 0) {
            val item = chatAdapter.currentList[i]
            if (item.messageItems.isEmpty()) continue
            item.messageItems.first()
            if (item.from == "server_ai_art") {
                binding.PhotoInIshMenu.scrollToPosition(i)
                binding.OctoMentUnGrand.isVisible = false
                break
            }
        }
    }

    // ==================== 图片生成 ====================

    private fun newTxt2Img(
        prompt: String,
        ratio: RatioItem,
        inspirationId: String,
        isResend: Boolean = false,
        oldTaskId: String = ""
    ) {
        lifecycleScope.launch {
            // Runs on lifecycleScope, so collection stops when the fragment is destroyed. pending
            // starts as true and is passed as a mutable reference, so a change the collector makes
            // on one emission is seen on later ones.
            val taskFlow = aiArtViewModel.newTxt2ImgTask(prompt, ratio)
            val pending = Ref.BooleanRef().apply { element = true }
            taskFlow.collect(RoleConversationFragmentTxt2ImgCollector(pending, isResend, this@RoleConversationFragment, prompt, ratio, inspirationId, oldTaskId))
        }
    }

    // ==================== 工具方法 ====================

    private fun showGenerateAd() {
        // Skipped when adState is true; null counts as false. PhotoAdHandler shows the ad when it
        // reports ready, and AdHandler is used otherwise.
        if (AdSettings.adState().value ?: false) {
            return
        }
        if (!PhotoAdHandler.isReady(ProxyBaseApplication.appContext)) {
            activity?.let { AdHandler.showAd(it, "ad_scenes_generate_img", null) }
        } else {
            activity?.let {
                PhotoAdHandler.showAd(it, "ad_scenes_generate_img", null, null)
            }
        }
    }

    private fun showAdWithChatTimes(dialogInterface: android.content.DialogInterface) {
        showAd("ad_scenes_with_chat_times")
    }

    private fun showAd(scene: String) {
        activity?.let {
            AdHandler.showAd(it, scene, null)
        }
    }

    private fun checkStoragePermission(action: () -> Unit) {
        // Below Android P only WRITE_EXTERNAL_STORAGE is checked, and if it is granted the action
        // runs at once. From P on, the action runs with no check. Without an activity, the request
        // is skipped and the action does not run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(ProxyBaseApplication.appContext, permission) == PackageManager.PERMISSION_GRANTED) {
                action()
            } else {
                activity ?: return
                // The action runs only from the grant callback. When the permission is denied
                // for good, the app settings are opened instead.
                PermissionUtils.permission(permission)
                    .callback { isAllGranted, _, deniedForever, _ ->
                        if (isAllGranted) {
                            action()
                        } else if (deniedForever.isNotEmpty()) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                    .request()
            }
        } else {
            action()
        }
    }

    private fun setupKeyboardListener() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so keyboardOffset is measured
                // only once, from the first layout.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                keyboardOffset = ScreenUtils.getScreenHeight() + BarUtils.getNavBarHeight() - binding.root.height
            }
        })

        // Bottom padding is the IME height minus keyboardOffset, and it returns to 0 when the IME
        // inset is 0. The insets are returned as they are, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.TordeRel) { v, insets ->
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (keyboardHeight > 0) {
                v.setPadding(0, 0, 0, keyboardHeight - keyboardOffset)
            } else {
                v.setPadding(0, 0, 0, 0)
            }

            insets
        }
    }

    /**
     * 判断点击是否在发送按钮内
     */
    private fun isInsideImageView(event: MotionEvent): Boolean {
        val view = binding.IousNessDeciPoup
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height

        val x = event.x.toInt()
        val y = event.y.toInt()

        // Edges count as inside, since both ranges include their end points: x may run from left
        // to left + width.
        return x in left..right && y in top..bottom
    }

    /**
     * The result is the opposite of what the name suggests: with the given bounds, a touch at x =
     * left - 1 returns true and one at x = left returns false.
     */
    private fun isInsideEditText(view: View?, event: MotionEvent): Boolean {
        // 点击的视图不是EditText时，返回false
        if (view == null || view !is EditText) {
            return false
        }

        // 获取当前EditText在屏幕中的坐标
        val outLocation = IntArray(2)
        view.getLocationInWindow(outLocation)
        val left = outLocation[0]
        val top = outLocation[1]
        val right = left + view.width
        val bottom = top + view.height

        // 点击坐标在EditText范围外时返回true
        val x = event.x.toInt()
        val y = event.y.toInt()
        return !(x in left..right && y in top..bottom)
    }

    /**
     * When FulIstMacroFrame() is true and adState is not true, the MilliHyperNative() entry that
     * TeraTransFemtoSummary also uses opens instead. Otherwise the input loses focus and
     * PromptInputDialog opens. Its callbacks are set after show(), which still works because the
     * fragment transaction commits later. Dismissing it shows the generate ad, and a send goes to
     * sendAiArtMessage.
     */
    private fun onAiButtonClick() {
        val isModelVip = com.bribeza.chat.access.IsoExaDeHemiView_2.EnGeoInterInterstitial().FulIstMacroFrame()

        if (isModelVip && AdSettings.adState().value != true) {
            com.bribeza.chat.access.IsoExaDeHemiView_2.EnGeoInterInterstitial().MilliHyperNative()?.IsoExaDeHemiView()
            return
        }

        binding.DemoCentiSuperMain.clearFocus()
        PromptInputDialog.newInstance().run {
            show(this@RoleConversationFragment.childFragmentManager, null)
            onDismissCallback = { showGenerateAd() }
            onSendCallback = { prompt, ratioItem, inspirationId ->
                sendAiArtMessage(prompt, ratioItem, inspirationId)
            }
        }
    }

    private fun clearInput() {
        binding.DemoCentiSuperMain.setText("")
    }


    // Shows the "being generated" hint for 5 seconds; tapping the task link jumps to the newest AI art message
    private fun showLoading() {
        binding.taskBeingGenerated.isVisible = true
        lifecycleScope.launch {
            delay(5000L)
            binding.taskBeingGenerated.isVisible = false
        }
        // Unlike hideTaskSuccess, this scrolls to the latest server_ai_art message but leaves the
        // success hint as it is.
        binding.PhonoPreGeoFrame.setOnClickListener {
            for (i in chatAdapter.currentList.size - 1 downTo 0) {
                val message = chatAdapter.currentList[i]
                if (message.messageItems.isNotEmpty()) {
                    val item = message.messageItems.last()
                    if (message.from == "server_ai_art") {
                        binding.PhotoInIshMenu.scrollToPosition(i)
                        return@setOnClickListener
                    }
                }
            }
        }
    }

    private fun requestStoragePermission(granted: () -> Unit) {
        // Requests the STORAGE group. A denial does nothing, so granted runs only after a grant.
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    granted.invoke()
                }

                override fun onDenied() {}
            })
            .request()
    }

    private fun onSaveImage(url: String) {
        requestStoragePermission {
            // Saving runs on lifecycleScope after the grant. The toast shows only if saveImage
            // returns normally.
            lifecycleScope.launch {
                PictureSaveUtil.saveImage(url)
                ToastUtil.showToast("Saved successfully")
            }
        }
    }

    private fun onVoiceClick(chatMessageInfo: ChatMessageInfo, voiceStateView: VoicePlayable) {
        // Asks for the STORAGE group on every Android version before playing, unlike the adapter's
        // voice listener, which uses checkStoragePermission.
        requestStoragePermission { playVoice(chatMessageInfo, voiceStateView) }
    }

    private fun generateAiArt() {
        hideSoftInput()
        // A blank or null prompt does nothing. A missing selected ratio becomes RatioItem("1*1"),
        // and the current role's sd styleId is passed as the inspiration id.
        val prompt = aiArtViewModel.promptState().value
        val ratio = aiArtViewModel.selectedRatio().value
        if (!prompt.isNullOrBlank()) {
            newTxt2Img(prompt, ratio ?: RatioItem("1*1"), viewModel.MegaThermoTouch().sd!!.styleId)
        }
    }

    // Shows the "task success" hint for 10 seconds
    internal fun flashTaskSuccess() {
        // Uses lifecycleScope, so if the fragment is destroyed within the 10 seconds, the hide
        // step does not run.
        lifecycleScope.launch {
            binding.OctoMentUnGrand.isVisible = true
            delay(10000L)
            binding.OctoMentUnGrand.isVisible = false
        }
    }

    // ==================== 协作方法 ====================

    internal fun ProtoIsoExaHilt(): ConversationViewModel = viewModel

    /**
     * Returns null until onCreateView assigns binding. After the view is destroyed it still
     * returns that binding, because the field is not cleared in this class.
     */
    internal fun MegaThermoTouch(): RoleConversationBinding? = if (::binding.isInitialized) binding else null

    /**
     * Returns the same adapter instance the list shows, so changes made through it appear on
     * screen directly.
     */
    internal fun BiPetaAteUnSpeical(): ConversationChatAdapter = chatAdapter
}
