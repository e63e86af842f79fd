/*
 * Declares an interface over OutputUseCase with a Boolean type argument and no members of its own.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsBCTRiderUseCase : OutputUseCase<Boolean>
