package io.garlafen.appflow_android.steps.imageCapture.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Extension function to capture photo with specified options.
 * 
 * @param options The options for output file.
 * @param executor The executor to run the capture.
 * @param onImageCapture The callback to be invoked when image capture is successful.
 * @param onError The callback to be invoked in case of failure.
 */
internal fun ImageCapture?.capturePhoto(
    options: ImageCapture.OutputFileOptions,
    executor: Executor,
    onImageCapture: () -> Unit,
    onError: (ImageCaptureException) -> Unit
) {
    // With a null receiver, nothing is captured and neither callback ever runs.
    this?.takePicture(options, executor, object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            onImageCapture.invoke()
        }

        override fun onError(exception: ImageCaptureException) {
            onError.invoke(exception)
        }
    })
}

/**
 * Extension function to capture video with specified options.
 * 
 * @param context The context of the application.
 * @param savedFile The file to save the captured video.
 * @param executor The executor to run the capture.
 * @param recordingStart Invoked before recording starts and when the recording is resumed.
 * @param recordingPause Invoked when the recording is paused.
 * @param recordingStop Invoked when the recording is finalized, once the file is written.
 * @return The Recording object representing the recording session.
 */
@SuppressLint("MissingPermission")
internal fun VideoCapture<Recorder>.captureVideo(
    context: Context,
    savedFile: File,
    executor: Executor,
    recordingStart: () -> Unit,
    recordingPause: () -> Unit,
    recordingStop: () -> Unit
): Recording {
    recordingStart.invoke()
    // Only Finalize, Pause and Resume are mapped; Start, Status and other events are ignored.
    return startRecordingVideo(context, this, savedFile, executor) { event ->
        when (event) {
            is VideoRecordEvent.Finalize -> {
                recordingStop.invoke()
            }

            is VideoRecordEvent.Pause -> {
                recordingPause.invoke()
            }

            is VideoRecordEvent.Resume -> {
                recordingStart.invoke()
            }
        }
    }
}

/**
 * Extension function on the context to create a VideoCapture use case.
 * 
 * @param quality The desired video quality.
 * @param executor The executor to run the capture.
 * @param lifecycleOwner The lifecycle owner for camera.
 * @param cameraSelector The selector for camera.
 * @param previewView The preview view for camera.
 * @return The VideoCapture use case.
 */
internal suspend fun Context.createVideoCaptureUseCase(
    quality: Quality,
    executor: Executor,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    previewView: PreviewView
): VideoCapture<Recorder> {
    val preview = Preview.Builder().build()
    preview.setSurfaceProvider(previewView.surfaceProvider)

    // Uses the requested quality if supported, otherwise the nearest lower one, and only then a
    // higher one.
    val qualitySelector = QualitySelector.from(quality, FallbackStrategy.lowerQualityOrHigherThan(quality))
    val recorder = Recorder.Builder().setExecutor(executor).setQualitySelector(qualitySelector).build()
    val videoCapture = VideoCapture.withOutput(recorder)

    val cameraProvider = getCameraProvider()
    // Unbinding first releases any use cases bound earlier, for example an ImageCapture, so only
    // preview and video stay bound.
    cameraProvider.unbindAll()
    cameraProvider.bindToLifecycle(
        lifecycleOwner, cameraSelector, preview, videoCapture
    )
    return videoCapture
}

/**
 * Starts recording video with the specified VideoCapture.
 * 
 * @param context The context of the application.
 * @param videoCapture The VideoCapture object for recording.
 * @param videoFilePaths The file to save the recorded video.
 * @param executor The executor to run the recording.
 * @param consumer The consumer to handle video record events.
 * @return The Recording object representing the recording session.
 */
@SuppressLint("MissingPermission")
internal fun startRecordingVideo(
    context: Context,
    videoCapture: VideoCapture<Recorder>,
    videoFilePaths: File,
    executor: Executor,
    consumer: Consumer<VideoRecordEvent>
): Recording {
    val outputOptions = FileOutputOptions.Builder(videoFilePaths).build()
    // Audio is never enabled on the pending recording, so the file holds video only.
    return videoCapture.output.prepareRecording(context, outputOptions).start(executor, consumer)
}

/**
 * Extension function on the context to get the camera provider with coroutines.
 * 
 * @return The ProcessCameraProvider instance.
 */
internal suspend fun Context.getCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { continuation ->
        ProcessCameraProvider.getInstance(this).also { cameraProvider ->
            cameraProvider.addListener({
                // Resumes on the main thread once the provider future completes. The coroutine
                // stays suspended until then.
                continuation.resume(cameraProvider.get())
            }, ContextCompat.getMainExecutor(this))
        }
    }

/**
 * Extension function to create output file options from a File object.
 * 
 * @return The OutputFileOptions object.
 */
internal fun File.generateOutputOption(): ImageCapture.OutputFileOptions {
    return ImageCapture.OutputFileOptions.Builder(this).build()
}

