/*
 * Shows a payment QR code from the fragment arguments, counts down to its expiry, and lets the
 * rider check or cancel the payment with a network call. newInstance packs the arguments into a
 * Bundle, and onViewCreated reads them back. onViewCreated then draws the code into a 512x512
 * bitmap with ZXing, starts the timer and wires up the slider and the cancel button. Both actions
 * go through checkPaymentStatus, whose reply arrives later on EventBus under
 * "CHECK_PAYTM_CALL_TAG" and is handled by the two @Subscribe methods. The fragment registers on
 * EventBus when its view is created, and unregisters and stops the timer in onDestroyView.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.ncorti.slidetoact.SlideToActView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent
import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeRequest
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeResponse
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.showPaymentSuccessDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

class PaytmQrCodeFragment : RiderFragment() {
    private var qrImageData: String? = null
    private var amount = 0.0
    private var referenceNumber = ""
    /**
     * Set to true by the cancel button. It is cleared when a non-success reply or an error comes
     * back, so it marks only the one pending cancel request.
     */
    private var currentRemainingMinutes // used to see if already cancelled
            = false
    /**
     * Assigned only when time is left in initiateCountdown, so every use first checks
     * isInitialized.
     */
    private lateinit var timer: CountDownTimer
    private var qrExpiryTimeSeconds = defaultTime
    private var discount: Discount? = null
    /**
     * Subtracted from the expiry after that is turned into milliseconds, so this value is treated
     * as milliseconds.
     */
    private var generationtime : Long = 0 // time elapsed since qr generation


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_paytm_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A stored generation time of 0 leaves the elapsed time at 0, so the full expiry is
        // counted. If the code was generated 90,000 ms ago and the expiry is 600 s, the countdown
        // runs for 510,000 ms.
        if (arguments != null) {
            qrImageData = requireArguments().getString(QR_DATA, "")
            qrExpiryTimeSeconds = requireArguments().getLong(QR_EXPIRY_TIME, defaultTime)
            referenceNumber = requireArguments().getString(ORDER_REFERENCE_NUMBER, null)
            amount = requireArguments().getDouble(ORDER_AMOUNT, 0.0)
            discount = requireArguments().getSerializable(DISCOUNT) as Discount?
            generationtime = if (requireArguments().getLong(GENERATION_TIME, 0L) != 0L) RiderUtils.getCurrentTimestampLong() - requireArguments().getLong(GENERATION_TIME, 0L) else 0L
        }
        val qrCode = qrImageData
        if (!qrCode.isNullOrEmpty()) {
            // The bitmap is made before encoding, so if encode throws, the still blank bitmap is
            // shown anyway.
            val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
            val writer = MultiFormatWriter()
            try {
                val bitMatrix =
                    writer.encode(qrCode, BarcodeFormat.QR_CODE, bitmap.width, bitmap.height)
                // Copies each cell of the matrix to one pixel: set cells become black and the rest
                // white.
                for (i in 0 until bitMatrix.width) {
                    for (j in 0 until bitMatrix.height) {
                        bitmap.setPixel(i, j, if (bitMatrix[i, j]) Color.BLACK else Color.WHITE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            requireView().findViewById<ImageView>(R.id.paytmQrCodePlaceHolderImageView)
                .setImageBitmap(bitmap)
        } else {
            Toast.makeText(context, getString(R.string.qr_code_error), Toast.LENGTH_SHORT).show()
        }
        // The countdown starts even when there was no QR data to draw.
        initiateCountdown()
        requireView().findViewById<SlideToActView>(R.id.paytmQrCheckPaymentBtn)
            .onSlideCompleteListener = (object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // Putting the slider back lets the rider slide again for another status check.
                    requireView().findViewById<SlideToActView>(R.id.paytmQrCheckPaymentBtn)
                        .resetSlider();
                    checkPaymentStatus("check_status")
                }
            })
        requireView().findViewById<Button>(R.id.paytmQrCancelBtn).setOnClickListener {
            // The flag is set before the request goes out, so the reply handler treats this
            // response as a cancel.
            currentRemainingMinutes =
                true // the back stack is popped in onRetrofitSuccessEvent once the status call returns
            checkPaymentStatus("cancel")
        }
    }

    /**
     * The tag ("check_status" or "cancel") is sent in the request body. The call itself always
     * carries the fixed event tag, and the progress dialog shown here is removed by both reply
     * handlers.
     */
    private fun checkPaymentStatus(tag: String) {
        RiderUtils.showSimpleProgressDialog(context)
        RetrofitNetworkCalls.makeRetrofitCall(
            context, RiderApplication.riderService.paytmQRCode(
                HeaderGenerator.createHeaderMap(context), PaytmQRCodeRequest(
                    referenceNumber, amount.toString(), tag
                )
            ), "CHECK_PAYTM_CALL_TAG"
        )
    }

    private fun initiateCountdown() {
        // For the default 600 s with nothing elapsed, this gives 600,000 ms. If it is zero or
        // less, no timer is made, the expired screen is never shown, and the countdown text is
        // left as it was.
        val miles = (qrExpiryTimeSeconds * 1000) - generationtime

        if(miles > 0) {
            timer = object : CountDownTimer(miles, 1000) {
                override fun onTick(milliSecondsRemaining: Long) {
                    // For 125,000 ms this gives 2 minutes and 125 − 120 = 5 seconds, shown as
                    // "02:05".
                    val textToSet = String.format(
                        "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliSecondsRemaining),
                        TimeUnit.MILLISECONDS.toSeconds(milliSecondsRemaining) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                milliSecondsRemaining
                            )
                        )
                    )
                    requireView().findViewById<TextView>(R.id.countdownTimerTextView).text =
                        textToSet
                }

                override fun onFinish() {
                    showQrExpiredFragment()
                }
            }.also { it.start() }
        }
    }

    private fun showQrExpiredFragment() {
        val qrCodeExpiredFragment =
            QrCodeExpiredFragment.newInstance(referenceNumber, amount, discount)
        val activity = activity
        // The expired screen is added on top of this one, not swapped in for it. Its back stack
        // entry is named "QR_EXPIRED_FRAGMENT_TAG", which the cancel path looks for.
        // commitAllowingStateLoss still commits if the activity state has already been saved.
        if (activity != null && isVisible) {
            val fm = activity.supportFragmentManager
            val txn = fm.beginTransaction()
            txn.add(
                R.id.frame_fragments_container,
                qrCodeExpiredFragment,
                "QR_EXPIRED_FRAGMENT_TAG"
            )
            txn.addToBackStack("QR_EXPIRED_FRAGMENT_TAG")
            txn.commitAllowingStateLoss()
        }
    }

    @Subscribe
    fun onRetrofitSuccessEvent(successEvent: RetrofitSuccessEvent) {
        val response = successEvent.response
        // Every subscriber gets every success event, so only replies with this tag are handled
        // here.
        if (successEvent.tag == "CHECK_PAYTM_CALL_TAG") {
            RiderUtils.removeSimpleProgressDialog()
            val paytmQRCodeResponse = response.body() as PaytmQRCodeResponse
            // equals on a null status returns false, so a missing paymentResultInfo counts as not
            // paid.
            if (paytmQRCodeResponse.data.paymentResultInfo?.resultStatus.equals(
                    "TXN_SUCCESS",
                    ignoreCase = true
                )
            ) {
                // Stopping the timer keeps the expired screen from opening over the success
                // dialog.
                if (::timer.isInitialized) {
                    timer.cancel()
                }
                showPaymentSuccessDialog(
                    requireContext(),
                    referenceNumber,
                    amount,
                    discount,
                    true,
                    "paytm"
                )
            } else {
                if (currentRemainingMinutes) {
                    currentRemainingMinutes = false
                    if (::timer.isInitialized) {
                        timer.cancel()
                    }
                    val activity = activity
                    if (activity != null) {
                        val fm = activity.supportFragmentManager
                        // Each check pops only when the top entry has exactly that name. First a
                        // top entry for this screen is removed, then an expired-screen entry if
                        // that is now on top.
                        if (fm.backStackEntryCount > 0 && fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name == "PAYTM_QR_CODE_FRAGMENT_TAG") {
                            fm.popBackStackImmediate()
                        }
                        if (fm.backStackEntryCount > 0 && fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name == "QR_EXPIRED_FRAGMENT_TAG") {
                            fm.popBackStackImmediate()
                        }
                    }
                } else {
                    // Any status other than success, when no cancel is pending, just shows the
                    // server message.
                    Toast.makeText(
                        context,
                        paytmQRCodeResponse.data.paymentResultInfo?.resultMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    @Subscribe
    fun onRetrofitFailure(errorEvent: RetrofitErrorEvent) {
        val apiError = errorEvent.apiError
        if (errorEvent.tag == "CHECK_PAYTM_CALL_TAG") {
            // Clearing the flag means a later slide check shows a toast instead of popping the
            // back stack.
            currentRemainingMinutes = false
            RiderUtils.removeSimpleProgressDialog()
            Toast.makeText(context, apiError.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here keeps onTick from calling requireView once the view is gone,
        // which would throw.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * 10 × 60 = 600 seconds.
         */
        const val defaultTime = 10L * 60 // in seconds
        const val QR_DATA = "QR_DATA"
        const val QR_EXPIRY_TIME = "QR_EXPIRY_TIME"
        const val ORDER_REFERENCE_NUMBER = "ORDER_REFERENCE_NUMBER"
        const val ORDER_AMOUNT = "ORDER_AMOUNT"
        const val DISCOUNT = "DISCOUNT"
        const val GENERATION_TIME = "GENERATION_TIME"

        fun newInstance(
            qrData: String?,
            expiryTimeSeconds: Long?,
            refNo: String?,
            amt: Double?
            , qrGenerationTime : Long
            , discount : Discount?): PaytmQrCodeFragment {
            val bundle = Bundle()
            bundle.putString(QR_DATA, qrData)
            // A null expiry falls back to 600 s and a null amount to 0.0. The generation time is
            // stored as given, and 0 turns off the elapsed-time adjustment.
            bundle.putLong(QR_EXPIRY_TIME, expiryTimeSeconds ?: defaultTime)
            bundle.putString(ORDER_REFERENCE_NUMBER, refNo)
            bundle.putDouble(ORDER_AMOUNT, amt ?: 0.0)
            bundle.putLong(GENERATION_TIME, qrGenerationTime)
            bundle.putSerializable(DISCOUNT, discount)
            val paytmQrCodeFragment = PaytmQrCodeFragment()
            paytmQrCodeFragment.arguments = bundle
            return paytmQrCodeFragment
        }
    }
}
