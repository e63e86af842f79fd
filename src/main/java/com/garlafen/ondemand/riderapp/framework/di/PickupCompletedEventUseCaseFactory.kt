/*
 * Builds PickupCompletedEventUseCaseImpl from five scope lookups: the Database,
 * FetchSavedLocation, EventSyncUseCase, UploadFileUseCase and
 * CheckAllowDeliveryOTPValidationUseCase. Unlike the delivered factory, it takes the Database
 * directly and needs no SuspiciousCheckUseCase. It shares the upload and OTP-validation
 * dependencies with that factory.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.PickupCompletedEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.CheckAllowDeliveryOTPValidationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupCompletedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PickupCompletedEventUseCaseFactory : Function2<Scope, ParametersHolder, PickupCompletedEventUseCase> {
    /**
     * The Database passed here is whatever the scope returns for that type, the same lookup that
     * EventSyncUseCaseFactory makes for its own constructor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PickupCompletedEventUseCase =
        PickupCompletedEventUseCaseImpl(
            scope.get<Database>(),
            scope.get<FetchSavedLocation>(),
            scope.get<EventSyncUseCase>(),
            scope.get<UploadFileUseCase>(),
            scope.get<CheckAllowDeliveryOTPValidationUseCase>()
        )
}
