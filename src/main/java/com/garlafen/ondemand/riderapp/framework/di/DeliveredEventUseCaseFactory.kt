/*
 * Builds a DeliveredEventUseCase for Koin by resolving nine collaborators from the injection scope
 * and passing them to DeliveredEventUseCaseImpl. The object implements Function2<Scope,
 * ParametersHolder, T>, the same shape as a Koin definition lambda, so it can be supplied wherever
 * a definition is expected. Every invocation constructs a new implementation object around
 * whatever the scope returns for each requested type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.DeliveredEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsReceiverRelationEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan.CheckShowDeliveryScan
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.DeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrderDetailFetchUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordDeliveryTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveredEventUseCaseFactory : Function2<Scope, ParametersHolder, DeliveredEventUseCase> {
    /**
     * Kotlin evaluates arguments left to right, so the dependencies are resolved in the listed
     * order. If a type has no definition, scope.get throws before the implementation is
     * constructed. The positions must match the implementation's constructor parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeliveredEventUseCase =
        DeliveredEventUseCaseImpl(
            scope.get<UploadFileUseCase>(),
            scope.get<CheckShowDeliveryScan>(),
            scope.get<OrderDetailFetchUseCase>(),
            scope.get<SuspiciousCheckUseCase>(),
            scope.get<FetchSavedLocation>(),
            scope.get<EventSyncUseCase>(),
            scope.get<CheckAllowDeliveryOTPValidationUseCase>(),
            scope.get<RecordDeliveryTimeUseCase>(),
            scope.get<IsReceiverRelationEnabledUseCase>()
        )
}
