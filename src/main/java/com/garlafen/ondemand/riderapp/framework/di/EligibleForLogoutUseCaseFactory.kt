package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.logout.EligibleForLogoutUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.EligibleForLogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * EligibleForLogoutUseCaseFactory is a factory object that provides a method to create
 * instances of EligibleForLogoutUseCase. It's referenced in UseCaseModule.
 */
internal object EligibleForLogoutUseCaseFactory :
    Function2<Scope, ParametersHolder, EligibleForLogoutUseCase> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EligibleForLogoutUseCase {
        // scope.get() takes its requested type from the constructor parameter, so changing that
        // parameter's type changes which Koin definition must exist.
        return EligibleForLogoutUseCaseImpl(scope.get())
    }
}
