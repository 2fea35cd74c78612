/*
 * Fragment-bound loading popup that shows popup_loading on a transparent background; back presses
 * and outside touches don't dismiss it.
 */
package com.bribeza.chat.conversation.dialog

import com.bribeza.chat.R
import androidx.fragment.app.Fragment
import razerdp.basepopup.BasePopupWindow

class FragmentLoadingPopup(fragment: Fragment) : BasePopupWindow(fragment) {

    init {
        setContentView(R.layout.popup_loading)
        setBackPressEnable(false)
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }
}
