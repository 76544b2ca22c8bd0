/*
 * Home tab whose one button opens RecycleActivity with a plain Intent, not through ARouter.
 */
package com.syrifen.template.ui.home

import android.content.Intent
import android.view.View

import com.syrifen.template.R
import com.syrifen.template.ui.recycle.RecycleActivity
import com.template.common.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView(view: View) {
        // The synthetic btnRecycleEntry lookup works here because initView runs from
        // onViewCreated.
        btnRecycleEntry.setOnClickListener { startActivity(Intent(context, RecycleActivity::class.java)) }
    }
}
