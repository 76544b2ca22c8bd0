/*
 * Feeds a ViewPager a fixed list of fragments and titles page i with names[i]. The page count
 * comes from fragments, so names needs at least as many entries or getPageTitle throws.
 */
package com.syrifen.template.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ClassifyViewPageAdapter(val context: Context, private val names: List<String>, private val fragments: List<Fragment>, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = names[position]
}
