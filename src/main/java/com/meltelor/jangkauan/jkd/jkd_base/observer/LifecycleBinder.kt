/*
 * Ties Rx streams to an Android LifecycleOwner through an RxLifecycle provider. It also records
 * each subscription in one CompositeDisposable, so a caller can end them all early with dispose().
 */
package com.meltelor.jangkauan.jkd.jkd_base.observer

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LifecycleBinder {
    private val disposables = CompositeDisposable()
    private val lifecycleProvider: LifecycleProvider<Lifecycle.Event>?

    private constructor(lifecycleProvider: LifecycleProvider<Lifecycle.Event>) {
        this.lifecycleProvider = lifecycleProvider
    }

    constructor(view: LifecycleOwner) : this(AndroidLifecycle.createLifecycleProvider(view))

    fun dispose() {
        // clear() disposes every recorded subscription but, unlike dispose(), leaves the container
        // usable, so later bindLifecycle calls are still tracked.
        disposables.clear()
    }

    // Keeps every subscription so dispose() can release it, and ends the stream with the lifecycle
    fun <T> bindLifecycle(observable: Observable<T>): Observable<T> {
        return observable.doOnSubscribe { disposable -> disposables.add(disposable) }
            .compose(lifecycleProvider!!.bindToLifecycle())
    }
}
