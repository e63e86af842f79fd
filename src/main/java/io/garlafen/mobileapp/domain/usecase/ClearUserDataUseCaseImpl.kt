/*
 * Wipes all locally held user data: the key-value store first, then the mobile app, app flow and
 * location module databases in that order. The call is synchronous, and an exception from one step
 * stops the later ones.
 */
package io.garlafen.mobileapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.usecase.ClearUserDataUseCase

class ClearUserDataUseCaseImpl(
    private val localStore: LocalStore,
    private val mobileAppDatabase: Database,
    private val appFlowDatabase: io.garlafen.appflow.db.Database,
    private val locationModuleDatabase: io.garlafen.locationmodule.db.Database
) : ClearUserDataUseCase {

    override fun invoke() {
        localStore.clear()
        mobileAppDatabase.clearDatabase()
        appFlowDatabase.clearDatabase()
        locationModuleDatabase.clearDatabase()
    }
}
