/*
 * Declares one suspending password-change call whose result is typed only as Any.
 */
package io.garlafen.mobileapp.interactor.repository.profile

import io.garlafen.mobileapp.domain.model.ChangePasswordRequest

interface UpdateRiderPasswordRepository {
    suspend fun updateRiderPassword(riderPassword: ChangePasswordRequest): Any
}
