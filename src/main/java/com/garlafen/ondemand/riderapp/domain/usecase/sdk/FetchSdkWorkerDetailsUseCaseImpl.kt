/*
 * Builds SdkWorkerDetails from the rider and hub codes kept in the local store, each defaulting to
 * an empty string when absent. The result is wrapped in a UseCaseResult and involves no network
 * call.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkWorkerDetails
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkWorkerDetailsUseCase

internal class FetchSdkWorkerDetailsUseCaseImpl(
    private val localStore: LocalStore
) : FetchSdkWorkerDetailsUseCase {

    override operator fun invoke(): UseCaseResult<SdkWorkerDetails> {
        return fetchData()
    }

    private fun fetchData(): UseCaseResult<SdkWorkerDetails> {
        return try {
            val workerCode = localStore.getValue("RIDER_CODE", "")
            val hubCode = localStore.getValue("HUB_CODE", "")
            UseCaseResult.success(value = SdkWorkerDetails(workerCode, hubCode))
        } catch (e: Exception) {
            // An exception while reading the store becomes a snackbar failure showing the
            // exception's message, or a fixed text when that message is null.
            UseCaseResult.failure(ErrorData.GeneralError(displayType = DisplayType.SnackBar(e.message ?: "Error fetching data!")))
        }
    }
}
