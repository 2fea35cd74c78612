/*
 * Opens an asset through AssetManager and reads it line by line into one string, so multi-line
 * JSON comes back as a single line.
 */
package com.bribeza.base.util

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Reads an asset file into one string with line breaks dropped; returns an empty string on failure.
 */
fun readAssetFile(context: Context, jsonFile: String): String {
    var inputStream: InputStream? = null
    var reader: BufferedReader? = null
    try {
        val stringBuilder = StringBuilder()
        inputStream = context.assets.open(jsonFile)
        // With no charset given, InputStreamReader uses the platform default, which is UTF-8 on
        // Android.
        reader = BufferedReader(InputStreamReader(inputStream))

        var line: String? = reader.readLine()
        while (line != null) {
            // readLine drops line terminators, so a file holding "a\nb" yields "ab".
            stringBuilder.append(line)
            line = reader.readLine()
        }

        return stringBuilder.toString()
    } catch (t: Throwable) {
        // Because Throwable is caught, a missing asset returns an empty string instead of
        // throwing.
        t.printStackTrace()
    } finally {
        try {
            inputStream?.close()
            reader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return ""
}
