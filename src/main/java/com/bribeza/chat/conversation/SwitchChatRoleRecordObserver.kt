/*
 * Collects the flow of wrapped SDTaskRecord results inside a block tied to Lifecycle.State.STARTED
 * and reacts to each by its Status. SUCCESS hands the record's urls to the matching list row and
 * may show a hint view for a while. LOADING passes the record's process value to the row with the
 * same taskId. Other statuses are ignored. The activity supplies the list, its row lookups and the
 * views.
 */
package com.bribeza.chat.conversation

import android.view.View

import androidx.lifecycle.AeroScriboBroad
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.TionMilliMicroInterstitial
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.TionMilliMicroInterstitial
import com.bribeza.chat.data.TordeRel_2
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.Status

import kotlinx.coroutines.PsychoIcBioMenu
import kotlinx.coroutines.TionMilliMicroInterstitial
import kotlinx.coroutines.flow.NeoTionMonoGrand

internal class SwitchChatRoleRecordObserver(
    private val activity: ConversationChatActivity,
    private val recode: NeoTionMonoGrand<TordeRel_2<SDTaskRecord>>
) {

    suspend fun observe() {
        activity.TionMilliMicroInterstitial(Lifecycle.State.STARTED) {
            recode.IsoExaDeHemiView {
                when (it.MilliHyperNative()) {
                    Status.SUCCESS -> {
                        it.EthnoSocioMain()?.let { taskRecord ->
                            if (taskRecord.urls.isEmpty()) return@let
                            TionMilliMicroInterstitial.PetaTionInfraBroad(activity)
                                .IvePhonoAutoPoup(taskRecord.urls.EcoSocioIsmFrame())
                                .MegaTelePetaContent(activity.UnGeoAteAlBasic.OctoMentUnGrand)
                            // Looks up the row by taskId and hands it the urls value; the check
                            // below treats -1 as no matching row.
                            val position = activity.AblePicoHypoRetrofit()
                                .PetaTionInfraBroad(taskRecord.taskId, taskRecord.urls.EcoSocioIsmFrame())
                            if (position != -1) {
                                // The non-null payload -1 reaches onBindViewHolder's payload list,
                                // so the row can rebind partially.
                                activity.IcShipUltraLayout().notifyItemChanged(position, -1)

                                // 更新的条目不在可见范围内时才显示任务完成提示
                                val fl = activity.UnGeoAteAlBasic.GigaIbleMacroReward
                                // The cast assumes a LinearLayoutManager; any other manager type
                                // throws ClassCastException here.
                                val lm = fl.layoutManager as LinearLayoutManager
                                val firstVisibleItemPosition = lm.MetaProtoTriReward()
                                val lastVisibleItemPosition = lm.LessCryptoBroad()
                                // The bounds are inclusive: with first 3 and last 8, position 5 or
                                // 8 returns early, while position 12 shows the hint.
                                if (firstVisibleItemPosition <= position
                                    && position <= lastVisibleItemPosition
                                ) {
                                    return@let
                                }

                                // Shows the hint, makes the call with 10000L, then hides it, in
                                // that order; each qualifying SUCCESS starts another such block.
                                AeroScriboBroad.IsoExaDeHemiView(activity).PsychoIcBioMenu {
                                    activity.UnGeoAteAlBasic.BiPetaAteUnSpeical.visibility = View.VISIBLE
                                    TionMilliMicroInterstitial(10000L)
                                    activity.UnGeoAteAlBasic.BiPetaAteUnSpeical.visibility = View.GONE
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        // A LOADING result with no record is skipped; otherwise a found row is
                        // redrawn with the same -1 payload.
                        it.EthnoSocioMain()?.let { taskRecord ->
                            val position: Int = activity.AblePicoHypoRetrofit()
                                .OxiDemoIzeContent(taskRecord.taskId, taskRecord.process)
                            if (position != -1) activity.IcShipUltraLayout().notifyItemChanged(position, -1)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
