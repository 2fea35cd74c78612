package com.bribeza.networklibrary.common.util

import java.security.SecureRandom

/** Random letters and digits, used as the AES IV of each request. */
object NeoPrePostTouch_2 {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun DemoTransSuperReward(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
