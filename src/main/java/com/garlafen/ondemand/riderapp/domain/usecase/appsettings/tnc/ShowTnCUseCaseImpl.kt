/*
 * Reads the show-terms flag from LocalStore with false as the lookup default, querying the store
 * on each invoke.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.tnc

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.ShowTnCUseCase

class ShowTnCUseCaseImpl(private val localStore: LocalStore) : ShowTnCUseCase {
    override operator fun invoke() = localStore.getValue("SHARED_PREF_SHOW_TNC", false)
}
