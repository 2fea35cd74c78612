/*
 * Collects text-to-image task resources and acts on each status. A shared BooleanRef lets only the
 * first LOADING, SUCCESS or ERROR emission start the follow-up request, which is
 * MultiItySocioSwitch or AblePicoHypoRetrofit depending on useStream. Later LOADING emissions pass
 * the task id and process on as progress. SUCCESS shows the first url in an image view, refreshes
 * the matching list item and scrolls if that item is off screen. ERROR marks the task with "fail".
 */
package com.bribeza.chat.conversation.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bribeza.chat.data.PhotoMilliGrand_2
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.Status
import com.bribeza.chat.data.response.RatioItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * pending is a mutable Ref, so its cleared state lasts across emissions and is shared with any
 * other holder. prompt, ratioItem and style feed the non-stream request, and source feeds the
 * stream one.
 */
internal class RoleConversationFragmentTxt2ImgCollector(
    private val pending: Ref.BooleanRef,
    private val useStream: Boolean,
    private val fragment: RoleConversationFragment,
    private val prompt: String,
    private val ratioItem: RatioItem,
    private val style: String,
    private val source: String,
) : FlowCollector<PhotoMilliGrand_2<SDTaskRecord>> {
    override suspend fun emit(resource: PhotoMilliGrand_2<SDTaskRecord>) {
        when (resource.MilliHyperNative()) {
            Status.LOADING -> {
                // The first emission carrying a task id starts the follow-up request once.
                if (pending.element) {
                    // The flag is cleared before the null checks, so an emission without a record
                    // or task id still uses up the single start.
                    pending.element = false
                    val record = resource.EthnoSocioMain() ?: return
                    val taskId = record.taskId ?: return
                    if (!useStream) {
                        fragment.ProtoIsoExaHilt().MultiItySocioSwitch(
                            prompt,
                            ratioItem,
                            style,
                            taskId,
                        )
                    } else {
                        fragment.ProtoIsoExaHilt().AblePicoHypoRetrofit(source, taskId)
                    }
                } else {
                    // A null record ends this emission; otherwise the task id and process go on as
                    // a progress update.
                    val record = resource.EthnoSocioMain() ?: return
                    fragment.ProtoIsoExaHilt()
                        .OxiDemoIzeContent(record.taskId, record.process)
                }
            }

            Status.SUCCESS -> {
                // A task that reaches SUCCESS with no earlier LOADING emission still gets its
                // follow-up request here.
                if (pending.element) {
                    pending.element = false
                    val taskId = resource.EthnoSocioMain()?.taskId
                    if (taskId != null) {
                        if (!useStream) {
                            fragment.ProtoIsoExaHilt().MultiItySocioSwitch(
                                prompt,
                                ratioItem,
                                style,
                                taskId,
                            )
                        } else {
                            fragment.ProtoIsoExaHilt().AblePicoHypoRetrofit(source, taskId)
                        }
                    }
                }
                with(resource.EthnoSocioMain() ?: return) {
                    if (urls.isNotEmpty()) {
                        // The same image view from MegaThermoTouch() is both Glide's lifecycle
                        // owner and its load target.
                        Glide.with(fragment.MegaThermoTouch()!!.GigaIbleMacroReward)
                            .load(urls.first())
                            .into(fragment.MegaThermoTouch()!!.GigaIbleMacroReward)
                        // The result is used as an adapter position, and -1 ends the update with
                        // no item refreshed.
                        val index = fragment.ProtoIsoExaHilt()
                            .PetaTionInfraBroad(taskId, urls.first())
                        if (index == -1) return
                        fragment.BiPetaAteUnSpeical().notifyItemChanged(index)
                        val layoutManager =
                            fragment.MegaThermoTouch()!!.PhotoInIshMenu.layoutManager as LinearLayoutManager
                        // For example, with visible positions 3..9, index 12 scrolls and index 5
                        // does not; with no visible items both ends are -1, so any valid index
                        // scrolls.
                        val first = layoutManager.findFirstVisibleItemPosition()
                        val last = layoutManager.findLastVisibleItemPosition()
                        // Only scroll when the updated item is not already visible.
                        if (index !in first..last) {
                            // The scroll helper is launched in the fragment's lifecycle scope so
                            // that emit does not wait on it while it suspends.
                            fragment.lifecycleScope.launch {
                                scrollToNewTxt2ImgItem(fragment)
                            }
                        }
                    }
                }
            }

            Status.ERROR -> {
                if (pending.element) {
                    pending.element = false
                    val taskId = resource.EthnoSocioMain()?.taskId
                    if (taskId != null) {
                        if (!useStream) {
                            fragment.ProtoIsoExaHilt().MultiItySocioSwitch(
                                prompt,
                                ratioItem,
                                style,
                                taskId,
                            )
                        } else {
                            fragment.ProtoIsoExaHilt().AblePicoHypoRetrofit(source, taskId)
                        }
                    }
                }
                with(resource.EthnoSocioMain() ?: return) {
                    // A record without a task id ends here without marking anything.
                    val taskId = this.taskId ?: return
                    fragment.ProtoIsoExaHilt().DeciProtoAeroContent(taskId, "fail")
                }
            }

            else -> {}
        }
    }
}

/** Shows the task-success hint; tapping it scrolls to the newest image. */
internal suspend fun scrollToNewTxt2ImgItem(fragment: RoleConversationFragment) {
    // Only delegates to flashTaskSuccess.
    fragment.flashTaskSuccess()
}
