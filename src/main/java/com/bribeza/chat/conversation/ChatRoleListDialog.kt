/*
 * Shows the roles as a list dialog, each labeled with its role name or, when it has none, its role
 * id. setRoles and setOnRoleClick must run before the dialog is created. They are kept in plain
 * fields, not in arguments, so a recreated dialog has no roles and no listener.
 */
package com.bribeza.chat.conversation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bribeza.chat.R
import com.bribeza.chat.model.ChatUserInfo

/** The roles the user chats with; picking one hands its position to the listener. */
class ChatRoleListDialog : DialogFragment() {
    private var roles: List<ChatUserInfo> = emptyList()
    private var onRoleClick: ((Int) -> Unit)? = null

    fun setRoles(roles: List<ChatUserInfo>) {
        this.roles = roles
    }

    fun setOnRoleClick(listener: (Int) -> Unit) {
        onRoleClick = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.chat_roles)
            .setItems(roles.map { it.roleInfo?.roleName ?: it.roleId }.toTypedArray()) { _, which -> onRoleClick?.invoke(which) }
            .create()

    companion object {
        /** [avatar] is the current role's avatar. */
        fun newInstance(avatar: String?) = ChatRoleListDialog().apply { arguments = bundleOf("avatar" to avatar) }
    }
}
