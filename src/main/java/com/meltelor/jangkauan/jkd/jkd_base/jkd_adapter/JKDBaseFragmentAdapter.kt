/*
 * Pager adapter over a fragment list with optional titles; adding fragments or titles doesn't
 * notify the pager.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class JKDBaseFragmentAdapter(private val mFragmentManager: FragmentManager
                             , private val fragments: MutableList<Fragment>? = ArrayList<Fragment>()): FragmentPagerAdapter(mFragmentManager) {

    private val titles = mutableListOf<String>()

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment? {
        return fragments?.get(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles wrap by position: with two titles, page 3 gets titles[1].
        return if (titles.size > 0) titles[position % titles.size] else null
    }

    fun addTitledFragment(title: String, fm : Fragment) {
        titles.add(title)
        addFragment(fm)
    }

    fun addFragment(fm : Fragment) {
        // Adds no title, so later titles no longer line up with their fragments by index.
        fragments!!.add(fm)
    }
}
