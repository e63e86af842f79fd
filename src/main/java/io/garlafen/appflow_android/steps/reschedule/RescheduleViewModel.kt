/*
 * Holds the Compose state for a reschedule step: the user opens a date picker, picks a date, then
 * picks one of the shortlisted time slots, and onResult returns the chosen date and slot as the
 * step's output. onAppear must run first, because it sets the lateinit userState and fills the
 * slot and holiday lists with fixed values when the step config is a RescheduleUseCase.Config.
 * onDateSelected stores the date, then rejects past days and holidays with a snackbar. Otherwise
 * it shortlists the slots for that weekday, dropping ones that have already started when the date
 * is today. onShowDatePicker clears the slot choice and onSlotSelected sets it.
 */
package io.garlafen.appflow_android.steps.reschedule

import android.text.format.Time
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.garlafen.appflow.domain.model.reschedule.AvailableSlots
import io.garlafen.appflow.domain.model.reschedule.HolidayInfo
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.util.convertEpochToFormattedDates
import io.garlafen.common_ui_and_utils_android.models.UserState
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class RescheduleViewModel : ViewModel() {
    val title = mutableStateOf("")
    val isNextButtonEnabled = mutableStateOf(false)
    val isShowDatePicker = mutableStateOf(false)
    private val isShowSlots = mutableStateOf(false)
    /**
     * Filled only by onAppear; each AvailableSlots carries the weekday numbers (1 to 7, with
     * Sunday as 7) it is offered on.
     */
    private var slotList: List<AvailableSlots> = emptyList()
    /**
     * Slots shown for the chosen date; replaced as a whole on each accepted date, and left
     * unchanged when a date is rejected.
     */
    val shortlistedSlots: MutableState<List<TimeSlotObject>> = mutableStateOf(arrayListOf())
    /**
     * Holds year-month-day as passed to onDateSelected; stays at this prompt text until a date is
     * accepted, and onResult returns whatever it holds.
     */
    var selectedDate = mutableStateOf("Select the date")
    private lateinit var userState: UserState
    private var holidays: List<HolidayInfo> = emptyList()

    /**
     * Set by onDateSelected before any check runs; the helpers below dereference it with !!, so
     * they must not be called before a date is picked.
     */
    private var date: Date? = null
    /**
     * Null until onSlotSelected runs; onShowDatePicker resets it so a slot from an earlier date is
     * not carried over.
     */
    private var selectedSlots = mutableStateOf<TimeSlotObject?>(null)

    /**
     * Must be called before onDateSelected, because userState is lateinit and the snackbar calls
     * would otherwise throw UninitializedPropertyAccessException.
     */
    fun onAppear(flowCommunicator: AppFlowViewModel?, userState: UserState) {
        this.userState = userState
        flowCommunicator?.appFlowStep?.value?.let { step ->
            step.ui.let { ui ->
                if (ui is RescheduleUseCase.Ui) {
                    this.title.value = ui.title ?: ""
                }
            }
            step.config.let { config ->
                if (config is RescheduleUseCase.Config) {
                    // The slot and holiday lists below are fixed values; the config object is only
                    // type-checked, not read.
                    isShowSlots.value = true
                    this.slotList = arrayListOf(
                        AvailableSlots(
                            "1",
                            "10:00 AM - 12:00 PM",
                            "1000",
                            "1200",
                            arrayListOf(1, 2, 3, 4, 5, 6, 7)
                        ),
                        AvailableSlots(
                            "2",
                            "12:00 PM - 02:00 PM",
                            "1200",
                            "1400",
                            arrayListOf(1, 2, 3, 4, 5, 6, 7)
                        ),
                        AvailableSlots(
                            "3",
                            "02:00 PM - 04:00 PM",
                            "1400",
                            "1600",
                            arrayListOf(1, 2, 3, 4, 5, 6, 7)
                        ),
                        AvailableSlots(
                            "4",
                            "04:00 PM - 06:00 PM",
                            "1600",
                            "1800",
                            arrayListOf(1, 2, 3, 4, 5, 6, 7)
                        ),
                        AvailableSlots(
                            "5",
                            "06:00 PM - 08:00 PM",
                            "1800",
                            "2000",
                            arrayListOf(1, 2, 3, 4, 5, 6, 7)
                        )

                    )
                    this.holidays = arrayListOf(
                        HolidayInfo("2024-01-26", "Republic Day"),
                        HolidayInfo("2024-08-15", "Independence Day"),
                        HolidayInfo("2024-10-02", "Gandhi Jayanti"),
                        HolidayInfo("2024-12-25", "Christmas"),
                        HolidayInfo("2024-01-01", "New Year"),
                        HolidayInfo("2024-03-21", "Holi"),
                        HolidayInfo("2024-10-08", "Dussehra"),
                        HolidayInfo("2024-11-14", "Diwali"),
                        HolidayInfo("2024-11-15", "Diwali"),
                        HolidayInfo("2024-11-16", "Diwali"),
                        HolidayInfo("2024-11-17", "Diwali"),
                        HolidayInfo("2024-11-18", "Diwali"),
                        HolidayInfo("2024-11-19", "Diwali"),
                        HolidayInfo("2024-11-20", "Diwali"),
                        HolidayInfo("2024-11-21", "Diwali"),
                        HolidayInfo("2024-11-22", "Diwali")
                    )

                }
            }
        }
    }

    private fun isRescheduledToday(day: String, month: String, year: String): Boolean {
        // Compares the three strings from formatting the current time against the picked date's
        // strings; a null result counts as not today.
        return GregorianCalendar().time.time.convertEpochToFormattedDates()?.let { triple ->
            if (triple.first == day && triple.second == month && triple.third == year)
                return true
            else return false

        } ?: run {
            return false
        }

    }

    private fun getTimeSlotObject(): List<TimeSlotObject> {
        val ob = arrayListOf<TimeSlotObject>()
        // c is the weekday number: a Monday gives 1 and a Sunday gives 7, while the 0 fallback
        // matches no slot.
        val c = getApplicableTimeSlot(this.date!!)

        for (each in slotList) {
            each.days!!.let { dayList ->
                for (element in dayList) {
                    // A slot is added once per matching entry in its days list, so with the lists
                    // from onAppear every slot matches every weekday and all five are returned.
                    if (element == c)
                        ob.add(
                            TimeSlotObject(
                                timeSlot = each.timeslot!!,
                                timeSlotStart = each.start!!,
                                timeSlotEnd = each.end!!,
                            )
                        )
                }
            }
        }
        return ob
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this returns 1 to 6, with Sunday as 7.
     * For example, Monday gives 2 - 1 = 1. Any exception falls back to 0.
     */
    private fun getApplicableTimeSlot(date: Date): Int {
        try {
            val daysOfWeek = arrayOf(7, 1, 2, 3, 4, 5, 6)
            val cal = Calendar.getInstance()
            cal.time = date
            val day = cal[Calendar.DAY_OF_WEEK] - 1
            return daysOfWeek[day % 7]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun onDateSelected(day: String?, month: String?, year: String?) {
        isShowDatePicker.value = false
        // Any missing part stops here with a snackbar, before date is touched.
        if (year.isNullOrEmpty() || month.isNullOrEmpty() || day.isNullOrEmpty()) {
            userState.showSnackBar("Please select a valid date")
            return
        }
        this.date = GregorianCalendar(year.toInt(), month.toInt(), day.toInt()).time
        // Rejections return before selectedDate and shortlistedSlots change, so the screen keeps
        // the previous valid choice.
        if (isPastDay()) return
        if (isScheduleOnHoliday()) return
        // Only today's slots are filtered against the clock; other dates get the full weekday
        // list.
        if (isRescheduledToday(day, month, year)) {
            selectedDate.value = "$year-$month-$day"
            shortlistedSlots.value = filterTimeSlots(getTimeSlotObject())
            return
        }

        selectedDate.value = "$year-$month-$day"
        shortlistedSlots.value = getTimeSlotObject()

    }

    private fun isPastDay(): Boolean {
        val cal = Calendar.getInstance()

        cal.time = this.date!!

        val day = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)

        val presentDate = GregorianCalendar().time.time.convertEpochToFormattedDates()
        // The !! makes this throw if the current date cannot be formatted, while a null month or
        // year just counts as not past.
        val presentDay = presentDate?.first?.toInt()!!
        val presentMonth = presentDate.second?.toInt()
        val presentYear = presentDate.third?.toInt()
        // Compare year first, then month, then day
        if (presentYear != null && presentMonth != null &&
            (presentYear > year || (presentYear == year &&
                (presentMonth > month || (presentMonth == month && presentDay > day))))
        ) {
            // Example: same year and month, today is 10 and the picked day is 9, so presentDay >
            // day and the date is rejected.
            userState.showSnackBar("You cannot schedule on past date")
            return true
        }
        return false
    }

    private fun isScheduleOnHoliday(): Boolean {
        val cal = Calendar.getInstance()

        cal.time = this.date!!

        val day = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)
        // Pads to two digits to match the yyyy-MM-dd strings in holidays; for example, year 2024,
        // month 11, day 5 gives 2024-11-05, with the month taken from Calendar.MONTH as returned.
        val paddedDay = if (day < 10) "0$day" else "$day"
        val date = if (month < 10) "$year-0$month-$paddedDay" else "$year-$month-$paddedDay"
        // Stops at the first entry whose date string equals this one and names it in the snackbar.
        for (each in holidays) {
            if (each.date == date) {
                userState.showSnackBar("You cannot schedule on ${each.name}")
                return true
            }
        }
        return false
    }

    /**
     * Start and end are null if no slot has been picked, and the date is the prompt text if no
     * date was accepted.
     */
    fun onResult(): RescheduleUseCase.Output {
        return RescheduleUseCase.Output(
            selectedDate.value,
            selectedSlots.value?.timeSlotStart,
            selectedSlots.value?.timeSlotEnd
        )

    }

    fun onShowDatePicker() {
        isShowDatePicker.value = true
        // Next stays disabled until onSlotSelected runs for the newly shown slots.
        isNextButtonEnabled.value = false
        selectedSlots.value = null
    }

    fun onSlotSelected(slot: TimeSlotObject) {
        selectedSlots.value = slot
        isNextButtonEnabled.value = true
    }

    private fun filterTimeSlots(timeSlotObjects: List<TimeSlotObject>): List<TimeSlotObject> {
        val ob = arrayListOf<TimeSlotObject>()
        val t = Time()
        t.setToNow() // get the current time
        val time = StringBuilder()
        // Builds an HHmm-style number to compare with slot starts like 1400; minutes under 10 get
        // a leading zero, so 14:05 becomes 1405 rather than 145.
        if (t.minute in 0..9) {
            time.append(t.hour)
            time.append("0")
            time.append(t.minute)
        } else {
            time.append(t.hour)
            time.append(t.minute)
        }
        val presentTime = time.toString()
        for (each in timeSlotObjects) {
            // Only slots starting strictly after now are kept: at 14:05 the 1000, 1200 and 1400
            // slots are dropped while 1600 and 1800 remain, and at exactly 16:00 the 1600 slot is
            // dropped too.
            if (each.timeSlotStart.toInt() > presentTime.toInt()) {
                ob.add(
                    TimeSlotObject(
                        timeSlotStart = each.timeSlotStart,
                        timeSlotEnd = each.timeSlotEnd,
                        timeSlot = each.timeSlot
                    )
                )
            }
        }
        return ob
    }


}
