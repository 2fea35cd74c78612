/*
 * Sets up the app when each process starts. onCreate first runs base setup, then a branch chosen
 * by whether this is the main process, then setup shared by every process. The main process also
 * opens the cache, turns on Firebase crash reporting and registers a foreground and background
 * listener that drives the hot splash and the daily report. The shared step starts Core, passes it
 * the app config and registers the auth manager. Config changes refresh Core's notification
 * channels.
 */
package com.teltatix.net

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.work.Configuration
import com.blankj.utilcode.util.ProcessUtils
import com.teltatix.net.common.CommonHomeSupplement
import com.teltatix.net.common.R
import com.teltatix.net.common.ad.helper.UserLimitHandler
import com.teltatix.net.common.auth.AuthManager
import com.teltatix.net.common.base.BaseActivity
import com.teltatix.net.common.constants.HttpUrlConstants
import com.teltatix.net.common.installl.AppOpenOptionHelper
import com.teltatix.net.tool.SplashActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telsavio.handler.hotsplash.AppFrontBackHelper
import com.telsavio.handler.hotsplash.HotSplashManager
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.auth.UserAttributesManager
import com.bribeza.base.util.LogUtils
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * WorkManager's Configuration.Provider is delegated to Core, so Core supplies the background-work
 * configuration.
 */
class FluxApplication : Application(), Configuration.Provider by Core {
    val connection = ShadowsocksConnection(true)
    companion object {
        // Tag for the debug logs written by the foreground and background callbacks.
        var TAG: String = FluxApplication::class.java.simpleName
    }

    override fun onCreate() {
        super.onCreate()
        init()
    }

    private fun init() {
        // Runs in every process, ahead of the branch, so the base services built there exist
        // before any process-specific or shared step uses them.
        initBase()
        // Only the main process gets the UI-side setup. Any other process takes the else branch.
        if (ProcessUtils.isMainProcess()) {
            // 主进程
            initUIProcess()
        } else {
            initServiceProcess()
        }
        // Shared setup runs last, after the process-specific branch, in every process.
        iniCommonProcess()
    }


    private fun initBase() {
        HttpConfigManager.setIS_DEBUG(false)
        // Hands the Application to the base library and enables its preferences, in-app purchase,
        // install-referrer and HTTP parts before build.
        ProxyBaseApplication.Builder()
            .setApplication(this)
            .initSp()
            .initIap()
            .initReferrer()
            .initHttp()
            .build()

        // Decides whether ads are enabled. It runs after the base builder, so the user attribute
        // flags it reads come after base setup.
        UserLimitHandler.initAdState()

        AppOpenOptionHelper.registerListener()
    }

    private fun initUIProcess() {
        // Failures in the cache, the day report or Firebase are caught and printed, so the
        // listener below is still registered.
        try {
            CacheStorage.getInstance(this)
            HomeSupplement.checkToReportNewDay(applicationContext)

            FirebaseApp.initializeApp(this)
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCrashlyticsCollectionEnabled(true)


        } catch (e: Throwable) {
            e.printStackTrace()
        }
        AppFrontBackHelper.register(this, object : AppFrontBackHelper.OnAppStatusListener {
            override fun onFront(activity: Activity) {
                LogUtils.debug(TAG, "AppFrontBackHelper onFront")
                HomeSupplement.checkToReportNewDay(this@FluxApplication)

                // BaseActivity screens other than SplashActivity get the hot-start setup and a hot
                // splash attempt. The splash screen itself is excluded.
                if (activity is BaseActivity && activity !is SplashActivity) {
                    CommonHomeSupplement.initHotUIStart(activity)
                    HotSplashManager.tryShowHotSplash(activity as AppCompatActivity, false)
                }
            }

            override fun onBack() {
                LogUtils.debug(TAG, "AppFrontBackHelper onBack")
                // Records when the app left the foreground, for HotSplashManager to use later.
                HotSplashManager.saveLeaveAppTimestamp()
            }

        })
    }

    private fun iniCommonProcess() {
        LogUtils.setEnabled(false)
        AppOpenOptionHelper.registerListener()
        // Core is started here, before initSsConfig passes it the config.
        Core.init(this, HomeActivity::class, packageName)
        initSsConfig()
        val authManager = AuthManager.newInstance()
        // Registers this app's auth manager with the base auth layer.
        BaseAuthManager.registerAuth(authManager)
    }

    private fun initSsConfig() {

        // These are resource ids, not loaded resources.
        val colorPrimary = R.color.color_1A1A1A
        val notificationDrawable = R.mipmap.flux_ic_launcher
        val serverSmartDrawable = R.mipmap.flux_ic_server_smart
        val disconnectDrawable = R.mipmap.flux_ic_launcher
        val isUseBut = false
        // Read once at startup, so Core gets the old-user flag as it is when the process starts.
        val oldUser = UserAttributesManager.isOldUser()
        val bypassApiUrls = HttpUrlConstants.getBypassApiUrls()
        // Arguments are positional and must follow initConfig's parameter order. The two numbers
        // at the end are passed unchanged.
        Core.initConfig(
            colorPrimary,
            notificationDrawable,
            serverSmartDrawable,
            disconnectDrawable,
            isUseBut,
            oldUser,
            bypassApiUrls,
            44311,
            2919
        )
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Refreshes Core's notification channels so they follow the new configuration.
        Core.updateNotificationChannels()
    }

    private fun initServiceProcess() {

    }
}