/**
 * Extension function to calculate compressed measurements based on original measurements.
 * 
 * @param maxWidth The maximum width for compressed image.
 * @param maxHeight The maximum height for compressed image.
 * @return The compressed Measurements object.
 */
internal fun Measurements?.getCompressedMeasurements(maxWidth: Int, maxHeight: Int): Measurements {
    // With no source size, the full max box is returned without keeping any aspect ratio.
    if (this == null) return Measurements(maxWidth, maxHeight)
    
    val aspectRatio = this.width.toFloat() / this.height
    val maxAspectRatio = maxWidth.toFloat() / maxHeight
    
    // The image fits inside the box by its limiting side. For 4000x3000 in 1280x1280, the ratio
    // 1.33 >= 1.0 gives 1280x960. For 3000x4000, the ratio 0.75 < 1.0 gives 960x1280.
    return if (aspectRatio < maxAspectRatio) {
        val newHeight = maxHeight
        val newWidth = (newHeight * aspectRatio).toInt()
        Measurements(newWidth, newHeight)
    } else {
        val newWidth = maxWidth
        val newHeight = (newWidth / aspectRatio).toInt()
        Measurements(newWidth, newHeight)
    }
}

/**
 * Extension function to get image dimensions from a path.
 * 
 * @return The Measurements object with width and height of the image.
 */
internal fun String.getImageDimensions(): Measurements {
    val options = BitmapFactory.Options()
    // Reads only the header for the size, so no pixel memory is allocated. If decoding fails,
    // outWidth and outHeight are -1.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this, options)
    
    var width = options.outWidth
    var height = options.outHeight
    
    val orientation = ExifInterface(this)
        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    
    // These four orientations turn the stored image a quarter turn, so width and height are
    // swapped to match how it is displayed.
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270,
        ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> {
            width = options.outHeight
            height = options.outWidth
        }
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> width = options.outWidth
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> height = options.outHeight
    }
    
    return Measurements(width, height)
}

/**
 * Extension function to scale, compress, and store an image from URI.
 * 
 * @param context The context of the application.
 * @param maxHeight The maximum height for compressed image.
 * @param maxWidth The maximum width for compressed image.
 * @param compressionQuality The quality for image compression.
 * @param onCompressionComplete Callback for compression completion.
 */
internal fun Uri.scaleCompressAndStoreImage(
    context: Context,
    maxHeight: Int,
    maxWidth: Int,
    compressionQuality: Int,
    onCompressionComplete: (() -> Unit)? = null
) {
    (this.path ?: "").scaleCompressAndStoreImage(context, maxHeight, maxWidth, compressionQuality, onCompressionComplete)
}

/**
 * Extension function to scale, compress, and store an image.
 * 
 * @param context The context of the application.
 * @param maxHeight The maximum height for compressed image.
 * @param maxWidth The maximum width for compressed image.
 * @param compressionQuality The quality for image compression.
 * @param onCompressionComplete Callback for compression completion.
 */
internal fun String.scaleCompressAndStoreImage(
    context: Context,
    maxHeight: Int,
    maxWidth: Int,
    compressionQuality: Int,
    onCompressionComplete: (() -> Unit)? = null
) {
    // Dimensions are taken after EXIF orientation, so the target box matches the displayed shape.
    val measurement = this.getImageDimensions().getCompressedMeasurements(maxWidth, maxHeight)
    val glide = Glide.with(context)
    // The override size together with fitCenter scales the bitmap to fit the computed
    // measurements.
    glide.asBitmap().load(Uri.fromFile(File(this)))
        .override(measurement.width, measurement.height)
        .fitCenter()
        .into(object : CustomTarget<Bitmap?>() {
            // The scaled bitmap is written back over the file it was read from, replacing the
            // original.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                saveBitmapToFile(resource, this@scaleCompressAndStoreImage, compressionQuality)
                // Runs even if saving failed, because saveBitmapToFile only prints errors. If the
                // load itself fails, this callback never runs.
                onCompressionComplete?.invoke()
            }

            // The bitmap is not kept past onResourceReady, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Helper function to save a bitmap to a file with specified compression quality.
 * 
 * @param bitmap The bitmap to save.
 * @param path The path to save the bitmap.
 * @param quality The compression quality.
 */
private fun saveBitmapToFile(bitmap: Bitmap?, path: String, quality: Int) {
    if (bitmap == null) return
    try {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(path)
            // The output is always JPEG, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the stream even when compress throws.
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Retrieves the file path from a given URI.
 *
 * @param context The context to access the content resolver.
 * @param uri The URI of the file whose path is to be retrieved.
 * @return The file path as a string. Returns null if the path cannot be determined.
 */
internal fun getPathFromUri(context: Context, uri: Uri): String? {
    var result: String? = null
    // A null cursor, an empty result or a missing DATA column all make this return null.
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    cursor?.apply {
        // Only the first row is read.
        if (moveToFirst()) {
            val idx = getColumnIndex(MediaStore.Images.Media.DATA)
            if (idx != -1) result = getString(idx)
        }
        close()
    }
    return result
}
