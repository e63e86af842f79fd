/*
 * Lets the rider settle collected cash on delivery by UPI. The arguments supply the settlement
 * rows and the worker payout, and the rider may attach a deposit slip image and pick a hub. The
 * slip upload runs in two stages: an upload path arrives on uploadImageURLListener, the image is
 * sent to S3, and the resulting unsigned URL is stored as settlementViewModel.imageUrl. When the
 * view model emits a UPI transaction, a chooser opens the payment link, and only a RESULT_OK
 * return runs pendingSettlement, which posts the settlement. On success, a toast appears, the
 * payment mode is posted as a fragment result under TAG, and the fragment is popped.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.FragmentCodPayoutSettlementBinding
import com.garlafen.dtdc.riderapp.dialog.OnHubSelectedListener
import com.garlafen.dtdc.riderapp.dialog.SelectHubCardDialog
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CashSettlementData
import com.garlafen.dtdc.riderapp.models.ChildHubModel
import com.garlafen.dtdc.riderapp.models.UpiTransactionDetails
import com.garlafen.dtdc.riderapp.models.UploadImagePathModel
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ProfileViewModel
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.extensions.setAllOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Argument keys read by setCashSettlementDataList and setWorkerPayout; newInstance callers must
 * put their values under these names.
 */
private const val CASH_SETTLEMENT_DATA_LIST = "CASH_SETTLEMENT_DATA_LIST"
private const val WORKER_PAYOUT = "WORKER_PAYOUT"

