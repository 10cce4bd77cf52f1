/*
 * Wraps an Observable so its work subscribes on the IO scheduler and delivers results on the
 * Android main thread. An optional LifecycleBinder can wrap it on each subscription. create builds
 * it, setProvider attaches the binder, and subscribeActual picks the path when an observer
 * subscribes.
 */
package com.meltelor.jangkauan.jkd.jkd_base.observer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainThreadObservable<T> private constructor(observable: Observable<T>) : Observable<T>() {

    private val source: Observable<T>

    private var provider: LifecycleBinder? = null

    /**
     * The schedulers are applied once, at construction, so every subscription shares this chain.
     */
    init {
        this.source = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns this so it can chain after create. Set it before subscribing, because
     * subscribeActual reads the provider only at that moment.
     */
    fun setProvider(provider: LifecycleBinder): MainThreadObservable<T> {
        this.provider = provider
        return this
    }

    fun setProvider(observer: ProviderHolder): MainThreadObservable<T> {
        // A holder whose provider is null leaves the observable unbound.
        this.provider = observer.provider
        return this
    }

    override fun subscribeActual(observer: Observer<in T>) {
        // With a provider, the source goes through bindLifecycle() before the observer attaches; otherwise
        // it subscribes directly.
        if (provider != null) {
            provider!!.bindLifecycle(source).subscribe(observer)
        } else {
            source.subscribe(observer)
        }
    }

    companion object {

        fun <T> create(observable: Observable<T>): MainThreadObservable<T> {
            return MainThreadObservable(observable)
        }
    }
}
