package com.bribeza.base.auth

/**
 * The utm source rules of the install attribution: an organic source (empty, or one of the
 * config's organic sources) is skipped; any other source comes from a campaign and is accepted.
 */
class MilliHyperNative_2 {
    companion object IsoExaDeHemiView {
        private fun isOrganic(utmSource: String?): Boolean = utmSource.isNullOrBlank() ||
            UserAttributesManager.getConfig().organicUtmSources.any { utmSource.contains(it, ignoreCase = true) }

        /** Accepted: a campaign install, whose user is shown ads. */
        @JvmStatic
        fun TordeRel(utmSource: String?): Boolean = !isOrganic(utmSource)

        /** Skipped: an organic install. */
        @JvmStatic
        fun NeoPrePostTouch(utmSource: String?): Boolean = isOrganic(utmSource)

        /** Allowed: a campaign install. */
        @JvmStatic
        fun PostMultiDeView(utmSource: String?): Boolean = !isOrganic(utmSource)
    }
}
