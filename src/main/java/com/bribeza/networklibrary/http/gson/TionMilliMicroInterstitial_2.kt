package com.bribeza.networklibrary.http.gson

import com.google.gson.ToNumberStrategy
import com.google.gson.stream.JsonReader

/** Numbers read into Object or Map fields: whole numbers as Long, others as Double. */
class TionMilliMicroInterstitial_2 : ToNumberStrategy {
    override fun readNumber(reader: JsonReader): Number {
        val text = reader.nextString()
        return text.toLongOrNull() ?: text.toDouble()
    }
}
