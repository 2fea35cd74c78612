/*
 * Shows a chat conversation in a RecyclerView and picks one of several row layouts for each
 * ChatMessageInfo from its from string. getItemViewType maps that string to a view-type id,
 * onCreateViewHolder inflates the matching binding into a holder class, and onBindViewHolder
 * dispatches on the holder class to one bind method per row kind. ChatMessageDiffCallback compares
 * the lists passed to the ListAdapter and packs changed fields into a Bundle. The payload overload
 * of onBindViewHolder applies that Bundle to voice rows only, and refreshMessage pushes a
 * ChatMessageInfo payload through the same overload. Taps and long presses are forwarded to
 * listener properties set by the host, and text rows get bold and italic spans from two shared
 * regex patterns.
 */
package com.bribeza.chat.conversation

import com.bribeza.chat.databinding.ItemNewConversationBinding
import com.bribeza.chat.databinding.ItemPhotoBinding
import com.bribeza.chat.databinding.ItemRetryResponseBinding
import com.bribeza.chat.databinding.ItemRoleDescriptionBinding
import com.bribeza.chat.databinding.ItemServerAiArtBinding
import com.bribeza.chat.databinding.ItemServerAiArtGuideBinding
import com.bribeza.chat.databinding.ItemServerMessageBinding
import com.bribeza.chat.databinding.ItemUserAiArtBinding
import com.bribeza.chat.databinding.ItemVideoBinding
import com.bribeza.chat.databinding.ItemVoiceBinding
import com.bribeza.chat.databinding.ItemWaitBinding
import com.bribeza.chat.R

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SizeUtils.dp2px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.utils.ThemeUtils
import com.bribeza.chat.utils.roundCorners
import com.bribeza.chat.widget.VoicePlayable

import java.util.regex.Pattern

import kotlin.math.max

/**
 * isDarkTheme is read only when NewConversationViewHolder instances are created, and no other row
 * kind looks at it.
 */
