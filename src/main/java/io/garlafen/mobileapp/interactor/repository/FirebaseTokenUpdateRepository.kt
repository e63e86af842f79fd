/*
 * Declares one suspending call that submits a FirebaseTokenRequest and returns a non-null but
 * untyped result.
 */
package io.garlafen.mobileapp.interactor.repository

import io.garlafen.mobileapp.domain.model.FirebaseTokenRequest

interface FirebaseTokenUpdateRepository {
    suspend fun updateFcmToken(firebaseTokenRequest: FirebaseTokenRequest): Any
}
