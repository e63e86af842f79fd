/*
 * Shows a rider's login hours for one month, fetched from the server and listed in a RecyclerView.
 * The `date` field holds the selected month. loadCalendar writes that month into the header,
 * formats it as a yyyy-MM-dd string and starts a Retrofit call tagged GET_LOGIN_HOURS_TAG behind a
 * progress dialog. Results come back as EventBus events: the fragment registers in onCreateView
 * and unregisters in onDestroyView, and its handlers filter on the tag, dismiss the dialog and
 * fill the list, show a no-data view or show a snackbar. The arrows move `date` by one month, and
 * the header text opens a month picker that sets it directly.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.loginHoursFragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.LoginHoursListAdapter
import com.garlafen.dtdc.riderapp.events.BackPressEvent
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface
import com.garlafen.dtdc.riderapp.models.LoginHoursResponse
import com.garlafen.dtdc.riderapp.models.LoginHoursSendingData
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.monthPicker.RackMonthPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DominoLoginHoursFragment : RiderFragment(), View.OnClickListener {
    /**
     * Hides the Fragment's own activity accessor, so `activity` reads this field, set once in
     * onAttach, while getActivity() reads the framework value.
     */
    private var activity : RiderActivity? = null
    private var loginHoursListAdapter: LoginHoursListAdapter? = null
    /**
     * With no locale given, month names follow the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("MMMM yyyy")
    /**
     * Sends the whole day, not just the month: at first it is today's date, after the picker it is
     * day 1 of the chosen month, and the arrows keep whatever day is current.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * The selected month is shared by loadCalendar, the arrow handlers and the picker callback; it
     * starts as the current instant.
     */
    private var date = Date()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_domino_login_hours, container, false)
        try {
            if(activity != null) {
                (activity as DominoMainLandingActivity).showSaveDetailButton(false)

                (activity as DominoMainLandingActivity).setTitle(activity?.resources?.getString(R.string.login_hours_label))
            }
            (activity as DrawerLockerInterface).setDrawerEnabled(true)
            /*Event Bus*/
            if (!EventBus.getDefault().isRegistered(this)) {
                // The guard matters because EventBus throws when the same subscriber registers
                // twice, which can happen when the view is recreated.
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the current month at once and triggers its network request.
        loadCalendar(date)
        requireView().findViewById<ImageView>(R.id.ivPreviousMonth).setOnClickListener(this@DominoLoginHoursFragment)
        requireView().findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener(this@DominoLoginHoursFragment)
        requireView().findViewById<TextView>(R.id.tvMonthYearText).setOnClickListener(this@DominoLoginHoursFragment)
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering with the view stops later events from reaching the handlers, which
            // call requireView() and would throw with no view.
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    private fun loadCalendar(date: Date) {
        requireView().findViewById<TextView>(R.id.tvMonthYearText).text = dateFormat.format(date)
        // For the header label and the request string, both formats read the same `date`, so they
        // always agree on the month.
        val datstring = apiDateFormat.format(date)
        getLoginHoursData(datstring)
    }

    override fun onBackPressed(): String {

        return if (isVisible) {
            // Posts a BackPressEvent on the default bus before the save button is hidden and the
            // fragment removes itself.
            EventBus.getDefault().post(BackPressEvent())
            (this.activity as DominoMainLandingActivity).showSaveDetailButton(false)
            if (getActivity() != null) activity?.let {
                removeSelf(
                    it, this
                )
            }
            // The `!!` throws if the stored host or its resources are null; a fragment that isn't
            // visible returns an empty string.
            activity?.resources?.getString(R.string.domino_login_hours_fragment)!!
        } else
            ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is RiderActivity && activity == null) {
                activity = context
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DominoLoginHoursFragment {
            val fragment = DominoLoginHoursFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when(v){
            // Each branch compares the clicked view with a fresh lookup; with no view, every
            // lookup is null and nothing runs.
            view?.findViewById<ImageView>(R.id.ivPreviousMonth) -> loadPreviousMonth()
            view?.findViewById<ImageView>(R.id.ivNextMonth) -> loadNextMonth()
            view?.findViewById<TextView>(R.id.tvMonthYearText) -> monthYearPicker()
        }
    }

    private fun monthYearPicker() {
        // Passes the stored host, which may be null if onAttach never saw a RiderActivity.
        val picker = RackMonthPicker(activity)
        picker.setLocale(Locale.ENGLISH)
        picker.setPositiveButton { month, startDate, endDate, year, monthLabel ->
            val d = SimpleDateFormat("M,yyyy").parse("$month,$year")
            date = d
            loadCalendar(d)
        }
        picker.setNegativeButton {
            // Cancelling only closes the picker; `date` and the list stay as they were.
            picker.dismiss()
        }
        picker.show()
    }

    private fun loadNextMonth() {

        val c = Calendar.getInstance()
        c.time = date
        // Calendar clamps the day to the new month's length, so day 31 moved into a 30-day month
        // becomes day 30, and that day is kept on later moves.
        c.add(Calendar.MONTH, 1)
        date = Date(c.timeInMillis)

        loadCalendar(date)
    }

    private fun loadPreviousMonth() {

        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.MONTH, -1)
        date = Date(c.timeInMillis)

        loadCalendar(date)
    }

    private fun getLoginHoursData(date : String){
        // The dialog shown here is closed by either event handler, which also closes it on any
        // other tag.
        RiderUtils.showSimpleProgressDialog(activity)
        val headerMap: Map<String, String> =
            HeaderGenerator.createHeaderMap(activity)
        val call =
            RiderApplication.riderService.getLoginHours(headerMap,LoginHoursSendingData(date))

        // The tag must match the string the two handlers check below, or the list never updates.
        RetrofitNetworkCalls.makeRetrofitCall(
            getActivity(), call, "GET_LOGIN_HOURS_TAG"
        )
    }

    @Subscribe
    fun onRetrofitSuccess(retrofitSuccessEvent: RetrofitSuccessEvent) {
        try {
            // Closes the dialog for every success event, before the tag is checked.
            RiderUtils.removeSimpleProgressDialog()
            val response = retrofitSuccessEvent.response
            val tag = retrofitSuccessEvent.tag
            if (tag.equals("GET_LOGIN_HOURS_TAG", ignoreCase = true)) {
                // Only the exact-case tag gets here; a tag that differs only in case passes the
                // outer check and then stops.
                if ("GET_LOGIN_HOURS_TAG" == tag) {
                    // A null body becomes a null response and takes the no-data branch; a body of
                    // another type throws ClassCastException, which is caught below.
                    val loginHoursResp: LoginHoursResponse? = response.body() as LoginHoursResponse?
                    if(loginHoursResp?.data != null) {
                        loginHoursResp.status
                        val loginHoursObj = loginHoursResp.data
                        // Each response builds a new adapter, replacing the previous month's rows.
                        loginHoursListAdapter = LoginHoursListAdapter(context, loginHoursObj)
                        requireView().findViewById<RecyclerView>(R.id.rvLoginHours).adapter = loginHoursListAdapter
                        requireView().findViewById<RecyclerView>(R.id.rvLoginHours).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
                    } else{
                        requireView().findViewById<RecyclerView>(R.id.rvLoginHours).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoData).visibility =
                            View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Closes the dialog again so an exception while binding cannot leave it open.
            RiderUtils.removeSimpleProgressDialog()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Subscribe
    fun onRetrofitError(retrofitErrorEvent: RetrofitErrorEvent) {
        try {
            RiderUtils.removeSimpleProgressDialog()
            val apiError = retrofitErrorEvent.apiError
            val tag = retrofitErrorEvent.tag
            if (tag.equals("GET_LOGIN_HOURS_TAG", ignoreCase = true)) {
                RiderUtils.removeSimpleProgressDialog()
                if ("GET_LOGIN_HOURS_TAG" == tag) {
                    try {
                        val errMessage: String? = apiError.message
                        // Null, blank or host-revealing messages become the generic text; the trim
                        // lambda counts every character up to and including space as whitespace,
                        // so control characters alone also count as blank.
                        if (errMessage == null || errMessage.trim { it <= ' ' } == "" || errMessage.contains(
                                "api.courier.example"
                            )
                        ) {
                            val genericErrorMsg: String = getString(R.string.generic_error_msg)
                            RiderUtils.showSnackbar(
                                view?.findViewById<View>(R.id.rootViewLoginHours),
                                genericErrorMsg,
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            Log.d("hello", errMessage)
                            // The snackbar target is null when the fragment has no view.
                            RiderUtils.showSnackbar(
                                view?.findViewById<View>(R.id.rootViewLoginHours),
                                apiError.message,
                                Toast.LENGTH_SHORT
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        } catch (e: Exception) {
            // Closes the dialog, logs the exception and reports it for any failure outside the
            // inner try.
            RiderUtils.removeSimpleProgressDialog()
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
