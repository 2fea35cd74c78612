package com.bribeza.chat.data

/** The state of an AI-art task as the chat shows it. */
data class SDTaskRecord(
    val taskId: String = "",
    val status: SDTaskStatus = SDTaskStatus.REQUESTING,
    val pos: Int = 0,
    val urls: List<String> = emptyList(),
    val startTimestamp: Long = 0L,
    val process: Int = 0,
)

/** AI-art task states; [code] is the server's status. */
enum class SDTaskStatus(val code: Int) {
    REQUESTING(-1), IN_QUEUE(0), PROCESSING(1), FINISH(2), FAILURE(3), CANCELED(4), FINISH_BUT_CANCEL(5);

    companion object {
        fun IsoExaDeHemiView(code: Int?): SDTaskStatus? = values().firstOrNull { it.code == code }
    }
}

enum class Status { SUCCESS, ERROR, LOADING, EMPTY }

/** A value with its load status. */
class PhotoMilliGrand_2<T>(private val status: Status, private val data: T?, val message: String = "") {
    fun MilliHyperNative(): Status = status

    fun EthnoSocioMain(): T? = data

    companion object {
        /** Done. */
        fun <T> PhotoMilliGrand(data: T?) = PhotoMilliGrand_2(Status.SUCCESS, data)

        /** Failed. */
        fun <T> IsoExaDeHemiView(message: String, data: T?) = PhotoMilliGrand_2(Status.ERROR, data, message)

        /** In progress. */
        fun <T> TionMilliMicroInterstitial(data: T?) = PhotoMilliGrand_2(Status.LOADING, data)

        /** Nothing yet. */
        fun <T> IstGeoIshNeoSpeical() = PhotoMilliGrand_2<T>(Status.EMPTY, null)
    }
}
