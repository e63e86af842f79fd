/*
 * Drives a QR-based payment step. The create, status and cancel calls each launch a coroutine in
 * viewModelScope that collects the repository's flow of NetworkResponse values: successes go to
 * that call's own LiveData, failures go to handleNetworkError, and loading flags go to the base
 * class's _isLoading. Order payment fields are written straight through the repository. The
 * payment provider, selected mode, flow flags, screen message and proof-of-delivery image URLs are
 * read from or written to UserSharedPref. The edited piece-wise order is fetched on a coroutine
 * and posted to partialOrderDetailItemFetchedListener.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CancelResult
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.QRCodeCreateRequest
import com.garlafen.dtdc.riderapp.models.QRCodeData
import com.garlafen.dtdc.riderapp.models.QRCodeStatusAndCancelRequest
import com.garlafen.dtdc.riderapp.models.StatusResult
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.PaymentQrRepository
import com.garlafen.dtdc.riderapp.utils.Const
import com.garlafen.dtdc.riderapp.utils.ObdOtpUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData

import kotlinx.coroutines.launch

class PaymentQrViewModel(
    val repository: PaymentQrRepository,
    val localStore: UserSharedPref,
    val obdOtpUtil: ObdOtpUtil
) : BaseViewModel() {
    private val _createQrResponse = MutableLiveData<BaseResponse<QRCodeData>>()
    val createQrResponseListener: LiveData<BaseResponse<QRCodeData>> = _createQrResponse

    private val _statusQrResponse = MutableLiveData<BaseResponse<StatusResult>>()
    val statusQrResponseListener: LiveData<BaseResponse<StatusResult>> = _statusQrResponse

    private val _cancelQrResponse = MutableLiveData<BaseResponse<CancelResult>>()
    val cancelQrResponseListener: LiveData<BaseResponse<CancelResult>> = _cancelQrResponse

    /**
     * Typed nullable so that a lookup finding no edited order can still be posted to observers.
     */
    val partialOrderDetailItemFetchedListener = SingleEventMutableLiveData<PartialOrderDetailItem?>()

    /**
     * Values are posted rather than set, so observers receive them on the main thread later, and
     * with quick successive posts only the latest may be delivered.
     */
    fun qrCodeCallRequest(qrCodeCreateRequest: QRCodeCreateRequest) {
        viewModelScope.launch {
            repository.qrCodeRequest(qrCodeCreateRequest).collect {
                // The success result is cast to BaseResponse with its type argument unchecked, so
                // a wrong payload type inside a BaseResponse surfaces only when an observer reads
                // its data.
                when (it) {
                    is NetworkResponse.SUCCESS -> _createQrResponse.postValue(it.result as BaseResponse<QRCodeData>)
                    is NetworkResponse.FAILURE -> handleNetworkError(it.error)
                    is NetworkResponse.LOADING -> _isLoading.postValue(it.isLoading)
                }
            }
        }
    }

    fun paymentStatusRequest(qrCodeCreateRequest: QRCodeStatusAndCancelRequest) {
        viewModelScope.launch {
            repository.paymentCheckStatus(qrCodeCreateRequest).collect {
                when (it) {
                    is NetworkResponse.SUCCESS -> _statusQrResponse.postValue(it.result as BaseResponse<StatusResult>)
                    is NetworkResponse.FAILURE -> handleNetworkError(it.error)
                    is NetworkResponse.LOADING -> _isLoading.postValue(it.isLoading)
                }
            }
        }
    }

    fun paymentCancelRequest(qrCodeCreateRequest: QRCodeStatusAndCancelRequest) {
        viewModelScope.launch {
            repository.paymentCancelRequest(qrCodeCreateRequest).collect {
                when (it) {
                    is NetworkResponse.SUCCESS -> _cancelQrResponse.postValue(it.result as BaseResponse<CancelResult>)
                    is NetworkResponse.FAILURE -> handleNetworkError(it.error)
                    is NetworkResponse.LOADING -> _isLoading.postValue(it.isLoading)
                }
            }
        }
    }

    /**
     * Updates the stored order identified by referenceNumber; the five-argument overload below
     * also writes the payment mode and payment data.
     */
    fun updateOrderPaymentStatus(paymentStatus: String?, expiryTimestamp: Long?, referenceNumber: String) {
        repository.updateOrderPaymentStatus(paymentStatus, expiryTimestamp, referenceNumber)
    }

    fun updateOrderPaymentStatus(paymentMode: String?, paymentStatus: String?, paymentData: String?, expiryTimestamp: Long?, referenceNumber: String) {
        repository.updateOrderPaymentStatus(paymentMode, paymentStatus, paymentData, expiryTimestamp, referenceNumber)
    }

    /**
     * Read once when the view model is built, so a provider saved to preferences later is not seen
     * by this instance, unlike paymentScreenMsg, which re-reads on every access.
     */
    val paymentProvider: String = localStore.getValue("SHARED_PREF_UPI_PAYMENT_PROVIDER", "")

    /**
     * Logs every read along with its value, and returns an empty string when nothing has been
     * saved.
     */
    fun selectedPaymentMode(): String {
        val value = localStore.getValue("SHARED_PREF_PAYMENT_SELECTED", "")
        FirebaseEventHandler.logSharedPrefState("get", "SHARED_PREF_PAYMENT_SELECTED", value)
        return value
    }

    fun isUpiPaymentLinkFlow(): Boolean {
        return localStore.getValue(Const.SHARED_PREF_IS_UPI_PAYMENT_LINK_FLOW, false)
    }

    val paymentScreenMsg: String
        get() = localStore.getValue(Const.SHARED_PREF_PAYMENT_SCREEN_MSG, "")

    fun isPartialDeliveryEnabled(): Boolean {
        return localStore.getValue("ALLOW_PARTIAL_ORDER_DELIVERY", false)
    }


    /**
     * Runs synchronously on the calling thread; when several orders share the reference only the
     * first is returned, and an empty list gives null.
     */
    fun getCurrentOrder(refNo: String): CurrentOrder? {
        val orderList = repository.getOrdersByReferenceNumber(refNo)
        if (orderList.size > 0) {
            return orderList[0]
        }
        return null
    }

    fun getEditedPieceWiseOrderDetail(
        refNo: String
    ) {
        // The repository call runs inside the coroutine, and postValue hands its result to
        // observers whatever thread it finishes on.
        viewModelScope.launch {
            partialOrderDetailItemFetchedListener.postValue(
                repository.getEditedPiecewiseOrder(refNo)
            )
        }
    }



    /**
     * Kept in preferences as a JSON string and parsed on each read; to persist changes, assign the
     * list back so the setter serialises the whole list under the same key.
     */
    var podImageUrls: ArrayList<String>?
        get() {
            val savedPodImages = localStore.getValue(Const.SHARED_PREF_POD_IMAGE_LIST, "")
            return RiderUtils.getStringArrayFromJsonString(savedPodImages)
        }
        set(podList) {
            val stringPodImagesJson = RiderUtils.stringArrayListToJsonString(podList)
            localStore.putValue(Const.SHARED_PREF_POD_IMAGE_LIST, stringPodImagesJson)
        }
    /**
     * Held only in memory, is empty until a caller sets it, and is not saved to preferences.
     */
    var referenceNumber: String = ""
}
