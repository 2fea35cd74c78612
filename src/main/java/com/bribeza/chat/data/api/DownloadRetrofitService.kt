package com.bribeza.chat.data.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads a file (voice, image) by its full url. */
interface DownloadRetrofitService {
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
