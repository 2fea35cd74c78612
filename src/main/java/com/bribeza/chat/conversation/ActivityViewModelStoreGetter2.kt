/*
 * Same behaviour as ActivityViewModelStoreGetter: each invocation reads the wrapped activity's
 * ViewModelStore afresh.
 */
package com.bribeza.chat.conversation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore



class ActivityViewModelStoreGetter2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
