/*
 * Reports the stored SHARED_PREF_IS_BCT_ALLOWED flag, read with a false default, so an unset flag
 * means the rider is not BCT.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.appSetting.IsBCTRiderUseCase

class IsBCTRiderUseCaseImpl(val localStore: LocalStore) : IsBCTRiderUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_IS_BCT_ALLOWED", false)

    }

}
