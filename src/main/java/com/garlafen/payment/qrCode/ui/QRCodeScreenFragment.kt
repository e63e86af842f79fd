/*
 * Runs a QR-code payment screen: it reads the transaction from the fragment arguments, asks
 * PaymentViewModel to validate or create the payment, and then shows whatever the response
 * carries, which can be a generated QR bitmap, a QR image URL or a payment web page. Four flows on
 * the view model drive the rest: view state, errors, the countdown timer and the back-press status
 * check. The final outcome is reported through PaymentManager.paymentModuleCallback, after which
 * the fragment sets the activity result and finishes the activity. The transaction fields
 * referenceId, referenceNumber, amount and pieces are set once in initQRPaymentRequest and reused
 * in every TransactionRequest and TransactionResponse built afterwards.
 */
package com.garlafen.payment.qrCode.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.gson.Gson
import com.garlafen.payment.PaymentActivity
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.R
import com.garlafen.payment.config.PaymentConfigManager
import com.garlafen.payment.databinding.FragmentQrCodeBinding
import com.garlafen.payment.qrCode.model.Piece
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.payment.qrCode.viewmodel.NavigateBackState
import com.garlafen.payment.qrCode.viewmodel.PaymentState
import com.garlafen.payment.qrCode.viewmodel.PaymentViewModel
import io.garlafen.mobile_library_baseutils.common.base.showMessageDialog
import io.garlafen.mobile_library_baseutils.common.base.showOkNonCancelableMessageDialog
import io.garlafen.mobile_library_baseutils.common.base.showSnackBarMessage
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import io.garlafen.mobile_library_baseutils.common.util.displayImage
import io.garlafen.mobile_library_baseutils.common.util.observeOnResume
import io.garlafen.mobile_library_baseutils.common.util.setOnclickListenerWithDebounce
import io.garlafen.mobile_library_baseutils.common.util.showDialogWithDebounce
import io.garlafen.mobile_library_baseutils.common.util.toggleEnable
import io.garlafen.mobile_library_baseutils.common.util.toggleVisibleGone
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class QRCodeScreenFragment : Fragment() {

    /**
     * Backing field for binding. It is cleared in onDestroyView, so reading binding after that
     * throws; the WebView history callback checks this field first for that reason.
     */
    private var _binding: FragmentQrCodeBinding? = null
    private var alertDialog: AlertDialog? = null
    private val paymentViewModel: PaymentViewModel by viewModel()
    private val binding get() = _binding!!
    /**
     * Filled from the arguments in initQRPaymentRequest. referenceId and amount are
     * force-unwrapped later, so the arguments must contain them.
     */
    var referenceId: String? = null
    var referenceNumber: String? = null
    var amount: String? = null
    /**
     * Parsed from a JSON array argument. It stays null when that argument is absent and is passed
     * as selectedPieceForPayment in every request.
     */
    private var pieces: List<Piece>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The binding is inflated without attaching to the container, because the fragment
        // framework attaches the returned root itself.
        _binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before initQRPaymentRequest so that states emitted by the
        // first request are handled. configureBackButton runs last because it needs the
        // referenceId that initQRPaymentRequest sets.
        observeStates()
        handleOnClick()
        initQRPaymentRequest()
        configureBackButton()

    }

    /**
     * Rebuilds the activity's AppBarConfiguration. Its top-level destinations are the current ones
     * minus QRCodeFragment, and QRCodeFragment is added back unless the payment found for
     * referenceId has enableBackOption true. A top-level destination shows no Up arrow. For
     * example, with the current set {A, QR}, enableBackOption true gives {A}, while false or no
     * matching payment gives {A, QR}.
     */
    private fun configureBackButton() {
        referenceId?.let {
            val configurations = (requireActivity() as PaymentActivity).getAppBarConfigurations()
            val selectedPayment =
                PaymentConfigManager.getPaymentByReferenceId(it)

            val topLevelDestinations = configurations?.topLevelDestinations?.filter {
                it != R.id.QRCodeFragment
            }?.toList() ?: arrayListOf<Int>()
            val arrayList = if (selectedPayment != null && selectedPayment.enableBackOption == true) topLevelDestinations else topLevelDestinations + listOf(
                R.id.QRCodeFragment
            )
            // When navigate-up cannot be handled, the fallback listener runs the back-press status
            // check and reports the event as handled.
            val newAppBarConfiguration = AppBarConfiguration.Builder(arrayList.toSet())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    onSupportNavigateUp()
                    true
                }
                .build()
            // The new configuration is installed only if the activity already had one; otherwise
            // the app bar is left unchanged.
            configurations?.let {
                (requireActivity() as PaymentActivity).setAppBarConfigurations(newAppBarConfiguration)
            }
        }

    }

    /**
     * Builds the request from the stored fields, so referenceId and amount must be non-null. The
     * answer comes back through paymentStatusState and is handled in
     * observePaymentStatusStateForBackPress.
     */
    private fun onSupportNavigateUp() {
        paymentViewModel.checkPaymentStatusOnBackPress(
            TransactionRequest(
                referenceId!!,
                referenceNumber,
                amount!!,
                selectedPieceForPayment = pieces
            )
        )
    }

    /**
     * The WebView is destroyed while the binding is still set, before super and before the binding
     * is cleared.
     */
    override fun onDestroyView() {
        binding.qrCodeWebView.destroy()
        super.onDestroyView()
        _binding = null
    }

    private fun observeStates() {
        observePaymentFlowState()
    }

    private fun observePaymentFlowState() {
        observeOnResume(viewLifecycleOwner) { observeUiState() }
        observeOnResume(viewLifecycleOwner) { observeErrorState() }
        // timeText starts hidden; the timer collector only changes its text.
        binding.timeText.visibility = GONE
        observeOnResume(viewLifecycleOwner) { observeTimerState() }
        observeOnResume(viewLifecycleOwner) { observePaymentStatusStateForBackPress() }
    }

    private fun handleOnClick() {
        // The status check reads its amount and reference from the on-screen fields, not from the
        // stored fields.
        binding.buttonPrimary.setOnclickListenerWithDebounce {
            binding.loader.toggleVisibleGone(true)
            checkTransactionStatus()
        }
        binding.buttonSecondary.setOnclickListenerWithDebounce {
            handleClickOnCancelButton()
        }

        // Retry reloads the last image URL kept by the view model. loadImage makes the retry
        // control visible after a failed load.
        binding.retry.setOnclickListenerWithDebounce {
            binding.retry.toggleVisibleGone(false)
            paymentViewModel.lastImageUrl?.let {
                loadImage(it)
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String) {
        // An empty URL is ignored. Callers already skip a null webviewUrl.
        if (url.isEmpty())
            return
        // Reload shows the loader again, and onPageFinished hides it.
        binding.btnReloadQr.setOnClickListener {
            binding.loader.visibility = VISIBLE
            binding.qrCodeWebView.reload()
        }
        binding.qrCodeWebView.apply {
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            binding.loader.visibility = VISIBLE //show loader
            setInitialScale(1) // Ensure proper zoom level
            webViewClient = object : WebViewClient() {
                // Only once a page has finished are the WebView group and the reload button
                // revealed and the loader hidden.
                override fun onPageFinished(view: WebView, url: String) {
                    println("marlo: webview: onPageFinished")
                    super.onPageFinished(view, url)
                    //hide loader
                    binding.loader.visibility = GONE
                    binding.qrCodeGroupWebView.visibility = VISIBLE // show webview
                    binding.btnReloadQr.visibility = VISIBLE //show reload button
                }

                // Every navigation is kept inside this WebView. Returning true after calling
                // loadUrl cancels the default handling, and the view is shown with the loader
                // until the new page finishes.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    println("marlo: webview: shouldOverrideUrlLoading: $url")
                    binding.loader.visibility = VISIBLE //show loader
                    binding.qrCodeGroupWebView.visibility = VISIBLE // show webview
                    binding.btnReloadQr.visibility = VISIBLE //show reload button
                    view.loadUrl(url)
                    return true
                }

                // Each URL added to history is checked, case-insensitively, for "success" or
                // "fail". For example, a redirect to ".../Failure?id=7" contains "fail" and
                // triggers a status check, whose result arrives as a normal view state.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    if (url == null) return
                    // The callback can fire after the view is gone. checkTransactionStatus reads
                    // binding, so the check stops here when the binding is cleared or the root
                    // view is detached.
                    if ((_binding != null && this@QRCodeScreenFragment.view?.rootView?.isAttachedToWindow == true).not()) return
                    println("marlo: webview: doUpdateVisitedHistory: $url")
                    if (url.contains(
                            "success", true
                        ) || url.contains("fail", true)
                    ) {
                        checkTransactionStatus()
                    }

                }
            }
            // Disable touches to prevent gestures
            setOnTouchListener { _, _ ->
                true
            }
            println("marlo: webview: loadUrl")
            loadUrl(url)
        }
    }

    /**
     * referenceId must be set. The amount and reference code come from the text fields, which
     * initQRPaymentRequest and the setUpView state fill.
     */
    private fun checkTransactionStatus() {
        val referenceId = referenceId!!
        val amount = binding.amount.text.toString()
        val refCode = binding.referenceCode.text.toString()

        paymentViewModel.checkTransactionStatus(
            TransactionRequest(
                referenceId,
                refCode,
                amount,
                selectedPieceForPayment = pieces
            )
        )
    }

    /**
     * Asks for confirmation first. On confirm, nothing happens if no status response has been
     * stored yet. If the stored response marks the cancellation API as unavailable, the activity
     * finishes without any callback. Otherwise the loader is shown and a cancel request is sent,
     * and its outcome comes back through viewState.
     */
    private fun handleClickOnCancelButton() {
        val message = getString(R.string.cancel_payment_alert_text)
        showMessageDialog(message, requireContext(), {
            val response = paymentViewModel.paymentStatusResponseLiveData.value ?: return@showMessageDialog
            if (response.isPaymentCancellationAPINotAvailable == true) {
                requireActivity().finish()
            } else {
                binding.loader.toggleVisibleGone(true)
                val referenceId = referenceId!!
                val amount = binding.amount.text.toString()
                val refCode = binding.referenceCode.text.toString()
                paymentViewModel.paymentCancelRequest(
                    TransactionRequest(
                        referenceId,
                        refCode,
                        amount,
                        selectedPieceForPayment = pieces
                    )
                )
            }
        }, {
            alertDialog?.dismiss()
        }).show()
    }

    /**
     * collectLatest cancels the handling of a state when a newer one arrives. The complete and
     * failed states are terminal: each reports to the callback, sets RESULT_OK or RESULT_CANCELED,
     * and finishes the activity. An in-progress state reports a pending payment and keeps the
     * screen open.
     */
    private suspend fun observeUiState() {
        paymentViewModel.viewState.collectLatest {
            when (it) {
                is PaymentState.loading -> {
                    handleUiStates(it.isLoader)
                }

                is PaymentState.paymentComplete -> {
                    binding.loader.toggleVisibleGone(false)
                    Toast.makeText(
                        requireContext(),
                        "Payment status: ${it.response.payment_status}",
                        Toast.LENGTH_SHORT
                    ).show()
                    // This is the only path that sets isFromOnline to true.
                    PaymentManager.paymentModuleCallback.onPaymentSuccess(
                        TransactionResponse(
                            referenceId,
                            referenceNumber,
                            amount,
                            isFromOnline = true,
                            response = it.response
                        )
                    )
                    requireActivity().setResult(Activity.RESULT_OK)

                    requireActivity().finish()
                }

                is PaymentState.paymentFailed -> {
                    binding.loader.toggleVisibleGone(false)
                    Toast.makeText(
                        requireContext(),
                        "Payment status: ${it.response.payment_status}",
                        Toast.LENGTH_SHORT
                    ).show()
                    PaymentManager.paymentModuleCallback.onPaymentFailure(
                        TransactionResponse(
                            referenceId,
                            referenceNumber,
                            amount,
                            response = it.response
                        )
                    )

                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                }

                is PaymentState.paymentInProgress -> {
                    binding.loader.toggleVisibleGone(false)
                    // A toast is shown only when doNotShowToast is explicitly false, so a null
                    // value also suppresses it.
                    if (it.doNotShowToast == false) {
                        Toast.makeText(
                            requireContext(),
                            "Payment status: ${it.response.payment_status}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // A pending response can still carry a web page, which is loaded again here.
                    it.response.webviewUrl?.let { url ->
                        loadWebView(url)
                    }

                    PaymentManager.paymentModuleCallback.onPaymentPending(
                        TransactionResponse(
                            referenceId,
                            referenceNumber,
                            amount,
                            response = it.response
                        )
                    )
                }

                is PaymentState.paymentCreated -> {
                    binding.loader.toggleVisibleGone(false)
                    // A created payment may carry QR data, a QR image URL and a web URL at once,
                    // and each present, non-empty one is shown.
                    val qrData = it.response.qrData
                    val qrImage = it.response.qrImage
                    qrData?.let {
                        if (qrData.isNotEmpty())
                            // The view model turns the data into a bitmap, which comes back as a
                            // setQRCodeView state.
                            paymentViewModel.generateQRCode(qrData)
                    }
                    qrImage?.let {
                        if (qrImage.isNotEmpty())
                            loadImage(qrImage)
                    }
                    it.response.webviewUrl?.let { url ->
                        loadWebView(url)
                    }
                }

                is PaymentState.setUpView -> {
                    binding.amount.setText(it.transactionRequest.amount)
                    binding.referenceCode.setText(it.transactionRequest.referenceNumber.toString())
                }

                is PaymentState.setQRCodeView -> {
                    handleQRCodeViewByBitmap(it.qrCodeBitmap)
                }

                is PaymentState.cancelButton -> {
                    handleCancelButton(it.isEnable)
                }

                is PaymentState.showCancelButton -> {
                    // isHide true removes the button from the layout; false shows it.
                    showCancelButton(it.isHide)
                }
            }
        }
    }

    private fun showCancelButton(isHide: Boolean) {
        binding.buttonSecondary.visibility = if (isHide.not()) VISIBLE else GONE
    }

    /**
     * Returns early when the button is already in the requested state, so the colours are not
     * reapplied on every timer tick. For example, isEnable false on an enabled button gives a
     * shadow background, gray text and a disabled button.
     */
    private fun handleCancelButton(isEnable: Boolean) {
        if (isEnable == binding.buttonSecondary.isEnabled) return
        if (isEnable) {
            //set enable
            binding.buttonSecondary.setBackgroundColor(resources.getColor(android.R.color.white))
            binding.buttonSecondary.setTextColor(resources.getColor(android.R.color.holo_red_dark))

        } else {
            //set disable
            binding.buttonSecondary.setBackgroundColor(resources.getColor(R.color.shadow))
            binding.buttonSecondary.setTextColor(resources.getColor(R.color.gray))
        }
        binding.buttonSecondary.setEnabled(isEnable)

    }


    /**
     * The loader is hidden for every error. A server message goes to a snackbar, and a UI error
     * goes to handleErrorOnUi. Any other error shows a non-cancelable unknown-error dialog whose
     * OK finishes the activity without a callback.
     */
    private suspend fun observeErrorState() {
        paymentViewModel.error.collectLatest {
            binding.loader.toggleVisibleGone(false)
            when (it) {
                is ErrorEntity.ServerErrorWithMessage -> {
                    showMessage(it.message)
                }

                is ErrorEntity.ErrorUI -> {
                    handleErrorOnUi(it.isBlocking, it.message)
                }

                else -> {
                    val dialog = showOkNonCancelableMessageDialog(
                        getString(R.string.unknown_error),
                        requireContext()
                    ) {
                        requireActivity().finish()
                    }
                    showDialogWithDebounce(dialog, 2000)
                }
            }
        }
    }


    /**
     * On each tick, the seconds remaining are forwarded so the view model can decide the cancel
     * button's state, which returns as a cancelButton state. The formatted value "--:--" marks
     * expiry. In that case an expiry dialog is scheduled, and its OK reports failure with the view
     * model's last response, sets RESULT_CANCELED and finishes the activity.
     */
    private suspend fun observeTimerState() {
        // Observe the timer state.
        paymentViewModel.timerStateFlow.collectLatest {
            // handle disable button
            referenceId?.let { referenceId ->
                paymentViewModel.updateCancelButton(referenceId, it.secondsRemaining)
            }

            // Update the time text view with the remaining time.
            binding.timeText.text = if (it.convertMinutesAndSeconds() == "--:--") {
                // If the time is up, show the failure dialog.

                val dialog = showOkNonCancelableMessageDialog(
                    getString(R.string.payment_expired),
                    requireContext()
                ) {
                    Toast.makeText(
                        requireContext(), "Payment status: FAILED", Toast.LENGTH_SHORT
                    ).show()
                    PaymentManager.paymentModuleCallback.onPaymentFailure(
                        TransactionResponse(
                            referenceId, referenceNumber, amount, response = paymentViewModel.response
                        )
                    )
                    // Set result as canceled and finish the activity
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                }
                // Show the failure dialog with a delay of 2000 milliseconds.
                showDialogWithDebounce(dialog, 2000)

                // The last expression of the branch becomes the timeText text, so an expired timer
                // reads as the expiry message.
                getString(R.string.payment_expired)
            } else {
                // Show remaining time in minutes and seconds if the timer is still running.
                getString(R.string.payment_expire_in_time, it.convertMinutesAndSeconds())
            }

        }
    }


    /**
     * While the state is checking, the QR group is hidden, both buttons are disabled and the
     * loader is shown, and nothing else happens. A paymentSuccess state only shows a toast and
     * keeps the screen open. Any other settled state navigates to the payment list and passes
     * along the same arguments.
     */
    private suspend fun observePaymentStatusStateForBackPress() {
        paymentViewModel.paymentStatusState.collectLatest {
            val isShowLoader = it is NavigateBackState.checking
            handleUiStates(isShowLoader)
            binding.loader.toggleVisibleGone(isShowLoader)
            if (isShowLoader) return@collectLatest

            if (it is NavigateBackState.paymentSuccess) {
                context?.let {
                    Toast.makeText(it, "Please check payment status.", Toast.LENGTH_SHORT).show()
                }
                return@collectLatest
            }

            findNavController().navigate(R.id.action_QRCodeFragment_to_PaymentListFragment, requireArguments())
        }
    }


    private fun showMessage(message: String) {
        // The snackbar is attached to the fragment root with a duration of 1000.
        showSnackBarMessage(message, binding.root, 1000)
    }


    /**
     * Both the check-status and cancel buttons are disabled for as long as the QR group is hidden.
     */
    private fun handleUiStates(isLoader: Boolean) {
        // If state is loading
        if (isLoader) {
            binding.qrCodeGroup.toggleVisibleGone(false) // hide the qr code group layout
        } else {
            // Show the qr code group layout
            binding.qrCodeGroup.toggleVisibleGone(true)
        }
        binding.buttonPrimary.toggleEnable(isLoader.not()) // Toggle the enable state of the checkStatus button based on the inverted value of "isLoader"
        binding.buttonSecondary.toggleEnable(isLoader.not()) // Toggle the enable state of the cancel button based on the inverted value of "isLoader"
    }


    /**
     * Set the QR code view by the given bitmap.
     *
     * @param qrCodeBitmap the bitmap of the QR code image.
     */
    private fun handleQRCodeViewByBitmap(qrCodeBitmap: Bitmap) {
        // Set the bitmap to the QR code image view.
        binding.qrCodeView.setImageBitmap(qrCodeBitmap)
        // Once the bitmap is set, the loader is hidden and the QR group is made visible.
        binding.loader.toggleVisibleGone(false)
        binding.qrCodeGroup.toggleVisibleGone(true)
    }

    /**
     * Only an explicit false is treated as non-blocking. For true or null the message is shown,
     * and then the expiry dialog and the expired timer text follow, the same as a timeout.
     */
    private fun handleErrorOnUi(isBlocking: Boolean?, message: String) {
        if (isBlocking == false) {
            showMessage(message)
        } else {
            showMessage(message)
            showPaymentExpiredDialog()
            setTimerText(getString(R.string.payment_expired))
        }

    }

    private fun setTimerText(text: String) {
        binding.timeText.text = text
    }

    /**
     * Ends the payment as failed in the same way as the timer expiry. The toast shows the last
     * stored status and prints "null" when no response is stored.
     */
    private fun showPaymentExpiredDialog() {
        val dialog = showOkNonCancelableMessageDialog(
            getString(R.string.payment_expired), requireContext()
        ) {
            Toast.makeText(
                requireContext(),
                "Payment status: ${paymentViewModel.response?.payment_status}",
                Toast.LENGTH_SHORT
            ).show()
            PaymentManager.paymentModuleCallback.onPaymentFailure(
                TransactionResponse(
                    referenceId, referenceNumber, amount, response = paymentViewModel.response
                )
            )
            // Set result as canceled and finish the activity
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
        }
        // Show the failure dialog with a delay of 2000 milliseconds.
        showDialogWithDebounce(dialog, 2000)
    }

    /**
     * requireArguments throws if the fragment has no arguments. A missing reference key becomes an
     * empty string. The values are written into the text fields because later status and cancel
     * requests read them from there.
     */
    private fun initQRPaymentRequest() {
        referenceId = requireArguments().getString("transactionReferenceId")
        referenceNumber = arguments?.let { it.getString("transactionReference") ?: "" }
        amount = requireArguments().getString("transactionAmount")
        pieces = Gson().fromJson(
            requireArguments().getString("transactionPieces"),
            Array<Piece>::class.java
        )?.toList()
        binding.referenceCode.setText(referenceNumber)
        binding.amount.setText(amount)

        invokePaymentRequest()
    }

    /**
     * A missing transactionReferenceId, transactionReference or transactionAmount throws
     * NullPointerException here. The optional paymentResponse string is passed for the view model
     * to validate and reuse, and the outcome arrives as view states.
     */
    private fun invokePaymentRequest() {
        val referenceId = referenceId!!
        val referenceNumber = referenceNumber!!
        val amount = amount!!
        val paymentResponse = requireArguments().getString("paymentResponse")
        paymentViewModel.checkAndValidatePaymentRequest(
            referenceId,
            referenceNumber,
            amount,
            paymentResponse,
            pieces = pieces
        )
    }

    /**
     * The loader is hidden whether or not the image loads, and the retry control appears only on
     * failure.
     */
    private fun loadImage(url: String) {
        binding.qrCodeView.displayImage(url) { isSuccess ->
            binding.loader.toggleVisibleGone(false)
            if (!isSuccess) {
                binding.retry.toggleVisibleGone(true)
            }
        }
    }
}
