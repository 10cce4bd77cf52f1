package com.meltelor.jangkauan.jkd.jkd_base.observer

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDDetailsEntity
import app.core.core.core.core.CaptchaRequestListener
import app.dialog.dialog.dialog.app.dialog.DetailsPresenter

class DetailsObserver(private val listener: DetailsPresenter) :
    CaptchaRequestListener<JKDDetailsEntity>() {


    /**
     * Failure only clears loading; the message is not shown.
     */
    override fun onError(message: String) {
        listener.getView().dismissLoading()
    }

    override fun onSuccess(data: JKDDetailsEntity) {
        // The presenter is updated before the view renders the entity.
        DetailsPresenter.updateDetails(listener, data)
        listener.getView().showDetails(data)
    }


}
