/*
 * Asks the server to calculate the COD amount for an order's pieces and, when the call succeeds,
 * stores the pieces, COD amount, final amount and undelivered reason in the local partial-order
 * table under the reference number. callApiAndUpdate reports this as a Flow of NetworkResponse,
 * while calculateCODAmount suspends and returns a UseCaseResult. Both write through upsert, and
 * getPartialOrderDetail reads the stored row back by the same reference number.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CalculateCODResponse
import com.garlafen.dtdc.riderapp.models.CodRequest
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.UndeliveredReason
import com.garlafen.dtdc.riderapp.network.NetworkHandler
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitLoadingComplete
import com.garlafen.dtdc.riderapp.network.getApiResponse
import com.garlafen.dtdc.riderapp.network.noRetry
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.snackError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EditOrderRepository(
    private val appDatabase: AppDatabase,
    val networkInterface: NetworkService
) {

    suspend fun callApiAndUpdate(
        request: CodRequest,
        reason:UndeliveredReason?
    ): Flow<NetworkResponse> {
        // Emission order is loading, then the response, then loading-complete, and the database
        // write finishes before the response is emitted, so a collector that sees SUCCESS can
        // already read the row.
        return flow {
            emitLoading()
            val response = getApiResponse {
                networkInterface.calculateCODAmount(request)
            }
            if(response is NetworkResponse.SUCCESS){
                // If data is null the upsert still runs and stores null COD and final amounts for
                // this reference number.
                val data = (response.result as BaseResponse<CalculateCODResponse>).data
                upsert(request.reference_number,
                    request.pieces_detail, data?.codAmt,
                    data?.finalAmt,reason)
            }
            emit(response)
            emitLoadingComplete()
        }.flowOn(Dispatchers.IO).noRetry()
    }

    suspend fun calculateCODAmount(
        request: CodRequest,
        reason:UndeliveredReason
    ): UseCaseResult<CalculateCODResponse> {
        val response= NetworkHandler.getResponse {
            networkInterface.calculateCODAmount(request)
        }

        if (response is NetworkResponse.SUCCESS) {
            // Unlike the flow path, a missing body or null data returns a failure, and nothing is
            // written.
            val data = (response.result as? BaseResponse<CalculateCODResponse>)?.data
                ?: return UseCaseResult.failure(snackError("No calculated COD amount found"))
            upsert(
                request.reference_number,
                request.pieces_detail, data.codAmt,
                data.finalAmt,
                reason
            )
            return UseCaseResult.success(data)
        } else {
            // Any non-success response that is not a FAILURE, or a FAILURE without a message, gets
            // the generic text.
            val errorMessage = ((response as?  NetworkResponse.FAILURE)?.error?.error?.message ?: "Something Went Wrong")
            return UseCaseResult.failure(snackError(errorMessage))
        }
    }

    suspend fun upsert(refNo: String, piecesDetailList: List<PieceDetails>?, codAmt: Double?, finalAmt: Double?, reason:UndeliveredReason?) {
        appDatabase.partialOrderDetailDao()
            .upsertPartialOrderDetail(PartialOrderDetailItem(refNo, piecesDetailList, codAmt, finalAmt,reason))
    }

    suspend fun getPartialOrderDetail(refNo:String): PartialOrderDetailItem? {
        return appDatabase.partialOrderDetailDao().getPartialOrderDetail(refNo)
    }

}
