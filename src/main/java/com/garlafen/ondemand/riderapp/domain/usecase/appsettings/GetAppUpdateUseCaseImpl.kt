/*
 * Restores the app-update details saved as JSON under one setting key and decodes them into an
 * AppUpdate.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.AppUpdate
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.GetAppUpdateUseCase
import kotlinx.serialization.json.Json

class GetAppUpdateUseCaseImpl(
    private val localStore: LocalStore
) : GetAppUpdateUseCase {
    override operator fun invoke(): AppUpdate? {

        val appUpdate = localStore.getValue(
            "SHARED_PREF_APP_UPDATE", ""
        )

        // Blank text, such as the empty default for an unset key, gives null; otherwise the JSON
        // must match AppUpdate or decoding throws.
        return if (appUpdate.isBlank()) {
            return null
        } else {
            Json.decodeFromString(AppUpdate.serializer(), appUpdate)
        }
    }
}
