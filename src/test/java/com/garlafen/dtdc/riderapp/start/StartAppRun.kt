package com.garlafen.dtdc.riderapp.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import io.garlafen.stubbackend.StubBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the app as Android starts it, from its manifest: RiderApplication, then the
 * launcher SplashActivity and each screen it opens, against the stub backend; the screen it lands on is
 * written to target/start-screen.png. Run it with `mvn -B test -Dtest=StartAppRun`
 * (-Dstubbackend.port, -Dstubbackend.seed as for the stub backend; no tests run by name match it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {

    @Test
    fun start() {
        val backend = StubBackend.load(File(System.getProperty("stubbackend.seed") ?: "stubs/backend-seed.json"))
        val port = backend.start(System.getProperty("stubbackend.port")?.toInt() ?: 0)
        try {
            val app = RuntimeEnvironment.getApplication() as RiderApplication
            // The app's base URL setting points at the stub backend on this machine.
            RiderUtils.getSharedPrefEditor(app)
                .putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, "http://localhost:$port/api/").apply()
            app.recreateNetworkInstance()

            // Created, started and resumed but not made visible: with native graphics a visible window keeps the
            // looper drawing frames, so the screen is laid out and drawn once, below, for the screenshot.
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).create().start().resume().get()
            // Follow each screen that the current one opens (splash -> organisation / login / terms / landing).
            for (hop in 0 until 5) {
                settle()
                val next: Intent = shadowOf(activity).nextStartedActivity ?: break
                val target = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(target, next).create().start().resume().get()
            }
            settle()
            val out = File("target/start-screen.png")
            out.parentFile?.mkdirs()
            FileOutputStream(out).use { screenshot(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("StartAppRun: landed on ${activity.javaClass.name}; screenshot ${out.absolutePath}")
        } finally {
            backend.stop()
        }
    }

    /** Runs the main looper and the network threads' callbacks for a while, so that splash delays and answers arrive. */
    private fun settle() {
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun screenshot(view: View): Bitmap {
        val width = 1080
        val height = 1920
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
