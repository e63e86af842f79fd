/*
 * Copies each part of a login response into the local store, but only the parts that are non-null.
 * Access token, Firebase token and rider fields go to fixed keys here, while app settings and hub
 * are handed to the injected save use cases. Settings may come as an object or as a JSON string
 * decoded with the shared JsonHelper configuration. If both are present, both are saved, with the
 * string saved last. The Boolean results of the delegated use cases are ignored.
 */
package io.garlafen.mobileapp.domain.usecase.login

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.AccessToken
import io.garlafen.mobileapp.domain.model.LoginResponse
import io.garlafen.mobileapp.domain.model.Rider
import io.garlafen.mobileapp.domain.model.appconfiguration.AppConfigurationData
import io.garlafen.mobileapp.interactor.usecase.login.SaveAppConfigUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveHubDetailUseCase
import io.garlafen.mobileapp.interactor.usecase.login.SaveLoginDataUseCase
import kotlin.coroutines.cancellation.CancellationException

internal class SaveLoginDataUseCaseImpl(
    private val localStore: LocalStore,
    private val saveAppConfigUseCase: SaveAppConfigUseCase,
    private val saveHubDetailUseCase: SaveHubDetailUseCase
) : SaveLoginDataUseCase {

    override suspend fun invoke(input: LoginResponse): Boolean {
        return try {
            input.accessToken?.let { saveAccessToken(it) }
            input.firebaseAccessToken?.let { saveFirebaseAccessToken(it) }
            input.worker?.let { saveRider(it) }
            input.appSettings?.let { saveAppConfigUseCase(it) }
            input.appSettingsStr?.let {
                saveAppConfigUseCase(JsonHelper.json.decodeFromString(AppConfigurationData.serializer(), it))
            }
            input.hub?.let { saveHubDetailUseCase(it) }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    private fun saveRider(worker: Rider) {
        localStore.putValue("RIDER_ID", worker.id)
        localStore.putValue("RIDER_NAME", worker.name)
        localStore.putValue("RIDER_CODE", worker.workerCode)
        localStore.putValue("shared_pref_phone", worker.workerPhone)
        localStore.putValue("SHARED_PREF_RIDER_ADDRESS", worker.workerAddress)
    }

    private fun saveFirebaseAccessToken(firebaseAccessToken: String) {
        localStore.putValue("FIREBASE_AUTH_TOKEN", firebaseAccessToken)
    }

    private fun saveAccessToken(accessToken: AccessToken) {
        localStore.putValue("ACCESS_TOKEN", accessToken.id)
    }
}
