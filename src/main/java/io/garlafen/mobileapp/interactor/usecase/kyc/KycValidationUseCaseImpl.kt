/*
 * Validates a KYC entry in two stages: local rule checks against the configuration, then a remote
 * document check through the repository. Each failed check throws, and invoke converts the first
 * exception into an error result through extractError. Success only ever reports isValid = true.
 */
package io.garlafen.mobileapp.interactor.usecase.kyc

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.appflow.interactor.steps.kyc.KycValidationUseCase
import io.garlafen.appflow.test.isMandatory
import io.garlafen.mobileapp.interactor.model.ValidateKycDocumentRequest
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier

class KycValidationUseCaseImpl(
    private val kycDocumentValidationRepository: KycDocumentValidationRepository,
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier,
) : KycValidationUseCase {
    /**
     * The offline checks run first, so input that fails locally never reaches the network. The
     * message of the thrown exception, such as "Kyc number is mandatory.", is what extractError
     * receives.
     */
    override suspend operator fun invoke(input: KycValidationUseCase.Input): UseCaseResult<KycValidationUseCase.Output> {
        try {
            offlineValidate(input)
            liveValidate(input)
        } catch (error: Exception) {
            Logger.e("UseCaseResultError", "error -> $error")
            error.printStackTrace()
            return extractError(error)
        }
        return UseCaseResult.success(
            KycValidationUseCase.Output(
                isValid = true,
            )
        )
    }

    private suspend fun liveValidate(input: KycValidationUseCase.Input) {
        val kycType = input.userInput.docType
        // The remote check is skipped without error when the document type has no live validation
        // type or no document number was entered.
        if (kycType?.liveValidationType.isNullOrBlank() || input.userInput.docNumber.isNullOrBlank()) {
            return
        }
        // getOrNull turns a failed task lookup into null. If the task model or its reference
        // number is missing, the !! below throws, and invoke reports that as an error.
        val taskModel =
            fetchTaskModelByTaskIdentifier(FetchTaskModelByTaskIdentifier.Input(input.taskId)).getOrNull()
        val request = ValidateKycDocumentRequest(
            validationType = "DOCUMENT",
            referenceNumber = taskModel?.first_consignment_reference_number!!,
            documentType = kycType?.liveValidationType,
            documentId = input.userInput.docNumber,
            name = null,
            dob = input.userInput.dob,
        )
        // Only an exception from this call fails validation, because its return value is not read.
        kycDocumentValidationRepository.validateDocumentKYC(request)
    }


    /**
     * Runs the checks in a fixed order and throws at the first failure, so the user sees one
     * message at a time.
     */
    private fun offlineValidate(input: KycValidationUseCase.Input) {
        val kycConfig = input.config
        val kycData = input.userInput

        if ((kycConfig.kycNumber.isMandatory()) && kycData.docNumber.isNullOrBlank()) {
            throw Exception("Kyc number is mandatory.")
        }
        // The pattern is checked only when a number was entered and the type defines valueRegex.
        // Regex.matches needs the whole string to match, so the pattern [0-9]{4} rejects "12345".
        if (!kycData.docNumber.isNullOrBlank()) {
            val valueRegex = kycData.docType?.valueRegex
            if (valueRegex != null) {
                val regex = valueRegex.toRegex()
                if (!regex.matches(kycData.docNumber!!)) {
                    throw Exception("Incorrect document number")
                }
            }
        }
        if ((kycConfig.kycName.isMandatory()) && kycData.docName.isNullOrBlank()) {
            throw Exception("Kyc name is mandatory.")
        }
        if ((kycConfig.kycType.isMandatory()) && kycData.docType?.name.isNullOrBlank()) {
            throw Exception("Kyc type is mandatory.")
        }
        if ((kycConfig.kycPhoto.isMandatory()) && kycData.kycImageProof.isNullOrBlank()) {
            throw Exception("Kyc photo is mandatory.")
        }
        // Types with live validation need a date of birth in yyyy-MM-dd form. The pattern checks
        // only digit counts and ranges: "2023-02-30" passes, while "2023-2-03" fails.
        if (kycData.docType?.hasLiveValidation == true){
            if ( kycData.dob.isNullOrBlank() ) {
                throw Exception("Kyc dob is mandatory.")
            }
            kycData.dob?.let { date->
                val isDobRegexMatched = "^\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12][0-9]|3[01])$".toRegex().matches(date)
                if (!isDobRegexMatched) {
                    throw Exception("Incorrect date of birth")
                }
            }
        }
        // A null isValidationEnable counts as disabled. The name must already be marked validated
        // only when the name is mandatory and validation is enabled.
        val invalidName = kycData.isDocNameValidated.not()
        val isValidationEnabled = kycConfig.isValidationEnable == true
        if ((kycConfig.kycName.isMandatory() && isValidationEnabled) && invalidName) {
            throw Exception("Validate KYC name first to save KYC")
        }
    }
}
