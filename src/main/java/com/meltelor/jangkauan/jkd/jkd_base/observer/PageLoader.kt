/*
 * Loads a list in steps of 10 items by asking the subclass's fetchPage for each offset, then
 * subscribes a ResultObserver through MainThreadObservable tied to the LifecycleBinder. addData
 * collects rows into one list, shows it on the PageView and advances page, while detach releases
 * the view, binder and rows.
 */
package com.meltelor.jangkauan.jkd.jkd_base.observer

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDBaseEntity
import com.meltelor.jangkauan.jkd.jkd_base.mvp.PagePresenter
import com.meltelor.jangkauan.jkd.jkd_base.mvp.PageView
import io.reactivex.Observable

abstract class PageLoader<T> {

    private var view: PageView<T>? = null
    private var binder: LifecycleBinder? = null
    var startPage: Int = 0
        private set
    var page: Int = 0
        private set
    private val pageSize = 10
    private val data = ArrayList<T>()

    /**
     * Starts at offset 0, with the presenter's provider as the binder.
     */
    constructor(view: PageView<T>, presenter: PagePresenter) : this(view, presenter.provider, 0)

    constructor(view: PageView<T>?, binder: LifecycleBinder?, page: Int) {
        this.view = view
        this.binder = binder
        this.page = page
    }

    fun getView(): PageView<T>? {
        return view
    }

    /**
     * Ends the loader, so later loads or display calls fail on the nulled binder or view.
     */
    fun detach() {
        data.clear()
        binder!!.dispose()
        view = null
        binder = null
    }

    fun refresh() {
        page = startPage
        loadPage(page)
    }

    fun loadCurrentPage() {
        loadPage(page)
    }

    val isFirstPage: Boolean
        get() = page <= startPage

    private fun <E> isEmpty(list: List<E>?): Boolean {
        return list == null || list.size <= 0
    }

    fun addData(dataList: List<T>) {
        // A refresh resets page to startPage, so the next result replaces the collected rows
        // instead of being appended to them.
        if (isFirstPage) {
            clearData()
        }
        // An empty result after the first page means there is nothing more to append
        if (page > startPage && isEmpty(dataList)) {
            refreshView()
        } else {
            data.addAll(dataList)
            showData(data)
            // page is an item offset, not a page number: from 0, one successful load makes it 10
            // and the next makes it 20, so isFirstPage turns false after the first batch.
            page += pageSize
        }
    }

    protected fun loadPage(page: Int) {
        MainThreadObservable.create(fetchPage(page)).apply {
            setProvider(binder!!)
            subscribe(ResultObserver(this@PageLoader))
        }
    }


    protected abstract fun fetchPage(page: Int): Observable<JKDBaseEntity<List<T>>>

    protected fun refreshView() {
        view!!.showNoMore()
    }

    protected fun clearData() {
        data.clear()
    }

    protected fun showData(dataList: MutableList<T>) {
        view!!.showData(dataList)
    }
}
