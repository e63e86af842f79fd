/*
 * Contract for a suspending submission of consignments that returns a UseCaseResult holding a
 * consignment list.
 */
package io.garlafen.mobileapp.interactor.usecase.task.outstation

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.ConsignmentModel

interface SubmitOutStationUseCase: SuspendingUseCase<SubmitOutStationUseCase.Input, UseCaseResult<SubmitOutStationUseCase.Output>> {

    /**
     * Holds the consignments to submit together with the full consignment list, both passed in one
     * call.
     */
    data class Input(val submitConsignment: List<ConsignmentModel>, val allConsignment: List<ConsignmentModel>)

    /**
     * Unlike the fetch output, this list is non-nullable.
     */
    data class Output(val data: List<ConsignmentModel>)

}
