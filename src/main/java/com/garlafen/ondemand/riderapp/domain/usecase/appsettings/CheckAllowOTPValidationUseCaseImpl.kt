/*
 * Reports whether OTP validation is switched on by reading one stored boolean flag, with false as
 * the default when it is unset.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowOTPValidationUseCase

class CheckAllowOTPValidationUseCaseImpl (
    private val localStore: LocalStore
): CheckAllowOTPValidationUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_ALLOW_OTP_VALIDATION", false)
    }
}
