/*
 * Decides whether delivery OTP validation applies: it is true only when the general OTP validation
 * check passes and the stored delivery-OTP skip flag is not set, so turning off general validation
 * also turns this off.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowOTPValidationUseCase

class CheckAllowDeliveryOTPValidationUseCaseImpl (
    private val localStore: LocalStore,
    private val checkAllowOTPValidationUseCase: CheckAllowOTPValidationUseCase
): CheckAllowDeliveryOTPValidationUseCase {
    override fun invoke(): Boolean {
        return if(checkAllowOTPValidationUseCase()) {
            // With false as the default, an unset skip flag makes this return true, so validation
            // is required.
            localStore.getValue("SHARED_PREF_ALLOW_DELIVERY_OTP_SKIP", false).not()
        } else {
            false
        }
    }
}
