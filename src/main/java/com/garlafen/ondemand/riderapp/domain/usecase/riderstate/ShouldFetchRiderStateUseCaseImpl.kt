/*
 * Decides whether rider state should be fetched by delegating entirely to the rider state event
 * DAO's shouldUpdateLocalState query.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.ShouldFetchRiderStateUseCase

class ShouldFetchRiderStateUseCaseImpl(private val database: Database) : ShouldFetchRiderStateUseCase {

    override suspend fun invoke(): Boolean =
        database.riderStateEventDao.shouldUpdateLocalState()
}
