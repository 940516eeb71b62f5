/*
 * Drives Robolectric activities the way the app moves between them. start builds and resumes an
 * activity and keeps its controller, next takes the intent a screen fired and starts that
 * activity, and finish destroys every kept controller. The companion holds the steps that need no
 * kept state: tapping list rows, turning a Volley call into a returned value, and advancing the
 * main looper. The main looper is paused, so each step ends with settle or waitUntil to let posted
 * work and network replies be delivered.
 */
package co.raldeza.raldeza.activity.deal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import com.android.volley.Response
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** How the deals tests move through the app: activities started as the app starts them, taps, waits. */
class AppSteps {
    /**
     * Every controller started through start, in start order, so that finish can destroy them
     * newest first.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        // setup takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        settle()
        return controller.get()
    }

    /** The activity that the screen started last, started. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Peeking leaves the intent queued, and the next line takes it off, so a second next from
        // the same screen sees the activity started after it.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return start(type, intent)
    }

    fun finish() {
        // Reversed, so the activity started last is stopped and destroyed before the ones beneath
        // it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    /** The civil ID popup, then the camera (the stand-in asks the system camera) takes a photo. */
    fun takePhoto(screen: Activity, image: View) {
        image.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        // The civil ID popup starts the camera for a result, and its intent carries the file path
        // the app reads the photo from.
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).nextStartedActivity.action)
        val file = File(camera.intent.getStringExtra(MediaStore.EXTRA_OUTPUT)!!)
        // An 8 by 8 JPEG at quality 90 is written to that path, so the app finds a real image when
        // the result arrives.
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK for that same intent, as a camera would return it; settle then lets the app
        // load the file.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle()
    }

    companion object {
        /** The row at position, scrolled into view. */
        fun row(list: RecyclerView, position: Int): View {
            // A view holder exists only for a laid-out row, so without the scroll an off-screen
            // position would give null and the !! would throw.
            list.scrollToPosition(position)
            settle()
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun tapRow(list: RecyclerView, position: Int) {
            val row = row(list, position)
            // left and top are relative to the list, so x and y are the row's centre in the list's
            // coordinates: a row at left 0 and 1080 wide gives x 540.
            val x = row.left + row.width / 2f
            val y = row.top + row.height / 2f
            val time = SystemClock.uptimeMillis()
            // A down and then an up 50 ms later at the same point, sent to the list rather than to
            // the row, so touch listeners on the list see a tap.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            settle()
        }

        fun <T> answer(call: (Response.Listener<T>, Response.ErrorListener) -> Unit): T {
            var result: T? = null
            // The error listener throws the error it gets, so a failed call ends the test with
            // that error and not with the 30 s timeout.
            call({ result = it }, { throw it })
            waitUntil { result != null }
            return result!!
        }

        fun settle() {
            // Runs whatever is posted to the paused main looper and due within the next 500 ms of
            // looper time, delayed posts included.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        }

        fun waitUntil(condition: () -> Boolean) {
            // A wall-clock deadline of 30 s. Each poll sleeps 10 ms of real time so background
            // network threads can finish, then moves the looper on 20 ms to deliver what they
            // posted.
            val end = System.currentTimeMillis() + 30000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(10)
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            }
        }
    }
}
