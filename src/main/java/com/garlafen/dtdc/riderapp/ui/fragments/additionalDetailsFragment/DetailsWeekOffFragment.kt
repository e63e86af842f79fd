/*
 * Shows the rider's week-offs for one selected month, kept in date. loadCalendar sets the month
 * label and starts a request tagged GET_WEEK_OFF_TAG, sending that date as yyyy-MM-dd. The arrow
 * buttons move one month back or forward, and the label opens a month picker; each path ends in
 * loadCalendar. Responses come back as EventBus events: the fragment registers in onCreateView and
 * unregisters in onDestroyView. The two subscribers filter by tag, dismiss the progress dialog,
 * and then fill the list, show the empty view or show a snackbar.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.additionalDetailsFragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.WeekOffListAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentDetailsWeekOffBinding
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.models.WeekOffsResponse
import com.garlafen.dtdc.riderapp.models.WeekOffsSendingData
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.monthPicker.RackMonthPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DetailsWeekOffFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentDetailsWeekOffBinding
    /**
     * Replaced with a new adapter on each non-empty response.
     */
    private var weekOffListAdapter: WeekOffListAdapter? = null
    /**
     * Formats the label as the full month name and year.
     */
    private val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
    /**
     * Sends the full day of date, not only its month. At startup that is today's day, and after a
     * pick it is day 1.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * The selected month starts at the current moment.
     */
    private var date = Date()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The guard stops a second registration when the view is recreated, because EventBus
        // throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Inflate the layout for this fragment
        binding = FragmentDetailsWeekOffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadCalendar(date)

        binding.ivPreviousMonth.setOnClickListener(this)
        binding.ivNextMonth.setOnClickListener(this)
        binding.tvMonthYearText.setOnClickListener(this)

    }

    override fun onDestroyView() {
        // Pairs with the registration in onCreateView, so no event reaches binding after the view
        // is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when {
            v === binding.ivPreviousMonth -> {
                loadPreviousMonth()
            }
            v === binding.ivNextMonth -> {
                loadNextMonth()
            }
            v === binding.tvMonthYearText -> {
                monthYearPicker()
            }
        }
    }

    private fun loadCalendar(date: Date) {
        binding.tvMonthYearText.text = dateFormat.format(date)
        getWeekOffData(apiDateFormat.format(date))
    }

    private fun getWeekOffData(date: String) {
        // Shown before every request and dismissed by whichever subscriber gets the result.
        RiderUtils.showSimpleProgressDialog(
            activity as Context?
        )
        // The tag must match the string both subscribers compare against, or the result is
        // ignored.
        RetrofitNetworkCalls.makeRetrofitCall(
            activity as Context?,
            RiderApplication.riderService?.getWeekOff(
                HeaderGenerator.createHeaderMap(activity as Context?),
                WeekOffsSendingData(date)
            ),
            "GET_WEEK_OFF_TAG"
        )
    }

    private fun monthYearPicker() {
        RackMonthPicker(activity)!!
            .setLocale(Locale.ENGLISH)
            .setPositiveButton { month, _, _, selectedYear, _ ->
                val date: Date = SimpleDateFormat("M,yyyy", Locale.ENGLISH).parse("$month,$selectedYear")
                this.date = date
                loadCalendar(date)
            }
            .setNegativeButton { }
            .show()
    }

    private fun loadNextMonth() {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.add clamps the day: day 31 plus one month into a 30-day month becomes day 30,
        // and that day is sent from then on.
        calendar.add(Calendar.MONTH, 1)
        date = Date(calendar.timeInMillis)
        loadCalendar(date)
    }

    private fun loadPreviousMonth() {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Same clamping as loadNextMonth, going one month back.
        calendar.add(Calendar.MONTH, -1)
        date = Date(calendar.timeInMillis)
        loadCalendar(date)
    }

    @Subscribe
    fun onRetrofitSuccess(successEvent: RetrofitSuccessEvent) {
        RiderUtils.removeSimpleProgressDialog()
        try {
            RiderUtils.removeSimpleProgressDialog()
            val responseObject = successEvent.response
            val tag = successEvent.tag
            if ("GET_WEEK_OFF_TAG".equals(tag, ignoreCase = true)) {
                // Only an exact tag match reaches the list update.
                if ("GET_WEEK_OFF_TAG" == tag) {
                    // A null body or null data hides the list and shows the generic error.
                    val weekOffsResponse = responseObject.body() as WeekOffsResponse?
                    val dataList = weekOffsResponse?.data
                    if (dataList == null) {
                        binding.rvWeekOff.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        RiderUtils.showSnackbar(
                            binding.root, getString(R.string.generic_error_msg),
                            0
                        )
                    } else if (dataList.isNotEmpty()) {
                        weekOffListAdapter = WeekOffListAdapter(context, dataList)
                        binding.rvWeekOff.adapter = weekOffListAdapter
                        binding.rvWeekOff.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    } else {
                        binding.rvWeekOff.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            RiderUtils.removeSimpleProgressDialog()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Subscribe
    fun onRetrofitError(errorEvent: RetrofitErrorEvent) {
        try {
            // Runs before the tag check, so an error from any tagged request also dismisses this
            // dialog.
            RiderUtils.removeSimpleProgressDialog()
            val apiError = errorEvent.apiError
            val tag = errorEvent.tag
            if ("GET_WEEK_OFF_TAG".equals(tag, ignoreCase = true)) {
                RiderUtils.removeSimpleProgressDialog()

                if ("GET_WEEK_OFF_TAG" == tag) {
                    // The server message is shown only if it is non-blank after trimming spaces
                    // and control characters and does not contain a certain host string. Otherwise
                    // the generic error is shown.
                    if (apiError.message != null &&
                        apiError.message.trim { it <= ' ' }.isNotEmpty() && !apiError.message.contains("api.vendor.example")
                    ) {
                        RiderUtils.removeSimpleProgressDialog()
                        Log.d("hello", apiError.message)
                        RiderUtils.showSnackbar(binding.root, apiError.message, 0)
                    } else {
                        RiderUtils.showSnackbar(
                            binding.root, getString(R.string.generic_error_msg),
                            0
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            RiderUtils.removeSimpleProgressDialog()
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


}
