/*
 * Contract for a suspending, input-free fetch of out-station consignments, wrapped in a
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.outstation

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.ConsignmentModel

interface FetchOutStationUseCase: SuspendingOutputUseCase<UseCaseResult<FetchOutStationUseCase.Output>> {

    /**
     * The data list is nullable, so callers must handle null separately from an empty list.
     */
    data class Output(val data: List<ConsignmentModel>?)
}
