/*
 * Shows a paged product list in one of two modes, chosen by the "sort" argument. An empty or
 * missing value gives a home list with two clickable header images; any other value gives a sorted
 * list with a banner header. A PagePresenterImpl is created in onCreate and started once the
 * activity exists. Results come back through the PageView callbacks: requestParams builds each
 * page query, showData fills whichever adapter the mode created, and showError and showNoMore
 * update the refresh and empty views.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.meltelor.jangkauan.R
import app.imageloader.imageloader.imageloader.gsonholder.imageloader.HomeProductAdapter
import app.imageloader.imageloader.imageloader.gsonholder.imageloader.SortProductAdapter
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDProductEntity
import com.meltelor.jangkauan.jkd.jkd_base.jkd_fragment.JKDBaseFragment
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_details.JKDDetailsActivity
import com.meltelor.jangkauan.jkd.jkd_view.JKDEmptyLayout
import observer.core.core.core.observer.page.PagePresenter
import observer.core.core.core.observer.page.PagePresenterImpl
import observer.core.core.core.observer.page.PageView

import java.util.HashMap

import app.dialog.dialog.dialog.util.ActivityStarter
import kotlinx.android.synthetic.main.jkd_fragment_main.*

class JKDMainFragment : JKDBaseFragment(), PageView {
    // One Bundle is kept for the fragment's lifetime and reused for every detail launch, so each
    // call overwrites the previous "id".
    private val args: Bundle
    // An empty value means home mode. The value decides the adapter, the header and whether
    // requestParams sends "sort".
    private var sortType: String = ""

    private fun startPresenter() {
        presenter?.start()
    }

    private var presenter: PagePresenter? = null
    private var adapter: HomeProductAdapter? = null
    private var searchAdapter: SortProductAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onViewCreated, so this replaces the hidden state set there.
        // The loading state stays until showData or showError changes it.
        empty_layout!!.setErrorType(JKDEmptyLayout.stateLoading)
        startPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives null, which falls back to "" and so to home mode.
            sortType = it.getString("sort") ?: ""
        }

        // The presenter exists before any views do. Its start is deferred to onActivityCreated,
        // and destroy relies on this assignment having run.
        presenter = PagePresenterImpl(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! assumes onCreate has already assigned the presenter.
        presenter!!.destroy()
    }

    override val layoutId: Int = R.layout.jkd_fragment_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        empty_layout!!.setErrorType(JKDEmptyLayout.stateHidden)
        empty_layout!!.setOnLayoutClickListener(EmptyRetryClickListener(this))
        ptr_layout!!.setPtrHandler(PullRefreshHandler(this))

        normal_recycler!!.setLoadingListener(PagingLoadingListener(this))
        // Only one of the two adapters is ever created. showData repeats this same sortType test,
        // so it only dereferences the adapter that exists.
        if (TextUtils.isEmpty(sortType)) {
            adapter = HomeProductAdapter()
            adapter!!.setClickListener(ProductSelectListener(this))
            normal_recycler!!.setAdapter(adapter)
            // No parent is passed because the recycler attaches the header through addHeaderView.
            @SuppressLint("InflateParams") val headerView = LayoutInflater.from(getActivity()).inflate(R.layout.jkd_layout_header, null, false)
            normal_recycler.addHeaderView(headerView)
            val btn1 = headerView.findViewById<View>(R.id.iv_home_1) as ImageView
            val btn2 = headerView.findViewById<View>(R.id.iv_home_2) as ImageView
            btn1.setOnClickListener(RecommendOpenClickListener(this))
            btn2.setOnClickListener(RecommendLaunchClickListener(this))
        } else {
            searchAdapter = SortProductAdapter()
            searchAdapter!!.setClickListener(ProductTapListener(this))
            normal_recycler!!.setAdapter(searchAdapter)
            @SuppressLint("InflateParams") val headerView = LayoutInflater.from(getActivity()).inflate(R.layout.jkd_layout_header_2, null, false)
            normal_recycler.addHeaderView(headerView)
            val iv = headerView.findViewById<ImageView>(R.id.iv_header)
            // A sortType other than these two keeps the header layout's own image.
            if (TextUtils.equals(sortType, "fast_sort")) {
                iv.setImageResource(R.mipmap.jkd_banner2)
            } else if (TextUtils.equals(sortType, "new_sort")) {
                iv.setImageResource(R.mipmap.jkd_banner)
            }
        }

    }

    override fun showNoMore() {
        normal_recycler!!.setNoMore(true)
    }

    override fun showError(msg: String) {
        // Any error ends the pull-to-refresh and shows the no-data state; msg is not displayed.
        ptr_layout!!.refreshComplete()
        empty_layout!!.setErrorType(JKDEmptyLayout.stateNoData)
    }

    private fun openDetails(entity: JKDProductEntity) {
        args.putString("id", entity.id)
        // The !! throws if the fragment is no longer attached to an activity.
        ActivityStarter.start(activity!!, JKDDetailsActivity::class.java, args)
    }

    // Request parameters for the page beginning at [start]
    override fun requestParams(start: Int): MutableMap<String, Any> {
        // For example, start = 0 in home mode gives {start=0, limit=10}, one PageLoader page. With
        // "fast_sort" it also carries sort=fast_sort.
        val info = HashMap<String, Any>()
        if (!TextUtils.isEmpty(sortType)) {
            info["sort"] = sortType
        }
        info["start"] = start
        info["limit"] = 10
        return info
    }

    override fun showData(data: MutableList<JKDProductEntity>) {
        // Clears an earlier setNoMore(true), so paging can continue after a refresh delivers data.
        normal_recycler!!.setNoMore(false)
        empty_layout!!.setErrorType(JKDEmptyLayout.stateHidden)
        ptr_layout!!.refreshComplete()
        normal_recycler!!.loadMoreComplete()
        if (TextUtils.isEmpty(sortType)) {
            // The adapter receives the presenter's list and redraws it in full.
            adapter!!.setData(data)
            adapter!!.notifyDataSetChanged()
        } else {
            searchAdapter!!.setData(data)
            searchAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    init {
        args = Bundle()
    }

    companion object {

        /**
         * These helpers let code outside the class reach the private presenter, openDetails and
         * startPresenter.
         */
        fun getPresenter(fragment: JKDMainFragment): PagePresenter? {
            return fragment.presenter
        }

        fun openDetails(fragment: JKDMainFragment, entity: JKDProductEntity) {
            fragment.openDetails(entity)
        }

        fun startLoading(fragment: JKDMainFragment) {
            fragment.startPresenter()
        }

        fun newInstance(bundle: Bundle): JKDMainFragment {
            val fragment = JKDMainFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Without arguments, sortType stays "", so the fragment runs in home mode.
         */
        fun newInstance(): JKDMainFragment {
            return JKDMainFragment()
        }
    }
}
