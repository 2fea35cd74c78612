/*
 * Gson fills chatList from the JSON "chat_list" array, otherwise an empty list.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName

data class ChatRoleResponse(@SerializedName("chat_list") val chatList: ArrayList<RoleItem> = arrayListOf())
