/*
 * Tracks two remaining-use counters, one for chats and one for speech generation. Each counter
 * sits in LiveData seeded from CacheStorage, and every use lowers it by one and persists it.
 * Prompt decisions come from the number of chats sent and from a per-process session count.
 * AdSettings.isHidden() makes chats unlimited and turns prompts off.
 */
package com.bribeza.chat.conversation

import androidx.lifecycle.MutableLiveData
import com.bribeza.cache.storage.CacheStorage

object ChatTimesManager {
    private val chatTimesLiveData by lazy {
        MutableLiveData(CacheStorage.getInt("file_key_chat_remain_times", 99))
    }

    private val genSpeechTimesLiveData by lazy {
        MutableLiveData(CacheStorage.getInt("file_key_chat_gen_speech_remain_times", 100))
    }

    fun hasRemainingTimes(): Boolean {
        if (AdSettings.isHidden()) return true
        return (chatTimesLiveData.value ?: 0) > 0
    }

    fun resetRemainTimes() {
        CacheStorage.put("file_key_chat_remain_times", 99)
    }

    fun shouldPrompt(): Boolean {
        if (AdSettings.isHidden()) return false
        val remainTimes = chatTimesLiveData.value ?: 99
        val sentTimes = 99 - remainTimes
        // For example, a remaining count of 89 gives 10 chats sent, so the method returns true,
        // while 99 remaining gives 0 sent, so it returns false.
        return sentTimes != 0 && sentTimes % 5 == 0
    }


    @Synchronized
    fun consumeChatTime() {
        val remainTime = (chatTimesLiveData.value ?: 0)
        if (remainTime <= 0) return
        val newTimes = remainTime - 1
        // The cache is written at once. postValue then updates the LiveData from any thread.
        CacheStorage.put("file_key_chat_remain_times", newTimes)
        chatTimesLiveData.postValue(newTimes)
    }

    fun hasGenSpeechTimes(): Boolean {
        val remainTime = (genSpeechTimesLiveData.value ?: 0)
        return remainTime > 0
    }

    fun consumeGenSpeechTime() {
        val remainTime = (genSpeechTimesLiveData.value ?: 0)
        if (remainTime <= 0) return
        val newTimes = remainTime - 1
        CacheStorage.put("file_key_chat_gen_speech_remain_times", newTimes)
        genSpeechTimesLiveData.postValue(newTimes)
    }

    /**
     * Held only in memory, so it starts again at 0 in each new process.
     */
    private var sessionCount: Int = 0

    fun checkSessionTrigger(): Boolean {
        if (AdSettings.isHidden()) return false
        sessionCount++
        return sessionCount == 1 || (sessionCount % 5 == 0)
    }
}
