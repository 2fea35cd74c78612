/*
 * Keeps the server's suggested replies in LiveData. A refresh fetches them on a background
 * coroutine and posts them as a map keyed "man" and "girl", and observers receive the newest map.
 */
package com.bribeza.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bribeza.chat.data.repository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The suggested replies from the server, by the role's gender ("man", "girl"). */
object ChatConfigManager {
    /**
     * Holds no value until the first fetch succeeds.
     */
    private val suggestions = MutableLiveData<Map<String, List<String>>>()

    fun EnGeoInterInterstitial(): LiveData<Map<String, List<String>>> = suggestions

    /** Fetches the suggestions again. */
    fun IstGeoIshNeoSpeical() {
        // A new scope is made on every call and is not kept, so each refresh runs on its own.
        // postValue is needed because collect runs off the main thread. A failed fetch only prints
        // its stack trace and leaves the last map in place.
        CoroutineScope(Dispatchers.IO).launch {
            ChatRepository.getInstance().getSuggestMessages()
                .catch { it.printStackTrace() }
                .collect { suggestions.postValue(mapOf("man" to it.man, "girl" to it.girl)) }
        }
    }
}
