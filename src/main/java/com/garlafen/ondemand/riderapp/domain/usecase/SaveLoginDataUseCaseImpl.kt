/*
 * Copies the fields of a login response into local storage and related use cases, skipping any
 * field that is null. Token, rider and Firebase values go straight to the local store. App
 * settings and hub go to their own save use cases, and the shift's current state is passed on as a
 * rider status update. invoke() reports success as true and turns any ordinary exception into
 * false, while cancellation is rethrown.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.AccessToken
import com.garlafen.ondemand.riderapp.framework.network.model.login.CurrentShiftDetails
import com.garlafen.ondemand.riderapp.framework.network.model.login.LoginResponse
import com.garlafen.ondemand.riderapp.framework.network.model.login.Rider
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveAppConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveHubDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveLoginDataUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStatusUseCase
import kotlin.coroutines.cancellation.CancellationException

internal class SaveLoginDataUseCaseImpl(
    private val localStore: LocalStore,
    private val saveAppConfigUseCase: SaveAppConfigUseCase,
    private val saveHubDetailUseCase: SaveHubDetailUseCase,
    private val updateRiderStatusUseCase: UpdateRiderStatusUseCase
) : SaveLoginDataUseCase {
    override suspend fun invoke(input: LoginResponse): Boolean {
        // Steps run in order, so an exception in one step leaves the earlier writes in place and
        // skips the later ones.
        try {
            input.access_token?.let { saveAccessToken(it) }
            input.worker?.let { saveRider(it) }
            input.app_settings?.let { saveAppConfigUseCase(it) }
            input.hub?.let { saveHubDetailUseCase(it) }
            input.shift_details?.let { saveCurrentShiftDetail(it) }
            input.firebase_access_token?.let { saveFirebaseAccessToken(it) }

            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        }
    }


    private fun saveFirebaseAccessToken(firebaseAccessToken: String) {
        localStore.putValue("SHARED_PREF_FIREBASE_TOKEN", firebaseAccessToken)
    }

    private suspend fun saveCurrentShiftDetail(shiftDetails: CurrentShiftDetails) {
        // Only the current state is forwarded and the other two response fields get empty lists. A
        // null state means no status update is made.
        shiftDetails.current_state?.let { currentState ->
            updateRiderStatusUseCase(
                RiderStateResponse(
                    currentState,
                    emptyList(),
                    emptyList()
                )
            )
        }
    }

    private fun saveRider(worker: Rider) {
        localStore.putValue("RIDER_ID", worker.id)
        localStore.putValue("RIDER_NAME", worker.name)
        localStore.putValue("RIDER_CODE", worker.worker_code)
        localStore.putValue("shared_pref_phone", worker.worker_phone)
        localStore.putValue("SHARED_PREF_RIDER_ADDRESS", worker.worker_address)
        localStore.putValue("USER_LOGIN_WORKER_TYPE", worker.worker_type)
    }

    private fun saveAccessToken(accessToken: AccessToken) {
        localStore.putValue("ACCESS_TOKEN", accessToken.id)
    }
}
