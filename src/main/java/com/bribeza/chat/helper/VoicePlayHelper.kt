/*
 * Plays chat voice messages from a cache file under the app's "voice" cache directory, downloading
 * the file first when it is missing. playVoice maps the URL to a file and cancels any pending
 * download, then downloads on the IO dispatcher if needed before handing over to checkAndPlay on
 * the main thread. checkAndPlay either starts playback directly or, when
 * ChatTimesManager.checkSessionTrigger() returns true, first shows a remind dialog and an ad flow.
 * startPlayback reuses one MediaPlayer, and playState, currentFilePath, downloadJob and
 * mediaPlayer are shared with the host fragment's lifecycle callbacks, which pause, resume and
 * release it.
 */
package com.bribeza.chat.helper

import com.bribeza.base.util.LogUtils
import ThermoFemtoFrame.TordeRel_2
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.bribeza.chat.conversation.ChatTimesManager
import com.bribeza.chat.conversation.dialog.VoiceTimesGetRemindDialogFragment
import com.bribeza.chat.data.remote.DownloadRemoteDataSource
import com.bribeza.chat.widget.VoicePlayable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bound to one fragment: its lifecycle drives pause, resume and release, and its child fragment
 * manager and activity host the remind dialog and ad.
 */
class VoicePlayHelper(context: Fragment) {

    private val tag = VoicePlayHelper::class.java.simpleName

    /**
     * Never cancelled here; only the individual downloadJob is cancelled.
     */
    private var scope = CoroutineScope(Dispatchers.IO)
    private var downloadJob: Job? = null
    private var mediaPlayer: MediaPlayer? = null
    private var fragment: Fragment? = null
    /**
     * Only PAUSE lets resumePlayback restart the player, so the transitions into PAUSE decide what
     * resumes after the fragment comes back.
     */
    private var playState = PlayState.IDLE

    /**
     * Path of the file last handed to the player; startPlayback compares against it to choose
     * between toggling and loading, and clearing it forces a fresh load.
     */
    private var currentFilePath = ""

