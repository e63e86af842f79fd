/*
 * Registers the rider app's use cases with Koin, mapping each use-case interface to an
 * implementation built inline or by a definition object in this package. Entries declared with
 * single are created once, on first request, and then shared by every caller of that container.
 * Entries declared with factory are rebuilt on each request, so the container keeps none of their
 * instances between callers. Constructor arguments come from get(), which Koin resolves by each
 * parameter's type from whatever modules are loaded alongside this one, so a missing dependency
 * shows up only when that use case is first resolved.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.usecase.fetchreturnableassets.FetchReturnableAssetsUseCase
import com.garlafen.dtdc.riderapp.usecase.fetchvirtualnumber.FetchVirtualNumberUseCase
import com.garlafen.dtdc.riderapp.usecase.image.ImageCompressionUseCase
import com.garlafen.dtdc.riderapp.usecase.image.imageupload.ImageCompressionAndUploadUseCase
import com.garlafen.dtdc.riderapp.usecase.interactor.ConsignmentStatusTypeUseCase
import com.garlafen.dtdc.riderapp.usecase.interactor.GetRiderWorkerStatusUseCase
import com.garlafen.dtdc.riderapp.usecase.interactor.network.SetupBaseUrlByOrgUseCase
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForPostUseCase
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForScanUseCase
import com.garlafen.dtdc.riderapp.usecase.updatevirtualnumber.UpdateVirtualNumberUseCase
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback

import io.garlafen.appflow.interactor.flow.PreprocessorUseCase
import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase
import io.garlafen.appflow.interactor.steps.image.UploadAppFlowImageUseCase
import io.garlafen.appflow.interactor.steps.obd.GetOrderWithEditedPiecesUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.appflow.interactor.steps.otp.ConsentCodeVerificationUseCase
import io.garlafen.appflow.interactor.steps.payment.GetCurrentOrderPaymentDetailsUseCase
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase
import io.garlafen.appflow.interactor.steps.piecereview.CalculateCodAmountUseCase
import io.garlafen.appflow.interactor.steps.piecereview.GetCurrentOrderDataUseCase
import io.garlafen.appflow.interactor.steps.piecereview.GetPartialDeliveryReasonsUseCase
import io.garlafen.appflow.interactor.steps.piecereview.SyncPiecesDataUseCase
import io.garlafen.appflow.interactor.steps.piecereview.UpdatePieceReviewRiderStateEventUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import io.garlafen.appflow.interactor.steps.undeliveryAction.VerifyUndeliveredReasonUseCase
import io.garlafen.mobileapp.interactor.usecase.qualitycheck.FetchQCQuestionsByRefIdUseCase

import com.garlafen.dtdc.riderapp.usecase.appflow.CalculateCodAmountUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.ConsentCodeVerificationUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.GetCurrentOrderDataUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.GetOrderWithEditedPiecesUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.GetPartialDeliveryReasonsUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.SyncPiecesDataUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.UpdatePieceReviewRiderStatEventUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.payment.GetCurrentOrderPaymentDetailsUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.appflow.undeliveredAction.VerifyUndeliveredReasonUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.fetchvirtualnumber.FetchVirtualNumberUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.updatevirtualnumber.UpdateVirtualNumberUseCaseImpl
import org.koin.dsl.module

/**
 * Each entry binds an interface type to its implementation (built directly or by its factory in
 * this package), and Koin resolves by the declared type only, so callers must ask for the
 * interface. Asking for an implementation class directly finds no definition.
 */
internal val useCaseModule = module {
    // Each get() is filled by the declared type of the matching constructor parameter of the
    // implementation, so changing that constructor changes what Koin looks up.
    single<FetchVirtualNumberUseCase> { FetchVirtualNumberUseCaseImpl(get(), get()) }
    single<UpdateVirtualNumberUseCase> { UpdateVirtualNumberUseCaseImpl(get()) }
    // Passing definition = names a definition object instead of an inline lambda; Koin invokes it
    // the first time this type is requested and then keeps that result for later requests.
    single<FetchReturnableAssetsUseCase> (definition = FetchReturnableAssetsFactory)
    single<HuForScanUseCase> (definition = HuForScanFactory)
    single<HuForPostUseCase> (definition = HuForPostFactory)
    // As a single, one callback instance is handed to every requester, so any state it holds is
    // seen by all of them.
    single<PaymentModuleCallback> (definition = PaymentModuleCallbackFactory)
    single<ImageCompressionUseCase> (definition = ImageCompressionUseCaseProvider)
    single<FetchCurrentOrdersUseCase> (definition = FetchCurrentOrdersUseCaseProvider)
    single<ImageCompressionAndUploadUseCase> (definition = ImageCompressionAndUploadUseCaseProvider)
    // From here on, factory gives each injection point its own new instance, so two callers asking
    // for the same use case never receive the same object.
    factory<GetPartialDeliveryReasonsUseCase> { GetPartialDeliveryReasonsUseCaseImpl(get()) }
    factory<SyncPiecesDataUseCase> { SyncPiecesDataUseCaseImpl(get(), get()) }
    factory<CalculateCodAmountUseCase> { CalculateCodAmountUseCaseImpl(get()) }
    // Six dependencies are resolved for each creation, and because this is a factory, that lookup
    // repeats every time the use case is injected.
    factory<UpdatePieceReviewRiderStateEventUseCase> { UpdatePieceReviewRiderStatEventUseCaseImpl(get(), get(), get(), get(), get(), get()) }
    factory<GetOrderWithEditedPiecesUseCase> { GetOrderWithEditedPiecesUseCaseImpl(get(), get()) }
    factory<ConsentCodeVerificationUseCase> { ConsentCodeVerificationUseCaseImpl(get()) }
    factory<GetCurrentOrderDataUseCase> { GetCurrentOrderDataUseCaseImpl(get()) }
    factory<GetCurrentOrderPaymentDetailsUseCase> { GetCurrentOrderPaymentDetailsUseCaseImpl(get()) }
    factory<VerifyUndeliveredReasonUseCase> { VerifyUndeliveredReasonUseCaseImpl(get(), get(), get()) }
    factory<GetPartialDeliveryReasonsUseCase> { GetPartialDeliveryReasonsUseCaseImpl(get()) }
    // A definition object given to factory is called on every request, so each lookup builds a new
    // use case rather than reusing an earlier one.
    factory<FetchQCQuestionsByRefIdUseCase> (definition = FetchQcQuestionsByRefIdFactory)
    factory<UploadAppFlowImageUseCase> (definition = UploadAppFlowImageFactory)
    factory<EmitRiderStateEventUseCase> (definition = EmitRiderStateEventFactory)
    factory<GetRiderWorkerStatusUseCase> (definition = GetRiderWorkerStatusFactory)
    factory<ConsignmentStatusTypeUseCase> (definition = ConsignmentStatusTypeFactory)
    factory<UpdateDatabaseOnOnlinePaymentSuccessUseCase> (definition = UpdateDatabaseOnOnlinePaymentSuccessFactory)
    factory<UpdatePieceQCStatusUseCase> (definition = UpdatePieceQcStatusFactory)
    // Being a factory, the container retains no instance of this use case between requests;
    // anything it must remember has to live in a dependency it receives.
    factory<SetupBaseUrlByOrgUseCase> (definition = SetupBaseUrlByOrgFactory)
    factory<PreprocessorUseCase> (definition = PreprocessorFactory)
}
