/*
 * Registers the app-flow use cases with Koin, binding each interface type to the implementation
 * that consumers receive when they ask for that interface. Some bindings build their Impl directly
 * and fill constructor arguments with get(). Others pass the resolving scope and the request's
 * parameters to a separate Definition or Provider builder. Forty-three bindings are singles and
 * eight are factories. The registration object is applied once to a module held in a private
 * top-level value, and getAppFlowUseCaseModule() hands out that same module for loading into Koin.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.ChildFlowExecutorImpl
import io.garlafen.appflow.domain.flow.GetFlowProgressUseCaseImpl
import io.garlafen.appflow.domain.flow.GetOrCreateFlowTransactionImpl
import io.garlafen.appflow.domain.flow.StoreAppFlowUseCaseImpl
import io.garlafen.appflow.domain.mockFlowConfigs.GetAppFlowConfigImpl
import io.garlafen.appflow.domain.mockFlowConfigs.InsertMockConfigToDBUseCaseImpl
import io.garlafen.appflow.domain.steps.cnEditCount.CNEditCountUseCaseImpl
import io.garlafen.appflow.domain.steps.fetchAddress.FetchAddressUseCaseImpl
import io.garlafen.appflow.domain.steps.otp.OtpUseCaseImpl
import io.garlafen.appflow.domain.steps.qualitycheck.QualityCheckUseCaseImpl
import io.garlafen.appflow.domain.steps.relation.RelationUseCaseImpl
import io.garlafen.appflow.domain.steps.reschedule.RescheduleUseCaseImpl
import io.garlafen.appflow.domain.steps.singleChoicSelection.SingleChoiceReasonUseCaseImpl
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
import org.koin.dsl.module

import io.garlafen.appflow.interactor.steps.cnList.CnListUseCase

/**
 * Acts as a function of a Module, so its registrations land in whichever Module it is invoked
 * with; the module { } block below is the one place it is invoked here.
 */
