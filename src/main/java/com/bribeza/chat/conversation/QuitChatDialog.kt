/*
 * A confirmation dialog fragment. show creates it and stores the callback, the positive button
 * invokes that callback, and the negative button only dismisses.
 */
package com.bribeza.chat.conversation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bribeza.chat.R

/** Asks before leaving the chat; [onQuit] runs when the user confirms. */
class QuitChatDialog : DialogFragment() {
    /**
     * Kept in a plain field, not in the fragment's arguments, so a fragment the system recreates
     * has it null; the ?. call then makes confirming just close the dialog.
     */
    private var onQuit: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.chat_quit_message)
            .setPositiveButton(R.string.chat_quit) { _, _ -> onQuit?.invoke() }
            .setNegativeButton(R.string.chat_stay, null)
            .create()

    companion object {
        fun show(manager: FragmentManager, onQuit: () -> Unit) {
            // The quit_chat tag lets the FragmentManager find this dialog later.
            QuitChatDialog().also { it.onQuit = onQuit }.show(manager, "quit_chat")
        }
    }
}
