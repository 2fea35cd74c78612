/*
 * Reads an asset file into one string and returns an empty string if opening or reading fails.
 */
package com.bribeza.base.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

fun readAsset(context: Context, jsonFile: String): String {
    var stream: InputStream? = null
    var reader: BufferedReader? = null
    return try {
        val result = StringBuilder()

        stream = context.assets.open(jsonFile)
        reader = BufferedReader(InputStreamReader(stream))
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            // readLine drops line breaks and none are added back, so the lines "a" and "b" become
            // "ab".
            result.append(line)
        }

        result.toString()
    } catch (ex: Throwable) {
        ex.printStackTrace()
        ""
    } finally {
        // Errors while closing are only printed and do not change the returned string.
        try {
            stream?.close()
            reader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
