/*
 * Runs a bundled TensorFlow Lite detection model on a bitmap and reports its highest-scoring
 * detection against a caller-given threshold. The model, labels and interpreter are loaded lazily
 * from assets on first use. invoke crops the bitmap to a centered square, resizes it to the model
 * input and runs the interpreter. The interpreter writes into preallocated arrays held in
 * outputBuffer, and getPredictions reads those arrays back into objects. Because tensorImage and
 * the output arrays are shared fields, loading, inference and reading happen inside one lock on
 * the instance.
 */
package io.garlafen.objectDetection.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Log
import android.util.Size
import java.nio.MappedByteBuffer
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.nnapi.NnApiDelegate
import org.tensorflow.lite.support.common.FileUtil
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp
import org.tensorflow.lite.support.image.ops.Rot90Op

class PredictImageLabel(
    context: Context
) {
    /**
     * The model file is memory-mapped once, on first access, and reused by the interpreter.
     */
    private val mapBuffer: MappedByteBuffer by lazy {
        FileUtil.loadMappedFile(context, MODEL_PATH)
    }
    private val loadLabel: List<String> by lazy {
        FileUtil.loadLabels(context, LABELS_PATH)
    }
    /**
     * If building with the NNAPI delegate throws, a second interpreter is built with default
     * options so inference still runs. Using nnApiDelegate before its declaration works because
     * both are resolved only when interpreter is first read.
     */
    internal val interpreter: Lazy<Interpreter> = lazy {
        try {
            Interpreter(mapBuffer, Interpreter.Options().addDelegate(nnApiDelegate.value))
        } catch (e: Exception) {
            Interpreter(mapBuffer, Interpreter.Options())
        }
    }

    private val nnApiDelegate: Lazy<NnApiDelegate> = lazy {
        val options = NnApiDelegate.Options()
        options.setUseNnapiCpu(true)
        NnApiDelegate(options)
    }

    /**
     * Reading the input tensor shape forces the interpreter to load. For example, shape {1, 300,
     * 300, 3} gives Size(300, 300), taking width from index 2 and height from index 1.
     */
    private val tfInputSize: Size by lazy {
        val inputShape = interpreter.value.getInputTensor(0).shape()
        Size(inputShape[2], inputShape[1]) // Order of axis is: {1, height, width, 3}
    }

    /**
     * One instance is reused by every call and load replaces its contents, so it is only touched
     * inside the synchronized block.
     */
    internal val tensorImage: TensorImage = TensorImage(DataType.UINT8)

    /**
     * The outer array of length one matches the batch dimension, and each of the OBJECT_COUNT rows
     * holds four box coordinates.
     */
    private val locations = arrayOf(Array(OBJECT_COUNT) { FloatArray(4) })
    private val labelIndices = arrayOf(FloatArray(OBJECT_COUNT))
    private val scores = arrayOf(FloatArray(OBJECT_COUNT))

    /**
     * Keys are output tensor indices, and the interpreter fills these same arrays in place, so
     * getPredictions sees the latest run.
     */
    internal val outputBuffer = mapOf<Int, Any>(
        0 to locations,
        1 to labelIndices,
        2 to scores,
        3 to FloatArray(1)
    )

    data class ObjectPrediction(val location: RectF, val label: String, val score: Float)

    /**
     * Builds an entry for every one of the OBJECT_COUNT slots and must run after inference, under
     * the same lock. The float class index is truncated and shifted by one, so an index of 2.0
     * reads loadLabel[3].
     */
    internal fun getPredictions(): List<ObjectPrediction> {
        return (0 until OBJECT_COUNT).map {
            ObjectPrediction(
                // The locations are an array of [0, 1] floats for [top, left, bottom, right]
                location = locations[0][it].let { floatArray ->
                    RectF(
                        floatArray[1],
                        floatArray[0],
                        floatArray[3],
                        floatArray[2]
                    )
                },
                label = loadLabel[labelIndices[0][it].toInt() + 1],
                score = scores[0][it]
            )
        }
    }

    /**
     * Returns success with the top score, whether that score reaches thresholdValue, and its
     * label; for example, threshold 0.5 and score 0.62 set the flag true.
     */
    suspend operator fun invoke(thresholdValue:Float,bitmap: Bitmap): Result<ObjectDetectionProcessingData> {
        return withContext(Dispatchers.IO) {
            try {
                // A 640x480 bitmap gives 480, so the first op keeps the centered 480x480 square
                // before resizing.
                val sourceDimension = min(bitmap.width, bitmap.height)

                val imageProcessor: ImageProcessor = ImageProcessor.Builder()
                    // Crop the frame into square from center
                    .add(ResizeWithCropOrPadOp(sourceDimension, sourceDimension))
                    // Scale the frame down to the size that the model accepts
                    .add(
                        ResizeOp(
                            tfInputSize.height, tfInputSize.width, ResizeOp.ResizeMethod
                                .NEAREST_NEIGHBOR
                        )
                    )
                    .add(Rot90Op(0))
                    // Normalize pixel values with mean 0 and stddev 1
                    .add(NormalizeOp(0f, 1f))
                    .build()

                val maximumEntry = synchronized(this@PredictImageLabel) {
                    tensorImage.load(bitmap)
                    val processed = imageProcessor.process(tensorImage)

                    interpreter.value.runForMultipleInputsOutputs(
                        arrayOf(processed.buffer), outputBuffer
                    )

                    // Picks the slot with the highest score; on ties, the first slot wins.
                    getPredictions().maxByOrNull { it.score }
                }

                Log.d("EFFICACY RATE", " ${maximumEntry?.score}")
                Log.d("EFFICACY LABEL"," ${maximumEntry?.label}")

                // The comparison is inclusive, so a score equal to the threshold passes.
                if(maximumEntry!=null){
                    Log.d("efficacyRateFlag"," ${(maximumEntry.score >= thresholdValue)}")

                    Result.success(ObjectDetectionProcessingData(maximumEntry.score,(maximumEntry.score >= thresholdValue),maximumEntry.label))
                }else{
                    Result.failure(Exception("Error in object detection. Please try again"))
                }

            } catch (t: Throwable) {
                // The original throwable is only printed, and the caller receives a generic
                // message.
                t.printStackTrace()
                Result.failure(Exception("Error in object detection. Please try again"))
            }
        }
    }

    companion object {
        private const val MODEL_PATH = "model.tflite"
        private const val LABELS_PATH = "labels.txt"
        /**
         * Sizes every output array, so it has to match the number of detections the model writes
         * per run.
         */
        private const val OBJECT_COUNT = 25
    }
}
