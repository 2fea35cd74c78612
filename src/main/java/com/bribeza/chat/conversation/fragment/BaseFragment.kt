package com.bribeza.chat.conversation.fragment

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils

/** The chat's fragments: hides the keyboard on request. */
open class BaseFragment : Fragment() {
    protected fun hideSoftInput() {
        view?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
