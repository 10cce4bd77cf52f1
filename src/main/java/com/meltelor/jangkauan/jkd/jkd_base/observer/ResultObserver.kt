package com.meltelor.jangkauan.jkd.jkd_base.observer

import app.core.core.core.core.CaptchaRequestListener

class ResultObserver<T> internal constructor(private val owner: PageLoader<T>) : CaptchaRequestListener<List<T>>() {

    override fun onError(message: String) {
        // If the view is gone, the error is dropped.
        if (owner.getView() == null) {
            return
        }
        // After the first page an error ends the paging, while on the first page it shows the
        // message.
        if (owner.page > owner.startPage) {
            owner.getView()!!.showNoMore()
        } else {
            owner.getView()!!.showError(message)
        }
    }

    override fun onSuccess(data: List<T>) {
        if (owner.getView() == null) {
            return
        }
        owner.addData(data)
    }

}
