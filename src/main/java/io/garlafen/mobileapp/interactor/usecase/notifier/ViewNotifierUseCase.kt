/*
 * Declares a flow-output contract whose emitted values are ValueType events.
 */
package io.garlafen.mobileapp.interactor.usecase.notifier

import com.garlafen.ondemand.core.domain.FlowOutputUseCase

interface ViewNotifierUseCase : FlowOutputUseCase<ViewNotifierUseCase.ValueType> {
    /**
     * Sealed with exactly three data objects, so a when over ValueType can be exhaustive without
     * an else branch.
     */
    sealed class ValueType {
        data object PostProcessorCompleted : ValueType()
        data object DataRefreshCompleted : ValueType()
        data object RiderDutyStatusChanged : ValueType()

    }
}
