/*
 * Maps a period label to a day-count constant by exact, case-sensitive match. Any other text falls
 * to DEFAULT_IN_NO_OF_DAY, so the nullable return is never null here.
 */
package io.garlafen.mobileapp.domain.usecase.historicaltransaction

import io.garlafen.mobileapp.domain.const_.DEFAULT_IN_NO_OF_DAY
import io.garlafen.mobileapp.domain.const_.FOURTEEN_IN_NO_OF_DAY
import io.garlafen.mobileapp.domain.const_.PREVIOUS_MONTH_IN_NO_OF_DAY
import io.garlafen.mobileapp.domain.const_.SEVEN_IN_NO_OF_DAY
import io.garlafen.mobileapp.domain.const_.THIRTY_IN_NO_OF_DAY
import io.garlafen.mobileapp.domain.const_.TODAY_IN_NO_OF_DAY
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.GetTimePeriodInDaysUseCase

class GetTimePeriodInDaysUseCaseImpl() : GetTimePeriodInDaysUseCase {
    override operator fun invoke(input: String): Int? {
        // Labels must match GetTimePeriodsUseCaseImpl character for character; "Last 7 Days" has a
        // capital D but "Last 14 days" does not, so "Last 7 days" yields the default.
        return when (input) {
            "Today" -> TODAY_IN_NO_OF_DAY
            "Last 7 Days" -> SEVEN_IN_NO_OF_DAY
            "Last 14 days" -> FOURTEEN_IN_NO_OF_DAY
            "Last 30 days" -> THIRTY_IN_NO_OF_DAY
            "Previous Month" -> PREVIOUS_MONTH_IN_NO_OF_DAY
            else -> DEFAULT_IN_NO_OF_DAY
        }
    }
}
