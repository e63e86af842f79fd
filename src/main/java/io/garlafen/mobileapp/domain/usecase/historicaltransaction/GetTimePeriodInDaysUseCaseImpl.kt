package io.garlafen.mobileapp.domain.usecase.historicaltransaction

import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.GetTimePeriodInDaysUseCase

class GetTimePeriodInDaysUseCaseImpl() : GetTimePeriodInDaysUseCase {
    /**
     * Labels must match GetTimePeriodsUseCaseImpl exactly, case included. Any other input gives
     * -1, never null.
     */
    override operator fun invoke(input: String): Int? {
        return when (input) {
            "Today" -> 1
            "Last 7 Days" -> 7
            "Last 14 days" -> 14
            "Last 30 days" -> 30
            "Previous Month" -> 60
            else -> -1
        }
    }
}
