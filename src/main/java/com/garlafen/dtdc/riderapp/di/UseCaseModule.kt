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

import org.koin.dsl.module

/**
 * Each entry binds an interface type to its Concrete implementation, and Koin resolves by the
 * declared type only, so callers must ask for the interface. Asking for a Concrete class directly
 * finds no definition. No constructor takes arguments, so nothing here pulls other dependencies
 * from the graph.
 */
internal val useCaseModule = module {
    // Entries declared with single are built once, on first request, and the same instance is then
    // shared by every caller for the life of the Koin application. Any state they keep outlives a
    // single order or screen.
    single<FetchVirtualNumberUseCase> { ConcreteFetchVirtualNumberUseCase() }
    single<UpdateVirtualNumberUseCase> { ConcreteUpdateVirtualNumberUseCase() }
    single<FetchReturnableAssetsUseCase> { ConcreteFetchReturnableAssetsUseCase() }
    single<HuForScanUseCase> { ConcreteHuForScanUseCase() }
    single<HuForPostUseCase> { ConcreteHuForPostUseCase() }
    // As a single, every consumer of PaymentModuleCallback receives this one shared instance.
    single<PaymentModuleCallback> { ConcretePaymentModuleCallback() }
    single<ImageCompressionUseCase> { ConcreteImageCompressionUseCase() }
    single<FetchCurrentOrdersUseCase> { ConcreteFetchCurrentOrdersUseCase() }
    single<ImageCompressionAndUploadUseCase> { ConcreteImageCompressionAndUploadUseCase() }
    // Entries declared with factory return a fresh instance on every get or inject, so these hold
    // no state across calls or between callers.
    factory<GetPartialDeliveryReasonsUseCase> { ConcreteGetPartialDeliveryReasonsUseCase() }
    factory<SyncPiecesDataUseCase> { ConcreteSyncPiecesDataUseCase() }
    factory<CalculateCodAmountUseCase> { ConcreteCalculateCodAmountUseCase() }
    factory<UpdatePieceReviewRiderStateEventUseCase> { ConcreteUpdatePieceReviewRiderStateEventUseCase() }
    factory<GetOrderWithEditedPiecesUseCase> { ConcreteGetOrderWithEditedPiecesUseCase() }
    factory<ConsentCodeVerificationUseCase> { ConcreteConsentCodeVerificationUseCase() }
    factory<GetCurrentOrderDataUseCase> { ConcreteGetCurrentOrderDataUseCase() }
    factory<GetCurrentOrderPaymentDetailsUseCase> { ConcreteGetCurrentOrderPaymentDetailsUseCase() }
    factory<VerifyUndeliveredReasonUseCase> { ConcreteVerifyUndeliveredReasonUseCase() }
    factory<GetPartialDeliveryReasonsUseCase> { ConcreteGetPartialDeliveryReasonsUseCase() }
    factory<FetchQCQuestionsByRefIdUseCase> { ConcreteFetchQCQuestionsByRefIdUseCase() }
    factory<UploadAppFlowImageUseCase> { ConcreteUploadAppFlowImageUseCase() }
    factory<EmitRiderStateEventUseCase> { ConcreteEmitRiderStateEventUseCase() }
    factory<GetRiderWorkerStatusUseCase> { ConcreteGetRiderWorkerStatusUseCase() }
    factory<ConsignmentStatusTypeUseCase> { ConcreteConsignmentStatusTypeUseCase() }
    factory<UpdateDatabaseOnOnlinePaymentSuccessUseCase> { ConcreteUpdateDatabaseOnOnlinePaymentSuccessUseCase() }
    factory<UpdatePieceQCStatusUseCase> { ConcreteUpdatePieceQCStatusUseCase() }
    factory<SetupBaseUrlByOrgUseCase> { ConcreteSetupBaseUrlByOrgUseCase() }
    factory<PreprocessorUseCase> { ConcretePreprocessorUseCase() }
}
