/*
 * Keeps the signed-in user in memory and in CacheStorage under one key, copies its uid and token
 * into UserInfoHolder, and tells registered listeners when the user changes. getInstance prefers
 * the manager passed to registerAuth and otherwise builds a shared base one on first use. Building
 * a manager registers it for server status callbacks and loads the cached user. Each status then
 * runs visitor login, which saves the returned user through updateAndSaveUser.
 */
package com.bribeza.base.auth

import MilliIzeOxiMenu.ApiUrls
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.report.ReportHelper
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.networklibrary.common.model.HttpUserInfo
import com.bribeza.networklibrary.common.util.UserInfoHolder
import com.bribeza.networklibrary.http.librequest.RequestParams
import com.bribeza.networklibrary.http.librequest.RequestManager
import com.bribeza.networklibrary.http.librequest.ServerCallbackHelper
import com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2
import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate", "unused")
open class BaseAuthManager : ServerCallbackHelper.StatusListener {

    companion object {


        /**
         * Uses the memory copy only when its uid is not blank. Otherwise it reads the cached copy
         * on every call and never stores it back, so a blank-uid user in memory gives way to
         * whatever the cache holds.
         */
        val currentUser: User?
            get() {
                var user = storedUser
                if (user != null && user.uid.isNotBlank()) {
                    return user
                } else {
                    user = CacheStorage.getOrDefault("sp_key_auth_user", null, User::class.java)
                }
                return user
            }

        @JvmStatic
        fun getUser(): User? = currentUser


        /**
         * Sets only the memory copy: nothing is written to CacheStorage, UserInfoHolder is left as
         * it was and no listener is told.
         */
        fun saveCurrentUser(user: User?) {
            storedUser = user
        }


        @Volatile
        private var sharedInstance: BaseAuthManager? = null
            get() {
                // Double-checked creation means this getter never returns null, so
                // getInstance's !! always holds.
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = BaseAuthManager()
                        }
                    }
                }
                return field
            }


        /** The registered auth manager, else the shared base one. */
        @JvmStatic
        fun getInstance(): BaseAuthManager {
            // The isInitialized check avoids the exception that reading authManager before
            // registerAuth would throw.
            return if (::authManager.isInitialized) authManager else sharedInstance!!
        }

        lateinit var authManager: BaseAuthManager

        @JvmStatic
        fun registerAuth(auth: BaseAuthManager) {
            authManager = auth
        }

        //          保存用户信息的内存缓存
        private var storedUser: User? = null
    }


    /**
     * Copy-on-write lists let the notify loops walk a snapshot, so a listener may add or remove
     * listeners during its callback.
     */
    private val authStateListeners: CopyOnWriteArrayList<AuthStateListener> = CopyOnWriteArrayList()
    private val profileStateListeners: CopyOnWriteArrayList<ProfileStateListener> = CopyOnWriteArrayList()

    init {
        // storedUser is loaded before UserInfoHolder is set, so requests carry the cached uid and
        // token from construction on. A null cached user clears the holder. Any failure is only
        // printed.
        try {
            ServerCallbackHelper.setStatusListener(this)
            storedUser = CacheStorage.getOrDefault("sp_key_auth_user", null, User::class.java)
            UserInfoHolder.setUserInfo(storedUser?.let { HttpUserInfo(it.uid, it.token) })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * 登录成功后更新用户信息，内部已集成本地存储功能，可调用其为登录成功存储uid + token信息
     * @param user 用户信息
     */
    open fun updateAndSaveUser(user: User?) {
        if (user == null) {
            CacheStorage.remove("sp_key_auth_user")
        } else {
            CacheStorage.put("sp_key_auth_user", user, true)
        }
        storedUser = user
        UserInfoHolder.setUserInfo(user?.let { HttpUserInfo(it.uid, it.token) })
        // currentUser is read after storedUser is set, so a saved user with a non-blank uid is the
        // one bound for reporting.
        if (currentUser != null) {
            ReportHelper.bindUid(ProxyBaseApplication.appContext, currentUser!!.uid)
        }
        notifyAuthStateChanged()
    }


    /**
     * 注册用户登录状态变化回调
     *
     * @param listener
     */
    fun addAuthStateListener(listener: AuthStateListener) {
        authStateListeners.add(listener)
        // A listener added while a uid is held is called at once on the caller's thread. Later
        // notifications are posted to Dispatchers.Main.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            listener.onAuthStateChanged()
        }
    }


    protected fun notifyProfileStateChanged() {
        // Launched on GlobalScope, so listeners run later on the main thread, not inside this
        // call, and the launch is tied to no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            for (listener in profileStateListeners) {
                listener.onProfileStateChanged()
            }
        }
    }


    protected fun notifyAuthStateChanged() {
        GlobalScope.launch(Dispatchers.Main) {
            for (listener in authStateListeners) {
                listener.onAuthStateChanged()
            }
        }
    }

    override fun onStatus(state: Int) {
        updateUserInfo(state)
    }


    /**
     * 取消注册用户登录状态变化回调
     *
     * @param listener
     */
    fun removeAuthStateListener(listener: AuthStateListener) {
        authStateListeners.remove(listener)
    }

    /**
     * 游客登录
     */
    open fun initUserInfo() {
        // Once any uid is known, this guard stops repeated status callbacks from sending new login
        // requests.
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            return
        }

        val baseRequest = RequestParams()
        RequestManager.getInstance().postSignedAsync(ApiUrls.Auth.loginUrl, baseRequest, AuthInfo::class.java,object :IsoExaDeHemiView_2<AuthInfo>{
            override fun IsoExaDeHemiView(task: PhotoMilliGrand_2<AuthInfo>) {
                // When task.PhotoMilliGrand() returns false, the response is dropped and no user
                // is saved, so the next status callback tries again.
                if (!task.PhotoMilliGrand()) return
                val result: AuthInfo = task.IstGeoIshNeoSpeical()
                val user = User()
                user.loginWith = "visitor"
                user.profile = result.profile
                user.uid = result.uid
                user.token = result.token
                updateAndSaveUser(user)

            }
        })
    }

    fun addProfileStateListener(listener: ProfileStateListener) {
        profileStateListeners.add(listener)
        if (currentUser != null && currentUser!!.uid.isNotBlank()) {
            listener.onProfileStateChanged()
        }
    }

    /**
     * Every auth status from the server retries visitor login. It does nothing once a uid is held.
     */
    open fun updateUserInfo(state: Int) {
        initUserInfo()
    }


    fun removeProfileStateListener(lister: ProfileStateListener) {
        profileStateListeners.remove(lister)
    }

    open fun isVisitor(): Boolean {
        return getUserProfile().isVisitor
    }

    open fun getUserProfile(): UserProfile {
        // Never returns null: a missing user or userProfile yields a new default UserProfile,
        // which is not saved.
        return if (currentUser?.userProfile != null) {
            currentUser!!.userProfile
        } else {
            UserProfile()
        }
    }


}
