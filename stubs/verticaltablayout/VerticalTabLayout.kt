// Stand-in for the VerticalTabLayout library.
package q.rorbin.verticaltablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.viewpager.widget.ViewPager

/** A column of tabs titled by the pages of a ViewPager; the shown page's tab is checked. */
class VerticalTabLayout(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    fun setupWithViewPager(viewPager: ViewPager) {
        for (position in 0 until viewPager.adapter!!.count) {
            val tab = RadioButton(context)
            tab.id = position + 1
            tab.text = viewPager.adapter!!.getPageTitle(position)
            addView(tab)
        }
        check(viewPager.currentItem + 1)
        setOnCheckedChangeListener { _, id -> viewPager.currentItem = id - 1 }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = check(position + 1)
        })
    }
}
