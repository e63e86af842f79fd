/*
 * Backs the delivery review screen. It loads an edited piece-wise order into a one-shot LiveData,
 * keeps the pod image URL list in shared preferences as one JSON string under a single key, and
 * reads two feature flags from the same store. It also builds rider state events for one reference
 * number, stamped with the cached location, the current time and a fresh transaction id.
 * setPodImageUrls, getPodImageUrls and removePodImageListSharedPref all share that one preference
 * key.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.root.repo.ReviewScreenRepository
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.utils.Const
import com.garlafen.dtdc.riderapp.utils.ObdOtpUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import io.garlafen.location.LocationModule
import java.util.Calendar
import kotlinx.coroutines.launch

class ReviewViewModel(
    private val localStore: UserSharedPref,
    private val repository: ReviewScreenRepository,
    val obdOtpUtil: ObdOtpUtil,
    riderStateRepository: RiderStateRepository,
    val riderStateHandler: RiderStateHandler

) : DeliveryViewModel(localStore, riderStateRepository, riderStateHandler) {

    /**
     * Fires once per fetch from getEditedPieceWiseOrderDetail. Its type allows null, so observers
     * must handle a missing order.
     */
    val partialOrderFetchListener = SingleEventMutableLiveData<PartialOrderDetailItem?>()


    fun getEditedPieceWiseOrderDetail(refNo: String) {
        // The repository call runs inside viewModelScope, so the work is cancelled when the view
        // model is cleared and nothing is posted after that.
        viewModelScope.launch {
            partialOrderFetchListener.postValue(repository.getEditedPiecewiseOrder(refNo))
        }
    }

    fun getPodImageUrls(): ArrayList<String> {

        // Parses back the JSON string written by setPodImageUrls. When nothing is stored, the
        // empty default string is what gets parsed.
        return RiderUtils.getStringArrayFromJsonString(
            localStore.getValue(
                Const.SHARED_PREF_POD_IMAGE_LIST, ""
            )
        )


    }

    fun setPodImageUrls(podImageUrls: ArrayList<String>?) {

        // The whole list is serialized and replaces the stored value, so callers must pass the
        // full list and not just the new URLs.
        val imageList = RiderUtils.stringArrayListToJsonString(podImageUrls)

        localStore.putValue(Const.SHARED_PREF_POD_IMAGE_LIST, imageList)
    }

    fun removePodImageListSharedPref() {
        // After this, getPodImageUrls falls back to its default until setPodImageUrls runs again.
        localStore.remove(Const.SHARED_PREF_POD_IMAGE_LIST)

    }


    fun isPartialDeliveryEnabled(): Boolean {
        // The key is a literal rather than a Const entry, and an absent key means disabled.
        return localStore.getValue("ALLOW_PARTIAL_ORDER_DELIVERY", false)
    }


    fun createRiderEvent(
        context: Context,
        checkListData: List<String>? = null,
        riderEvent: String,
        referenceNumber: String
    ): RiderStateEvent {
        // Wraps the single reference number in a list and turns an empty checklist into null. For
        // example, emptyList() and null both yield an event with a null checklist field.
        return createEvent(
            context,
            arrayListOf(referenceNumber),
            riderEvent,
            if (checkListData.isNullOrEmpty()) null else checkListData
        )
    }


    /**
     * Fills the positional RiderStateEvent fields. Payments are always an empty list, and the
     * boolean and the three following fields are fixed at false and null.
     */
    private fun createEvent(
        context: Context,
        referenceNumberList: List<String>,
        riderEvent: String,
        checkListData: List<String>? = null,
    ): RiderStateEvent {
        // Latitude, longitude and accuracy all come from this one cached reading, not a fresh fix.
        val riderLocation = LocationModule.getCacheLocation(context)

        return RiderStateEvent(

            riderEvent,
            referenceNumberList,
            RiderUtils.generateTransactionId(),
            Calendar.getInstance().timeInMillis,
            riderLocation.latitude,
            riderLocation.longitude,
            emptyList<PaymentDetails>(),
            false,
            null,
            null,
            null,
            riderLocation.accuracy.toDouble(),
            checkListData?.map { Gson().fromJson(it, JsonObject::class.java) })
    }

    fun isPaymentV2Enabled(): Boolean {
        // An absent key reads as false, so the payment v2 path stays off until the flag is stored.
        return localStore.getValue("SHARED_PREF_PAYMENT_V2_ENABLE", false)
    }



}
