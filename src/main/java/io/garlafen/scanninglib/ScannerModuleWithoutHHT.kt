package io.garlafen.scanninglib

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * [ScannerModuleWithoutHHT] facilitates scanning using in-built camera sensor
 */
object ScannerModuleWithoutHHT {
    /**
     * Pass this code to the Activity.onRequestPermissionsResult() callback to the Activity that
     * implements the library. You'll receive the necessary callback that was triggered by the
     * [ActivityCompat.requestPermissions] method. If user has granted the required permissions
     * then start camera for scanning
     */
    const val CAMERA_REQUEST_PERMISSION: Int = 1011

    /**
     * Constant for communicating FATAL camera errors
     */
    const val FATAL: String = "FATAL_CAMERA_EXCEPTION"

    /**
     * Interface around the available cameras on the device.
     */
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

    /**
     * A view finder which we use to preview the camera footage.
     */
    private var cameraPreviewView: PreviewView? = null

    /**
     * Preview use case bound to the camera.
     */
    private var preview: Preview? = null

    /**
     * A callback for getting the output scan result.
     */
    var listener: ((ScanResult) -> Unit)? = null

    /**
     * Enables barcode/QR code scans through back camera
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * Interface to Analyze the continuous scanning.
     */
    private var qrImageAnalyser: QrImageAnalyser? = null

    /**
     * Enables sound playback for barcode/QR code scan
     */
    private var enableBeep: Boolean? = false

    /**
     * Duration the camera halts post a successful QR/Barcode scan
     */
    private var delayTimer: Long = 1000

    /**
     * A lifecycle that we can both bind and watch for state.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Camera View by which camera gives the preview.
     */
    private var camera: Camera? = null

    /**
     * A selector which we come across while rendering the preview.
     */
    private var cameraSelector: CameraSelector? = null

    /**
     * A handler of Context.
     */
    private var activity: WeakReference<Context>? = null

    /**
     * A State object to update analyzer and handle stopping of the analyzer.
     */
    private var imageAnalyzer: ImageAnalysis? = null

    /**
     * Defines the state of Camera.
     */
    private var isPaused: Boolean = false

    /**
     * Logs info and errors for camera operations
     */
    private const val TAG = "START_CAMERA_TAG"

    /**
     * Required permissions
     */
    fun permissions() = arrayOf(Manifest.permission.CAMERA)

    /**
     * Release the camera and other objects
     */
    fun releaseResources() {
        cameraSelector = null
        // get() blocks until the provider future completes. All use cases are unbound before the
        // future reference is dropped, so no camera stays bound to the old lifecycle owner.
        cameraProviderFuture?.get()?.unbindAll()
        cameraProviderFuture = null
        preview = null
        cameraPreviewView = null
        lifecycleOwner = null
        activity = null
        imageAnalyzer = null
        camera = null
        // Only the beep flag is reset here. The listener, delayTimer, isPaused and the last
        // analyser survive a release and carry over into the next setup.
        enableBeep = false
    }

    /**
     * Single-threaded executor for continuous scanning on a dedicated thread
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    /**
     * @param lifecycleOwner Lifecycle owner (Activity or Fragment) for binding the camera,
     *  preventing unnecessary binds while scanning.
     * @param activity Activity or Fragment Context. It is held weakly to avoid a memory leak.
     * @param pvScan A PreviewView through which the camera is launched.
     * @param enableBeep Enable [playBeepSound] sound on successful QR/Barcode scan.
     * @param delayTimer Configure the time gap between two successive scans. The default is 1000 ms.
     * @param errorCallback Lambda function for maintaining error state
     */
    fun startCameraSetup(
        lifecycleOwner: LifecycleOwner,
        activity: Context,
        pvScan: PreviewView,
        enableBeep: Boolean? = false,
        delayTimer: Long? = 1000,
        errorCallback: (IllegalStateException) -> Unit
    ) {
        Log.d(TAG, "Starting Camera For Scan")
        cameraPreviewView = pvScan
        this.lifecycleOwner = lifecycleOwner
        this.activity = WeakReference<Context>(activity)
        this.enableBeep = enableBeep
        // Passing null explicitly throws NullPointerException; omitting the argument gives 1000
        // ms.
        this.delayTimer = delayTimer!!
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Setup is posted to the view, so it runs on the main thread once the view is attached.
        // bindCameraUseCases needs the view's display to read the rotation.
        cameraPreviewView?.post { setUpCamera(errorCallback) }
    }

    /**
     * Configures and initialize the camera hardware. Upon success, launches preview on the
     * camera surface
     *
     * @param errorCallback callback method to update user interface when operation fails
     */
    private fun setUpCamera(errorCallback: (IllegalStateException) -> Unit) {
        // This checks the WeakReference itself, not its referent. If the context has already been
        // collected, the let below is skipped and no error is reported.
        activity ?: run {
            errorCallback(IllegalStateException("Activity is null"))
            return
        }
        activity?.get()?.let { context ->
            cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main executor, so binding the use cases happens on the main
            // thread.
            cameraProviderFuture?.addListener(
                {
                    // CameraProvider
                    try {
                        val cameraProvider: ProcessCameraProvider = cameraProviderFuture?.get()
                            ?: throw IllegalStateException("Camera Initialization failed")
                        try {
                            if (hasBackCamera(cameraProvider)) {
                                lensFacing = CameraSelector.LENS_FACING_BACK
                            } else throw IllegalStateException("Back and front camera are unavailable")
                        } catch (exception: IllegalStateException) {
                            errorCallback(exception)
                        }

                        // Build and bind the camera use cases
                        bindCameraUseCases(cameraProvider)
                    } catch (exception: IllegalStateException) {
                        errorCallback(exception)
                    }
                },
                ContextCompat.getMainExecutor(context))
        }
    }

