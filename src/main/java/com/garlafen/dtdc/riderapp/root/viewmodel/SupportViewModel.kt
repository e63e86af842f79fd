/*
 * Holds support helpdesk configs for a Compose screen. fetchSupportConfigs shows the loading
 * indicator, fetches the configs synchronously into Compose state, then hides the indicator.
 * areSupportItemsPresent reports whether any fetched config carries data.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.garlafen.ondemand.riderapp.interactor.usecase.support.FetchSupportConfigsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.support.model.RiderHelpdeskConfig
import io.garlafen.common_ui_and_utils_android.models.UserState

class SupportViewModel(private val fetchSupportConfigs: FetchSupportConfigsUseCase) :
    BaseViewModel() {

    val supportConfigs = mutableStateOf<List<RiderHelpdeskConfig>?>(null)

    val showPermissionDeniedDialog = mutableStateOf(false)

    fun fetchSupportConfigs(userState: UserState) {
        userState.showLoading(true)
        supportConfigs.value = fetchSupportConfigs.invoke()
        userState.showLoading(false)
    }

    fun areSupportItemsPresent(): Boolean {
        // The state is null before the first fetch, so this returns false until configs are
        // loaded.
        return supportConfigs.value?.any { it.isDataPresent } ?: false
    }

}
