/*
 * Looks up the current order by reference number in the local database and wraps its status in
 * Output. The status is null when no order matches.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.statemanagement

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.interactor.usecase.statemanagement.FetchOrderDetailUseCase

internal class FetchOrderDetailUseCaseImpl(private val database: Database) : FetchOrderDetailUseCase{
    override suspend fun invoke(input: String): FetchOrderDetailUseCase.Output = FetchOrderDetailUseCase.Output(database.currentOrdersDao.getOrdersByReferenceNumber(input)?.status)
}
