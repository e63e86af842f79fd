/*
 * Returns the stored terms-and-conditions display text from LocalStore, with an empty string as
 * the lookup default, read anew each call.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings.tnc

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.tnc.GetTnCDataUseCase

class GetTnCDataUseCaseImpl(
    private val localStore: LocalStore
) : GetTnCDataUseCase {
    override operator fun invoke() = localStore.getValue("SHARED_PREF_TNC_DISPLAY_DATA", "")
}
