/*
 * Declares a use case that takes no input and returns a Boolean flag.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.OutputUseCase

interface HideUndeliveredRetainedUseCase : OutputUseCase<Boolean>
