/*
 * Use-case contract typed by OutputUseCase to a String result.
 */
package io.garlafen.mobileapp.interactor.usecase.language

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchLanguageUseCase : OutputUseCase<String>
