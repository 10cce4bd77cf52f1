/*
 * Drives the app under Robolectric. The launcher is set up, the main looper is advanced until the
 * launcher starts another activity, and that activity is built from the captured intent. Every
 * wait goes through runFor, which polls a condition while idling the looper so that posted
 * callbacks get run. Once the list shows an amount, its rows are printed and the decor view is
 * drawn to a PNG.
 */
package com.meltelor.jangkauan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.meltelor.jangkauan.jkd.jkd_ui.jkd_launcher.JKDLauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does (application and launcher activity from the manifest) against the
 * backend at the base_url setting, follows it to the main screen, prints the list it shows and writes
 * a screenshot. Run with the stand-in up: see README ("Run it"); `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartExample {

    /**
     * Returns once until holds or millis of real time have passed, and never fails on timeout, so
     * callers must check the outcome themselves. Each round runs 50 ms of looper time and then
     * sleeps 20 ms so other threads can post their results.
     */
    private fun runFor(millis: Long, until: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun start() {
        val launcher = Robolectric.setupActivity(JKDLauncherActivity::class.java)
        runFor(15_000) { shadowOf(launcher).peekNextStartedActivity() != null }
        // Unlike the peek above, this read takes the intent off the queue, and null here means the
        // 15 s ran out.
        val intent = shadowOf(launcher).nextStartedActivity ?: error("the launcher opened nothing")
        println("launcher opened ${intent.component!!.shortClassName}")
        // The intent is passed along so its extras reach the activity, and setup takes that
        // activity through create, start and resume.
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.normal_recycler)
        runFor(15_000) { list.findViewById<TextView>(R.id.tv_amount) != null }
        // A condition that never holds turns this into a fixed 3 s wait.
        runFor(3_000) { false } // icons
        println("main screen title: ${main.findViewById<TextView>(R.id.title)?.text ?: main.title}")
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Children without tv_name are skipped, so only product rows are printed.
            val name = row.findViewById<TextView>(R.id.tv_name) ?: continue
            println("  ${name.text}  ${row.findViewById<TextView>(R.id.tv_amount).text}  " +
                    "${row.findViewById<TextView>(R.id.tv_proses).text}  ${row.findViewById<TextView>(R.id.tv_bunga).text}")
        }
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
