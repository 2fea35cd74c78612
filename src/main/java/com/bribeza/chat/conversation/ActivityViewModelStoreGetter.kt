/*
 * Returns the activity's ViewModelStore each time it is invoked, so ViewModels can be scoped to
 * that activity.
 */
package com.bribeza.chat.conversation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore



class ActivityViewModelStoreGetter(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
