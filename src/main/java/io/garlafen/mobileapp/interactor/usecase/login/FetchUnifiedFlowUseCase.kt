/*
 * OutputUseCase contract producing a Boolean result, with no input type declared.
 */
package io.garlafen.mobileapp.interactor.usecase.login

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchUnifiedFlowUseCase : OutputUseCase<Boolean>
