/*
 * Shows a CameraX preview inside Compose and attaches a ScannerModule to it, so scan outcomes
 * reach the caller's onResult. The composable remembers one PreviewView and holds the module in
 * state. AndroidView's factory builds the module and starts the camera, and its update block then
 * applies the torch and stop flags. Camera setup errors become ScanResult.Failure and go through
 * the same listener as scan results, so callers handle both in one callback.
 */
package io.garlafen.scanninglib.ui

import android.content.Context
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import io.garlafen.scanninglib.ScanResult
import io.garlafen.scanninglib.ScannerModule

/**
 * The opt-in lets this function build against CameraX APIs marked ExperimentalGetImage.
 */
@OptIn(ExperimentalGetImage::class)
@Composable
fun QRCodeScanner(
    modifier: Modifier = Modifier,
    onResult: (ScanResult) -> Unit,
    isTorchOn: MutableState<Boolean> = mutableStateOf(false),
    isForceStopScanning: Boolean = false
) {
    val context: Context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // Keeps the scanner callbacks pointing at the latest onResult across recompositions
    val scanResultListener = rememberUpdatedState(onResult)
    // Remembered so recomposition keeps a single PreviewView, and factory returns this same
    // instance, so the module renders into the view that is on screen.
    val previewView: PreviewView = remember { PreviewView(context) }
    // Stays null until factory assigns it, so the safe calls in update do nothing until the module
    // exists.
    var cameraPreviewModule by remember { mutableStateOf<ScannerModule?>(null) }
    // factory runs once, when the view is first created, so the module is built and the camera
    // started only then. update reruns when isTorchOn changes, reapplying the torch and
    // releasing resources once isForceStopScanning is true.
    AndroidView(
            factory = { ctx ->
                cameraPreviewModule =
                        ScannerModule(
                            owner,
                            context,
                            previewView,
                                true,
                            2000L,
                                scannerListener = {
                                    scanResultListener.value(it)
                                }
                        )
                cameraPreviewModule?.startCameraSetup(
                                errorCallback = { cameraError ->
                                    scanResultListener.value(ScanResult.Failure(cameraError.message.orEmpty()))
                                }
                )
                previewView
            },
            modifier = modifier,
            update = {
                cameraPreviewModule?.toggleTorch(isTorchOn.value)
                if(isForceStopScanning) cameraPreviewModule?.releaseResources()
            }
    )
}
