package com.template.common.net

import android.os.Handler
import android.os.Looper

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

import kotlin.concurrent.thread

object RetrofitManager {

    /** The news service's address, from the app's setting news_service_url. */
    var baseUrl = ""

    private interface NewsService {
        @GET("news")
        fun search(@Query("type") type: String, @Query("page") page: Int): Call<MutableList<News>>
    }

    private val newsService by lazy {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(NewsService::class.java)
    }

    /** [callback] gets the page on the main thread, an empty one on a failure. */
    fun searchSinaNews(type: String, page: Int, callback: (MutableList<News>) -> Unit) = thread {
        val list = runCatching { newsService.search(type, page).execute().body()!! }.getOrElse { mutableListOf() }
        Handler(Looper.getMainLooper()).post { callback(list) }
    }
}
