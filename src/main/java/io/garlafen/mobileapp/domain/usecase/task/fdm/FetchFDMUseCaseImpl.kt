/*
 * Loads the manifest details for the current worker. The worker id from the worker-id use case is
 * passed to the repository, and the possibly null details are wrapped in a successful Output.
 */
package io.garlafen.mobileapp.domain.usecase.task.fdm

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.ManifestDetails
import io.garlafen.mobileapp.interactor.repository.FDMRepository
import io.garlafen.mobileapp.interactor.usecase.task.fdm.FetchFDMUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class FetchFDMUseCaseImpl(
private val fdmRepository: FDMRepository,
private val workerIdUseCase: FetchWorkerIdUseCase
):FetchFDMUseCase {
    override suspend fun invoke(): UseCaseResult<FetchFDMUseCase.Output> {
        return try {
            val workerId = workerIdUseCase()
            val details: ManifestDetails? = fdmRepository.fetchFDMDetails(workerId)
            // A null from the repository is still a success, so callers must handle an Output with
            // no details.
            return UseCaseResult.success(FetchFDMUseCase.Output(details))
        } catch (exception: Exception) {
            // Failures from either the id lookup or the fetch are logged and mapped through
            // extractError.
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            return extractError(exception)
        }

    }
}
