/*
 * Shows a rider's cash settlement transactions in three groups (raised, rejected and approved),
 * each with a list, an empty-state label and a summed amount. Every fetch sends a network call
 * labelled with a string tag, and the results come back later as EventBus success or error events.
 * The tag decides which group's views the handler updates. On each resume the screen loads today's
 * data, and a filter event reloads it for a range picked by the user. Confirming a raise posts a
 * settlement request, and its success reloads all three groups. The fragment is registered on the
 * bus from onCreateView until onDestroyView, so events are handled only while a view exists.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.RequestConsignmentListAdapter
import com.garlafen.dtdc.riderapp.events.BackPressEvent
import com.garlafen.dtdc.riderapp.events.FilterCodTransEvent
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.CashSettlementRequest
import com.garlafen.dtdc.riderapp.models.CashSettlementResponse
import com.garlafen.dtdc.riderapp.models.Error
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements View.OnClickListener so that the three group header rows share one onClick, which
 * tells them apart by view identity.
 */
class DominoTransactionHistoryFragment : RiderFragment(), View.OnClickListener{


    /**
     * Holds the list currently backing the raised adapter. It is replaced, not refilled, on each
     * non-empty raised response, and the other two lists work the same way.
     */
    private var cashRaisedSettlementDataList = ArrayList<CashSettlementData>()
   private var cashRejectedSettlementDataList = ArrayList<CashSettlementData>()
    private var cashApprovedSettlementDataList = ArrayList<CashSettlementData>()



    /**
     * Sets up the host activity (filter button, title, drawer) and registers on the bus. Any
     * exception here, such as a failed cast when the host is another activity, is logged and
     * reported, but the inflated view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_transaction_history, container, false)
        try {
            if (activity != null) {
                (activity as DominoMainLandingActivity).showFilterButtonTransaction(true)
                (activity as DominoMainLandingActivity).title =(activity as DominoMainLandingActivity).resources
                        .getString(R.string.transaction_label)
            }
            (activity as DrawerLockerInterface).setDrawerEnabled(true)
            // EventBus rejects a second registration of the same subscriber, and onCreateView runs
            // again whenever the view is recreated, so registration is guarded.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            RiderUtils.showSnackbar(this.view?.findViewById(R.id.svMainView), activity?.resources
                    ?.getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG)
        }

        return view
    }

    /**
     * Click listeners are attached here because requireView only returns a view after onCreateView
     * has returned it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llRaisedText).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llRejectedText).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llApprovedText).setOnClickListener(this)

    }

    /**
     * Unregistering before the view is torn down stops late network events from reaching handlers
     * that call requireView.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so coming back to the screen reloads today's data and drops any range
     * chosen earlier through the filter.
     */
    override fun onResume() {
        super.onResume()
        getSettlementData()

    }

    /**
     * Both ends of the range are today's yyyy-MM-dd string, so the first load covers a single day.
     * The three calls run independently, and their responses may arrive in any order.
     */
    private fun getSettlementData() {
        val currentDate = RiderUtils.convertDate(System.currentTimeMillis().toString(), "yyyy-MM-dd")

        fetchCashSettlementRaisedTransactions(currentDate, currentDate)
        fetchCashSettlementRejectedTransactions(currentDate, currentDate)
        fetchCashSettlementApprovedTransactions(currentDate, currentDate)
    }



    /**
     * The string passed as the last argument must match the tag cases in onRetrofitSuccessEvent
     * and onRetrofitError. Renaming it in one place alone leaves the response unhandled.
     */
    private fun fetchCashSettlementApprovedTransactions(fromDate: String, toDate: String) {
        RiderUtils.showSimpleProgressDialog(activity)

        RetrofitNetworkCalls.makeRetrofitCall(activity, RiderApplication.riderService.
        getApprovedSettlementList(HeaderGenerator.createHeaderMap(activity),
                fromDate, toDate), "GET_CASH_SETTLEMENT_APPROVED_TAG")
    }


