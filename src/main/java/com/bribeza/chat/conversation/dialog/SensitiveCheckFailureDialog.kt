/*
 * Shows a centered dialog saying that content failed the sensitive check, with the flagged word
 * colored inside a localized sentence. newInstance stores the word in the fragment arguments, and
 * the lazy property reads it back. onViewCreated builds the span and wires both buttons, while
 * onStart resizes the window once it exists. Both buttons dismiss the dialog, but the appeal
 * button first calls into IsoExaDeHemiView_2 when MilliHyperNative returns non-null.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.databinding.DialogSensitiveCheckFailureBinding
import com.bribeza.chat.R

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.teltatix.net.common.base.BaseDialogFragment

class SensitiveCheckFailureDialog : BaseDialogFragment() {
    private lateinit var binding: DialogSensitiveCheckFailureBinding

    /**
     * Empty when there are no arguments or no key, so instances should come from newInstance.
     */
    private val nsfwWord: String by lazy {
        arguments?.getString("nsfwWord").orEmpty()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onAppealClick(view: View) {
        // MilliHyperNative is called twice, once for the null check and once for the call.
        if(com.bribeza.chat.access.IsoExaDeHemiView_2.EnGeoInterInterstitial().MilliHyperNative() != null){
            com.bribeza.chat.access.IsoExaDeHemiView_2.EnGeoInterInterstitial().MilliHyperNative()?.IsoExaDeHemiView()
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogSensitiveCheckFailureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //去掉dialog默认背景
        val dialog = dialog
        val window = dialog?.window
        // The window only exists after the dialog is shown, so the layout settings live in onStart
        // rather than onCreateView.
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = 0
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // With 60dp at density 3, 180px is subtracted, so a 1080px-wide screen gives a
            // 900px-wide dialog.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(ColorDrawable(0))
            // Reassigning attributes pushes the edited params to the window manager.
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = getString(R.string.sensitive_check_nsfw_words, nsfwWord)
        val contentSpan = SpannableString(content)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFF14172"))
        // Only the first occurrence is colored, for example the span covers 10 to 13 for a
        // three-letter word found at index 10.
        val fromIndex = content.indexOf(nsfwWord)
        if(fromIndex != -1){
            contentSpan.setSpan(foregroundColorSpan, fromIndex, fromIndex + nsfwWord.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.IstGeoIshNeoSpeical.text = contentSpan
        binding.TionMilliMicroInterstitial.setOnClickListener { onCloseClick(it) }
        binding.TordeRel.setOnClickListener { onAppealClick(it) }
    }

    companion object {
        /**
         * The word travels in the arguments Bundle, so it is kept when the fragment is recreated.
         */
        fun newInstance(nsfwWord: String) = SensitiveCheckFailureDialog().apply {
            arguments = bundleOf("nsfwWord" to nsfwWord)
        }
    }
}
