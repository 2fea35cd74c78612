package com.bribeza.chat.data

import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.chat.data.response.RoleItem
import com.bumptech.glide.Glide

object TordeRel_2 {
    /** Loads the new roles' pictures ahead, so the chat shows them at once. */
    @JvmStatic
    fun PhotoMilliGrand(roles: List<RoleItem>) {
        val app = ProxyBaseApplication.appContext
        roles.filter { it.roleImage.isNotEmpty() }.forEach { Glide.with(app).load(it.roleImage).preload() }
    }
}
