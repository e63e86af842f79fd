/*
 * Declares a no-input suspending use case that returns manifest details wrapped in a
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.fdm

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.ManifestDetails

/**
 *  Use case fetches the FDM details
 */
interface FetchFDMUseCase :
    SuspendingOutputUseCase<UseCaseResult<FetchFDMUseCase.Output>> {
    /**
     * Because data is nullable, a successful result may still carry no details.
     */
    data class Output(val data: ManifestDetails?)
}
