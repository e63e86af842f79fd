/*
 * Registers with Koin a view model definition for each step screen, which the screens then obtain
 * through koinViewModel(). Each get() is resolved by the type of the constructor parameter in that
 * position, from the other modules loaded with this one. The no-argument definitions need nothing
 * from the graph.
 */
package io.garlafen.appflow_android.di

import io.garlafen.appflow_android.steps.action.ActionViewModel
import io.garlafen.appflow_android.steps.address.FetchAddressViewModel
import io.garlafen.appflow_android.steps.cnCount.CNEditCountViewModel
import io.garlafen.appflow_android.steps.cnList.CNListViewModel
import io.garlafen.appflow_android.steps.comment.CommentViewModel
import io.garlafen.appflow_android.steps.completepickupv2.CompletePickupV2ViewModel
import io.garlafen.appflow_android.steps.genericScanner.ScannerViewModel
import io.garlafen.appflow_android.steps.imageCapture.ImageCaptureViewModel
import io.garlafen.appflow_android.steps.kyc.KycScreenViewModel
import io.garlafen.appflow_android.steps.obd.OBDViewModel
import io.garlafen.appflow_android.steps.objectDetection.ObjectDetectionViewModel
import io.garlafen.appflow_android.steps.online.OnlineFlowViewModel
import io.garlafen.appflow_android.steps.otp.OtpViewModel
import io.garlafen.appflow_android.steps.payment.PaymentViewModel
import io.garlafen.appflow_android.steps.pieces.PiecesViewModel
import io.garlafen.appflow_android.steps.qcChecklist.CheckListViewModel
import io.garlafen.appflow_android.steps.qcsummary.QCSummaryViewModel
import io.garlafen.appflow_android.steps.reason.ReasonViewModel
import io.garlafen.appflow_android.steps.relation.ReceiverListViewModel
import io.garlafen.appflow_android.steps.reschedule.RescheduleViewModel
import io.garlafen.appflow_android.steps.review.PieceReviewViewModel
import io.garlafen.appflow_android.steps.signature.SignatureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** The view models of the step screens, each built with the use cases and helpers its constructor takes. */
fun getAppFlowViewModelModule(): Module = module {
    // A parameter type with no definition in the loaded modules makes resolution fail when this
    // view model is first requested, not when the module is built.
    viewModel { ActionViewModel(get(), get()) }
    viewModel { FetchAddressViewModel(get(), get()) }
    // Koin's viewModel definition keeps each instance in the requesting ViewModelStoreOwner, so a
    // screen recomposed under the same owner gets the same instance back.
    viewModel { CheckListViewModel() }
    viewModel { CNEditCountViewModel(get()) }
    viewModel { CNListViewModel(get(), get()) }
    viewModel { CommentViewModel() }
    viewModel { CompletePickupV2ViewModel() }
    viewModel { ScannerViewModel() }
    viewModel { ImageCaptureViewModel(get()) }
    // The KYC screen hands in its flow communicator.
    viewModel { params -> KycScreenViewModel(get(), params.get()) }
    viewModel { OBDViewModel() }
    viewModel { ObjectDetectionViewModel(get()) }
    // OnlineFlowViewModel and PaymentViewModel each take four graph-resolved arguments. Adding a
    // constructor parameter means adding a matching get() in the right position.
    viewModel { OnlineFlowViewModel(get(), get(), get(), get()) }
    viewModel { OtpViewModel() }
    viewModel { PaymentViewModel(get(), get(), get(), get()) }
    viewModel { PiecesViewModel(get(), get(), get()) }
    viewModel { PieceReviewViewModel() }
    viewModel { QCSummaryViewModel() }
    viewModel { ReasonViewModel() }
    viewModel { ReceiverListViewModel() }
    viewModel { RescheduleViewModel() }
    viewModel { SignatureViewModel() }
}
