/*
 * Declares a contract parameterized only by its String input type.
 */
package io.garlafen.mobileapp.interactor.usecase.organization

import com.garlafen.ondemand.core.domain.InputUseCase

interface SaveBaseUrlUseCase : InputUseCase<String>
