/*
 * Returns the stored app-update details decoded from JSON into AppUpdate. It returns null when the
 * stored entry is blank, so null means nothing is stored.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.appconfiguration.AppUpdate
import io.garlafen.mobileapp.interactor.usecase.appSetting.GetAppUpdateUseCase

class GetAppUpdateUseCaseImpl(
    private val localStore: LocalStore
) : GetAppUpdateUseCase {

    override fun invoke(): AppUpdate? {
        val appUpdate = localStore.getValue("SHARED_PREF_APP_UPDATE", "")
        if (appUpdate.isNotBlank()) {
            return JsonHelper.json.decodeFromString(AppUpdate.serializer(), appUpdate)
        }
        return null
    }

}
