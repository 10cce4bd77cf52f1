/*
 * Controls the fragment's pull-to-refresh frame: a pull is allowed only while the recycler sits at
 * its top, and a started refresh reloads through the fragment.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import android.view.View
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_view.JKDAppRecyclerView
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

class PullRefreshHandler(private val fragment: JKDMainFragment) : PtrDefaultHandler() {
    override fun onRefreshBegin(frame: PtrFrameLayout) {
        JKDMainFragment.startLoading(fragment)
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View, header: View?): Boolean {
        // The fragment's view must be present here.
        val baseRecyclerView = fragment.view?.findViewById<JKDAppRecyclerView>(R.id.normal_recycler)!!
        return baseRecyclerView.isAtTop
    }
}
