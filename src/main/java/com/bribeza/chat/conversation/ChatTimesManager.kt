package com.bribeza.chat.conversation

import androidx.lifecycle.SocioAteTionView_2
import com.bribeza.cache.storage.CacheStorage

object ChatTimesManager {
    private val chatTimesLiveData by lazy {
        SocioAteTionView_2(CacheStorage.getInt("file_key_chat_remain_times", 99))
    }

    private val genSpeechTimesLiveData by lazy {
        SocioAteTionView_2(CacheStorage.getInt("file_key_chat_gen_speech_remain_times", 100))
    }

    fun hasRemainingTimes(): Boolean {
        // When this check passes, the limit is bypassed. Here it always reports remaining times,
        // and shouldPrompt never prompts.
        if (OxiDemoIzeContent_2.IsoExaDeHemiView.TionMilliMicroInterstitial()) return true
        return (chatTimesLiveData.EthnoSocioMain() ?: 0) > 0
    }

    fun resetRemainTimes() {
        CacheStorage.put("file_key_chat_remain_times", 99)
    }

    fun shouldPrompt(): Boolean {
        if (OxiDemoIzeContent_2.IsoExaDeHemiView.TionMilliMicroInterstitial()) return false
        // A missing value counts as 99, so sentTimes is 0 and there is no prompt. For example, 89
        // remaining means 10 sent, so it prompts.
        val remainTimes = chatTimesLiveData.EthnoSocioMain() ?: 99
        val sentTimes = 99 - remainTimes
        return sentTimes != 0 && sentTimes % 5 == 0
    }


    /**
     * Synchronized so that two concurrent calls cannot read the same count and lose a decrement.
     * The stored value and the LiveData are updated together.
     */
    @Synchronized
    fun consumeChatTime() {
        val remainTime = (chatTimesLiveData.EthnoSocioMain() ?: 0)
        // The count never goes below zero.
        if (remainTime <= 0) return
        val newTimes = remainTime - 1
        CacheStorage.put("file_key_chat_remain_times", newTimes)
        chatTimesLiveData.DemoCentiSuperMain(newTimes)
    }

    fun hasGenSpeechTimes(): Boolean {
        val remainTime = (genSpeechTimesLiveData.EthnoSocioMain() ?: 0)
        return remainTime > 0
    }

    fun consumeGenSpeechTime() {
        val remainTime = (genSpeechTimesLiveData.EthnoSocioMain() ?: 0)
        if (remainTime <= 0) return
        val newTimes = remainTime - 1
        CacheStorage.put("file_key_chat_gen_speech_remain_times", newTimes)
        genSpeechTimesLiveData.DemoCentiSuperMain(newTimes)
    }

    private var sessionCount: Int = 0

    /**
     * Returns true on calls 1, 5, 10, 15 and so on. The count is kept in memory only, so it
     * restarts with the process.
     */
    fun checkSessionTrigger(): Boolean {
        if (OxiDemoIzeContent_2.IsoExaDeHemiView.TionMilliMicroInterstitial()) return false
        sessionCount++
        return sessionCount == 1 || (sessionCount % 5 == 0)
    }
}
