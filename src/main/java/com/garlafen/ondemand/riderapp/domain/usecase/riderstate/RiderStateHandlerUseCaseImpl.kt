/*
 * Chooses how to sync rider state. It asks ShouldFetchRiderStateUseCase whether the local state
 * needs refreshing. If so, it returns the fetch use case's result. Otherwise it sends the locally
 * stored rider state events to the post use case and returns that result.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.PostRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.RiderStateHandlerUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.ShouldFetchRiderStateUseCase

class RiderStateHandlerUseCaseImpl (private val localStore: LocalStore,
                                    private val fetchRiderStateUseCase: FetchRiderStateUseCase,
                                    private val postRiderStateUseCase: PostRiderStateUseCase,
                                    private val shouldFetchRiderStateUseCase: ShouldFetchRiderStateUseCase,private val database: Database
): RiderStateHandlerUseCase {

    override suspend fun invoke(): UseCaseResult<RiderStateResponse> {
        println("calling api")
        if(shouldFetchRiderStateUseCase())
        {
            return fetchRiderStateUseCase()
        }
        // Reached only when no fetch is needed; every event item read from riderStateEventDao is
        // posted together in a single call.
        return postRiderStateUseCase(database.riderStateEventDao.getRiderStateEventDataItems())
    }
}
