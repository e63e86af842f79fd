/*
 * Supplies Koin with a way to build CheckTaskValidForContactLessPaymentUseCaseImpl, pulling its
 * single LocalStore dependency from whichever scope performs the resolution.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.CheckTaskValidForContactLessPaymentUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.CheckTaskValidForContactLessPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckTaskValidForContactLessPaymentUseCaseFactory :
    Function2<Scope, ParametersHolder, CheckTaskValidForContactLessPaymentUseCase> {
    /**
     * Each call constructs a fresh Impl. The params argument is never read, and scope.get throws
     * if Koin has no LocalStore visible from this scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CheckTaskValidForContactLessPaymentUseCase =
        CheckTaskValidForContactLessPaymentUseCaseImpl(scope.get<LocalStore>())
}
