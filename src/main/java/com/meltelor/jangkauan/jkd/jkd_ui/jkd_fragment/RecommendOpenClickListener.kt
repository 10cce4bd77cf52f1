/*
 * On click, starts the recommend activity through startFastSort, passing the fragment's host
 * activity, which must be attached.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import android.view.View
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_main.JKDRecommendActivity

internal class RecommendOpenClickListener(private val fragment: JKDMainFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val launcher = JKDRecommendActivity
        launcher.startFastSort(fragment.activity!!)
    }
}
