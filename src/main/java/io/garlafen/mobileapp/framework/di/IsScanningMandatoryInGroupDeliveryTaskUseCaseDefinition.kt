/*
 * Supplies a Koin definition for the check on mandatory scanning in group delivery tasks, backed
 * by the scope's LocalStore.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.usecase.task.IsScanningMandatoryInGroupDeliveryTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.IsScanningMandatoryInGroupDeliveryTaskUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsScanningMandatoryInGroupDeliveryTaskUseCaseDefinition : Function2<Scope, ParametersHolder, IsScanningMandatoryInGroupDeliveryTaskUseCase> {
    /**
     * The LocalStore is looked up each time this runs, and any call-site parameters are ignored.
     * An absent LocalStore registration makes the get call throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsScanningMandatoryInGroupDeliveryTaskUseCase =
        IsScanningMandatoryInGroupDeliveryTaskUseCaseImpl(scope.get<LocalStore>())

}
