/*
 * Keeps one process-wide current user, cached in the companion and persisted under
 * "sp_key_auth_user", and tells registered listeners when it changes. Construction registers the
 * instance with DemoTransSuperReward_2 and loads the stored user. A callback from there leads to
 * refreshOnEvent and then fetchVisitorAuth, which requests a visitor account only when no usable
 * user exists. The response goes to updateUser, which writes or clears storage, refreshes the
 * cache, reports, and posts auth-listener notifications to the main looper.
 */
package com.bribeza.base.auth

import TionIdeoFulSwitch.NanoUltraUltraDesign_2

import android.os.Handler

import com.bribeza.networklibrary.http.librequest.DemoTransSuperReward_2

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.text.NeoPrePostTouch_2

open class EthnoSocioMain_2 : DemoTransSuperReward_2.TionMilliMicroInterstitial_2 {

    private var handler: Handler? = null
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while a drain loop iterates; each
     * loop walks a snapshot taken when it starts.
     */
    private val authStateListeners: MutableList<IstGeoIshNeoSpeical_2> = CopyOnWriteArrayList()

    private val profileStateListeners: MutableList<EnGeoInterInterstitial_2> = CopyOnWriteArrayList()

    companion object {
        // Volatile together with the second null check under the lock keeps getOrCreate from
        // building two instances when threads race.
        @Volatile
        private var instance: EthnoSocioMain_2? = null

        @JvmStatic
        @NanoUltraUltraDesign_2
        private fun getOrCreate(): EthnoSocioMain_2 =
            instance ?: synchronized(this) {
                instance ?: EthnoSocioMain_2().also { instance = it }
            }

        // This sits in the companion, so every instance shares it, and each instance's init
        // overwrites it with the stored value.
        private var currentUser: IshPetaScriboDesign.TionMilliMicroInterstitial_2? = null
        fun storeUser(user: IshPetaScriboDesign.TionMilliMicroInterstitial_2?) {
            currentUser = user
        }

        // This is a separate field from instance; calling requireAuthManager before setAuthManager
        // throws UninitializedPropertyAccessException.
        private lateinit var authManager: EthnoSocioMain_2

        fun requireAuthManager(): EthnoSocioMain_2 {
            return authManager
        }

        fun setAuthManager(auth: EthnoSocioMain_2) {
            authManager = auth
        }

        // Falls back to the stored user when the cached one has a blank uid.
        fun resolveCurrentUser(): IshPetaScriboDesign.TionMilliMicroInterstitial_2? {
            // The cache is checked before storage, so a storage read happens only when the cache
            // is null or fails the EthnoPseudoMore check.
            if (currentUser != null
                && !NeoPrePostTouch_2.EthnoPseudoMore(currentUser?.TordeRel()!!)
            ) {
                return currentUser
            }
            return com.bribeza.cache.storage.DemoTransSuperReward_2.IousNessDeciPoup(
                "sp_key_auth_user",
                null,
                IshPetaScriboDesign.TionMilliMicroInterstitial_2::class.java
            )
        }

    }

    init {
        try {
            // Passes this instance, as the interface it implements, to DemoTransSuperReward_2;
            // IsoExaDeHemiView(Int) below overrides that interface.
            DemoTransSuperReward_2.EnGeoInterInterstitial(this)

            currentUser = com.bribeza.cache.storage.DemoTransSuperReward_2.IousNessDeciPoup(
                "sp_key_auth_user",
                null,
                IshPetaScriboDesign.TionMilliMicroInterstitial_2::class.java
            )
        } catch (e: Throwable) {
            // Any failure in registration or loading is only printed, so the shared cache keeps
            // whatever it held before.
            e.printStackTrace()
        }
    }

    fun removeAuthStateListener(authStateListener: IstGeoIshNeoSpeical_2) {
        authStateListeners.remove(authStateListener)
    }

    fun addAuthStateListener(authStateListener: IstGeoIshNeoSpeical_2) {
        authStateListeners.add(authStateListener)
        // A listener added while a usable user exists is called at once, on the caller's thread,
        // instead of waiting for the next change.
        if (resolveCurrentUser() != null) {
            if (!NeoPrePostTouch_2.EthnoPseudoMore(resolveCurrentUser()?.TordeRel()!!)) {
                authStateListener.IsoExaDeHemiView()
            }
        }
    }

    override fun IsoExaDeHemiView(finishState: Int) {
        refreshOnEvent(finishState)
    }

    /**
     * finishState is not used here; it is still passed so subclasses that override this method
     * receive it.
     */
    open fun refreshOnEvent(finishState: Int) {
        fetchVisitorAuth()
    }

