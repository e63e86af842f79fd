/*
 * Builds a QR-code creation request from the caller's amount, payment mode and worker credit IDs,
 * sends it through CODSettlementRepository and unwraps the reply into a UseCaseResult. invoke only
 * delegates to getQr, which turns any thrown Exception into a failure through extractError.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeRequestBody
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.CreateQrCodeResponse
import com.garlafen.ondemand.riderapp.framework.network.model.codsettlement.WorkerCreditID
import com.garlafen.ondemand.riderapp.interactor.repository.CODSettlementRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CreateQRCodeUseCase

class CreateQRCodeUseCaseImpl constructor(
    private val repo: CODSettlementRepository
) : CreateQRCodeUseCase {
    override suspend fun invoke(input: CreateQRCodeUseCase.Input): UseCaseResult<CreateQrCodeResponse> {
        return getQr(input)
    }

    private suspend fun getQr(input: CreateQRCodeUseCase.Input): UseCaseResult<CreateQrCodeResponse> {
        // Amount and payment mode pass through unchanged, and each raw worker credit ID becomes
        // its own WorkerCreditID entry in the same order, so an empty input list sends an empty
        // settlementDetails list.
        val body = CreateQrCodeRequestBody(
            amount = input.amount,
            paymentMode = input.paymentMode,
            settlementDetails = input.workerCreditIDs.map {
                WorkerCreditID(workerCreditID = it)
            }
        )
        val result = try {
            val result: BaseResponse<CreateQrCodeResponse> = repo.createQrCode(body)
            println("result got $result")
            UseCaseResult.success(result)
        } catch (e: Exception) {
            extractError(e)
        }
        // The success branch needs the BaseResponse to carry non-null data, since both the
        // response and its data field are unwrapped with !!.
        if (result.isSuccess) {
            return UseCaseResult.success(result.getOrNull()!!.data!!)
        } else {
            return UseCaseResult.failure(result.errorData!!)
        }

    }
}
