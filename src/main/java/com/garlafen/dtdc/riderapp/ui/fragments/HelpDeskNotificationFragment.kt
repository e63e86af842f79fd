/*
 * Shows help-desk notifications for one selected day, letting the rider step the day back and
 * forth with arrows or pick it from a dialog, but not move forward past today. Each day change
 * updates the shown label and the year, month and day fields, then requests that day's
 * notifications under the tag GET_NOTIFICATION_TAG. The reply comes back through the EventBus
 * handlers below, which rebuild the list. Opened notification ids live in a shared-preferences
 * string set, so rows can be marked as opened; tapping a row records its id and opens a detail
 * screen.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.HelpDeskNotificationAdapter
import com.garlafen.dtdc.riderapp.dagger.DBModule
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface
import com.garlafen.dtdc.riderapp.events.BackPressEvent
import com.garlafen.dtdc.riderapp.events.HelpDeskNotificationEvent
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.interfaces.OnBackFromDetailsEvent
import com.garlafen.dtdc.riderapp.interfaces.OnItemClickListener
import com.garlafen.dtdc.riderapp.models.HelpdeskNotification
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.ui.NotificationDetailFragment
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import java.util.Calendar
import java.util.HashSet
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HelpDeskNotificationFragment : RiderFragment(), DatePickerDialog.OnDateSetListener,
    OnItemClickListener {

    /**
     * Both dates are dd-MM-yyyy strings; currentDate is fixed at view creation, while chosenDate
     * is rewritten only by arrow moves.
     */
    private lateinit var currentDate: String
    private lateinit var chosenDate: String

    /**
     * These mirror the selected date in calendar; month is zero-based like Calendar.MONTH, so
     * incrementDecrementDate adds 1 when it builds a date string.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    @BindView(R.id.notif_tv_date)
    lateinit var tvDate: TextView

    @BindView(R.id.notif_tv_day_type)
    lateinit var tvDay: TextView

    @BindView(R.id.notif_ll_date)
    lateinit var llDate: LinearLayout

    @BindView(R.id.notif_iv_left_date)
    lateinit var leftButton: ImageView

    @BindView(R.id.notif_iv_right_date)
    lateinit var rightButton: ImageView

    @BindView(R.id.notif_rview)
    lateinit var notificationList: RecyclerView

    @Inject
    lateinit var dbInterface: DBInterface

    private lateinit var unbinder: Unbinder

    private lateinit var adapter: HelpDeskNotificationAdapter

    /**
     * The selected date; every load formats calendar.time as yyyy-MM-dd, so calendar must be kept
     * in step with year, month and day.
     */
    private lateinit var calendar: Calendar

    companion object {
        fun newInstance(): HelpDeskNotificationFragment {
            return HelpDeskNotificationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_helpdesk_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first because the date label and buttons are touched further down in
        // this method.
        unbinder = ButterKnife.bind(this, view)
        // The check is needed because greenrobot EventBus throws if the same subscriber registers
        // twice, and onViewCreated can run again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // Injection fills dbInterface for this fragment from a DBModule built on the current
        // context.
        DaggerDBComponent.builder().dBModule(DBModule(requireContext())).build().inject(this)
        (activity as DominoMainLandingActivity).setTitle(getString(R.string.nav_notification))

        calendar = Calendar.getInstance()
        val time = calendar.time
        // The epoch milliseconds of now are passed to convertDate as a decimal string.
        currentDate = RiderUtils.convertDate(time.time.toString(), "dd-MM-yyyy")
        chosenDate = currentDate

        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)

        val month_name = DateFormat.format("MMMM", time).toString()
        tvDate.text = "$day $month_name, $year"

        // The first load is for today, in the yyyy-MM-dd form the request expects.
        loadNotifications(RiderUtils.convertDate(time.time.toString(), "yyyy-MM-dd"))

        llDate.setOnClickListener {
            // The dialog opens on the stored day; its max date of now blocks choosing a future
            // day.
            val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.datePicker.updateDate(year, month, day)
            datePickerDialog.show()
        }

        leftButton.setOnClickListener {
            incrementDecrementDate(-1)
        }

        rightButton.setOnClickListener {
            incrementDecrementDate(1)
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun loadNotifications(date: String) {
        // The progress dialog shown here is removed only by the success or failure handler for
        // this tag.
        RiderUtils.showSimpleProgressDialog(context)
        RetrofitNetworkCalls.makeRetrofitCall(
            context,
            RiderApplication.riderService.getHelpdeskNotifications(
                HeaderGenerator.createHeaderMap(context),
                date
            ),
            "GET_NOTIFICATION_TAG"
        )
    }

    /**
     * Opened flags are set only when the stored set exists; for example, stored ids {"7"} and
     * notifications 7 and 9 give opened true for 7 and false for 9.
     */
    private fun setupRecyclerView(notificationsList: List<HelpdeskNotification>) {
        val sharedPrefs = RiderUtils.getSharedPrefs(context)
        val openedIds =
            sharedPrefs.getStringSet("OPENED_NOTIFICATIONS", null)

        openedIds?.let {
            for (notification in notificationsList) {
                notification.opened = it.contains(notification.id)
            }
        }

        notificationList.layoutManager = LinearLayoutManager(context)
        // The adapter receives a mutable copy of the list.
        adapter = HelpDeskNotificationAdapter(requireContext(), notificationsList.toMutableList(), this)
        notificationList.adapter = adapter
    }

    @Subscribe
    fun onRetrofitSuccess(successEvent: RetrofitSuccessEvent) {
        // All Retrofit results arrive as the same event types, so the tag separates this screen's
        // request from others.
        if (successEvent.tag == "GET_NOTIFICATION_TAG") {
            RiderUtils.removeSimpleProgressDialog()
            val notificationsList = successEvent.response.body() as List<HelpdeskNotification>
            // An empty result still rebuilds the adapter so the previous day's rows disappear,
            // then a snackbar explains the empty list.
            if (notificationsList.isNotEmpty()) {
                setupRecyclerView(notificationsList)
            } else {
                setupRecyclerView(emptyList())
                RiderUtils.showSnackbar(llDate, "No Notification for the date", -1)
            }
        }
    }

    @Subscribe
    fun onRetrofitFailure(errorEvent: RetrofitErrorEvent) {
        // On failure the list keeps whatever the last successful load showed.
        if (errorEvent.tag == "GET_NOTIFICATION_TAG") {
            RiderUtils.removeSimpleProgressDialog()
            Toast.makeText(context, errorEvent.apiError.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // set changes only year, month and day, so the time of day stays on calendar.
        calendar.set(year, month, day)
        val month_name = DateFormat.format("MMMM", calendar.time).toString()
        tvDate.text = "$day $month_name, $year"
        this.year = year
        this.month = month
        this.day = day
        loadNotifications(RiderUtils.convertDate(calendar.time.time.toString(), "yyyy-MM-dd"))
    }

    /**
     * Passing -1 always moves back a day; passing 1 is ignored when the selected day is on or
     * after today.
     */
    private fun incrementDecrementDate(typeOfIncrement: Int) {
        // The date string is unpadded: for month 0 and day 5 it reads year-1-5.
        val calendarDateInMills =
            RiderUtils.getMilliseconds("$year-${month + 1}-$day")
        val currentDateInMills =
            RiderUtils.getMilliseconds(RiderUtils.convertDate(System.currentTimeMillis().toString(), "yyyy-MM-dd"))

        // Moving forward is not allowed past today
        if (!(typeOfIncrement == 1 && calendarDateInMills >= currentDateInMills)) {
            // Calendar.add rolls across boundaries: stepping -1 from day 1 of a month gives the
            // last day of the previous month.
            calendar.add(Calendar.DATE, typeOfIncrement)
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
            updateDateAndLoadData(year, month, day)
        }
    }

    /**
     * Callers pass the fields they have just set from calendar, so the writes back to year, month
     * and day repeat those values.
     */
    private fun updateDateAndLoadData(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val time = calendar.time
        chosenDate = RiderUtils.convertDate(calendar.time.time.toString(), "dd-MM-yyyy")
        val month_name = DateFormat.format("MMMM", time).toString()
        tvDate.text = "$dayOfMonth $month_name, $year"
        this.year = year
        this.month = monthOfYear
        this.day = dayOfMonth
        loadNotifications(RiderUtils.convertDate(calendar.time.time.toString(), "yyyy-MM-dd"))
    }

    @Subscribe
    fun onHelpDeskNotificationReceived(event: HelpDeskNotificationEvent) {
        // A new help-desk notification reloads the currently selected day, not necessarily today.
        loadNotifications(RiderUtils.convertDate(calendar.time.time.toString(), "yyyy-MM-dd"))
    }

    /**
     * The tag is returned whether or not the fragment is visible; only when visible does it post
     * BackPressEvent, hide the refresh button and remove itself.
     */
    override fun onBackPressed(): String {
        if (isVisible) {
            EventBus.getDefault().post(BackPressEvent())
            (activity as DominoMainLandingActivity).showRefreshButton(false)
            if (activity != null) removeSelf((activity as RiderActivity), this)
        }
        return "NOTIFICATION_FRAGMENT_TAG"
    }

    override fun onItemClicked(notification: HelpdeskNotification) {
        // Copy the stored set, since the instance returned by SharedPreferences must not be modified
        var openedNotificationsId = RiderUtils.getSharedPrefs(context).getStringSet("OPENED_NOTIFICATIONS", null)?.let { HashSet(it) }
        if(openedNotificationsId == null) openedNotificationsId= HashSet()
        // Adding an id already in the set changes nothing, so reopening a notification does not
        // duplicate it.
        openedNotificationsId!!.add(notification.id)
        RiderUtils.getSharedPrefEditor(context)
            .putStringSet("OPENED_NOTIFICATIONS", openedNotificationsId).apply()
        val activity = activity as RiderActivity
        // The detail screen is added with the "ADD" mode, and this fragment stays under it.
        activity.switchFragment(
            activity.supportFragmentManager,
            NotificationDetailFragment.newInstance(notification),
            "NOTIFICATION_DETAIL_FRAGMENT_TAG",
            "ADD"
        )
    }

    @Subscribe
    fun onBackFromDetailsPage(event : OnBackFromDetailsEvent) {
        // Redraws all rows from the adapter's current items; it neither re-reads the stored opened
        // ids nor reloads from the network.
        adapter.notifyDataSetChanged()
    }
}
