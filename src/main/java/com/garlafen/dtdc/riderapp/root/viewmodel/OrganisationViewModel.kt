/*
 * Sets up the backend base URL for an organisation id on the IO dispatcher: it clears the local
 * store, runs the setup use case, then reads the stored production base URL back and reports the
 * result through setupStatus.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.usecase.interactor.network.SetupBaseUrlByOrgUseCase
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import com.garlafen.ondemand.core.interactor.LocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrganisationViewModel(
    private val setupBaseUrlByOrgUseCase: SetupBaseUrlByOrgUseCase,
    private val localStore: LocalStore,
) : BaseViewModel() {

    val setupStatus = SingleEventMutableLiveData<Boolean>()

    fun setupBaseUrlByOrg(orgId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Clearing first keeps a URL stored for an earlier organisation from making a failed
            // setup read as success.
            localStore.clear()
            setupBaseUrlByOrgUseCase.invoke(orgId)
            val fetchedBaseUrl =
                localStore.getValue("FETCHED_PRODUCTION_BASE_URL", "")
            // Posts true when a base URL was stored, so observers receive true on success and
            // false on failure.
            setupStatus.postValue(fetchedBaseUrl.isNotBlank())
        }
    }
}
