/*
 * Runs each camera frame through an ML Kit barcode scanner and turns the outcome into a ScanResult
 * for resultListener. analyze converts the frame and starts an asynchronous scan. The scan's
 * success or failure callback feeds debounceResultListener, which keeps lastResult and
 * lastAnalysisTime across frames to drop repeats inside the delayTimer window.
 */
package io.garlafen.scanninglib

import android.os.SystemClock
import android.util.Log
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

@ExperimentalGetImage
class QrImageAnalyser(
    private val resultListener: (result: ScanResult) -> Unit,
    private val delayTimer: Long
) :
    ImageAnalysis.Analyzer {

    companion object {
        private const val TAG = "QR_IMAGE_ANALYSER_TAG"
    }

    private var lastResult: ScanResult? = null

    private val options = BarcodeScannerOptions.Builder()
        .enableAllPotentialBarcodes()
        .build()
    /**
     * Marks that nothing has been emitted yet, so the first result always passes the debounce
     * check.
     */
    private val INVALID_TIME = -1L;
    private var lastAnalysisTime = INVALID_TIME;

    private val barcodeScanner = BarcodeScanning.getClient(options)

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null) {
            debounceResultListener(ScanResult.Failure("NULL IMAGE PROXY"));
            imageProxy.close()
            return
        }

        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        // Process image searching for barcodes and process all barcode types
        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                //if a barcode is present, trigger scanResult
                val rawValue = barcodes?.getOrNull(0)?.rawValue
                // Only the first detected barcode is used; an empty list, a null value or an empty
                // raw value is reported as a failure.
                if (!rawValue.isNullOrEmpty()) {
                    debounceResultListener(ScanResult.Success(rawValue))
                } else {
                    debounceResultListener(ScanResult.Failure("BARCODE NULL"))
                }
            }.addOnFailureListener {
                debounceResultListener(ScanResult.Failure(it.message.toString()))
            }.addOnCompleteListener {
                // Closing here runs after either outcome; with CameraX's default analysis
                // strategy, no newer frame is delivered until this one is closed.
                imageProxy.close()
            }

    }

    /**
     * Within delayTimer milliseconds of the last emitted result, failures and processing states
     * are dropped, and a success passes only when the last emitted result was a failure; outside
     * that window everything passes and restarts it. With delayTimer 1000: Success A at 0 is
     * emitted, Success B at 500 is dropped, a Failure at 1200 is emitted, and Success A at 1300 is
     * emitted.
     */
    private fun debounceResultListener(result: ScanResult) {
        val currentTime = SystemClock.uptimeMillis();

        if (lastAnalysisTime != INVALID_TIME &&
            (currentTime - lastAnalysisTime) <= delayTimer
        ) {
            when (result) {
                is ScanResult.Success -> {
                    if (lastResult?.toString() == result.toString()
                        || lastResult !is ScanResult.Failure
                    ) {
                        return;
                    }
                }

                is ScanResult.Failure -> {
                    return;
                }

                is ScanResult.Processing -> {
                    return;
                }
            }
        }
        lastAnalysisTime = currentTime;
        lastResult = result;
        Log.d(TAG, result.toString());
        resultListener(result)
    }
}
