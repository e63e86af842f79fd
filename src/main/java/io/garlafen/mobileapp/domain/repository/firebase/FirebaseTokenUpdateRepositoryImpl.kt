/*
 * Sends an FCM token update through NetworkClient, passing the FirebaseTokenRequest as the
 * client's loginRequest argument and returning what the client returns.
 */
package io.garlafen.mobileapp.domain.repository.firebase

import io.garlafen.mobileapp.domain.model.FirebaseTokenRequest
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.FirebaseTokenUpdateRepository

class FirebaseTokenUpdateRepositoryImpl(private val networkClient: NetworkClient) :
    FirebaseTokenUpdateRepository {
    override suspend fun updateFcmToken(firebaseTokenRequest: FirebaseTokenRequest) = networkClient.fcmToken(loginRequest = firebaseTokenRequest)

}
