/*
 * Use case contract with no input type that yields a Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.logout

import com.garlafen.ondemand.core.domain.OutputUseCase

interface EligibleForLogoutUseCase : OutputUseCase<Boolean>
