/*
 * Serializes the helpdesk config list to JSON and stores it under the "SHARED_PREF_RIDER_HELPDESK"
 * key, which FetchSupportConfigsUseCaseImpl reads back. A null input leaves the stored value
 * untouched.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.support

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.support.CacheSupportConfigsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CacheSupportConfigsUseCaseImpl(private val localStore: LocalStore) :
    CacheSupportConfigsUseCase {
    override fun invoke(input: List<RiderHelpdeskConfig>?) {

        input?.let {
            // Encoding or storage errors are only printed, so the caller never sees them and the
            // previously cached value stays in place.
            try {
                val jsonString = Json.encodeToString(it)
                // Cache Riderconfigs
                localStore.putValue("SHARED_PREF_RIDER_HELPDESK", jsonString)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
