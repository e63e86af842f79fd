/*
 * Declares a non-suspending use case, built on BaseUseCase, that turns a list of ConsignmentModel
 * into a list of ReduceConsignment.
 */
package io.garlafen.mobileapp.interactor.repository.consignment

import com.garlafen.ondemand.core.domain.BaseUseCase
import io.garlafen.mobileapp.domain.model.ReduceConsignment
import io.garlafen.mobileapp.interactor.model.ConsignmentModel

/**
 * UseCase to convert from [ConsignmentModel] to [ReduceConsignment]
 */
interface ConvertReduceConsignmentUseCase :
    BaseUseCase<ConvertReduceConsignmentUseCase.Input, ConvertReduceConsignmentUseCase.Output> {
    data class Output(
        val consignments: List<ReduceConsignment>,
    )

    /**
     * The list is non-null, so an empty list is the only way to pass no consignments.
     */
    data class Input(
        val consignments: List<ConsignmentModel>,
    )
}
