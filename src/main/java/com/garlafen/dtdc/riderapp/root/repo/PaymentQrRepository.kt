/*
 * Exposes the payment QR network calls (create, check status, cancel) as flows, and reads or
 * updates payment fields of locally stored orders by reference number. Each network method builds
 * a flow that emits a loading state and then the call's response, runs that work on the IO
 * dispatcher and is wrapped by noRetry. Each database update first logs an order state event, then
 * writes through the current order DAO, so the event is logged even if the write fails.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.QRCodeCreateRequest
import com.garlafen.dtdc.riderapp.models.QRCodeStatusAndCancelRequest
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentQrRepository(
    val networkService: NetworkService,
    val appDatabase: AppDatabase,
) {
    suspend fun paymentCheckStatus(request: QRCodeStatusAndCancelRequest): Flow<NetworkResponse> =
        noRetry(
            flow {
                // Loading is emitted before the call so collectors can show progress before the
                // response arrives.
                emitLoading()
                emitResponse {
                    networkService.qrStatusRequest(request)
                }
            }.flowOn(Dispatchers.IO)
        )

    suspend fun paymentCancelRequest(request: QRCodeStatusAndCancelRequest): Flow<NetworkResponse> = noRetry(
        flow {
            emitLoading()
            emitResponse {
                networkService.qrCancelRequest(request)
            }
        }.flowOn(Dispatchers.IO)
    )

    suspend fun qrCodeRequest(qrCodeCreateRequest: QRCodeCreateRequest): Flow<NetworkResponse> =
        noRetry(
            flow {
                emitLoading()
                emitResponse {
                    networkService.createQRCode(qrCodeCreateRequest)
                }
            }.flowOn(Dispatchers.IO)
        )

    fun updateOrderPaymentStatus(paymentStatus: String?, expiryTimestamp: Long?, referenceNumber: String) {
        // A null status is logged as an empty string, but the DAO still receives the null itself.
        FirebaseEventHandler.logOrderStateEvent(paymentStatus ?: "", referenceNumber)
        appDatabase.currentOrderDAO()
            .updatePaymentStatusDetailsByRefNumber(paymentStatus, expiryTimestamp, referenceNumber)

    }

    /**
     * This overload also writes payment mode and payment data, through a different DAO update
     * overload.
     */
    fun updateOrderPaymentStatus(
        paymentMode: String?,
        paymentStatus: String?,
        paymentData: String?,
        expiryTimestamp: Long?,
        referenceNumber: String,
    ) {
        FirebaseEventHandler.logOrderStateEvent(paymentStatus ?: "", referenceNumber)
        appDatabase.currentOrderDAO().updatePaymentStatusDetailsByRefNumber(
            paymentMode,
            paymentStatus,
            paymentData,
            expiryTimestamp,
            referenceNumber
        )
    }

    fun getOrdersByReferenceNumber(refNo: String): ArrayList<CurrentOrder> {
        // The DAO rows for this reference number are converted into an ArrayList of CurrentOrder.
        return appDatabase.currentOrderDAO().getOrderByReferenceNumber(refNo)
            .convertCurrentOrderDataItemListToCurrentOrderList()
    }

    suspend fun getEditedPiecewiseOrder(refNo: String): PartialOrderDetailItem? {
        // If no partial order row exists for this reference number, null is returned without
        // querying for details.
        if (!appDatabase.partialOrderDetailDao().doesExist(refNo)) return null
        return appDatabase.partialOrderDetailDao().getPartialOrderDetail(refNo)
    }
}
