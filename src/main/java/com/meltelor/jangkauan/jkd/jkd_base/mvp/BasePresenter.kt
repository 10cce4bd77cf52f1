package com.meltelor.jangkauan.jkd.jkd_base.mvp

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import com.meltelor.jangkauan.jkd.jkd_base.contract.ContextProvider
import app.util.util.util.util.util.RequestSigner.sign
import com.meltelor.jangkauan.jkd.jkd_base.observer.LifecycleBinder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * Holds the view; requests are bound to the view's lifecycle when it has one.
 */
open class BasePresenter<V : ContextProvider>(private val view: V) : PagePresenter {

    override val provider: LifecycleBinder? = (view as? LifecycleOwner)?.let { LifecycleBinder(it) }

    fun getView(): V = view

    fun getPresenter(): V = view

    fun getContext(): Context = view.provideContext()

    fun getMediaType(): MediaType = JSON

    /**
     * The request body for params: their JSON with the signed common fields.
     */
    fun signedBody(params: Map<String, Any>): RequestBody = RequestBody.create(getMediaType(), sign(params.toMutableMap()))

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

    companion object {
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}

