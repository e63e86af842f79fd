/*
 * Declares a use-case contract whose type arguments are a String and a nullable Int.
 */
package io.garlafen.mobileapp.interactor.usecase.historicaltransaction

import com.garlafen.ondemand.core.domain.BaseUseCase

interface GetTimePeriodInDaysUseCase : BaseUseCase<String, Int?>
