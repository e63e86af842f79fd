/*
 * OutputUseCase contract producing a Boolean, with no input type declared.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.OutputUseCase

interface ShouldShowOtpScreenUseCase : OutputUseCase<Boolean>
