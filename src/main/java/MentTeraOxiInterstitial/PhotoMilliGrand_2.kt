package MentTeraOxiInterstitial

import com.bribeza.chat.data.response.SuggestMessage

object PhotoMilliGrand_2 {
    /** Adds suggested replies to a SuggestMessage. */
    @JvmStatic
    fun IsoExaDeHemiView(suggest: SuggestMessage, messages: List<String>) {
        suggest.one.addAll(messages)
    }
}
