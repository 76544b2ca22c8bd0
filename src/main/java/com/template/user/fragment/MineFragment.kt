/*
 * Profile tab that shows the version name from whichever InteractApp provider ARouter has
 * registered.
 */
package com.template.user.fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.base.BaseFragment
import com.template.user.R
import com.template.user.arouter.InteractApp

import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView(view: View) {
        // ARouter returns null when no provider is found, and this call then throws.
        tvVersion.text = ARouter.getInstance().navigation(InteractApp::class.java).getVersionName()
    }
}
