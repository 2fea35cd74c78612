/*
 * Fetches the image at a url through Glide as a bitmap, then writes it as a full-quality JPEG into
 * the shared Pictures collection through MediaStore. All of it runs on the IO dispatcher because
 * future.get blocks.
 */
package com.bribeza.chat.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.bribeza.base.app.ProxyBaseApplication
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves a picture from a url into the shared Pictures folder. */
object PictureSaveUtil {
    suspend fun saveImage(url: String) = withContext(Dispatchers.IO) {
        val app = ProxyBaseApplication.appContext
        val future = Glide.with(app).asBitmap().load(url).submit()
        try {
            // This blocks until Glide delivers the bitmap or fails. A load failure propagates out
            // of saveImage after the finally block has cleared the request.
            val bitmap = future.get()
            val values = ContentValues().apply {
                // The name comes from the current millisecond time, so two saves in the same
                // millisecond get the same display name.
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: error("no media store")
            app.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } finally {
            Glide.with(app).clear(future)
        }
    }
}
