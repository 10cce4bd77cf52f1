package app.dialog.dialog.dialog.util

import app.dialog.dialog.dialog.dialog.BaseCallback

/**
 * No-op callback for callers that need a BaseCallback but ignore both results.
 */
class DefaultCallback internal constructor() : BaseCallback<Any>() {
  override fun onSuccess(data: Any) {}

  override fun onFailure(message: String) {}
}
