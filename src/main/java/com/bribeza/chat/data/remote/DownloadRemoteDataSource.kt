/*
 * Supplies a Retrofit Call that fetches a URL's body through the DownloadHost Retrofit instance,
 * and shares one lazily created DownloadRemoteDataSource through double-checked locking.
 */
package com.bribeza.chat.data.remote

import com.bribeza.chat.data.api.DownloadRetrofitService
import com.bribeza.networklibrary.http.RetrofitFactory
import com.bribeza.networklibrary.http.core.DownloadHost

import okhttp3.ResponseBody

import retrofit2.Call

class DownloadRemoteDataSource {

  fun download(url: String): Call<ResponseBody> {
    val downloadRetrofitService = RetrofitFactory.getInstance(DownloadHost::class.java)
      .create(DownloadRetrofitService::class.java)
    // The Call is returned unexecuted, so the caller runs it with execute or enqueue and must
    // close the ResponseBody.
    return downloadRetrofitService.download(url)
  }

  companion object {
    @Volatile
    private var instance: DownloadRemoteDataSource? = null

    fun getInstance(): DownloadRemoteDataSource {
      return instance ?: synchronized(this) {
        instance ?: DownloadRemoteDataSource().also { instance = it }
      }
    }
  }
}
