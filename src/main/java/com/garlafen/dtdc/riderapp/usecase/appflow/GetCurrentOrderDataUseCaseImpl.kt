/*
 * Looks up a current order by reference number and maps it to the app-flow CurrentOrderData,
 * returning null when the DAO finds none.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.steps.piecereview.GetCurrentOrderDataUseCase

class GetCurrentOrderDataUseCaseImpl(private val appDatabase: AppDatabase) :
    GetCurrentOrderDataUseCase {

    override suspend fun invoke(input: String): CurrentOrderData? {
        return appDatabase.currentOrderDAO().getOrderByRefNumber(input)?.toCurrentOrderData()
    }
}
