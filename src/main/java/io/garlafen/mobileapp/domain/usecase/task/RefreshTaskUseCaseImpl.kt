/*
 * Rebuilds the locally stored task list by clearing the task table and then refilling it from
 * several fetch use cases. invoke picks one of two paths: an ADM-only update, or a concurrent
 * batch of delivery, pickup, trip and general task fetches. Which fetches run depends on boolean
 * checks made by the Show and IsAvailable use cases. Any exception during fetching is logged and
 * returned as an error result instead of being thrown.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowAvailableTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTripDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InsertDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InsertPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.RefreshTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.IsAvailableForTripActionUseCase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RefreshTaskUseCaseImpl(
    private val updateTaskUseCase: UpdateTaskUseCase,
    private val prsTaskUseCase: InsertPRSTaskUseCase,
    private val drsTaskUseCase: InsertDRSTaskUseCase,
    private val tripDataUseCase: FetchTripDataUseCase,
    private val fetchAdmTaskUseCase: UpdateADMTaskUseCase,
    private val showDRSTaskUseCase: ShowDRSTaskUseCase,
    private val showPRSTaskUseCase: ShowPRSTaskUseCase,
    private val isAvailableForTripActionUseCase: IsAvailableForTripActionUseCase,
    private val showADMTaskUseCase: ShowADMTaskUseCase,
    private val showAvailableTaskUseCase: ShowAvailableTaskUseCase,
    private val database: Database
) : RefreshTaskUseCase {

    override suspend operator fun invoke(): UseCaseResult<Boolean> =
        coroutineScope {
            // The table is cleared before the try, so an exception from this call is not caught
            // and propagates out of invoke instead of becoming an error result.
            database.taskDao.deleteAllTaskData()
            try {
                // When ADM tasks are shown, only the ADM update runs; the delivery and pickup
                // fetches are skipped entirely.
                if (showADMTaskUseCase.invoke()) {
                    fetchAdmTaskUseCase.invoke()
                } else {
                    fetchDeliveryAndPickupTaskList()
                }
                UseCaseResult.success(true)
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                // The value built by extractError becomes the use case's result in place of
                // success(true).
                extractError(e)
            }
        }

    // Runs all fetches concurrently, then waits for each in order.
    private suspend fun fetchDeliveryAndPickupTaskList(): Unit = coroutineScope {
        val updateTaskDeferred = async { updateTaskUseCase() }
        val tripDataDeferred = async {
            if (isAvailableForTripActionUseCase.invoke()) {
                tripDataUseCase()
            }
        }
        val drsTaskDeferred = async {
            // With || short-circuiting, a true showAvailableTaskUseCase result means
            // showDRSTaskUseCase is never called; DRS is fetched if either check is true.
            if (showAvailableTaskUseCase() || showDRSTaskUseCase()) {
                drsTaskUseCase()
            }
        }
        val prsTaskDeferred = async {
            if (showAvailableTaskUseCase() || showPRSTaskUseCase()) {
                prsTaskUseCase()
            }
        }
        // If any child fails, coroutineScope cancels the remaining children and rethrows, which
        // reaches the catch in invoke.
        updateTaskDeferred.await()
        tripDataDeferred.await()
        drsTaskDeferred.await()
        prsTaskDeferred.await()
    }

}
