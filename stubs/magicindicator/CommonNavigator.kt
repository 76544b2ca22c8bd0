// Stand-in (not served) for the MagicIndicator library.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : LinearLayout(context) {

    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null

    fun layoutTitles() {
        for (index in 0 until adapter!!.getCount()) {
            addView(adapter!!.getTitleView(context, index) as View, LayoutParams(if (isAdjustMode) 0 else -2, -1, if (isAdjustMode) 1f else 0f))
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
