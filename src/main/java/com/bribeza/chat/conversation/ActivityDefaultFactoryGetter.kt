/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for use
 * wherever a factory-producing function is expected.
 */
package com.bribeza.chat.conversation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider



class ActivityDefaultFactoryGetter(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
