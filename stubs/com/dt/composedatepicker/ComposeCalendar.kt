// Stand-in for the compose-date-picker month/year calendar (not served): a year stepper over twelve month buttons, limited to minDate..maxDate.
package com.dt.composedatepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface SelectDateListener {
    fun onDateSelected(date: Date)
    fun onCanceled()
}

enum class CalendarType { MONTH_AND_YEAR, ONLY_MONTH, ONLY_YEAR }

enum class MonthViewType { ONLY_MONTH, ONLY_NUMBER, BOTH_NUMBER_AND_MONTH }

@Composable
fun ComposeCalendar(
    minDate: Date? = null,
    maxDate: Date? = null,
    locale: Locale = Locale.getDefault(),
    title: String = "",
    listener: SelectDateListener,
    calendarType: CalendarType = CalendarType.MONTH_AND_YEAR,
    monthViewType: MonthViewType = MonthViewType.ONLY_MONTH,
) {
    fun monthIndex(date: Date?) = date?.let { Calendar.getInstance().apply { time = it }.let { c -> c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) } }
    val min = monthIndex(minDate) ?: Int.MIN_VALUE
    val max = monthIndex(maxDate) ?: Int.MAX_VALUE
    var year by remember { mutableIntStateOf(Calendar.getInstance().apply { time = maxDate ?: Date() }.get(Calendar.YEAR)) }
    val names = DateFormatSymbols(locale).shortMonths
    Column(Modifier.background(Color.White).padding(16.dp)) {
        Text(title)
        if (calendarType != CalendarType.ONLY_MONTH) Row {
            TextButton(onClick = { year-- }, enabled = year * 12 + 11 > min) { Text("<") }
            Text(year.toString(), Modifier.padding(12.dp))
            TextButton(onClick = { year++ }, enabled = (year + 1) * 12 <= max) { Text(">") }
        }
        (0 until 12).chunked(3).forEach { row ->
            Row {
                row.forEach { month ->
                    val label = when (monthViewType) {
                        MonthViewType.ONLY_MONTH -> names[month]
                        MonthViewType.ONLY_NUMBER -> (month + 1).toString()
                        MonthViewType.BOTH_NUMBER_AND_MONTH -> "${month + 1} ${names[month]}"
                    }
                    TextButton(onClick = {
                        listener.onDateSelected(Calendar.getInstance().apply { clear(); set(year, month, 1) }.time)
                    }, enabled = year * 12 + month in min..max) { Text(label) }
                }
            }
        }
        TextButton(onClick = { listener.onCanceled() }) { Text("Cancel") }
    }
}
