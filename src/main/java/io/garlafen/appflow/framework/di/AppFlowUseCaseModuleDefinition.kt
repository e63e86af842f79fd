package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.AppFlowDependencyHelper
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.CheckIfNewStepAddedUseCase
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.ConditionMatcherUseCase
import io.garlafen.appflow.interactor.flow.DependencyRuleProvider
import io.garlafen.appflow.interactor.flow.DependentFlowUseCase
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.ExecuteStepUseCase
import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.FetchFlowOnlineConfigUseCase
import io.garlafen.appflow.interactor.flow.GetFlowProgressUseCase
import io.garlafen.appflow.interactor.flow.GetOrCreateFlowTransaction
import io.garlafen.appflow.interactor.flow.PostConditionExecutorUseCase
import io.garlafen.appflow.interactor.flow.PreConditionValidatorUseCase
import io.garlafen.appflow.interactor.flow.RemoveProgressForActionIdUseCase
import io.garlafen.appflow.interactor.flow.SaveAppFlowOnlineConfigUseCase
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.interactor.mockFlowConfigs.GetAppFlowConfig
import io.garlafen.appflow.interactor.mockFlowConfigs.InsertMockConfigToDBUseCase
import io.garlafen.appflow.interactor.preprocessor.GetCurrentOrderUseCase
import io.garlafen.appflow.interactor.preprocessor.GetPieceDataUseCase
import io.garlafen.appflow.interactor.preprocessor.SetCurrentOrderDataUseCase
import io.garlafen.appflow.interactor.preprocessor.SetPieceDataUseCase
import io.garlafen.appflow.interactor.preprocessor.piecereview.LockPiecesUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionGroupUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import io.garlafen.appflow.interactor.steps.cnEditCount.CNEditCountUseCase
import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow.interactor.steps.dialer.ActionUseCase
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressUseCase
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow.interactor.steps.kyc.KycUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow.interactor.steps.online.OnlineUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaNdcUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaScdUseCase
import io.garlafen.appflow.interactor.steps.otp.Otp2FaUndeliveryUseCase
import io.garlafen.appflow.interactor.steps.otp.OtpUseCase
import io.garlafen.appflow.interactor.steps.payment.PaymentUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.pieces.PiecesUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.QualityCheckUseCase
import io.garlafen.appflow.interactor.steps.relation.RelationUseCase
import io.garlafen.appflow.interactor.steps.reschedule.RescheduleUseCase
import io.garlafen.appflow.interactor.steps.scanner.MultipleScanUseCase
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.SingleChoiceReasonUseCase

import org.koin.core.module.Module

import unnamed.CnListUseCase

/**
 * Applied as a function to a Koin module, so callers can pass it wherever a module-configuring
 * lambda is expected. Every binding lives in one invoke call.
 */
