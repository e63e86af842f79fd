/*
 * Shows a rider's performance screen, filled from a performance request, or a planned-shift list
 * when the ALLOW_PLANNED_SHIFT preference is set. Each request goes out through
 * RetrofitNetworkCalls with a string tag, and its result comes back as an EventBus event. The
 * fragment receives these events only between registering in onViewCreated and unregistering in
 * onDestroyView, and it routes them by tag. Performance results fill the binding and two
 * three-slot arrays, and the time-filter spinner picks which array the graph shows. A progress
 * dialog is shown before each request, and every success, failure and exception path removes it.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.PlannedShiftListAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentPerformanceBinding
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface
import com.garlafen.dtdc.riderapp.models.Error
import com.garlafen.dtdc.riderapp.models.PlannedShiftsResponse
import com.garlafen.dtdc.riderapp.models.performanceresponse.DotPercModel
import com.garlafen.dtdc.riderapp.models.performanceresponse.PerformanceBaseResponse
import com.garlafen.dtdc.riderapp.models.performanceresponse.Values
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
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

class DominoPerformanceFragment : RiderFragment(), View.OnClickListener {

    lateinit var binding: FragmentPerformanceBinding

    /**
     * Stays null when the host is not a DominoMainLandingActivity, and then the title and
     * improve-score button steps do nothing.
     */
    var mainLandingActivity: DominoMainLandingActivity? = null

    /**
     * Starts equal to the one literal that setDataToGraph tests, so the 20-minute series is shown
     * first.
     */
    var filterValue: String = "20 min"

    /**
     * Slots are [today, week, month], written in place by insertDataInList. Slots missing from a
     * response keep their earlier values.
     */
    val data20 = arrayOf(0.3, 0.4, 0.7)

    val data30 = arrayOf(0.3, 0.4, 0.7)
    private val dateFormat: DateFormat = SimpleDateFormat("MMMM")
    /**
     * Set when the fragment is created and used only for the first planned-shift load. Picking a
     * month later does not change it.
     */
    private var date = Date()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is DominoMainLandingActivity) {
            mainLandingActivity = activity as DominoMainLandingActivity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast requires that this layout generates FragmentPerformanceBinding, otherwise it
        // throws.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_performance, container, false) as FragmentPerformanceBinding
        updateBinding()
        return binding.root
    }

    private fun updateBinding() {
        // These graph values are shown until setDataToGraph replaces them after a performance
        // response.
        binding.setGraphData(listOf(0.7, 0.5, 0.3))
        binding.setName(RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_RIDER_USERNAME", ""))
        binding.setCode(RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_WORKER_CODE", ""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard avoids registering twice, which EventBus rejects, when the view is created
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initialize()


        // In planned-shift mode the shift card replaces the score cards, and only this branch
        // gives the month label a click listener.
        if (RiderUtils.getSharedPrefs(context).getBoolean("ALLOW_PLANNED_SHIFT", false)) {
            binding.cvMinGuarntee.visibility = View.VISIBLE
            binding.cvMain.visibility = View.GONE
            binding.cvScore.visibility = View.GONE
            loadCalendar(date)
            requireView().findViewById<TextView>(R.id.tvFilterMonth).setOnClickListener(this)
        } else {
            binding.cvMinGuarntee.visibility = View.GONE
            binding.cvMain.visibility = View.VISIBLE
            binding.cvScore.visibility = View.VISIBLE
        }
    }


    private fun initialize() {
        try {
            // All steps share one try: if the host does not implement DrawerLockerInterface, the
            // cast throws and the performance request and spinner listener are skipped.
            if (null != mainLandingActivity) {
                mainLandingActivity!!.setTitle(if (null != context) context!!.resources.getString(R.string.nav_item_performance) else "")
            }

            setupRiderScoreImprovementButton(true)

            (activity as DrawerLockerInterface?)!!.setDrawerEnabled(true)
            getRiderPerformance()
            setOnFilterSectionListner()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the activity-level button so it does not stay visible on other screens while this
     * fragment is paused.
     */
    override fun onPause() {
        setupRiderScoreImprovementButton(false)
        super.onPause()
    }

    override fun onResume() {
        setupRiderScoreImprovementButton(true)
        super.onResume()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun setupRiderScoreImprovementButton(isShow: Boolean) {

        if (isShow) {
            // The click scrolls the performance scroll view to its bottom.
            mainLandingActivity?.tvImproveScore?.visibility = View.VISIBLE
            mainLandingActivity?.tvImproveScore?.setOnClickListener { binding.svPerformance.fullScroll(View.FOCUS_DOWN) }
        } else {
            mainLandingActivity?.tvImproveScore?.visibility = View.GONE
        }
    }

    private fun setOnFilterSectionListner() {
        binding.timeFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    l: Long
            ) {
                // The selected text is both the label and the filter key, and any item other than
                // exactly "20 min" selects data30.
                binding.tvFiltertime.text = binding.timeFilter.selectedItem.toString()
                filterValue = binding.timeFilter.selectedItem.toString()
                setDataToGraph()
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Entries with filter_mins 20 go to data20, and every other value goes to data30. With several
     * entries for one bucket, the later entry overwrites matching slots.
     */
    private fun generateGraphData(data: List<DotPercModel>?) {
        data?.forEach {
            when (it.filter_mins) {
                20 -> insertDataInList(data20, it.data.values)
                else -> insertDataInList(data30, it.data.values)
            }
        }
    }

    private fun setDataToGraph() {
        if (filterValue == "20 min") {
            binding.setGraphData(data20.toList())
        } else {
            binding.setGraphData(data30.toList())
        }
        binding.notifyPropertyChanged(4)
    }

    /**
     * Matches x against the app's own string resources, so server labels must equal those strings
     * in the current locale. Unmatched labels are ignored, and a null y writes 0.0.
     */
    private fun insertDataInList(list: Array<Double>, data: List<Values>) {
        data.forEach {
            when (it.x) {
                requireContext().getString(R.string.today) -> list[0] = it.y ?: 0.0
                requireContext().getString(R.string.week) -> list[1] = it.y ?: 0.0
                requireContext().getString(R.string.month) -> list[2] = it.y ?: 0.0
            }
        }
    }

    private fun getRiderPerformance() {
        // When offline, only a toast is shown and no dialog is opened, so there is nothing to
        // remove.
        if (RiderUtils.isNetworkConnected(context)) {
            RetrofitNetworkCalls.makeRetrofitCall(
                    context,
                    RiderApplication.riderService.getRiderPerformance(
                            HeaderGenerator.createHeaderMap(
                                    activity
                            )
                    ),
                    "riderperformance"
            )
            RiderUtils.showSimpleProgressDialog(activity)
        } else {
            RiderUtils.showToast(context, requireContext().getString(R.string.no_internet), 0)
        }
    }

    @Subscribe
    fun onRetrofitSuccessEvent(retrofitSuccessEvent: RetrofitSuccessEvent) {
        try {
            val response = retrofitSuccessEvent.response
            val tag = retrofitSuccessEvent.tag

            // The outer test ignores case but the inner tests do not, so a tag that differs only
            // in case passes the outer test and is handled by neither branch.
            if (tag.equals("riderperformance", ignoreCase = true) || tag.equals("GET_PLANNED_SHIFTS_TAG", ignoreCase = true)) {
                if (tag == "riderperformance") {
                    handleRiderPerformanceSuccessResponse(response)
                } else if (tag == "GET_PLANNED_SHIFTS_TAG") {
                    handlePlannedShiftsResponse(response)
                }
            }
        } catch (e: Exception) {
            handleExceptionInRepose(e)
        }
    }

    private fun handlePlannedShiftsResponse(response: Response<Any>) {
        if (response.isSuccessful) {
            // A body of another type makes this cast throw, and the catch in
            // onRetrofitSuccessEvent then shows the generic message and removes the dialog.
            val plannedShiftsResponse = response.body() as PlannedShiftsResponse?
            if (plannedShiftsResponse != null) {
                updatePlannedShiftsDataToBinding(plannedShiftsResponse)
            } else {
                showSnackBar("Might be some problem")
            }
        } else {
            val errorMessage = RiderUtils.getErrorMessage(response.errorBody()?.string())
            showSnackBar(errorMessage)
        }
        RiderUtils.removeSimpleProgressDialog()
    }

    @Subscribe
    fun onRetrofitError(retrofitErrorEvent: RetrofitErrorEvent) {
        try {
            val errorModel = retrofitErrorEvent.apiError
            val tag = retrofitErrorEvent.tag
            // Both tags go to the same failure handler.
            if (tag.equals("riderperformance", ignoreCase = true) || tag.equals("GET_PLANNED_SHIFTS_TAG", ignoreCase = true)) {
                if (tag == "riderperformance") {
                    handlePerformanceResponseFailureResponse(errorModel)
                } else if (tag == "GET_PLANNED_SHIFTS_TAG") {
                    handlePerformanceResponseFailureResponse(errorModel)
                }
            }
        } catch (e: Exception) {
            handleExceptionInRepose(e)
        }
    }

    private fun handleRiderPerformanceSuccessResponse(response: Response<Any>) {
        if (response.isSuccessful) {
            // A null body gets the generic snackbar. A non-null body updates the binding and graph
            // before the dialog is removed.
            val dtdcLoginBaseResponse = response.body() as PerformanceBaseResponse?
            if (dtdcLoginBaseResponse != null) {
                updateDataToBinding(dtdcLoginBaseResponse)

            } else {
                showSnackBar("Might be some problem")
            }
        } else {
            val errorMessage = RiderUtils.getErrorMessage(response.errorBody()?.string())
            showSnackBar(errorMessage)
        }
        RiderUtils.removeSimpleProgressDialog()
    }

    private fun updatePlannedShiftsDataToBinding(plannedShiftsResponse: PlannedShiftsResponse) {
        binding.rvWorkHourManager.adapter = PlannedShiftListAdapter(activity, plannedShiftsResponse.data)
    }

    /**
     * Graph arrays are filled only when dot_perc is present, but setDataToGraph runs either way,
     * so the current filter's array is shown again.
     */
    private fun updateDataToBinding(riderPerformanceResponse: PerformanceBaseResponse) {
        binding.setData(riderPerformanceResponse.data)
        riderPerformanceResponse.data?.dot_perc?.also { generateGraphData(it) }
        setDataToGraph()
        binding.notifyPropertyChanged(3)
    }

    private fun handlePerformanceResponseFailureResponse(error: Error) {
        // Server text is shown only when it is non-blank and does not contain the host string.
        // Anything else gets the generic message.
        if (null != error.message && !error.message.isNullOrBlank() && !error.message.contains("api.courier.example")) {
            showSnackBar(error.message)
        } else {
            showSnackBar(getString(R.string.generic_error_msg))
        }
        RiderUtils.removeSimpleProgressDialog()
    }

    private fun handleExceptionInRepose(e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance()
        RiderUtils.removeSimpleProgressDialog()
        showSnackBar(getString(R.string.generic_error_msg))
    }


    private fun showSnackBar(msg: String?) {
        RiderUtils.showSnackbar(binding.svPerformance, msg, 0)
    }

    override fun onClick(v: View?) {
        // Compares against the label view itself, and that view has this listener only in
        // planned-shift mode.
        if (v == view?.findViewById<View>(R.id.tvFilterMonth)) {
            monthYearPicker()
        }
    }

    // month picker
    private fun monthYearPicker() {
        // The picker is set to English, but the label formatter uses the default locale.
        val monthBuilder = RackMonthPicker(activity)
        monthBuilder.setLocale(Locale.ENGLISH)
        monthBuilder.setPositiveButton { month: Int, _: Int, _: Int, year: Int, _: String? ->
            val from = SimpleDateFormat("M,yyyy").parse(
                "$month,$year"
            )
            loadCalendar(from)
        }
        monthBuilder.setNegativeButton { monthBuilder.dismiss() }
        monthBuilder.show()
    }

    // planned shifts
    private fun loadCalendar(date: Date) {
        // Uses the MMMM field format, so the label is the full month name only. An empty HUB_CODE
        // is still sent as an empty string.
        requireView().findViewById<TextView>(R.id.tvFilterMonth).text = dateFormat.format(date)
        getShifts(RiderUtils.getSharedPrefs(activity).getString("HUB_CODE", ""), getFirstDay(date), getLastDay(date))
    }

    /**
     * Keeps the year and month of the given date and sets the day to 1, formatted as yyyy-MM-dd.
     */
    private fun getFirstDay(date: Date): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.DAY_OF_MONTH] = 1
        return dateFormat.format(calendar.time)
    }

    /**
     * For a date of 15 March, this moves to 15 April, then to 1 April, then back one day to 31
     * March. This gives the right month length without a table, including leap Februaries.
     */
    private fun getLastDay(date: Date): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, 1)
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return dateFormat.format(calendar.time)
    }

    private fun getShifts(hubCode: String?, fromDate: String, toDate: String) {
        // The dialog opens before the call, and handlePlannedShiftsResponse or the error handlers
        // close it.
        RiderUtils.showSimpleProgressDialog(activity)
        RetrofitNetworkCalls.makeRetrofitCall(
            activity,
            RiderApplication.riderService.getPlannedShifts(
                HeaderGenerator.createHeaderMap(
                    activity
                ), hubCode, fromDate, toDate
            ), "GET_PLANNED_SHIFTS_TAG"
        )
    }


    companion object {
        /** From the drawer or from the finance module: the landing screen's back handling tells the two apart. */
        @JvmStatic fun newInstance(fromFinance: Boolean) = newInstance()

        /**
         * A null bundle leaves arguments unset, and this fragment reads no arguments itself.
         */
        @JvmStatic fun newInstance(args: Bundle? = null): DominoPerformanceFragment {
            val fragment = DominoPerformanceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
