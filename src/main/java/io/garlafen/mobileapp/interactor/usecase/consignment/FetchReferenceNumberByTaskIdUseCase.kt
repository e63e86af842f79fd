/*
 * Declares a contract that turns a list of task ids into a list of reference numbers, each list
 * wrapped in its own data class.
 */
package io.garlafen.mobileapp.interactor.usecase.consignment

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface FetchReferenceNumberByTaskIdUseCase :
    SuspendingUseCase<FetchReferenceNumberByTaskIdUseCase.Input, FetchReferenceNumberByTaskIdUseCase.Output> {

    data class Input(
        val taskIds: List<String>
    )

    data class Output(
        val referenceNumbers: List<String>
    )
}