internal object AppFlowUseCaseModuleDefinition : (Module) -> Unit {
    /**
     * Declaration order here has no effect on resolution. Koin resolves get() lazily, so a
     * definition may rely on one declared further down.
     */
    override fun invoke(module: Module) {
        // A single is built once, on first request, and that instance is shared by everyone who
        // injects the type afterwards. Any state it holds is therefore shared across flows.
        module.single<SingleChoiceReasonUseCase> {
            SingleChoiceReasonUseCase(
                get(),
                get()
            )
        }

        module.single<ChildFlowExecutor> {
            ChildFlowExecutor(
                get(),
                get()
            )
        }

        module.single<MultipleScanUseCase> {
            MultipleScanUseCase(
                get(),
                get(),
                get()
            )
        }

        module.single<ImageCaptureUseCase> {
            ImageCaptureUseCase(
                get(),
                get()
            )
        }

        module.single<KycUseCase> {
            KycUseCase(
                get(),
            )
        }


        // Each get() is resolved by the type of the matching constructor parameter, so the nine
        // calls can fetch nine different dependencies. A type with no definition in any loaded
        // module fails only when this single is first requested, not when the module loads.
        module.single<AppFlowUseCase> {
            AppFlowUseCase(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        module.single<SignatureUseCase> {
            SignatureUseCase(
                get(),
                get()
            )
        }

        module.single<CommentUseCase> {
            CommentUseCase(
                get(),
                get(),
                get()
            )
        }

        module.single<FetchAppFlowStepsUseCase> {
            FetchAppFlowStepsUseCase(
                get(),
            )
        }

        module.single<StoreAppFlowUseCase> {
            StoreAppFlowUseCase(
                get(),
                get(),
                get(),
            )
        }

        module.single<GetAppFlowConfig> {
            GetAppFlowConfig(
                get(),
            )
        }

        module.single<InsertMockConfigToDBUseCase> {
            InsertMockConfigToDBUseCase(
                get(),
            )
        }

        module.single<OtpUseCase> {
            OtpUseCase(
                get(),
            )
        }

        module.single<GetFlowProgressUseCase> {
            GetFlowProgressUseCase(
                get(),
            )
        }

        module.single<GetOrCreateFlowTransaction> {
            GetOrCreateFlowTransaction(
                get(),
            )
        }

        module.single<RelationUseCase> {
            RelationUseCase(
                get()
            )
        }

        // RescheduleUseCase has no constructor dependencies, so nothing is resolved here. If its
        // constructor gains parameters, this call must gain matching get() arguments.
        module.single<RescheduleUseCase> {
            RescheduleUseCase()
        }

        module.single<FetchAddressUseCase> {
            FetchAddressUseCase(
                get()
            )
        }

        module.single<QualityCheckUseCase> {
            QualityCheckUseCase(
                get()
            )
        }

        module.single<CNEditCountUseCase> {
            CNEditCountUseCase(
                get(),
                get()
            )
        }

        module.single<ConditionMatcherUseCase> {
            ConditionMatcherUseCase(
                get(),
            )
        }

        module.single<DependentFlowUseCase> {
            DependentFlowUseCase(
                get(),
                get(),
                get()
            )
        }

        module.single<DependencyRuleProvider> {
            DependencyRuleProvider(
                get(),
                get(),
            )
        }

        // Lives in the domain package but is registered here with the interactors. Its three get()
        // calls resolve through the same container.
        module.single<AppFlowDependencyHelper> {
            AppFlowDependencyHelper(
                get(),
                get(),
                get()
            )
        }

        module.single<ExecuteStepUseCase> {
            ExecuteStepUseCase(
                get(),
                get(),
            )
        }

        // Declared as factory, so every injection gets a new instance and no state is shared
        // between callers. A single that takes this type in its constructor still keeps the one
        // instance it received for its whole lifetime.
        module.factory<ExecuteAppFlowStepUseCase> {
            ExecuteAppFlowStepUseCase(
                get(),
            )
        }

        module.single<QuestionSummaryUseCase> {
            QuestionSummaryUseCase(
                get()
            )
        }

        module.single<PreConditionValidatorUseCase> {
            PreConditionValidatorUseCase(
                get()
            )
        }

        module.single<Otp2FaUndeliveryUseCase> {
            Otp2FaUndeliveryUseCase(
                get(),
                get(),
            )
        }

        // Factory: each caller gets its own CnListUseCase instead of a shared one.
        module.factory<CnListUseCase> {
            CnListUseCase(
                get(),
                get()
            )
        }

        module.single<Otp2FaScdUseCase> {
            Otp2FaScdUseCase(
                get(),
                get(),
            )
        }

        module.single<Otp2FaNdcUseCase> {
            Otp2FaNdcUseCase(
                get(),
                get(),
            )
        }

        module.single<PiecesUseCase> {
            PiecesUseCase(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }

        module.single<ObjectDetectionUseCase> {
            ObjectDetectionUseCase(
                get(),
                get()
            )
        }

        // Factory, so each payment step gets its own PaymentUseCase with no state left from an
        // earlier one.
        module.factory<PaymentUseCase> {
            PaymentUseCase(
                get(),
                get(),
                get()
            )
        }

        // These two are factories, so each use gets a new instance.
        module.factory<CheckIfNewStepAddedUseCase> {
            CheckIfNewStepAddedUseCase(
                get()
            )
        }

        module.factory<RemoveProgressForActionIdUseCase> {
            RemoveProgressForActionIdUseCase(
                get()
            )
        }

        module.single<PieceReviewUseCase> {
            PieceReviewUseCase(
                get(),
                get(),
                get(),
                get()
            )
        }

        module.single<QuestionUseCase> {
            QuestionUseCase(
                get()
            )
        }

        module.single<PostConditionExecutorUseCase> {
            // No constructor arguments are needed, so this single does not depend on any other
            // definition.
            PostConditionExecutorUseCase()
        }

        module.single<QuestionGroupUseCase> {
            QuestionGroupUseCase(
                get()
            )
        }

        module.single<OBDConsentUseCase> {
            OBDConsentUseCase(
                get(),
                get()
            )
        }

        module.single<ActionUseCase> {
            ActionUseCase(
                get(),
                get(),
            )
        }

        module.single<SetCurrentOrderDataUseCase> {
            SetCurrentOrderDataUseCase(
                get()
            )
        }

        module.single<GetCurrentOrderUseCase> {
            GetCurrentOrderUseCase(
                get()
            )
        }

        module.single<LockPiecesUseCase> {
            LockPiecesUseCase(
                get(),
                get()
            )
        }

        module.single<SetPieceDataUseCase> {
            SetPieceDataUseCase(
                get()
            )
        }

        module.single<GetPieceDataUseCase> {
            GetPieceDataUseCase(
                get()
            )
        }

        // The online config use cases are factories, so each caller gets a new instance.
        module.factory<SaveAppFlowOnlineConfigUseCase> {
            SaveAppFlowOnlineConfigUseCase(get())
        }

        module.factory<FetchFlowOnlineConfigUseCase> {
            FetchFlowOnlineConfigUseCase(get())
        }

        module.factory<OnlineUseCase> {
            OnlineUseCase(get(),get())
        }
    }
}
