/*
 * Looks up reference numbers for the given order numbers in the current-orders DAO of the
 * database. A null DAO result is turned into an empty list, so callers never receive null.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchReferenceNumbersByOrderNumberUseCase

class FetchReferenceNumbersByOrderNumberUseCaseImpl(
        val database: Database
) : FetchReferenceNumbersByOrderNumberUseCase {
    override suspend fun invoke(input: List<String>) = getReferenceNumbers(input)

    private suspend fun getReferenceNumbers(orderNumbers: List<String>)
            = database.currentOrdersDao.getReferenceNumbersByOrderNumbers(orderNumbers) ?: emptyList()

}
