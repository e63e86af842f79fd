/*
 * Builds the payment-check use case for the app flow from the local store, the partial-COD rule
 * use case and the COD task fetch use case.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.interactor.flow.HasPaymentUseCase
import io.garlafen.mobileapp.domain.usecase.payment.HasPaymentUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.IsPartialCodAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared return type is the app-flow HasPaymentUseCase interface, so callers get the
 * implementation only through that interface.
 */
internal object HasPaymentUseCaseDefinition : (Scope, ParametersHolder) -> HasPaymentUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HasPaymentUseCase {
        // Each dependency is resolved in argument order, so the first type with no definition in
        // the scope stops construction.
        return HasPaymentUseCaseImpl(scope.get<LocalStore>(), scope.get<IsPartialCodAllowedUseCase>(), scope.get<FetchTaskModelWithIsCodIsTrueUseCase>())
    }
}
