/*
 * Reports whether the reason-to-call pop-up should be shown by reading one stored boolean flag,
 * with false as the default when it is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.ShouldShowReasonToCallPopupUseCase

class ShouldShowReasonToCallPopupUseCaseImpl(
    private val localStore: LocalStore
): ShouldShowReasonToCallPopupUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_CALL_STATUS_ENABLE", false)
    }
}