    open fun updateUser(user: IshPetaScriboDesign.TionMilliMicroInterstitial_2?) {
        if (user == null) {
            // A null user deletes the stored key; otherwise the user is saved with the flag set to
            // true.
            com.bribeza.cache.storage.DemoTransSuperReward_2.TechnoPetaAction("sp_key_auth_user")
        } else {
            com.bribeza.cache.storage.DemoTransSuperReward_2.PolyIsmBioContent(
                "sp_key_auth_user",
                user,
                true
            )
        }
        currentUser = user
        // A report is sent only when a user can be resolved. It carries a value from
        // PhotoMilliGrand_2 and that user's TordeRel.
        if (com.bribeza.base.auth.EthnoSocioMain_2.resolveCurrentUser() != null) {
            com.bribeza.base.report.EnGeoInterInterstitial_2.MilliHyperNative(
                com.bribeza.base.app.PhotoMilliGrand_2.IsoExaDeHemiView.TordeRel(),
                com.bribeza.base.auth.EthnoSocioMain_2.resolveCurrentUser()!!.TordeRel()
            )
        }
        notifyAuthListeners()
    }


    protected fun notifyAuthListeners() {
        // The handler is created lazily on the main looper and then shared with
        // notifyProfileListeners.
        if (handler == null) {
            handler = Handler(
                IveOxiTechnoPage.IsoExaDeHemiView_2.IsoExaDeHemiView.TechnoPetaAction()
                    .mainLooper
            );
        }
        // Because the drain is posted, listeners run later on the main thread, after updateUser
        // has returned.
        handler?.post {
            drainAuthStateListener()
        }
    }

    private fun drainAuthStateListener() {
        for (listener in authStateListeners) {
            listener.IsoExaDeHemiView()
        }
    }

    protected fun notifyProfileListeners() {
        if (handler == null) {
            handler = Handler(
                IveOxiTechnoPage.IsoExaDeHemiView_2.IsoExaDeHemiView.TechnoPetaAction()
                    .mainLooper
            );
        }
        handler?.post {
            drainProfileStateListener()
        }
    }

    private fun drainProfileStateListener() {
        for (listener in profileStateListeners) {
            listener.IsoExaDeHemiView()
        }
    }

    // Requests a visitor account unless a user with a uid is already known.
    open fun fetchVisitorAuth() {
        if (resolveCurrentUser() != null
            && !NeoPrePostTouch_2.EthnoPseudoMore(resolveCurrentUser()?.TordeRel()!!)
        ) return
        com.bribeza.networklibrary.http.librequest.MilliHyperNative_2.MilliHyperNative().EthnoSocioMain(
            MilliIzeOxiMenu.TionMilliMicroInterstitial_2.MilliHyperNative(),
            com.bribeza.networklibrary.http.librequest.IsoExaDeHemiView_2(),
            IsoExaDeHemiView_2::class.java,
            object : com.bribeza.networklibrary.http.librequest.task.IsoExaDeHemiView_2<IsoExaDeHemiView_2>() {
                override fun IsoExaDeHemiView(task: com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2<IsoExaDeHemiView_2>) {
                    // An unsuccessful task is ignored, with no retry, so the user stays unset
                    // until the next refresh event.
                    if (!task.PhotoMilliGrand()) return
                    val pd: IsoExaDeHemiView_2 = task.IstGeoIshNeoSpeical()
                    // Builds a user typed "visitor" from three response fields; updateUser then
                    // persists it and notifies listeners.
                    val user = IshPetaScriboDesign.TionMilliMicroInterstitial_2()
                    user.EnGeoInterInterstitial("visitor")
                    user.MilliHyperNative(pd.TordeRel)
                    user.NeoPrePostTouch(pd.IsoExaDeHemiView)
                    user.DemoTransSuperReward(pd.TionMilliMicroInterstitial)
                    updateUser(user)
                }
            }
        )
    }

    fun addProfileStateListener(profileStateListener: EnGeoInterInterstitial_2) {
        profileStateListeners.add(profileStateListener)
        if (resolveCurrentUser() != null) {
            if (!NeoPrePostTouch_2.EthnoPseudoMore(resolveCurrentUser()?.TordeRel()!!)) {
                profileStateListener.IsoExaDeHemiView()
            }
        }
    }

    fun removeProfileStateListener(profileStateListener: EnGeoInterInterstitial_2) {
        profileStateListeners.remove(profileStateListener)
    }

    open fun isProfileFlagSet(): Boolean {
        return currentUserProfile().PostMultiDeView()
    }

    /**
     * When there is no user or no profile, a new default profile is returned, so isProfileFlagSet
     * always has an object to query.
     */
    open fun currentUserProfile(): IshPetaScriboDesign.IstGeoIshNeoSpeical_2 {
        if (resolveCurrentUser() != null && resolveCurrentUser()?.EthnoSocioMain() != null) {
            return resolveCurrentUser()?.EthnoSocioMain()!!
        }
        return IshPetaScriboDesign.IstGeoIshNeoSpeical_2()
    }

}
