/*
 * Builds an ImageCaptureUseCase for Koin from an ImageCaptureUseCaseImpl backed by the
 * SaveImageTransactionIntoLocalDatabase resolved from the requesting scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.steps.image.ImageCaptureUseCaseImpl
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageCaptureUseCaseProvider : Function2<Scope, ParametersHolder, ImageCaptureUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ImageCaptureUseCase {
        // Each invoke constructs a new implementation object, and the params holder is never read,
        // so injection-time arguments have no effect.
        return ImageCaptureUseCaseImpl(
            scope.get<SaveImageTransactionIntoLocalDatabase>()
        )
    }
}
