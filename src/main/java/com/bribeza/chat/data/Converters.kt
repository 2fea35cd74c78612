/*
 * Converts between column values and model types: Date to and from epoch milliseconds, and
 * ChatItem lists to and from JSON through one Gson instance.
 */
package com.bribeza.chat.data

import com.bribeza.chat.data.response.ChatItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

/** Room column converters: dates as timestamps, message items as JSON. */
class Converters {
    private val gson = Gson()

    fun dateToTimestamp(date: Date?): Long? = date?.time

    /**
     * A null column reads as the current time instead of null, so a missing time shows as now.
     */
    fun timestampToDate(value: Long?): Date = if (value == null) Date() else Date(value)

    fun itemsToJson(items: ArrayList<ChatItem>?): String? = items?.let { gson.toJson(it) }

    /**
     * The TypeToken keeps the element type so that Gson builds ChatItem objects. Null input, or
     * JSON that decodes to null, gives an empty list.
     */
    fun jsonToItems(json: String?): ArrayList<ChatItem> =
        json?.let { gson.fromJson<ArrayList<ChatItem>>(it, object : TypeToken<ArrayList<ChatItem>>() {}.type) } ?: arrayListOf()
}
