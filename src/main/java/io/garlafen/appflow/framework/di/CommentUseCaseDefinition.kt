/*
 * Supplies the comment step use case, which takes no dependencies, so both the scope and the
 * parameters go unused.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.comment.CommentUseCaseImpl
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object CommentUseCaseDefinition : (Scope, ParametersHolder) -> CommentUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentUseCase {
        // Every invocation returns a fresh instance; any reuse depends on how this definition is
        // registered.
        return CommentUseCaseImpl()
    }
}
