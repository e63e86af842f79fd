/*
 * Stores the given time value in the local store under the settings update key and always returns
 * true, because the result of the write is discarded.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.appsettings

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.UpdateSettingTimeUseCase

internal class UpdateSettingTimeUseCaseImpl(
    private val localStore: LocalStore
) : UpdateSettingTimeUseCase {
    override fun invoke(input: Long): Boolean =
        println("update time for $input").let { localStore.putValue("settings_update_time", input) }
            .let { true }
}
