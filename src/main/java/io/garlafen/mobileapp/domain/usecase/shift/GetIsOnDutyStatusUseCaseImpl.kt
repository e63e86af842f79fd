/*
 * Reads the "SHIFT_ONLINE" flag that ChangeDutyStatusUseCaseImpl stores after a successful change,
 * passing false as the default.
 */
package io.garlafen.mobileapp.domain.usecase.shift

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.shift.GetIsOnDutyStatusUseCase

internal class GetIsOnDutyStatusUseCaseImpl(
    private val localStore: LocalStore
):GetIsOnDutyStatusUseCase {


    override fun invoke(): Boolean? {
       return localStore.getValue("SHIFT_ONLINE",false)
    }

}
