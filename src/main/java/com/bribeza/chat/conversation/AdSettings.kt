package com.bribeza.chat.conversation

import androidx.lifecycle.MutableLiveData

/** The user's ad state: true when the user is VIP and sees no ads. */
object AdSettings {
    private val state = MutableLiveData(false)

    fun adState(): MutableLiveData<Boolean> = state

    fun isHidden(): Boolean = state.value == true
}
