/*
 * Keeps the in-app purchase configuration (a PhotoMilliGrand_2) in memory and in CacheStorage, and
 * falls back to a bundled asset JSON when nothing usable is cached. fetchRemoteConfig posts a
 * signed request at most once a day unless setAlwaysFetch(true) is set. onConfigResponse copies
 * each item's cached value, matched by product ID, into the fresh config before storing it and
 * notifying listeners. It then runs queryProducts, which splits every menu into "inapp" and "subs"
 * groups, hands each group to OctoMentUnGrand_2.OusPsychoTechnoManager, and saves and notifies
 * again once both groups have called back.
 */
package com.bribeza.iap

import MicroThermoMore.PhotoMilliGrand_2
import MicroThermoMore.TordeRel_2

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.bribeza.base.util.readAssetFile
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.networklibrary.http.librequest.RequestManager
import com.bribeza.networklibrary.http.librequest.RequestParams
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

object BiPetaAteUnSpeical_2 {

    private const val DEFAULT_CONFIG_FILE: String = "iap_purchase_config.json"
    /**
     * Equals 24 * 60 * 60 * 1000 milliseconds, the interval isFetchDue compares against.
     */
    private const val ONE_DAY_MILLIS: Int = 86400000

    /**
     * Once set, loadConfig returns it directly. It is set by loadConfig from a non-empty cache, by
     * onConfigResponse and by the queryProducts callbacks, but not by defaultConfig, so the asset
     * is re-read on every call until one of those runs.
     */
    private var cachedConfig: PhotoMilliGrand_2? = null

    /**
     * Filled on the first lifetimeSkus call that finds it empty, then returned as is, even if the
     * config changes later.
     */
    private val lifetimeSkuList: ArrayList<String> = ArrayList()

    /**
     * When true, isFetchDue returns true without looking at lastUpdateTime.
     */
    private var enabled: Boolean = false

    private val listeners: ArrayList<HypoIstMonoViewSwitch.PhotoMilliGrand_2<PhotoMilliGrand_2>> = ArrayList()

    /**
     * Set before the request is posted and reset in onConfigResponse only when the response has
     * code 0 and non-null data.
     */
    private var isRequesting: Boolean = false

    /**
     * Persisted through CacheStorage so the one-day interval holds across process restarts; the
     * default of 0 makes the first check due.
     */
    private var lastUpdateTime: Long
        get() = CacheStorage.getLong(IstGeoIshNeoSpeical_2.updateConfigTimeKey, 0L)
        set(value) {
            CacheStorage.put(IstGeoIshNeoSpeical_2.updateConfigTimeKey, value)
        }

    /**
     * Calls IsoExaDeHemiView on each listener in registration order, passing the same config
     * object to all of them.
     */
    private fun notifyListeners(config: PhotoMilliGrand_2) {
        for (listener in listeners) {
            listener.IsoExaDeHemiView(config)
        }
    }

    /**
     * A cached config counts only if the list under EnGeoInterInterstitial().EthnoSocioMain() has
     * items, so a cache whose items sit only in other lists falls through to defaultConfig.
     */
    fun loadConfig(): PhotoMilliGrand_2 {
        cachedConfig?.let { return it }
        // 优先读缓存
        val cfg = CacheStorage.getOrDefault("sp_iap_purchase_config_data", PhotoMilliGrand_2(), PhotoMilliGrand_2::class.java)
        if (cfg.EnGeoInterInterstitial().EthnoSocioMain().TeraTransFemtoSummary().isNotEmpty()) {
            cachedConfig = cfg
            return cfg
        }
        // 缓存为空，使用默认配置
        return defaultConfig()
    }

    /**
     * Needs OctoMentUnGrand_2.application to be set. Empty asset text throws a RuntimeException,
     * while JSON that fails to parse yields an empty PhotoMilliGrand_2.
     */
    private fun defaultConfig(): PhotoMilliGrand_2 {
        val json = readAssetFile(OctoMentUnGrand_2.application, DEFAULT_CONFIG_FILE)
        return if (json.isEmpty()) {
            throw RuntimeException("DefaultPurchaseConfig is null,please init!!!")
        } else {
            try {
                GsonUtils.fromJson(json, PhotoMilliGrand_2::class.java)
            } catch (e: Throwable) {
                PhotoMilliGrand_2()
            }
        }
    }

    /**
     * Example: if lastUpdateTime is 1000 and now is 86401001, the difference is 86400001, which is
     * over the limit, so the fetch is due; a difference of exactly 86400000 is not.
     */
    private fun isFetchDue(): Boolean {
        if (enabled) return true
        val now = System.currentTimeMillis()
        return now - lastUpdateTime > ONE_DAY_MILLIS
    }

    // 为 true 时每次都拉取远程配置，不受一天间隔限制
    fun setAlwaysFetch(value: Boolean) {
        enabled = value
    }

