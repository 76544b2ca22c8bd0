/*
 * Category screen that loads the Gloves records from JsonDataManager and builds one
 * ClassifyChildFragment per record, using each record's name as its tab title. A vertical tab
 * layout is bound to a ViewPager showing those pages.
 */
package com.syrifen.template.ui.classify

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.syrifen.template.R
import com.syrifen.template.adapter.ClassifyViewPageAdapter
import com.template.common.base.BaseFragment
import com.template.common.manager.JsonDataManager

import q.rorbin.verticaltablayout.VerticalTabLayout

class ClassifyFragment : BaseFragment() {

    override fun initView(view: View) {
        val fragmentList = arrayListOf<Fragment>()
        val jsonGloves = JsonDataManager.getJsonGloves(requireContext())
        // Names and child fragments are both taken in record order, so tab n lines up with page n.
        val nameList = jsonGloves.map { it.name }
        JsonDataManager.getJsonGloves(requireContext()).forEach {
            fragmentList.add(ClassifyChildFragment.getInstance(it))
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            ClassifyViewPageAdapter(requireContext(), nameList, fragmentList, childFragmentManager)

        // Runs after the adapter is set, so the tab layout can read the page titles from it.
        requireView().findViewById<VerticalTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.viewPager))
    }

    override fun getLayoutId(): Int = R.layout.fragment_classify

    companion object {
        fun getInstance(): ClassifyFragment {
            return ClassifyFragment()
        }
    }
}
