/*
 * Gathers device facts for request fields: a stable id, the advertising id, SIM operator codes,
 * locale, time zone, a root check and a seconds timestamp. Most of these are read from system
 * state on each call. The advertising id is the exception: it is cached in a volatile field that a
 * deferred fetch fills.
 */
package com.bribeza.networklibrary.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/** Device fields that every request carries. */
object DeviceUtils {
    @Volatile
    private var advertisingId = ""

    /** ANDROID_ID, else an id made once and kept in the app's preferences. */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getUniqueID(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val sp = context.getSharedPreferences("yolo_http_device", Context.MODE_PRIVATE)
        // The fallback id is a random UUID with its dashes removed, which leaves 32 hex
        // characters. It is saved so that later calls read the same value back.
        return sp.getString("did", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            sp.edit().putString("did", it).apply()
        }
    }

    /** The Google advertising id once fetched; the first calls start the fetch and give "". */
    @JvmStatic
    fun getAdvertisingId(context: Context): String {
        if (advertisingId.isEmpty()) {
            val app = context.applicationContext
            // Every call made while the id is still empty submits another fetch and returns the
            // current value without waiting. A failed fetch only prints its stack trace and leaves
            // "", so the next call tries again.
            NanoUltraUltraDesign_2.IstGeoIshNeoSpeical().execute {
                try {
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(app).id ?: ""
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
        return advertisingId
    }

    @JvmStatic
    fun getMcc(context: Context): String {
        val op = simOperator(context)
        // The SIM operator is the MCC followed by the MNC: "310260" gives MCC "310" and MNC "260".
        // With no SIM or no telephony service the operator is "", and both methods return "".
        return if (op.length >= 3) op.substring(0, 3) else ""
    }

    @JvmStatic
    fun getMnc(context: Context): String {
        val op = simOperator(context)
        return if (op.length > 3) op.substring(3) else ""
    }

    @JvmStatic
    fun getLanguage(context: Context): String = locale(context).language

    /** Region and language of the system, such as "US_en". */
    @JvmStatic
    fun getOSRegionCodeLang(context: Context): String = locale(context).let { it.country + "_" + it.language }

    @JvmStatic
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id

    @JvmStatic
    fun getTimestamp(): Long = System.currentTimeMillis() / 1000

    private fun simOperator(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return tm?.simOperator ?: ""
    }

    private fun locale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        // Uses the first configured locale and falls back to the JVM default only when the list is
        // empty.
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
