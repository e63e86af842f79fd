/*
 * Reads the saved default navigation app, returning null when DEFAULT_NAV_APP is missing or blank
 * and otherwise decoding the stored JSON into a NavAppSchema.
 */
package io.garlafen.mobileapp.domain.usecase.navigation

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.model.NavAppSchema
import io.garlafen.mobileapp.interactor.usecase.navigation.GetDefaultNavAppUseCase

import kotlinx.serialization.json.Json

class GetDefaultNavAppUseCaseImpl(
    private val localStore: LocalStore
): GetDefaultNavAppUseCase {

    override fun invoke(): NavAppSchema? {
        return localStore.getValue("DEFAULT_NAV_APP", "").let{
            // isBlank also stops whitespace-only values, which would otherwise reach the decoder.
            if(it.isBlank()) return null
            Json.decodeFromString(NavAppSchema.serializer(), it)
        }
    }
}
