/*
 * Lists the returnable assets (handling units) for the rider, records a scan or manual-entry
 * result for each, and detaches them when the slider is swiped. On view creation the fragment
 * registers its observers and the slide listener, hands the slider to the view model and requests
 * the assets. The availability LiveData switches between the asset and empty views and builds the
 * list adapter. Each row's callbacks select that HU in the view model before opening the scanner
 * or manual dialog. Results come back through fragment result listeners keyed per flow, and a
 * recorded result updates the selected HU, appends it to the final list and refreshes both the
 * list and the slider.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.ncorti.slidetoact.SlideToActView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.ReturnableAssetsAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentReturnableAssetsBinding
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.interfaces.ScanListener
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.ReturnableAssetsViewModel
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.ui.dialogs.EnterManuallyDialog
import com.garlafen.dtdc.riderapp.ui.dialogs.ReasonForPickupDialog
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.extensions.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReturnableAssetsFragment : ImagePickerFragment() {
    /**
     * Resolved by Koin, so the layout binding and every handler here share this one view model
     * instance and its mutable scan state.
     */
    private val returnableAssetsViewModel: ReturnableAssetsViewModel by viewModel()

    lateinit var binding: FragmentReturnableAssetsBinding

    companion object {
        @JvmStatic
        fun newInstance() = ReturnableAssetsFragment()
    }
    override fun getBaseViewModel(): BaseViewModel = returnableAssetsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSelectedNavItem(26)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_returnable_assets,
            container,
            false
        )
        // Gives the layout's data-binding expressions the same view model the fragment reads and
        // writes.
        binding.viewModel = returnableAssetsViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListener()
        // Runs before the fetch, so the slider is passed to the view model even before any asset
        // is scanned; it is called again after every recorded result.
        returnableAssetsViewModel.onScanComplete(binding.slideReturn)
        returnableAssetsViewModel.fetchReturnableAssets()
    }

    private fun registerListener() {
        val assetsAvailabilityLiveData = returnableAssetsViewModel.assetsAvailabilityLiveData
        // Each observer passes itself to isUpdateHandled and drops the value when that returns
        // false, so the list and views are only rebuilt for updates that check accepts.
        assetsAvailabilityLiveData.singleObserver(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (!assetsAvailabilityLiveData.isUpdateHandled(this)) {
                        return
                    }
                    setupView(value)
                    // The adapter is only built when assets are available, because
                    // setupRecyclerView force-unwraps huDetails.
                    if (value) {
                        setupRecyclerView()
                    }
                }
            }
        )

        val assetDetachSuccessLiveData = returnableAssetsViewModel.assetDetachSuccessLiveData
        assetDetachSuccessLiveData.singleObserver(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (!assetDetachSuccessLiveData.isUpdateHandled(this)) {
                        return
                    }
                    if (value) {
                        showToast("Assets detached successfully")
                    }
                }
            }
        )

        binding.slideReturn.onSlideCompleteListener =
            object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    FirebaseEventHandler.logButtonSwipeEvent(view.text.toString())
                    swipeReturn()
                    // The slider is reset right after acting so the rider can swipe again, for
                    // example after a failed detach.
                    view.resetSlider()
                }
            }
    }

    private fun swipeReturn() {
        // When the view model requires a hub code, the swipe opens a scan whose result drives
        // detachment; otherwise assets are detached directly with no argument.
        if (returnableAssetsViewModel.toScanHubCode) {
            launchScanQRFragmentForHubScan()
        } else {
            returnableAssetsViewModel.detachAssets()
        }
    }

    private fun setupRecyclerView() {

        // Throws if huDetails is still null; the availability observer only calls this when the
        // value is true.
        val huDetails = returnableAssetsViewModel.huDetails!!
        val adapter = ReturnableAssetsAdapter(
            huDetails,
            returnableAssetsViewModel.allowScan,
            returnableAssetsViewModel.allowManualEntry,
            scanListener
        )
        binding.rvReturnableAssets.adapter = adapter
    }

    private fun setupView(availabilityState: Boolean) {
        binding.clAssetScan.visible(availabilityState)
        binding.clNoAssetView.visible(!availabilityState)
    }

    private val scanListener = object : ScanListener {
        override fun scanClicked(bag: HUDetail) {
            FirebaseEventHandler.logButtonClickEvent("scan")
            runWithBagCheck(bag, ::launchScanQRFragment)
        }

        override fun manualClicked(bag: HUDetail) {
            FirebaseEventHandler.logButtonClickEvent("enter_manually")
            runWithBagCheck(bag, ::launchEnterManuallyDialog)
        }
    }

    /**
     * A null or empty HU number shows a toast and leaves selectedHu unchanged. Otherwise the bag
     * is selected first, so the later result handler finds it in selectedHu. Any exception is
     * reported and its message shown as a toast.
     */
    fun runWithBagCheck(bag: HUDetail, launchFlow: (String) -> Unit) {
        try {
            if (bag.huNumberBinding.isNullOrEmpty()) {
                showToast("Hu Details Missing")
                return
            }
            returnableAssetsViewModel.updateSelectedHu(bag)
            launchFlow(bag.huNumberBinding)
        } catch (ex: Exception) {
            ErrorUtil.reportException(ex)
            showToast(ex.message.toString())
        }
    }

    fun launchScanQRFragment(huNumber: String) {
        // The final flag is the inverse of allowContinueWithoutScanning, and the timer duration
        // comes from the view model.
        val scanFragment = ScanFragment.newInstance(
            huNumber,
            false,
            "RETURNABLE_ASSET_FLOW",
            returnableAssetsViewModel.scanTimerDuration,
            !returnableAssetsViewModel.allowContinueWithoutScanning
        )
        // Registered before the scanner opens so its result under this key reaches
        // handleScanResult as a "scan" result; registering the same key again replaces the earlier
        // listener.
        setFragmentListenerApi("SCAN_DIALOG_TAG")

        (requireActivity() as RiderActivity).switchFragment(
            requireActivity().supportFragmentManager,
            scanFragment,
            resources.getString(R.string.scan_fragment),
            "ADD"
        )
    }

    //scan only flow
    private fun launchScanQRFragmentForHubScan() {
        // Hub-scan-only mode passes no HU number and a zero timer; its result arrives under
        // JUST_SCAN_TAG and goes straight to detachAssets.
        val scanFragment = ScanFragment.newInstance(
            "",
            false,
            "RETURNABLE_ASSET_DETACH_FLOW",
            0L,
            true
        )
        setFragmentListenerApi("JUST_SCAN_TAG")

        (requireActivity() as DominoMainLandingActivity).switchFragment(
            requireActivity().supportFragmentManager,
            scanFragment,
            resources.getString(R.string.scan_fragment),
            "ADD"
        )
    }

    private fun launchEnterManuallyDialog(qrCode: String) {
        val dialog = EnterManuallyDialog.newInstance(
            qrCode,
            "RETURNABLE_ASSET_FLOW",
            !returnableAssetsViewModel.allowContinueWithoutScanning
        )
        // Manual results return under their own key so they are recorded with type "manual" rather
        // than "scan".
        setFragmentListenerApi("ENTER_MANUALLY_TAG")
        dialog.show(
            requireActivity().supportFragmentManager, "ENTER_MANUALLY_DIALOG_TAG"
        )
    }

    /**
     * Routes each returned bundle by request key. A missing "status" becomes an empty string,
     * which handleScanResult ignores.
     */
    private fun setFragmentListenerApi(key: String) = parentFragmentManager.setFragmentResultListener(
        key, this
    ) { requestKey, bundle ->
        when (requestKey) {
            "SCAN_DIALOG_TAG" -> handleScanResult(
                bundle.getString("status") ?: "", "scan"
            )
            "ENTER_MANUALLY_TAG" -> handleScanResult(
                bundle.getString("status") ?: "", "manual"
            )
            "JUST_SCAN_TAG" ->
                if (!bundle.getString("result").isNullOrEmpty()) {
                    // The scanned text is passed to detachAssets only when it is non-empty;
                    // otherwise the rider is asked to rescan.
                    returnableAssetsViewModel.detachAssets(bundle.getString("result"))
                } else {
                    showToast("QR scanned is empty, please scan correct QR code")
                }
        }
    }

    /**
     * For example, "failure" opens the reason dialog before anything is recorded, and "success"
     * records at once with an empty reason and image path. Any other status does nothing.
     */
    private fun handleScanResult(scanStatus: String, type: String) {
        if (scanStatus.isEmpty()) {
            return
        } else if (scanStatus == "failure") {
            handleFailureReasons(type, scanStatus)
        } else if (scanStatus == "success") {
            updateHuWithResult(scanStatus, type)
        }
    }

    private fun handleFailureReasons(type: String, scanStatus: String) {
        // The HU is recorded only when the reason dialog calls back; null reason or image path are
        // stored as empty strings.
        launchReason(type).setListener { reason, imagePath ->
            updateHuWithResult(scanStatus, type, reason.orEmpty(), imagePath.orEmpty())
        }
    }

    private fun updateHuWithResult(
        scanStatus: String,
        type: String,
        reason: String = "",
        imagePath: String = ""
    ) {
        try {
            // If no HU was selected, the thrown exception is caught below and reported, so nothing
            // is recorded and the count is unchanged.
            val scannedHuDetails = returnableAssetsViewModel.selectedHu
                ?: throw Exception("selected scanning asset data is null")

            scannedHuDetails.apply {
                this.isScanned = true
                this.status = scanStatus //success/failure
                this.scanType = type // scan/manual
                this.failureReason = reason // failure reason
                this.image = imagePath
            }
            // Every recorded result is added and counted once, so recording two HUs leaves
            // scannedHuCount at 2 higher than before.
            returnableAssetsViewModel.finalHuDetails.add(scannedHuDetails)
            returnableAssetsViewModel.scannedHuCount++
            binding.rvReturnableAssets.adapter?.notifyDataSetChanged()
            // Called after each recorded result so the view model can update the slider from the
            // new count.
            returnableAssetsViewModel.onScanComplete(binding.slideReturn)
        } catch (ex: Exception) {
            ErrorUtil.reportException(ex)
        }
    }

    private fun launchReason(type: String): ReasonForPickupDialog {
        // The string "scan" gives "Scan Failure"; any other type, such as "manual", gives "Manual
        // Entry Failure".
        val title =
            if (type == "scan") "Scan Failure" else "Manual Entry Failure"
        val dialog = ReasonForPickupDialog.newInstance(
            "",
            title,
            returnableAssetsViewModel.detachReasons,
            returnableAssetsViewModel.allowContinueWithoutScanning,
            returnableAssetsViewModel.isFailureImageRequired,
            this
        )
        // The dialog is shown before it is returned, and handleFailureReasons attaches its
        // listener to this returned instance.
        dialog.show(requireActivity().supportFragmentManager, "REASON_FOR_PICKUP")
        return dialog
    }
}
