/*
 * Kotlin extensions that put a host prefix on relative image paths, turn second-based timestamps
 * into dates or relative labels, and add a vertical divider to a RecyclerView.
 */
package com.syrifen.template.ext

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 加http前缀 服务器返回的图片url可能是由http或完整url
 */
fun String.http(): String {
    return if (this.startsWith("http://") || this.startsWith("https://")) this else "http://images.example/${this}"
}

/**
 * 加 http 图标 logo 图片前缀
 */
fun String.httpLogo(): String = if (this.startsWith("http://") || this.startsWith("https://")) this else "http://logos.example/${this}"

/**
 * 将秒数换算成日期字符串，默认格式"yyyy-MM-dd EEEE"
 */
fun Long.dateFormat(pattern: String? = null): String {
    if (pattern == null) {
        // Input is seconds, so times 1000 gives milliseconds.
        return SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA).format(this * 1000)
    }
    // Any custom pattern is also formatted in the CHINA locale.
    return SimpleDateFormat(pattern, Locale.CHINA).format(this * 1000)
}

/**
 * 将秒级时间戳换算成相对时间描述
 */
fun Long.timeFormat(): String {
    // Elapsed seconds since the timestamp; a timestamp in the future gives a negative value.
    val s = System.currentTimeMillis() / 1000 - this
    return when {
        // For 0 to 3600 seconds the else branch gives minutes, so 3600 shows as "60分钟前" and 59
        // shows as "刚刚".
        0 > s || 3600 < s -> {
            when {
                // A future timestamp (s below 0) or anything older than 86400 seconds falls to the
                // absolute date, so 3601 to 86400 seconds give whole hours, e.g. 7300 / 3600 = 2
                // gives "2小时前".
                3600 > s || 86400 < s -> {
                    SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(this * 1000)
                }
                else -> {
                    "${s / 60 / 60}小时前"
                }
            }
        }
        else -> {
            "${s / 60}分钟前".takeIf { s / 60 != 0L } ?: "刚刚"
        }
    }

}

/**
 * 给列表加分割线，drawable为分割线的样式
 */
fun RecyclerView.addDivider(context: Context, drawable: Int) {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // The !! throws if the drawable lookup returns null.
    divider.setDrawable(ContextCompat.getDrawable(context, drawable)!!)
    addItemDecoration(divider)
}
