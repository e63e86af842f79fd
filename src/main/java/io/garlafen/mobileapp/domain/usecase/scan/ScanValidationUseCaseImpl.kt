/*
 * Routes one scan check by input.type. run-sheet and unknown types pass at once. match-string-list
 * checks the stored string list. reference_number checks the reference numbers fetched for the
 * task. create_trip and drs go to their own use cases. Each result is wrapped as a success. An
 * exception from any branch is logged and turned into the returned result by extractError, so it
 * does not reach the caller.
 */
package io.garlafen.mobileapp.domain.usecase.scan

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.appflow.domain.model.scanner.ValidationOutput
import io.garlafen.appflow.interactor.steps.scanner.ScanValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.consignment.FetchReferenceNumberByTaskIdUseCase
import io.garlafen.mobileapp.interactor.usecase.scan.MatchStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripScanValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.drs.DRSScanValidationUseCase

class ScanValidationUseCaseImpl(
    private val drsScanValidationUseCase: DRSScanValidationUseCase,
    private val matchStringValidationUseCase: MatchStringValidationUseCase,
    private val fetchReferenceNumberByTaskIdUseCase: FetchReferenceNumberByTaskIdUseCase,
    private val createTripScanValidationUseCase: CreateTripScanValidationUseCase,
) : ScanValidationUseCase {
    override suspend fun invoke(input: ScanValidationUseCase.Input): UseCaseResult<ValidationOutput> {
        return try {
            when (input.type) {
                "run-sheet" -> {
                    // This returns from invoke directly instead of yielding a value to the try
                    // expression; the caller still gets a success.
                    return UseCaseResult.success(ValidationOutput(success = true))
                }

                "match-string-list" -> {
                    UseCaseResult.success(
                        matchStringValidationUseCase.invoke(
                            MatchStringValidationUseCase.Input(
                                input = input.input
                            )
                        )
                    )
                }

                "reference_number" -> {
                    // Success is true when any fetched reference number equals the scanned text,
                    // ignoring case. For example, ref12 matches REF12, and an empty list gives
                    // false.
                    fetchReferenceNumberByTaskIdUseCase.invoke(
                        FetchReferenceNumberByTaskIdUseCase.Input(
                            taskIds = input.taskIdentifier
                        )
                    ).referenceNumbers.let {
                        UseCaseResult.success(
                            ValidationOutput(success = it.find { it.equals(
                                    input.input,
                                    ignoreCase = true
                                ) } != null
                            )
                        )
                    }
                }

                "create_trip" -> {
                    UseCaseResult.success(
                        createTripScanValidationUseCase.invoke(
                            CreateTripScanValidationUseCase.Input(
                                input.input
                            )
                        )
                    )
                }

                "drs" -> {
                    UseCaseResult.success(
                        drsScanValidationUseCase.invoke(
                            DRSScanValidationUseCase.Input(
                                input.input
                            )
                        )
                    )
                }

                else -> {
                    // Any type not listed above, an empty string included, is accepted rather than
                    // rejected.
                    UseCaseResult.success(ValidationOutput(success = true))
                }
            }
        }catch (e: Exception){
            Logger.e("UseCaseResultError" , "error -> $e")
            e.printStackTrace()
            // Whatever extractError builds from the exception is what invoke returns.
            return e.extractError()
        }
    }
}
