/*
 * Creates an IsBCTRiderUseCase by resolving the LocalStore from the Koin scope and passing it to
 * IsBCTRiderUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.appSetting.IsBCTRiderUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsBCTRiderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsBCTRiderUseCaseFactory : Function2<Scope, ParametersHolder, IsBCTRiderUseCase> {
    /**
     * Each call constructs a fresh implementation around whatever LocalStore the scope returns.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsBCTRiderUseCase =
        IsBCTRiderUseCaseImpl(scope.get<LocalStore>())
}
