/*
 * Runs the per-bag delivery scan for one order. It lists every bag of the view model's orders, and
 * for each bag the rider either scans a QR code or enters it manually. Outcomes arrive through the
 * shared LandingViewModel scan listener and through reason dialogs. Each outcome marks the
 * selected bag, appends it to huDetailList and updates the counters. Once every bag has an
 * outcome, or a failure ends the run, the fragment pops itself and posts "delivered" or
 * "undelivered" under REQUEST_KEY. A bag must be selected through scanListener before any response
 * arrives, because every handler acts on selectedBag.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.PickUpOrderAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentPickUpBinding
import com.garlafen.dtdc.riderapp.interfaces.ScanListener
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.PickUpScanReasonState
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.root.viewmodel.DeliveryScanFlowViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.dialogs.EnterManuallyDialog
import com.garlafen.dtdc.riderapp.ui.dialogs.ManualPickupAskDialog
import com.garlafen.dtdc.riderapp.ui.dialogs.ReasonForPickupDialog
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryScanFragment : ImagePickerFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws an uninitialized property error.
     */
    lateinit var binding: FragmentPickUpBinding

    private val landingViewModel by sharedViewModel<LandingViewModel>()
    private val deliveryScanFlowViewModel: DeliveryScanFlowViewModel by viewModel()

    /**
     * Sum of huDetails sizes across all orders, recomputed by calculateBags; completion is judged
     * against it.
     */
    private var totalBagCount = 0
    /**
     * Counts bags resolved with status "manual"; incremented only in setReasonForDeliveryListener.
     */
    private var bagManualEntryCount = 0
    /**
     * Counts bags resolved with status "failure"; when it equals totalBagCount the delivery is
     * reported as undelivered instead of delivered.
     */
    private var bagScanFailureCount = 0
    /**
     * Incremented once per updateView call, meaning once per bag outcome that reaches updateView;
     * reaching totalBagCount completes the delivery.
     */
    private var countScanResponse = 0

    /**
     * Resolved bags in the order they were resolved; a bag resolved twice is appended twice.
     */
    private var huDetailList: ArrayList<HUDetail> = arrayListOf()

    /**
     * Stays null when the host activity is not DominoMainLandingActivity, and then launching the
     * scan or piece-detail screens does nothing.
     */
    private var mainLandingActivity: DominoMainLandingActivity? = null

    companion object {
        private const val TAG = "DELIVERY_SCAN_TAG"
        /**
         * The parent reads results under this key, with the keys "HU_DETAIL" and
         * "DELIVERY_ACTION".
         */
        const val REQUEST_KEY = "DELIVERY_SCAN_FRAGMENT"

        /**
         * These keys pick the dialog title and reason list in launchReasonForDeliveryDialog;
         * ENTER_MANUALLY_FAILED is served by its else branch.
         */
        private const val SCAN_FAILED = "PICKUP_FAILED"
        private const val MANUAL_DELIVERY = "MANUAL_DELIVERY"
        private const val MANUAL_DELIVERY_FAILED = "MANUAL_DELIVERY_FAILED"
        private const val ENTER_MANUALLY_FAILED = "ENTER_MANUALLY_FAILED"

        @JvmStatic
        fun newInstance(args: Bundle? = null) = DeliveryScanFragment().apply {
            arguments = args
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            if (it is DominoMainLandingActivity)
                mainLandingActivity = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pick_up, container, false)
        // Observes on viewLifecycleOwner, so responses stop reaching this fragment once its view
        // is destroyed.
        listenScanResponse()

        val referenceNumber = arguments?.getString("reference_number", "")
        // A missing or null argument leaves orderReference as an empty string.
        deliveryScanFlowViewModel.orderReference = referenceNumber ?: ""

        return binding.root
    }

    private fun listenScanResponse() {
        landingViewModel.pickupScanResponseListener.singleObserver(
            viewLifecycleOwner,
            object : Observer<PickUpScanReasonState> {
                override fun onChanged(item: PickUpScanReasonState) {

                    // Skips the event whenever isUpdateHandled(this) is false.
                    if (landingViewModel.pickupScanResponseListener.isUpdateHandled(this).not()) return

                    when (item) {
                        is PickUpScanReasonState.QRScanSuccess -> {
                            Log.d(TAG, "QR SUCCESS")
                            handleQRScanSuccessResponse(item)
                        }
                        is PickUpScanReasonState.ScanFailure -> {
                            Log.d(TAG, "Scan Failure")
                            handleScanFailureResponse(item.from)
                        }
                        else -> {
                            Log.d(TAG, "Scan Manual")
                            handleManualDeliveryResponse()
                        }
                    }
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    /**
     * calculateBags runs in both branches, so with no orders totalBagCount becomes 0 and the
     * fragment immediately reports "delivered".
     */
    private fun setUpView() {
        val orders = deliveryScanFlowViewModel.updatedHuOrderList.value
        if (!orders.isNullOrEmpty()) {
            setupRecyclerView(orders)
            calculateBags()
        } else {
            showToast("Orders are unavailable")
            ErrorUtil.reportException(Exception("Orders either null or empty in ${this::class.java.simpleName}"))
            calculateBags()
        }
    }

    /**
     * The adapter routes scan and manual clicks to scanListener, and piece-detail clicks to
     * launchPieceDetailFragment.
     */
    private fun setupRecyclerView(allOrder: ArrayList<CurrentOrder>) {
        val adapter = PickUpOrderAdapter(
            "DELIVERY_SCAN_FLOW",
            allOrder,
            deliveryScanFlowViewModel.isScanEnabled,
            deliveryScanFlowViewModel.isManualEntryEnabled,
            scanListener,
            deliveryScanFlowViewModel.showPieceDetails,
            onPieceDetailClick = ::launchPieceDetailFragment
        )
        binding.rvPickup.adapter = adapter
    }

    /**
     * Example: two orders holding 2 and 3 huDetails give totalBagCount 5; an order whose huDetails
     * is null adds 0.
     */
    private fun calculateBags() {
        totalBagCount = 0
        deliveryScanFlowViewModel.updatedHuOrderList.value?.let {
            for (item in it) {
                item.huDetails?.let {
                    totalBagCount += it.size
                }
            }
        }

        if (totalBagCount == 0) {
            handleDeliveryCompleteView()
        }
        Log.d(TAG, "total bag count : $totalBagCount")
    }

    /**
     * Records the bag with scanType "scan" and status "manual" once the reason dialog returns.
     */
    private fun handleManualDeliveryResponse() {
        launchReasonForDeliveryDialog(MANUAL_DELIVERY).also {
            setReasonForDeliveryListener("scan", "manual", it)
        }
    }

    /**
     * When manual delivery is enabled the rider is asked first; otherwise a failure reason dialog
     * opens, chosen by whether the failure came from manual entry ("ENTER_MANUALLY_TAG") or from
     * scanning.
     */
    private fun handleScanFailureResponse(from: String) {
        if (deliveryScanFlowViewModel.isManualDeliveryEnabled) {
            launchManualDeliveryAskDialog().also {
                setManualDeliveryAskListener(it, from)
            }
        } else {
            if (from == "ENTER_MANUALLY_TAG") {
                launchReasonForDeliveryDialog(ENTER_MANUALLY_FAILED).also {
                    setReasonForDeliveryListener("manual", "failure", it)
                }
            } else {
                launchReasonForDeliveryDialog(SCAN_FAILED).also {
                    setReasonForDeliveryListener("scan", "failure", it)
                }
            }
        }
    }

    /**
     * Marks the selected bag as a successful scan and counts it. A null selectedBag is only
     * logged, and nothing is counted for it.
     */
    private fun handleQRScanSuccessResponse(item: PickUpScanReasonState.QRScanSuccess) {
        try {
            deliveryScanFlowViewModel.selectedBag?.let {
                it.isScanned = true
                it.scanType = item.scanType
                it.status = "success"
                huDetailList.add(it)
                updateView()
            } ?: Log.e(TAG, " Error : selected bag is null")
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    private fun onDeliveryScanFailed() {
        sendResultToParent("undelivered")
    }


    /**
     * Example: with 3 bags and 1 failure, the third outcome makes countScanResponse 3 and reports
     * "delivered". If all 3 bags failed, it returns early because setReasonForDeliveryListener has
     * already reported "undelivered".
     */
    private fun updateView() {
        // Redraws every row so the adapter shows the bag flags just changed on the shared HUDetail
        // objects.
        binding.rvPickup.adapter?.notifyDataSetChanged()

        countScanResponse++

        if (bagScanFailureCount == totalBagCount) {
            return
        }

        if (countScanResponse == totalBagCount) {
            handleDeliveryCompleteView()
        }
    }

    private fun handleDeliveryCompleteView() {
        // A detached fragment posts no result.
        if (context == null) return
        sendResultToParent("delivered")
    }

    /**
     * Stores the bag as selectedBag before opening the scan screen or dialog, so later responses
     * apply to it; a null huNumberBinding throws here.
     */
    private val scanListener = object : ScanListener {
        override fun scanClicked(bag: HUDetail) {
            deliveryScanFlowViewModel.updateSelectedBag(bag)
            launchScanQRFragment(bag.huNumberBinding!!)
        }

        override fun manualClicked(bag: HUDetail) {
            deliveryScanFlowViewModel.updateSelectedBag(bag)
            launchEnterManuallyDialog(bag.huNumberBinding!!)
        }
    }

    private fun launchEnterManuallyDialog(qrCode: String) {
        EnterManuallyDialog
            .newInstance(qrCode, "DELIVERY_SCAN_FLOW")
            .show(requireActivity().supportFragmentManager, "ENTER_MANUALLY_DIALOG_TAG")
    }

    /**
     * Shows the dialog and returns it so the caller can attach its answer listener.
     */
    private fun launchManualDeliveryAskDialog(): ManualPickupAskDialog {
        return ManualPickupAskDialog.newInstance("DELIVERY_SCAN_FLOW")
            .apply {
                show(
                    this@DeliveryScanFragment.requireActivity().supportFragmentManager,
                    "DO_YOU_WANT_TO_DELIVER_MANUALLY_TAG"
                )
            }
    }

    /**
     * "yes" opens the manual delivery reason dialog with status "manual"; "no" opens a failure
     * reason dialog. The origin only changes scanType and, on "no", which failure list is shown.
     * Any other answer does nothing.
     */
    private fun setManualDeliveryAskListener(dialog: ManualPickupAskDialog, from: String) {
        dialog.setListener { ans ->
            if (ans == "yes") {
                if (from == "ENTER_MANUALLY_TAG") {
                    launchReasonForDeliveryDialog(MANUAL_DELIVERY).also {
                        setReasonForDeliveryListener("manual", "manual", it)
                    }
                } else {
                    launchReasonForDeliveryDialog(MANUAL_DELIVERY).also {
                        setReasonForDeliveryListener("scan", "manual", it)
                    }
                }
            } else if (ans == "no") {
                if (from == "ENTER_MANUALLY_TAG") {
                    launchReasonForDeliveryDialog(ENTER_MANUALLY_FAILED).also {
                        setReasonForDeliveryListener("manual", "failure", it)
                    }
                } else {
                    launchReasonForDeliveryDialog(MANUAL_DELIVERY_FAILED).also {
                        setReasonForDeliveryListener("scan", "failure", it)
                    }
                }
            }
        }
    }

    /**
     * Applies the dialog's reason and image to the selected bag with the given scanType and
     * status, then decides whether the run ends.
     */
    private fun setReasonForDeliveryListener(
        scanType: String,
        scanStatus: String,
        dialog: ReasonForPickupDialog
    ) {
        dialog.setListener { reason, image ->
            deliveryScanFlowViewModel.selectedBag?.also {
                it.isScanned = true
                it.status = scanStatus
                it.failureReason = reason
                it.image = image
                it.scanType = scanType

                when (scanStatus) {
                    "failure" -> {
                        bagScanFailureCount++
                    }
                    "manual" -> {
                        bagManualEntryCount++
                    }
                }

                huDetailList.add(it)

                // Without partial delivery, one failure ends the run as "undelivered" and skips
                // updateView. With partial delivery, only a failure of every bag does, e.g. 2 bags
                // with 2 failures.
                if (scanStatus == "failure" && !deliveryScanFlowViewModel.isPartialEnabled) {
                    onDeliveryScanFailed()
                    return@also
                } else if (totalBagCount == bagScanFailureCount) {
                    onDeliveryScanFailed()
                }

                // Runs after a failure result under partial delivery too, so that this bag is added to countScanResponse.
                updateView()

            }
        }
    }

    /**
     * Adds the scan screen on top of this one, passing the expected bag code, whether manual
     * delivery is allowed and the scan timer duration.
     */
    private fun launchScanQRFragment(pendingOnScanBag: String) {
        val fragment = ScanFragment.newInstance(
            pendingOnScanBag,
            manualDeliveryReason = deliveryScanFlowViewModel.isManualDeliveryEnabled,
            flowType = "DELIVERY_SCAN_FLOW",
            timerDuration = deliveryScanFlowViewModel.scanTimerDuration
        )
        mainLandingActivity?.switchFragment(
            requireActivity().supportFragmentManager,
            fragment,
            getString(R.string.scan_fragment),
            "ADD"
        )
    }

    /**
     * Every branch builds the same dialog and differs only in its title and reason list; it throws
     * if no bag is selected or the bag has no huNumberBinding.
     */
    private fun launchReasonForDeliveryDialog(type: String): ReasonForPickupDialog {
        when (type) {
            MANUAL_DELIVERY -> {
                return ReasonForPickupDialog.newInstance(
                    deliveryScanFlowViewModel.selectedBag?.huNumberBinding!!,
                    getString(R.string.manual_delivery),
                    deliveryScanFlowViewModel.manualDeliveryReasonList().toTypedArray(),
                    deliveryScanFlowViewModel.isReasonRequired,
                    deliveryScanFlowViewModel.isImageRequired,
                    this
                ).apply {
                    show(this@DeliveryScanFragment.requireActivity().supportFragmentManager, "REASON_FOR_DELIVERY")
                }
            }
            MANUAL_DELIVERY_FAILED -> {
                return ReasonForPickupDialog.newInstance(
                    deliveryScanFlowViewModel.selectedBag?.huNumberBinding!!,
                    getString(R.string.manual_delivery_failed),
                    deliveryScanFlowViewModel.manualDeliveryFailedReasonList().toTypedArray(),
                    deliveryScanFlowViewModel.isReasonRequired,
                    deliveryScanFlowViewModel.isImageRequired,
                    this
                ).apply {
                    show(this@DeliveryScanFragment.requireActivity().supportFragmentManager, "REASON_FOR_DELIVERY")
                }
            }
            SCAN_FAILED -> {
                return ReasonForPickupDialog.newInstance(
                    deliveryScanFlowViewModel.selectedBag?.huNumberBinding!!,
                    getString(R.string.scan_failed),
                    deliveryScanFlowViewModel.scanFailedReasonList().toTypedArray(),
                    deliveryScanFlowViewModel.isReasonRequired,
                    deliveryScanFlowViewModel.isImageRequired,
                    this
                ).apply {
                    show(this@DeliveryScanFragment.requireActivity().supportFragmentManager, "REASON_FOR_DELIVERY")
                }
            }
            else -> {
                return ReasonForPickupDialog.newInstance(
                    deliveryScanFlowViewModel.selectedBag?.huNumberBinding!!,
                    getString(R.string.manual_entry_failed),
                    deliveryScanFlowViewModel.manualEntryReasonList().toTypedArray(),
                    deliveryScanFlowViewModel.isReasonRequired,
                    deliveryScanFlowViewModel.isImageRequired,
                    this
                ).apply {
                    show(this@DeliveryScanFragment.requireActivity().supportFragmentManager, "REASON_FOR_DELIVERY")
                }
            }
        }
    }

    /**
     * Pops this fragment first, then converts huDetailList through getPostHuDetails and posts it
     * with the action string.
     */
    private fun sendResultToParent(deliveryAction: String) {
        closeFragment()
        val postHuDetailList = deliveryScanFlowViewModel.getPostHuDetails(huDetailList)
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                "HU_DETAIL" to postHuDetailList,
                "DELIVERY_ACTION" to deliveryAction,
            )
        )
    }

    private fun closeFragment() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Back navigation pops this fragment without posting any result.
     */
    override fun onBackPressed() = closeFragment().toString()

    /**
     * Adds the piece-detail screen on top of this one for the pieces of the clicked row.
     */
    private fun launchPieceDetailFragment(piecesDetail: List<PieceDetails>) {
        mainLandingActivity?.switchFragment(
            requireActivity().supportFragmentManager,
            PieceDetailShowFragment.newInstance(piecesDetail),
            getString(R.string.show_piece_details_fragment),
            "ADD"
        )
    }

}
