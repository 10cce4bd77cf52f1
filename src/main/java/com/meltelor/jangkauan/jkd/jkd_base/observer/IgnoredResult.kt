package com.meltelor.jangkauan.jkd.jkd_base.observer

import app.core.core.core.core.CaptchaRequestListener

/**
 * Both callbacks are empty, so results and failure messages are ignored.
 */
class IgnoredResult : CaptchaRequestListener<Any>() {

    override fun onSuccess(data: Any) {}

    override fun onError(message: String) {}


}
