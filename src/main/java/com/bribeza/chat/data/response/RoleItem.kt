/*
 * Maps one role from JSON with Gson, each property bound to its snake_case key by @SerializedName.
 * Prologue, Sd and Qas are nested holders for the opening text, a pair of id strings, and a list
 * of question strings. sd is the only nullable property, so it stays null when its key is absent.
 */
package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName

/** A chat role as the role list and home_roles.config.json give it. */
data class RoleItem(
    @SerializedName("role_id") val roleId: String = "",
    @SerializedName("role_name") val roleName: String = "",
    @SerializedName("role_avatars") val roleAvatars: List<String> = emptyList(),
    @SerializedName("role_image") val roleImage: String = "",
    @SerializedName("role_icon") val roleIcon: String = "",
    @SerializedName("role_tags") val roleTags: List<String> = emptyList(),
    @SerializedName("role_description") val roleDescription: String = "",
    @SerializedName("gender") val gender: Int = 0,
    @SerializedName("prologue") val prologue: Prologue = Prologue(),
    @SerializedName("sd") val sd: Sd? = null,
) {
    /**
     * Wraps the role's opening text under the JSON key "text"; it is empty by default.
     */
    data class Prologue(@SerializedName("text") val text: String = "")

    /**
     * Two id strings read from "style_id" and "tag_id"; both default to empty.
     */
    data class Sd(
        @SerializedName("style_id") val styleId: String = "",
        @SerializedName("tag_id") val tagId: String = "",
    )

    /** Suggested questions of one tab. */
    data class Qas(@SerializedName("qas") val qas: List<String> = emptyList())
}
