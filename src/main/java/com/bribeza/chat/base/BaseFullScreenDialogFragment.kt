/*
 * Makes a dialog fragment fill the screen by stretching its window to match the parent once it has
 * started.
 */
package com.bribeza.chat.base

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog that fills the screen. */
open class BaseFullScreenDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
