/*
 * Exposes an optional LifecycleBinder that MainThreadObservable.setProvider can read.
 */
package com.meltelor.jangkauan.jkd.jkd_base.observer

interface ProviderHolder {

    val provider: LifecycleBinder?
}
