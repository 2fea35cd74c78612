/*
 * Shows one image, loaded from the "url" extra, full screen and saves it to the device gallery on
 * request. start() puts the url, role id and source into the intent, and lazy properties read them
 * back. onCreate inflates the layout and starts a Glide load that fills the bitmap field. The save
 * button runs through checkPermission and then either retries the load, while bitmap is still
 * null, or writes the bitmap to MediaStore. A successful save shows a toast, records a download
 * event and shows an ad, and finishing the activity shows another ad.
 */
package com.bribeza.chat.conversation

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import IshInfraHypoMenu.IsoExaDeHemiView_2 as ChatRolePhotoBinding
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.telsavio.handler.handler.AdHandler
import com.bribeza.base.util.ToastUtil
import com.bribeza.chat.base.CommonActivity

class ChatRolePhotoActivity : CommonActivity() {

    /**
     * Lazy, so the intent is read on first use. A missing extra gives an empty string instead of
     * null.
     */
    private val roleId: String by lazy { intent?.getStringExtra("role_id") ?: "" }
    private val url: String by lazy { intent?.getStringExtra("url") ?: "" }
    private val fromSource: String by lazy { intent?.getStringExtra("from_source") ?: "" }
    private lateinit var binding: ChatRolePhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatRolePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.setStatusBarColor(this, 0)
        // The status bar colour is set to 0, so this margin keeps TionMilliMicroInterstitial below
        // the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.TionMilliMicroInterstitial)

        initView()
        loadImage()
        setupContent()
    }

    private fun initView() {
        binding.TionMilliMicroInterstitial.setOnClickListener { onBackPressed() }
        binding.TordeRel.setOnClickListener {
            checkPermission {
                // Retry loading when the image is not available yet
                if (bitmap == null)
                    loadImage()
                else
                    saveImage()
            }
        }
    }

    /**
     * Stays null until Glide delivers the image. The save click uses that null to choose between
     * reloading and saving.
     */
    private var bitmap: Bitmap? = null
    private fun loadImage() {
        Glide.with(this).asBitmap().load(url)
            .listener(object : RequestListener<Bitmap> {
                // Returning true marks the failure as handled. bitmap stays null, so the next save
                // click starts a new load.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide hand the bitmap on to the CustomTarget below,
                    // which stores it.
                    return false
                }

            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    binding.IstGeoIshNeoSpeical.setImageBitmap(resource)
                    bitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Called from both Glide callbacks, so the loading view stops and is hidden on success and on
     * failure.
     */
    private fun hideLoading() {
        binding.PhotoMilliGrand.pauseAnimation()
        binding.PhotoMilliGrand.visibility = View.GONE
    }

    private fun saveImage() {
        val result = runCatching {
            val fileName = "IMG_${System.currentTimeMillis()}.jpg"
            // Below Android 10 the older insertImage call is used, and a null result is turned
            // into an exception by error() so runCatching takes the failure path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", "")
                    ?: error("Image insert returned no entry")
            } else {
                // The entry stays pending until the image data has been written
                ContentValues().also {
                    it.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    it.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    it.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    // While IS_PENDING is 1 the new entry is hidden from other apps until the data
                    // is written.
                    it.put(MediaStore.Images.Media.IS_PENDING, 1)
                }.let { values ->
                    contentResolver.let {
                        val uri = it.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        // If insert returns null, no data is written and the uri!! on update
                        // throws, which runCatching reports as a failure.
                        uri?.let { target -> it.openOutputStream(target) }?.use { stream ->
                            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        }
                        // The values are cleared so that the update changes only IS_PENDING and
                        // does not resend the name, type and path.
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        it.update(uri!!, values, null, null)
                    }
                }
            }
        }
        // Any exception thrown inside the block ends up here. It is printed and the user is told
        // the save failed, and no success event is sent.
        result.onFailure {
            it.printStackTrace()
            ToastUtil.showToast("Save failed")
        }
        // Reached with success only when nothing in the block threw.
        if (result.isSuccess) {
            ToastUtil.showToast("Saved successfully")
            ConversationStats.trackDownload(this)
            AdHandler.showAd(this, "ad_scenes_chat_download_image", null)
        }
    }

    private fun setupContent() {
    }

    companion object {
        const val FROM_FEEDBACK_PHOTO = "FROM_FEEDBACK_PHOTO"
        const val FROM_ROLE_PHOTO = "FROM_ROLE_PHOTO"
        /**
         * The extra keys here must match the ones the lazy properties read.
         */
        fun start(context: Context, url: String, roleId: String, fromSource: String) {
            val intent = Intent(context, ChatRolePhotoActivity::class.java).apply {
                putExtra("url", url)
                putExtra("role_id", roleId)
                putExtra("from_source", fromSource)
            }
            context.startActivity(intent)
        }
    }

    // Storage permission is only requested below Android 11
    private fun checkPermission(function: () -> Unit) {
        // Android 11 is API R. From that level on, the callback runs without any permission
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                }

                override fun onGranted() {
                    function()
                }
            }).request()
        } else {
            function()
        }
    }

    /**
     * The quit ad is tied to finish, so it shows both for the back view's onBackPressed and for
     * any other close.
     */
    override fun finish() {
        AdHandler.showAd(this, "ad_scenes_chat_quit_image", null)
        super.finish()
    }
}
