/*
 * A bottom-anchored dialog where the user writes an image prompt, picks an aspect ratio and can
 * load a ready-made inspiration before starting generation. Every edit in the text field is pushed
 * into the activity-scoped AIArtViewModel. That view model's inspiration, ratio and selection data
 * feed the two adapters, and their clicks flow back into it. Pressing create either starts loading
 * ads, when the ad state is unset and no ad is ready, or runs a sensitive-content check in a
 * coroutine. After the check it hands the prompt to the host callbacks, or highlights the flagged
 * words and shows a failure dialog. A soft-keyboard listener registered in onStart and removed in
 * onStop swaps which controls are visible while typing.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.databinding.PromptInputBinding
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.telsavio.handler.handler.InterstitialAdHandler
import com.telsavio.handler.handler.RewardAdHandler
import com.bribeza.base.app.ProxyBaseApplication
import com.teltatix.net.common.base.BaseDialogFragment
import com.bribeza.chat.R
import com.bribeza.chat.conversation.AdSettings
import com.bribeza.chat.conversation.ConversationStats
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.model.AIArtViewModel
import kotlinx.coroutines.launch

/**
 * The host assigns the two callbacks after newInstance; both are nullable, so an unset one is
 * simply skipped.
 */
class PromptInputDialog : BaseDialogFragment() {

    private lateinit var binding: PromptInputBinding

    /**
     * Holds the id of the last inspiration loaded into the field and stays empty until one is
     * chosen; typing by hand does not reset it, so an edited prompt still carries that id.
     */
    private var chosenInspirationId = ""

    /**
     * Scoped to the activity, so prompt and ratio are shared with the host screen and survive
     * dismissing and reopening this dialog.
     */
    private val viewModel: AIArtViewModel by lazy {
        ViewModelProvider(requireActivity())[AIArtViewModel::class.java]
    }

    private val ratioAdapter: RatioAdapter by lazy {
        RatioAdapter()
    }

    private val inspirationAdapter: InspirationAdapter by lazy {
        InspirationAdapter()
    }

    /**
     * Only the create flow invokes this, and only when the check passes with a blank prompt.
     */
    var onDismissCallback: (() -> Unit)? = null
    /** Gets the prompt, the selected ratio and the inspiration's id. */
    var onSendCallback: ((String, RatioItem, String) -> Unit)? = null

    companion object {
        fun newInstance(): PromptInputDialog {
            return PromptInputDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PromptInputBinding.inflate(inflater, container, false)
        ConversationStats.trackOpen(requireContext())
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is created, so width, gravity and
        // background are applied here rather than in onCreateView.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false) // ✅ 让内容绘制在状态栏区域
            window.statusBarColor = Color.TRANSPARENT // ✅ 设置透明状态栏
            val params = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
        }
        // With back and outside taps disabled, the dialog closes only through the close button or
        // the create flow.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // Registered on each start and removed in onStop, so the pair stays balanced when the
        // dialog is hidden and shown again.
        KeyboardUtils.registerSoftInputChangedListener(
            requireActivity()
        ) {
            updateLayoutForKeyboard()
        }

    }

    override fun onStop() {
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onStop()
    }

