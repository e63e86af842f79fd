/*
 * Reports whether scanning is mandatory in a group delivery task, read straight from a local store
 * flag that is false when unset.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.IsScanningMandatoryInGroupDeliveryTaskUseCase

class IsScanningMandatoryInGroupDeliveryTaskUseCaseImpl(
    private val localStore: LocalStore
) : IsScanningMandatoryInGroupDeliveryTaskUseCase {
    override operator fun invoke(): Boolean {
        return localStore.getValue("scanning_mandatory_in_group_delivery_task", false)
    }
}
