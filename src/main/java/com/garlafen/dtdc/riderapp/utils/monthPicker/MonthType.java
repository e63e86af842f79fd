/*
 * Two ways a month can be shown: as text or as a number.
 */
package com.garlafen.dtdc.riderapp.utils.monthPicker;

public enum MonthType {
    TEXT,
    NUMBER
}