    /**
     * While the keyboard is open, the ratio picker and create button are hidden and done is shown;
     * close becomes INVISIBLE rather than GONE, so it still takes up its space.
     */
    private fun updateLayoutForKeyboard() {
        val act = activity ?: return
        val keyboardVisible = KeyboardUtils.isSoftInputVisible(act)
        binding.aspectRatioTitle.isVisible = !keyboardVisible
        binding.radioRecyclerview.isVisible = !keyboardVisible
        binding.create.isVisible = !keyboardVisible
        binding.done.isVisible = keyboardVisible
        binding.close.visibility = if (keyboardVisible) View.INVISIBLE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons start disabled; the text watcher enables them once the field holds
        // non-blank text, including text set from code below.
        binding.create.isEnabled = false
        binding.submit.isEnabled = false
        binding.adIcon.visibility = if (AdSettings.isHidden()) View.GONE else View.VISIBLE
        binding.adIcon.setImageResource(R.drawable.qr_ic_ad_grey)

        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs for programmatic setText as well as typing, so the view model's prompt follows
            // the field after each change.
            override fun afterTextChanged(s: Editable?) {
                val isTextEmpty = !s.isNullOrBlank()
                binding.clear.isVisible = isTextEmpty
                binding.create.isEnabled = isTextEmpty
                binding.adIcon.setImageResource(if (isTextEmpty) R.drawable.qr_ic_ad_new else R.drawable.qr_ic_ad_grey)
                binding.submit.isEnabled = isTextEmpty
                viewModel.sendPrompt(s?.toString() ?: "")
            }
        })
        // The watcher is already attached, so restoring the saved prompt also updates the button
        // states.
        binding.etPrompt.setText(viewModel.promptState().value)
        binding.clear.setOnClickListener {
            viewModel.sendPrompt("")
            binding.etPrompt.setText("")
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // One instance serves both lists; it keeps only a fixed spacing and no per-list state.
        val spacingDecoration = SpacingDecoration()
        binding.radioRecyclerview.addItemDecoration(spacingDecoration)
        binding.radioRecyclerview.adapter = ratioAdapter

        binding.inspirationRecycler.addItemDecoration(spacingDecoration)
        binding.inspirationRecycler.adapter = inspirationAdapter
        // When randomInspiration returns null, nothing is changed.
        inspirationAdapter.onRandomClick = {
            activity?.let { ConversationStats.trackInspirationLoaded(it) }
            viewModel.randomInspiration()?.let {
                chosenInspirationId = it.id.orEmpty()
                binding.etPrompt.setText(it.prompt)
                it.ratio?.let(viewModel::selectRatio)
                inspirationAdapter.selectItem(it)
            }
        }

        inspirationAdapter.onItemClick = {
            activity?.let { act -> ConversationStats.trackInspirationLoaded(act) }
            chosenInspirationId = it.id.orEmpty()
            binding.etPrompt.setText(it.prompt)
            it.ratio?.let(viewModel::selectRatio)
        }

        ratioAdapter.onItemClick = {
            viewModel.selectRatio(it)
        }
        viewModel.inspirations().observe(viewLifecycleOwner) {
            inspirationAdapter.setItems(it)
        }
        viewModel.ratioList().observe(viewLifecycleOwner) {
            ratioAdapter.setItems(it)
        }

        // Keeps the adapter's highlight in step with the view model, whichever path changed the
        // ratio.
        viewModel.selectedRatio().observe(viewLifecycleOwner) {
            ratioAdapter.selectByRatio(it)
        }
        binding.done.setOnClickListener { KeyboardUtils.hideSoftInput(dialog?.window) }
        binding.create.setOnClickListener {
            activity?.let { ConversationStats.trackGenerate(it) }
            val popup = FragmentLoadingPopup(this)
            // A null ad state counts as false.
            val isCreateSuc = AdSettings.adState().value ?: false

            // Ads are requested only when the ad state is false and neither a rewarded nor an
            // interstitial ad is loaded; for example, state false with an interstitial loaded
            // still goes on to the check.
            if (!isCreateSuc && (!RewardAdHandler.isLoaded(ProxyBaseApplication.appContext) && !InterstitialAdHandler.isLoaded(
                    ProxyBaseApplication.appContext
                ))
            ) {
                ConversationStats.trackAdLoading(requireContext())
                ToastUtils.showShort("Ads are loading, please wait, let's chat first")
                InterstitialAdHandler.load(ProxyBaseApplication.appContext, "")
                RewardAdHandler.load(ProxyBaseApplication.appContext, "")
            } else {
                // The popup covers the suspension while sensitiveCheck runs and is dismissed
                // before the result is read.
                lifecycleScope.launch {
                    popup.showPopupWindow()
                    val res = viewModel.sensitiveCheck()
                    popup.dismiss()
                    // A null result matches neither branch, so the dialog simply stays open after
                    // the popup closes.
                    if (res?.flagged == false) {
                        // With a prompt entered, the dialog dismisses and then the send callback
                        // runs. Without one, the dismiss callback runs before dismissing.
                        if (!viewModel.promptState().value.isNullOrBlank()) {
                            dismissAllowingStateLoss()
                            // Falls back to a default RatioItem when no ratio has been selected.
                            onSendCallback?.invoke(viewModel.promptState().value.orEmpty(), viewModel.selectedRatio().value ?: RatioItem(), chosenInspirationId)
                        } else {
                            onDismissCallback?.invoke()
                            dismissAllowingStateLoss()
                        }
                    } else if (res?.flagged == true) {
                        ConversationStats.trackSensitive(requireContext())
                        // The failure dialog receives the flagged words joined into one string.
                        val failureDialog = SensitiveCheckFailureDialog.newInstance(res.nsfwWords.joinToString())
                        val content = binding.etPrompt.text?.toString() ?: ""
                        val spannable = SpannableString(content)
                        // Highlight the first occurrence of each flagged word
                        res.nsfwWords.forEach { word ->
                            val span = ForegroundColorSpan(Color.parseColor("#FFF14172"))
                            // indexOf finds only the first, case-sensitive match, and a word
                            // absent from the text gets no span.
                            val start = content.indexOf(word)
                            if (start != -1) spannable.setSpan(
                                span, start, start + word.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                        // Setting the spanned text fires the watcher, which sends the same prompt
                        // string to the view model again.
                        binding.etPrompt.setText(spannable)
                        failureDialog.show(childFragmentManager, null)
                    }
                }
            }
        }
        // Preselects a random inspiration on open; when one is returned, it overwrites the prompt
        // restored above and sets its ratio.
        viewModel.randomInspiration()?.let {
            chosenInspirationId = it.id.orEmpty()
            binding.etPrompt.setText(it.prompt)
            it.ratio?.let(viewModel::selectRatio)
            inspirationAdapter.selectItem(
                it
            )
        }
    }

    /**
     * Adds horizontal gaps of 10dp, converted to pixels once when the decoration is created.
     */
    private class SpacingDecoration : RecyclerView.ItemDecoration() {

        private val mSpace = ConvertUtils.dp2px(10f)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Position 0, and -1 for a view no longer bound to the adapter, also get left padding.
            // The first item therefore has space on both sides, while the others get right spacing
            // only, leaving one 10dp gap between neighbours.
            if (parent.getChildAdapterPosition(view) <= 0) {
                outRect.left = mSpace
            }
            outRect.right = mSpace
        }
    }
}
