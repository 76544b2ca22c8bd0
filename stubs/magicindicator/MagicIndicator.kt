// Stand-in for the MagicIndicator library.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * This stub throws on a null navigator, but the library ignores it.
 */
class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            field = value!!
            addView(value)
            value.layoutTitles()
        }

    fun onPageSelected(position: Int) = navigator!!.onPageSelected(position)
}