internal object AppFlowUseCaseModuleDefinition : (Module) -> Unit {
    /**
     * Koin resolves definitions only when they are first requested, so the order of these calls
     * does not decide which dependency is built first. A get() whose type has no definition in the
     * loaded modules fails when that binding is first resolved, not while this method runs.
     */
    override fun invoke(module: Module) {
        // A single keeps one instance per Koin container, created on first request. Each get()
        // fills a constructor argument from the definition that matches that parameter's type.
        module.single<SingleChoiceReasonUseCase> {
            SingleChoiceReasonUseCaseImpl(get())
        }

        module.single<ChildFlowExecutor> {
            ChildFlowExecutorImpl(get())
        }

        module.single<MultipleScanUseCase> {
            // Inside the definition lambda, this is the resolving Scope and it is the parameters
            // object supplied by the requester; both go to the builder unchanged. Because the
            // binding is a single, only the parameters of the first request shape the instance,
            // and later requests receive the cached object whatever they pass.
            MultipleScanUseCaseDefinition(this, it)
        }

        module.single<ImageCaptureUseCase> {
            ImageCaptureUseCaseProvider(this, it)
        }

        module.single<KycUseCase> {
            KycUseCaseDefinition(this, it)
        }


        // Bound to the AppFlowUseCase interface, so consumers resolve it by that type and never
        // see the builder's concrete result type.
        module.single<AppFlowUseCase> {
            AppFlowUseCaseDefinition(this, it)
        }

        module.single<SignatureUseCase> {
            SignatureUseCaseDefinition(this, it)
        }

        module.single<CommentUseCase> {
            CommentUseCaseDefinition(this, it)
        }

        module.single<FetchAppFlowStepsUseCase> {
            FetchAppFlowStepsUseCaseDefinition(this, it)
        }

        module.single<StoreAppFlowUseCase> {
            // The two get() calls are matched to the Impl constructor's parameter types in order,
            // so changing those parameters changes what gets injected here.
            StoreAppFlowUseCaseImpl(get(), get())
        }

        module.single<GetAppFlowConfig> {
            GetAppFlowConfigImpl(get())
        }

        module.single<InsertMockConfigToDBUseCase> {
            InsertMockConfigToDBUseCaseImpl(get(), get())
        }

        // Four collaborators are looked up by constructor parameter type; if any of them lacks a
        // definition, the first OtpUseCase request fails.
        module.single<OtpUseCase> {
            OtpUseCaseImpl(get(), get(), get(), get())
        }

        module.single<GetFlowProgressUseCase> {
            GetFlowProgressUseCaseImpl(get())
        }

        module.single<GetOrCreateFlowTransaction> {
            GetOrCreateFlowTransactionImpl(get(), get())
        }

        module.single<RelationUseCase> {
            // No constructor arguments, so nothing is injected into this single.
            RelationUseCaseImpl()
        }

        module.single<RescheduleUseCase> {
            RescheduleUseCaseImpl()
        }

        module.single<FetchAddressUseCase> {
            FetchAddressUseCaseImpl(get())
        }

        module.single<QualityCheckUseCase> {
            QualityCheckUseCaseImpl(get(), get(), get())
        }

        module.single<CNEditCountUseCase> {
            // Built with no injected collaborators, like the relation and reschedule bindings
            // above.
            CNEditCountUseCaseImpl()
        }

        module.single<ConditionMatcherUseCase> {
            ConditionMatcherUseCaseDefinition(this, it)
        }

        module.single<DependentFlowUseCase> {
            DependentFlowUseCaseDefinition(this, it)
        }

        module.single<DependencyRuleProvider> {
            DependencyRuleProviderDefinition(this, it)
        }

        module.single<AppFlowDependencyHelper> {
            AppFlowDependencyHelperDefinition(this, it)
        }

        // ExecuteStepUseCase is shared as a single, while ExecuteAppFlowStepUseCase just below is
        // a factory.
        module.single<ExecuteStepUseCase> {
            ExecuteStepUseCaseDefinition(this, it)
        }

        // A factory builds a new instance on every request, so each caller gets its own
        // ExecuteAppFlowStepUseCase and that request's parameters always reach the builder.
        module.factory<ExecuteAppFlowStepUseCase> {
            ExecuteAppFlowStepUseCaseDefinition(this, it)
        }

        module.single<QuestionSummaryUseCase> {
            QuestionSummaryUseCaseDefinition(this, it)
        }

        module.single<PreConditionValidatorUseCase> {
            PreConditionValidatorUseCaseDefinition(this, it)
        }

        // The undelivery, SCD and NDC two-factor OTP use cases are all singles, so each is built
        // once and then shared.
        module.single<Otp2FaUndeliveryUseCase> {
            Otp2FaUndeliveryUseCaseDefinition(this, it)
        }

        // Each request produces a fresh CnListUseCase from that request's scope and parameters.
        module.factory<CnListUseCase> {
            CnListUseCaseDefinition(this, it)
        }

        module.single<Otp2FaScdUseCase> {
            Otp2FaScdUseCaseDefinition(this, it)
        }

        module.single<Otp2FaNdcUseCase> {
            Otp2FaNdcUseCaseProvider(this, it)
        }

        module.single<PiecesUseCase> {
            PiecesUseCaseProvider(this, it)
        }

        module.single<ObjectDetectionUseCase> {
            ObjectDetectionUseCaseProvider(this, it)
        }

        // A factory, so each PaymentUseCase request gets a new instance rather than a shared one.
        module.factory<PaymentUseCase> {
            PaymentUseCaseProvider(this, it)
        }

        // This binding and the progress-removal one below are factories, created anew every time
        // they are injected.
        module.factory<CheckIfNewStepAddedUseCase> {
            CheckIfNewStepAddedUseCaseProvider(this, it)
        }

        module.factory<RemoveProgressForActionIdUseCase> {
            RemoveProgressForActionIdUseCaseProvider(this, it
            )
        }

        module.single<PieceReviewUseCase> {
            PieceReviewUseCaseProvider(this, it)
        }

        module.single<QuestionUseCase> {
            QuestionUseCaseProvider(this, it)
        }

        // A single, so every consumer that injects PostConditionExecutorUseCase receives the same
        // object.
        module.single<PostConditionExecutorUseCase> {
            PostConditionExecutorUseCaseProvider(this, it)
        }

        module.single<QuestionGroupUseCase> {
            QuestionGroupUseCaseProvider(this, it)
        }

        module.single<OBDConsentUseCase> {
            OBDConsentUseCaseProvider(this, it)
        }

        module.single<ActionUseCase> {
            ActionUseCaseProvider(this, it)
        }

        // The current-order and piece-data setters, getters and LockPiecesUseCase are singles, so
        // one instance of each is shared by every consumer that injects it.
        module.single<SetCurrentOrderDataUseCase> {
            SetCurrentOrderDataUseCaseDefinition(this, it)
        }

        module.single<GetCurrentOrderUseCase> {
            GetCurrentOrderUseCaseDefinition(this, it)
        }

        module.single<LockPiecesUseCase> {
            LockPiecesUseCaseDefinition(this, it)
        }

        module.single<SetPieceDataUseCase> {
            SetPieceDataUseCaseDefinition(this, it)
        }

        module.single<GetPieceDataUseCase> {
            GetPieceDataUseCaseDefinition(this, it)
        }

        // The save and fetch online-config use cases and OnlineUseCase are factories, so each
        // injection point gets its own instance built from its own parameters.
        module.factory<SaveAppFlowOnlineConfigUseCase> {
            SaveAppFlowOnlineConfigUseCaseDefinition(this, it)
        }

        module.factory<FetchFlowOnlineConfigUseCase> {
            FetchFlowOnlineConfigUseCaseDefinition(this, it)
        }

        module.factory<OnlineUseCase> {
            OnlineUseCaseDefinition(this, it)
        }
    }
}

/** The use-case module that loadAppFlowModule() loads: every binding of AppFlowUseCaseModuleDefinition. */
private val appFlowUseCaseModuleInstance: Module = module { AppFlowUseCaseModuleDefinition(this) }

/**
 * Returns the one Module built when the file's top-level values were initialised, rather than a
 * new one on each call, so every caller gets the same definitions.
 */
fun getAppFlowUseCaseModule(): Module = appFlowUseCaseModuleInstance
