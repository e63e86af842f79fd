/*
 * Reads the four Firebase configuration values that FetchMasterDataUseCaseImpl saves in LocalStore
 * and wraps them in a UseCaseResult. An empty string is passed as the default for each key.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkFirebaseData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkFirebaseDataUseCase

class FetchSdkFirebaseDataUseCaseImpl(
private val localStore: LocalStore
): FetchSdkFirebaseDataUseCase {
    override fun invoke() = fetchData()

    private fun fetchData(): UseCaseResult<SdkFirebaseData> {
        return try {
            val data = SdkFirebaseData(
                firebaseApplicationID = localStore.getValue("firebase_application_id", ""),
                firebaseDatabaseURL = localStore.getValue("firebase_database_url", ""),
                firebaseAPIKey = localStore.getValue("firebase_api_key", ""),
                firebaseProjectID = localStore.getValue("firebase_project_id", "")
            )
            UseCaseResult.success(data)
        } catch (e: Exception) {
            // Any exception thrown while reading the store becomes a general snackbar error
            // carrying the exception message, or a fixed fallback text when the message is null.
            UseCaseResult.failure(
                ErrorData.GeneralError(
                    displayType = DisplayType.SnackBar(e.message ?: "Error fetching data!")
                )
            )
        }
    }
}
