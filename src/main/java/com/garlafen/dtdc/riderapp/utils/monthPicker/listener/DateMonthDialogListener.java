package com.garlafen.dtdc.riderapp.utils.monthPicker.listener;

/**
 * Receives the picked day, month and year, plus the selected month's number and name.
 */
public interface DateMonthDialogListener {
    void onDateMonth(int day, int month, int year, int selectedMonth, String selectedMonthName);
}
