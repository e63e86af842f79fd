/*
 * Hides any shown order details by nulling the view model's currentDetailsToShow when invoked.
 */
package io.garlafen.appflow_android.steps.completepickupv2

class ClearDetailsAction(private val viewModel: CompletePickupV2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.currentDetailsToShow.value = null
    }
}
