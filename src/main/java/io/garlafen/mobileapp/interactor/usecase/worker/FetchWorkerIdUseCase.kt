/*
 * Declares a use case contract whose output is a String.
 */
package io.garlafen.mobileapp.interactor.usecase.worker

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchWorkerIdUseCase : OutputUseCase<String>
