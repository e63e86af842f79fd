/*
 * Gathers check-in display details from LocalStore: the organisation mini logo URL and the hub
 * code are read under fixed keys and returned together in CheckInDetailUseCase.Output, in that
 * order.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInDetailUseCase

class CheckInDetailUseCaseImpl(private val localStore: LocalStore) : CheckInDetailUseCase {

    /**
     * Each value defaults to an empty string when its key has never been written.
     */
    override operator fun invoke(): CheckInDetailUseCase.Output {
        return CheckInDetailUseCase.Output(getOrgIcon(),getRiderStore())
    }

    private fun getOrgIcon():String{
        return localStore.getValue("USER_LOGIN_ORG_MINI_LOGO_URL", "")
    }
    private fun getRiderStore():String{
        return  localStore.getValue("HUB_CODE", "")
    }
}
