/*
 * Starts the app's shared modules from one Builder call and then keeps two background jobs tied to
 * activity starts. Callers chain setApplication and the init* switches on Builder, and build()
 * checks the application before initConfig stores it and turns on cache, http, referrer and
 * billing in a fixed order. initConfig also registers a lifecycle callback. Every later activity
 * start runs refresh, which posts to the refresh endpoint at most once per ten-minute window after
 * a success, and reportInstall, which sends the stored install attribution until storage records
 * that it was sent. The object's fields hold this state for the whole process.
 */
package com.bribeza.base.app

import MultiEuroAutoNative.EthnoSocioMain_2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.blankj.utilcode.util.Utils
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.cache.storage.StorageKeys
import com.bribeza.iap.OctoMentUnGrand_2

import MilliIzeOxiMenu.ApiUrls
import com.bribeza.networklibrary.http.librequest.RequestManager
import com.bribeza.networklibrary.http.librequest.RequestParams

import androidx.startup.AppInitializer
import com.bribeza.base.installl.InstallInfoManager
import com.bribeza.base.installl.bean.InstallInfoBean
import com.bribeza.base.report.InterstitialReport
import com.bribeza.referrerlibrary.ReferrerProvider
import retrofit2.CallAdapter

object ProxyBaseApplication {

    /**
     * Starts true and turns false only once storage shows the install report was sent; after that,
     * reportInstall returns at once without reading storage.
     */
    private var needReportInstall: Boolean = true

    /**
     * app全局的Application变量
     */
    lateinit var appContext: Application
        private set

    /**
     * 进行刷新[RequestManager.getInstance]请求的时间戳
     * - 用于定时刷新接口
     */
    private var lastRefreshTime: Long = 0

