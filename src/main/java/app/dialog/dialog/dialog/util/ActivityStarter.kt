/*
 * Opens an activity of the given class from a context, copying an optional bundle's extras into
 * the intent.
 */
package app.dialog.dialog.dialog.util

import android.content.Context
import android.content.Intent
import android.os.Bundle

object ActivityStarter {
  fun start(context: Context, cla: Class<*>) {
    start(context, cla, null)
  }

  fun start(context: Context, cla: Class<*>, bundle: Bundle?) {
    val intent = Intent(context, cla)
    // A null bundle leaves the intent without extras.
    bundle?.let {
      intent.putExtras(it)
    }
    context.startActivity(intent)
  }
}
