/*
 * Shows and hides a single loading dialog held through a weak reference, so it can be reclaimed
 * once nothing else holds it. show reuses the cached dialog when it was made for the same context
 * and otherwise replaces it, showOnMain queues a task on the main thread, and dismiss hides the
 * dialog and drops the reference.
 */
package app.dialog.dialog.dialog.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import com.meltelor.jangkauan.jkd.jkd_view.dialog.LoadingDialog
import java.lang.ref.WeakReference

object LoadingToast {
  private var dialogRef: WeakReference<LoadingDialog>? = null
  private val handler = Handler(Looper.getMainLooper())

  fun show(context: Context, msg: String): LoadingDialog {
    // A dialog that was never made or has been collected is rebuilt for the given context.
    if (dialogRef?.get() == null) {
      dialogRef = WeakReference(LoadingDialog(context))
    }
    var dialog = dialogRef!!.get()!!
    // The cached dialog belongs to another context: replace it with one for this context
    if ((dialog.context as ContextWrapper).baseContext != context) {
      if (dialog!!.window?.decorView != null) {
        dialog.dismiss()
      }
      dialogRef!!.clear()
      dialogRef = null

      dialog = LoadingDialog(context)
      dialogRef = WeakReference(dialog)
    }
    dialog!!.show()
    return dialog
  }

  fun showOnMain(context: Context, msg: String) {
    handler.post(ToastTask(context, msg))
  }

  fun dismiss() {
    if (dialogRef?.get() != null) {
      try {
        dialogRef!!.get()!!.let {
          if (it.isShowing) it.dismiss()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      dialogRef!!.clear()
    }
    // Reset even when the dialog was already collected, so the next show starts fresh.
    dialogRef = null
  }
}
