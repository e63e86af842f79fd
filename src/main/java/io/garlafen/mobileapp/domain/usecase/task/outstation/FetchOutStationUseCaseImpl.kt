/*
 * Fetches all outstation consignments for the current worker and wraps them in a success result as
 * Output. The worker id comes from the injected worker-id use case and is passed to the
 * repository. Any exception from either call is logged, has its stack trace printed, and is
 * returned through extractError instead of being thrown.
 */
package io.garlafen.mobileapp.domain.usecase.task.outstation

import io.garlafen.mobileapp.interactor.usecase.task.outstation.FetchOutStationUseCase.Output
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.repository.OutStationRepository
import io.garlafen.mobileapp.interactor.usecase.task.outstation.FetchOutStationUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class FetchOutStationUseCaseImpl(
        private val outstationRepository: OutStationRepository,
        private val workerIdUseCase: FetchWorkerIdUseCase
) : FetchOutStationUseCase {

    override suspend operator fun invoke(): UseCaseResult<Output> {
        return try {
            // The worker id is resolved before the repository call, so a failure there also
            // reaches the catch block.
            val result = outstationRepository.getAllOutstationConsignments(workerIdUseCase())
            val output = Output(result)
            UseCaseResult.success(output)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }

}
