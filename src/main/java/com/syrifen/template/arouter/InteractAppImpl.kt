/*
 * Routed ARouter implementation of InteractApp that supplies a fixed version label and a fixed
 * app-config path string; initialisation does nothing.
 */
package com.syrifen.template.arouter

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

import com.template.user.arouter.InteractApp

@Route(path = "/app/interactApp")
class InteractAppImpl : InteractApp {
    override fun init(context: Context?) {
    }


    override fun getVersionName(): String = "V2.0"

    override fun getAppConfigUrl(): String {
        return "yckiGDy37d9b6055e191a7adc6997176f4e1ca30656be8b/appconfig/bd"
    }
}
