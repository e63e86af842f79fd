/*
 * Registers a Koin module that binds ten appflow use case interfaces to anonymous objects that do
 * no real work and ignore their inputs. Queries return empty lists, actions either return nothing
 * or a success result, and the OBD consent step always reports a successful output. Any code that
 * resolves one of these interfaces from Koin gets these fixed replies. The bindings share no state
 * and need no particular call order.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.CurrentOrderData
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.completepickupv2.FetchCurrentOrdersUseCase
import io.garlafen.appflow.interactor.steps.image.UploadAppFlowImageUseCase
import io.garlafen.appflow.interactor.steps.obd.OBDConsentUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.appflow.interactor.steps.otp.ConsentCodeVerificationUseCase
import io.garlafen.appflow.interactor.steps.payment.UpdateDatabaseOnOnlinePaymentSuccessUseCase
import io.garlafen.appflow.interactor.steps.piecereview.GetPartialDeliveryReasonsUseCase
import io.garlafen.appflow.interactor.steps.piecereview.PieceReviewUseCase
import io.garlafen.appflow.interactor.steps.piecereview.SyncPiecesDataUseCase
import io.garlafen.appflow.interactor.steps.piecereview.UpdatePieceReviewRiderStateEventUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import org.koin.dsl.module

/**
 * Dummy module for appflow use cases
 */

val dummyUseCaseModuleForOnDemandSupport = module {
    // With single, Koin creates this object once, on first request, and gives the same instance to
    // every later injection; the other bindings below behave the same way.
    single<FetchCurrentOrdersUseCase> {
        object : FetchCurrentOrdersUseCase {
            override fun invoke(): List<FetchCurrentOrdersUseCase.OrderData> {
                // Returns a new empty list on each call, so callers that walk the current orders
                // never find any.
                return emptyList()
            }

        }
    }

    single<EmitRiderStateEventUseCase> {
        object : EmitRiderStateEventUseCase {
            override suspend fun invoke(input: EmitRiderStateEventUseCase.Input): UseCaseResult<Any> {
                // Reports success with the value true whatever input is passed; the input is never
                // read.
                return UseCaseResult.success(true)
            }

        }
    }

    single<UploadAppFlowImageUseCase> {
        object : UploadAppFlowImageUseCase {
            /**
             * The body is empty, so the upload request is dropped and the call returns Unit
             * without throwing.
             */
            override suspend fun invoke(input: UploadAppFlowImageUseCase.Input) {
            }

        }
    }

    single<UpdatePieceQCStatusUseCase> {
        object : UpdatePieceQCStatusUseCase {
            /**
             * Does nothing, so no quality-check status is stored for the piece.
             */
            override suspend fun invoke(input: UpdatePieceQCStatusUseCase.Input) {
            }

        }
    }

    single<GetPartialDeliveryReasonsUseCase> {
        object : GetPartialDeliveryReasonsUseCase {
            override fun invoke(): List<PieceReviewUseCase.PieceReason> {
                // Offers no partial delivery reasons, so any list of choices built from this
                // result is empty.
                return emptyList()
            }

        }
    }

    single<SyncPiecesDataUseCase> {
        object : SyncPiecesDataUseCase {
            override suspend fun invoke(input: CurrentOrderData): UseCaseResult<Double> {
                // Generic types are erased, so this cast passes at runtime. The result then holds
                // null as its value, although its declared type is a non-null Double. The
                // annotation only hides the compiler's unchecked-cast warning.
                @Suppress("UNCHECKED_CAST")
                return UseCaseResult.success<Double?>(null) as UseCaseResult<Double>
            }

        }
    }

    single<UpdatePieceReviewRiderStateEventUseCase> {
        object : UpdatePieceReviewRiderStateEventUseCase {
            override suspend fun invoke(input: UpdatePieceReviewRiderStateEventUseCase.Input): UseCaseResult<Boolean> {
                // Always reports success with true and never reads the input.
                return UseCaseResult.success(true)
            }

        }
    }

    single<UpdateDatabaseOnOnlinePaymentSuccessUseCase> {
        object : UpdateDatabaseOnOnlinePaymentSuccessUseCase {
            /**
             * Does nothing with the payment input and returns Unit.
             */
            override fun invoke(input: UpdateDatabaseOnOnlinePaymentSuccessUseCase.Input) {

            }

        }
    }

    single<ConsentCodeVerificationUseCase> {
        object : ConsentCodeVerificationUseCase {
            override suspend fun invoke(input: ConsentCodeVerificationUseCase.Input): UseCaseResult<Boolean> {
                // Every consent code counts as verified, because the input is never checked.
                return UseCaseResult.success(true)
            }

        }
    }

    single<OBDConsentUseCase> {
        object : OBDConsentUseCase {
            override suspend fun invoke(
                step: AppFlowStep<OBDConsentUseCase.Config, OBDConsentUseCase.Ui>,
                input: FlowCommunicator,
                result: List<AppFlowOutput<*>>,
                extraDetails: Map<String, Any>,
                executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
                previousOutput: AppFlowOutput<OBDConsentUseCase.Output>?
            ): AppFlowOutput<OBDConsentUseCase.Output> {
                // Only step.action_id is taken from the arguments. The output is always tagged
                // StepConst.Pieces, whatever the step is. The flow communicator, earlier results,
                // extra details, executor and previous output are all ignored.
                return AppFlowOutput(
                    step.action_id,
                    StepConst.Pieces,
                    StepStatus.success,
                    OBDConsentUseCase.Output(true)
                )
            }
        }
    }

}
