/*
 * A one-button notice dialog whose text comes from the overridable message property, so a subclass
 * changes only the string. show sets the OK callback before the fragment is shown.
 */
package com.bribeza.chat.conversation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bribeza.chat.R

/** Tells the user that chat messages are counted; [onConfirm] runs on OK. */
open class ChatTimesGetRemindDialogFragment : DialogFragment() {
    /**
     * Protected so a subclass's companion can set it; like any plain field, it is null in a
     * fragment the system recreates.
     */
    protected var onConfirm: ((DialogInterface) -> Unit)? = null
    /**
     * Read in onCreateDialog, so a subclass's override is the text the built dialog shows.
     */
    protected open val message = R.string.chat_times_remind

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> onConfirm?.invoke(dialog) }
            .create()

    companion object {
        fun show(manager: FragmentManager, onConfirm: (DialogInterface) -> Unit) {
            // Always creates this base class, so a subclass needs its own show to get its own
            // message.
            ChatTimesGetRemindDialogFragment().also { it.onConfirm = onConfirm }.show(manager, "chat_times_remind")
        }
    }
}
