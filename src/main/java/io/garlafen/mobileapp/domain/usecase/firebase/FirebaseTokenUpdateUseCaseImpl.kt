/*
 * Sends the input's FCM token to the backend through the repository and, when the repository
 * returns a non-null result, stores the same token locally under the key
 * SHARED_PREF_FIREBASE_TOKEN. The local copy is written only after the remote update returns, so
 * an exception from the repository leaves the stored token unchanged. Success carries the use case
 * instance itself; any exception is logged and routed through extractError.
 */
package io.garlafen.mobileapp.domain.usecase.firebase

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.FirebaseTokenRequest
import io.garlafen.mobileapp.interactor.repository.FirebaseTokenUpdateRepository
import io.garlafen.mobileapp.interactor.usecase.FirebaseTokenUpdateUseCase

class FirebaseTokenUpdateUseCaseImpl(
    private val localStore: LocalStore,
    private val firebaseTokenUpdateRepository: FirebaseTokenUpdateRepository,
) : FirebaseTokenUpdateUseCase {

    override suspend operator fun invoke(input: FirebaseTokenUpdateUseCase.Input): UseCaseResult<FirebaseTokenUpdateUseCase> {
        return try {
            val tokenUpdateResult =
                firebaseTokenUpdateRepository.updateFcmToken(
                    FirebaseTokenRequest(
                        fcmToken = input.fcmToken,
                    ),
                )
            // A null repository result still counts as success for the caller, but it skips the
            // local save.
            tokenUpdateResult?.let {
                // Save the Firebase token in the local store
                saveFirebaseTokenInLocalStore(input.fcmToken)
            }
            UseCaseResult.success<FirebaseTokenUpdateUseCase>(this)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError<FirebaseTokenUpdateUseCase>(e)
        }
    }

    private suspend fun saveFirebaseTokenInLocalStore(fcmToken: String) {
        // Use the injected LocalStore to store the Firebase token
        localStore.putValue("SHARED_PREF_FIREBASE_TOKEN", fcmToken)
    }
}
