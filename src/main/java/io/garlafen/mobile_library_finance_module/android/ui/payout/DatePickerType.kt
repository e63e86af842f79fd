/*
 * Names the picker granularities MONTHLY, WEEKLY and DAILY, plus a NULL constant.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

enum class DatePickerType {
    MONTHLY, WEEKLY, DAILY, NULL
}
