/*
 * Lets a rider change the piece counts of one order and submit it as a partial delivery. The
 * arguments give the reference number, COD amount and original pieces, and onCreate reads them.
 * onViewCreated draws the list from the original pieces and asks the view model for the edited
 * details. When those arrive, the list is drawn again with both arrays and the fetched COD amount.
 * Submitting opens a reason dialog. Choosing a reason stores it, builds the final list from the
 * adapter's counts and passes it to updateDB. A "SUCCESS" result then posts under REQUEST_KEY and
 * pops the back stack.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garlafen.dtdc.riderapp.adapters.EditOrderRecyclerViewAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentEditOrderBinding
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.Reason
import com.garlafen.dtdc.riderapp.models.UndeliveredReason
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.EditOrderViewModel
import com.garlafen.dtdc.riderapp.ui.dialogs.GenericDialogWithOption
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import org.json.JSONArray
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ARG_ORDER_REFERENCE_NUMBER = "ARG_ORDER_REFERENCE_NUMBER"
private const val ARG_PIECEWISE_ORDER_DETAIL = "ARG_PIECEWISE_ORDER_DETAIL"
private const val ORDER_COD_AMOUNT = "ORDER_COD_AMOUNT"

class EditOrderFragment : RiderFragment() {
    override fun getBaseViewModel(): BaseViewModel {
        return editOrderViewModel
    }

    private val editOrderViewModel: EditOrderViewModel by viewModel()
    private lateinit var adapter: EditOrderRecyclerViewAdapter
    /**
     * Original pieces from the arguments. setupRecyclerView requires this array to be non-null.
     */
    private var piecesDetailList: Array<PieceDetails>? = null
    /**
     * Edited pieces fetched by the view model. This stays null until the fetch observer fires, or
     * if the fetched detail has no pieces.
     */
    private var updateOrderList: Array<PieceDetails>? = null
    private lateinit var binding: FragmentEditOrderBinding
    private lateinit var refNo: String
    /**
     * Starts from the argument value, is replaced by the fetched amount, and is shown as text in
     * tvBillAmt.
     */
    private var codAmount: Double? = 0.0
    /**
     * Assigned only when a reason is chosen, and read nowhere else.
     */
    private lateinit var orderCount: ArrayList<Int>

    companion object {
        @JvmStatic
        fun newInstance(refNo: String, codAmount: Double?, piecesDetailList: List<PieceDetails>) =
                EditOrderFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_ORDER_REFERENCE_NUMBER, refNo)
                        // A null COD amount is stored as 0.0, so the bill field then shows "0.0".
                        putDouble(ORDER_COD_AMOUNT, codAmount ?: 0.0)
                        // The list is stored as an array because the bundle holds Parcelable
                        // arrays.
                        putParcelableArray(ARG_PIECEWISE_ORDER_DETAIL, piecesDetailList.toTypedArray())
                    }
                }

        private const val TAG = "EDIT_ORDER_FRAGMENT"
        const val REQUEST_KEY = TAG + "_REQUEST_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing string becomes the text "null" rather than a null value. Without
            // arguments, refNo stays unset and onViewCreated throws when it reads it.
            refNo = it.getString(ARG_ORDER_REFERENCE_NUMBER).toString()
            codAmount = it.getDouble(ORDER_COD_AMOUNT)
            // Elements that are not PieceDetails are dropped by the filter.
            piecesDetailList = it.getParcelableArray(ARG_PIECEWISE_ORDER_DETAIL)?.filterIsInstance<PieceDetails>()?.toTypedArray()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setObserver()
        binding = FragmentEditOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setObserver() {
        editOrderViewModel.partialOrderEditResultListener.observe(viewLifecycleOwner) {
            // Only the exact string "SUCCESS" closes the screen; any other value is ignored.
            if (it == "SUCCESS") {
                setFragmentResult(REQUEST_KEY, bundleOf("bundleKey" to "result"))
                closeEditFragment()
            }
        }
        editOrderViewModel.partialOrderDetailItemFetchedListener.observe(viewLifecycleOwner) {
            if (it != null) {
                updateOrderList = it.piecesDetail?.toTypedArray()
                codAmount = it.codAmount
                // view is null before onCreateView returns and after the view is destroyed, so no
                // redraw happens then.
                view?.apply {
                    setupView(this)
                }
            }
        }
    }

    private fun closeEditFragment() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        binding.btnSubmit.setOnClickListener {
            showPartialOrderReason()
        }
        editOrderViewModel.getEditedPieceWiseOrderDetail(refNo)
    }

    private fun setupView(view: View) {
        binding.tvBillAmt.text = codAmount.toString()
        setupRecyclerView(view)
    }

    private fun setupRecyclerView(view: View) {
        // An empty array only logs, and any adapter built earlier stays attached.
        if (piecesDetailList!!.isNullOrEmpty()) {
            Log.e(TAG, "Piecewise detail list is Null or Empty")
        } else {
            // A new adapter is built on each setupView call, pairing the original pieces with the
            // edited ones.
            adapter = EditOrderRecyclerViewAdapter(piecesDetailList!!,updateOrderList)
            binding.rvPiecewiseOrder.adapter = adapter
        }
    }

    private fun showPartialOrderReason() {
        val genericDialog = GenericDialogWithOption.newInstance()
        val preferences = RiderUtils.getSharedPrefs(context)
        val jsonObject =
            preferences.getString("SHARED_PREF_PARTIAL_ORDER_REASONS_LIST", "")
        val allReasons = java.util.ArrayList<com.garlafen.dtdc.riderapp.models.Reason>()

        if (jsonObject != null && jsonObject.isNotEmpty()) {
            try {
                val jsonArray = JSONArray(jsonObject)
                allReasons.addAll(RiderUtils.convertObjectToReasonsList(jsonArray))
            } catch (e: JSONException) {
                ErrorUtil.reportException(e)
            }
        }
        genericDialog.setUpDialogData(allReasons, "Choose a reason For Partial Delivery")
        genericDialog.setCompletionListener {
            editOrderViewModel.setPartialOrderReason(UndeliveredReason(it.reasonId, it.reasonName))
            genericDialog.dismiss()
            // If the adapter was never built because the list was empty, an empty count list is
            // used instead.
            orderCount = if (::adapter.isInitialized) adapter.orderCount else ArrayList()
            // The original pieces are combined with the per-row counts the rider entered.
            val orderlist = editOrderViewModel.generateFinalList(piecesDetailList,orderCount)
            editOrderViewModel.updateDB(refNo, orderlist)
        }
        genericDialog.show(childFragmentManager, "GenericDialogWithOption")
    }


    override fun onBackPressed(): String {
        closeEditFragment()
        // The returned string is "kotlin.Unit", the text of Unit.
        return Unit.toString()
    }
}
