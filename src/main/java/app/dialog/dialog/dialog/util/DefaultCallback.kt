/*
 * A callback whose success and error handlers do nothing; it can only be built inside this module.
 */
package app.dialog.dialog.dialog.util

import app.core.core.core.core.CaptchaRequestListener as BaseCallback

class DefaultCallback internal constructor() : BaseCallback<Any>() {
  override fun onSuccess(data: Any) {}

  override fun onError(message: String) {}
}
