/*
 * Shows one picture full screen in a dialog, loaded by Glide from the string given to newInstance,
 * with a back button and an optional download button. Both arguments are read lazily from the
 * fragment bundle, so instances should come from newInstance. Leaving by the back key or the back
 * button asks AdHandler for the quit-photo scene. A download click goes through
 * withStoragePermission, which checks and requests WRITE_EXTERNAL_STORAGE only below API 28, then
 * saves in lifecycleScope, shows a toast and picks a download ad.
 */
package com.bribeza.chat.conversation.dialog

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bribeza.base.util.ToastUtil
import com.bribeza.chat.R
import com.bribeza.chat.base.BaseFullScreenDialogFragment
import com.bribeza.chat.conversation.ChatConfig
import com.bribeza.chat.conversation.PhotoAdHelper
import com.bribeza.chat.databinding.DialogPhotoBinding
import com.bribeza.chat.utils.PictureSaveUtil
import com.bribeza.chat.utils.setVisible
import com.telsavio.handler.handler.AdHandler
import com.telsavio.handler.handler.PhotoAdHandler
import kotlinx.coroutines.launch

class PhotoDialog : BaseFullScreenDialogFragment() {

    companion object {
        fun newInstance(picture: String, downloadEnable: Boolean = true): PhotoDialog {
            return PhotoDialog().apply {
                // These keys must match the ones read by the lazy picture and downloadEnable
                // properties.
                arguments = bundleOf(
                    "picture" to picture,
                    "downloadEnable" to downloadEnable,
                )
            }
        }
    }

    /**
     * With no arguments or no key this is an empty string, which Glide is still asked to load.
     */
    private val picture by lazy {
        arguments?.getString("picture").orEmpty()
    }

    private val downloadEnable by lazy {
        // The true fallback applies only when arguments is null; a bundle without this key makes
        // Bundle.getBoolean return false.
        arguments?.getBoolean("downloadEnable") ?: true
    }

    private lateinit var binding: DialogPhotoBinding

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key calls dismissAllowingStateLoss, not the overridden dismiss, so the quit ad
        // is requested only once on this path.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                activity?.let { AdHandler.showAd(it, "ad_scenes_quit_photo", null) }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Reached from the back button; the ad is requested after dismissing, and activity?.let skips
     * it if the fragment is already detached.
     */
    override fun dismiss() {
        super.dismiss()
        activity?.let { AdHandler.showAd(it, "ad_scenes_quit_photo", null) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only an explicit true allows screenshots; false or null adds FLAG_SECURE. The dialog
        // already exists here because DialogFragment builds it before inflating the view.
        if (ChatConfig.instance.screenshotAllowed != true) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        binding = DialogPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setVisible(true)
        binding.download.setVisible(true)
        // This overrides the visibility set just above, so the button shows only when
        // downloadEnable is true.
        binding.download.isGone = !downloadEnable
        Glide.with(this).load(picture).into(binding.image)
        binding.back.setOnClickListener(::onBackClick)
        binding.download.setOnClickListener(::onDownloadClick)
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onDownloadClick(view: View) {
        withStoragePermission {
            lifecycleScope.launch {
                // saveImage runs inside the coroutine, so the toast and ad run only after it
                // returns.
                PictureSaveUtil.saveImage(picture)
                ToastUtil.showToast("Saved successfully")
                activity?.let {
                    // A ready photo ad is shown; otherwise the general ad handler takes the same
                    // scene and a notice is shown instead.
                    if (PhotoAdHandler.isReady(it)) {
                        PhotoAdHandler.showAd(it, "ad_scenes_download_photo", null, null)
                    } else {
                        AdHandler.showAd(it, "ad_scenes_download_photo", null)
                        PhotoAdHandler.showNotice(it, "")
                    }
                }
            }
        }
        // Runs on every click, outside the permission check, and without waiting for the save
        // coroutine to finish.
        PhotoAdHelper.showDownloadAd(requireContext())
    }

    private fun withStoragePermission(action: () -> Unit) {
        // From API 28 up the action runs at once with no permission check.
        if (Build.VERSION.SDK_INT < 28) {
            activity?.let {
                val granted = ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                if (granted) {
                    action.invoke()
                } else {
                    val showRational = ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // With a rationale pending, the request uses PermissionCallback, whose denial
                    // does nothing; the other branch can open app settings.
                    if (showRational) {
                        // request
                        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(
                                PermissionCallback(action)
                            )
                            .request()
                    } else {
                        // Not asked yet, or Dont ask again: request, and open settings only when denied forever
                        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(object : PermissionUtils.FullCallback {
                                override fun onGranted(granted: List<String>) {
                                    action.invoke()
                                }

                                override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                                    // Settings open only for a permanent denial; an ordinary
                                    // denial leaves the picture unsaved with no message.
                                    if (deniedForever.isNotEmpty()) {
                                        PermissionUtils.launchAppDetailsSettings()
                                    }
                                }
                            })
                            .request()
                    }
                }
            }
        } else {
            action.invoke()
        }
    }

    /**
     * Runs the action on grant and ignores denial, so a refused request ends silently.
     */
    private class PermissionCallback(
        private val action: () -> Unit,
    ) : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            action.invoke()
        }

        override fun onDenied() {

        }
    }

}
