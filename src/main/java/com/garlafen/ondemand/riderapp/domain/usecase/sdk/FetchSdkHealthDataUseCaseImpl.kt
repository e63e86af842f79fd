/*
 * Throttles a remote SDK health check using values kept in the local store. invoke goes ahead only
 * when more than the stored interval (20000 ms if none is stored) has passed since the last
 * recorded call. It records the current time before fetching, and otherwise returns a success
 * holding null. A fetch that returns non-null data writes those settings back into the store, so
 * the next throttle check uses the interval the server sent. Failures come back as UseCaseResult
 * failures rather than being thrown.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.sdk

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.interactor.repository.SDKRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.sdk.FetchSdkHealthDataUseCase

internal class FetchSdkHealthDataUseCaseImpl(
    private val localStore: LocalStore,
    private val repo : SDKRepository
) : FetchSdkHealthDataUseCase {

    override suspend operator fun invoke(): UseCaseResult<SdkAppSettings?> {

        // The health check is only called once the stored interval has passed since the last call
        if(shouldCallFetchHealthCheckInterval()){
            // The time is recorded before the fetch, so a failed call still blocks retries until
            // the interval passes again.
            updateHealthCheckInterval()
            return fetchData()
        }

        return UseCaseResult.success(null)

    }

    private fun shouldCallFetchHealthCheckInterval():Boolean{
        val lastTime = localStore.getValue("sdk_health_check_api_calling_time", 0L)
        val interval = localStore.getValue("sdk_health_check_api_interval", 20000L)
        val currentTime = DateTime.currentTimeMillis()

        // The comparison is strict. With lastTime 100000 and interval 20000, a call at 120000 is
        // skipped and one at 120001 proceeds. With no stored time, lastTime is 0, so the first
        // call goes through.
        return currentTime - lastTime > interval

    }


    private suspend fun fetchData(): UseCaseResult<SdkAppSettings?> {
        // An exception from the repository is turned into a failure result by extractError instead
        // of propagating.
        val result = try {
            val res = repo.checkSdkHealth()
            println("result got ${res}")
            UseCaseResult.success(res)
        }catch (e: Exception){
            e.extractError()
        }
        return if (result.isSuccess){
            val data = result.getOrNull()

            // A successful response with no inner data becomes a generic snackbar failure and
            // leaves the stored settings unchanged.
            if(data?.data != null){
                saveAppSettings(data.data)
                UseCaseResult.success(data.data)
            }else{
                UseCaseResult.failure(ErrorData.GeneralError(displayType = DisplayType.SnackBar("Error fetching data.")))
            }

        }else{
            // A failed result is expected to carry errorData, which is passed on as the failure.
            UseCaseResult.failure(result.errorData!!)
        }
    }

    private fun updateHealthCheckInterval() {
        val currentTime = DateTime.currentTimeMillis()
        localStore.putValue("sdk_health_check_api_calling_time", currentTime)
    }

    private fun saveAppSettings(data: SdkAppSettings) {
        // The interval saved here is what shouldCallFetchHealthCheckInterval reads on the next
        // invoke.
        localStore.putValue("sdk_health_check_api_interval", data.sdkHealthCheckAPIInterval)
        localStore.putValue("update_firebase_coordinates", data.updateFirebaseCoordinates)
        localStore.putValue("firebase_ping_interval", data.firebasePingInterval)
    }

}
