package com.bribeza.chat.data.response

import com.google.gson.annotations.SerializedName

/** An aspect ratio for AI art: its label ("1:1") and the size sent with the task. */
data class RatioItem(
    @SerializedName("radio") val radio: String = "1:1",
    @SerializedName("w") val w: Int = 512,
    @SerializedName("h") val h: Int = 512,
) {
    companion object {
        @JvmStatic
        fun IsoExaDeHemiView() = RatioItem()
    }
}
