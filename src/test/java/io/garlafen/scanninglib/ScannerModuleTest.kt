/*
 * Checks the handheld-scanner path of ScannerModule by broadcasting the scanner's decode intent to
 * the app and running the main looper so the receiver fires. Each test builds the module on a
 * resumed ComponentActivity and collects every ScanResult in results, compared through toString.
 * Whether a scan is delivered depends on both the activity lifecycle and the module's own pause
 * and resume.
 */
package io.garlafen.scanninglib

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.view.PreviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScannerModuleTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val results = mutableListOf<ScanResult>()

    private fun scan(code: String) {
        // setPackage limits the broadcast to this app, and the code is sent as UTF-8 bytes under
        // the decode extra.
        activity.sendBroadcast(
            Intent("device.scanner.EVENT").setPackage(activity.packageName)
                .putExtra("EXTRA_EVENT_DECODE_VALUE", code.toByteArray(Charsets.UTF_8))
        )
        // The broadcast is delivered on the main looper; idling it runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun handHeldScanReachesTheResultListener() {
        ScannerModule(activity, activity, PreviewView(activity), false, 1000L) { results.add(it) }
        scan("AWB12345")
        assertEquals(listOf("Success: AWB12345"), results.map { it.toString() })
    }

    @Test
    fun scansAreDroppedWhileThePageIsNotResumedOrPaused() {
        val module = ScannerModule(activity, activity, PreviewView(activity), false, 1000L) { results.add(it) }
        // AWB1 arrives while the activity is paused, and AWB2 after module.pause with the activity
        // resumed; neither may reach the listener.
        controller.pause()
        scan("AWB1")
        controller.resume()
        module.pause()
        scan("AWB2")
        assertTrue(results.isEmpty())
    }

    @Test
    fun handHeldScansReachTheListenerAgainAfterPauseAndResume() {
        val module = ScannerModule(activity, activity, PreviewView(activity), false, 1000L) { results.add(it) }
        module.pause()
        module.resume()
        scan("AWB3")
        assertEquals(listOf("Success: AWB3"), results.map { it.toString() })
    }
}
