/*
 * Allows logout only when the rider is not checked in.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.logout

import com.garlafen.ondemand.riderapp.interactor.usecase.logout.EligibleForLogoutUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.IsRiderCheckedIn

class EligibleForLogoutUseCaseImpl(private val isRiderCheckedIn: IsRiderCheckedIn) :
    EligibleForLogoutUseCase {
    override fun invoke(): Boolean {
        return isRiderCheckedIn.invoke().not()
    }
}
