/*
 * Implements AuthRepository as a pass-through to NetworkClient for login, logout and turning a
 * worker's duty status on or off; each method returns the client's result unchanged, with no error
 * handling here.
 */
package io.garlafen.mobileapp.domain.repository.login

import io.garlafen.mobileapp.domain.model.LoginRequest
import io.garlafen.mobileapp.domain.model.LoginResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.shift.DutyResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyStatus
import io.garlafen.mobileapp.interactor.repository.AuthRepository

class AuthRepositoryImpl(private val networkClient: NetworkClient) : AuthRepository {

    override suspend fun login(loginRequest: LoginRequest): LoginResponse {
        return networkClient.login(loginRequest)
    }

    override suspend fun logout(): Any? {
        return networkClient.logout()
    }

    override suspend fun updateDutyStatusOn(
        workerId: String,
        body: DutyStatus
    ): DutyResponse {
      return networkClient.updateDutyStatusOn(workerId, body)
    }

    /**
     * Takes the same inputs as updateDutyStatusOn and differs only in which client method it
     * calls.
     */
    override suspend fun updateDutyStatusOff(
        workerId: String,
        body: DutyStatus
    ): DutyResponse {
        return networkClient.updateDutyStatusOff(workerId, body)
    }

}
