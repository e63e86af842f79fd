/*
 * Builds GetTdsSectionListUseCaseImpl for Koin from the scope's LocalStore and its
 * IsShowTdsSectionUseCase.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.payment.GetTdsSectionListUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.GetTdsSectionListUseCase
import io.garlafen.mobileapp.interactor.usecase.payment.IsShowTdsSectionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTdsSectionListUseCaseFactory :
    Function2<Scope, ParametersHolder, GetTdsSectionListUseCase> {
    /**
     * LocalStore is passed first and IsShowTdsSectionUseCase second, by position. Because params
     * is unused, callers cannot override either dependency when resolving.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetTdsSectionListUseCase =
        GetTdsSectionListUseCaseImpl(scope.get<LocalStore>(), scope.get<IsShowTdsSectionUseCase>())
}
