/*
 * Declares a use case that takes no input and returns a String.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetSavedTaskFilterUseCase : OutputUseCase<String>
