/*
 * Reports whether task address tags should be enabled by reading a boolean flag from the local
 * store, with false supplied as the default.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShouldEnableTaskAddressTagUseCase

class ShouldEnableTaskAddressTagUseCaseImpl(private val localStore: LocalStore) : ShouldEnableTaskAddressTagUseCase{
    override fun invoke(): Boolean {
        return localStore.getValue("enable_task_address_tag", false)
    }
}
