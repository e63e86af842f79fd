/*
 * Supplies three date choosers: a month picker built on a Compose calendar library, a custom week
 * picker, and a platform day picker. Each reports its choice through the same setChosenDate
 * callback, tagged with a DatePickerType and a week number that only the week picker fills. Each
 * one closes itself by calling toggleDialogState(false), whether the user confirms, cancels or
 * dismisses, so the caller decides whether a dialog is shown. The week picker keeps its own year,
 * month and week state between a February 2016 floor and the current moment. It lists weeks using
 * getWeekCount and getWeekDate, which share one rule: weeks start on Monday, and any partial first
 * week counts as week one.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dt.composedatepicker.CalendarType
import com.dt.composedatepicker.ComposeCalendar
import com.dt.composedatepicker.MonthViewType
import com.dt.composedatepicker.SelectDateListener
import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.payout.DatePickerType
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.BORDER
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.SUCCESS_GREEN
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both getWeekCount and getWeekDate start weeks on this day, and getWeekDate resolves each week to
 * this day as its first day.
 */
const val FIRST_DAY_OF_WEEK = Calendar.MONDAY

/**
 * Indexed by the zero-based Calendar.MONTH value, so index 0 is January; the week picker's header
 * reads it directly, so the name does not follow the device locale.
 */
val MONTH_NAME_LIST = arrayOf(
    "January",
    "February",
    "March",
    "April",
    "May",
    "June",
    "July",
    "August",
    "September",
    "October",
    "November",
    "December"
)

/**
 * Shows a month-and-year calendar limited to February 2016 through now. A selection overwrites the
 * time of the given calendar and reports it as MONTHLY with no week. The default is a fresh
 * instance, so a caller that wants to keep the value must pass its own calendar or read it from
 * the callback.
 */
@Composable
fun LaunchMonthPickerDialog(
    calendar: Calendar = Calendar.getInstance(),
    setChosenDate: (Calendar: Calendar, Week: Int?, DatePickerType: DatePickerType) -> Unit,
    toggleDialogState: (isDialogOpen: Boolean) -> Unit
) {
    val minCalendar = Calendar.getInstance()
    // Months are zero-based, so 1 is February; the day of month is the 1st and the time of day
    // stays as it is now.
    minCalendar[Calendar.DAY_OF_MONTH] = 1
    minCalendar[Calendar.YEAR] = 2016
    minCalendar[Calendar.MONTH] = 1
    // The upper bound is the moment of composition, so months after the current one cannot be
    // picked.
    val maxCalendar = Calendar.getInstance()

    Dialog(
        onDismissRequest = {
            toggleDialogState(false)
        }
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp, end = 16.dp, top = 50.dp, bottom = 50.dp)
                .background(Color.Gray),
            contentAlignment = Alignment.Center,
        ) {
            ComposeCalendar(
                minDate = minCalendar.time,
                maxDate = maxCalendar.time,
                locale = Locale.getDefault(),
                title = stringResource(id = R.string.select_month_label),
                listener = object : SelectDateListener {
                    override fun onDateSelected(date: Date) {
                        // The passed calendar is changed in place, and that same instance goes to
                        // the callback.
                        calendar.time = date
                        setChosenDate(calendar, null, DatePickerType.MONTHLY)
                        toggleDialogState(false)
                    }

                    // Cancelling only closes the dialog and reports nothing.
                    override fun onCanceled() {
                        toggleDialogState(false)
                    }
                },
                calendarType = CalendarType.MONTH_AND_YEAR,
                monthViewType = MonthViewType.ONLY_MONTH
            )
        }
    }
}

/**
 * Dismissing by tapping outside or pressing back only closes the dialog and reports nothing.
 */
@Composable
fun LaunchWeekPicker(
    setChosenDate: (Calendar: Calendar, Week: Int?, DatePickerType: DatePickerType) -> Unit,
    toggleDialogState: (isDialogOpen: Boolean) -> Unit
) {
    Dialog(
        onDismissRequest = {
            toggleDialogState(false)
        }
    ) {
        WeekPickerUi(setChosenDate = setChosenDate, toggleDialogState = toggleDialogState)
    }
}

/**
 * Every navigation click updates the browsed calendar, its split-out year and month, and the week
 * count together, so the header, the week list and the confirmed result stay consistent. All of
 * this state is remembered only while this content stays in composition.
 */
