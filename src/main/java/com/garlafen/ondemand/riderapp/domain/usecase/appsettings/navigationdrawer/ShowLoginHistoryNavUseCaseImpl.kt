/*
 * Reads the stored login-history navigation flag from LocalStore, passing false as the lookup
 * default.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.navigationdrawer

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.navigationdrawer.ShowLoginHistoryNavUseCase

class ShowLoginHistoryNavUseCaseImpl(
    private val localStore: LocalStore
) :
    ShowLoginHistoryNavUseCase {
    /**
     * Each call queries the store anew instead of caching a value.
     */
    override operator fun invoke() =
        localStore.getValue("SHARED_PREF_SHOW_LOGIN_HISTORY", false)
}
