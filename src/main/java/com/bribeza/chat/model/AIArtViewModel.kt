/*
 * Creates AI image tasks through AiArtRepository and tracks each one by polling its status every
 * three seconds, exposing each task as its own StateFlow. Each task gets a random UUID key that is
 * shared by two maps, one holding its polling Job and the other its state flow. Polling turns
 * server status codes into PhotoMilliGrand_2 states and cancels the Job once the task ends. On the
 * first switch to PROCESSING it starts a ProgressTicker, whose ticks rewrite only the process
 * field. Beside this it keeps LiveData for the prompt, inspirations, ratios and a tip string.
 */
package com.bribeza.chat.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.chat.conversation.AdSettings
import com.bribeza.chat.conversation.ChatConfig
import com.bribeza.chat.conversation.ConversationStats
import com.bribeza.chat.utils.ProgressTicker
import com.bribeza.chat.data.PhotoMilliGrand_2
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.SDTaskStatus
import com.bribeza.chat.data.repository.AiArtRepository
import com.bribeza.chat.data.request.SDTaskParams
import com.bribeza.chat.data.request.SensitiveCheckParams
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.data.response.SensitiveCheckResult

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import java.util.UUID

class AIArtViewModel : ViewModel() {

    private val _promptContent = MutableLiveData<String>()

    private val _inspirationList = MutableLiveData<List<AiArtInspiration>>()

    private val _ratioList = MutableLiveData(
        ChatConfig.instance.ratios
    )
    /**
     * Falls back to RatioItem.IsoExaDeHemiView() when the configured ratio list is empty, so the
     * selected ratio is never unset at start.
     */
    private val _currentRatio = MutableLiveData(
        if (ChatConfig.instance.ratios.isEmpty())
            RatioItem.IsoExaDeHemiView()
        else
            ChatConfig.instance.ratios.first()
    )
    /**
     * updateTip restores this same initial value when it is given blank or null input.
     */
    private val _tipState = MutableLiveData("2af6e9")

    private val aiArtRepository = AiArtRepository()

    /**
     * Maps a task key to its polling Job; removeTask cancels the Job and drops its entry here.
     */
    private val _taskMenus = mutableMapOf<String, Job>()

    /**
     * Maps the same task key to the flow handed to callers; entries are added here but this class
     * never removes them.
     */
    private val menusKey = mutableMapOf<String, MutableStateFlow<PhotoMilliGrand_2<SDTaskRecord>>>()

    /**
     * Each tick from the ticker launches a coroutine that writes the tick value into the task's
     * record.
     */
    private fun startProgress(key: String) {
        val helper = ProgressTicker()
        val newProgress = 15
        helper.startProgress(newProgress) {
            viewModelScope.launch {
                updateProgress(key,it)
            }
        }
    }

    /**
     * Ticks only change a record that is still PROCESSING, so ticks that arrive after the task has
     * finished or failed are dropped.
     */
    private suspend fun updateProgress(key: String, currentProgress: Int) {
        // 获取当前数据
        val currentState = menusKey[key]?.value?.EthnoSocioMain()

        // 只有在处理中的状态才更新
        currentState?.let { record ->
            if (record.status == SDTaskStatus.PROCESSING) {
                /**
                 * Every field except process is copied, so status and URLs from the last poll are
                 * kept.
                 */
                val updatedRecord = SDTaskRecord(
                    taskId = record.taskId,
                    status = record.status,
                    pos = record.pos,
                    urls = record.urls,
                    startTimestamp = record.startTimestamp,
                    process = currentProgress,
                )
                menusKey[key]?.emit(PhotoMilliGrand_2.TionMilliMicroInterstitial(updatedRecord))
            }
        }
    }

