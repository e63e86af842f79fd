/*
 * Creates UnDeliveredEventUseCaseImpl by resolving SuspiciousCheckUseCase, FetchSavedLocation,
 * EventSyncUseCase, UploadFileUseCase and RecordDeliveryTimeUseCase from the Koin scope. Every one
 * of these types is also requested by the delivered factory. That factory additionally needs
 * delivery-scan, order-detail, OTP-validation and receiver-relation lookups.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.UnDeliveredEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.UnDeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordDeliveryTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnDeliveredEventUseCaseFactory : Function2<Scope, ParametersHolder, UnDeliveredEventUseCase> {
    /**
     * The argument order differs from the delivered factory even for shared types, because each
     * list must follow its own implementation's constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UnDeliveredEventUseCase =
        UnDeliveredEventUseCaseImpl(
            scope.get<SuspiciousCheckUseCase>(),
            scope.get<FetchSavedLocation>(),
            scope.get<EventSyncUseCase>(),
            scope.get<UploadFileUseCase>(),
            scope.get<RecordDeliveryTimeUseCase>()
        )
}
