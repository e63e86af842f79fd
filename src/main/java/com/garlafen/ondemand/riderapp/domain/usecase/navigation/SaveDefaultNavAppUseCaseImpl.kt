/*
 * Stores the chosen navigation app under DEFAULT_NAV_APP as NavAppSchema JSON.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.navigation

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.navigation.SaveDefaultNavAppUseCase
import io.garlafen.mobileapp.interactor.model.NavAppSchema
import kotlinx.serialization.json.Json

class SaveDefaultNavAppUseCaseImpl(private val localStore: LocalStore) : SaveDefaultNavAppUseCase{
    override fun invoke(input: NavAppSchema?) {
        // A null choice writes an empty string rather than removing the key, so readers must treat
        // a blank value as having no default.
        if(input==null)
            localStore.putValue("DEFAULT_NAV_APP","")
        else
            localStore.putValue("DEFAULT_NAV_APP", Json.encodeToString(NavAppSchema.serializer(),input))
    }
}