class ConversationChatAdapter(val isDarkTheme: Boolean = false) :
    ListAdapter<ChatMessageInfo, RecyclerView.ViewHolder>(ChatMessageDiffCallback()) {

    /**
     * These ids only need to be distinct from each other. getItemViewType produces them, and
     * onCreateViewHolder must map each one back to the same holder class. Any id that is not
     * listed falls through to the server-message layout.
     */
    companion object {
        private const val VIEW_TYPE_DEFAULT = 1
        private const val VIEW_TYPE_VOICE = 2
        private const val VIEW_TYPE_WAIT = 3
        private const val VIEW_TYPE_NEW_CONVERSATION = 4
        private const val VIEW_TYPE_PHOTO = 5
        private const val VIEW_TYPE_RETRY_RESPONSE = 6
        private const val VIEW_TYPE_VIDEO = 7
        private const val VIEW_TYPE_USER_AI_ART = 8
        private const val VIEW_TYPE_SERVER_AI_ART = 9
        private const val VIEW_TYPE_SERVER_AI_ART_GUIDE = 10
        private const val VIEW_TYPE_ROLE_DESCRIPTION = 11

        /**
         * Bundle keys that getChangePayload writes and the payload overload of onBindViewHolder
         * reads back. If a key is renamed on one side only, the read side no longer matches it and
         * drops that field's change.
         */
        private const val KEY_VOICE = "voice"
        private const val KEY_EXTRA = "extra"
        private const val KEY_FROM = "from"
        private const val KEY_ANSWER_OF_INPUT = "answerOfInput"
        private const val KEY_STATE = "state"
        private const val KEY_CONTENT = "content"
    }

    // URL下载监听
    var urlDownloadListener: ((String) -> Unit)? = null
    var stringListener: ((String) -> Unit)? = null
    /**
     * Nullable and called with ?.invoke, so tapping regenerate on a guide row does nothing until
     * the host assigns it.
     */
    var regenerateListener: (() -> Unit)? = null
    /**
     * Matches a doubled marker (** or __) and then the shortest text up to the same pair, through
     * the \1 back-reference. "**hi**" matches as a whole, but "**hi__" does not match. The pattern
     * is compiled once per adapter and reused by every bind.
     */
    private var boldPattern: Pattern = Pattern.compile("([\\*_]{2})(.*?)\\1", Pattern.MULTILINE)
    /**
     * Matches one * or _ that is not preceded by another marker, then at least one non-marker
     * character, then the same single marker again. "an *odd* word" matches "*odd*". Inside
     * "**hi**" nothing matches, because each * is either followed directly by a marker or preceded
     * by one.
     */
    private var italicPattern: Pattern = Pattern.compile("(?<![\\*_])(\\*|_)([^\\*_]+?)\\1", Pattern.MULTILINE)

    // 重新发送聊天记录
    private var resendListener: (ChatMessageInfo) -> Unit =
        { chatMessageInfo: ChatMessageInfo ->
        }

    // 重试回复的监听器
    private var retryResponseListener: (ChatMessageInfo) -> Unit = { }

    // 编辑回复的监听器
    private var editResponseListener: (ChatMessageInfo) -> Unit = { }

    /**
     * Like the other private listeners below, this starts as a no-op so the bind methods can call
     * it without a null check. Click lambdas read the property when tapped, not when bound, so a
     * setter called after rows are bound still reaches those rows.
     */
    private var copyMessageListener: (ChatMessageInfo) -> Unit = { }

    private var photoClickListener: (ChatMessageInfo) -> Unit = { }

    // URL点击监听
    private var urlClickListener: (String) -> Unit = { }

    private var videoClickListener: (ChatMessageInfo) -> Unit = { }

    private var photoCountEndListener: () -> Unit = {
    }

    private var videoCountEndListener: () -> Unit = { }

    /**
     * Used only by the retry button on server-message rows. Voice rows in the fail state call
     * resendListener instead.
     */
    private var userResendListener: (ChatMessageInfo) -> Unit = { }

    /**
     * Called with the message and the row's voicePlayView typed as VoicePlayable.
     */
    private var voicePlayListener: (ChatMessageInfo, VoicePlayable) -> Unit = { _, _ ->
    }

    /**
     * Each setter only swaps the stored lambda and does not trigger a rebind.
     */
    fun setResendListener(listener: (ChatMessageInfo) -> Unit) {
        resendListener = listener
    }

    fun setRetryResponseListener(listener: (ChatMessageInfo) -> Unit) {
        retryResponseListener = listener
    }

    fun setEditResponseListener(listener: (ChatMessageInfo) -> Unit) {
        editResponseListener = listener
    }

    fun setCopyMessageListener(listener: (ChatMessageInfo) -> Unit) {
        copyMessageListener = listener
    }

    fun setPhotoClickListener(listener: (ChatMessageInfo) -> Unit) {
        photoClickListener = listener
    }

    fun setUrlClickListener(listener: (String) -> Unit) {
        urlClickListener = listener
    }

    fun setVideoClickListener(listener: (ChatMessageInfo) -> Unit) {
        videoClickListener = listener
    }

    fun setPhotoCountEndListener(listener: () -> Unit) {
        photoCountEndListener = listener
    }

    fun setVideoCountEndListener(listener: () -> Unit) {
        videoCountEndListener = listener
    }

    fun setUserResendListener(listener: (ChatMessageInfo) -> Unit) {
        userResendListener = listener
    }

    fun setVoicePlayListener(listener: (ChatMessageInfo, VoicePlayable) -> Unit) {
        voicePlayListener = listener
    }

    /**
     * Diff回调，用于检测数据变化
     */
    class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatMessageInfo>() {
        /**
         * A row counts as the same item when either uuid or id matches. An item that keeps one of
         * the two keys while the other changes is therefore treated as an update of the existing
         * row, not as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ChatMessageInfo, newItem: ChatMessageInfo): Boolean {
            return oldItem.uuid == newItem.uuid || oldItem.id == newItem.id
        }

        /**
         * When the new item has message items, a changed item count or a changed first content
         * returns false right away. In every other case the result also requires equals on the
         * whole object and on the messageItems lists. When this returns false, DiffUtil asks
         * getChangePayload about the same pair.
         */
        override fun areContentsTheSame(
            oldItem: ChatMessageInfo,
            newItem: ChatMessageInfo
        ): Boolean {
            // 检查内容是否真正发生变化
            if (newItem.messageItems.size > 0) {
                // 检查消息项的数量是否发生变化
                if (oldItem.messageItems.size != newItem.messageItems.size) {
                    // For example, if the old item has one message item and the new one has two,
                    // the result is false before equals is consulted.
                    return false
                }

                // 检查第一个消息项的内容是否发生变化
                if (oldItem.messageItems[0].content != newItem.messageItems[0].content) {
                    return false
                }

            }

            // 其他情况下，比较整个对象
            return oldItem == newItem && oldItem.messageItems.size == newItem.messageItems.size &&
                    oldItem.messageItems == newItem.messageItems
        }

        /**
         * Builds a Bundle that holds only the fields whose values differ, each stored under its
         * KEY_ constant with the new value. For example, if state went from "fail" to "success"
         * and nothing else changed, the Bundle holds only KEY_STATE = "success". An empty Bundle
         * is returned as null, so RecyclerView rebinds the row with no payload, which is a full
         * bind.
         */
        override fun getChangePayload(
            oldItem: ChatMessageInfo,
            newItem: ChatMessageInfo
        ): Any? {

            val bundle = Bundle()
            // Both lists must be non-empty before index 0 is read. A change from zero items to
            // some items adds no content key here, although areContentsTheSame still reports the
            // difference.
            if (oldItem.messageItems.isNotEmpty() && newItem.messageItems.isNotEmpty() &&
                oldItem.messageItems[0].content != newItem.messageItems[0].content
            ) {
                bundle.putString(KEY_CONTENT, newItem.messageItems[0].content)
            }

            // The second item's content is compared only when both sides have at least two items.
            // Its new value falls back to "1" when it is null.
            if (oldItem.messageItems.size > 1 && newItem.messageItems.size > 1 &&
                oldItem.messageItems.getOrNull(1)?.content != newItem.messageItems.getOrNull(1)?.content
            ) {
                bundle.putString(KEY_VOICE, newItem.messageItems.getOrNull(1)?.content ?: "1")
            }

            if (oldItem.state != newItem.state) {
                bundle.putString(KEY_STATE, newItem.state)
            }

            if (oldItem.from != newItem.from) {
                bundle.putString(KEY_FROM, newItem.from)
            }

            if (oldItem.answerOfInput != newItem.answerOfInput) {
                bundle.putString(KEY_ANSWER_OF_INPUT, newItem.answerOfInput)
            }

            if (oldItem.extra != newItem.extra) {
                bundle.putString(KEY_EXTRA, newItem.extra)
            }

            return if (bundle.size() == 0) null else bundle
        }
    }

    /**
     * 获取项目类型
     */
    override fun getItemViewType(position: Int): Int {
        // Only from decides the layout. Other fields of the message never change which holder
        // class a row uses.
        val item = getItem(position)

        // "preset" and "server" share the voice layout. "user" and any value not listed give
        // VIEW_TYPE_DEFAULT, which the else branch of onCreateViewHolder turns into a
        // server-message row.
        return when (item.from) {
            "user_ai_art" -> VIEW_TYPE_USER_AI_ART
            "server_ai_art" -> VIEW_TYPE_SERVER_AI_ART
            "server_ai_art_guide" -> VIEW_TYPE_SERVER_AI_ART_GUIDE
            "role_description" -> VIEW_TYPE_ROLE_DESCRIPTION

            "photo" -> VIEW_TYPE_PHOTO
            "wait" -> VIEW_TYPE_WAIT
            "preset", "server" -> VIEW_TYPE_VOICE // 使用语音类型来显示简单文本消息
            "new_conversation" -> VIEW_TYPE_NEW_CONVERSATION
            "retry_response" -> VIEW_TYPE_RETRY_RESPONSE
            "video" -> VIEW_TYPE_VIDEO
            "user" -> VIEW_TYPE_DEFAULT

            else -> VIEW_TYPE_DEFAULT
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates with attachToRoot false, because RecyclerView attaches the item
        // view itself.
        return when (viewType) {
            VIEW_TYPE_USER_AI_ART -> {
                val binding = ItemUserAiArtBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UserAiArtViewHolder(binding)
            }

            VIEW_TYPE_SERVER_AI_ART -> {
                val binding = ItemServerAiArtBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ServerAiArtViewHolder(binding)
            }

            VIEW_TYPE_SERVER_AI_ART_GUIDE -> {
                val binding = ItemServerAiArtGuideBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ServerAiArtGuideViewHolder(binding)
            }

            VIEW_TYPE_ROLE_DESCRIPTION -> {
                val binding = ItemRoleDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RoleDescriptionViewHolder(binding)
            }

            VIEW_TYPE_PHOTO -> {
                val binding = ItemPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PhotoViewHolder(binding)
            }

            VIEW_TYPE_VOICE -> {
                val binding = ItemVoiceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VoiceViewHolder(binding)
            }

            VIEW_TYPE_WAIT -> {
                val binding = ItemWaitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WaitViewHolder(binding)
            }

            VIEW_TYPE_NEW_CONVERSATION -> {
                val binding = ItemNewConversationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NewConversationViewHolder(binding, isDarkTheme)
            }

            VIEW_TYPE_RETRY_RESPONSE -> {
                val binding = ItemRetryResponseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RetryResponseViewHolder(binding)
            }

            VIEW_TYPE_VIDEO -> {
                val binding = ItemVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VideoViewHolder(binding)
            }

            else -> {
                // Reached by VIEW_TYPE_DEFAULT, so both "user" messages and unknown from values
                // use this layout.
                val binding = ItemServerMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ServerMessageViewHolder(binding)
            }
        }
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // WaitViewHolder and NewConversationViewHolder have no branch here. Those rows show their
        // layout as inflated and are never filled from the item.
        when (holder) {
            is UserAiArtViewHolder -> bindUserAiArt(holder, item)
            is ServerAiArtViewHolder -> bindServerAiArt(holder, item)
            is ServerAiArtGuideViewHolder -> bindServerAiArtGuide(holder, item)
            is RoleDescriptionViewHolder -> bindRoleDescription(holder, item)
            is VoiceViewHolder -> bindVoice(holder, item)
            is PhotoViewHolder -> bindPhoto(holder, item)
            is ServerMessageViewHolder -> bindServerMessage(holder, item)
            is VideoViewHolder -> bindVideo(holder, item)
            is RetryResponseViewHolder -> bindRetryResponse(holder, item)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // With no payloads, the call goes through the base adapter, which forwards to the
        // two-argument onBindViewHolder for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val item = getItem(position)

        // Only voice rows apply payloads field by field. Every other holder gets a full bind
        // through super, even when a payload is present.
        if (holder is VoiceViewHolder) {
            // Only the first payload is read. If RecyclerView delivers several pending payloads
            // together, the later ones are not copied into the item.
            when (val payload = payloads.first()) {
                is Bundle -> {
                    // 只更新发生变化的字段
                    val bundle = payload
                    // Each key copies its value into the item returned by getItem, so the list's
                    // own object is changed in place before bindVoice reads it. The second
                    // argument of getString keeps the current value when the stored string is
                    // null.
                    for (key in bundle.keySet()) {
                        when (key) {
                            KEY_CONTENT -> {
                                item.messageItems[0].content =
                                    bundle.getString(key, item.messageItems[0].content)
                            }

                            KEY_VOICE -> {
                                // When the item has no second message item, getOrNull(1) yields
                                // null and the whole assignment is skipped.
                                item.messageItems.getOrNull(1)?.content =
                                    bundle.getString(
                                        key,
                                        item.messageItems.getOrNull(1)?.content ?: "1"
                                    )
                            }

                            KEY_STATE -> {
                                item.state = bundle.getString(key, item.state)
                            }

                            KEY_FROM -> {
                                item.from = bundle.getString(key, item.from)
                            }

                            KEY_ANSWER_OF_INPUT -> {
                                item.answerOfInput =
                                    bundle.getString(key, item.answerOfInput)
                            }

                            KEY_EXTRA -> {
                                item.extra = bundle.getString(key, item.extra)
                            }
                        }
                    }
                }

                is ChatMessageInfo -> {
                    // A ChatMessageInfo payload comes from refreshMessage. Only its first content
                    // is copied, and a payload with no message items sets the text to an empty
                    // string.
                    item.messageItems[0].content =
                        payload.messageItems.firstOrNull()?.content
                            ?: ""
                }
            }

            // The payload path ends in the same bindVoice call as a full bind. What it adds is
            // copying the payload values into the item first.
            bindVoice(holder, item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    /**
     * 语音聊天消息ItemView实体类
     */
    class VoiceViewHolder(val binding: ItemVoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder, not on every bind. It caps the message text width at 75%
         * of the screen width, for example 810 px on a screen 1080 px wide.
         */
        init {
            val layoutParams = binding.tvMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        }
    }

    /**
     * 等待消息ItemView实体类
     */
    class WaitViewHolder(val binding: ItemWaitBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 图片ItemView实体类
     */
    class PhotoViewHolder(val binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 重试回复的ViewHolder
     */
    class RetryResponseViewHolder(val binding: ItemRetryResponseBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VideoViewHolder(val binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root)

    class UserAiArtViewHolder(val binding: ItemUserAiArtBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ServerAiArtViewHolder(val binding: ItemServerAiArtBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ServerAiArtGuideViewHolder(val binding: ItemServerAiArtGuideBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RoleDescriptionViewHolder(val binding: ItemRoleDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Once per holder, rounds the blur view's corners by 12 dp and caps both the blur view and
         * the description text at 75% of the screen width.
         */
        init {
            binding.blurView.roundCorners(SizeUtils.dp2px(12f))
            (binding.blurView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                (ScreenUtils.getScreenWidth() * 0.75f).toInt()
            (binding.roleDescription.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth =
                (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        }
    }

    /**
     * 服务器消息ItemView实体类
     */
    class ServerMessageViewHolder(val binding: ItemServerMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Applies the same 75%-of-screen cap as VoiceViewHolder, here to the server message text.
         */
        init {
            val layoutParams = binding.serverMessage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth() * 0.75f).toInt()
        }
    }

    /**
     * 新对话ItemView实体类
     */
    class NewConversationViewHolder(
        val binding: ItemNewConversationBinding,
        isDarkTheme: Boolean = false
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The override applies only when the adapter was built with isDarkTheme true and
         * ThemeUtils reports that the context's theme is not light. Otherwise the layout's own
         * colors stay. The colors are set once at creation, so the holder keeps them for its whole
         * life.
         */
        init {
            if (isDarkTheme && !ThemeUtils.isLightTheme(binding.titleText.context)) {
                binding.titleText.setTextColor(Color.parseColor("#333333"))
                binding.cardBackground.setBackgroundColor(Color.parseColor("#33000000"))
                binding.innerBackground.setBackgroundColor(Color.parseColor("#33000000"))
            }
        }
    }

    /**
     * 估计语音时长
     */
    private fun estimateDuration(text: String): Int {
        // Treats each space-separated chunk as a word and allows four words per second, with a
        // floor of one second. For example, 12 words give 3, and 7 words give 1 because 7 / 4
        // truncates. An empty string splits into one empty chunk, which also gives 1.
        return try {
            val wordCount = text.split(" ").size
            val duration = wordCount / 4
            max(duration, 1)
        } catch (e: Exception) {
            1
        }
    }

    /**
     * 隐藏Lottie动画
     */
    private fun hideLottie(lottieView: LottieAnimationView) {
        // Pausing stops frame updates while the view is gone. showLottie restarts the animation
        // the next time a load begins.
        lottieView.pauseAnimation()
        lottieView.visibility = GONE
    }

    /**
     * 显示Lottie动画
     */
    private fun showLottie(lottieView: LottieAnimationView) {
        lottieView.playAnimation()
        lottieView.visibility = VISIBLE
    }

    /**
     * Copies content into a SpannableStringBuilder and sets it on tv. Each boldPattern match gets
     * a bold span, and each italicPattern match gets an italic span plus textColor. The spans
     * cover the whole match, markers included, and the markers stay in the shown text. For
     * example, "say **hi** now" bolds indices 4 to 10, which is "**hi**".
     */
    private fun applyMarkdownStyle(content: String, tv: TextView, textColor: Int) {
        runCatching {
            val spannable = SpannableStringBuilder(content)

            val boldMatcher = boldPattern.matcher(content)
            while (boldMatcher.find()) {
                val start = boldMatcher.start()
                val end = boldMatcher.end()
                spannable.setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val italicMatcher = italicPattern.matcher(content)
            while (italicMatcher.find()) {
                val start = italicMatcher.start()
                val end = italicMatcher.end()
                spannable.setSpan(
                    StyleSpan(android.graphics.Typeface.ITALIC),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Only italic runs get textColor. Bold runs keep the TextView's own color.
                spannable.setSpan(
                    ForegroundColorSpan(textColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            tv.text = spannable
        }.onFailure {
            // Any exception while building spans leaves the unstyled content in the view.
            tv.text = content
        }
    }

    /**
     * 绑定角色描述消息
     */
    private fun bindRoleDescription(holder: RoleDescriptionViewHolder, item: ChatMessageInfo) {
        // Prepends "Intro. " and styles indices 0 to 6, which is exactly "Intro." with its period,
        // so the space and the content that follow keep the view's style. An empty messageItems
        // list throws inside runCatching, and the text is left as it was.
        with(holder.binding) {
            runCatching {
                val text = "Intro. " + item.messageItems[0].content
                val spannable = SpannableStringBuilder(text)
                // 将"Intro."设为白色粗体
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                roleDescription.text = spannable
            }
        }
    }

    /**
     * Builds "label content" and "label ratio" strings. The label part comes from string resources
     * and is shown bold in R.color.white, while the rest keeps the layout's style. first() throws
     * on an item that has no message items.
     */
    private fun bindUserAiArt(holder: UserAiArtViewHolder, item: ChatMessageInfo) {
        with(holder.binding) {
            val context = root.context
            val messageItem = item.messageItems.first()
            val promptColor = ForegroundColorSpan(
                context.resources.getColor(R.color.white)
            )
            val promptStyle = StyleSpan(Typeface.BOLD)

            // 设置提示文本，对"提示："加粗并改变颜色
            val promptString = context.getString(R.string.prompt_value)
            val promptText = "$promptString ${messageItem.content}"
            val promptSpannable = SpannableString(promptText)
            // The label is the prefix of the built string, so indexOf finds it at 0 and the spans
            // cover exactly its length.
            val promptLabelIndex = promptText.indexOf(promptString)
            if (promptLabelIndex != -1) {
                promptSpannable.setSpan(
                    promptColor,
                    promptLabelIndex,
                    promptLabelIndex + promptString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                promptSpannable.setSpan(
                    promptStyle,
                    promptLabelIndex,
                    promptLabelIndex + promptString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            this.promptText.text = promptSpannable

            // 设置画幅比例文本，对"画幅比例："加粗并改变颜色
            val aspectRatioString = context.getString(R.string.aspect_ratio_value)
            val aspectRatioText = "$aspectRatioString ${messageItem.ratio}"
            val aspectRatioSpannable = SpannableString(aspectRatioText)
            val aspectRatioLabelIndex = aspectRatioText.indexOf(aspectRatioString)
            if (aspectRatioLabelIndex != -1) {
                aspectRatioSpannable.setSpan(
                    promptColor,
                    aspectRatioLabelIndex,
                    aspectRatioLabelIndex + aspectRatioString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                aspectRatioSpannable.setSpan(
                    promptStyle,
                    aspectRatioLabelIndex,
                    aspectRatioLabelIndex + aspectRatioString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            this.aspectRatioText.text = aspectRatioSpannable
        }
    }

    /**
     * 绑定AI图片消息
     * @param holder ServerAiArtViewHolder holder
     * @param item ChatMessageInfo 消息信息
     */
    private fun bindServerAiArt(holder: ServerAiArtViewHolder, item: ChatMessageInfo) {
        // Label styling matches bindUserAiArt except for the color resource. The row then branches
        // on the first item's url. A blank url shows either generation progress or, in the "fail"
        // state, a resend button. A present url shows the image with its download and zoom
        // controls.
        with(holder.binding) {
            val context = root.context
            val messageItem = item.messageItems.first()
            val promptColor = ForegroundColorSpan(
                context.resources.getColor(R.color.color_737C85)
            )
            val promptStyle = StyleSpan(Typeface.BOLD)

            // 设置提示文本，对"提示："加粗并改变颜色
            val promptString = context.getString(R.string.prompt_value)
            val promptText = "$promptString ${messageItem.content}"
            val promptSpannable = SpannableString(promptText)
            val promptLabelIndex = promptText.indexOf(promptString)
            if (promptLabelIndex != -1) {
                promptSpannable.setSpan(
                    promptColor,
                    promptLabelIndex,
                    promptLabelIndex + promptString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                promptSpannable.setSpan(
                    promptStyle,
                    promptLabelIndex,
                    promptLabelIndex + promptString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            this.promptText.text = promptSpannable

            // 设置画幅比例文本，对"画幅比例："加粗并改变颜色
            val aspectRatioString = context.getString(R.string.aspect_ratio_value)
            val aspectRatioText = "$aspectRatioString ${messageItem.ratio}"
            val aspectRatioSpannable = SpannableString(aspectRatioText)
            val aspectRatioLabelIndex = aspectRatioText.indexOf(aspectRatioString)
            if (aspectRatioLabelIndex != -1) {
                aspectRatioSpannable.setSpan(
                    promptColor,
                    aspectRatioLabelIndex,
                    aspectRatioLabelIndex + aspectRatioString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                aspectRatioSpannable.setSpan(
                    promptStyle,
                    aspectRatioLabelIndex,
                    aspectRatioLabelIndex + aspectRatioString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            this.aspectRatioText.text = aspectRatioSpannable

            // Reset on every bind because holders are recycled. Only the failed branch without a
            // url turns it back on.
            resendButton.visibility = GONE

            val url = messageItem.url
            if (url.isNullOrBlank()) {
                // Clearing the Glide request stops a load started for an earlier item in this
                // recycled holder from landing in artImage later.
                Glide.with(holder.itemView).clear(artImage)
                artImage.setImageResource(0)
                downloadButton.visibility = GONE
                zoomButton.visibility = GONE
                createdIndicator.visibility = GONE
                // Any state other than "fail" counts as still generating and shows the progress
                // views.
                if (item.state != "fail") {
                    generatingProgress.visibility = VISIBLE
                    progressHorizontal.visibility = VISIBLE
                    loadingLottie.visibility = VISIBLE
                } else {
                    generatingProgress.visibility = GONE
                    progressHorizontal.visibility = GONE
                    loadingLottie.visibility = GONE
                    resendButton.visibility = VISIBLE
                    resendButton.setOnClickListener {
                        resendListener(item)
                    }
                }

                // 设置生成中进度
                progressHorizontal.progress = item.extra.toIntOrNull() ?: 0
                // extra drives the progress. For example, "42" sets the bar to 42 and appends
                // "42%" to the generating text. A non-numeric extra sets the bar to 0 but is still
                // appended as text.
                generatingProgress.text =
                    context.resources.getString(R.string.ai_image_generating) + item.extra + "%"

                // 图片点击事件
                artImage.setOnClickListener { }

                // 下载按钮点击事件
                downloadButton.setOnClickListener { }
            } else {
                // 将图片设置
                Glide.with(holder.itemView)
                    .load(messageItem.url)
                    .into(artImage)

                // The finished state turns every progress view off and the action views on, the
                // reverse of the branch with no url.
                downloadButton.visibility = VISIBLE
                zoomButton.visibility = VISIBLE
                createdIndicator.visibility = VISIBLE
                generatingProgress.visibility = GONE
                progressHorizontal.visibility = GONE
                loadingLottie.visibility = GONE

                // 图片点击事件
                artImage.setOnClickListener {
                    // Both the image and the download button hand the url to urlDownloadListener.
                    // Nothing happens if that listener is unset.
                    urlDownloadListener?.invoke(messageItem.url)
                }

                // 下载按钮点击事件
                downloadButton.setOnClickListener {
                    urlDownloadListener?.invoke(messageItem.url)
                }
            }
        }
    }

    /**
     * 绑定AI图片引导消息
     * @param holder ServerAiArtGuideViewHolder holder
     * @param item ChatMessageInfo 消息信息
     */
    private fun bindServerAiArtGuide(holder: ServerAiArtGuideViewHolder, item: ChatMessageInfo) {
        // Only the image url comes from the item. The prompt and ratio shown here are fixed text
        // in the code, and their labels are made bold but not recolored.
        with(holder.binding) {
            val context = root.context
            val messageItem = item.messageItems.first()
            Glide.with(holder.itemView)
                .load(messageItem.url)
                .into(artImage)

            val promptStyle = StyleSpan(Typeface.BOLD)

            // 设置提示文本，对"提示："加粗
            val promptString = context.getString(R.string.prompt_value)
            val promptText =
                "$promptString 1girl, 20 years old, with black hair, smile, delicate and beautiful, thin waist,  indoors"
            val promptSpannable = SpannableString(promptText)
            val promptLabelIndex = promptText.indexOf(promptString)
            if (promptLabelIndex != -1) {
                promptSpannable.setSpan(
                    promptStyle,
                    promptLabelIndex,
                    promptLabelIndex + promptString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            this.promptText.text = promptSpannable

            // 设置画幅比例文本，对"画幅比例："加粗
            val aspectRatioString = context.getString(R.string.aspect_ratio_value)
            val aspectRatioText = "$aspectRatioString 1:1"
            val aspectRatioSpannable = SpannableString(aspectRatioText)
            val aspectRatioLabelIndex = aspectRatioText.indexOf(aspectRatioString)
            if (aspectRatioLabelIndex != -1) {
                aspectRatioSpannable.setSpan(
                    promptStyle,
                    aspectRatioLabelIndex,
                    aspectRatioLabelIndex + aspectRatioString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // Tapping the image passes its url to urlClickListener, not to urlDownloadListener as
            // on generated-art rows.
            artImage.setOnClickListener {
                urlClickListener(messageItem.url)
            }
            this.aspectRatioText.text = aspectRatioSpannable


            // regenerateListener takes no argument, so it is not told which guide row was tapped.
            regenerateButton.setOnClickListener {
                regenerateListener?.invoke()
            }
        }
    }

    /**
     * 绑定图片聊天消息
     * @param holder 图片ItemView实体类
     * @param item 图片聊天消息附带信息
     */
    private fun bindPhoto(
        holder: PhotoViewHolder,
        item: ChatMessageInfo
    ) {
        // The photo url is read from the first message item's content, not from its url field.
        // Rows in the "expire" state show a fixed drawable without loading anything. Other states
        // load the photo and show the Lottie spinner until Glide reports success or failure.
        with(holder.binding) {
            // Rounding is reapplied on every bind. The Glide transform below also rounds the
            // bitmap itself by the same 16 dp.
            ivPhoto.roundCorners(dp2px(16f))
            val url = item.messageItems.first().content
            // Reset on every bind. Only a failed load turns the retry button on.
            retryButton.visibility = GONE

            // 图片已销毁状态处理
            if (item.state == "expire") {
                hideLottie(lottieLoading)
                // Hides the spinner a recycled holder may still show, and clears the Glide request
                // so a late bitmap cannot replace the placeholder.
                Glide.with(ivPhoto).clear(ivPhoto)
                ivPhoto.setImageResource(R.drawable.chat_picture_destroy)
            } else {
                // Blanks out the previous item's bitmap while the new one loads.
                ivPhoto.setImageBitmap(null)
                showLottie(lottieLoading)

                // 使用RequestManager加载图片，设置图片加载的圆角
                Glide.with(ivPhoto)
                    .asBitmap()
                    .load(url)
                    .apply(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(dp2px(16f)))
                    )
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false also lets Glide call the target's empty
                            // onLoadFailed. The ImageView stays blank and the retry button is
                            // shown.
                            hideLottie(lottieLoading)
                            retryButton.visibility = VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            hideLottie(lottieLoading)
                            // Returning false passes the bitmap on to the CustomViewTarget below,
                            // which is what actually puts it into ivPhoto.
                            return false
                        }
                    })
                    .into(object : CustomViewTarget<ImageView, Bitmap>(ivPhoto) {
                        // Sets the bitmap directly. The transform in RequestOptions has already
                        // center-cropped and rounded it.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            ivPhoto.setImageBitmap(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                        }
                    })
            }

            when (item.state) {
                "empty" -> {
                }

                "expire" -> {
                }
            }

            // Expired photos ignore taps. The state is read from the item captured when the row
            // was bound.
            ivPhoto.setOnClickListener {
                if (item.state != "expire") {
                    photoClickListener(item)
                }
            }

            retryButton.setOnClickListener {
                // Rebinding the same position reruns bindPhoto, which starts a fresh Glide load
                // for the same url.
                notifyItemChanged(holder.position)
            }
        }
    }

    /**
     * 绑定语音聊天消息
     * @param holder 语音ItemView实体类
     * @param item 语音聊天消息
     */
    private fun bindVoice(holder: VoiceViewHolder, item: ChatMessageInfo) {
        // The plain text is shown first in every state. voiceContainer is made INVISIBLE rather
        // than GONE, so it keeps its layout space, and only the "success" branch makes it visible.
        with(holder.binding) {
            val content = item.messageItems[0].content
            tvMessage.text = content
            voiceContainer.visibility = INVISIBLE
            when (item.state) {
                "fail" -> {
                    // Failed messages keep plain text without markdown spans, drawn in the failure
                    // color, with a retry button that calls resendListener.
                    tvMessage.setTextColor("#C63150".toColorInt())
                    retryButton.visibility = VISIBLE
                    retryButton.setOnClickListener { resendListener(item) }
                }

                "success" -> {
                    // In "success", applyMarkdownStyle replaces the plain text set above with the
                    // styled version, and italic runs get their own color.
                    tvMessage.setTextColor("#FFFFFF".toColorInt())
                    retryButton.visibility = GONE
                    applyMarkdownStyle(item.messageItems[0].content, tvMessage, "#80FFFFFF".toColorInt())

                    // The estimate is used only when the voice item found for this message has
                    // empty content. Otherwise that content is shown as the duration. For example,
                    // 20 words with no voice content show "5’’".
                    val voiceSeconds = estimateDuration(content)
                    val voiceItem = ChatMessageHelper.findVoiceItem(item)
                    voiceContainer.visibility = VISIBLE
                    tvDuration.text = if (voiceItem?.content.isNullOrEmpty()) {
                        "${voiceSeconds}’’"
                    } else {
                        "${voiceItem?.content}’’"
                    }
                    voicePlayView.updateUI(item.id)
                }

                else -> {
                    tvMessage.setTextColor("#FFFFFF".toColorInt())
                    retryButton.visibility = GONE
                }
            }
            // Long press hands the whole message to copyMessageListener. Returning true consumes
            // the event.
            tvMessage.setOnLongClickListener {
                copyMessageListener.invoke(item)
                true
            }

            // Passes voicePlayView, typed as VoicePlayable, to the listener together with the
            // message.
            voiceContainer.setOnClickListener {
                voicePlayListener.invoke(item, voicePlayView)
            }
        }
    }

    /**
     * 绑定重试响应消息
     * @param holder 重试响应ViewHolder
     * @param item 重试响应消息
     */
    private fun bindRetryResponse(
        holder: RetryResponseViewHolder,
        item: ChatMessageInfo
    ) {
        // The top margin is 0 when the previous row is an answer message whose state is not
        // "success", and 10 dp otherwise. The layout params are assigned back so the view lays out
        // with the new margin.
        with(holder.binding) {
            val previousItem = getItem(holder.position - 1)
            val layoutParams = contentView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = when {
                previousItem != null &&
                        ChatMessageHelper.isAnswerMessage(previousItem) &&
                        previousItem.state != "success" -> 0

                else -> dp2px(10f)
            }
            contentView.layoutParams = layoutParams

            // 设置按钮点击监听
            retryButton.setOnClickListener {
                // Retry and edit both pass this row's own item, not the answer row above it.
                retryResponseListener(item)
            }

            editButton.setOnClickListener {
                editResponseListener(item)
            }
        }
    }

    /**
     * 绑定视频聊天消息
     * @param holder 视频ItemView实体类
     * @param item 视频聊天消息
     */
    private fun bindVideo(
        holder: VideoViewHolder,
        item: ChatMessageInfo
    ) {
        // Follows the same load-and-placeholder pattern as bindPhoto, but loads a cover image
        // derived from the video url. The "empty" and "expire" states add an overlay with either a
        // countdown or an expired notice.
        with(holder.binding) {
            ivPhoto.roundCorners(dp2px(16f))
            val url = item.messageItems.first().content
            // Replaces every ".mp4" in the url, so "v/clip.mp4" becomes "v/clip_preview.jpg". A
            // url without ".mp4" is used unchanged as the cover url.
            val videoCoverUrl = url.replace(".mp4", "_preview.jpg")
            retryButton.visibility = GONE

            // 处理视频销毁状态
            if (item.state == "expire") {
                // Expired videos show the status drawable in statusImage over a cleared ivPhoto,
                // and the loading container is hidden.
                hideLottie(lottieLoading)
                statusImage.visibility = VISIBLE
                statusImage.setImageResource(R.drawable.chat_picture_destroy)
                Glide.with(ivPhoto).clear(ivPhoto)
                ivPhoto.setImageBitmap(null)
                loadingContainer.visibility = GONE
            } else {
                statusImage.visibility = GONE
                ivPhoto.setImageBitmap(null)
                loadingContainer.visibility = VISIBLE
                showLottie(lottieLoading)

                // 加载视频封面图
                val requestOptions = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(16f)))

                // 直接加载视频封面图
                Glide.with(ivPhoto)
                    .asBitmap()
                    .load(videoCoverUrl)
                    .apply(requestOptions)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            hideLottie(lottieLoading)
                            // As in bindPhoto, a failed cover load shows the retry button, which
                            // rebinds the row.
                            retryButton.visibility = VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            hideLottie(lottieLoading)
                            return false
                        }
                    })
                    .into(object : CustomViewTarget<ImageView, Bitmap>(ivPhoto) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            ivPhoto.setImageBitmap(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                        }
                    })
            }

            // 根据视频状态设置UI显示
            if (item.state == "empty") {
                // 显示过期遮罩
                expiredOverlay.visibility = VISIBLE
                tvExpired.text = tvExpired.context.getString(R.string.video_will_disappear)
                // The countdown starts from the message's photoCreateTime. When it ends, the
                // container is hidden and videoCountEndListener runs.
                countDownContainer.visibility = VISIBLE
                // 显示倒计时
                tvCountDown.start(item.photoCreateTime, videoCoverUrl, listener = {
                    countDownContainer.visibility = View.INVISIBLE
                    videoCountEndListener()
                })
            } else if (item.state == "expire") {
                // 显示已销毁状态
                expiredOverlay.visibility = VISIBLE
                // Expired rows hide the countdown, blank its text and stop it, so a timer started
                // while the item was "empty" does not keep running on this holder.
                countDownContainer.visibility = View.INVISIBLE
                tvCountDown.text = ""
                tvExpired.text = tvExpired.context.getString(R.string.video_expired_and_destroyed)
                tvCountDown.stop()
            } else {
                // 隐藏遮罩
                expiredOverlay.visibility = GONE
                // Stopped for every other state as well, since a recycled holder may still run a
                // countdown from an earlier "empty" item.
                tvCountDown.stop()
            }

            // 点击事件
            ivPhoto.setOnClickListener {
                if (item.state != "expire") {
                    videoClickListener(item)
                }
            }

            // 重试按钮刷新当前项
            retryButton.setOnClickListener {
                notifyItemChanged(holder.position)
            }
        }
    }
    /**
     * 绑定服务器消息
     * @param holder 服务器消息ItemView实体类
     * @param item ChatMessageInfo 聊天信息
     */
    private fun bindServerMessage(
        holder: ServerMessageViewHolder,
        item: ChatMessageInfo
    ) {
        // Text goes straight through applyMarkdownStyle, with no plain-text step. A retry button
        // appears only in the "fail" state and calls userResendListener.
        with(holder.binding) {

            // 设置消息内容
            val content = item.messageItems[0].content
            applyMarkdownStyle(content, serverMessage, "#80FFFFFF".toColorInt())
            // Set on every bind so a recycled holder does not keep the previous item's button.
            retryButton.visibility = if (item.state == "fail") VISIBLE else GONE

            // 处理长按复制
            serverMessage.setOnLongClickListener {
                copyMessageListener(item)
                true
            }

            // 添加点击事件处理重试
            retryButton.setOnClickListener {
                userResendListener(item)
            }

        }

    }

    /**
     * 刷新消息
     */
    fun refreshMessage(chatMessageInfo: ChatMessageInfo) {
        // Looks the message up by id only, not by uuid, in the current list. An id that is not
        // found does nothing.
        val index = currentList.indexOfFirst { it.id == chatMessageInfo.id }
        if (index >= 0) {
            // Passing the message as the payload sends voice rows through the ChatMessageInfo
            // branch of the payload bind, which copies only its first content. Other row kinds get
            // a full bind from the list's current item.
            notifyItemChanged(index, chatMessageInfo)
        }
    }
}
