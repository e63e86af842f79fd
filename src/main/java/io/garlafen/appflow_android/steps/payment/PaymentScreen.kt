/*
 * Shows the payment step and hands each payment to the external GarlafenPayment module. The view
 * model holds amounts, entries, methods and the current payment as Compose state. The screen
 * updates payingAmount and payButtonEnabled as the user types, and each method button builds a
 * payment for that one method through startPayment. The module's callbacks report back into the
 * view model. Next is gated by isPaymentReceived and supplies a PaymentUseCase.Output built from
 * the view model.
 */
package io.garlafen.appflow_android.steps.payment

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garlafen.payment.GarlafenPayment
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.model.TransactionResponse
import io.garlafen.appflow.domain.model.payment.PaymentMethod
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.providers.LocalFlowCommunicator
import io.garlafen.appflow_android.steps.common.StepActionButtons
import io.garlafen.appflow_android.steps.common.StepTopAppBar
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.common_ui_and_utils_android.providers.LocalUserStateController
import org.koin.androidx.compose.koinViewModel

/**
 * The payment step: the amounts due, the payments taken so far, the amount to pay and one button
 * per configured payment method, which starts the payment module's flow for that method.
 */
@Composable
fun PaymentScreen(
    flowCommunicator: AppFlowViewModel = LocalFlowCommunicator.current,
    viewModel: PaymentViewModel = koinViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    userState: UserState = LocalUserStateController.current,
) {
    // A context that is not an Activity gives null, and that null is still passed on to
    // invokePayment.
    val activity = LocalContext.current as? Activity
    // The effect reruns only when lifecycleOwner changes. PaymentScreenDisposable is given the
    // same observer instance registered here and supplies the effect's dispose result.
    DisposableEffect(lifecycleOwner) {
        viewModel.onAppear(flowCommunicator, userState)
        // Unlike the OTP screen, values are forwarded without a null check, so
        // onIntermediateResponse also receives null results.
        val observer = Observer<Any?> { viewModel.onIntermediateResponse(it) }
        flowCommunicator.transientResult?.observe(lifecycleOwner, observer)
        PaymentScreenDisposable(flowCommunicator, observer)
    }
    // The result uses an empty task_id when taskModel is null, together with the view model's
    // payment output and TAN number.
    Scaffold(
        topBar = { StepTopAppBar(title = viewModel.title.value, onBackPress = { flowCommunicator.onBackPress(it) }) },
        bottomBar = {
            StepActionButtons(
                isNextButtonEnable = viewModel.isPaymentReceived.value,
                onResult = {
                    PaymentUseCase.Output(viewModel.taskModel?.task_id ?: "", viewModel.toPaymentOutput(), viewModel.tanNumber.value)
                })
        },
        snackbarHost = { SnackbarHost(userState.snackBarHostState) },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(Padding.paddingMedium_16)) {
            // Totals appear only once footerCalculation is set, and their labels are fixed English
            // text.
            viewModel.footerCalculation.value?.let { footer ->
                Text(text = "Net total: ${footer.paymentNetTotal}")
                Text(text = "Balance: ${footer.paymentBalance}")
            }
            viewModel.paymentItemEntries.value.forEach { Text(text = "${it.type}: ${it.amount}") }
            // The field is editable only when partialPaymentSupported is true. Every edit stores
            // the text and recomputes payButtonEnabled through validatePayableAmount, so the pay
            // buttons follow the last typed value.
            OutlinedTextField(
                value = viewModel.payingAmount.value,
                onValueChange = {
                    viewModel.payingAmount.value = it
                    viewModel.payButtonEnabled.value = viewModel.validatePayableAmount(it)
                },
                enabled = viewModel.partialPaymentSupported,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth(),
            )
            // Adds one button per method, labelled by paymentName or, when that is empty, by
            // referenceId. All the buttons share payButtonEnabled.
            viewModel.paymentMethods.value.forEach { method ->
                Button(
                    enabled = viewModel.payButtonEnabled.value,
                    onClick = { startPayment(viewModel, flowCommunicator, method, activity) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(text = method.paymentName.ifEmpty { method.referenceId }) }
            }
        }
    }
}

/**
 * Builds the payment module's GarlafenPayment for the method and amount chosen and starts it. The request names the
 * order's payment already begun (its reference id, empty before one is created), whose status the module looks up
 * first; with none it starts a new payment from its method list.
 */
private fun startPayment(viewModel: PaymentViewModel, flowCommunicator: AppFlowViewModel, method: PaymentMethod, activity: Activity?) {
    // The configuration holds only the tapped method, converted to the module's own method type.
    val payment = GarlafenPayment.Builder()
        .configuration(listOf(method).convertToNewPaymentMethods())
        .metadata(viewModel.metadata)
        .transactionRequest(TransactionRequest(viewModel.paymentReferenceId.value, viewModel.referenceNumber, viewModel.payingAmount.value))
        .paymentModuleCallback(object : PaymentModuleCallback {
            // The created and success callbacks also receive the flow communicator, while failure
            // and pending only update the view model.
            override fun onPaymentCreated(transactionResponse: TransactionResponse) = viewModel.onPaymentCreated(transactionResponse, flowCommunicator)
            override fun onPaymentSuccess(transactionResponse: TransactionResponse) = viewModel.onPaymentSuccess(transactionResponse, flowCommunicator)
            override fun onPaymentFailure(transactionResponse: TransactionResponse) = viewModel.onPaymentFailure(transactionResponse)
            override fun onPaymentPending(transactionResponse: TransactionResponse) = viewModel.onPaymentPending(transactionResponse)
            // An expired payment changes nothing, and fetchPaymentInformation supplies null.
            override fun onPaymentExpired() = Unit
            override fun fetchPaymentInformation() = null
        })
        .build()
    // The payment is stored in the view model before invokePayment starts it.
    viewModel.garlafenPayment.value = payment
    payment.invokePayment(activity)
}
