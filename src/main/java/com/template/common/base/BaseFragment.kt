/*
 * Fragment base that inflates getLayoutId and then calls initArguments and initView from
 * onViewCreated, so the views exist when initView runs.
 */
package com.template.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initArguments()
        initView(view)
    }

    abstract fun getLayoutId(): Int

    open fun initArguments() {}

    abstract fun initView(view: View)
}
