package com.bribeza.chat.conversation.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.bribeza.base.util.ToastUtil
import com.bribeza.chat.data.entity.ChatMessageInfo
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.utils.PictureSaveUtil
import com.bribeza.chat.widget.VoiceStateView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoleConversationFragment : BaseFragment() {

    // Shows the "being generated" hint for 5 seconds; tapping the task link jumps to the newest AI art message
    private fun showLoading() {
        binding.taskBeingGenerated.isVisible = true
        lifecycleScope.launch {
            delay(5000L)
            binding.taskBeingGenerated.isVisible = false
        }
        binding.tvViewTask.setOnClickListener {
            // Walks from the end so the first match is the newest message; messages with no items
            // are skipped even when from "server_ai_art".
            for (i in chatAdapter.data.size - 1 downTo 0) {
                val message = chatAdapter.data[i]
                if (message.messageItems.isNotEmpty()) {
                    val item = message.messageItems.last()
                    if (message.from == "server_ai_art") {
                        binding.recyclerView.scrollToPosition(i)
                        return@setOnClickListener
                    }
                }
            }
        }
    }

    /**
     * granted runs only after storage is granted; denial does nothing, so callers get no callback.
     */
    private fun requestStoragePermission(granted: () -> Unit) {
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
            lifecycleScope.launch {
                // The toast shows only if saveImage returns without throwing.
                PictureSaveUtil.saveImage(url)
                ToastUtil.showToast("Saved successfully")
            }
        }
    }

    private fun onVoiceClick(chatMessageInfo: ChatMessageInfo, voiceStateView: VoiceStateView) {
        // Without storage permission the voice never plays.
        requestStoragePermission { playVoice(chatMessageInfo, voiceStateView) }
    }

    private fun generateAiArt() {
        hideSoftInput()
        val prompt = viewModel.prompt.value
        val ratio = viewModel.ratio.value
        // A null or blank prompt sends nothing; a missing ratio falls back to "1*1", but a null
        // style throws.
        if (!prompt.isNullOrBlank()) {
            newTxt2Img(prompt, ratio ?: RatioItem("1*1"), viewModel.style.value!!)
        }
    }

    // Shows the "task success" hint for 10 seconds
    private fun flashTaskSuccess() {
        lifecycleScope.launch {
            binding.taskSuccess.isVisible = true
            delay(10000L)
            binding.taskSuccess.isVisible = false
        }
    }
}
