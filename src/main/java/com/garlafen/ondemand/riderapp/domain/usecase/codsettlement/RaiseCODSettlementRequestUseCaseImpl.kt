/*
 * Submits a cash-on-delivery settlement by optionally uploading a deposit-slip image, building one
 * CashSettlementRequest per settlement plus an optional payout row, posting them all in one
 * repository call, and reducing the outcome to a UseCaseResult<Boolean>. The upload runs first so
 * that its URL can be attached to every row.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.codsettlement

import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementRequest
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.executeCatching
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.interactor.repository.CODSettlementRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.RaiseCODSettlementRequestUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase

class RaiseCODSettlementRequestUseCaseImpl(
    private val repo: CODSettlementRepository,
    private val uploadFileUseCase: UploadFileUseCase,
) : RaiseCODSettlementRequestUseCase {
    override suspend operator fun invoke(input: RaiseCODSettlementRequestUseCase.Input): UseCaseResult<Boolean> =
        raiseRequest(input)

    private suspend fun raiseRequest(input: RaiseCODSettlementRequestUseCase.Input): UseCaseResult<Boolean> =
        executeCatching {
            // The upload runs only when image bytes are present; with none, imgUrl stays null and
            // every row is sent without a slip link.
            val imgUrl = input.imageAsBytes?.let {
                val input = UploadFileUseCase.Input(tag = "cash_settlement", imageAsBytes = it)
                uploadFileUseCase(input)
            }
            val settlementRequest = mutableListOf<CashSettlementRequest>()
            // Each settlement becomes one row that carries the shared hub, cash bulk id, payment
            // mode and slip URL. A settlement with a null referenceNumber throws here, outside the
            // inner try, so executeCatching handles it.
            input.settlements.forEach {
                settlementRequest.add(
                    CashSettlementRequest(
                        workerCreditId = it.workerCreditId,
                        referenceNumber = it.referenceNumber!!,
                        hubCode = input.hub,
                        depositSlipS3UrlLink = imgUrl,
                        orderNumber = it.orderNumber,
                        amount = it.amount,
                        cashBulkId = input.cashBulkId,
                        paymentMode = input.paymentMode,
                    ),
                )
            }
            // A payout row is added only for a non-null payout above zero: a payout of 0 or -5
            // adds nothing, while 150 adds a row with orderNumber "PAYOUT" and amount 150 and no
            // worker credit id or reference number.
            input.payout?.let {
                if (it > 0) {
                    settlementRequest.add(
                        CashSettlementRequest(
                            hubCode = input.hub,
                            depositSlipS3UrlLink = imgUrl,
                            orderNumber = "PAYOUT",
                            amount = it,
                            cashBulkId = input.cashBulkId,
                            paymentMode = input.paymentMode,
                        ),
                    )
                }
            }
            // Only the request itself is mapped to an error result; upload failures reach executeCatching.
            val result: UseCaseResult<BaseResponse<Boolean?>> = try {
                val response = repo.postCashSettlementRequest(settlementRequest) as BaseResponse<Boolean?>
                System.out.println("result got " + response)
                UseCaseResult.success(response)
            } catch (e: Exception) {
                extractError(e)
            }
            // The response payload is not inspected, so any successful post yields true; on
            // failure, the error data built by extractError is passed on.
            if (result.isSuccess) {
                UseCaseResult.success(true)
            } else {
                UseCaseResult.failure(result.errorData!!)
            }
        }
}
