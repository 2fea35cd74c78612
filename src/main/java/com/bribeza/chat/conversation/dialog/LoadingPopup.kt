/*
 * Context-bound loading popup showing popup_loading on a transparent background; back presses and
 * outside touches never dismiss it.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.R
import android.content.Context
import razerdp.basepopup.BasePopupWindow

class LoadingPopup(context: Context) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.popup_loading)
        setBackPressEnable(false)
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }
}
