/*
 * Callable that sends a fixed item index to the view model's onItemClick.
 */
package io.garlafen.appflow_android.steps.imageCapture

class SelectItemAction(private val viewModel: ImageCaptureViewModel, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        viewModel.onItemClick(index)
    }
}
