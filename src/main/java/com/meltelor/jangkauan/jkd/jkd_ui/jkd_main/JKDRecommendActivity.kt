/*
 * Opens a listing screen for one sort mode. Each launcher puts a "sort" string extra of
 * "fast_sort" or "new_sort" into the intent. setupViewPager forwards the whole extras bundle to a
 * single main fragment, and onCreate reads the same extra to pick the title and the view event to
 * log. Any other or missing value keeps the default title and logs nothing.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.jkd_activity.JKDBaseActivity
import com.meltelor.jangkauan.jkd.jkd_base.jkd_adapter.JKDBaseFragmentAdapter
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment.JKDMainFragment
import app.dialog.dialog.dialog.util.EventKeys
import app.lib.core.common.utils.EventLogger
import kotlinx.android.synthetic.main.jkd_activity_recommend.*

class JKDRecommendActivity : JKDBaseActivity() {
    // The launchers differ only in the "sort" value. onCreate compares against exactly these
    // strings, so adding a sort mode also needs a new branch there.
    companion object SortLauncher {
        // 打开 fast_sort 排序页
        fun startFastSort(context: Context) {
            val intent = Intent(context, JKDRecommendActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("sort", "fast_sort")
                }
                putExtras(bundle)
            }
            context.startActivity(intent)
        }

        // 打开 new_sort 排序页
        fun startNewSort(context: Context) {
            val intent = Intent(context, JKDRecommendActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString("sort", "new_sort")
                }
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var fragmentAdapter: JKDBaseFragmentAdapter

    private fun setupViewPager() {
        fragmentAdapter = JKDBaseFragmentAdapter(supportFragmentManager)
        // Falls back to an empty bundle when the activity was started without extras, so
        // newInstance always receives a non-null bundle.
        val bundle = intent.extras ?: Bundle()
        val tabFragment = JKDMainFragment.newInstance(bundle)
        fragmentAdapter.addTitledFragment("", tabFragment)
        // One fragment, so the limit here is 1.
        normal_vp_main.offscreenPageLimit = fragmentAdapter.count
        normal_vp_main.adapter = fragmentAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jkd_activity_recommend)
        setupViewPager()
        val sort = intent.getStringExtra("sort")
        // TextUtils.equals accepts a null sort, so a missing extra simply matches neither branch.
        if (TextUtils.equals(sort, "fast_sort")) {
            setTitle("Mudah disetujui")
            EventLogger.view(this, EventKeys.fastview)
        } else if (TextUtils.equals(sort, "new_sort")) {
            setTitle("Produk terbaru")
            EventLogger.view(this, EventKeys.newview)
        }
    }
}
