/*
 * Lists cash-on-delivery settlement entries, lets the rider tick some of them and sends the ticked
 * ones for settlement. Every network call goes through RetrofitNetworkCalls with a string tag, and
 * its result comes back as an EventBus success or error event that is routed by that tag. onResume
 * fetches today's entries, and a FilterCodEvent opens a date-range picker that fetches a chosen
 * range instead. The adapter shares cashSettlementDataList and reports taps through onCnSelected,
 * which flips an entry's isChecked flag and recomputes the selected total and the button state.
 * The fragment registers with EventBus in onCreateView and unregisters in onDestroyView, so events
 * reach it only while its view exists.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.adapters.OpenConsignmentListAdapter
import com.garlafen.dtdc.riderapp.events.BackPressEvent
import com.garlafen.dtdc.riderapp.events.FilterCodEvent
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.interfaces.CodCnSelectedListener
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.CashSettlementRequest
import com.garlafen.dtdc.riderapp.models.CashSettlementRequestResponse
import com.garlafen.dtdc.riderapp.models.CashSettlementResponse
import com.garlafen.dtdc.riderapp.models.Error
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DominoCodFragment : RiderFragment(), CodCnSelectedListener {
    private var openCnListAdapter: OpenConsignmentListAdapter? = null
    /**
     * This list is handed to the adapter by reference, and the tick state lives in each item's
     * isChecked flag. A non-empty fetch replaces the list with the response's data.
     */
    private var cashSettlementDataList: ArrayList<CashSettlementData> = arrayListOf()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val codSettlementView = inflater.inflate(R.layout.fragment_cod_settlement, container, false)
        try {
            if (activity != null) {
                (activity as DominoMainLandingActivity).title =
                        (activity as DominoMainLandingActivity)?.resources?.getString(R.string.cod_label)
            }

            (activity as DrawerLockerInterface).setDrawerEnabled(true)
            // EventBus throws if the same subscriber registers twice, so the check keeps a
            // repeated onCreateView from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            RiderUtils.showSnackbar(view?.findViewById(R.id.rlCodSettlementFullLayout), activity?.resources?.getString(R.string.generic_error_msg), 0)
        }
        return codSettlementView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById(R.id.btProceedPay) as Button).setOnClickListener {
            postCashSettlement()
        }
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The button stays disabled until the fetch result decides whether anything is ticked.
        enableSettleButton(false)
        // Both bounds are today's date, so the first load covers a single day.
        val currentDate = RiderUtils.convertDate(System.currentTimeMillis().toString(), "yyyy-MM-dd")
        fetchCashSettlementTransactions(currentDate, currentDate)
    }

    private fun fetchCashSettlementTransactions(fromDate: String, toDate: String) {
        // The progress dialog is dismissed by the success or error handler for this tag.
        RiderUtils.showSimpleProgressDialog(activity)
        val call = RiderApplication.riderService.getCashSettlementList(HeaderGenerator.createHeaderMap(activity), fromDate, toDate)
        RetrofitNetworkCalls.makeRetrofitCall(activity, call, "GET_CASH_SETTLEMENT_TAG")
    }

    @Subscribe
    fun onFilterClick(filterCodEvent: FilterCodEvent) {
        val fragment1 = SmoothDateRangePickerFragment.newInstance(object : SmoothDateRangePickerFragment.OnDateRangeSetListener {
            override fun onDateRangeSet(view: SmoothDateRangePickerFragment?, yearStart: Int, monthStart: Int,
                                        dayStart: Int, yearEnd: Int, monthEnd: Int,
                                        dayEnd: Int) {
                // DecimalFormat("00") pads to two digits, so picker values monthStart 2 and
                // dayStart 7 become "03" and "07" after the +1 on the month.
                val df = DecimalFormat("00")
                // Picker months are zero-based
                fetchCashSettlementTransactions("$yearStart-${df.format(monthStart + 1.toLong())}-${df.format(dayStart.toLong())}", "$yearEnd-${df.format(monthEnd + 1.toLong())}-${df.format(dayEnd.toLong())}")
            }
        })
        fragment1.show(activity?.fragmentManager, "Datepickerdialog")
    }

    @Subscribe
    fun onRetrofitSuccessEvent(retrofitSuccessEvent: RetrofitSuccessEvent) {
        try {
            val response = retrofitSuccessEvent.response
            val tag = retrofitSuccessEvent.tag
            RiderUtils.removeSimpleProgressDialog()
            // While the fragment is hidden, responses are dropped after the dialog is dismissed.
            if (isVisible) {
                if (tag == "GET_CASH_SETTLEMENT_TAG") {
                    val cashSettlementList: CashSettlementResponse? = response.body() as CashSettlementResponse?
                    if (cashSettlementList!!.data.isEmpty()) {
                        cashSettlementDataList.clear()
                        view!!.findViewById<RecyclerView>(R.id.openConsignmentsList).setVisibility(View.GONE)
                        view!!.findViewById<TextView>(R.id.noOpenConsignments).setVisibility(View.VISIBLE)
                    } else {
                        view!!.findViewById<RecyclerView>(R.id.openConsignmentsList).setVisibility(View.VISIBLE)
                        view!!.findViewById<TextView>(R.id.noOpenConsignments).setVisibility(View.GONE)
                        setDataToRecyclerView(cashSettlementList)
                        // This branch runs only with non-empty data, which
                        // showTotalOutStandingAmount relies on because it reads the first entry.
                        showTotalOutStandingAmount(cashSettlementList)
                    }
                    // Both branches end here, so the selected total and the button reflect
                    // whatever isChecked values the new data carries.
                    showSettlementAmount(cashSettlementDataList)
                    toggleSettleButton(cashSettlementDataList)
                } else if (tag == "POST_CASH_SETTLEMENT_REQUEST_TAG") {
                    var cashSettlementReponse: CashSettlementRequestResponse? = response.body() as CashSettlementRequestResponse?
                    if (cashSettlementReponse!!.success!!) {
                        RiderUtils.showSnackbar(
                                view?.findViewById(R.id.rlCodSettlementFullLayout),
                                getString(R.string.cash_settlement_success_msg), 0)
                        val currentDate = RiderUtils.convertDate(System.currentTimeMillis().toString(), "yyyy-MM-dd")
                        // After a successful settlement, the list is refetched from a fixed start
                        // date up to today, not just for today.
                        fetchCashSettlementTransactions("2020-07-01", currentDate)
                    }
                }
            }
        } catch (e: Exception) {
            // This also catches a null body or a null success flag hitting the !! operators, and
            // shows the generic error.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            RiderUtils.removeSimpleProgressDialog()
            RiderUtils.showSnackbar(view?.findViewById(R.id.rlCodSettlementFullLayout), activity?.resources?.getString(R.string.generic_error_msg), 0)
        }
    }

    private fun enableSettleButton(isEnabled: Boolean) {
        view!!.findViewById<Button>(R.id.btProceedPay).isEnabled = isEnabled
        // The background drawable follows the enabled state, so a disabled button looks gray.
        if (isEnabled) {
            view!!.findViewById<Button>(R.id.btProceedPay).setBackgroundResource(R.drawable.ripple)
        } else {
            view!!.findViewById<Button>(R.id.btProceedPay).setBackgroundResource(R.drawable.ripple_gray)
        }
    }

    private fun showTotalOutStandingAmount(cashSettlementResponse: CashSettlementResponse) {
        // The outstanding amount is taken from the first entry only.
        val amount = cashSettlementResponse.data[0].workerCredits
        // The currency symbol comes from shared preferences and falls back to the rupee sign.
        val currencySymbol = RiderUtils.getSharedPrefs(activity)!!.getString("SHARED_PREF_CURRENY_SYMBOL", "₹")
        view!!.findViewById<TextView>(R.id.tvTotalSettlement).setText(currencySymbol + " " + amount)
    }

    private fun setDataToRecyclerView(cashSettlementResponse: CashSettlementResponse?) {
        cashSettlementDataList.clear()
        // The field now points at the response's own data list, and the cast requires that list to
        // be an ArrayList at runtime.
        cashSettlementDataList = cashSettlementResponse?.data as ArrayList<CashSettlementData>
        // A new adapter is built on each fetch over the same list object the fragment keeps, so
        // toggles made in onCnSelected are what the adapter displays.
        openCnListAdapter = if (cashSettlementResponse == null) null else OpenConsignmentListAdapter(activity as RiderActivity, this, cashSettlementDataList)
        val layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.openConsignmentsList).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.openConsignmentsList).setLayoutManager(layoutManager)
        view!!.findViewById<RecyclerView>(R.id.openConsignmentsList).setAdapter(openCnListAdapter)
    }

    @Subscribe
    fun onRetrofitError(retrofitErrorEvent: RetrofitErrorEvent) {
        try {
            val apiError = retrofitErrorEvent.apiError
            val tag: String = retrofitErrorEvent.tag
            // Errors for other tags are ignored here and leave the progress dialog alone.
            if (tag == "GET_CASH_SETTLEMENT_TAG" || tag == "POST_CASH_SETTLEMENT_REQUEST_TAG") {
                RiderUtils.removeSimpleProgressDialog()
                if (tag == "GET_CASH_SETTLEMENT_TAG") {
                    handleError(apiError)
                } else if (tag == "POST_CASH_SETTLEMENT_REQUEST_TAG") {
                    handleError(apiError)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            RiderUtils.removeSimpleProgressDialog()
            RiderUtils.showSnackbar(view?.findViewById(R.id.rlCodSettlementFullLayout), activity?.resources?.getString(R.string.generic_error_msg), 0)
        }
    }

    private fun handleError(error: Error) {
        // Blank messages and messages exposing the API host fall back to the generic error
        if (error.message != null && !error.message.trim { it <= ' ' }.equals("", ignoreCase = true) && !error.message.contains("api.courier-platform.example")) {
            RiderUtils.showSnackbar(
                    view?.findViewById(R.id.rlCodSettlementFullLayout),
                    error.message, 0)
        } else {
            RiderUtils.showSnackbar(
                    view?.findViewById(R.id.rlCodSettlementFullLayout),
                    activity?.resources?.getString(R.string.generic_error_msg), 0)
        }
    }

    override fun onBackPressed(): String {
        // When hidden, the method returns an empty string and does nothing else. When visible, it
        // posts BackPressEvent, removes this fragment and returns its title string.
        if (isVisible) {
            EventBus.getDefault().post(BackPressEvent())
            if (activity != null) {
                removeSelf(activity as RiderActivity, this)
            }
            return activity?.resources?.getString(R.string.domino_cod_fragment)!!
        }
        return ""
    }

    override fun onCnSelected(position: Int) {
        // position comes from the adapter and indexes the shared list directly. Tapping the same
        // entry twice restores its original state.
        cashSettlementDataList[position].isChecked = !cashSettlementDataList[position].isChecked
        openCnListAdapter?.notifyDataSetChanged()
        showSettlementAmount(cashSettlementDataList)
        toggleSettleButton(cashSettlementDataList)
    }

    private fun toggleSettleButton(cashSettlementResponse: ArrayList<CashSettlementData>) {
        // The whole list is scanned on every call, so the button is enabled if any entry is
        // ticked.
        var atLeastOneChecked = false

        for (data in cashSettlementResponse) {
            if (data.isChecked) {
                atLeastOneChecked = true
            }
        }
        if (atLeastOneChecked) {
            enableSettleButton(true)
        } else {
            enableSettleButton(false)
        }
    }

    private fun showSettlementAmount(cashSettlementResponse: ArrayList<CashSettlementData>) {
        val checkedData = java.util.ArrayList<CashSettlementData>()
        val totalAmount: Double

        for (data in cashSettlementResponse) {
            if (data.isChecked) checkedData.add(data)
        }

        // An empty selection sums to 0.0 and is shown as "0.00".
        totalAmount = checkedData.sumOf { it.codAmount }
        // Building the BigDecimal from Double.toString keeps the shortest decimal form before
        // rounding to two places. For example, 0.1 + 0.2 gives 0.30000000000000004, which is shown
        // as 0.30.
        val roundOff = BigDecimal(totalAmount.toString())
                .setScale(2, RoundingMode.HALF_EVEN)
        val currencySymbol = RiderUtils.getSharedPrefs(activity)!!.getString("SHARED_PREF_CURRENY_SYMBOL", "₹")
        view!!.findViewById<TextView>(R.id.tvCdm).setText(currencySymbol + " " + roundOff)
    }

    private fun convertLongDate(dateInLong: Long?): String? {
        var formattedDate: String? = null
        var date: Date? = null
        // Formats epoch milliseconds as yyyy-MM-dd using SimpleDateFormat's default time zone.
        if (dateInLong != null) {
            date = Date(dateInLong)
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        formattedDate = simpleDateFormat.format(date)
        return formattedDate
    }

    private fun postCashSettlement() {
        val cashSettlementRequestList = java.util.ArrayList<CashSettlementRequest>()
        val checkedData = java.util.ArrayList<CashSettlementData>()
        for (data in cashSettlementDataList) {
            if (data.isChecked) checkedData.add(data)
        }

        for (data in checkedData) {
            // A null reference number is replaced with "" on the list item itself, so the change
            // persists in the shared list after the request is built.
            if (data.referenceNumber == null) {
                data.referenceNumber = ""
            }
            // Each request carries only the entry's workerCreditId and referenceNumber, in list
            // order.
            cashSettlementRequestList.add(CashSettlementRequest(data.workerCreditId, data.referenceNumber))
        }
        RiderUtils.showSimpleProgressDialog(activity)
        val call = RiderApplication.riderService
                .postCashSettlementRequest(HeaderGenerator.createHeaderMap(activity), cashSettlementRequestList)
        // The response comes back through onRetrofitSuccessEvent or onRetrofitError under this
        // tag.
        RetrofitNetworkCalls.makeRetrofitCall(activity, call, "POST_CASH_SETTLEMENT_REQUEST_TAG")
    }

    companion object {
        /** From the drawer or from the finance module: the landing screen's back handling tells the two apart, the screen is the same. */
        fun newInstance(fromFinance: Boolean) = DominoCodFragment()
    }
}
