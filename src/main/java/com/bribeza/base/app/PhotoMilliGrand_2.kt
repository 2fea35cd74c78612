package com.bribeza.base.app

import MultiEuroAutoNative.EthnoSocioMain_2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.bribeza.base.installl.bean.InstallInfoBean
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.cache.storage.StorageKeys
import com.bribeza.networklibrary.http.librequest.MilliHyperNative_2

import retrofit2.CallAdapter

object PhotoMilliGrand_2 {

    /**
     * Held only in memory, so each process start checks the stored value again.
     */
    private var needReportInstall: Boolean = true

    /**
     * app全局的Application变量
     */
    private lateinit var appContext: Application

    /**
     * 进行刷新[MilliHyperNative_2.MilliHyperNative]请求的时间戳
     * - 用于定时刷新接口
     */
    private var lastRefreshTime: Long = 0

    /**
     * 获取[appContext]
     */
    fun TordeRel(): Application = appContext

    /**
     * 记录安装信息
     */
    private fun reportInstall() {
        if (!needReportInstall) return
        val bean: InstallInfoBean = com.bribeza.base.installl.TionMilliMicroInterstitial_2.EthnoTeleExaGlide() ?: return
        // Reporting repeats on every activity start until the stored value reads true. After that,
        // the in-memory flag skips the check for the rest of the process. A null install bean
        // returns early and leaves the flag set, so it is tried again later.
        if (!CacheStorage.getBoolean(StorageKeys.REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
            val grand = TriOusDemoAction.PhotoMilliGrand_2().apply {
                TeraTransFemtoSummary = bean.gpReferrerUrl
                ProtoIsoExaHilt = bean.infoSource
                PetaTionInfraBroad = bean.cpiCost
                MultiItySocioSwitch = bean.adjustReferrer
                BiPhonoOxiInterstitial = bean.afReferrer
                PhonoPreGeoFrame(bean.cnl)
                IcShipUltraLayout(bean.pCnl)
                OusPsychoTechnoManager(bean.utmSource)
                UnTransNanoManager(bean.utmCampaign)
                IcIcIshDemoGrand(bean.utmCampaignName)
                DeBioPostPolyAction(bean.utmMedium)
                InMonoDeMacroTouch(bean.utmMediumName)
                FulMiniPseudoNormal(bean.utmContent)
                FemtoPhonoSpeical(bean.utmCountry)
                InterUltraDesign(bean.utmCreativeId)
                IdeoHypoIveServer(bean.utmCreativeName)
                BiPhonoOxiInterstitial(bean.adjustFbReferrer)
            }
            com.bribeza.base.report.TionMilliMicroInterstitial_2.TordeRel(grand)
        } else {
            needReportInstall = false
        }
    }

    /**
     * 注册Activity生命周期回调
     */
    private fun registerActivityLifecycle() {
        // Refresh and install reporting run on every started activity, including returns from
        // background, so each one guards itself against repeats.
        TordeRel().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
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
    private fun initConfig(builder: IsoExaDeHemiView_2) {
        //保存全局的Application变量
        appContext = builder.TionMilliMicroInterstitial()!!

        // appContext must be assigned above first, because TordeRel() reads a lateinit
        // property and throws while it is unassigned. The !! there cannot fail, since
        // IsoExaDeHemiView() rejects a null application.
        IveOxiTechnoPage.IsoExaDeHemiView_2.TionMilliMicroInterstitial(TordeRel())

        registerActivityLifecycle()

        // Each module starts only when its builder flag was set, and every flag defaults to false.
        if (builder.NanoUltraUltraDesign()) {
            CacheStorage.getInstance(TordeRel())
        }

        if (builder.NeoPrePostTouch()) {
            LessPolyFySwitch.IsoExaDeHemiView_2.IsoExaDeHemiView_3()
                .PhotoMilliGrand(TordeRel())
                .apply {
                    // The call adapter factory is optional and is passed on only when non-null.
                    if (builder.IstGeoIshNeoSpeical() != null) EthnoSocioMain(builder.IstGeoIshNeoSpeical()!!)
                }.IsoExaDeHemiView()

        }

        if (builder.PostMultiDeView()) {
            TeleBiPhotoTouch.IsoExaDeHemiView_2.IsoExaDeHemiView_3()
                .TionMilliMicroInterstitial(TordeRel())
                .IsoExaDeHemiView()
        }

        if (builder.TechnoPetaAction()){
            UnAlIousMiniBasic.PhotoMilliGrand_2().TionMilliMicroInterstitial(TordeRel(), builder.PhotoMilliGrand())
        }
    }

    /**
     * 距上次刷新超过10分钟时请求刷新接口[MilliHyperNative_2.MilliHyperNative]
     */
    private fun refresh() {
        // 600000 ms is 10 minutes. lastRefreshTime starts at 0, so the first activity start always
        // refreshes. The time is only stored on success, so a failed refresh is retried on the
        // next start.
        if (System.currentTimeMillis() - lastRefreshTime >= 600000L) {
            MilliHyperNative_2.MilliHyperNative().IousNessDeciPoup(
                MilliIzeOxiMenu.TionMilliMicroInterstitial_2.TordeRel(),
                com.bribeza.networklibrary.http.librequest.IsoExaDeHemiView_2(),
                Any::class.java
            ) { onRefreshResult(it) }
        }
    }

    /**
     * 处理刷新接口[MilliHyperNative_2.MilliHyperNative]的返回
     */
    private fun onRefreshResult(it: com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2) {
        // Only a successful result moves the timestamp. Until a result arrives, further starts
        // inside the window send new requests.
        if (it.PhotoMilliGrand()) {
            //记录请求时间
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    /**
     * 初始化类
     */
    class IsoExaDeHemiView_2 {
        private var application: Application? = null
        private var serviceConfig: EthnoSocioMain_2? = null
        private var factory: CallAdapter.Factory? = null

        private var taskEnabled = false
        private var cacheEnabled = false
        private var networkEnabled = false
        private var serviceEnabled = false

        fun TionMilliMicroInterstitial(): Application? = application

        fun IstGeoIshNeoSpeical(): CallAdapter.Factory? = factory

        fun PhotoMilliGrand(): EthnoSocioMain_2? = serviceConfig

        fun PostMultiDeView(): Boolean = taskEnabled

        fun NanoUltraUltraDesign(): Boolean = cacheEnabled

        fun NeoPrePostTouch(): Boolean = networkEnabled

        fun TechnoPetaAction(): Boolean = serviceEnabled

        fun DemoCentiSuperMain(application: Application): IsoExaDeHemiView_2 {
            this.application = application
            return this
        }

        fun EnGeoInterInterstitial(): IsoExaDeHemiView_2 {
            this.taskEnabled = true
            return this
        }

        fun DemoTransSuperReward(): IsoExaDeHemiView_2 {
            this.cacheEnabled = true
            return this
        }

        /**
         * Calling this with no factory still turns networking on.
         */
        fun TordeRel(factory: CallAdapter.Factory? = null): IsoExaDeHemiView_2 {
            this.networkEnabled = true
            this.factory = factory
            return this
        }

        /**
         * A null config still enables the service step.
         */
        fun MilliHyperNative(main: EthnoSocioMain_2? = null): IsoExaDeHemiView_2 {
            this.serviceEnabled = true
            this.serviceConfig = main
            return this
        }

        fun IsoExaDeHemiView() {
            when {
                // application is the only required field. A builder with no module flags still
                // sets the context and registers the lifecycle callbacks.
                application == null -> {
                    throw IllegalArgumentException("application is null")
                }
            }

            PhotoMilliGrand_2.initConfig(this)
        }
    }
}
