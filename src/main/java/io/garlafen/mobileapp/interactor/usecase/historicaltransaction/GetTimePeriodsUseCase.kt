/*
 * Declares a use-case contract with a single type argument, a list of strings, and no input type.
 */
package io.garlafen.mobileapp.interactor.usecase.historicaltransaction

import com.garlafen.ondemand.core.domain.OutputUseCase

interface GetTimePeriodsUseCase : OutputUseCase<List<String>>