class CodPayoutSettlementFragment: ImagePickerFragment(), OnHubSelectedListener {
    lateinit var binding: FragmentCodPayoutSettlementBinding
    private var uploadImageProgressDialog: ProgressDialog? = null
    private val settlementViewModel by viewModel<SettlementViewModel>()
    private val profileViewModel by viewModel<ProfileViewModel>()
    /**
     * Set just before the payment chooser is launched and cleared after any result, so each launch
     * posts at most one settlement and a non-OK result posts none.
     */
    private var pendingSettlement: (() -> Unit)? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val upiTransactionActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) pendingSettlement?.invoke()
        pendingSettlement = null
    }

    override fun getBaseViewModel(): BaseViewModel {
        return settlementViewModel
    }
    /**
     * The binding is inflated first because bindDataAndView, registerObservers and
     * addOnClickListeners all read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cod_payout_settlement, container, false)
        bindDataAndView()
        registerObservers()
        addOnClickListeners()
        return binding.root
    }

    private fun bindDataAndView() {
        binding.viewModel = settlementViewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun addOnClickListeners() {
        // Retake stays hidden until an image has been picked; selectUploadSlip then makes it
        // visible.
        binding.incLayoutImgPrev.tvRetake.visibility = View.INVISIBLE
        binding.incLayoutImgPrev.tvRetake.setOnClickListener {
            selectUploadSlip()
        }
        binding.incLayoutImgPrev.llHandleImage.setOnClickListener {
            onTakePhotoViewClick()
        }

        binding.grpHubSelection.setAllOnClickListener {
            selectHub()
        }

    }

    /**
     * The dialog opens only when the hub list LiveData holds a value; otherwise the tap does
     * nothing.
     */
    private fun selectHub() {
        settlementViewModel.hubListItems.value?.let { SelectHubCardDialog(requireContext(), this, it).show() }
    }
    private fun onTakePhotoViewClick() {
        // Opens the picker only while the take-photo prompt is visible, which is before any image
        // has been chosen.
        if(binding.incLayoutImgPrev.llTakePhoto.visibility == View.VISIBLE) selectUploadSlip()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setCashSettlementDataList()
        setWorkerPayout()
        initProgressDialog()
    }

    private fun initProgressDialog() {
        uploadImageProgressDialog = ProgressDialog(context, R.style.ProgressDialogTheme)
        uploadImageProgressDialog?.setMessage(getString(R.string.simple_progress_dialog_uploading_image))
        uploadImageProgressDialog?.setCancelable(false)
    }

    private fun setupView() {
        // postValue delivers on the main thread later, so the slip area's visibility follows
        // isTakingPhotoAllowed once the binding observes it.
        settlementViewModel.slipUploadVisibility.postValue(settlementViewModel.isTakingPhotoAllowed())
    }

    private fun setWorkerPayout() {
        // Stays 0.0 when there are no arguments or reading fails; Bundle.getDouble also returns
        // 0.0 for a missing key.
        var workerPayout = 0.0
        try {
            arguments?.let { workerPayout = it.getDouble(WORKER_PAYOUT) }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
        settlementViewModel.workerPayout = workerPayout
    }

    private fun setCashSettlementDataList() {
        var cashSettlementDataList: ArrayList<CashSettlementData>? = null
        try {
            // A missing key makes the cast of null throw, and so does a value of another type;
            // both are caught and reported, and the view model then gets null.
            cashSettlementDataList = arguments?.get(CASH_SETTLEMENT_DATA_LIST) as ArrayList<CashSettlementData>
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
        settlementViewModel.cashSettlementDataList = cashSettlementDataList
    }

    override fun onBackPressed(): String {
        closeFragment()
        // Unit.toString() yields "kotlin.Unit", so this screen passes no name of its own back to
        // the caller.
        return Unit.toString()
    }

    private fun closeFragment(){
        (activity as DominoMainLandingActivity).showFilterButton(true)
        requireActivity().supportFragmentManager.popBackStack()
    }
    private fun selectUploadSlip(){
        // Once an image is picked, the preview replaces the take-photo prompt, the blocking dialog
        // appears and the upload starts tagged "deposit_bill". The uploadImageListener observer
        // dismisses the dialog.
        openImagePicker(onImagePicked = { bitmap, fileUri, _ ->
            binding.incLayoutImgPrev.tvRetake.visibility = View.VISIBLE
            binding.incLayoutImgPrev.ivImagePreview.visibility = View.VISIBLE
            binding.incLayoutImgPrev.llTakePhoto.visibility = View.GONE
            context?.let { Glide.with(it).load(bitmap).into(binding.incLayoutImgPrev.ivImagePreview) }
            uploadImageProgressDialog?.show()
            profileViewModel.uploadImage(requireContext(), bitmap, "deposit_bill", fileUri.path)
        })
    }


    private fun registerObservers() {
        profileViewModel.uploadImageListener.singleObserver(
            viewLifecycleOwner,
            object : Observer<BaseResponse<Any>> {
                override fun onChanged(t: BaseResponse<Any>) {
                    // Both branches close the progress dialogs; only an accepted update copies the
                    // unsigned URL into the settlement view model, and that URL is null when
                    // uploadImageUrl holds no data.
                    if (profileViewModel.uploadImageListener.isUpdateHandled(this)) {
                        settlementViewModel.imageUrl = profileViewModel.uploadImageUrl.value?.data?.unsignedUrl
                        RiderUtils.removeSimpleProgressDialog()
                        uploadImageProgressDialog?.dismiss()
                    } else {
                        RiderUtils.removeSimpleProgressDialog()
                        uploadImageProgressDialog?.dismiss()
                    }
                }
            })

        profileViewModel.uploadImageURLListener.singleObserver(
            viewLifecycleOwner,
            object : Observer<UploadImagePathModel> {
                override fun onChanged(uploadImagePath: UploadImagePathModel) {
                    // Second stage of the upload: this path model goes to uploadImageToS3, whose
                    // outcome reaches the uploadImageListener observer above.
                    if (profileViewModel.uploadImageURLListener.isUpdateHandled(this)) {
                        profileViewModel.uploadImageToS3(uploadImagePath)
                    } else {
                        RiderUtils.removeSimpleProgressDialog()
                    }
                }
            })

        // Each emitted transaction response is handed to handleUpiTransactionResult, which may
        // open the UPI chooser.
        settlementViewModel.transactionIntentListener.observe(viewLifecycleOwner){
            handleUpiTransactionResult(it!!)
        }

        // Reached only after a settlement post succeeds; it tells the rider and returns to the
        // parent screen.
        settlementViewModel.postCashSettlementSuccessListener.observe(viewLifecycleOwner){
            Toast.makeText(context, R.string.cash_settlement_success_msg, Toast.LENGTH_LONG).show()
            backToParent()
        }

    }

    private fun backToParent() {
        // A parent listening under TAG receives the payment mode under the key "bundleKey".
        setFragmentResult(TAG, bundleOf("bundleKey" to settlementViewModel.paymentMode))
        closeFragment()
    }

    /**
     * Does nothing unless the response is successful and carries data; the QR code string is then
     * used as the URI of an ACTION_VIEW intent wrapped in a chooser.
     */
    private fun handleUpiTransactionResult(baseResponse: BaseResponse<UpiTransactionDetails>) {
        val data = baseResponse.data
        if(baseResponse.success && data != null){
            val amount = data.amount.toString()
            val qrCode: String = data.qr_code.toString()
            val transactionId = data.merchantTransId

            val uri = Uri.parse(qrCode)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            val chooser = Intent.createChooser(intent, "Pay with")

            // The chooser is launched only when some app can handle it; otherwise a toast asks for
            // a UPI app and no settlement is queued.
            if (chooser.resolveActivity(requireActivity().packageManager) != null) {
                // Captures transactionId so the settlement posted after RESULT_OK refers to this
                // transaction.
                pendingSettlement = { settlementViewModel.postCashSettlement(transactionId) }
                upiTransactionActivityResult.launch(chooser)
            } else {
                Toast.makeText(activity,"No UPI app found, please install one to continue",Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val TAG = "COD_PAYOUT_SETTLEMENT_FRAGMENT"
        /**
         * The bundle is expected to hold values under CASH_SETTLEMENT_DATA_LIST and WORKER_PAYOUT,
         * both of which are read in onViewCreated.
         */
        fun newInstance(bundle: Bundle): CodPayoutSettlementFragment {
            val fragment = CodPayoutSettlementFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called by SelectHubCardDialog with the chosen hub, which is stored in the settlement view
     * model.
     */
    override fun onHubSelected(hubListData: ChildHubModel) {
        settlementViewModel.selectedHubModel = hubListData
    }
}
