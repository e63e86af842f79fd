/*
 * Drives the payment step of an app flow. It reads the step's title and config from the flow view
 * model, loads the task models, and asks the flow to compute the payment breakdown when the first
 * task carries a cash-on-delivery amount. Computed results come back through
 * onIntermediateResponse and become the footer totals, the paying amount and the pay button state.
 * Each payment callback reports its transaction to the flow as an UpdateDatabase request. A
 * success also records an entry, adds to the received total and asks for a fresh breakdown.
 * onAppear must run first, because it sets the lateinit userState that the loading, snackbar and
 * callback methods use.
 */
package io.garlafen.appflow_android.steps.payment

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlafen.payment.GarlafenPayment
import com.garlafen.payment.qrCode.model.TransactionResponse
import io.garlafen.appflow.domain.model.payment.PaymentMethod
import io.garlafen.appflow.domain.steps.payment.PaymentOutput
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.steps.payment.GetCurrentOrderPaymentDetailsUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.framework.main.PaymentHelper
import io.garlafen.mobileapp.interactor.data.PaymentModeIos
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.payment.OnFooterCalculationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Holds Compose state for the payment screen and talks to the surrounding flow only through the
 * AppFlowViewModel passed to onAppear and to the payment callbacks.
 */
class PaymentViewModel(
    private val mainHelper: MainHelper,
    private val paymentHelper: PaymentHelper,
    private val getCurrentOrderUseCase: GetCurrentOrderUseCase,
    private val getCurrentOrderPaymentDetailsUseCase: GetCurrentOrderPaymentDetailsUseCase,
) : ViewModel() {
    companion object {
        private const val DEFAULT_PRECISION_VALUE = 2
    }

    /**
     * Set by onAppear. The payment callbacks take their own communicator argument rather than
     * reading this field.
     */
    var flowCommunicator: AppFlowViewModel? = null
    var orderData: CurrentOrderData? = null
    /**
     * The first task of the fetched list. Its consignments alone decide whether a cash-on-delivery
     * breakdown is requested, and it feeds the metadata.
     */
    var taskModel: TaskModel? = null
    /**
     * The whole fetched list. Every ComputeData request carries all of its task ids, and
     * referenceNumber and the distinct getters read it.
     */
    var taskModels: List<TaskModel>? = null
    /**
     * Reading this before onAppear assigns it throws UninitializedPropertyAccessException, so
     * fetchTaskModel and the callbacks depend on onAppear running first.
     */
    lateinit var userState: UserState

    /**
     * Only read in this class, where it is passed as the TDS selection with every ComputeData
     * request.
     */
    private val selectedTdsItem: MutableState<String?> = mutableStateOf(null)

    val title: MutableState<String> = mutableStateOf("")
    var garlafenPayment: MutableState<GarlafenPayment?> = mutableStateOf(null)
    var showTransactionComponent: MutableState<Boolean> = mutableStateOf(false)
    val tanNumber: MutableState<String?> = mutableStateOf(null)
    /**
     * Maps bank id to bank name, filled from the config's available banks in onAppear.
     */
    var selectionList: MutableState<Map<String, String>> = mutableStateOf(hashMapOf())
    val paymentMethods: MutableState<List<PaymentMethod>> = mutableStateOf(arrayListOf())

    /**
     * Grows by one entry per successful payment in onPaymentSuccess. Entries are added to the
     * existing list in place, and toPaymentOutput reads them in insertion order.
     */
    val paymentItemEntries: MutableState<ArrayList<PaymentModeIos>> = mutableStateOf(ArrayList())

    val footerCalculation: MutableState<OnFooterCalculationUseCase.Output?> = mutableStateOf(null)

    val config: MutableState<PaymentUseCase.Config?> = mutableStateOf(null)

    /**
     * Becomes true on the next computed result after at least one payment entry has been recorded.
     */
    val isPaymentReceived: MutableState<Boolean> = mutableStateOf(false)
    val totalReceivedAmount: MutableState<Double> = mutableStateOf(0.0)
    val paymentReferenceId: MutableState<String> = mutableStateOf("")

    val isShowPaymentEditDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Filled by updateMetaData once tasks are fetched, with the service type, currency and RRN
     * flag.
     */
    val metadata: HashMap<String, Any> = hashMapOf()

    /**
     * Set true while a status check runs. It is cleared by the check's error callback, by
     * onPaymentSuccess or by onPaymentFailure, but not by onPaymentPending.
     */
    val checkPaymentStatusInProgress: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts as (false, false). checkCurrentOrderPaymentStatus sets the first value to true once
     * it has decided, and the second value records which branch it took.
     */
    private val _shouldInvokePayment: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData(Pair(false, false))

    val payingAmount: MutableState<String> = mutableStateOf("")
    val payButtonEnabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts at 3 and only ever grows, through findDecimalPoints. It caps how many decimals
     * validatePayableAmount accepts and sets the pattern used to round the received total.
     */
    private var maxDecimalPointLength = 3
    private var symbols = DecimalFormatSymbols(Locale.US)

    /**
     * Evaluated once at construction, when footerCalculation is still null, so it equals the
     * starting 3. Later widening of maxDecimalPointLength does not change it.
     */
    private var decimalPointLength = findDecimalPoints()

    private val df: Lazy<DecimalFormat> = lazy {
        DecimalFormat(
            decimalPointLength.getDecimalFormatPatternFromLength(),
            symbols
        )
    }
    /**
     * Partial payments are allowed until a config says otherwise.
     */
    val partialPaymentSupported: Boolean
        get() = config.value?.partialPaymentSupported ?: true
    val precisionValue: Int
        get() = config.value?.precisionValue ?: DEFAULT_PRECISION_VALUE

    /**
     * The step's Ui and Config are each applied only when they are of the payment use case's
     * types. The task fetch then starts even if neither matched.
     */
    fun onAppear(
        flowCommunicator: AppFlowViewModel?,
        userState: UserState,
    ) {
        this.flowCommunicator = flowCommunicator
        this.userState = userState
        (flowCommunicator?.appFlowStep?.value?.ui as? PaymentUseCase.Ui)?.apply {
            this@PaymentViewModel.title.value = this.title ?: ""
        }
        flowCommunicator?.appFlowStep?.value?.config?.let { sConfig ->
            (sConfig as? PaymentUseCase.Config)?.let { config ->
                this.config.value = config
                // With associate, a repeated bank id keeps the last bank name listed for it.
                val banks = this.config.value?.availableBanks?.associate { it.bankId to it.bankName }
                selectionList.value = banks!!
                paymentMethods.value = this.config.value?.availablePaymentMethod ?: arrayListOf()
            }
        }
        // A missing communicator or task id list sends an empty list to the fetch.
        fetchTaskModel(flowCommunicator?.taskIdentifier ?: emptyList(), flowCommunicator)

    }
    /**
     * Loading is hidden before anything else. A null response shows an error and stops, and any
     * result other than ComputedResult changes nothing.
     */
    fun onIntermediateResponse(response: Any?) {
        userState.showLoading(false)
        if (response == null) {
            userState.showSnackBar("Error in payment")
            return
        } else {
            (response as? PaymentUseCase.PaymentIntermediateResult)?.apply {
                when (this) {
                    is PaymentUseCase.PaymentIntermediateResult.ComputedResult -> {
                        val shippingChargeAmount = this.computeData.shippingChargeAmount
                        val shippingChargeVisible = this.computeData.isShippingChargeVisible
                        val tdsAmount = this.computeData.tdsAmount
                        val paymentBalance = this.computeData.paymentBalance
                        val paymentNetTotal = this.computeData.paymentNetTotal
                        val amountWithGSTVisible = this.computeData.isAmountWithGSTVisible
                        val amountWithGSTValue = this.computeData.isAmountWithGSTValue
                        val codAmountVisible = this.computeData.isCodAmountVisible
                        val codAmount = this.computeData.codAmount
                        val dutyChargeVisible = this.computeData.isDutyChargeVisible
                        val dutyChargeAmount = this.computeData.dutyChargeAmount
                        val vatChargeVisible = this.computeData.isVatChargeVisible
                        val vatChargeAmount = this.computeData.vatChargeAmount
                        val fodAmountVisible = this.computeData.isFodAmountVisible
                        val fodAmount = this.computeData.fodAmount
                        val paymentCompleted = this.computeData.isPaymentCompleted

                        // The TDS ratio list comes from the step config rather than the computed
                        // data. isShowTdsField depends on this.
                        footerCalculation.value =
                            OnFooterCalculationUseCase.Output(
                                isShippingChargeVisible = shippingChargeVisible,
                                shippingChargeAmount = shippingChargeAmount,
                                isDutyChargeVisible = dutyChargeVisible,
                                dutyChargeAmount = dutyChargeAmount,
                                isVatChargeVisible = vatChargeVisible,
                                vatChargeAmount = vatChargeAmount,
                                isCodAmountVisible = codAmountVisible,
                                codAmount = codAmount,
                                isFodAmountVisible = fodAmountVisible,
                                fodAmount = fodAmount,
                                paymentBalance = paymentBalance,
                                paymentNetTotal = paymentNetTotal,
                                isAmountWithGSTVisible = amountWithGSTVisible,
                                isAmountWithGSTValue = amountWithGSTValue,
                                tdsList = config.value?.tdsRatioList ?: arrayListOf(),
                                paymentCompleted = paymentCompleted,
                                tdsAmount = tdsAmount
                            )
                        isPaymentReceived.value = paymentItemEntries.value.isNotEmpty()
                        // Only the side effect is needed here. It widens maxDecimalPointLength to
                        // the new balance's decimals before the amount is validated or rounded.
                        findDecimalPoints()
                        // Without partial payments the amount field is locked: the rider pays the balance left.
                        if (!partialPaymentSupported) {
                            // For example, a balance of "250.50" fills "250.50" and enables the
                            // button. A balance of "0" or one that is not numeric disables it, and
                            // a null balance leaves the field empty and disabled.
                            payingAmount.value = paymentBalance ?: ""
                            payButtonEnabled.value = (paymentBalance?.toDoubleOrNull() ?: 0.0) > 0
                        }
                    }
                }
            }
        }
    }
    /**
     * Loads the task models for the given ids off the main thread. It then tells the flow to
     * compute the payment, to finish the step, or to go back.
     */
    private fun fetchTaskModel(
        taskIds: List<String>,
        flowCommunicator: AppFlowViewModel?,
    ) {
        userState.showLoading(true)
        viewModelScope.launch {
            val input = FetchTaskModelWithIsCodIsTrueUseCase.Input(taskIds)
            val result = mainHelper.fetchTaskModelWithIsCodIsTrueUseCase.invoke(input)
            userState.showLoading(false)
            val taskModels = result.getOrNull()
            this@PaymentViewModel.taskModels = taskModels
            if (result.isSuccess && taskModels != null) {
                taskModels.firstOrNull()?.let {
                    taskModel = it
                    // Needs the first task's reference_number to be present, because of the
                    // non-null assertion.
                    orderData = getCurrentOrderUseCase.invoke(taskModel?.reference_number!!)
                }
                updateMetaData()
                // Null cod_amount values count as 0. For example, consignments of 100.0, null and
                // 50.0 give 150.0, which requests a breakdown. An empty task list leaves codAmount
                // at 0 and completes the step.
                val total = taskModel?.consignments?.map { it.cod_amount ?: 0.0 }
                var codAmount: Double = 0.0
                if (taskModel != null && total != null) {
                    codAmount = total.sumOf { it }
                }
                // COD tasks need the payment breakdown computed; otherwise the step completes directly
                if (codAmount > 0) {
                    // Sends "0.0" in the position where onPaymentSuccess sends the running
                    // received total, since nothing has been received yet.
                    flowCommunicator?.intermediateInput?.invoke(
                        StepStatus.intermediate,
                        PaymentUseCase.PaymentIntermediateInput.ComputeData(
                            taskModels.map { it.task_id },
                            selectedTdsItem.value,
                            "0.0"
                        )
                    )
                } else {
                    flowCommunicator?.intermediateInput?.invoke(StepStatus.success, null)
                }
            } else {
                // On a failed fetch or no task list the step goes back, after the transaction
                // component is made visible, so the payment is not skipped.
                showTransactionComponent.value = true
                flowCommunicator?.intermediateInput?.invoke(StepStatus.back, null)
                userState.showSnackBar("Could not fetch task information")
            }
        }
    }

    private fun updateMetaData() {
        metadata["service_type"] = taskModel?.consignment_service_type ?: ""
        metadata["currency"] = taskModel?.consignment_currency ?: ""
        // The RRN flag is read from the payment flow type use case each time metadata is
        // refreshed.
        metadata["rrn_enabled"] = paymentHelper.paymentFlowTypeUseCase.invoke().isRRNEnable
    }

    fun onPaymentFailure(transactionResponse: TransactionResponse) {
        checkPaymentStatusInProgress.value = false
        userState.showSnackBar("Payment failed")
    }

    /**
     * Only shows a message. checkPaymentStatusInProgress is left as it was.
     */
    fun onPaymentPending(transactionResponse: TransactionResponse) {
        userState.showSnackBar("Payment cancelled")
    }

    /**
     * Keeps the reference id for the screen and reports the transaction as "PENDING", unless the
     * response carries its own payment status.
     */
    fun onPaymentCreated(transactionResponse: TransactionResponse, flowCommunicator: AppFlowViewModel?) {
        paymentReferenceId.value = transactionResponse.referenceId ?: ""
        updateDBWithPaymentDetails(
            flowCommunicator,
            transactionResponse,
            "PENDING"
        )
    }

    /**
     * Reports one transaction to the flow as an UpdateDatabase intermediate input. defaultStatus
     * applies only when the response has no payment_status.
     */
    private fun updateDBWithPaymentDetails(
        flowCommunicator: AppFlowViewModel?,
        transactionResponse: TransactionResponse,
        defaultStatus: String
    ) {
        flowCommunicator?.intermediateInput?.invoke(
            StepStatus.intermediate,
            PaymentUseCase.PaymentIntermediateInput.UpdateDatabase(
                taskId = transactionResponse.referenceNumber ?: "",
                paymentMode = if (transactionResponse.referenceId != null && transactionResponse.referenceId?.equals(
                        "cash",
                        ignoreCase = true
                    ) == true
                ) transactionResponse.referenceId ?: "" else "upi",
                paymentStatus = transactionResponse.response?.payment_status ?: defaultStatus,
                qrExpiryTime = transactionResponse.response?.qr_expiry_timestamp ?: 0,
                qrExpiryTimeSeconds = transactionResponse.response?.qrExpiryTimeSeconds,
                isPickupCompleteAllowed = true,
                paymentReferenceId = transactionResponse.referenceId ?: ""
            )
        )
    }

    /**
     * Order matters here. The transaction is reported first, then an entry is recorded and the
     * received total updated. Finally a new breakdown is requested with that total, so the balance
     * reflects every payment so far.
     */
    fun onPaymentSuccess(transactionResponse: TransactionResponse, flowCommunicator: AppFlowViewModel?) {
        checkPaymentStatusInProgress.value = false
        userState.showSnackBar("Payment success")
        println("alex: onPaymentSuccess: $transactionResponse")
        updateDBWithPaymentDetails(
            flowCommunicator,
            transactionResponse,
            "SUCCESS"
        )
        // The non-null assertion means a success response must carry a reference id. Its
        // upper-cased value picks how much metadata is kept.
        val modeOfPayment = transactionResponse.referenceId!!.uppercase()
        val amount = transactionResponse.amount
        when (modeOfPayment) {
            "DD", "NEFT", "RTGS", "CHEQUE" -> {
                // Bank-instrument modes keep the cheque and UTR details from the transaction
                // metadata. For example, "cheque" becomes "CHEQUE" and lands here.
                paymentItemEntries.value.add(
                    PaymentModeIos(
                        transactionResponse.referenceId,
                        transactionResponse.amount ?: "0.0",
                        transactionResponse.transactionMetadata?.get("cheque_transaction_date"),
                        transactionResponse.transactionMetadata?.get("cheque_bank_name"),
                        transactionResponse.transactionMetadata?.get("cheque_favour_of"),
                        transactionResponse.transactionMetadata?.get("cheque_transaction_id"),
                        transactionResponse.transactionMetadata?.get("cheque_utr_no"),
                        transactionResponse.transactionMetadata?.get("cheque_utr_date"),
                        transactionResponse.transactionMetadata?.get("transaction_image_url"),
                    )
                )
            }
            else -> {
                // Every other mode keeps only its type, amount and the transaction image URL.
                paymentItemEntries.value.add(
                    PaymentModeIos(
                        transactionResponse.referenceId,
                        transactionResponse.amount ?: "0.0",
                        transactionImageURL = transactionResponse.transactionMetadata?.get("transaction_image_url")
                    )
                )
            }
        }

        totalReceivedAmount.value += amount?.toDouble() ?: 0.0
        // The running total is formatted to maxDecimalPointLength places and parsed back, so it
        // keeps only the places the balance allows rather than the raw sum of the doubles.
        totalReceivedAmount.value = DecimalFormat(
            maxDecimalPointLength.getDecimalFormatPatternFromLength(),
            symbols
        ).format(totalReceivedAmount.value).toDouble()

        val total = totalReceivedAmount.value

        // ComputeData falls back to an empty task id list if the tasks were never fetched.
        flowCommunicator?.intermediateInput?.invoke(
            StepStatus.intermediate,
            PaymentUseCase.PaymentIntermediateInput.ComputeData(
                taskModels?.map { it.task_id } ?: emptyList(), selectedTdsItem.value, total.toString()
            )
        )
    }


    /**
     * Shows the TDS field only when the computed footer has TDS ratios and its tdsAmount is null
     * or empty. Any non-empty tdsAmount, "0.0" included, hides it.
     */
    val isShowTdsField: Boolean
        get() = if (footerCalculation.value?.tdsList?.isNotEmpty() == true) {
            if (footerCalculation.value?.tdsAmount?.isNotEmpty() == true || footerCalculation.value?.tdsAmount == "0.0") {
                false
            } else {
                true
            }
        } else false

    /**
     * Accepts only plain non-negative decimals within the balance. For example, with a balance of
     * "100.000", "12.345" passes, while "12.", ".5", "1.2.3", "-5", "1,000", "abc" and "12.3456"
     * fail. With no balance the limit is 0.0, so only zero passes.
     */
    fun validatePayableAmount(enteredAmount: String?): Boolean {
        var valid = false
        if (enteredAmount.isNullOrEmpty() || enteredAmount.contains("-") || enteredAmount.contains(",")) {
            valid = false
        } else {
            // More than one dot splits into more than two parts.
            if (enteredAmount.split(".").size > 2) {
                return false
            } else {
                if (enteredAmount.contains(".")) {
                    if (enteredAmount.split(".").getOrNull(0)
                            .isNullOrEmpty()
                    ) return false
                    if (enteredAmount.split(".").getOrNull(1)
                            .isNullOrEmpty()
                    ) return false
                    // The decimal part may not be longer than maxDecimalPointLength, which is 3
                    // unless a balance has widened it.
                    if ((enteredAmount.split(".").getOrNull(1)?.length
                            ?: 0) > maxDecimalPointLength
                    ) return false
                }
                valid = ((enteredAmount.toDoubleOrNull() ?: return false)
                        <= footerCalculation.value?.paymentBalance?.toDouble() ?: 0.0)
            }
        }
        return valid
    }

    /**
     * Asks the payment component to poll for the transaction status, using the view model scope.
     * If no payment component is set, only the in-progress flag changes.
     */
    fun checkPaymentStatus() {
        viewModelScope.launch {
            checkPaymentStatusInProgress.value = true
            garlafenPayment.value?.apply {
                checkPaymentStatus(this@launch) {
                    checkPaymentStatusInProgress.value = false
                    Log.d("PaymentViewModel", "Payment Error: ${it.message}")
                }
            }
        }
    }

    /**
     * Runs only when exactly one task is loaded, because referenceNumber is null otherwise.
     */
    fun setPaymentReferenceIdFromCurrentOrder() {
        viewModelScope.launch {
            referenceNumber?.let {
                getCurrentOrderPaymentDetailsUseCase.invoke(it).let { output ->
                    paymentReferenceId.value = output.paymentReferenceId
                }
            }
        }
    }

    /**
     * With a single task's reference number, the saved payment details decide the outcome. Either
     * the stored transaction status is re-checked and the first value is set to true with the
     * second false, or both values are set to true. With several tasks or none, nothing is
     * emitted.
     */
    fun checkCurrentOrderPaymentStatus() {
        viewModelScope.launch {
            val referenceNumber = referenceNumber ?: return@launch
            val output = getCurrentOrderPaymentDetailsUseCase.invoke(referenceNumber)
            if (output.shouldCheckPaymentStatus) {
                _shouldInvokePayment.value = Pair(true, false)
                checkPaymentStatus()
            } else {
                _shouldInvokePayment.value = Pair(true, true)
            }
        }
    }

    fun setShouldInvokePayment(value: Pair<Boolean, Boolean>) {
        _shouldInvokePayment.value = value
    }

    val shouldInvokePayment: LiveData<Pair<Boolean, Boolean>>
        get() = _shouldInvokePayment

    // Widens the allowed decimal places to the number of decimals in the payment balance
    private fun findDecimalPoints(): Int {
        // For example, a balance of "120.2500" gives "2500", so the maximum becomes 4. A balance
        // of "120" has no dot, so substringAfter returns "" and the maximum stays at 3. It never
        // narrows.
        val decimals: String? = footerCalculation.value?.paymentBalance?.substringAfter(".", "")
        maxDecimalPointLength = maxOf(maxDecimalPointLength, decimals?.length ?: 0)
        return maxDecimalPointLength
    }

    /**
     * Uses the first consignment reference number, and only when the list holds exactly one task.
     * Zero tasks or several tasks give null.
     */
    val referenceNumber: String?
        get() = if (taskModels?.size == 1)
            taskModels?.firstOrNull()?.first_consignment_reference_number
        else null

    /**
     * Null task types are dropped before comparing. For example, types A, A and null give A, while
     * A and B, or an empty list, give null.
     */
    val distinctTaskType: String?
        get() = taskModels?.map { it.task_type }?.filterNotNull()?.distinct()?.let {
            if (it.size == 1) it.first() else null
        }
    /**
     * Works the same way as distinctTaskType, but on the consignment service type.
     */
    val distinctConsignmentType: String?
        get() = taskModels?.map { it.consignment_service_type }?.filterNotNull()?.distinct()?.let {
            if (it.size == 1) it.first() else null
        }

    /**
     * Builds one PaymentOutput per recorded payment entry, in the order the payments succeeded,
     * copying each field across.
     */
    fun toPaymentOutput(): ArrayList<PaymentOutput> {
        val paymentOutputs = ArrayList<PaymentOutput>()
        paymentItemEntries.value.let {
            paymentItemEntries.value.forEachIndexed { _, item ->
                paymentOutputs.add(
                    PaymentOutput(
                        item.type, item.amount, item.date, item.bankName, item.favorOf,
                        item.checkNumber, item.utrNo, item.utrDate, item.transactionImageURL
                    )
                )
            }
        }
        return paymentOutputs
    }
}
