package io.garlafen.appflow_android.steps.imageCapture

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

import io.garlafen.appflow_android.appflow.AppFlowViewModel

/**
 * Disposable callback for cleanup when the Image Capture step screen is disposed.
 *
 * This class implements the [DisposableEffectResult] interface to handle cleanup tasks when the
 * Image Capture step screen is about to be disposed. It is responsible for resetting data to its
 * initial state, removing transient result listeners from the flow communicator (used for
 * communication with other screens in the application), and shutting down the executor service
 * (which is often used for background tasks).
 *
 * This disposable callback ensures that the step's resources are released properly.
 *
 * @param viewModel The [ImageCaptureViewModel] associated with the step, which holds the
 *        state and data for image capture operations.
 * @param flowCommunicator The [AppFlowViewModel] responsible for managing communication
 *        between different screens within the application flow.
 * @param observer The observer listening to transient results, removed on dispose.
 */
class ImageCaptureScreenDisposable(
  private val viewModel: ImageCaptureViewModel,
  private val flowCommunicator: AppFlowViewModel,
  private val observer: Observer<Any?>
) : DisposableEffectResult {
  /**
   * Runs when the screen leaves composition. It resets the captured paths, stops the executor and
   * detaches the observer.
   */
  override fun dispose() {
    // Assigns a new empty list, so item content indexing into it finds no entries.
    viewModel.outputPaths.value = mutableListOf()
    // Skipped when no executor has been set.
    viewModel.executors.value?.shutdown()
    // If there is no transient result holder, there is no observer to remove.
    flowCommunicator.transientResult?.apply {
      this.removeObserver(observer)
    }
  }
}
