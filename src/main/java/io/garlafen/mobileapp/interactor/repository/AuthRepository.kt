/*
 * Declares the suspending authentication contract: password login, logout, and turning a worker's
 * duty status on or off.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.domain.model.LoginRequest
import io.garlafen.mobileapp.domain.model.LoginResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyResponse
import io.garlafen.mobileapp.interactor.model.shift.DutyStatus

interface AuthRepository {

    suspend fun login(loginRequest: LoginRequest): LoginResponse

    /**
     * The result is typed Any?, so callers get no usable shape and may receive null.
     */
    suspend fun logout(): Any?

    suspend fun updateDutyStatusOn(
        workerId: String,
        body: DutyStatus
    ): DutyResponse

    /**
     * Takes the same worker id and DutyStatus body as the on variant and returns the same
     * DutyResponse type.
     */
    suspend fun updateDutyStatusOff(
        workerId: String,
        body: DutyStatus
    ): DutyResponse
}
