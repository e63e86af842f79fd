/*
 * Fetches the rider state from the repository and, only on success, passes it to
 * updateRiderStateUseCase. Any exception, including a failed cast of the repository result,
 * becomes an error result through extractError, and the update is skipped.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.repository.FetchRiderStateRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateUseCase

class FetchRiderStateUseCaseImpl(
    private val fetchRiderStateRepository: FetchRiderStateRepository,
    private val updateRiderStateUseCase: UpdateRiderStateUseCase,
) : FetchRiderStateUseCase {
    override suspend fun invoke(): UseCaseResult<RiderStateResponse> {
        return try {
            // A result of another type throws ClassCastException here, which the catch below turns
            // into an error result.
            val result = fetchRiderStateRepository.getRiderState() as RiderStateResponse
            println("result got $result")
            UseCaseResult.success(result)
        } catch (e: Exception) {
            extractError(e)
        }.also {
            if (it.isSuccess)
            updateRiderStateUseCase.invoke(it.getOrNull())
        }
    }
}