@Composable
private fun WeekPickerUi(
    setChosenDate: (Calendar: Calendar, Week: Int?, DatePickerType: DatePickerType) -> Unit,
    toggleDialogState: (isDialogOpen: Boolean) -> Unit
) {
    // Rebuilt on every recomposition with the current time of day, so comparisons against it use
    // the full timestamp, not just the date.
    val minCalendar = Calendar.getInstance()
    minCalendar[Calendar.YEAR] = 2016
    minCalendar[Calendar.MONTH] = 1
    minCalendar[Calendar.DAY_OF_MONTH] = 1
    val maxCalendar = Calendar.getInstance()
    // Starts at the current date and time, and navigation keeps its day and time. Where
    // Calendar.add must clamp the day, the clamped day carries forward: going back one month from
    // March 31 lands on the last day of February.
    val chosenCalendarState = remember { mutableStateOf(Calendar.getInstance()) }
    val chosenYearState = remember { mutableStateOf(chosenCalendarState.value[Calendar.YEAR]) }
    val chosenMonthState = remember { mutableStateOf(chosenCalendarState.value[Calendar.MONTH]) }
    // Sizes the week list and must be recomputed whenever the year or month changes.
    val maxWeeks =
        remember { mutableStateOf(getWeekCount(chosenMonthState.value, chosenYearState.value)) }
    // Week numbers are one-based, matching getWeekDate; the value is kept when the month changes
    // and is read capped at the month's week count.
    val chosenWeek = remember { mutableStateOf(1) }

    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /**
             * Top Part - Year Month and Arrows
             */
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.year_decrement),
                    modifier = Modifier.clickable {
                        // Only a clone is changed, so a refused step leaves the current state
                        // untouched.
                        val newCalendar = (chosenCalendarState.value.clone() as Calendar).apply {
                            add(Calendar.YEAR, -1)
                        }
                        // Never go before the earliest selectable date
                        if (!newCalendar.before(minCalendar)) {
                            chosenCalendarState.value = newCalendar
                            chosenYearState.value = newCalendar[Calendar.YEAR]
                            chosenMonthState.value = newCalendar[Calendar.MONTH]
                            maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
                        }
                    },
                    color = BORDER,
                    fontSize = 15.sp
                )
                Text(
                    text = stringResource(id = R.string.month_decrement),
                    modifier = Modifier.clickable {
                        val newCalendar = (chosenCalendarState.value.clone() as Calendar).apply {
                            add(Calendar.MONTH, -1)
                        }
                        // Example: browsing March 2016 on the 15th, one month back gives February
                        // 15, 2016, which is not before the February 1 floor and is accepted; a
                        // further step to January is refused.
                        if (!newCalendar.before(minCalendar)) {
                            chosenCalendarState.value = newCalendar
                            chosenYearState.value = newCalendar[Calendar.YEAR]
                            chosenMonthState.value = newCalendar[Calendar.MONTH]
                            maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
                        }
                    },
                    color = BORDER,
                    fontSize = 15.sp
                )
                Text(
                    text = "${MONTH_NAME_LIST[chosenMonthState.value]} " + ", " + "${chosenYearState.value}",
                    color = Color.Black
                )
                Text(
                    text = stringResource(id = R.string.month_increment),
                    modifier = Modifier.clickable {
                        // From the current month this lands after now and is refused. After going
                        // back one year, going forward again is accepted, because maxCalendar is
                        // rebuilt at each recomposition with a later time.
                        val newCalendar = (chosenCalendarState.value.clone() as Calendar).apply {
                            add(Calendar.MONTH, 1)
                        }
                        // Never go past the latest selectable date
                        if (!newCalendar.after(maxCalendar)) {
                            chosenCalendarState.value = newCalendar
                            chosenYearState.value = newCalendar[Calendar.YEAR]
                            chosenMonthState.value = newCalendar[Calendar.MONTH]
                            maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
                        }
                    },
                    color = BORDER,
                    fontSize = 15.sp
                )
                Text(
                    text = stringResource(id = R.string.year_increment),
                    modifier = Modifier.clickable {
                        // Bounded the same way as the month step, so from the current year this
                        // step is refused.
                        val newCalendar = (chosenCalendarState.value.clone() as Calendar).apply {
                            add(Calendar.YEAR, 1)
                        }
                        if (!newCalendar.after(maxCalendar)) {
                            chosenCalendarState.value = newCalendar
                            chosenYearState.value = newCalendar[Calendar.YEAR]
                            chosenMonthState.value = newCalendar[Calendar.MONTH]
                            maxWeeks.value = getWeekCount(chosenMonthState.value, chosenYearState.value)
                        }
                    },
                    color = BORDER,
                    fontSize = 15.sp
                )
            }
            Divider()
            /**
             * Showing the weeks horizontally scrolling list.
             */
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                content = {
                    items(maxWeeks.value) { index ->
                        val week = index + 1
                        // Each entry shows the first and last day numbers of that week within the
                        // browsed month, for example "1 - 5" for a first week ending on Sunday the
                        // 5th.
                        val (startDate, endDate) =
                            getWeekDate(chosenYearState.value, chosenMonthState.value, week)
                        // Tapping stores the one-based week. The highlight uses the same cap as
                        // the confirm button, so a stored week 6 shows week 5 as chosen in a
                        // five-week month.
                        Text(
                            text = "$startDate - $endDate",
                            modifier = Modifier.clickable { chosenWeek.value = week },
                            color = if (chosenWeek.value.coerceAtMost(maxWeeks.value) == week) SUCCESS_GREEN else Color.Black
                        )
                    }
                }
            )
            Divider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Closes the dialog without reporting a week.
                Button(
                    onClick = {
                        toggleDialogState(false)
                    },
                    modifier = Modifier.padding(end = 24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.daily_label)
                    )
                }

                // The reported calendar is not moved to the chosen week; its day is whatever
                // navigation left. The week's dates therefore follow only from the year, the month
                // and the week number.
                Button(
                    onClick = {
                        setChosenDate(chosenCalendarState.value, chosenWeek.value.coerceAtMost(maxWeeks.value), DatePickerType.WEEKLY)
                        toggleDialogState(false)
                    },
                    modifier = Modifier.padding(end = 8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = SUCCESS_GREEN
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.confirm)
                    )
                }
            }
        }
    }
}

