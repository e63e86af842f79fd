/*
 * Supplies the signature step use case, which takes no dependencies, so both the scope and the
 * parameters go unused.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.signature.SignatureUseCaseImpl
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object SignatureUseCaseDefinition : (Scope, ParametersHolder) -> SignatureUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignatureUseCase {
        // Every invocation returns a fresh instance; any reuse depends on how this definition is
        // registered.
        return SignatureUseCaseImpl()
    }
}
