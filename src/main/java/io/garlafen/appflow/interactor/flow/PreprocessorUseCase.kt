/*
 * Declares a use case extending SuspendedNoArgUseCase that adds no members.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendedNoArgUseCase

interface PreprocessorUseCase : SuspendedNoArgUseCase
