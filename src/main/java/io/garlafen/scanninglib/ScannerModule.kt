/*
 * Drives scanning from two sources and reports both through scannerListener: CameraX frames
 * analysed by QrImageAnalyser, and broadcasts with the action device.scanner.EVENT whose byte
 * extra is read as text. The receiver is registered at construction. The camera starts only with
 * startCameraSetup, which posts to the preview view, waits for the camera provider on the main
 * executor, then binds the preview and analysis use cases to lifecycleOwner. Results pass on only
 * while that lifecycle is resumed. pause releases the receiver and the camera binding, and resume
 * rebuilds both using the error callback from the last setup.
 */
package io.garlafen.scanninglib

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@ExperimentalGetImage
class ScannerModule(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Context,
    private val cameraPreviewView: PreviewView,
    private val enableBeep: Boolean? = false,
    private val delayTimer: Long = 1000,
    private val scannerListener: (result: ScanResult) -> Unit,
) {
    private val TAG = "START_CAMERA_TAG"
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * Set by setUpCamera and cleared by releaseResources; while it is null, releaseResources skips
     * unbinding.
     */
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraSelector: CameraSelector? = null
    private var preview: Preview? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var camera: Camera? = null
    private var qrImageAnalyser: QrImageAnalyser? = null

    /**
     * Lets pause and resume ignore repeated calls, and keeps releaseResources from shutting down
     * cameraExecutor during a pause, so the analyser can run on it again after resume.
     */
    private var isPaused = false;
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        const val FATAL = "FATAL_CAMERA_EXCEPTION"
        // The runtime permission array the camera path needs, for callers to request before
        // starting the camera.
        fun permissions() = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Assigned in setupBroadCast and registered by startHHTListing, which both init and resume
     * call.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    init {
        startHHTListing()
    }

    fun releaseResources() {
        try {
            // Unregistering a receiver that is not registered throws, so the error is logged
            // instead of propagated.
            activity.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            Log.e(TAG, "Error in unregistering receiver", e)
        }

        cameraSelector = null
        // get() blocks until the provider future resolves, then unbinds every use case bound
        // through that provider.
        cameraProviderFuture?.get()?.unbindAll()
        cameraProviderFuture = null
        preview = null
        imageAnalyzer = null
        camera = null
        if (!isPaused) cameraExecutor.shutdown()
    }

    private fun startHHTListing() {
        Log.d(TAG, "ScannerModule startHHTListing")
        setupBroadCast()
        // From API 26 the receiver is registered with RECEIVER_EXPORTED, so broadcasts sent by
        // other apps can reach it.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.registerReceiver(
                broadcastReceiver, IntentFilter(
                    "device.scanner.EVENT"
                ), Context.RECEIVER_EXPORTED
            )
        } else {
            activity.registerReceiver(
                broadcastReceiver, IntentFilter(
                    "device.scanner.EVENT"
                )
            )
        }
    }

    private fun setupBroadCast() {
        // The decode value arrives as a byte array extra and is read as UTF-8; a missing extra
        // yields an empty string, which is still reported as a Success.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                println("msg received  -->$intent")
                println(
                    "msg received  -->${
                        String(
                            intent.getByteArrayExtra("EXTRA_EVENT_DECODE_VALUE")
                                ?: byteArrayOf(),
                            Charsets.UTF_8
                        )
                    }"
                )
                invokeListenerIfStateIsNotPaused(
                    ScanResult.Success(
                        String(
                            intent.getByteArrayExtra("EXTRA_EVENT_DECODE_VALUE") ?: byteArrayOf(),
                            Charsets.UTF_8
                        )
                    )
                )
            }
        }
    }

    /**
     * Kept so that resume can restart the camera with the same callback; while it is null, resume
     * does not start the camera.
     */
    private var cameraErrorCallback: ((exception: IllegalStateException) -> Unit)? = null

    fun startCameraSetup(errorCallback: (exception: IllegalStateException) -> Unit) {
        Log.d(TAG, "Starting Camera For Scan");
        cameraErrorCallback = errorCallback
        isPaused = false;

        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // Posting defers setup to the view's message queue on the main thread, after the current
        // work, before the view's display is read for rotation.
        cameraPreviewView.post {
            setUpCamera(errorCallback)
        }
    }

    private fun setUpCamera(errorCallback: (exception: IllegalStateException) -> Unit) {
        cameraProviderFuture = ProcessCameraProvider.getInstance(activity)

        // Runs on the main executor once the provider is ready; any IllegalStateException raised
        // there, including the one for a null provider, goes to errorCallback.
        cameraProviderFuture?.addListener({
            // CameraProvider
            try {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture?.get()
                        ?: throw IllegalStateException("Camera Initialization failed")

                // Select lensFacing depending on the available cameras
                try {
                    // Only the back camera is accepted; if the check throws, errorCallback is told
                    // and binding is still attempted with the earlier lensFacing.
                    lensFacing = when {
                        hasBackCamera(cameraProvider) -> CameraSelector.LENS_FACING_BACK
                        else -> throw IllegalStateException("Back and front camera are unavailable")
                    }
                } catch (exception: IllegalStateException) {
                    errorCallback(exception)
                }

                // Build and bind the camera use cases
                bindCameraUseCases(cameraProvider)
            } catch (exception: IllegalStateException) {
                errorCallback(exception)
            }
        }, ContextCompat.getMainExecutor(activity))
    }

    fun toggleTorch(enabled: Boolean) {
        // Does nothing until a camera has been bound.
        camera?.cameraControl?.enableTorch(enabled);
    }

    // Declare and bind preview, capture and analysis use cases
    @ExperimentalGetImage
    @SuppressLint("UnsafeOptInUsageError")
    private fun bindCameraUseCases(camProvider: ProcessCameraProvider) {
        // display is null while the view is not attached to a window.
        val rotation: Int? = cameraPreviewView.display?.rotation
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // Preview
        try {
            preview = Preview.Builder()
                .setTargetRotation(rotation!!) // Set the rotation
                .build()
        } catch (e: Exception) {
            // A null rotation or a build error ends up here, and binding stops; for example, a
            // failed non-null assertion yields a reason that starts with FATAL_CAMERA_EXCEPTION~
            // followed by the exception's text.
            val exceptionMessage = "${FATAL}~$e"
            invokeListenerIfStateIsNotPaused(ScanResult.Failure(exceptionMessage))
            return
        }

        // Only successes from the analyser reach scannerListener, with a beep first when
        // enableBeep is true; failures still reset the analyser's debounce window.
        qrImageAnalyser = QrImageAnalyser({
            when (it) {
                is ScanResult.Success -> {
                    if (enableBeep == true) {
                        playBeepSound();
                    }
                    invokeListenerIfStateIsNotPaused(it);
                }

                else -> {}
            }
        }, delayTimer);

        // Image Analyzer
        imageAnalyzer = ImageAnalysis.Builder()
            .setTargetRotation(rotation) // Set the rotation
            .build()
        // Frames are handed to the analyser on the single-thread cameraExecutor, one at a time.
        imageAnalyzer?.setAnalyzer(cameraExecutor, qrImageAnalyser!!)

        // Must unbind use cases before rebinding them
        camProvider.unbindAll()

        // Bind use cases to camera
        try {
            // Binding to lifecycleOwner lets CameraX start and stop the camera with that
            // lifecycle; a binding failure is only logged and leaves camera unchanged.
            camera = camProvider.bindToLifecycle(
                lifecycleOwner, cameraSelector, preview, imageAnalyzer
            )

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(cameraPreviewView.surfaceProvider)

        } catch (exception: Exception) {
            Log.e(TAG, "Use case binding failed", exception)
        }
    }

    @Throws(CameraInfoUnavailableException::class)
    private fun hasBackCamera(cameraProvider: ProcessCameraProvider): Boolean {
        return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    }

    /**
     * Note result listener is only invoked while the lifecycle is resumed
     */
    private fun invokeListenerIfStateIsNotPaused(result: ScanResult) {
        // The check uses the lifecycle state, not isPaused, and guards both the camera path and
        // the broadcast path.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return;
        }
        scannerListener(result);
    }

    /**
     * Unregisters the receiver and unbinds the camera, but keeps cameraExecutor and the stored
     * error callback for resume.
     */
    fun pause() {
        if (isPaused) return;
        isPaused = true;
        releaseResources();
    }

    /**
     * Re-registers the receiver, then restarts the camera only if an earlier setup created an
     * analyser and stored an error callback.
     */
    fun resume() {
        if (!isPaused) return;
        isPaused = false;
        startHHTListing();
        cameraExecutor ?: return;
        qrImageAnalyser ?: return;
        startCameraSetup(cameraErrorCallback ?: return);
    }

    fun isStatePaused() = isPaused;
}
