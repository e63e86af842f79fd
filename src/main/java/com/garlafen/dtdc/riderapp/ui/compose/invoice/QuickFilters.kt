/*
 * Gives preset date ranges for filtering invoices, each a pair of epoch-millisecond start and end.
 * The base getRange returns two nulls, meaning no bound, and each preset overrides it and supplies
 * a display label through toString. Week presets count back from now and end at the current time,
 * while LastMonth spans the whole previous calendar month.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import com.garlafen.ondemand.core.framework.datetime.DateTime

import java.util.Calendar

sealed class QuickFilters {
    /**
     * Nullable so either end can mean no bound; the presets narrow it to non-null values.
     */
    open fun getRange(): Pair<Long?, Long?> = Pair(null, null)

    data object LastWeek : QuickFilters() {
        override fun getRange(): Pair<Long, Long> {
            val cal = Calendar.getInstance()
            // Moves back seven days per unit and keeps the time of day, so a call at 15:30 starts
            // at 15:30 a week earlier.
            cal.add(Calendar.WEEK_OF_MONTH, -1)
            val start = cal.timeInMillis
            return Pair(start, DateTime.currentTimeMillis())
        }

        override fun toString(): String = "Last week"
    }

    data object Last2Weeks : QuickFilters() {
        override fun getRange(): Pair<Long, Long> {
            val cal = Calendar.getInstance()
            cal.add(Calendar.WEEK_OF_MONTH, -2)
            val start = cal.timeInMillis
            return Pair(start, DateTime.currentTimeMillis())
        }

        override fun toString(): String = "Last 2 weeks"
    }

    data object Last3Weeks : QuickFilters() {
        override fun getRange(): Pair<Long, Long> {
            val cal = Calendar.getInstance()
            cal.add(Calendar.WEEK_OF_MONTH, -3)
            val start = cal.timeInMillis
            return Pair(start, DateTime.currentTimeMillis())
        }

        override fun toString(): String = "Last 3 weeks"
    }

    data object Last4Weeks : QuickFilters() {
        override fun getRange(): Pair<Long, Long> {
            val cal = Calendar.getInstance()
            cal.add(Calendar.WEEK_OF_MONTH, -4)
            val start = cal.timeInMillis
            return Pair(start, DateTime.currentTimeMillis())
        }

        override fun toString(): String = "Last 4 weeks"
    }

    data object LastMonth : QuickFilters() {
        override fun getRange(): Pair<Long, Long> {
            // Calculate the start of last month
            val calStart = Calendar.getInstance()
            calStart.add(Calendar.MONTH, -1)
            // Month subtraction clamps the day (31 March gives 28 or 29 February), so setting day
            // 1 afterwards always lands on that month's first day.
            calStart.set(Calendar.DAY_OF_MONTH, 1)
            calStart.set(Calendar.HOUR_OF_DAY, 0)
            calStart.set(Calendar.MINUTE, 0)
            calStart.set(Calendar.SECOND, 0)
            calStart.set(Calendar.MILLISECOND, 0)
            val start = calStart.timeInMillis

            // Calculate the end of last month
            calStart.set(Calendar.DAY_OF_MONTH, calStart.getActualMaximum(Calendar.DAY_OF_MONTH))
            // The day set above comes from getActualMaximum, so a leap-year February ends on the
            // 29th, at 23:59:59.999 inclusive.
            calStart.set(Calendar.HOUR_OF_DAY, 23)
            calStart.set(Calendar.MINUTE, 59)
            calStart.set(Calendar.SECOND, 59)
            calStart.set(Calendar.MILLISECOND, 999)
            val end = calStart.timeInMillis
            return Pair(start, end)
        }

        override fun toString(): String = "Last month"
    }
}
