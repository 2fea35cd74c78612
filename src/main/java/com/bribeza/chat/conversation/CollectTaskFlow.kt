/*
 * Mirrors the status updates of one image-generation task into the chat screen. The first LOADING
 * or SUCCESS emission registers the task with the view model, either as a new generation or as a
 * retry of oldTaskId. Later emissions push progress or the first result URL and refresh the
 * returned adapter row, while ERROR marks the task failed. firstFlow is a caller-owned flag, so
 * registration happens at most once per flag.
 */
package com.bribeza.chat.conversation

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bribeza.chat.data.Resource
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.Status
import com.bribeza.chat.data.response.RatioItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun collectTaskFlow(
    activity: ConversationChatActivity,
    flow: Flow<Resource<SDTaskRecord>>,
    firstFlow: Ref.BooleanRef,
    isResend: Boolean,
    prompt: String,
    ratio: RatioItem,
    fire: String,
    oldTaskId: String
) {
    flow.collect {
        when (it.status) {
            Status.LOADING -> {
                // Only the first emission registers the task. The flag is cleared before the
                // taskId check, so a first emission without data skips registration for good.
                if (firstFlow.element) {
                    firstFlow.element = false
                    val taskId = it.data?.taskId
                    if (taskId != null) {
                        if (!isResend) {
                            activity.viewModel.generateImage(prompt, ratio, fire, taskId)
                        } else {
                            activity.viewModel.retryTask(oldTaskId, taskId)
                        }
                    }
                    // Ends only this emission and collection goes on, so progress comes only from
                    // later LOADING emissions.
                    return@collect
                }
                it.data?.let { result ->
                    val updatePosition = activity.viewModel.updateProgress(
                        result.taskId,
                        result.process
                    )
                    // A result of -1 skips the refresh; otherwise that row is redrawn with -1 as
                    // the change payload.
                    if (updatePosition != -1) {
                        activity.messageAdapter.notifyItemChanged(
                            updatePosition,
                            -1
                        )
                    }
                }
            }

            Status.SUCCESS -> {
                // SUCCESS repeats the one-time registration for a task that arrives without a
                // prior LOADING, then goes on to deliver the result.
                if (firstFlow.element) {
                    firstFlow.element = false
                    val taskId = it.data?.taskId
                    if (taskId != null) {
                        if (!isResend) {
                            activity.viewModel.generateImage(
                                prompt, ratio, fire, taskId
                            )
                        } else {
                            activity.viewModel.retryTask(
                                oldTaskId, taskId
                            )
                        }
                    }
                }

                val result = it.data ?: return@collect
                // An empty URL list leaves the message untouched.
                if (result.urls.isNotEmpty()) {
                    Glide.with(activity)
                        .load(result.urls.first())
                        .into(activity.binding.resultImage)
                    val updatePosition =
                        activity.viewModel.updateResult(result.taskId, result.urls.first())
                    if (updatePosition != -1) {
                        activity.messageAdapter.notifyItemChanged(updatePosition, -1)
                        // The cast requires a LinearLayoutManager; any other layout manager throws
                        // here.
                        val manager =
                            activity.binding.chatRecyclerView.layoutManager as LinearLayoutManager
                        val firstVisible = manager.findFirstVisibleItemPosition()
                        val lastVisible = manager.findLastVisibleItemPosition()

                        // Show the success hint only when the updated item is off screen.
                        if (firstVisible > updatePosition || updatePosition > lastVisible) {
                            // With rows 5 to 12 visible, position 3 shows the hint and position 8
                            // does not; the hint hides after 10 seconds.
                            activity.lifecycleScope.launch {
                                activity.binding.taskSuccess.visibility = View.VISIBLE
                                delay(10000)
                                activity.binding.taskSuccess.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            Status.ERROR -> {
                // Failure is recorded only when the error carries a taskId.
                val taskId = it.data?.taskId
                if (taskId != null) {
                    activity.viewModel.updateTaskStatus(
                        prompt,
                        ratio,
                        fire,
                        taskId,
                        "fail"
                    )
                }
            }

            else -> {}
        }
    }
}
