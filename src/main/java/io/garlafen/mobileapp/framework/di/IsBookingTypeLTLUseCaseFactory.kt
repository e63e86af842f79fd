/*
 * Koin definition for isBookingTypeLTLUseCase that builds isBookingTypeLTLUseCaseImpl with no
 * constructor arguments; the scope and the parameters that Koin passes in are both left unused.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.payment.isBookingTypeLTLUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.isBookingTypeLTLUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsBookingTypeLTLUseCaseFactory : Function2<Scope, ParametersHolder, isBookingTypeLTLUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): isBookingTypeLTLUseCase = isBookingTypeLTLUseCaseImpl()
}
