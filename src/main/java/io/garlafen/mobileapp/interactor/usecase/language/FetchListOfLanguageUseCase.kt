/*
 * Use-case contract yielding a String-to-String map through OutputUseCase.
 */
package io.garlafen.mobileapp.interactor.usecase.language

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchListOfLanguageUseCase : OutputUseCase<Map<String, String>>