    /**
     * Returns at once if no fetch is due. Otherwise it posts empty RequestParams to the common
     * host plus the config path and delivers the parsed response to onConfigResponse.
     */
    fun fetchRemoteConfig(context: Context) {
        if (!isFetchDue()) return
        // 防止重复请求
        if (isRequesting) return

        isRequesting = true
        val url = HttpConfigManager.getCommonHost() + "/prod/api/subscription/cfg"
        RequestManager.getInstance().postSignedAltAsync<PhotoMilliGrand_2>(
            url,
            RequestParams(),
            PhotoMilliGrand_2::class.java,
            { response -> onConfigResponse(response) }
        )
    }

    private fun onConfigResponse(response: com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2<PhotoMilliGrand_2>) {
        // A non-zero code or null data falls through: nothing is stored or notified and
        // lastUpdateTime is left unchanged, so the next isFetchDue still reports due.
        if (response.IsoExaDeHemiView() == 0 && response.IstGeoIshNeoSpeical() != null) {
            isRequesting = false
            val config = response.IstGeoIshNeoSpeical() as PhotoMilliGrand_2

            // 用缓存中同一商品 ID 的值填充，缓存中没有则置空
            val cachedConfig = CacheStorage.getOrDefault("sp_iap_purchase_config_data", PhotoMilliGrand_2(), PhotoMilliGrand_2::class.java)

            // Each of the seven loops gives a new item the TeraTransFemtoSummary of the last
            // cached item with the same BiPhonoOxiInterstitial, set through FemtoPhonoSpeical.
            // Example: if the cache holds two items with ID "a" carrying "x" and "y", the new "a"
            // gets "y".
            for (item in config.EnGeoInterInterstitial().EthnoSocioMain().TeraTransFemtoSummary()) {
                val cachedMenu = cachedConfig.EnGeoInterInterstitial().EthnoSocioMain().TeraTransFemtoSummary().findLast { it.BiPhonoOxiInterstitial() == item.BiPhonoOxiInterstitial() }
                item.FemtoPhonoSpeical(cachedMenu?.TeraTransFemtoSummary() ?: "")
            }
            for (item in config.EnGeoInterInterstitial().EnGeoInterInterstitial().TeraTransFemtoSummary()) {
                val cachedMenu = cachedConfig.EnGeoInterInterstitial().EnGeoInterInterstitial().TeraTransFemtoSummary().findLast { it.BiPhonoOxiInterstitial() == item.BiPhonoOxiInterstitial() }
                item.FemtoPhonoSpeical(cachedMenu?.TeraTransFemtoSummary() ?: "")
            }
            for (item in config.EnGeoInterInterstitial().MilliHyperNative().TeraTransFemtoSummary()) {
                val cachedMenu = cachedConfig.EnGeoInterInterstitial().MilliHyperNative().TeraTransFemtoSummary().findLast { it.BiPhonoOxiInterstitial() == item.BiPhonoOxiInterstitial() }
                item.FemtoPhonoSpeical(cachedMenu?.TeraTransFemtoSummary() ?: "")
            }

            for (item in config.EthnoSocioMain().EthnoSocioMain().TeraTransFemtoSummary()) {
                val cachedMenu = cachedConfig.EthnoSocioMain().EthnoSocioMain().TeraTransFemtoSummary().findLast { it.BiPhonoOxiInterstitial() == item.BiPhonoOxiInterstitial() }
                item.FemtoPhonoSpeical(cachedMenu?.TeraTransFemtoSummary() ?: "")
            }
            for (item in config.EthnoSocioMain().EnGeoInterInterstitial().TeraTransFemtoSummary()) {
                val cachedMenu = cachedConfig.EthnoSocioMain().EnGeoInterInterstitial().TeraTransFemtoSummary().findLast { it.BiPhonoOxiInterstitial() == item.BiPhonoOxiInterstitial() }
                item.FemtoPhonoSpeical(cachedMenu?.TeraTransFemtoSummary() ?: "")
            }
            for (item in config.EthnoSocioMain().MilliHyperNative().TeraTransFemtoSummary()) {
                val cachedMenu = cachedConfig.EthnoSocioMain().MilliHyperNative().TeraTransFemtoSummary().findLast { it.BiPhonoOxiInterstitial() == item.BiPhonoOxiInterstitial() }
                item.FemtoPhonoSpeical(cachedMenu?.TeraTransFemtoSummary() ?: "")
            }

            for (item in config.MilliHyperNative().TeraTransFemtoSummary()) {
                val cachedMenu = cachedConfig.MilliHyperNative().TeraTransFemtoSummary().findLast { it.BiPhonoOxiInterstitial() == item.BiPhonoOxiInterstitial() }
                item.FemtoPhonoSpeical(cachedMenu?.TeraTransFemtoSummary() ?: "")
            }

            //更新缓存config
            this.cachedConfig = config

            // Because cachedConfig was just assigned, the loadConfig inside queryProducts returns
            // this same config object.
            CacheStorage.put("sp_iap_purchase_config_data", config, true)
            notifyListeners(config)

            queryProducts()

            // 成功后记录时间
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Items whose NessAteUltraHilt is neither "inapp" nor "subs" are left out of both queries.
     */
    fun queryProducts() {
        val config = loadConfig()
        val allMenus = mutableListOf<TordeRel_2>()
        allMenus.addAll(config.EthnoSocioMain().EthnoSocioMain().TeraTransFemtoSummary())
        allMenus.addAll(config.EthnoSocioMain().MilliHyperNative().TeraTransFemtoSummary())
        allMenus.addAll(config.EthnoSocioMain().EnGeoInterInterstitial().TeraTransFemtoSummary())

        allMenus.addAll(config.EnGeoInterInterstitial().EthnoSocioMain().TeraTransFemtoSummary())
        allMenus.addAll(config.EnGeoInterInterstitial().MilliHyperNative().TeraTransFemtoSummary())
        allMenus.addAll(config.EnGeoInterInterstitial().EnGeoInterInterstitial().TeraTransFemtoSummary())

        allMenus.addAll(config.MilliHyperNative().TeraTransFemtoSummary())

        val inappMenus = allMenus.filter { it.NessAteUltraHilt() == "inapp" }
        val subsMenus = allMenus.filter { it.NessAteUltraHilt() == "subs" }

        // These local flags are captured by checkDone and the callbacks. An empty group counts as
        // done at once, so if both groups are empty, checkDone never runs and nothing is saved or
        // notified here.
        var inappDone = false
        var subsDone = false

        // 两类查询都回调后才保存并通知
        val checkDone = {
            if (inappDone && subsDone) {
                CacheStorage.put("sp_iap_purchase_config_data", config, true)
                BiPetaAteUnSpeical_2.notifyListeners(config)
            }
        }

        if (inappMenus.isNotEmpty()) {
            // The callback ignores code and msg, so any reply, failed or not, marks the group
            // done.
            OctoMentUnGrand_2.OusPsychoTechnoManager(inappMenus, 0, 0, object : OctoMentUnGrand_2.TionMilliMicroInterstitial_2 {
                override fun IsoExaDeHemiView(code: Int, msg: String) {
                    cachedConfig = config
                    inappDone = true
                    checkDone()
                }
            })
        } else {
            inappDone = true
        }

        if (subsMenus.isNotEmpty()) {
            OctoMentUnGrand_2.OusPsychoTechnoManager(subsMenus, 0, 0, object : OctoMentUnGrand_2.TionMilliMicroInterstitial_2 {
                override fun IsoExaDeHemiView(code: Int, msg: String) {
                    cachedConfig = config
                    subsDone = true
                    checkDone()
                }
            })
        } else {
            subsDone = true
        }
    }

    /**
     * Scans only the three lists under EnGeoInterInterstitial for SocioAteTionView equal to
     * "lifetime". An ID found in more than one list is added once per list, and callers get the
     * internal list itself.
     */
    fun lifetimeSkus(): ArrayList<String> {
        if (lifetimeSkuList.isEmpty()) {
            val config = loadConfig().EnGeoInterInterstitial()
            config.EthnoSocioMain().TeraTransFemtoSummary().forEach { if (it.SocioAteTionView() == "lifetime") lifetimeSkuList.add(it.BiPhonoOxiInterstitial()) }
            config.EnGeoInterInterstitial().TeraTransFemtoSummary().forEach { if (it.SocioAteTionView() == "lifetime") lifetimeSkuList.add(it.BiPhonoOxiInterstitial()) }
            config.MilliHyperNative().TeraTransFemtoSummary().forEach { if (it.SocioAteTionView() == "lifetime") lifetimeSkuList.add(it.BiPhonoOxiInterstitial()) }
        }
        return lifetimeSkuList
    }

    /**
     * Returns null when nothing has been stored under purchasedItemInfoKey; saveMenu writes the
     * same key.
     */
    fun storedMenu(): TordeRel_2? {
        return CacheStorage.getOrDefault(IstGeoIshNeoSpeical_2.purchasedItemInfoKey, null, TordeRel_2::class.java)
    }

    fun saveMenu(bean: TordeRel_2) {
        CacheStorage.put(IstGeoIshNeoSpeical_2.purchasedItemInfoKey, bean)
    }

    /**
     * The contains check uses equals, so an equal listener is not added twice; removeListener
     * drops the first equal entry.
     */
    fun addListener(onFinishListener: HypoIstMonoViewSwitch.PhotoMilliGrand_2<PhotoMilliGrand_2>) {
        if (!listeners.contains(onFinishListener))
            listeners.add(onFinishListener)
    }

    fun removeListener(onFinishListener: HypoIstMonoViewSwitch.PhotoMilliGrand_2<PhotoMilliGrand_2>) {
        listeners.remove(onFinishListener)
    }
}
