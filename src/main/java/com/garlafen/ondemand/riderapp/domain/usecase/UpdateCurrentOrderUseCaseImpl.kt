/*
 * Saves the server's current orders to the database only when the comparison use case reports a
 * change. It then passes the same orders to the going-for-pickup auto-swipe step.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentOrder
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateLocalOrderUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateCurrentOrdersUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.GoingForPickupAutoSwipeUseCase

class UpdateCurrentOrderUseCaseImpl constructor(
    private val database: Database,
    private val shouldUpdateLocalOrderUseCase: ShouldUpdateLocalOrderUseCase,
    private val goingForPickupAutoSwipeUseCase: GoingForPickupAutoSwipeUseCase
) : UpdateCurrentOrdersUseCase {
    override suspend operator fun invoke(input: List<CurrentOrder>?): Boolean {
        // This is set right after the insert, so an exception from the auto-swipe still returns
        // true, while one from the check or the insert returns false.
        var saved = false
        return try {
            val shouldUpdate = shouldUpdateLocalOrderUseCase.invoke(input)
            if (shouldUpdate) {
                database.currentOrdersDao.insertCurrentOrders(input)
                saved = true
                goingForPickupAutoSwipeUseCase.invoke(input)
            } else {
                // No change means no write and no auto-swipe.
                return false
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            saved
        }
    }
}
