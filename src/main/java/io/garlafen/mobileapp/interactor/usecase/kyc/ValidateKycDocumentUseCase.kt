/*
 * Declares a suspending use case that validates a KYC document. Its input has the same fields as
 * the name check: reference number, document number, selected type, date of birth and optional
 * name. It returns a Boolean result.
 */
package io.garlafen.mobileapp.interactor.usecase.kyc

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.appflow.domain.model.appconfiguration.GenericIdName

interface ValidateKycDocumentUseCase : SuspendingUseCase<ValidateKycDocumentUseCase.Input, UseCaseResult<Boolean>> {

    data class Input(
        val referenceNumber: String,
        val kycDocumentNumber: String,
        val selectedKycType: GenericIdName,
        val dob: String,
        val name:String?
    )
}
