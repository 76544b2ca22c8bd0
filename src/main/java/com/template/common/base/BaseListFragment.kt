/*
 * Paged list whose layout root must itself be a RecyclerView. initView loads page 1, and a scroll
 * that reaches the bottom while no load is running increments page and loads again. Subclasses
 * override loadData, calling super so that loading is set, and pass each page's rows to
 * refreshData, which clears loading.
 */
package com.template.common.base

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.template.common.R
import com.template.common.adapter.BaseRecyclerAdapter

/** A paged list: reaching its end loads the next page. */
abstract class BaseListFragment : BaseFragment() {

    var recyclerView: RecyclerView? = null
    lateinit var adapter: BaseRecyclerAdapter<*>
    var page = 1
    private var loading = false

    override fun getLayoutId(): Int = R.layout.fragment_base_list

    override fun initView(view: View) {
        adapter = initAdapter()
        adapter.onItemClick = ::onItemClick
        recyclerView = view as RecyclerView
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = adapter
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // loading stays true until refreshData runs, so reaching the bottom requests only
                // one page at a time, e.g. page 2, then 3 after page 2 arrives.
                if (!loading && !recyclerView.canScrollVertically(1)) {
                    page++
                    loadData()
                }
            }
        })
        loadData()
    }

    abstract fun initAdapter(): BaseRecyclerAdapter<*>

    abstract fun onItemClick(view: View, position: Int)

    abstract fun onItemChildClick(view: View, position: Int)

    open fun loadData() {
        loading = true
    }

    fun refreshData(list: List<*>) {
        loading = false
        @Suppress("UNCHECKED_CAST")
        val datas = adapter.datas as ArrayList<Any?>
        // Page 1 replaces all the rows; every later page is appended after them.
        if (page == 1) datas.clear()
        datas.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
