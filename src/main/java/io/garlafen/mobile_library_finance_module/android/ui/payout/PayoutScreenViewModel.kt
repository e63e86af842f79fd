/*
 * Holds the state behind a rider payout screen that can show a month, a week or a single day, with
 * the chosen period kept in a Calendar, a week number and a picker type. The caller sets the
 * period with initCalendar from navigation arguments, then calls getRiderPayout to fetch that
 * period's payout into observable Compose state. The text, amount, graph and breakdown getters all
 * read that one PayoutData according to the picker type. Tapping a breakdown row calls updateDate,
 * which builds a route for the next finer period (month to week, week to day, day to a single
 * order) and navigates there.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.garlafen.finance.interactors.helpers.withCurrency
import com.garlafen.finance.interactors.usecase.payoutscreen.FetchRiderPayoutUseCase
import com.garlafen.finance.models.navigation.Screen
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import io.garlafen.mobile_library_finance_module.android.ui.BaseViewModel
import io.garlafen.mobile_library_finance_module.android.ui.MONTH_NAME_LIST
import io.garlafen.mobile_library_finance_module.android.ui.getWeekDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PayoutScreenViewModel(
    private val fetchRiderPayoutUseCase: FetchRiderPayoutUseCase,
    private val localStore: LocalStore,
    private val firebaseCrashlyticsUseCase: FirebaseCrashlyticsUseCase
) : BaseViewModel() {
    /**
     * Stays null until initCalendar gets a week other than -1; the weekly display and the week
     * query field depend on it.
     */
    var chosenWeek: Int? = null
    private val _riderPayoutState: MutableState<PayoutData?> = mutableStateOf(null)
    val riderPayoutState: State<PayoutData?> = _riderPayoutState
    /**
     * Starts at the current moment, so any field initCalendar leaves alone keeps today's value.
     */
    var calendarInstance: Calendar = Calendar.getInstance()
    /**
     * MONTHLY unless initCalendar switches it, so an empty or unknown type string shows a monthly
     * view.
     */
    var chosenDatePickerType = DatePickerType.MONTHLY

    /**
     * A value of -1 means leave that field unchanged, which matches the defaults used by
     * getPayoutNavigationString. The month is zero-based, as Calendar.MONTH expects.
     */
    fun initCalendar(year: Int, month: Int, week: Int, day: Int, type: String) {
        if (year != -1) calendarInstance.set(Calendar.YEAR, year)
        if (month != -1) calendarInstance.set(Calendar.MONTH, month)
        if (day != -1) calendarInstance.set(Calendar.DATE, day)
        if (week != -1) chosenWeek = week
        // Only WEEKLY and DAILY switch the type; any other string keeps the current value.
        if (type.isNotBlank()) {
            if (type == DatePickerType.WEEKLY.name) chosenDatePickerType = DatePickerType.WEEKLY
            else if (type == DatePickerType.DAILY.name) chosenDatePickerType = DatePickerType.DAILY
        }
    }

    fun getDisplayDate(): String {
        return when (chosenDatePickerType) {
            DatePickerType.MONTHLY, DatePickerType.NULL -> "${MONTH_NAME_LIST[calendarInstance.get(Calendar.MONTH)]} ${calendarInstance.get(Calendar.YEAR)}"
            DatePickerType.WEEKLY -> {
                // Without a chosen week there is no range to show, so the weekly label is empty.
                chosenWeek ?: return ""
                val year = calendarInstance.get(Calendar.YEAR)
                val month = calendarInstance.get(Calendar.MONTH)
                val weekDate =
                    getWeekDate(year = year, month = month, week = chosenWeek!!)
                val monthName = MONTH_NAME_LIST[calendarInstance.get(Calendar.MONTH)]
                // A week whose first and last day are the same prints one day; for example first
                // "1" and second "7" give "1 <month> - 7 <month>, <year>".
                if (weekDate.first.toInt() != weekDate.second.toInt())
                    "${weekDate.first} $monthName - ${weekDate.second} $monthName, ${year}"
                else
                    "${weekDate.first} $monthName, ${year}"
            }
            DatePickerType.DAILY -> {
                // Copies the fields into a fresh Calendar so that formatting never changes
                // calendarInstance. The month name comes from the default locale.
                val instance = Calendar.getInstance()
                instance.set(Calendar.DATE, calendarInstance.get(Calendar.DATE))
                instance.set(Calendar.MONTH, calendarInstance.get(Calendar.MONTH))
                instance.set(Calendar.YEAR, calendarInstance.get(Calendar.YEAR))
                SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(instance.time)
            }
        }
    }

    /**
     * Must run after initCalendar, because the query is read from the current period fields.
     */
    suspend fun getRiderPayout() {
        clearErrorState()
        // Clears old data first, so getters return empty values while the request runs or after it
        // fails.
        _riderPayoutState.value = null
        println("payout api called")
        val input = getPayoutQuery()
        println("input : $input")
        val result: UseCaseResult<PayoutData> = fetchRiderPayoutUseCase(input)
        if (result.isSuccess) {
            val data = result.getOrNull()
            if (data != null) {
                println("rider_payout_data for $input ::- $data")
                _riderPayoutState.value = data
            } else {
                // A successful call with no body counts as an error and is shown as a snackbar.
                _errorState.value = DisplayType.SnackBar("No data found")
            }
        } else {
            handleUseCaseError(result.errorData)
        }
    }

    private fun getPayoutQuery(): FetchRiderPayoutUseCase.Input {
        val isWeekOrDaily = chosenDatePickerType == DatePickerType.WEEKLY || chosenDatePickerType == DatePickerType.DAILY
        val isDaily = chosenDatePickerType == DatePickerType.DAILY

        // Calendar months are zero-based but the query is one-based, so MONTH 0 is sent as "1".
        // Fields that do not apply to the picker type are sent as empty strings.
        val month = (calendarInstance.get(Calendar.MONTH) + 1).toString()
        val year = calendarInstance.get(Calendar.YEAR).toString()
        // The week is sent for DAILY too, when one is set.
        val week = if(isWeekOrDaily) chosenWeek?.toString() ?: "" else ""
        val day = if(isDaily) calendarInstance.get(Calendar.DATE).toString() else ""

        return FetchRiderPayoutUseCase.Input(
            month = month,
            year = year,
            week = week,
            day = day
        )
    }

    fun getCurrentPayoutText(): String {
        return when (chosenDatePickerType) {
            DatePickerType.MONTHLY -> "Month's Earning"
            DatePickerType.NULL -> ""
            DatePickerType.WEEKLY -> "Week's Earning"
            DatePickerType.DAILY -> "Day's Earning"
        }
    }

    /**
     * Gives an empty string when there is no data or no total, and otherwise the total with a
     * currency added.
     */
    fun getCurrentPayoutAmount(): String {
        riderPayoutState.value ?: return ""
        return riderPayoutState.value!!.totalAmount?.let { it.withCurrency() } ?: ""
    }

    /**
     * A monthly view graphs its weeks and a weekly view graphs its days; daily and NULL views have
     * no graph.
     */
    fun getGraphDistributionList(): List<Pair<String, Float>> {
        riderPayoutState.value ?: return listOf()
        return when (chosenDatePickerType) {
            DatePickerType.MONTHLY -> riderPayoutState.value!!.weeks?.makeGraphList()
                ?: listOf()

            DatePickerType.NULL -> listOf()
            DatePickerType.WEEKLY -> riderPayoutState.value!!.days?.makeGraphList()
                ?: listOf()

            DatePickerType.DAILY -> listOf()
        }
    }

    private fun List<PayoutData>.makeGraphList(): List<Pair<String, Float>> {
        val list = mutableListOf<Pair<String, Float>>()
        forEach {
            // Entries without a label or amount are skipped. An amount that does not parse as a
            // float is reported to Crashlytics and dropped, so the graph can have fewer points
            // than the source list.
            if (!it.label.isNullOrBlank() && !it.totalAmount.isNullOrBlank()) {
                try {
                    val amount = it.totalAmount!!.toFloat()
                    list.add(Pair(it.label!!, amount))
                } catch (t: Exception) {
                    firebaseCrashlyticsUseCase(t)
                }
            }
        }
        return list.toList()
    }

    /**
     * Daily views list the day's moments as their rows, unlike the graph, which is empty for days.
     */
    fun getSubDistributionList(): List<PayoutData> {
        riderPayoutState.value ?: return listOf()
        return when (chosenDatePickerType) {
            DatePickerType.MONTHLY -> riderPayoutState.value!!.weeks ?: listOf()
            DatePickerType.NULL -> listOf()
            DatePickerType.WEEKLY -> riderPayoutState.value!!.days ?: listOf()
            DatePickerType.DAILY -> riderPayoutState.value!!.moments ?: listOf()
        }
    }

    fun getSubDistributionHeadings(): Pair<String, String> {
        return when (chosenDatePickerType) {
            DatePickerType.MONTHLY -> Pair(
                "Week wise breakdown",
                "Earnings spread across whole month"
            )

            DatePickerType.NULL -> Pair("", "")
            DatePickerType.WEEKLY -> Pair("Day wise breakdown", "Earnings spread across whole week")
            DatePickerType.DAILY -> Pair("Order wise breakdown", "Earnings spread across whole day")
        }
    }

    /**
     * Any parse or navigation exception in the branches below is reported to Crashlytics instead
     * of being thrown, and then no navigation happens.
     */
    fun updateDate(payoutData: PayoutData, navHostController: NavHostController) {
        try {
            when (chosenDatePickerType) {
                DatePickerType.MONTHLY -> {
                    if (payoutData.label.isNullOrBlank()) return
                    // The week number is the last character of the label
                    val week = payoutData.label!!.last().toString().toInt()
                    val navigationString = getPayoutNavigationString(
                        year = calendarInstance.get(Calendar.YEAR),
                        month = calendarInstance.get(Calendar.MONTH),
                        week = week,
                        type = DatePickerType.WEEKLY.name
                    )
                    FirebaseEventHandler.logFunctionEvent(
                        "onSubDistributionValueClick",
                        mapOf(
                            "navigationString" to navigationString
                        )
                    )
                    navHostController.navigate(navigationString)
                }

                DatePickerType.WEEKLY -> {
                    // Expects startDate as year-month-day split on '-'. The month is turned back
                    // to zero-based, so parts [Y, 3, 15] give month 2 and day 15.
                    if (payoutData.startDate.isNullOrBlank()) return
                    val date = payoutData.startDate!!.split('-')
                    if (date.size != 3) return
                    val navigationString = getPayoutNavigationString(
                        year = date[0].toInt(),
                        month = date[1].toInt() - 1,
                        day = date[2].toInt(),
                        type = DatePickerType.DAILY.name
                    )
                    FirebaseEventHandler.logFunctionEvent(
                        "onSubDistributionValueClick",
                        mapOf(
                            "navigationString" to navigationString
                        )
                    )
                    navHostController.navigate(navigationString)
                }

                DatePickerType.DAILY -> {
                    // Both the date and the reference number are needed to open the order-level
                    // screen; if either is blank, nothing happens.
                    if (payoutData.startDate.isNullOrBlank()) return
                    if (payoutData.referenceNumber.isNullOrBlank()) return
                    // Logs only the base route, not the full navigation string with its arguments.
                    FirebaseEventHandler.logFunctionEvent(
                        "onSubDistributionValueClick",
                        mapOf(
                            "navigationString" to Screen.OrderLevelPayoutScreen.route
                        )
                    )
                    val navigationString = getOrderLevelPayoutNavigationString(
                        date = payoutData.startDate ?: "",
                        referenceNumber = payoutData.referenceNumber ?: ""
                    )
                    navHostController.navigate(navigationString)
                }

                DatePickerType.NULL -> {}
            }
        } catch (t: Exception) {
            firebaseCrashlyticsUseCase(t)
        }
    }

    /**
     * Always writes all five query arguments, and unused ones keep -1 or an empty string so that
     * initCalendar ignores them. For example, year Y, month 2, week 3 and type WEEKLY give
     * "<route>?year=Y&month=2&week=3&day=-1&type=WEEKLY".
     */
    private fun getPayoutNavigationString(
        year: Int = -1,
        month: Int = -1,
        week: Int = -1,
        day: Int = -1,
        type: String = ""
    ): String {
        var url = Screen.PayoutScreen.route
        url = "${url}?year=${year}"
        url = "${url}&month=${month}"
        url = "${url}&week=${week}"
        url = "${url}&day=${day}"
        url = "${url}&type=${type}"
        return url
    }

    /**
     * Adds the date and reference number to the order-level route as they are.
     */
    private fun getOrderLevelPayoutNavigationString(date: String = "", referenceNumber: String = ""): String {
        var url = Screen.OrderLevelPayoutScreen.route
        url = "${url}?date=${date}"
        url = "${url}&referenceNumber=${referenceNumber}"
        return url
    }
}