    private fun fetchCashSettlementRaisedTransactions(fromDate: String, toDate: String) {
        RiderUtils.showSimpleProgressDialog(activity)
        RetrofitNetworkCalls.makeRetrofitCall(activity, RiderApplication.riderService.
        getRaisedSettlementList(HeaderGenerator.createHeaderMap(activity),
                fromDate, toDate), "GET_CASH_SETTLEMENT_RAISED_TAG")
    }

    private fun fetchCashSettlementRejectedTransactions(fromDate: String, toDate: String) {
        RiderUtils.showSimpleProgressDialog(activity)
        RetrofitNetworkCalls.makeRetrofitCall(activity, RiderApplication.riderService.
        getRejectedSettlementList(HeaderGenerator.createHeaderMap(activity),
                fromDate, toDate), "GET_CASH_SETTLEMENT_REJECTED_TAG")
    }

    /**
     * Sums codAmount as a Double and appends it with Double.toString, so the decimals are not
     * fixed. Amounts of 120.5 and 79.5 show as the symbol, a space and 200.0, and 0.1 plus 0.2
     * shows 0.30000000000000004.
     */
    private fun showTotalRaisedAmount(cashSettlementResponse: CashSettlementResponse) {
        var w = 0.0
        // This also runs for empty data, so an empty response shows a zero total.
        for (cashSettlement in cashSettlementResponse.data) {
            w += cashSettlement.codAmount
        }

        // Uses the currency symbol stored in shared preferences under this key, or the literal
        // default when none is stored.
        val currencySymbol = RiderUtils.getSharedPrefs(context)!!.getString("SHARED_PREF_CURRENY_SYMBOL", "\u20b9")
        requireView().findViewById<TextView>(R.id.tvTotalRaised).text =
                StringBuilder().append(currencySymbol).append(" ").append(w).toString()
    }

    /**
     * Same summing as the raised total, written to the rejected total view.
     */
    private fun showTotalRejectedAmount(cashSettlementResponse: CashSettlementResponse) {
        var w = 0.0
        for (cashSettlement in cashSettlementResponse.data) {
            w += cashSettlement.codAmount
        }

        val currencySymbol = RiderUtils.getSharedPrefs(context)!!.getString("SHARED_PREF_CURRENY_SYMBOL", "\u20b9")
        requireView().findViewById<TextView>(R.id.tvTotalRejected).text =
                StringBuilder().append(currencySymbol).append(" ").append(w).toString()
    }
    /**
     * Same summing as the raised total, written to the approved total view.
     */
    private fun showTotalApprovedAmount(cashSettlementResponse: CashSettlementResponse) {
        var w = 0.0
        for (cashSettlement in cashSettlementResponse.data) {
            w += cashSettlement.codAmount
        }

        val currencySymbol = RiderUtils.getSharedPrefs(context)!!.getString("SHARED_PREF_CURRENY_SYMBOL", "\u20b9")
        requireView().findViewById<TextView>(R.id.tvTotalApproved).text =
                StringBuilder().append(currencySymbol).append(" ").append(w).toString()
    }

    /**
     * Receives success events from every network call posted on the default bus, not only this
     * screen's, so the tag filters them. With no thread mode given, EventBus delivers on the
     * thread that posted the event.
     */
    @Subscribe

