// Stand-in for the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The library skips a missing listener, but this stub throws when onSelected or onDeselected runs
 * without one.
 */
class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {

    var onPagerTitleChangeListener: OnPagerTitleChangeListener? = null

    fun setContentView(view: View) = addView(view)

    override fun onSelected(index: Int, totalCount: Int) = onPagerTitleChangeListener!!.onSelected(index, totalCount)

    override fun onDeselected(index: Int, totalCount: Int) = onPagerTitleChangeListener!!.onDeselected(index, totalCount)

    interface OnPagerTitleChangeListener : IPagerTitleView {

        fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean)

        fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean)
    }
}
