/*
 * Builds IsSelfPaymentUseCaseImpl from the scope's LocalStore and returns it typed as the
 * isSelfPaymentUseCase interface, so that lower-case type is the one Koin registers when this
 * object is used as the definition.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.IsSelfPaymentUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.isSelfPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsSelfPaymentUseCaseFactory : Function2<Scope, ParametersHolder, isSelfPaymentUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): isSelfPaymentUseCase = IsSelfPaymentUseCaseImpl(scope.get<LocalStore>())
}
