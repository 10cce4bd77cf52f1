package com.meltelor.jangkauan.jkd.jkd_base.observer

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDDetailsEntity
import app.core.core.core.core.CaptchaRequestListener

class GsonHolder(private val listener: DetailsPresenter) :
    CaptchaRequestListener<JKDDetailsEntity>() {


    /**
     * Failure only clears loading; the message is not shown.
     */
    override fun show(message: String) {
        listener.getView().dismissLoading()
    }

    override fun show(data: JKDDetailsEntity) {
        // The presenter is updated before the view renders the entity.
        DetailsPresenter.updateDetails(listener, data)
        listener.getView().show(data)
    }


}
