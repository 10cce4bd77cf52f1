package com.meltelor.jangkauan.jkd.jkd_base.mvp

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import com.meltelor.jangkauan.jkd.jkd_base.contract.ContextProvider
import com.meltelor.jangkauan.jkd.jkd_base.observer.LifecycleBinder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Holds the view; requests are bound to the view's lifecycle when it has one.
 */
open class BasePresenter<V : ContextProvider>(private val view: V) : PagePresenter {

    override val provider: LifecycleBinder? = (view as? LifecycleOwner)?.let { LifecycleBinder(it) }

    fun getView(): V = view

    fun getPresenter(): V = view

    fun getContext(): Context = view.provideContext()

    fun getMediaType(): MediaType = "application/json; charset=utf-8".toMediaType()

    override fun start() = onStart()

    override fun resume() = onResume()

    override fun destroy() {
        onStop()
        provider?.dispose()
    }

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}
}
