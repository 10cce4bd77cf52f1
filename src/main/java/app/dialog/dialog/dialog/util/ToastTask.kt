package app.dialog.dialog.dialog.util

import android.content.Context
import android.widget.Toast

/**
 * Shows msg as a short toast when run (posted to the main looper by LoadingToast.showOnMain).
 */
class ToastTask(private val context: Context, private val msg: String) : Runnable {
  override fun run() {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
  }
}
