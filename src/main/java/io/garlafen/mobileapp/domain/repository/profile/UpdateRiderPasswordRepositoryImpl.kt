/*
 * Changes the rider's password by forwarding the ChangePasswordRequest to the network client and
 * returning whatever it gives back, typed as Any.
 */
package io.garlafen.mobileapp.domain.repository.profile

import io.garlafen.mobileapp.domain.model.ChangePasswordRequest
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.profile.UpdateRiderPasswordRepository

class UpdateRiderPasswordRepositoryImpl(private val networkClient: NetworkClient) : UpdateRiderPasswordRepository {

    override suspend fun updateRiderPassword(riderPassword: ChangePasswordRequest): Any {
        return networkClient.changePassword(riderPassword)
    }
}
