/*
 * Starts ARouter and sets RetrofitManager's base address when the process starts, before any
 * request, since its service is built lazily from that address.
 */
package com.syrifen.template

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.net.RetrofitManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        RetrofitManager.baseUrl = getString(R.string.news_service_url)
    }
}
