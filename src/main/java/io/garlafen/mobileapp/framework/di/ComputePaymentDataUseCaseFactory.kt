/*
 * Creates the ComputePaymentDataUseCase for Koin. The footer-calculation use case and the COD task
 * fetch use case are looked up in the requesting scope and handed to
 * ComputePaymentDataUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.payment.ComputePaymentDataUseCase
import io.garlafen.mobileapp.domain.usecase.payment.ComputePaymentDataUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.OnFooterCalculationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComputePaymentDataUseCaseFactory : (Scope, ParametersHolder) -> ComputePaymentDataUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ComputePaymentDataUseCase {
        // The ParametersHolder is unused, so callers cannot swap either dependency per injection;
        // both always come from the scope.
        return ComputePaymentDataUseCaseImpl(
                scope.get<OnFooterCalculationUseCase>(),
                scope.get<FetchTaskModelWithIsCodIsTrueUseCase>()
        )
    }
}
