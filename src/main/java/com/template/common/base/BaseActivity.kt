/*
 * Activity base that sets the content view from getLayoutId, then calls initView, initData,
 * initLiveDataBus and setListener in that order, all inside onCreate.
 */
package com.template.common.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
        initLiveDataBus()
        setListener()
    }

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData() {}

    open fun initLiveDataBus() {}

    open fun setListener() {}
}