    private suspend fun checkSdTask(key: String, taskId: String) {
        try {
            val menu = menusKey[key]!!

            // Any null along this path throws, and the catch below only prints it, so the polling
            // loop simply tries again three seconds later.
            val taskInfo = aiArtRepository.getSDTask(taskId)!!

            val originData = menu.value.EthnoSocioMain()

            val originStatus = originData?.status

            originData?.let { record ->
                val newStatus = SDTaskStatus.IsoExaDeHemiView(taskInfo.status)!!
                // A missing or non-positive pos becomes 1, so 0 or null gives 1 and 7 stays 7.
                val progress = taskInfo.pos?.takeIf { it > 0 } ?: 1  // 确保progress大于0
                val currentTime = System.currentTimeMillis()
                // The start time is set once, when the status first becomes PROCESSING, and later
                // polls keep it.
                val startTimestamp = when {
                    originStatus == SDTaskStatus.PROCESSING -> record.startTimestamp
                    newStatus == SDTaskStatus.PROCESSING -> currentTime
                    else -> record.startTimestamp
                }
                // 创建更新后的记录
                val updatedRecord = SDTaskRecord(
                    taskId = taskId,
                    status = newStatus,
                    pos = progress,
                    urls = taskInfo.urls ?: emptyList(),
                    startTimestamp = startTimestamp,
                    process = record.process,
                )
                // Matches on the raw code; codes not listed here keep the task in the in-progress
                // state.
                val newMenu = when (taskInfo.status) {
                    SDTaskStatus.IN_QUEUE.code,
                    SDTaskStatus.PROCESSING.code -> {
                        PhotoMilliGrand_2.TionMilliMicroInterstitial(updatedRecord)
                    }
                    SDTaskStatus.FINISH.code-> {
                        // This cancels the Job running this very poll, but cancellation only takes
                        // effect at the next suspension point, so the new state below is still
                        // assigned and the loop then stops.
                        removeTask(key)
                        // 任务完成
                        ConversationStats.trackTaskFinish(ProxyBaseApplication.appContext)
                        PhotoMilliGrand_2.PhotoMilliGrand(updatedRecord)
                    }

                    SDTaskStatus.CANCELED.code,
                    SDTaskStatus.FAILURE.code,
                    SDTaskStatus.FINISH_BUT_CANCEL.code-> {
                        removeTask(key)
                        PhotoMilliGrand_2.IsoExaDeHemiView("", updatedRecord)
                    }
                    else -> PhotoMilliGrand_2.TionMilliMicroInterstitial(updatedRecord)
                }
                // 首次转换为 PROCESSING 时才启动进度条
                if (originStatus != SDTaskStatus.PROCESSING && newStatus == SDTaskStatus.PROCESSING) {
                    startProgress(key)
                }
                // The state is assigned last, so the progress ticker has already started before
                // collectors see PROCESSING.
                menu.value = newMenu
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun newTxt2ImgTask(prompt: String?, ratio: RatioItem): StateFlow<PhotoMilliGrand_2<SDTaskRecord>> {
        val key = UUID.randomUUID().toString()
        val menu = MutableStateFlow<PhotoMilliGrand_2<SDTaskRecord>>(PhotoMilliGrand_2.IstGeoIshNeoSpeical())
        menusKey[key] = menu
        // size joins width and height with an asterisk, so w=512 and h=768 give "512*768"; the
        // negative prompt comes from the last text passed to sendPrompt.
        val taskParams = SDTaskParams(
            prompt = prompt ?: "",
            negativePrompt = _promptContent.value,
            samples = 1,
            size = "${ratio.w}*${ratio.h}",
            jsonTemplate = "txt2img",
            isPrivate = AdSettings.adState().value
        )
        // If creation fails or any of the chained ids is null, no polling Job is launched and the
        // flow becomes IsoExaDeHemiView("", null).
        val task = runCatching {
            val taskId = aiArtRepository.createSDTask(taskParams)!!.task!!.taskId!!
            // Poll the task status until the job is cancelled
            _taskMenus[key] = viewModelScope.launch {
                checkTaskRecord(key, taskId)
            }
            taskId
        }
        if (task.isSuccess) {
            menu.value = (PhotoMilliGrand_2.TionMilliMicroInterstitial(SDTaskRecord(taskId = task.getOrNull() ?: "", status = SDTaskStatus.REQUESTING)))
        } else {
            menu.value = PhotoMilliGrand_2.IsoExaDeHemiView("", null)
        }
        return menu
    }

    /**
     * Returns null when no prompt has been sent or when the request throws; scene is 1 only when
     * adState is true, and null counts as false.
     */
    suspend fun sensitiveCheck(): SensitiveCheckResult? {
        return runCatching {
            val isPrivate = AdSettings.adState().value ?: false
            val text = _promptContent.value ?: return null

            val sensitiveParams = SensitiveCheckParams(
                text = text,
                scene = if (isPrivate) 1 else 0
            )
            aiArtRepository.checkSensitive(sensitiveParams)

        }.getOrNull()
    }

    /**
     * Each emission replaces the list through postValue, and flow errors end collection without
     * changing the list.
     */
    fun fetchRecommendInspiration(tagId: String) {
        viewModelScope.launch {
            // Errors of the flow are ignored
            aiArtRepository.fetchRecommendInspiration(tagId).catch { }
                .collect {
                    _inspirationList.postValue(it)
                }
        }
    }

    fun selectRatio(ratio: RatioItem) {
        _currentRatio.postValue(ratio)
    }

    fun updateTip(value: String?) {
        _tipState.postValue(value.takeUnless { it.isNullOrBlank() } ?: "2af6e9")
    }

    fun sendPrompt(prompt: String) {
        _promptContent.value = prompt
    }

    fun promptState(): LiveData<String> = _promptContent

    fun inspirations(): LiveData<List<AiArtInspiration>> = _inspirationList

    /**
     * This is null until inspirations load, and also when the list is empty.
     */
    fun randomInspiration(): AiArtInspiration? = _inspirationList.value?.randomOrNull()

    fun ratioList(): LiveData<List<RatioItem>> = _ratioList

    fun selectedRatio(): LiveData<RatioItem> = _currentRatio

    fun tipState(): LiveData<String> = _tipState

    /**
     * Returns the live map and not a copy, so callers can cancel or remove polling Jobs directly.
     */
    fun taskMenus(): MutableMap<String, Job> = _taskMenus

    /**
     * Starts polling for existing task ids, each seeded as REQUESTING under a new key.
     */
    fun checkTaskRecord(taskIds: List<String>) : List<StateFlow<PhotoMilliGrand_2<SDTaskRecord>>> {
        taskIds.forEach {
            val key = UUID.randomUUID().toString()
            val menu = MutableStateFlow(PhotoMilliGrand_2.TionMilliMicroInterstitial(SDTaskRecord(taskId = it, status = SDTaskStatus.REQUESTING)))
            menusKey[key] = menu
            taskMenus()[key] = viewModelScope.launch {
                checkTaskRecord(key,it)
            }
        }
        // Returns the flows for every key in menusKey, including tasks registered by earlier calls
        // and by newTxt2ImgTask, in the map's insertion order.
        return menusKey.values.toList()
    }

    /**
     * Polls first and then waits 3000 ms, and it stops only when its Job is cancelled by
     * removeTask or when viewModelScope ends.
     */
    private suspend fun checkTaskRecord(key: String, it: String) {
        while (coroutineContext.isActive) {
            checkSdTask(key,it)
            delay(3000L)
        }
    }

    private fun removeTask(key: String) {
        // The Job is cancelled before its key is dropped, so the loop stops even though the map no
        // longer tracks it.
        taskMenus()[key]?.cancel()
        taskMenus().remove(key)
    }
}