    /**
     * Toggles torch state
     *
     * @param toggle boolean value to toggle flash state
     */
    fun toggleTorch(toggle: Boolean) {
        camera?.cameraControl?.enableTorch(toggle)
    }

    /**
     * Confirms camera hardware availability on device
     *
     * @param cameraProvider [ProcessCameraProvider] instance for availability check
     * @return true if back camera is available
     */
    private fun hasBackCamera(cameraProvider: ProcessCameraProvider): Boolean =
        cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)

    /**
     * Binds the camera use cases to the specified lifecycle owner and configures the preview and analysis use cases.
     *
     * @param camProvider The [ProcessCameraProvider] instance used to select the camera and bind the use cases.
     *
     * This method performs the following steps:
     * - Determines the target rotation for the preview and analysis use cases.
     * - Selects the camera for the current lens facing.
     * - Configures the preview use case.
     * - Sets up an image analyzer for processing frames.
     * - Unbinds all existing use cases before binding new ones.
     * - Binds the camera to the lifecycle owner and attaches the preview and analysis use cases.
     * - Handles any exceptions during the binding process by logging an error message.
     */
    private fun bindCameraUseCases(camProvider: ProcessCameraProvider?) {

        // This is null when the preview view has no display, for example when it is detached.
        val rotation = cameraPreviewView?.display?.rotation
        val cameraProvider = camProvider
            ?: throw IllegalStateException("Camera initialization failed.")
        val selectorCamera = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        try {
            // A null rotation throws here. It is delivered as a Failure formatted
            // "FATAL_CAMERA_EXCEPTION~<exception>", and only while the owner is RESUMED.
            preview = Preview.Builder().setTargetRotation(rotation!!).build()
        } catch (e: Exception) {
            invokeListenerIfStateIsNotPaused(ScanResult.Failure("$FATAL~$e"))
            return
        }

        // A new analyser is built on every bind. delayTimer is read now, so a later change only
        // applies after the next bind.
        qrImageAnalyser = QrImageAnalyser(
            resultListener = {
                // Executed only in case of a scan success
                if (it is ScanResult.Success) {
                    // The beep plays on every success, but the listener below is skipped unless
                    // the lifecycle is RESUMED.
                    if (enableBeep == true) playBeepSound()
                    invokeListenerIfStateIsNotPaused(it)
                }
            },
            delayTimer = delayTimer
        )

        imageAnalyzer = ImageAnalysis.Builder().setTargetRotation(rotation).build().apply {
            // A single-thread executor hands frames to the analyser one at a time, off the main
            // thread.
            setAnalyzer(cameraExecutor, qrImageAnalyser!!)
        }

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        try {
            // A null lifecycleOwner or a binding failure is only logged; neither errorCallback nor
            // the listener hears of it.
            camera = cameraProvider.bindToLifecycle(
                lifecycleOwner!!, selectorCamera, preview, imageAnalyzer
            )
            // The surface is attached only after a successful bind; if binding throws, the preview
            // stays blank.
            preview?.setSurfaceProvider(cameraPreviewView?.surfaceProvider)

        } catch (exception: Exception) {
            Log.e(TAG, "Use case binding failed", exception)
        }
    }

    /**
     * Invokes the listener callback if lifecycle is currently in RESUMED state.
     * This method checks the current state of the lifecycle and invokes the listener
     * callback only if the lifecycle is RESUMED.
     *
     * @param result Scan result to deliver to the listener.
     */
    private fun invokeListenerIfStateIsNotPaused(result: ScanResult) {
        // No owner means no delivery.
        lifecycleOwner?.lifecycle?.currentState ?: return

        // Results that arrive while the owner is STARTED or CREATED are dropped, not queued.
        if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            listener?.invoke(result)
        }
    }

    /**
     * Pauses the camera scanning
     * This method checks if the camera is currently active (not paused).
     * If so, it sets the paused state to true and clears the image analyzer.
     */
    fun pause() {
        // Repeated calls do nothing. Only frame analysis stops; the camera stays bound and the
        // preview keeps running.
        if (isPaused) return
        isPaused = true
        imageAnalyzer?.clearAnalyzer()
    }

    /**
     * Resumes the camera scanning
     * This method checks if the camera is currently paused.
     * If it is, it sets the paused state to false and restarts the scanner by setting the image analyzer.
     */
    fun resume() {
        // Calling resume when not paused does nothing. If no analyser has been built yet, the flag
        // is cleared and nothing is attached.
        if (isPaused) {
            isPaused = false
            // Check if the analyser is already initialized
            val analyser = qrImageAnalyser ?: return
            // Resume the scanner by setting the image analyzer
            imageAnalyzer?.setAnalyzer(cameraExecutor, analyser)
        }
    }

    /**
     * Checks if the camera is currently paused
     * @return true if the camera is paused, false otherwise
     */
    fun isStatePaused(): Boolean {
        return isPaused
    }

    /**
     * Setter for the images listener, Must be invoked for initializing the listener.
     *
     * @param listener Callback receiving scan results from [QrImageAnalyser] operation
     */
    fun setQrResultListener(listener: (ScanResult) -> Unit) {
        // Only one listener is held; a new call replaces the previous one.
        this.listener = listener
    }
}
