/*
 * Builds an OBDConsentUseCase for Koin by wiring OBDConsentUseCaseImpl to a
 * GetOrderWithEditedPiecesUseCase looked up in the requesting scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.obd.OBDConsentUseCaseImpl
import io.garlafen.appflow.interactor.steps.obd.GetOrderWithEditedPiecesUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OBDConsentUseCaseProvider : Function2<Scope, ParametersHolder, OBDConsentUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): OBDConsentUseCase {
        // The lookup happens at creation time, so a missing GetOrderWithEditedPiecesUseCase
        // definition surfaces as a Koin resolution error here.
        return OBDConsentUseCaseImpl(
            scope.get<GetOrderWithEditedPiecesUseCase>()
        )
    }
}
