/*
 * Shows each News in Android's two-line list row, with the title on top and the source and
 * formatted time below.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syrifen.template.ext.timeFormat
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.net.News

class NewsAdapter(context: Context) : BaseRecyclerAdapter<News>(context) {

    override fun getLayoutId(): Int = android.R.layout.simple_list_item_2

    override fun bind(view: View, item: News) {
        view.findViewById<TextView>(android.R.id.text1).text = item.title
        // time is in seconds; the source and timeFormat's label are joined by two spaces.
        view.findViewById<TextView>(android.R.id.text2).text = "${item.source}  ${item.time.timeFormat()}"
    }
}
