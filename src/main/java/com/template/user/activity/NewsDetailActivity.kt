/*
 * Detail screen that ARouter opens at NEWS_DETAIL. It reads the News parcel stored under "news"
 * and shows it in Android's two-line layout.
 */
package com.template.user.activity

import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.syrifen.template.ext.dateFormat
import com.template.common.base.BaseActivity
import com.template.common.net.News
import com.template.user.utils.ARouterUtil

/** A news item's title, then its date and content. */
@Route(path = ARouterUtil.NEWS_DETAIL)
class NewsDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int = android.R.layout.simple_list_item_2

    override fun initView() {
        // Throws if the intent has no "news" extra, as happens when the screen is not started
        // through ARouterUtil.toNewsDetailActivity.
        val news = intent.getParcelableExtra<News>("news")!!
        findViewById<TextView>(android.R.id.text1).text = news.title
        findViewById<TextView>(android.R.id.text2).text = "${news.time.dateFormat()}\n${news.content}"
    }
}
