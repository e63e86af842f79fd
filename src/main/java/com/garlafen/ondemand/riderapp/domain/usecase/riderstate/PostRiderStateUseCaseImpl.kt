/*
 * Posts a batch of rider events through the repository and, only when the post succeeds, hands the
 * response to the rider state update use case before returning it. Any exception from the call or
 * from casting its result is turned into a failed result by extractError and returned with no
 * state update.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderStateRequest
import com.garlafen.ondemand.riderapp.interactor.repository.PostRiderEventRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.PostRiderStateUseCase

class PostRiderStateUseCaseImpl constructor(
    private val postRiderEventRepository: PostRiderEventRepository,
    private val updateRiderStateUseCase: UpdateRiderStateUseCase
) : PostRiderStateUseCase {
    override suspend fun invoke(input: List<RiderEvent>): UseCaseResult<RiderStateResponse> {
        // A response of another type fails the cast and is handled by the same catch as network
        // errors.
        val result = try {
            val data = postRiderEventRepository.postRiderStateEvents(
                RiderStateRequest(
                    false,
                    input
                )
            ) as RiderStateResponse
            println("result got $data")
            UseCaseResult.success(data)
        } catch (e: Exception) {
            extractError(e)
        }

        if (!result.isSuccess) {
            return result
        }
        // The state update runs only after a successful post, so failed posts leave the local
        // rider state as it was.
        updateRiderStateUseCase(result.getOrNull())
        println("api update done $result $input")
        return result
    }
}
