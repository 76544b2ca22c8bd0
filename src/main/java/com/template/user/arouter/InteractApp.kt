/*
 * ARouter provider, looked up by type, that supplies the version name and the config address.
 */
package com.template.user.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface InteractApp : IProvider {

    fun getVersionName(): String

    fun getAppConfigUrl(): String
}