    /**
     * The observer pauses on onPause, resumes on onResume only if pausePlayback set PAUSE, and on
     * onDestroy cancels the download and releases the player.
     */
    init {
        this.fragment = context
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                pausePlayback()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                resumePlayback()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                stopPlayback()
            }
        })
    }

    enum class PlayState {
        IDLE,
        PLAYING,
        PAUSE,
        STOP,
        DOWNLOADING
    }

    /**
     * Builds the cache file from the URL text after the first "/", e.g. "a/b.mp3" becomes
     * voice/b.mp3, and returns null when the canonical path leaves the voice directory or any step
     * throws.
     */
    private fun getVoiceContentFile(context: Context, fileUrl: String) : File? {
        return kotlin.runCatching {
            val fileName = fileUrl.substring(fileUrl.indexOf("/") + 1)
            val baseDir = File(context.cacheDir, "voice")
            val file = File(baseDir, fileName)
            val basePath = File(baseDir.toString()).canonicalPath
            val filePath = file.canonicalPath
            // Appending the separator means "voice2/x" does not pass as lying under "voice", and a
            // name such as "../../x" resolves outside and is rejected.
            if (!filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)) {
                return null
            }
            return file
        }.getOrNull()
    }

    /**
     * Any exception thrown while setting up or starting the player is caught and reported to the
     * view as idle.
     */
    private fun startPlayback(file: File, stateProxy: VoicePlayable, callback: ((duration: Int) -> Unit)?) {
        runCatching {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer().also {
                    it.setAudioAttributes(
                        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                    )
                    it.isLooping = false
                }
            }
            val player = mediaPlayer ?: return
            // The same path means the player already holds this file, so a second tap toggles
            // instead of reloading.
            if (file.absolutePath == currentFilePath) {
                // Same file: toggle between pause and play
                if (player.isPlaying) {
                    playState = PlayState.IDLE
                    player.pause()
                    stateProxy.onIdle()
                } else {
                    playState = PlayState.PLAYING
                    player.start()
                    stateProxy.onPlaying()
                }
            } else {
                // reset returns the player to its idle state so a new data source can be set;
                // listeners are reattached with the current stateProxy for this file.
                player.reset()
                player.setDataSource(file.absolutePath)
                // Returning false lets MediaPlayer also call the completion listener after an
                // error.
                player.setOnErrorListener { mp, what, extra ->
                    LogUtils.debug(tag, "realPlayVoice  error")
                    playState = PlayState.IDLE
                    currentFilePath = ""
                    stateProxy.onIdle()
                    false
                }
                player.setOnCompletionListener { mp ->
                    stateProxy.onIdle()
                    playState = PlayState.IDLE
                }
                player.setOnPreparedListener {
                    // Duration is reported in whole seconds with a floor of one: 2500 ms gives 2,
                    // 400 ms gives max(1, 0) = 1.
                    callback?.invoke(kotlin.math.max(1, it.duration / 1000))
                    stateProxy.onPlaying()
                    it.start()
                    playState = PlayState.PLAYING
                }
                player.prepareAsync()
                // Set right after prepareAsync, so a tap before preparation finishes is treated as
                // the same file and goes down the toggle branch.
                this.currentFilePath = file.absolutePath
            }
        }.onFailure {
            stateProxy.onIdle()
        }
    }

    /**
     * Writes the response body over any existing file, then reports the outcome on the main
     * thread; on an exception the partial file is deleted so a later playVoice downloads again.
     */
    private fun downloadVoiceFile(fileUrl: String, file: File, callback: (success: Boolean) -> Unit) {
        downloadJob = scope.launch(Dispatchers.IO) {
            try {
                val response = DownloadRemoteDataSource.getInstance().download(fileUrl).execute()
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    withContext(Dispatchers.Main) {
                        callback(false)
                    }
                    return@launch
                }
                if (file.exists()) {
                    file.delete()
                }
                file.parentFile?.mkdirs()
                file.createNewFile()
                FileOutputStream(file).use { fos ->
                    BufferedInputStream(body.byteStream()).use { bis ->
                        val buffer = ByteArray(1024 * 8)
                        var len: Int
                        // read returns -1 at end of stream; each chunk of up to 8 KB is written as
                        // read.
                        while (bis.read(buffer, 0, buffer.size).also { len = it } != -1) {
                            fos.write(buffer, 0, len)
                        }
                        fos.flush()
                    }
                }

                withContext(Dispatchers.Main) {
                    callback(true)
                }
            } catch (ex: Exception) {
                LogUtils.debug(tag, "downloadVoiceFile ex: ${ex.message}")
                runCatching { file.delete() }
                withContext(Dispatchers.Main) {
                    callback(false)
                }
            }
        }
    }

    /**
     * A PAUSE left by this call becomes IDLE, so the next onResume does not restart playback the
     * user cancelled.
     */
    fun cancelDownloadAndPause() {
        runCatching {
            downloadJob?.cancel()
            downloadJob = null
            pausePlayback()
            if (playState == PlayState.PAUSE) playState = PlayState.IDLE
        }
    }

    fun pausePlayback() {
        runCatching {
            // Also checks isPlaying because playState may say IDLE while the player is running,
            // for example when the ad flow or another path started it.
            if (playState == PlayState.PLAYING || mediaPlayer?.isPlaying == true) {
                playState = PlayState.PAUSE
                mediaPlayer?.pause()
            }
        }
    }

    /**
     * Nothing happens unless pausePlayback left the state at PAUSE.
     */
    fun resumePlayback() {
        runCatching {
            if (playState == PlayState.PAUSE) {
                playState = PlayState.PLAYING
                mediaPlayer?.start()
            }
        }
    }

    /**
     * Releases the player and nulls it, so the next startPlayback creates a new MediaPlayer;
     * clearing currentFilePath makes the next play reload the file.
     */
    fun stopPlayback() {
        runCatching {
            downloadJob?.cancel()
            downloadJob = null
            playState = PlayState.STOP
            currentFilePath = ""
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Cancelling first means only the latest request's download can finish and play.
     */
    @MainThread
    fun playVoice(context: Context, voiceUrl: String, stateView: VoicePlayable, callback: ((duration: Int) -> Unit)? = null) {
        if (voiceUrl.isEmpty()) {
            stateView.onIdle()
            return
        }
        val file = getVoiceContentFile(context, voiceUrl)
        if (file == null) {
            stateView.onIdle()
            LogUtils.debug(tag, "playVoice voiceFile is null")
            return
        }
        downloadJob?.cancel()
        downloadJob = null

        // Pausing before downloading keeps an older clip from playing while the new one loads.
        if (!file.exists()) {
            pausePlayback()
            playState = PlayState.DOWNLOADING
            stateView.onLoading()
            downloadVoiceFile(voiceUrl, file) {
                if (!it) {
                    stateView.onIdle()
                    ToastUtils.showLong("Download fail, please try again.")
                    return@downloadVoiceFile
                }
                checkAndPlay(file, stateView, callback)
            }
        } else {
            checkAndPlay(file, stateView, callback)
        }
    }

    /**
     * Checks existence again because a download may report success while the file is later gone.
     */
    private fun checkAndPlay(file: File, stateProxy: VoicePlayable, callback: ((duration: Int) -> Unit)?) {
        if (file.exists()) {
            fragment?.let { host ->
                if (ChatTimesManager.checkSessionTrigger()) {
                    // Show the remind dialog; playback starts once the ad flow finishes
                    VoiceTimesGetRemindDialogFragment.show(host.childFragmentManager) {
                        // Playback only begins from the ad callbacks below; if the activity is
                        // null nothing plays.
                        host.activity?.let { act ->
                            com.telsavio.handler.handler.AdHandler.showAd(act, "ad_scenes_with_chat_voice_times", object : TordeRel_2(){
                                // Starts playback when the ad flow calls this method.
                                override fun EthnoSocioMain(adType: String?, scenes: String?, adPlacement: String?) {
                                    startPlayback(file, stateProxy, callback)
                                }

                                // Calls the parent implementation, then starts playback anyway.
                                override fun MilliHyperNative(adType: String?, scenes: String?, adPlacement: String?, errorCode: Int, errorMsg: String?) {
                                    super.MilliHyperNative(adType, scenes, adPlacement, errorCode, errorMsg)

                                    startPlayback(file, stateProxy, callback)
                                }

                                // These callbacks do nothing, so on their own they do not start
                                // playback.
                                override fun DemoTransSuperReward(adType: String?, scenes: String?, adPlacement: String?) {

                                }

                                override fun EnGeoInterInterstitial(adType: String?, scenes: String?, adPlacement: String?) {

                                }

                                override fun PhotoMilliGrand(adType: String?, scenes: String?, adPlacement: String?) {

                                }

                                override fun FulIstMacroFrame(adType: String?, scenes: String?, adPlacement: String?) {

                                }
                            })
                        }
                    }
                } else {
                    startPlayback(file, stateProxy, callback)
                }
            }
        } else {
            // Reached when the file is missing at play time; the view is reset and a toast is
            // shown.
            stateProxy.onIdle()
            ToastUtils.showLong("Play fail, please try again.")
        }
    }

}
