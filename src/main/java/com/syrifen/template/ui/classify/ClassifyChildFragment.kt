/*
 * Detail page for one Gloves record, passed in as a Parcelable argument. Each of the five text
 * fields fills its TextView, and the LinearLayout around it is hidden when that field is empty.
 * getInstance must build the fragment, because initArguments expects the argument bundle.
 */
package com.syrifen.template.ui.classify

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.syrifen.template.R
import com.template.common.base.BaseFragment
import com.template.common.data.json.Gloves

class ClassifyChildFragment : BaseFragment() {

    private var gloves: Gloves? = null

    override fun initArguments() {
        super.initArguments()
        // The !! throws if the fragment was made without arguments, as happens with the bare
        // constructor instead of getInstance.
        gloves = arguments!!.getParcelable("gloves")
    }

    override fun getLayoutId(): Int = R.layout.fragment_classify_child

    override fun initView(view: View) {
        // If the argument had no "gloves" entry, nothing is filled and the layout keeps its
        // default text and visibility.
        gloves?.let {
            requireView().findViewById<TextView>(R.id.tvDesc).text = it.desc
            // An empty description hides its whole row, label included, rather than showing a
            // blank value.
            requireView().findViewById<LinearLayout>(R.id.llDesc).visibility = if (it.desc.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvFeature).text = it.feature
            requireView().findViewById<LinearLayout>(R.id.llFeature).visibility = if (it.feature.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvUse).text = it.use
            requireView().findViewById<LinearLayout>(R.id.llUse).visibility = if (it.use.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvType).text = it.type
            requireView().findViewById<LinearLayout>(R.id.llType).visibility = if (it.type.isEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSave).text = it.save
            requireView().findViewById<LinearLayout>(R.id.llSave).visibility = if (it.save.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        fun getInstance(gloves: Gloves): ClassifyChildFragment {
            val fragment = ClassifyChildFragment()
            val bundle = Bundle()
            // The key must match the one read in initArguments.
            bundle.putParcelable("gloves", gloves)
            fragment.arguments = bundle
            return fragment
        }
    }
}
