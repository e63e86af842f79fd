/*
 * Koin definition that creates SaveUserCredentialsUseCaseImpl from LocalStore. Definition
 * parameters are ignored.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.SaveUserCredentialsUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveUserCredentialsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Marked internal, so it can be referenced only within its module. This limits where the binding
 * can be declared.
 */
internal object SaveUserCredentialsUseCaseDefinition : Function2<Scope, ParametersHolder, SaveUserCredentialsUseCase> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder) =
        SaveUserCredentialsUseCaseImpl(scope.get(LocalStore::class,null,null))
}
