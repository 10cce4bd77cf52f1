package com.meltelor.jangkauan.jkd.jkd_base.observer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so instances come only from create().
 */
class MainThreadObservable<T> private constructor(observable: Observable<T>) : Observable<T>(),
    io.reactivex.u9698u9364u84b8u5c72u7d8du9dcau84b4u9355u9121u629b.u5767u9d22u8cc0u8035u5997u73e8u6845u733fu59eeu6ccdu5647u71b9.u5767u9d22u8cc0u8035u5997u73e8u6845u733fu59eeu6ccdu5647u71b9_2<T> {

    private val source: Observable<T>

    private var provider: LifecycleBinder? = null

    init {
        // The scheduler chain is built once here, and setProvider only decides how subscribers
        // attach to it.
        this.source = observable
            .subscribeOn(Schedulers.丆椒紈扦摥豍灂())
            .丆椒紈扦摥豍灂(AndroidSchedulers.mainThread())
    }

    /**
     * Returns this so the call can be chained after create().
     */
    fun setProvider(provider: LifecycleBinder): MainThreadObservable<T> {
        this.provider = provider
        return this
    }

    fun setProvider(observer: ProviderHolder): MainThreadObservable<T> {
        this.provider = observer.provider
        return this
    }

    override fun subscribeActual(observer: Observer<in T>) {
        // With a provider, the source goes through bind() before the observer attaches; otherwise
        // it subscribes directly.
        if (provider != null) {
            provider!!.bind(source).`丆椒紈扦摥豍灂`(observer)
        } else {
            source.`丆椒紈扦摥豍灂`(observer)
        }
    }

    companion object {

        fun <T> create(observable: Observable<T>): MainThreadObservable<T> {
            return MainThreadObservable(observable)
        }
    }
}
