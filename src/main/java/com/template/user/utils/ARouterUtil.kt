/*
 * Route paths and launchers; the "news" key used here must match the key NewsDetailActivity reads.
 */
package com.template.user.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.net.News

object ARouterUtil {

    const val NEWS_DETAIL = "/user/newsDetail"

    fun toNewsDetailActivity(news: News) {
        ARouter.getInstance().build(NEWS_DETAIL).withParcelable("news", news).navigation()
    }
}
