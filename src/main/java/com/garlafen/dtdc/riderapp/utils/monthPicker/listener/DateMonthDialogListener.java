package com.garlafen.dtdc.riderapp.utils.monthPicker.listener;

/**
 * Receives the picked month (1-12), its first and last day, the year, and the month's name.
 */
public interface DateMonthDialogListener {
    void onDateMonth(int month, int startDate, int endDate, int year, String monthLabel);
}
