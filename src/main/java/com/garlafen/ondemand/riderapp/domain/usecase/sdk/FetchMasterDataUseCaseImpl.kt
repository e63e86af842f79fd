/*
 * Fetches SDK master data from SDKRepository and caches it in LocalStore so other use cases can
 * read it back. The input's token, org ID and rider ID are stored first. The repository call then
 * runs, and any exception is turned into a result by extractError. On success the organisation ID,
 * Firebase values, worker details and app settings are written under fixed keys and the response
 * is returned; a missing payload or a failed call yields a failure result instead.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.sdk.SDKMasterDataFetchResponse
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkWorkerDetails
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.interactor.repository.SDKRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchMasterDataUseCase

class FetchMasterDataUseCaseImpl(
    private val repo: SDKRepository,
    private val localStore: LocalStore,
) : FetchMasterDataUseCase {

    override suspend fun invoke(input: FetchMasterDataUseCase.Input) =
        fetchData(input)

    private suspend fun fetchData(input: FetchMasterDataUseCase.Input): UseCaseResult<SDKMasterDataFetchResponse> {
        // Store inputs in LocalStore
        localStore.putValue("ACCESS_TOKEN", input.authToken)
        // These are written before the repository call, so they stay stored even when the fetch
        // fails. USER_LOGIN_ORG_ID and RIDER_ID are overwritten below whenever the response
        // carries organisationID or workerDetails.
        localStore.putValue("USER_LOGIN_ORG_ID", input.orgId)
        localStore.putValue("RIDER_ID", input.riderId)

        // Fetch data from repository
        val fetchData = try {
            val data = repo.sdkMasterDataFetch()
            println("result got")
            UseCaseResult.success(data)
        } catch (e: Exception) {
            e.extractError()
        }

        if (fetchData.isSuccess) {
            // A successful result with no response or a null data payload is still treated as a
            // failure and returned as a snackbar error.
            val data = fetchData.getOrNull()?.data ?: return snack("Error Fetching Data")

            // Save data to LocalStore
            data.organisationID?.let { localStore.putValue("USER_LOGIN_ORG_ID", it) }
            // Firebase fields are written unconditionally. Worker details and app settings are
            // saved only when present, so earlier stored values are left in place when they are
            // absent.
            saveFirebaseData(data)
            data.workerDetails?.let { saveWorkerDetails(it) }
            data.appSettings?.let { saveAppSettings(it) }

            return UseCaseResult.success(data)
        } else {
            // The error data produced for the failed call is passed through unchanged as this use
            // case's failure.
            return UseCaseResult.failure(fetchData.errorData!!)
        }
    }

    // Save Firebase data to LocalStore
    private fun saveFirebaseData(data: SDKMasterDataFetchResponse) {
        localStore.putValue("firebase_application_id", data.firebaseApplicationID)
        localStore.putValue("firebase_database_url", data.firebaseDatabaseURL)
        localStore.putValue("firebase_api_key", data.firebaseAPIKey)
        localStore.putValue("firebase_project_id", data.firebaseProjectID)
    }

    // Save worker details to LocalStore
    private fun saveWorkerDetails(workerDetails: SdkWorkerDetails) {
        localStore.putValue("RIDER_CODE", workerDetails.workerCode)
        localStore.putValue("HUB_CODE", workerDetails.hubCode)
        localStore.putValue("RIDER_ID", workerDetails.workerId)
        localStore.putValue(
            "SHARED_PREF_FIREBASE_TOKEN", workerDetails.firebaseAccessToken
        )
    }

    // Save app settings to LocalStore
    private fun saveAppSettings(appSettings: SdkAppSettings) {
        localStore.putValue(
            "sdk_health_check_api_interval",
            appSettings.sdkHealthCheckAPIInterval
        )
        // The next health check time is now plus the interval; for example, an interval of 20000
        // at time 1,000,000 stores 1,020,000.
        val updatedHealthCheckApiTime =
            DateTime.currentTimeMillis() + appSettings.sdkHealthCheckAPIInterval
        localStore.putValue("HEALTH_CHECK_API_CALL_TIME", updatedHealthCheckApiTime)
        localStore.putValue(
            "update_firebase_coordinates",
            appSettings.updateFirebaseCoordinates
        )
        localStore.putValue("firebase_ping_interval", appSettings.firebasePingInterval)
    }

    // Snack message
    private fun snack(message: String) = UseCaseResult.failure<SDKMasterDataFetchResponse>(
        ErrorData.GeneralError(
            displayType = DisplayType.SnackBar(error = message)
        )
    )
}
