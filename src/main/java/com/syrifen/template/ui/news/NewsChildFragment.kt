/*
 * Shows one paged list of news items for a type string passed in through the fragment arguments.
 * getInstance stores the type in a Bundle and initArguments reads it back. loadData fetches the
 * current page for that type through RetrofitManager and hands a filtered list to refreshData.
 * Tapping a row opens the detail screen for that News item.
 */
package com.syrifen.template.ui.news

import android.os.Bundle
import android.view.View

import com.syrifen.template.R
import com.syrifen.template.adapter.NewsAdapter
import com.syrifen.template.ext.addDivider
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.net.News
import com.template.common.net.RetrofitManager
import com.template.user.utils.ARouterUtil

class NewsChildFragment : BaseListFragment() {
    /**
     * Set from the "type" argument in initArguments and sent with every search request made in
     * loadData.
     */
    private var type = ""

    companion object {
        fun getInstance(type: String) = NewsChildFragment().also {
            val args = Bundle()
            args.putString("type", type)
            it.arguments = args
        }
    }

    override fun initArguments() {
        super.initArguments()
        // This throws if the fragment has no arguments; getInstance always supplies them, and the
        // "" default covers a bundle that lacks the key.
        type = arguments!!.getString("type", "")
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView?.addDivider(requireContext(), R.drawable.shape_divider_1dp)
    }

    override fun initAdapter(): BaseRecyclerAdapter<*> {
        return NewsAdapter(requireContext())
    }

    override fun onItemChildClick(view: View, position: Int) {
    }

    override fun onItemClick(view: View, position: Int) {
        // The cast relies on the adapter holding News items, which is what loadData supplies
        // through refreshData.
        val news = adapter.datas[position] as News
        ARouterUtil.toNewsDetailActivity(news)
    }

    override fun loadData() {
        super.loadData()
        // Drops news of types 3 and 9 and three specific entries
        RetrofitManager.searchSinaNews(type, page) { list: MutableList<News> ->
            refreshData(list.filter {
                it.type != 3
                        && it.type != 9
                        && it.uuid != "d0147dae70ae316a9b73fdd84b51233f"
                        && it.uuid != "cdeb98e7a5de366490477ac16a8564e4"
                        && it.uuid != "6a1ab4ea3b803c8793872a6af8676525"
            })
        }
    }
}
