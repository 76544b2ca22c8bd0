/*
 * Builds one NewsChildFragment page for each news type in the "types" argument that getInstance
 * stores, and each page is titled by its type string.
 */
package com.syrifen.template.ui.news

import android.os.Bundle
import android.view.View

import com.syrifen.template.R
import com.syrifen.template.adapter.ClassifyViewPageAdapter
import com.template.common.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_news.*

/** A news list per type; with none, one list of all news. */
class NewsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_news

    override fun initView(view: View) {
        // Both !! throw unless getInstance set the arguments. An empty list becomes a single page
        // with a blank title.
        val types = arguments!!.getStringArrayList("types")!!.ifEmpty { listOf("") }
        // childFragmentManager is used because the pages live inside this fragment.
        newsPager.adapter = ClassifyViewPageAdapter(requireContext(), types, types.map { NewsChildFragment.getInstance(it) }, childFragmentManager)
    }

    companion object {
        fun getInstance(types: ArrayList<String>) = NewsFragment().also {
            it.arguments = Bundle().apply { putStringArrayList("types", types) }
        }
    }
}
