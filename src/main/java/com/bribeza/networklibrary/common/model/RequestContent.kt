/*
 * Builds flat, string-keyed request parameter maps by turning arbitrary objects into JSON with
 * Gson and merging each object's top-level fields into one map. The Builder collects objects in
 * call order, and build() reads each one back as a sorted map before merging it into a single
 * RequestContent. Because merging replaces values for keys already present, objects added later
 * win on shared keys, while a key keeps the position where it first appeared. create() fills a
 * DeviceInfo from the device, the stored user and the install attribution, then adds the caller's
 * objects and finally the provider's extra object.
 */
package com.bribeza.networklibrary.common.model

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.bribeza.networklibrary.common.util.DeviceUtils
import com.bribeza.networklibrary.common.util.InstallInfoHolder
import com.bribeza.networklibrary.common.util.NetworkUtils
import com.bribeza.networklibrary.common.util.UserInfoHolder
import java.util.TreeMap

class RequestContent : LinkedHashMap<String, Any> {

    /**
     * Private, so instances come only from Builder.build(), which in turn is reached directly or
     * through of() and create().
     */
    private constructor(initialCapacity: Int = 16) : super(initialCapacity)

    /**
     * These overrides only delegate to LinkedHashMap, so lookups and views behave as in any linked
     * map and iterate in insertion order.
     */
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun get(key: String): Any? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: Any): Any {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    override fun remove(key: String, value: Any): Boolean {
        return super.remove(key, value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<Any>
        get() = super.values


    class Builder {

        /**
         * Stays null until the first add; getEnsureData() creates it on demand.
         */
        private var mDatas: MutableList<Any>? = null


        /**
         * append element to datas container
         * @param o element to append
         * @return this
         */
        fun add(`o`: Any): Builder {
            getEnsureData().add(`o`)
            return this
        }

        /**
         * append elements to datas container
         * @param ts elements to append
         * @return this
         */
        fun addAll(vararg ts: Any): Builder {
            getEnsureData().addAll(listOf(*ts))
            return this
        }


        /**
         * RequestContent Instant
         * @return RequestContent
         */
        fun build(): RequestContent {
            //save data
            val bundle = RequestContent()

            if (getEnsureData().size > 0) {
                // Objects are merged in the order they were added, so for a key present in two
                // objects the later value is kept.
                for (data in getEnsureData()) {
                    //make json to map and put its entries to bundle
                    val result = runCatching {
                        val json = GsonUtils.toJson(data)
                        val map =
                            GsonUtils.fromJson<Map<String, Any>>(json, typeToken().type)
                        bundle.putAll(map)
                    }
                    result.exceptionOrNull()?.printStackTrace()
                    if (data is DeviceInfo) {
                        for (key in bundle.keys) {
                            val keyObj = bundle[key]
                            if (keyObj is String && keyObj.isEmpty()) {
                                bundle[key] = ""
                            }
                        }
                    }
                    result.exceptionOrNull()?.printStackTrace()
                }
            }
            // When nothing was added, this is an empty map.
            return bundle
        }

        private fun getEnsureData(): MutableList<Any> {
            if (null == mDatas) {
                mDatas = ArrayList()
            }
            return mDatas as MutableList<Any>
        }
    }

    companion object {

        /**
         * use 'TreeMap' to make the keys ordered
         */
        private fun typeToken(): TypeToken<TreeMap<String, Any>> {
            // A new anonymous subclass keeps the generic TreeMap<String, Any> type at runtime,
            // which Gson needs to know what to build.
            return object : TypeToken<TreeMap<String, Any>>() {}
        }


        /**
         * @param ts objects whose fields become the content
         * @return RequestContent
         */
        fun of(vararg ts: Any): RequestContent {
            // Unlike create(), this adds no device, user or attribution fields.
            return Builder().addAll(*ts).build()
        }


        /**
         * 创建基础请求参数内容
         *
         * @param ts 额外参数
         * @return RequestContent
         */
        fun create(vararg ts: Any): RequestContent {
            val deviceInfo = DeviceInfo()

            val context = Utils.getApp()
            deviceInfo.setUniqueId(DeviceUtils.getUniqueID(context))
            deviceInfo.setAdvertisingId(DeviceUtils.getAdvertisingId(context))
            deviceInfo.setNetworkType(NetworkUtils.getNetworkType(context))
            deviceInfo.setMnc(DeviceUtils.getMnc(context))
            deviceInfo.setOsRegionCode(DeviceUtils.getOSRegionCodeLang(context))
            deviceInfo.setAppVersionName(AppUtils.getAppVersionName())
            deviceInfo.setRooted(DeviceUtils.isRooted())
            deviceInfo.setAppPackageName(AppUtils.getAppPackageName())
            deviceInfo.setLanguage(DeviceUtils.getLanguage(context))
            deviceInfo.setTimeZone(DeviceUtils.getTimeZone())

            deviceInfo.setBrand(Build.BRAND)
            deviceInfo.setModel(Build.MODEL)
            deviceInfo.setOsVersion(Build.VERSION.RELEASE)

            // The uid and token are set only when user info is stored; otherwise DeviceInfo keeps
            // whatever values it starts with.
            UserInfoHolder.getUserInfo()?.let {
                deviceInfo.setUid(it.getUid())
                deviceInfo.setToken(it.getToken())
            }

            InstallInfoHolder.getInstallInfo()?.let {
                // The full attribution set is copied only when a source is non-empty; otherwise
                // only the default source is set. No attribution is set when there is no install
                // info.
                if (it.utmSource?.isNotEmpty() == true) {
                    deviceInfo.setUtmSource(it.utmSource)
                    deviceInfo.setUtmCampaign(it.utmCampaign)
                    deviceInfo.setUtmMedium(it.utmMedium)
                    deviceInfo.setUtmContent(it.utmContent)
                    deviceInfo.setUtmCountry(it.utmCountry)
                    deviceInfo.setUtmCreativeId(it.utmCreativeId)
                } else {
                    deviceInfo.setUtmSource(InstallInfoHolder.getDefaultUtmSource())
                }
            }

            // DeviceInfo goes first, so caller objects can override any of its keys, and the
            // provider extra added next overrides both.
            val builder = Builder().add(deviceInfo)
                .addAll(*ts)

            // A null extra adds nothing.
            ExtraHolder.getProvider().extra()?.let {
                builder.add(it)
            }

            return builder.build()
        }
    }
}
