package com.meltelor.jangkauan.jkd.jkd_base.observer

import core.net.rx.observer.base.BaseObserver

class ResultObserver internal constructor(private val owner: PageLoader) : BaseObserver<List<Any>>() {

    override fun onError(message: String) {
        // If the view is gone, the error is dropped.
        if (PageLoader.getView(owner) == null) {
            return
        }
        // After the first page an error clears the data, while on the first page it shows the
        // message.
        if (owner.page > owner.startPage) {
            PageLoader.getView(owner)!!.clearData()
        } else {
            PageLoader.getView(owner)!!.showError(message)
        }
    }

    override fun onSuccess(data: List<Any>) {
        if (PageLoader.getView(owner) == null) {
            return
        }
        owner.addData(data)
    }

}