    fun onRetrofitSuccessEvent(retrofitSuccessEvent: RetrofitSuccessEvent) {
        try {
            val response = retrofitSuccessEvent.response
            val tag = retrofitSuccessEvent.tag
            // The progress dialog is removed before any filtering. It therefore closes even when
            // the event belongs to another screen or is dropped because this fragment is hidden.
            RiderUtils.removeSimpleProgressDialog()
            // isVisible is false while the fragment is detached, hidden or has no view, so
            // returning here keeps the requireView calls below from throwing.
            if (!isVisible || tag == null) {
                return
            }

            when (tag) {
                "GET_CASH_SETTLEMENT_RAISED_TAG" -> {
                    // A null body or a body of another type makes this cast throw. The catch below
                    // then shows the generic message instead.
                    val cashSettlementResponse = response.body() as CashSettlementResponse
                    // An empty result hides the list and shows the empty label, and the total is
                    // still written so that it reads zero. A non-empty result swaps these views
                    // and rebuilds the adapter before the total.
                    if (cashSettlementResponse.data.isEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.raisedConsignmentsList).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.noRaisedConsignments).visibility = View.VISIBLE
                        showTotalRaisedAmount(cashSettlementResponse)
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.raisedConsignmentsList).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.noRaisedConsignments).visibility = View.GONE
                        setRaisedDataToRecyclerView(cashSettlementResponse)
                        showTotalRaisedAmount(cashSettlementResponse)
                    }

                }
                "GET_CASH_SETTLEMENT_REJECTED_TAG" ->{
                    val cashSettlementResponse = response.body() as CashSettlementResponse
                    if (cashSettlementResponse.data.isEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rejectedConsignmentsList).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.noRejectedConsignments).visibility = View.VISIBLE
                        showTotalRejectedAmount(cashSettlementResponse)
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rejectedConsignmentsList).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.noRejectedConsignments).visibility = View.GONE
                        setRejectedDataToRecyclerView(cashSettlementResponse)
                        showTotalRejectedAmount(cashSettlementResponse)
                    }

                }
                "GET_CASH_SETTLEMENT_APPROVED_TAG" -> {
                    val cashSettlementResponse = response.body() as CashSettlementResponse
                    if (cashSettlementResponse.data.isEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.approvedConsignmentsList).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.noApprovedConsignments).visibility = View.VISIBLE
                        showTotalApprovedAmount(cashSettlementResponse)
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.approvedConsignmentsList).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.noApprovedConsignments).visibility = View.GONE
                        setApprovedDataToRecyclerView(cashSettlementResponse)
                        showTotalApprovedAmount(cashSettlementResponse)
                    }

                }
                "POST_CASH_SETTLEMENT_REQUEST_TAG" ->{
                    // After a raise succeeds, all three groups are reloaded for today only, so
                    // they show the server's state after the post even if a filtered range was on
                    // screen.
                    getSettlementData()

                }



            }
        } catch (e: Exception) {
            // Catches anything thrown while updating views, including casts and missing view ids.
            // The exception is recorded, the dialog is removed again and the generic message is
            // shown.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            RiderUtils.removeSimpleProgressDialog()
            RiderUtils.showSnackbar(view?.findViewById(R.id.svMainView),
                    activity?.resources?.getString(R.string.generic_error_msg),
                    Snackbar.LENGTH_LONG)
        }

    }

    /**
     * Opens a date range picker. The picker's months start at zero, hence the plus one, and
     * DecimalFormat("00") pads to two digits, so month 0 and day 5 become 01 and 05.
     */
    @Subscribe
    fun onFilterTransactionClick(filterCodTransEvent: FilterCodTransEvent) {
        val datePickerDialog = SmoothDateRangePickerFragment.newInstance(
                SmoothDateRangePickerFragment.OnDateRangeSetListener { view, yearStart, monthStart,
                    dayStart, yearEnd, monthEnd, dayEnd ->
                    val df = DecimalFormat("00")
                    val fromDate = yearStart.toString() + "-" + df.format((monthStart + 1).toLong()) + "-" + df.format(dayStart.toLong())
                    val toDate = yearEnd.toString() + "-" + df.format((monthEnd + 1).toLong()) + "-" + df.format(dayEnd.toLong())

                    // The range applies only until the next onResume, which resets all three
                    // groups to today.
                    fetchCashSettlementRaisedTransactions(fromDate, toDate)
                    fetchCashSettlementRejectedTransactions(fromDate,toDate)
                    fetchCashSettlementApprovedTransactions(fromDate, toDate)



                })
        datePickerDialog.show(activity?.fragmentManager, "Datepickerdialog")
    }

    /**
     * Clears the previous list, then adopts the response's own data list as backing storage. If
     * that data is null or not an ArrayList, the cast throws and the caller's catch handles it. A
     * new adapter and layout manager are set each time, so the scroll position starts at the top.
     */
    private fun setRaisedDataToRecyclerView(cashSettlementResponse: CashSettlementResponse?) {
        cashRaisedSettlementDataList.clear()
        cashRaisedSettlementDataList = cashSettlementResponse?.data as ArrayList<CashSettlementData>
        val adapter = cashSettlementResponse.let {
            RequestConsignmentListAdapter(activity as RiderActivity, cashRaisedSettlementDataList)
        }
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.raisedConsignmentsList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.raisedConsignmentsList).adapter = adapter
    }

    /**
     * Same steps as the raised list, applied to the rejected list view.
     */
    private fun setRejectedDataToRecyclerView(cashSettlementResponse: CashSettlementResponse?) {
        cashRejectedSettlementDataList.clear()
        cashRejectedSettlementDataList = cashSettlementResponse?.data as ArrayList<CashSettlementData>
        val adapter = cashSettlementResponse.let {
            RequestConsignmentListAdapter(activity as RiderActivity, cashRejectedSettlementDataList)
        }
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rejectedConsignmentsList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rejectedConsignmentsList).adapter = adapter
    }

    /**
     * Same steps as the raised list, applied to the approved list view.
     */
    private fun setApprovedDataToRecyclerView(cashSettlementResponse: CashSettlementResponse?) {
        cashApprovedSettlementDataList.clear()
        cashApprovedSettlementDataList = cashSettlementResponse?.data as ArrayList<CashSettlementData>
        val adapter = cashSettlementResponse.let {
            RequestConsignmentListAdapter(activity as RiderActivity, cashApprovedSettlementDataList)
        }
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.approvedConsignmentsList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.approvedConsignmentsList).adapter = adapter
    }


    /**
     * Handles failed calls from the whole bus. Only this screen's four tags remove the dialog and
     * show a message, and all four share handleError.
     */
    @Subscribe
    fun onRetrofitError(retrofitErrorEvent: RetrofitErrorEvent) {
        try {
            val apiError = retrofitErrorEvent.apiError
            val tag = retrofitErrorEvent.tag
            // On a nullable String, equals returns false for null, so a missing tag fails every
            // check and the method returns early.
            if (!tag.equals("GET_CASH_SETTLEMENT_RAISED_TAG") && !tag.equals("GET_CASH_SETTLEMENT_REJECTED_TAG")
                    && !tag.equals("GET_CASH_SETTLEMENT_APPROVED_TAG") && !tag.equals("POST_CASH_SETTLEMENT_REQUEST_TAG")) {
                return
            }
            RiderUtils.removeSimpleProgressDialog()
            when (tag) {
                "GET_CASH_SETTLEMENT_RAISED_TAG" -> handleError(apiError)
                "GET_CASH_SETTLEMENT_REJECTED_TAG" ->handleError(apiError)

                "GET_CASH_SETTLEMENT_APPROVED_TAG" -> handleError(apiError)
                "POST_CASH_SETTLEMENT_REQUEST_TAG" ->handleError(apiError)
            }




        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            RiderUtils.removeSimpleProgressDialog()
            RiderUtils.showSnackbar(view?.findViewById(R.id.svMainView), this.activity?.resources
                    ?.getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG)
        }

    }

    // Shows the server message unless it is blank or mentions the API host
    private fun handleError(error: Error) {

        // The trim lambda removes every character up to and including space, so a message of only
        // spaces or control characters falls back to the generic text.
        if (error.message != null && error.message.trim { it <= ' ' } != "" && !error.message.contains("backend.example")) {
            RiderUtils.showSnackbar(view?.findViewById(R.id.svMainView), error.message, Snackbar.LENGTH_LONG)
        } else {
            RiderUtils.showSnackbar(view?.findViewById(R.id.svMainView),
                    activity?.resources?.getString(R.string.generic_error_msg),
                    Snackbar.LENGTH_LONG
            )
        }

    }

    /**
     * Acts only while visible. It posts a BackPressEvent, hides the filter button, removes this
     * fragment and returns this screen's label string. When hidden it returns an empty string and
     * changes nothing.
     */
    override fun onBackPressed(): String {
        if (isVisible) {
            EventBus.getDefault().post(BackPressEvent())
            (activity as DominoMainLandingActivity).showFilterButtonTransaction(false)
            if (activity != null) {
                removeSelf(activity as RiderActivity, this)
            }
            return activity?.resources?.getString(R.string.domino_history_transaction_fragment)!!
        }
        return ""
    }



    override fun onClick(v: View) {

        // findViewById returns the exact view objects that received listeners in onViewCreated, so
        // reference equality identifies the clicked header, and any other view is ignored.
        if (v == view?.findViewById<View>(R.id.llRaisedText)) {
            toggleRaisedView()
        } else if (v == view?.findViewById<View>(R.id.llRejectedText)) {
            toggleRejectedView()
        } else if (v == view?.findViewById<View>(R.id.llApprovedText)) {
            toggleApprovedView()
        }
    }
    /**
     * Flips the raised section body between VISIBLE and GONE. The header row stays visible, so the
     * section can always be reopened.
     */
    private fun toggleRaisedView() {
        if (requireView().findViewById<LinearLayout>(R.id.llRaisedView).visibility == View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.llRaisedView).visibility = View.GONE
        else
            requireView().findViewById<LinearLayout>(R.id.llRaisedView).visibility = View.VISIBLE

    }

    private fun toggleRejectedView() {
        if (requireView().findViewById<LinearLayout>(R.id.llRejectedView).visibility == View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.llRejectedView).visibility = View.GONE
        else
            requireView().findViewById<LinearLayout>(R.id.llRejectedView).visibility = View.VISIBLE

    }

    private fun toggleApprovedView() {
        if (requireView().findViewById<LinearLayout>(R.id.llApprovedView).visibility == View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.llApprovedView).visibility = View.GONE
        else
            requireView().findViewById<LinearLayout>(R.id.llApprovedView).visibility = View.VISIBLE
    }

    /**
     * Asks for confirmation before raising a settlement. The message shows the amount with
     * Double.toString, and only the positive button sends the request, after closing the dialog.
     */
    fun showAccessAlert(item: CashSettlementData) {
        val currencySymbol = RiderUtils.getSharedPrefs(context)!!.getString("SHARED_PREF_CURRENY_SYMBOL", "\u20b9")
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.raise_settlement))
                .setMessage(getString(R.string.raise_settlement_confirmation) + " "
                        + currencySymbol + " "
                        + item.codAmount
                        + ".")
                .setPositiveButton(R.string.okay) { dialogInterface, i ->
                    dialogInterface.dismiss()
                    postCashSettlement(item)
                }
                .setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }
                .show()
    }

    /**
     * The endpoint takes a list, and this method always sends a single entry. A null reference
     * number is replaced by an empty string on the passed item itself before the request is built.
     * The POST tag makes a success reload the three groups and routes a failure to handleError.
     */
    private fun postCashSettlement(item: CashSettlementData) {
        val request: ArrayList<CashSettlementRequest> = ArrayList()
       if (item.referenceNumber==null) item.referenceNumber = ""
        request.add(CashSettlementRequest(item.workerCreditId, item.referenceNumber))
        RiderUtils.showSimpleProgressDialog(activity)

        RetrofitNetworkCalls.makeRetrofitCall(activity, RiderApplication.riderService.
        postCashSettlementRequest(HeaderGenerator.createHeaderMap(activity),
                request), "POST_CASH_SETTLEMENT_REQUEST_TAG")

    }

    companion object {
        /** From the drawer or from the finance module: the landing screen's back handling tells the two apart, the screen is the same. */
        fun newInstance(fromFinance: Boolean) = DominoTransactionHistoryFragment()
    }
}
