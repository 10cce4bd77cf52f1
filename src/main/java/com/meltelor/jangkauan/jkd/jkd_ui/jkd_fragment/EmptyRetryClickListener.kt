/*
 * Retries loading from the fragment's empty layout: a tap switches it to its loading state, then
 * restarts loading through the fragment.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import android.view.View
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_view.JKDEmptyLayout

internal class EmptyRetryClickListener(private val fragment: JKDMainFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val emptyLayout = fragment.view?.findViewById<JKDEmptyLayout>(R.id.empty_layout)!!
        // The loading state is set first so it shows while the reload runs.
        emptyLayout.setErrorType(JKDEmptyLayout.stateLoading)
        JKDMainFragment.startLoading(fragment)
    }
}
