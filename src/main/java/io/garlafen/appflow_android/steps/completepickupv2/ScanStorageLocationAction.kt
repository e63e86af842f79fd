/*
 * Sends the order's storage location to the view model's onScan when invoked.
 */
package io.garlafen.appflow_android.steps.completepickupv2

import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase

class ScanStorageLocationAction(
    private val details: FetchCurrentOrdersUseCase.OrderData,
    private val viewModel: CompletePickupV2ViewModel
) : () -> Unit {
    override fun invoke() {
        // A null storageLocation makes the action do nothing; onScan is not called.
        details.storageLocation?.let { viewModel.onScan(it) }
    }

}
