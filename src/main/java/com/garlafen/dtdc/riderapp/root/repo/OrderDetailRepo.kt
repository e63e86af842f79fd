/*
 * Pairs NetworkService calls with local database DAO access for order details. Most network
 * methods return a Flow<NetworkResponse> built by withDefaultFlow. QR creation and QR status
 * checks instead build their own flow: it emits loading, then the response, on Dispatchers.IO, and
 * is wrapped in noRetry. Local methods read, delete and update saved partial order details and
 * current-order rows keyed by reference number.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.OrderUndeliveredReason
import com.garlafen.dtdc.riderapp.models.PaytmQRCodeRequest
import com.garlafen.dtdc.riderapp.models.QRCodeCreateRequest
import com.garlafen.dtdc.riderapp.models.QRCodeStatusAndCancelRequest
import com.garlafen.dtdc.riderapp.models.somd.ValidateConsignmentBody
import com.garlafen.dtdc.riderapp.models.virtualnumber.GenerateVirtualNumberRequestBody
import com.garlafen.dtdc.riderapp.models.virtualnumber.GenerateVirtualNumberResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry
import com.garlafen.dtdc.riderapp.network.withDefaultFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

/**
 * Both dependencies are also handed to OrderRepository, so this class and its parent share one
 * database and one network service.
 */
class OrderDetailRepo(
    private val appDatabase: AppDatabase, val networkService: NetworkService
) : OrderRepository(networkService, appDatabase) {

    suspend fun paymtCallRequest(paytmQRCodeRequest: PaytmQRCodeRequest): Flow<NetworkResponse> =
        withDefaultFlow {
            networkService.paytmQRCode(paytmQRCodeRequest)
        }

    /**
     * Loading is emitted before the call, so collectors see a loading state first.
     */
    suspend fun qrCodeRequest(qrCodeCreateRequest: QRCodeCreateRequest): Flow<NetworkResponse> =
        noRetry(flow {
            emitLoading()
            emitResponse {
                networkService.createQRCode(qrCodeCreateRequest)
            }
        }.flowOn(Dispatchers.IO))

    suspend fun paymentCheckStatus(request: QRCodeStatusAndCancelRequest): Flow<NetworkResponse> =
        noRetry(flow {
            emitLoading()
            emitResponse {
                networkService.qrStatusRequest(request)
            }
        }.flowOn(Dispatchers.IO))

    suspend fun checkIsUndeliveredValid(orderUndeliveredReason: OrderUndeliveredReason): Flow<NetworkResponse> =
        withDefaultFlow { networkService.checkIsUndeliveredValid(orderUndeliveredReason) }

    /**
     * Gives null when no partial row exists for refNo; otherwise it makes a second DAO call to
     * fetch the stored item.
     */
    suspend fun getEditedPiecewiseOrder(refNo: String): PartialOrderDetailItem? {
        return if (!appDatabase.partialOrderDetailDao().doesExist(refNo)) {
            null
        } else {
            appDatabase.partialOrderDetailDao().getPartialOrderDetail(refNo)
        }
    }

    suspend fun deletePartialOrderDataItem(refNo: String) {
        appDatabase.partialOrderDetailDao().removePartialOrder(refNo)
    }

    suspend fun validateConsignment(body: ValidateConsignmentBody): Flow<NetworkResponse> =
        withDefaultFlow {
            networkService.validateConsignment(body)
        }

    /**
     * Unlike the other network methods, this returns the raw Retrofit Response with no flow
     * wrapping, so the caller handles loading and errors.
     */
    suspend fun generateVirtualNumber(body: GenerateVirtualNumberRequestBody): Response<BaseResponse<GenerateVirtualNumberResponse>> =
        networkService.generateVirtualNumber(body)

    /**
     * Not a suspend function, so the update runs on whichever thread calls it.
     */
    fun updatePhoneInDB(virtualNumber: String, referenceNumber: String) {
        return appDatabase.currentOrderDAO().updatePhoneByReferenceNumber(virtualNumber, referenceNumber)
    }

    // flow based fun for API
    suspend fun fetchRiderState(): Flow<NetworkResponse> = withDefaultFlow {
        networkService.getRiderState()
    }

    suspend fun deleteEditedPartialOrderDetailItemByRefNo(refNo: String) =
        appDatabase.partialOrderDetailDao().deletePartialOrderDetailItemByRefNo(refNo)

    /**
     * Follows the pickup reference to its order number, then to that order's DELIVERY reference,
     * and writes the status onto the delivery row.
     */
    fun updateDeliveryTaskOrderStatus(
        pickupTaskRefNo: String,
        status: String
    ) {
        // If no PICKUP row matches, nothing changes; the method also returns early if either
        // lookup below yields null.
        if (appDatabase.currentOrderDAO().doesOrderExist(pickupTaskRefNo,"PICKUP")) {
            val orderId = appDatabase.currentOrderDAO().getOrderNumber(pickupTaskRefNo) ?: return
            val refNo = appDatabase.currentOrderDAO().getReferenceNumber(orderId,"DELIVERY") ?: return
            appDatabase.currentOrderDAO().updateOrderStatusByReferenceNumber(status ,refNo,"DELIVERY")
        }
    }
}
