/*
 * Shows a rider's payout for one month, split into weeks and days. On view creation it requests
 * the current month's payout, and picking a month in the picker requests that month. The network
 * result comes back as EventBus events tagged "GET_RIDER_PAYOUT_TAG". On success,
 * extractWeekHeading fills the shared headerWeekItem and weekHeaderData. Then extractWeekData uses
 * them to build one row array per week and per day, which feed a ScoreRecyclerAdapter. The
 * subscription lives from onViewCreated to onDestroyView, and every response path removes the
 * progress dialog that getRiderPayout shows.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.ScoreRecyclerAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentScoreBinding
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface
import com.garlafen.dtdc.riderapp.models.DailyScore
import com.garlafen.dtdc.riderapp.models.Error
import com.garlafen.dtdc.riderapp.models.RiderScoreDataModel
import com.garlafen.dtdc.riderapp.models.payout.Parameters
import com.garlafen.dtdc.riderapp.models.payout.PayoutResponse
import com.garlafen.dtdc.riderapp.models.payout.Weeks
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.monthPicker.RackMonthPicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response

class ScoreFragment : RiderFragment() {
    var mainLandingActivity: DominoMainLandingActivity? = null
    lateinit var binding: FragmentScoreBinding
    val TAG: String = javaClass.simpleName
    /**
     * Formats the full English month name shown in tvFilterMonth, both for the initial label and
     * after a pick.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Left null when the host is another activity; setUpToolbar checks it before setting the
        // title.
        if (activity is DominoMainLandingActivity) {
            mainLandingActivity = activity as DominoMainLandingActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every method that touches it must run after this assignment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_score, container, false)
        binding.tvFilterMonth.setOnClickListener {
            monthYearPicker()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard keeps a recreated view from registering the same fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Month and year go as strings: a two-digit month such as "07" and a four-digit year.
        getRiderPayout(getCurrentMonth(), getCurrentYear())

        val date = Date()
        binding.tvFilterMonth.text = dateFormat.format(date)
        setUpToolbar()
    }

    override fun onDestroyView() {
        // Unregistering here stops payout events from reaching handlers after the view and binding
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    private fun getCurrentMonth(): String {
        return SimpleDateFormat("MM", Locale.ENGLISH).format(Date()).toString()
    }

    private fun getCurrentYear(): String {
        return SimpleDateFormat("yyyy", Locale.ENGLISH).format(Date()).toString()
    }

    private fun monthYearPicker() {
        val builder = RackMonthPicker(activity)
        builder.setLocale(Locale.ENGLISH)
        // The picker's month and year are joined as "M,yyyy" and parsed back to a Date on the
        // first of that month, so month 7 becomes "7,<year>" and the first day of July.
        builder.setPositiveButton { month, startDate, endDate, year, monthLabel ->
            val formatter = SimpleDateFormat("M,yyyy", Locale.ENGLISH)
            val date: Date? = formatter.parse("$month,$year")
            loadCalendar(date!!)
        }
        // Cancelling only dismisses the picker; the shown month and data stay as they were.
        builder.setNegativeButton { builder.dismiss() }
        builder.show()
    }

    private fun loadCalendar(date: Date) {
        // The label is updated before the request, so it shows the picked month even if the
        // request fails or the device is offline.
        binding.tvFilterMonth.text = dateFormat.format(date)
        Log.d(TAG, "Month : " + getPickerMonth(date) + " and " + getPickerYear(date))
        getRiderPayout(getPickerMonth(date), getPickerYear(date))
    }

    private fun getPickerMonth(date: Date): String {
        // Setting the day to 1 never changes the month, so the result is the picked month as two
        // digits.
        val mDateFormat = SimpleDateFormat("MM", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        cal.time = date
        cal[Calendar.DAY_OF_MONTH] = 1
        return mDateFormat.format(cal.time)
    }

    private fun getPickerYear(date: Date): String {
        val mDateFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        cal.time = date
        // These steps move to the last day of the given month before reading the year. For a
        // December date, adding a month reaches January of the next year, day 1 stays there, and
        // minus one day returns to December 31, so the year is unchanged.
        cal.add(Calendar.MONTH, 1)
        cal[Calendar.DAY_OF_MONTH] = 1
        cal.add(Calendar.DAY_OF_MONTH, -1)
        return mDateFormat.format(cal.time)
    }

    private fun getRiderPayout(
        month: String,
        year: String
    ) {
        // When offline only a toast is shown; no dialog is opened, so none needs removing.
        if (RiderUtils.isNetworkConnected(context)) {
            // The dialog stays up until the success, failure or exception handler calls
            // removeSimpleProgressDialog.
            RiderUtils.showSimpleProgressDialog(activity)
            // The tag string is how the two subscribers below recognise this request's result
            // events.
            RetrofitNetworkCalls.makeRetrofitCall(
                activity,
                RiderApplication.riderService?.getRiderPayout(
                    HeaderGenerator.createHeaderMap(activity),
                    month,
                    year
                ),
                "GET_RIDER_PAYOUT_TAG"
            )
        } else {
            RiderUtils.showToast(context, getString(R.string.no_internet), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Events with any other tag are ignored. Any exception while handling a payout response,
     * including the null assertions below, ends in the generic error message.
     */
    @Subscribe
    fun onRetrofitSuccessEvent(retrofitSuccessEvent: RetrofitSuccessEvent) {
        try {
            val response = retrofitSuccessEvent.response
            when {

                retrofitSuccessEvent.tag.equals(
                    "GET_RIDER_PAYOUT_TAG",
                    ignoreCase = true
                ) -> handleRiderPayoutSuccessResponse(response)
            }
        } catch (e: Exception) {
            handleExceptionInRepose(e)
        }
    }

    private fun handleRiderPayoutSuccessResponse(response: Response<Any>?) {
        // A null response throws here and is caught by onRetrofitSuccessEvent. A body of another
        // type makes the cast throw, with the same outcome.
        if (response!!.isSuccessful) {
            val riderPayoutResponse: PayoutResponse? = response.body() as PayoutResponse?
            if (riderPayoutResponse != null) {
                updatePayoutViewOnResponse(riderPayoutResponse)
            } else{
                showSnackBar("Might be some problem")
            }

        } else {
            // A missing error body is passed as an empty string to getErrorMessage.
            val errorMsg = RiderUtils.getErrorMessage(response.errorBody()?.string() ?: "")
            showSnackBar(errorMsg)
        }
        // Runs after both branches; the exception path removes the dialog in
        // handleExceptionInRepose instead.
        RiderUtils.removeSimpleProgressDialog()

    }

    private var headerWeekItem = Array(4) { "" }    // week heading names, last one is total payout
    private val headerDayItemList = ArrayList<Array<String>>()


    /**
     * Holds up to three visible headings, in response order; their ids select which week
     * parameters fill the value columns.
     */
    private val weekHeaderData: ArrayList<Parameters> = ArrayList()
    private val dayHeaderDataList = ArrayList<List<Parameters>>()

    private fun updatePayoutViewOnResponse(riderPayoutResponse: PayoutResponse) {
        Log.d(TAG, "RiderPayoutResponse: $riderPayoutResponse")
        // The heading must be extracted first, because extractWeekData reads weekHeaderData to
        // place each week's values.
        extractWeekHeading(riderPayoutResponse)
        binding.headingList=headerWeekItem.toMutableList()
        extractWeekData(riderPayoutResponse)
    }

    private fun extractWeekHeading(riderPayoutResponse: PayoutResponse) {
        // When parameters is null, the loop is skipped and weekHeaderData stays empty, so weeks
        // get no heading values.
        weekHeaderData.clear()
        var index = 0
        val headingsList = riderPayoutResponse.data?.parameters
        if (headingsList != null) {
            // Clearing first keeps a month with fewer than three visible headings from showing
            // names left over from the previous month.
            headerWeekItem.fill("")
            headerWeekItem[3] = "Total \n Payout"
            for (i in riderPayoutResponse.data?.heading!!) {
                if (i.showOnApp == true) {
                    val headingName = i.name ?: ""
                    headerWeekItem[index] = headingName
                    weekHeaderData.add(i)
                    // Only the first three headings with showOnApp true are kept; a fourth or
                    // later one is dropped.
                    index++
                    if (index > 2)
                        break
                }
            }

        }
    }

    /**
     * Works like extractWeekHeading but on one week's own headings, with fresh arrays per call. It
     * returns the column names paired with the Parameters used to match that week's day values.
     */
    private fun extractDayHeading(weeks: Weeks): Pair<Array<String>, List<Parameters>> {
        var index = 0
        val list = ArrayList<Parameters>()
        val headingList = Array(4) { "" }
        headingList[3] = "Total \n Payout"
        for (i in weeks.heading) {
            if (i.showOnApp == true) {
                val headingName = i.name ?: ""
                headingList[index] = headingName
                list.add(i)
                index++
                if (index > 2)
                    break
            }
        }
        return Pair(headingList, list)
    }

    private fun extractWeekData(riderPayoutResponse: PayoutResponse) {

        dayHeaderDataList.clear()
        headerDayItemList.clear()

        val weekDaysScoreList = ArrayList<RiderScoreDataModel>()

        // A null weeks list throws here, and the catch in onRetrofitSuccessEvent shows the generic
        // error.
        for ((weekIndex, weeks) in riderPayoutResponse.data?.weeks!!.withIndex()) {
            val weekArray = Array(5) { "" }  // [label, three heading values, total payout]

            val weekLabel = weeks.label     // Label of week like Week 1

            // A blank label falls back to the position, so the first week becomes "Week 1".
            if (!weekLabel.isNullOrBlank())
                weekArray[0] = weekLabel
            else
                weekArray[0] = "Week ${weekIndex + 1}"

            // Slot 0 holds the label, so values start at slot 1 and follow the order of
            // weekHeaderData.
            var index = 1 // for top header data
            for (headingParameter in weekHeaderData) {
                for (parameters in weeks.parameters) { // data checking for heading
                    if (parameters.id == headingParameter.id) {
                        val value = parameters.value ?: ""
                        weekArray[index] = value
                        index++
                        if (index > 3)
                            break
                    }
                }

            }

            val headingPair =
                extractDayHeading(weeks)                       // day headings for this week

            // Slot 4 always holds the week total, written after the heading values.
            weekArray[4] = "${weeks.totalAmount}"

            //***** for each week get day data
            val daysItemList = ArrayList<DailyScore>()

            for (days in weeks.days) {   //for each day

                // Uses the same five-slot layout as the week row: start date, three values, total.
                val daysArray = Array(5) { "" } // for each day crate Array of its values

                val startDate = days.startDate ?: ""
                daysArray[0] = startDate    // label index
                var indexDays = 1
                // Day values are matched against this week's own headings from extractDayHeading,
                // not the month-level ones.
                for (daysParameters in headingPair.second) {
                    for (parameters in days.parameters) { // data checking for heading
                        if (parameters.id.equals(daysParameters.id)) {
                            val value = parameters.value ?: ""
                            daysArray[indexDays] = value  // value index
                            indexDays++
                            if (indexDays > 3)
                                break
                        }
                    }

                }

                daysArray[4] = "${days.totalAmount}" // total payout Index 4

                // Each day row carries its own breakdown so the adapter can show it with that day.
                daysItemList.add(DailyScore(daysArray, days.breakDown))

            }


            // Each item bundles the week row, its day rows, the week's day column names and the
            // week breakdown.
            weekDaysScoreList.add(
                RiderScoreDataModel(
                    weekArray,
                    daysItemList.toTypedArray(),
                    headingPair.first,
                    weekBreakDownList = weeks.breakDown
                )
            )

        }

        // A new adapter per load replaces the previous month's rows completely.
        val horizontalScrollingAdapter = ScoreRecyclerAdapter(activity, weekDaysScoreList)
        binding.rvWeeklyScoreItems.adapter = horizontalScrollingAdapter
        // add the divider only once, as this runs again for every loaded month
        if (binding.rvWeeklyScoreItems.itemDecorationCount == 0) {
            binding.rvWeeklyScoreItems.addItemDecoration(
                DividerItemDecoration(
                    binding.rvWeeklyScoreItems.context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    /**
     * A null apiError for a payout tag throws on the assertion and ends in the generic error
     * message through handleExceptionInRepose.
     */
    @Subscribe
    fun onRetrofitError(retrofitErrorEvent: RetrofitErrorEvent) {
        try {
            val apiError: Error? = retrofitErrorEvent.apiError
            when {

                retrofitErrorEvent.tag.equals(
                    "GET_RIDER_PAYOUT_TAG",
                    ignoreCase = true
                ) -> handleRiderPayoutFailureResponse(apiError!!)
            }
        } catch (e: Exception) {
            handleExceptionInRepose(e)
        }
    }

    private fun handleRiderPayoutFailureResponse(apiError: Error) {
        // A null or blank message falls back to the generic error text.
        if (apiError.message != null && apiError.message?.isNotBlank() == true) {
            apiError.message?.let {
                // Messages containing that host name are replaced by the generic text instead of
                // being shown as they are.
                if (!it.contains("api.courier.example")) {
                    showSnackBar(it)
                } else showSnackBar(getString(R.string.generic_error_msg))
            }
        } else {
            showSnackBar(getString(R.string.generic_error_msg))
        }

        // Removed after the message is shown, so the dialog never outlives a failed request.
        RiderUtils.removeSimpleProgressDialog()

    }

    private fun handleExceptionInRepose(e: Exception) {
        // Prints the trace, clears the dialog and shows the generic message, so each caught
        // failure leaves the screen usable.
        e.printStackTrace()
        FirebaseCrashlytics.getInstance()
        RiderUtils.removeSimpleProgressDialog()
        showSnackBar(getString(R.string.generic_error_msg))
    }

    private fun showSnackBar(msg: String) {
        try {
            RiderUtils.showSnackbar(
                binding.root,
                msg,
                Toast.LENGTH_SHORT
            )

        } catch (exception: Exception) {
            // Failures such as an uninitialised binding are reported instead of crashing the
            // fragment.
            ErrorUtil.reportException(exception)
        }
    }

    private fun setUpToolbar() {
        try {
            if (mainLandingActivity != null) {
                // A missing context gives an empty title rather than an exception.
                val toolbarTitle = context?.resources?.getString(R.string.nav_item_payout) ?: ""
                mainLandingActivity?.title = toolbarTitle
            }
            (activity as DrawerLockerInterface).setDrawerEnabled(true)
        } catch (e: Exception) {
            // A host that is not a DrawerLockerInterface throws on the cast; it is caught here, so
            // the drawer setting is simply skipped.
            e.printStackTrace()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): ScoreFragment {
            // Any given Bundle is attached as the fragment's arguments; with no argument, null is
            // stored.
            val fragment = ScoreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
