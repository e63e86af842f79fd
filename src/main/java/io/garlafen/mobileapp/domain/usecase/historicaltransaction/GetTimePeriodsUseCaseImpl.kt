/*
 * Returns a new list of the ordered period labels that GetTimePeriodInDaysUseCaseImpl turns into
 * day counts.
 */
package io.garlafen.mobileapp.domain.usecase.historicaltransaction

import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.GetTimePeriodsUseCase

class GetTimePeriodsUseCaseImpl : GetTimePeriodsUseCase {
    override operator fun invoke(): List<String> {
        return listOf("Today", "Last 7 Days", "Last 14 days", "Last 30 days", "Previous Month")
    }
}
