/*
 * Stores the given time under a fixed local-store key and reports success.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.appSetting.UpdateAppSettingTimeUseCase

class UpdateAppSettingTimeUseCaseImpl(private val localStore: LocalStore) :
    UpdateAppSettingTimeUseCase {
    override fun invoke(input: Long): Boolean {
        println("update time for $input")
        localStore.putValue("settings_update_time", input)
        // This is always true, and the store call's outcome is not checked.
        return true
    }

}
