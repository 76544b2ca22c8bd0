// Stand-in for the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Unlike the library, this stub lays the titles out once in a plain row, with no scrolling and no
 * indicator, and never calls getIndicator.
 */
class CommonNavigator(context: Context) : LinearLayout(context) {

    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null

    fun layoutTitles() {
        for (index in 0 until adapter!!.getCount()) {
            val title = adapter!!.getTitleView(context, index) as View
            addView(title, if (isAdjustMode) LayoutParams(0, MATCH_PARENT, 1f) else LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        for (index in 0 until childCount) {
            val title = getChildAt(index) as IPagerTitleView
            if (index == position) title.onSelected(index, childCount) else title.onDeselected(index, childCount)
        }
    }
}
