/*
 * Holds one process-wide, replaceable extra-value provider; getProvider installs a null-returning
 * default when none is set or after setProvider(null).
 */
package com.bribeza.networklibrary.common.model

object ExtraHolder {
    interface ExtraProvider {
        fun extra(): Any?
    }

    private class NoExtra : ExtraProvider {
        override fun extra(): Any? = null
    }

    @Volatile
    private var backing: ExtraProvider? = null

    fun getProvider(): ExtraProvider = backing ?: NoExtra().also { backing = it }

    fun setProvider(value: ExtraProvider?) {
        backing = value
    }

}
