/*
 * Main screen with four non-swipeable fragment pages in a ViewPager2, and a bottom MagicIndicator
 * bar whose tabs are an icon above a title. The fragment list feeds the pager adapter, and three
 * parallel resource lists, read by tab index, feed the bar. Tapping a tab moves the pager, and
 * ViewPager2Helper connects the bar and the pager. A new intent can pick the page through an
 * "index" extra.
 */
package com.syrifen.template.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syrifen.template.R
import com.syrifen.template.ui.classify.ClassifyFragment
import com.syrifen.template.ui.home.HomeFragment
import com.syrifen.template.ui.news.NewsFragment
import com.template.common.base.BaseActivity
import com.template.common.base.BaseFragment
import com.template.common.utils.ViewPager2Helper
import com.template.user.fragment.MineFragment

import kotlinx.android.synthetic.main.activity_main.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainActivity : BaseActivity() {

    /**
     * Assigned in initView after the adapter object is created but before the adapter is attached,
     * so the adapter reads it only once it is set.
     */
    private lateinit var mFragmentList: ArrayList<BaseFragment>

    private lateinit var mAdapter: FragmentStateAdapter

    /**
     * Titles and the two icon lists share tab order, and all must have as many entries as
     * mFragmentList (four), or an index lookup will fail.
     */
    val mTitleList = listOf(R.string.tab_home, R.string.tab_baike, R.string.tab_discover, R.string.tab_mine)
    val mTabNormal = listOf(R.drawable.ic_home_default, R.drawable.ic_baike_default, R.drawable.ic_discover_default, R.drawable.ic_me_default)
    val mTabSelect = listOf(R.drawable.ic_home_selected, R.drawable.ic_baike_selected, R.drawable.ic_discover_selected, R.drawable.ic_me_selected)

    override fun initView() {
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        mFragmentList = arrayListOf(
            HomeFragment(),
            ClassifyFragment.getInstance(),
            NewsFragment.getInstance(arrayListOf<String>()),
            MineFragment()
        )
        // Page positions follow the list order: 0 home, 1 classify, 2 news, 3 mine.
        mViewPager2.adapter = mAdapter
        //禁止左右滑动切换
        mViewPager2.isUserInputEnabled = false
        //设置阀值，显示其他几个碎片
        mViewPager2.offscreenPageLimit = mFragmentList.size

        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the tabs share the bar width evenly instead of scrolling.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each tab is built here: a vertical, centred layout holds the icon view and then
                // the title.
                val titleView = CommonPagerTitleView(context)
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.VERTICAL
                layout.gravity = Gravity.CENTER
                val ivIcon = ImageView(context)
                val tvTitle = TextView(context)
                tvTitle.setText(mTitleList[index])
                layout.addView(ivIcon)
                layout.addView(tvTitle)
                titleView.setContentView(layout)
                //选中与未选中切换图标
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The icon is set only in these callbacks, so a tab shows no icon until it is
                    // first selected or deselected.
                    override fun onSelected(index: Int, totalCount: Int) {
                        ivIcon.setImageResource(mTabSelect[index])
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        ivIcon.setImageResource(mTabNormal[index])
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }
                // Tapping a tab changes the page directly; swiping is disabled, so the bar and
                // onNewIntent are the ways to change pages.
                titleView.setOnClickListener { mViewPager2.currentItem = index }
                return titleView
            }

            // No indicator is drawn, so selection shows only through the icon swap above.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        mMagicIndicator.navigator = commonNavigator
        // Links the bar to the pager so page changes reach the bar and drive the select and
        // deselect callbacks.
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }

    override fun initLiveDataBus() {

    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //底部导航+碎片跳转
        val index = intent?.getIntExtra("index", 0) ?: 0
        mViewPager2.setCurrentItem(index)
    }

}