    /**
     * 记录安装信息
     */
    private fun reportInstall() {
        if (!needReportInstall) return
        // If there is no install info yet, there is nothing to send; needReportInstall stays true,
        // so the next activity start tries again.
        val bean: InstallInfoBean = InstallInfoManager.getInstallInfo() ?: return
        // While the stored flag is false, the report is sent again on each activity start; this
        // method never writes that flag itself.
        if (!CacheStorage.getBoolean(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
            // Copies the bean's referrer, source, cost, channel and UTM fields into the report
            // object, using setters for the channel, UTM and Facebook referrer values.
            val grand = TriOusDemoAction.PhotoMilliGrand_2().apply {
                gpReferrerUrl = bean.gpReferrerUrl
                infoSource = bean.infoSource
                cpiCost = bean.cpiCost
                adjustReferrer = bean.adjustReferrer
                afReferrer = bean.afReferrer
                setChannel(bean.cnl)
                setParentChannel(bean.pCnl)
                setUtmSource(bean.utmSource)
                setUtmCampaign(bean.utmCampaign)
                setUtmCampaignName(bean.utmCampaignName)
                setUtmMedium(bean.utmMedium)
                setUtmMediumName(bean.utmMediumName)
                setUtmContent(bean.utmContent)
                setUtmCountry(bean.utmCountry)
                setUtmCreativeId(bean.utmCreativeId)
                setUtmCreativeName(bean.utmCreativeName)
                setFbInstallReferrer(bean.adjustFbReferrer)
            }
            InterstitialReport.show(grand)
        } else {
            needReportInstall = false
        }
    }

    /**
     * 注册Activity生命周期回调
     */
    private fun registerActivityLifecycle() {
        // Only onActivityStarted does any work, so refresh and reportInstall run on every start,
        // including returns from the background; each build() call adds another such callback.
        appContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                refresh()
                reportInstall()
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * 处理配置的初始化
     */
    private fun initConfig(builder: Builder) {
        //保存全局的Application变量
        appContext = builder.getApplication()!!

        // appContext must be assigned above first, because it is a lateinit property and
        // throws while it is unassigned. The !! there cannot fail, since build() rejects a null
        // application.
        Utils.init(appContext)

        // Registering here only sets up the callback; refresh and reportInstall first run on a
        // later activity start, after initConfig has finished.
        registerActivityLifecycle()

        if (builder.isCacheEnabled()) {
            // Called for its side effect of creating the storage singleton with the application
            // context; the returned instance is not kept.
            CacheStorage.getInstance(appContext)
        }

        // The http module starts its androidx.startup initializer (server config and the Retrofit
        // builders) once, also when the referrer flow below depends on it.
        if (builder.isNetworkEnabled()) {
            LessPolyFySwitch.IsoExaDeHemiView_2.IsoExaDeHemiView_3()
                .PhotoMilliGrand(appContext)
                .apply {
                    // The CallAdapter factory is passed on only when initHttp received one;
                    // otherwise EthnoSocioMain is not called.
                    if (builder.getFactory() != null) EthnoSocioMain(builder.getFactory()!!)
                }.IsoExaDeHemiView()

        }

        // The referrer flow starts through androidx.startup, after the storage and http
        // initializers it depends on; it reads its settings and starts the install attribution.
        if (builder.isReferrerEnabled()) {
            AppInitializer.getInstance(appContext).initializeComponent(ReferrerProvider::class.java)
        }

        // The task and service modules below are of another version: no caller turns them on and
        // their classes are nowhere in the tree.
        /*
        if (builder.isTaskEnabled()) {
            TeleBiPhotoTouch.IsoExaDeHemiView_2.IsoExaDeHemiView_3()
                .TionMilliMicroInterstitial(appContext)
                .IsoExaDeHemiView()
        }

        if (builder.isServiceEnabled()){
            UnAlIousMiniBasic.PhotoMilliGrand_2().TionMilliMicroInterstitial(appContext, builder.getServiceConfig())
        }
        */

        // Billing setup, product config and the retry of unverified orders.
        if (builder.isIapEnabled()) {
            OctoMentUnGrand_2.OxiDemoIzeContent(appContext, false)
        }
    }

    /**
     * 距上次刷新超过10分钟时请求刷新接口[RequestManager.getInstance]
     */
    private fun refresh() {
        // 600000 ms is ten minutes, and lastRefreshTime starts at zero, so the first start always
        // sends. The time is stored only on success, so starts that come before a successful
        // response each send another request.
        if (System.currentTimeMillis() - lastRefreshTime >= 600000L) {
            // Posts empty RequestParams and reads the body as Any, because onRefreshResult looks
            // only at the result's PhotoMilliGrand() flag.
            RequestManager.getInstance().postSignedAltAsync<Any>(
                ApiUrls.refreshUrl(),
                RequestParams(),
                Any::class.java
            ) { onRefreshResult(it) }
        }
    }

    /**
     * 处理刷新接口[RequestManager.getInstance]的返回
     */
    private fun onRefreshResult(it: com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2<*>) {
        // The timestamp moves only when PhotoMilliGrand() is true; otherwise the window stays open
        // and the next activity start posts again.
        if (it.PhotoMilliGrand()) {
            //记录请求时间
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    /**
     * 初始化类
     */
    class Builder {
        /**
         * Every switch below defaults to false, so cache, http, referrer and billing start only if
         * their init* method was called before build().
         */
        private var application: Application? = null
        private var serviceConfig: EthnoSocioMain_2? = null
        private var factory: CallAdapter.Factory? = null

        private var taskEnabled = false
        private var cacheEnabled = false
        private var networkEnabled = false
        private var serviceEnabled = false
        private var iapEnabled = false
        private var referrerEnabled = false

        fun getApplication(): Application? = application

        fun getFactory(): CallAdapter.Factory? = factory

        fun getServiceConfig(): EthnoSocioMain_2? = serviceConfig

        fun isTaskEnabled(): Boolean = taskEnabled

        fun isCacheEnabled(): Boolean = cacheEnabled

        fun isNetworkEnabled(): Boolean = networkEnabled

        fun isServiceEnabled(): Boolean = serviceEnabled

        fun isIapEnabled(): Boolean = iapEnabled

        fun isReferrerEnabled(): Boolean = referrerEnabled

        fun setApplication(application: Application): Builder {
            this.application = application
            return this
        }

        fun initIap(): Builder {
            this.iapEnabled = true
            return this
        }

        fun initReferrer(): Builder {
            this.referrerEnabled = true
            return this
        }

        fun initTask(): Builder {
            this.taskEnabled = true
            return this
        }

        fun initSp(): Builder {
            this.cacheEnabled = true
            return this
        }

        /**
         * Calling initHttp again replaces the factory, so a later call with no argument clears one
         * given earlier.
         */
        fun initHttp(factory: CallAdapter.Factory? = null): Builder {
            this.networkEnabled = true
            this.factory = factory
            return this
        }

        fun initService(main: EthnoSocioMain_2? = null): Builder {
            this.serviceEnabled = true
            this.serviceConfig = main
            return this
        }

        /**
         * Needs setApplication first: with no application, it throws IllegalArgumentException
         * before any module starts.
         */
        fun build() {
            when {
                application == null -> {
                    throw IllegalArgumentException("application is null")
                }
            }

            ProxyBaseApplication.initConfig(this)
        }
    }
}
