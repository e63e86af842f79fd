/*
 * Shows a screen for an expired payment QR code, where the rider can request a new code, check
 * whether the order was paid, or cancel. All three actions send a paytmQRCode request with the
 * stored reference number and amount. They differ only in the action string and the tag handed to
 * RetrofitNetworkCalls. Replies arrive later on the default EventBus, and the two subscriber
 * methods dispatch on that tag, so the fragment hears them only while registered, from
 * onViewCreated until onDestroy. A new code replaces this screen and any earlier QR screen with a
 * fresh PaytmQrCodeFragment, while an unpaid cancel just pops those screens.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import com.ncorti.slidetoact.SlideToActView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeRequest
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeResponse
import com.garlafen.dtdc.riderapp.models.QrData
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.setData
import com.garlafen.dtdc.riderapp.utils.showPaymentSuccessDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QrCodeExpiredFragment : RiderFragment() {

    /**
     * Read from the arguments and sent as the order reference in every request, then passed on to
     * the success dialog and the next QR screen.
     */
    private var referenceNumber: String = ""
    /**
     * Sent to the server through toString, so 150.0 goes out as "150.0" rather than "150".
     */
    private var amount: Double = 0.0
    /**
     * Never sent in a request; only forwarded to the success dialog and to the next
     * PaytmQrCodeFragment.
     */
    private var discount: Discount? = null
    /**
     * Tells the status reply handler whether the request it answers was a cancel, so it pops
     * screens instead of showing a toast.
     */
    private var cancelClicked: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_qr_code_expired, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be recreated while this instance lives, and EventBus throws if a subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            // Bundle.getString with a default returns "" when the key is absent or holds null,
            // which newInstance allows since refNo is nullable.
            referenceNumber = it.getString(ORDER_REFERENCE_NUMBER, "")
            amount = it.getDouble(ORDER_AMOUNT, 0.0)
            // Cast to a nullable type so a missing or null discount stays null instead of
            // throwing.
            discount = it.getSerializable(DISCOUNT_OBJ) as Discount?
        }
        // The progress dialog shown here is dismissed by whichever subscriber receives
        // GENERATE_NEW_QR_TAG, success or error.
        this.view?.findViewById<Button>(R.id.qrExpiryGenerateNewBtn)!!.setOnClickListener {
            RiderUtils.showSimpleProgressDialog(context)
            RetrofitNetworkCalls.makeRetrofitCall(
                context,
                RiderApplication.riderService.paytmQRCode(
                    HeaderGenerator.createHeaderMap(context),
                    PaytmQRCodeRequest(
                        referenceNumber,
                        amount.toString(),
                        "create_qr"
                    )
                ), "GENERATE_NEW_QR_TAG"
            )
        }
        this.view?.findViewById<SlideToActView>(R.id.qrExpiryCheckPaymentButton)!!
            .onSlideCompleteListener = (object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // Resetting the slider lets the rider slide again for another check after this
                    // one completes.
                    this@QrCodeExpiredFragment.view?.findViewById<SlideToActView>(R.id.qrExpiryCheckPaymentButton)!!
                        .resetSlider()
                    checkPaymentStatus("check_status")
                }
            })
        this.view?.findViewById<Button>(R.id.qrExpiryCancelBtn)!!.setOnClickListener {
            checkPaymentStatus("cancel")
            cancelClicked = true
        }
    }

    private fun checkPaymentStatus(action: String) {
        // Every call overwrites the flag from the action, so a check_status after a cancel clears
        // it before the reply arrives.
        cancelClicked = action == "cancel"
        RiderUtils.showSimpleProgressDialog(context)
        RetrofitNetworkCalls.makeRetrofitCall(
            context,
            RiderApplication.riderService.paytmQRCode(
                HeaderGenerator.createHeaderMap(context),
                PaytmQRCodeRequest(
                    referenceNumber,
                    amount.toString(),
                    action
                )
            ), "CHECK_PAYTM_CALL_ON_EXPIRY_TAG"
        )
    }

    companion object {

        /**
         * Packs the values under the keys below, and onViewCreated reads them back from these same
         * keys.
         */
        fun newInstance(refNo: String?, amt: Double, discount: Discount?) = QrCodeExpiredFragment().apply {
            val bundle = Bundle()
            bundle.putString(ORDER_REFERENCE_NUMBER, refNo)
            bundle.putDouble(ORDER_AMOUNT, amt)
            bundle.putSerializable(DISCOUNT_OBJ, discount)
            arguments = bundle
        }

        const val ORDER_REFERENCE_NUMBER = "ORDER_REFERENCE_NUMBER"
        const val ORDER_AMOUNT = "ORDER_AMOUNT"
        const val DISCOUNT_OBJ = "DISCOUNT_OBJ"
    }


    /**
     * Events with tags other than the two below fall through the when untouched, so replies for
     * other screens are ignored here.
     */
    @Subscribe
    fun onRetrofitSuccessEvent(retrofitSuccessEvent: RetrofitSuccessEvent) {
        val response = retrofitSuccessEvent.response
        val tag = retrofitSuccessEvent.tag
        when (tag) {
            "GENERATE_NEW_QR_TAG" -> {
                RiderUtils.removeSimpleProgressDialog()
                (response.body() as PaytmQRCodeResponse?)?.let { body ->
                    val paymentResultInfo = body.data.paymentResultInfo
                    // A paid transaction takes priority: the success dialog is shown and no new
                    // code is stored or displayed.
                    if ("TXN_SUCCESS".equals(paymentResultInfo?.resultStatus, ignoreCase = true)) {
                        showPaymentSuccessDialog(requireContext(), referenceNumber, amount, discount, true, "paytm")
                        return
                    }
                    // Only a successful reply with a non-empty qrData moves on to a new QR screen;
                    // anything else falls through to the message check below.
                    if (body.success && !body.data.qrData.isNullOrEmpty()) {
                        with(body.data) {
                            setData(
                                requireContext(),
                                QrData(
                                    qrData,
                                    expiryTimeSeconds,
                                    this@QrCodeExpiredFragment.referenceNumber,
                                    this@QrCodeExpiredFragment.amount,
                                    RiderUtils.getCurrentTimestampLong()
                                )
                            )

                            // Built with this fragment's own reference, amount and discount rather
                            // than values from the reply.
                            val qrCode = PaytmQrCodeFragment.newInstance(
                                qrData,
                                expiryTimeSeconds,
                                this@QrCodeExpiredFragment.referenceNumber,
                                this@QrCodeExpiredFragment.amount,
                                0L,
                                this@QrCodeExpiredFragment.discount
                            )
                            activity?.let {
                                val fragmentManager = it.supportFragmentManager
                                // Drop this screen and any stale QR screen before showing the new code
                                if (fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                                        .name.equals("QR_EXPIRED_FRAGMENT_TAG", false)) {
                                    fragmentManager.popBackStackImmediate()
                                }
                                // The count is read again because the first pop may have emptied
                                // the stack. For example, a stack ending in
                                // PAYTM_QR_CODE_FRAGMENT_TAG then QR_EXPIRED_FRAGMENT_TAG loses
                                // both entries before the new code is added.
                                if (fragmentManager.backStackEntryCount > 0 && fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                                        .name.equals("PAYTM_QR_CODE_FRAGMENT_TAG", false)) {
                                    fragmentManager.popBackStackImmediate()
                                }
                                (it as RiderActivity).switchFragment(
                                    it.getSupportFragmentManager(),
                                    qrCode, "PAYTM_QR_CODE_FRAGMENT_TAG", "ADD"
                                )
                            }
                            // Leaving here skips the qrResultInfo toast, which is only for replies
                            // that produced neither a payment nor a code.
                            return
                        }
                    }

                    val qrResultInfo = body.data.qrResultInfo
                    // A toast appears only when the QR result status is not SUCCESS; a SUCCESS
                    // status with an empty code shows nothing.
                    if (!"SUCCESS".equals(qrResultInfo?.resultStatus, ignoreCase = true)) {
                        Toast.makeText(context, body.data.qrResultInfo?.resultMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            "CHECK_PAYTM_CALL_ON_EXPIRY_TAG" -> {
                RiderUtils.removeSimpleProgressDialog()
                (response.body() as PaytmQRCodeResponse?)?.let { getPaymentStatus ->
                    if (getPaymentStatus.success) {
                        RiderUtils.removeSimpleProgressDialog()
                        val paymentResultInfo = getPaymentStatus.data.paymentResultInfo
                        // Checked in order: a payment opens the success dialog, an unpaid cancel
                        // pops this screen and any QR screen beneath it, and an unpaid status
                        // check shows the server message.
                        if ("TXN_SUCCESS".equals(paymentResultInfo?.resultStatus, ignoreCase = true)) {
                            showPaymentSuccessDialog(requireContext(), referenceNumber, amount, discount, true, "paytm")
                        } else if (cancelClicked) {
                            // Cleared once the cancel reply is handled, so a repeated reply with
                            // this tag falls to the toast branch.
                            cancelClicked = false
                            activity?.let {
                                val fragmentManager = it.supportFragmentManager
                                if (fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                                        .name.equals("QR_EXPIRED_FRAGMENT_TAG", false)) {
                                    fragmentManager.popBackStackImmediate()
                                }
                                if (fragmentManager.backStackEntryCount > 0 && fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                                        .name.equals("PAYTM_QR_CODE_FRAGMENT_TAG", false)) {
                                    fragmentManager.popBackStackImmediate()
                                }
                            }
                        } else {
                            Toast.makeText(context, getPaymentStatus.data.paymentResultInfo?.resultMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun onRetrofitFailure(errorEvent: RetrofitErrorEvent) {
        val apiError = errorEvent.apiError
        val tag = errorEvent.tag
        when (tag) {
            "GENERATE_NEW_QR_TAG" -> {
                RiderUtils.removeSimpleProgressDialog()
                Toast.makeText(context, apiError.message, Toast.LENGTH_SHORT).show()
            }
            "CHECK_PAYTM_CALL_ON_EXPIRY_TAG" -> {
                RiderUtils.removeSimpleProgressDialog()
                Toast.makeText(context, apiError.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onViewCreated; the check skips an instance that never
        // registered because its view was never created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
