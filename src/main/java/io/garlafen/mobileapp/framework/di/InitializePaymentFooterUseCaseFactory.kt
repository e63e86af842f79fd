/*
 * Assembles InitializePaymentFooterUseCaseImpl for Koin from four collaborators resolved from the
 * scope: the LocalStore plus three payment checks, IsPayBasisByTbbUseCase, isBookingTypeLTLUseCase
 * and IsPartialCodAllowedUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.InitializePaymentFooterUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.InitializePaymentFooterUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsPartialCodAllowedUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsPayBasisByTbbUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.isBookingTypeLTLUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializePaymentFooterUseCaseFactory : Function2<Scope, ParametersHolder, InitializePaymentFooterUseCase> {
    /**
     * The arguments are positional, so this order must match the implementation's constructor; the
     * ParametersHolder is ignored, and a missing registration for any of the four makes scope.get
     * throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitializePaymentFooterUseCase = InitializePaymentFooterUseCaseImpl(
        scope.get<LocalStore>(),
        scope.get<IsPayBasisByTbbUseCase>(),
        scope.get<isBookingTypeLTLUseCase>(),
        scope.get<IsPartialCodAllowedUseCase>()
    )
}