/**
 * Builds the platform date picker but does not show it, so the caller must call show() on the
 * result. It is composable only to read the current context, and it starts at the given calendar's
 * date.
 */
@Composable
fun getDatePickerDialog(
    calendar: Calendar = Calendar.getInstance(),
    setChosenDate: (Calendar: Calendar, Week: Int?, DatePickerType: DatePickerType) -> Unit,
    toggleDialogState: (isDialogOpen: Boolean) -> Unit
): DatePickerDialog {
    val mContext = LocalContext.current
    val year = calendar[Calendar.YEAR]
    val month = calendar[Calendar.MONTH]
    val day = calendar[Calendar.DAY_OF_MONTH]
    // The listener writes the picked day into the same calendar, keeping its time of day, and
    // reports it as DAILY.
    val datePickerDialog = DatePickerDialog(
        mContext,
        { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            setChosenDate(calendar, null, DatePickerType.DAILY)
            toggleDialogState(false)
        }, year, month, day
    )
    // Back or outside-tap cancellation closes the dialog without reporting.
    datePickerDialog.setOnCancelListener {
        toggleDialogState(false)
    }

    // Days after today are disabled; unlike the other two pickers, no lower bound is set here.
    datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
    return datePickerDialog
}
/**
 * Counts how many Monday-first week rows a zero-based month spans, counting partial weeks at
 * either end. A 28-day month starting on Monday gives 4; a 31-day month starting on Sunday gives
 * 6, because Sunday the 1st is week one alone and the 30th and 31st form week six.
 */
internal fun getWeekCount(month: Int, year: Int): Int {
    val instance = Calendar.getInstance().apply {
        set(year, month, 1)
        firstDayOfWeek = FIRST_DAY_OF_WEEK
        // One day is enough for a first week, which must match getWeekDate so that the week list
        // and this count line up.
        minimalDaysInFirstWeek = 1
    }
    return instance.getActualMaximum(Calendar.WEEK_OF_MONTH)
}

/**
 * Returns the first and last day numbers of a one-based week in a zero-based month, clipped to
 * that month. It resolves the week's Monday, adds six days to reach Sunday, then trims whichever
 * end crosses a month boundary.
 */
fun getWeekDate(year: Int, month: Int, week: Int): Pair<Int, Int> {
    val instance = Calendar.getInstance().apply {
        // These week rules must match getWeekCount, or WEEK_OF_MONTH would resolve to different
        // dates than the counted rows.
        firstDayOfWeek = FIRST_DAY_OF_WEEK
        minimalDaysInFirstWeek = 1
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
        set(Calendar.WEEK_OF_MONTH, week)
        set(Calendar.DAY_OF_WEEK, FIRST_DAY_OF_WEEK)
    }
    // Reading the field resolves the calendar to the Monday of the requested week. For week one
    // this can fall in the previous month: it is the 29th when the month starts on a Wednesday
    // after a 30-day month.
    val startDate = instance.get(Calendar.DAY_OF_MONTH)
    println(instance.time)
    // Read before adding days, while the calendar still sits in the Monday's month, so for a final
    // week this is the requested month's length.
    val lastDayOfMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH)
    instance.add(Calendar.DAY_OF_MONTH, 6)
    val endDate = instance.get(Calendar.DAY_OF_MONTH)
    println(instance.time)
    // A first week that began in the previous month wraps around, so its start is raised to the
    // 1st. Monday the 29th plus six days is Sunday the 5th, giving (1, 5).
    if (startDate > endDate && week == 1) {
        return Pair(1, endDate)
    }

    // A final week running into the next month ends on the month's last day; Monday the 28th of a
    // 30-day month gives (28, 30).
    if (lastDayOfMonth < startDate + 6) {
        return Pair(startDate, lastDayOfMonth)
    }
    return Pair(startDate, endDate)
}
