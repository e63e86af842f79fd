/*
 * Supplies an ObjectDetectionUseCase to Koin as a newly constructed ObjectDetectionUseCaseImpl
 * that has no collaborators.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObjectDetectionUseCaseProvider : Function2<Scope, ParametersHolder, ObjectDetectionUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ObjectDetectionUseCase {
        // Neither the scope nor the parameters are consulted, so every call yields an independent
        // instance.
        return ObjectDetectionUseCaseImpl()
    }

}
