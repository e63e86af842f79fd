/*
 * Runs the rider's pickup screen: it lists the handling units (bags) of the current orders from
 * PickupViewModel and lets each bag be scanned, entered by hand, or marked failed with a reason.
 * Scan outcomes arrive through LandingViewModel's pickupScanResponseListener. Each outcome updates
 * pickupViewModel.selectedBag, appends that bag to huDetailList and calls updateView, which
 * compares the counters with totalBagCount to decide when to show the "picked up" slider.
 * Completing or failing pickup first passes a geofence check; a violation shows
 * SuspiciousEventDialog, whose answer comes back through onActivityResult. A successful pickup may
 * ask for an OTP before PickupViewModel.onPickupSuccess receives the collected bags and weights.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ncorti.slidetoact.SlideToActView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.PickUpOrderAdapter
import com.garlafen.dtdc.riderapp.databinding.DialogOtpBinding
import com.garlafen.dtdc.riderapp.databinding.FragmentPickUpBinding
import com.garlafen.dtdc.riderapp.databinding.LayoutDialogEnterActualWeightBinding
import com.garlafen.dtdc.riderapp.interfaces.ScanListener
import com.garlafen.dtdc.riderapp.models.BagScanModel
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.Location
import com.garlafen.dtdc.riderapp.models.PickUpScanReasonState
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.PickupViewModel
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.dialogs.EnterManuallyDialog
import com.garlafen.dtdc.riderapp.ui.dialogs.GenericDialogWithOption
import com.garlafen.dtdc.riderapp.ui.dialogs.ManualPickupAskDialog
import com.garlafen.dtdc.riderapp.ui.dialogs.PickupFailedDialog
import com.garlafen.dtdc.riderapp.ui.dialogs.ReasonForPickupDialog
import com.garlafen.dtdc.riderapp.ui.dialogs.SuspiciousEventDialog
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ReasonsUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.extensions.openPreviewImageDialog
import com.garlafen.dtdc.riderapp.utils.extensions.toast
import com.garlafen.dtdc.riderapp.utils.generateLatestRiderResponse
import com.garlafen.dtdc.riderapp.utils.updateOrderStatus
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvent
import io.garlafen.location.LocationModule
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PickUpFragment : ImagePickerFragment() {

    companion object {

        /**
         * Keys for launchReasonForPickupDialog that pick the dialog title and reason list;
         * ENTER_MANUALLY_FAILED matches no branch there and so takes the else branch, "Manual
         * Entry Failed".
         */
        private const val MANUAL_PICKUP = "MANUAL_PICKUP"
        private const val MANUAL_PICKUP_FAILED = "MANUAL_PICKUP_FAILED"
        private const val SCAN_FAILED = "PICKUP_FAILED"
        private const val ENTER_MANUALLY_FAILED = "ENTER_MANUALLY_FAILED"

        @JvmStatic
        fun newInstance(args: Bundle? = null) =
            PickUpFragment().apply { arguments = args }

        private const val TAG = "PICKUP_TAG"
    }

    /**
     * Assigned from inside the observer's own onChanged so onDestroy can remove it; it stays
     * uninitialized if no update ever arrives, hence the isInitialized check there.
     */
    lateinit var observer: Observer<in PickUpScanReasonState>
    /**
     * Sum of huDetails sizes over all orders, recomputed by calculateBags; for orders holding 3
     * and 2 bags it is 5.
     */
    private var totalBagCount = 0
    /**
     * Raised once per bag recorded with status "failure"; updateView compares it to totalBagCount
     * to detect the all-failed case.
     */
    private var bagScanFailureCount = 0
    private var bagManualEntryCount = 0
    /**
     * Raised once per updateView call, i.e. per recorded response of any kind (scan success,
     * manual or failure); it counts calls, not distinct bags.
     */
    private var countScanResponse = 0
    lateinit var binding: FragmentPickUpBinding
    /**
     * Stays null when setUpView finds no orders, so the weight check reports nothing missing and
     * onPickupSuccess receives null weights.
     */
    internal var adapter: PickUpOrderAdapter? = null
    var mainLandingActivity: DominoMainLandingActivity? = null
    /**
     * Scoped to the hosting activity, so other fragments and dialogs in that activity reach the
     * same pickupScanResponseListener.
     */
    private val landingViewModel by sharedViewModel<LandingViewModel>()
    private val pickupViewModel by viewModel<PickupViewModel>()
    override fun getBaseViewModel(): BaseViewModel = pickupViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // In any other host this stays null, and setting the title and opening scan or
        // piece-detail screens are skipped.
        if (activity is DominoMainLandingActivity) {
            mainLandingActivity = activity as DominoMainLandingActivity
        }
    }

    var hashMap: HashMap<String, BagScanModel> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pick_up, container, false)
        listenScanResponse()

        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    /**
     * Runs on view creation and again after failCurrentOrder, so the list and bag total follow the
     * refreshed order list.
     */
    private fun setUpView() {
        mainLandingActivity?.setTitle(RiderUtils.getOrgPrettyNameLabel(context))
        if (pickupViewModel.showPickupCompletedSwipeOnInit) {
            showPickupCompletedSwipe()
        }

        val huOrderList = pickupViewModel.updatedHuOrderList.value
        // With no orders nothing is listed; calculateBags then counts zero bags and shows the
        // completion slider straight away.
        if (huOrderList.isNullOrEmpty()) {
            ErrorUtil.reportException(Exception("Orders either null or empty in " + javaClass.simpleName))
            calculateBags()
            return
        }
        setupRecyclerView(huOrderList)
        calculateBags()
        setupSwipesForReverseOrder()
    }

    private fun setupSwipesForReverseOrder() {
        // In the reverse-order PUDO flow both sliders are shown at once, without waiting for
        // per-bag responses; otherwise the failure slider stays hidden.
        if (pickupViewModel.isReverseOrderInPudoFlow) {
            showPickupCompletedSwipe()
            showPickupFailedSwipe()
        } else {
            binding.slidePickupFailed.visibility = View.GONE
        }
    }

    private fun showPickupFailedSwipe() {
        binding.slidePickupFailed.visibility = View.VISIBLE
        binding.slidePickupFailed.apply slide@{
            onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // A clean check goes straight to the reason list; on a violation
                    // SuspiciousEventDialog is shown instead, and onActivityResult reopens the
                    // reasons when it gets a RESULT_OK with result type "pickup_failed".
                    withGeofenceCheck(
                        "pickup_failed",
                        "SUSPICIOUS_WARNING_PICKUP_FAILED"
                    ) {
                        showReasonsForPickupFailed()
                    }
                }
            }
        }
    }

    /**
     * With no configured reasons the order is marked failed at once without a reason; otherwise
     * the chosen reason is passed to markPickupFailed.
     */
    internal fun showReasonsForPickupFailed() {
        val pickupFailedReasons =
            ReasonsUtil.getPickupFailedReasonsForReverseOrder(requireContext())
        if (pickupFailedReasons.isEmpty()) {
            pickupViewModel.markPickupFailed(context = requireContext())
            return
        }
        val onFailedReasonsDialog = GenericDialogWithOption.newInstance()
        onFailedReasonsDialog.setUpDialogData(ArrayList(pickupFailedReasons), "Pickup Failure Reasons")
        onFailedReasonsDialog.setCompletionListener { reason ->
            pickupViewModel.markPickupFailed(reason = reason, requireContext())
            onFailedReasonsDialog.dismiss()
        }
        onFailedReasonsDialog.show(childFragmentManager, "GenericDialogWithOption")
        // Reset as soon as the dialog is shown, so the rider can slide again if the dialog is
        // dismissed without a choice.
        binding.slidePickupFailed.resetSlider()
    }

    private fun setupRecyclerView(huOrderList: ArrayList<CurrentOrder>) {
        // Adapter callbacks lead back into this fragment: the weight dialog returns a value stored
        // against the order's reference number, and the camera picker stores the chosen image as
        // weight proof.
        adapter = PickUpOrderAdapter(
            scanMode = "PICKUP_SCAN_FLOW",
            entities = huOrderList,
            isScanEnabled = pickupViewModel.isScanEnabled,
            isManualEntryEnabled = pickupViewModel.isManualEntryEnabled,
            scanListener = scanListener,
            showPieceDetails = pickupViewModel.showPieceDetails,
            onMapClick = this::onMapClick,
            onPieceDetailClick = this::launchPieceDetailFragment,
            isActualWeightInputEnabled = pickupViewModel.isActualWeightInputEnabled,
            isActualWeightProofEnabled = pickupViewModel.isActualWeightProofEnabled,
            onActualWeightClick = { referenceNumber, actualWeight ->
                getActualWeightInputByDialog(actualWeight) { weight ->
                    adapter?.setActualWeight(awb = referenceNumber, actualWeight = weight)
                }
            }, onCameraClick = {
                openImagePicker { bitmap, uri, _ ->
                    adapter?.setActualWeightProof(bitmap, uri)
                }
            }, onImageClick = {
                requireContext().openPreviewImageDialog(it)
            })
        binding.rvPickup.adapter = adapter
    }

    /**
     * Caps the typed weight at three decimal places. It builds the would-be text by putting the
     * new input in place of the edited range of the current text, and returns "" to drop the keystroke or null to accept it
     * unchanged. Example: with "12.345" already typed, adding "6" gives "12.3456", which has four
     * decimals and is rejected.
     */
    var filter: InputFilter = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Builds the text as it would read after the edit by replacing dest[dstart, dend) with
            // the new input.
            var combinedString = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            // The "0" goes only into this checked copy, never into the field; "12." is checked as
            // "12.0" and accepted.
            if (combinedString.endsWith(".")) {
                combinedString += "0"
            }
            val split = combinedString.split(".")
            // Only the part after the first dot is measured; "1.2345" gives "2345", four digits,
            // so the keystroke is dropped.
            return if (combinedString.contains(".") && split[1].length > 3) "" else null
        }
    }

    /**
     * Shows an input dialog prefilled with the current weight; the dialog stays open on empty
     * input ("Required!"), non-numeric input ("Invalid!") or a value above 1000, so "1000" is
     * accepted and "1000.5" is not. Only a valid value reaches onInput and closes it.
     */
    private fun getActualWeightInputByDialog(actualWeight: Double?, onInput: (Double) -> Unit) {
        val builder = AlertDialog.Builder(requireContext()).create()
        // This local binding shadows the fragment's binding field inside this method.
        val binding = LayoutDialogEnterActualWeightBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val view = binding.root
        actualWeight?.let {
            binding.etActualWeightInput.setText(actualWeight.toString())
        }
        binding.etActualWeightInput.filters = arrayOf(filter)
        binding.btnSubmit.setOnClickListener {
            val actualWeightInput = binding.etActualWeightInput.text.toString()
            if (actualWeightInput.isEmpty()) {
                binding.etActualWeightInput.error = "Required!"
                return@setOnClickListener
            }
            actualWeightInput.toDoubleOrNull()?.let {
                if (it > 1000.0) {
                    binding.etActualWeightInput.error = "Weight can't be greater than 1000"
                } else {
                    onInput(it)
                    builder.dismiss()
                }
            } ?: kotlin.run {
                binding.etActualWeightInput.error = "Invalid!"
            }
        }
        builder.setView(view)
        builder.show()
    }

    internal fun onMapClick(location: Location?) {
        RiderUtils.openMap(location, activity)
    }

    private fun calculateBags() {
        totalBagCount = 0
        val huOrderList = pickupViewModel.updatedHuOrderList.value
        if (huOrderList != null) {
            for (item in (huOrderList)) {
                val huDetail = item.huDetails
                // Orders with null huDetails add nothing to the total.
                if (huDetail != null) {
                    totalBagCount += huDetail.size
                }
            }
        }
        // With no bags there is nothing to scan, so completion is offered at once.
        if (totalBagCount == 0) {
            showPickupCompletedSwipe()
        }
        Log.d(TAG, "total bag count : $totalBagCount")
    }

    private val scanListener = object : ScanListener {
        // selectedBag is set before the scan screen opens because every later response handler
        // applies its result to that bag; a null huNumberBinding throws here.
        override fun scanClicked(bag: HUDetail) {
            pickupViewModel.updateSelectedBag(bag)
            launchScanQRFragment(bag.huNumberBinding!!)
        }

        override fun manualClicked(bag: HUDetail) {
            pickupViewModel.updateSelectedBag(bag)
            // Opens manual entry with an empty update string for the selected bag's HU number.
            launchEnterManuallyDialog("", bag.huNumberBinding!!)
        }
    }


    private fun listenScanResponse() {
        // Routes each state to one handler; all handlers act on pickupViewModel.selectedBag, which
        // scanListener set earlier.
        landingViewModel.pickupScanResponseListener.singleObserver(viewLifecycleOwner, object :
            Observer<PickUpScanReasonState> {
            override fun onChanged(item: PickUpScanReasonState) {
                // Stored on every change so onDestroy has the instance to remove.
                observer = this
                if (!landingViewModel.pickupScanResponseListener.isUpdateHandled(this)) {
                    return
                }
                when (item) {
                    is PickUpScanReasonState.QRScanSuccess -> {
                        handleQRScanSuccessResponse(item)
                        Log.d(
                            TAG,
                            "QR SUCCESS -->> key : " + item.key + " & scanType : " + item.scanType + " & result : " + item.result
                        )
                    }

                    is PickUpScanReasonState.ScanFailure -> {
                        Log.d("PICKUP_TAG", "From : " + item.from)
                        // from decides the follow-up: "ENTER_MANUALLY_TAG" means manual entry
                        // failed, anything else is treated as a scan failure.
                        handleScanFailureResponse(item.from)
                    }

                    is PickUpScanReasonState.ManualPickup -> {
                        handleManualPickupResponse()
                    }

                    else -> {
                        Log.d("PICKUP_TAG", "this should not happen")
                    }
                }

            }
        })
    }

    /**
     * Removes the observer explicitly; it is only assigned once an update has arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::observer.isInitialized) {
            landingViewModel.pickupScanResponseListener.removeObserver(observer)
        }
    }

    /**
     * Records the bag as scanType "scan" with status "manual" once a manual-pickup reason is
     * chosen.
     */
    private fun handleManualPickupResponse() {
        val reasonForPickupDialog = launchReasonForPickupDialog(MANUAL_PICKUP)
        setReasonForPickupListener("scan", "manual", reasonForPickupDialog)
    }

    /**
     * With manual pickup enabled the rider is first asked whether to pick up by hand; otherwise a
     * failure reason is asked at once, using the manual-entry list and scanType "manual" after a
     * manual-entry failure, or the scan-failure list and scanType "scan" otherwise.
     */
    private fun handleScanFailureResponse(from: String) {
        if (pickupViewModel.isManualPickUpEnabled) {
            val manualPickupAskDialog = launchManualPickupAskDialog()
            setManualPickupAskListener(manualPickupAskDialog, from)
        } else {
            if (from == "ENTER_MANUALLY_TAG") {
                val reasonForPickupDialog =
                    launchReasonForPickupDialog(ENTER_MANUALLY_FAILED)
                setReasonForPickupListener("manual", "failure", reasonForPickupDialog)
            } else {
                val reasonForPickupDialog = launchReasonForPickupDialog(SCAN_FAILED)
                setReasonForPickupListener("scan", "failure", reasonForPickupDialog)
            }
        }
    }

    private fun handleQRScanSuccessResponse(result: PickUpScanReasonState.QRScanSuccess) {
        // apply returns the possibly null selectedBag; with no bag selected the result is dropped
        // and nothing is counted.
        val foundBag = pickupViewModel.selectedBag.apply {
            this?.isScanned = true
            this?.scanType = result.scanType
            this?.status = "success"
        } ?: return
        // huDetailList later feeds getPostHuDetails and onPickupSuccess.
        huDetailList.add(foundBag)
        updateView()
    }

    /**
     * Fails the whole order of the selected bag: the order reference is looked up in bagOrderMap
     * by HU number (throwing if absent), the status is stored, and a "pickup_failed"
     * RiderStateEvent carrying the cached location and the bags collected so far is stored, synced
     * and pushed to the rider state before the list is rebuilt.
     */
    private fun failCurrentOrder() {
        val referenceNumber = pickupViewModel.bagOrderMap.value?.get(
            pickupViewModel.selectedBag?.huNumberBinding
        )!!
        updateOrderStatus("pickup_failed", requireContext(), referenceNumber)
        val cacheLocation = LocationModule.getCacheLocation(requireContext())
        val riderStateEvent = RiderStateEvent(
            "pickup_failed",
            listOf(referenceNumber),
            RiderUtils.generateTransactionId(),
            RiderUtils.getCurrentTimestampLong(),
            cacheLocation.latitude,
            cacheLocation.longitude,
            null,
            false,
            null,
            null,
            null,
            cacheLocation.accuracy.toDouble()
        )
        riderStateEvent.huDetails = pickupViewModel.getPostHuDetails(huDetailList = huDetailList)
        updateRiderStateEvent(requireContext(), riderStateEvent)
        landingViewModel.riderStateHandler.syncRiderEvents()
        landingViewModel.riderStateHandler.updateRiderStateForJava(
            generateLatestRiderResponse(
                requireContext()
            ), false
        )
        pickupViewModel.updateOrderList()
        // setUpView rebuilds the list and recomputes totalBagCount, while the response counters
        // and huDetailList keep their values.
        setUpView()
    }

    /**
     * Grows by one per recorded response; entries are not deduplicated.
     */
    private var huDetailList: java.util.ArrayList<HUDetail> = ArrayList()

    /**
     * Decides when completion is offered. With 3 bags all failed, failures equal the total, so the
     * slider appears only if partial pickup is enabled; with 1 failed and 2 scanned, failures are
     * 1 but countScanResponse reaches 3 and the slider appears.
     */
    private fun updateView() {
        binding.rvPickup.adapter?.notifyDataSetChanged()
        countScanResponse++
        if (bagScanFailureCount == totalBagCount) {
            if (pickupViewModel.isPartialEnabled) showPickupCompletedSwipe()
            return
        }
        if (countScanResponse == totalBagCount) {
            showPickupCompletedSwipe()
        }

    }

    private fun showPickupCompletedSwipe() {
        // Called from callbacks that can run after the fragment detaches, when getString would
        // fail.
        if (context == null) return
        binding.slideAct.visibility = View.VISIBLE
        binding.slideAct.text = getString(R.string.picked_up)
        binding.slideAct.apply slide@{
            // Each call replaces the listener, so showing the slider twice does not double the
            // action.
            onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    onPickupSuccess()
                    // Reset whatever onPickupSuccess decides, so a blocked or pending attempt can
                    // be retried.
                    view.resetSlider()
                }
            }
        }
    }

    /**
     * Asks pickupViewModel.isSuspicious for a (violation, block) pair; the first order, possibly
     * null, is passed only when isDeliveryProcessEnables is set. On a violation next is not called
     * here; the flow resumes only through onActivityResult.
     */
    private fun withGeofenceCheck(
        geofenceEventType: String,
        warningEvent: String,
        next: () -> Unit
    ) {
        val (geofenceViolation, shouldBlock) = if (pickupViewModel.isDeliveryProcessEnables)
            pickupViewModel.isSuspicious(
                requireContext(),
                geofenceEventType,
                pickupViewModel.orderList.firstOrNull()
            )
        else pickupViewModel.isSuspicious(requireContext(), geofenceEventType)
        if (geofenceViolation) {
            showSuspiciousDialog(shouldBlock, geofenceEventType, warningEvent)
        } else {
            next()
        }
    }

    private fun showSuspiciousDialog(
        isRestricted: Boolean, markingText: String,
        warningType: String
    ) {
        try {
            // isRestricted carries the block flag from the geofence check into the dialog.
            val dialog = SuspiciousEventDialog.newInstance(markingText, isRestricted)
            // the result comes back through onActivityResult with this request code
            dialog.setTargetFragment(this, DIALOG_FRAGMENT_CODE)
            dialog.show(requireFragmentManager(), "SuspiciousEventDialog")
            // The warning is logged when the dialog is shown, before the rider answers; if showing
            // throws, it is not logged.
            insertTransactionForSuspiciousEventWarning(warningType)
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
    }

    /**
     * Handles only SuspiciousEventDialog results; a missing RESULT_TYPE ends here. RESULT_OK
     * continues to the OTP step for "pickup_completed" or to the failure reasons for
     * "pickup_failed", and RESULT_CANCELED resets slidePickupFailed for either type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == DIALOG_FRAGMENT_CODE) {
            try {
                val resultType = data?.getStringExtra("RESULT_TYPE") ?: return
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (resultType == "pickup_completed") {
                            handleOtp()
                        } else if (resultType == "pickup_failed") {
                            showReasonsForPickupFailed()
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        if (resultType == "pickup_completed") {
                            binding.slidePickupFailed.resetSlider()
                        } else if (resultType == "pickup_failed") {
                            binding.slidePickupFailed.resetSlider()
                        }
                    }

                }
            } catch (exception: Exception) {
                binding.slidePickupFailed.resetSlider()
                binding.slidePickupFailed.resetSlider()
                ErrorUtil.reportException(exception)
            }
        }
    }

    private fun insertTransactionForSuspiciousEventWarning(eventType: String) {
        try {
            // The warning event lists the reference numbers of every order on screen, not only the
            // selected bag's.
            val orderList = pickupViewModel.orderList.map { it.referenceNumber }

            val riderStateEvent = pickupViewModel.createRiderEvent(
                requireContext(),
                eventType,
                "",
                orderList
            )

            updateRiderStateEvent(requireContext(), riderStateEvent)
            landingViewModel.riderStateHandler.syncRiderEvents()
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
    }

    private fun onPickupSuccess() {
        if (context == null) return
        val orderWeightInputFailure = missingMandatoryInputForOrderWeight()
        // Missing weight inputs block completion only outside the reverse-order PUDO flow.
        if (!pickupViewModel.isReverseOrderInPudoFlow && orderWeightInputFailure) {
            context?.toast("Mandatory inputs are missing.")
            return
        }
        withGeofenceCheck(
            "pickup_completed",
            "SUSPICIOUS_WARNING_PICKUP_COMPLETED"
        ) {
            handleOtp()
        }
    }

    /**
     * A non-empty OTP must be confirmed in a dialog first; otherwise pickup completes at once with
     * the collected bags and the adapter's weights.
     */
    internal fun handleOtp() {
        val otp = pickupViewModel.otp
        if (!otp.isNullOrEmpty()) {
            showOtpDialog(otp)
        } else {
            pickupViewModel.onPickupSuccess(requireContext(), huDetailList, adapter?.getActualWeights())
        }
    }

    private fun showOtpDialog(otp: String) {
        val builder = AlertDialog.Builder(requireContext())
        val binding = DialogOtpBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val view = binding.root
        builder.setView(view)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        binding.btnCancel.setOnClickListener {
            this@PickUpFragment.binding.slideAct.resetSlider()
            alertDialog.dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            try {
                val givenOtp = binding.etOtpCode.text.toString()
                // Compared ignoring case; a wrong code keeps the dialog open, resets the slider
                // and shows an error toast.
                if (givenOtp.equals(otp, true)) {
                    pickupViewModel.onPickupSuccess(requireContext(), huDetailList, adapter?.getActualWeights())
                    alertDialog.dismiss()
                } else {
                    this@PickUpFragment.binding.slideAct.resetSlider()
                    val errorMsg = this@PickUpFragment.getString(R.string.error_validate_otp)
                    requireContext().toast(errorMsg)
                }
            } catch (exception: Exception) {
                ErrorUtil.reportException(exception)
            }
        }
    }

    private fun missingMandatoryInputForOrderWeight(): Boolean {
        // True only when an adapter exists and reports a missing mandatory weight or proof; with
        // no adapter the result is false.
        return adapter?.checkIfMandatoryInputsMissing(
            isActualWeightInputMandatory = pickupViewModel.isActualWeightInputMandatory,
            isActualWeightProofMandatory = pickupViewModel.isActualWeightProofNeeded
        ) == true
    }

    private fun launchEnterManuallyDialog(
        update: String,
        referenceNumber: String
    ) {
        val dialog = EnterManuallyDialog(update, referenceNumber, "PICKUP_SCAN_FLOW")
        dialog.show(
            requireActivity().supportFragmentManager,
            "ENTER_MANUALLY_DIALOG_TAG"
        )
    }

    /**
     * The isPickupFailedDisabled flag is handed to the dialog; the caller attaches the listener
     * after it is shown.
     */
    private fun launchManualPickupAskDialog(): ManualPickupAskDialog {
        val dialog: ManualPickupAskDialog =
            ManualPickupAskDialog.newInstance(
                "PICKUP_SCAN_FLOW",
                pickupViewModel.isPickupFailedDisabled
            )
        dialog.show(
            requireActivity().supportFragmentManager,
            "DO_YOU_WANT_TO_PICK_MANUALLY_TAG"
        )
        return dialog
    }

    private fun setManualPickupAskListener(
        manualPickupAskDialog: ManualPickupAskDialog,
        from: String
    ) {
        // "yes" records the bag with status "manual" from the manual-pickup reasons; "no" records
        // a failure, using the manual-entry reasons after manual entry or the manual-pickup-failed
        // reasons after a scan. scanType is "manual" or "scan" by origin, and any other answer is
        // ignored.
        manualPickupAskDialog.setListener {
            if (it == "yes") {
                if (from == "ENTER_MANUALLY_TAG")
                    setReasonForPickupListener(
                        "manual", "manual", launchReasonForPickupDialog(
                            MANUAL_PICKUP
                        )
                    )
                else
                    setReasonForPickupListener(
                        "scan", "manual", launchReasonForPickupDialog(
                            MANUAL_PICKUP
                        )
                    )
            } else if (it == "no") {
                if (from == "ENTER_MANUALLY_TAG")
                    setReasonForPickupListener(
                        "manual", "failure", launchReasonForPickupDialog(
                            ENTER_MANUALLY_FAILED
                        )
                    )
                else
                    setReasonForPickupListener(
                        "scan",
                        "failure",
                        launchReasonForPickupDialog(MANUAL_PICKUP_FAILED)
                    )

            }
        }
    }

    internal fun setReasonForPickupListener(
        scanType: String,
        scanStatus: String,
        reasonForPickupDialog: ReasonForPickupDialog
    ) {
        // On a chosen reason the selected bag is marked handled with status, reason, image and
        // scanType; with no selected bag the choice is dropped.
        reasonForPickupDialog.setListener { selectedReason, image ->
            // store HU
            val foundBag = pickupViewModel.selectedBag ?: return@setListener
            foundBag.isScanned = true
            foundBag.status = scanStatus
            foundBag.failureReason = selectedReason
            foundBag.image = image
            foundBag.scanType = scanType
            // Only "failure" and "manual" statuses are counted here; scan successes are counted
            // solely through countScanResponse.
            if (scanStatus == "failure") {
                bagScanFailureCount++
            } else if (scanStatus == "manual") {
                bagManualEntryCount++
            }
            huDetailList.add(foundBag)

            // Without partial pickup, one failed bag fails the whole order; updateView still runs
            // afterwards.
            if (scanStatus == "failure" && !pickupViewModel.isPartialEnabled) {
                launchPickupFailedDialog()
                failCurrentOrder()
            }
            updateView()
        }
    }

    private fun launchPickupFailedDialog(): PickupFailedDialog {
        val dialog: PickupFailedDialog = PickupFailedDialog()
        dialog.show(
            requireActivity().supportFragmentManager,
            "PICKUP_FAILED_TAG"
        )
        return dialog
    }

    private fun setPickupFailedListener(
        pickupFailedDialog: PickupFailedDialog,
        from: String
    ) {
        pickupFailedDialog.setListener {
            if (it == "ok") {
                val reasonForPickupDialog = if (from == "ENTER_MANUALLY_TAG")
                    launchReasonForPickupDialog(ENTER_MANUALLY_FAILED)
                else
                    launchReasonForPickupDialog(SCAN_FAILED)
                setReasonForPickupListener("scan", "failure", reasonForPickupDialog)
            }
        }
    }

    /**
     * Maps the type key to a title and the matching reason list from pickupViewModel. It needs a
     * selected bag with an HU number and throws without one.
     */
    internal fun launchReasonForPickupDialog(type: String): ReasonForPickupDialog {
        val reason = when (type) {

            MANUAL_PICKUP_FAILED -> {
                Pair("Manual Pickup Failed", pickupViewModel.manualPickupFailedReasonList())
            }

            SCAN_FAILED -> {
                Pair("Scan Failed", pickupViewModel.scanFailedReasonList())
            }

            MANUAL_PICKUP -> {
                Pair("Manual Pickup", pickupViewModel.manualPickupReasonList())
            }

            else -> {
                Pair("Manual Entry Failed", pickupViewModel.manualEntryReasonList())
            }
        }
        val dialog = ReasonForPickupDialog.newInstance(
            pickupViewModel.selectedBag?.huNumberBinding!!,
            reason.first,
            reason.second.toTypedArray(),
            pickupViewModel.isReasonRequired,
            pickupViewModel.isImageRequired,
            this
        )
        dialog.show(requireActivity().supportFragmentManager, "REASON_FOR_PICKUP")
        return dialog
    }


    /**
     * Adds the piece-detail screen on top through the activity; without a
     * DominoMainLandingActivity host nothing opens.
     */
    internal fun launchPieceDetailFragment(piecesDetail: List<PieceDetails>) {
        val detailFragment =
            PieceDetailShowFragment.newInstance(piecesDetail)
        mainLandingActivity?.switchFragment(
            requireActivity().supportFragmentManager,
            detailFragment,
            getString(R.string.show_piece_details_fragment),
            "ADD"
        )
    }

    private fun launchScanQRFragment(bagName: String) {
        // Passes the bag's HU number together with the manual-pickup flag, the flow name, the scan
        // timer duration and the pickup-failed flag.
        val scanFragment =
            ScanFragment.newInstance(
                bagName,
                pickupViewModel.isManualPickUpEnabled,
                "PICKUP_SCAN_FLOW",
                pickupViewModel.scanTimerDuration(),
                pickupViewModel.isPickupFailedDisabled
            )

        mainLandingActivity?.switchFragment(
            requireActivity().supportFragmentManager,
            scanFragment,
            resources.getString(R.string.scan_fragment),
            "ADD"
        )
    }
}
