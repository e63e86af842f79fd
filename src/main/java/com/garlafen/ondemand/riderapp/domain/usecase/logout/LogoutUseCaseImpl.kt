/*
 * Logs the rider out in order. It checks eligibility, pushes pending events to the server, calls
 * the logout endpoint, and only on success clears local storage while keeping login data. An
 * ineligible rider gets an alert failure and no network calls are made. A failed logout request
 * leaves local storage untouched and returns the request's error.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.logout

import com.garlafen.ondemand.riderapp.domain.const_.SyncType
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.interactor.repository.LogoutRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.ClearUserConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.EligibleForLogoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.LogoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

class LogoutUseCaseImpl(
    private val eligibleForLogoutUseCase: EligibleForLogoutUseCase,
    private val eventSyncUseCase: EventSyncUseCase,
    private val logoutRepository: LogoutRepository,
    private val clearUserConfigUseCase: ClearUserConfigUseCase,

    ) : LogoutUseCase {

    override suspend fun invoke(): UseCaseResult<Boolean> {
        // if eligible for logout, sync events to server
        return if (eligibleForLogoutUseCase()) {
            // The sync result is not checked. Logout continues even if the event post fails.
            eventSyncUseCase(
                EventSyncUseCase.Input(syncType = SyncType.Post)
            )

            // make a request to log out user from server
            val response = try {
                val response = logoutRepository.logoutUser()
                println("result got $response")
                UseCaseResult.success(response)
            } catch (e: Exception) {
                // Network or parsing exceptions become a failed result instead of propagating to
                // the caller.
                extractError(e)
            }

            //if logout succeed, delete all of it's data from storage.
            if (response.isSuccess) {
                // Passing true keeps the remembered credentials, organisation details and base URL
                // after storage is cleared.
                clearUserConfigUseCase(ClearUserConfigUseCase.Input(true))
                UseCaseResult.success(true)
            } else UseCaseResult.failure(response.errorData!!)
        } else UseCaseResult.failure(
            ErrorData.GeneralError(
                true,
                displayType = DisplayType.Alert(
                    "Logout Error",
                    "You need to checkout in order to logout."
                )
            )
        )
    }
}
