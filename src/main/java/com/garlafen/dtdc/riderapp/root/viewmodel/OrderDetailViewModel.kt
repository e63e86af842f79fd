/*
 * Drives the rider's order-detail screen for the one order chosen by currentOrderRefNumber, which
 * must be set before currentOrderDisplay or appliedDiscount is first read, since both are lazy and
 * key their lookups on it. Most answers are worked out on demand from the cached order combined
 * with feature flags and values in UserSharedPref, so the same call can give a new result once
 * preferences or the local database change. Status changes are written to the current-order table
 * and wrapped into RiderStateEvent objects that carry location, payment, discount and reason data.
 * Network and use-case calls run in viewModelScope and report back through LiveData fields or
 * callbacks. Flow state such as the HU list, POD images, the applied discount and the last payment
 * response is kept in shared preferences so it lasts across screens.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.HuDetailConverter
import com.garlafen.dtdc.riderapp.db_helpers.StringListConverter
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderDataItemListToCurrentOrderList
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.events.PaymentModeEvent
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.Discount
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.Location
import com.garlafen.dtdc.riderapp.models.OrderUndeliveredReason
import com.garlafen.dtdc.riderapp.models.PaymentDetails
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.QRCodeCreateRequest
import com.garlafen.dtdc.riderapp.models.QRCodeData
import com.garlafen.dtdc.riderapp.models.Reason
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.UndeliveredReason
import com.garlafen.dtdc.riderapp.models.UndeliveredReasonCheckResult
import com.garlafen.dtdc.riderapp.models.ValidForPickupRequest
import com.garlafen.dtdc.riderapp.models.somd.ValidateConsignmentBody
import com.garlafen.dtdc.riderapp.models.toTaskModel
import com.garlafen.dtdc.riderapp.root.repo.EditOrderRepository
import com.garlafen.dtdc.riderapp.root.repo.OrderDetailRepo
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.usecase.fetchvirtualnumber.FetchVirtualNumberUseCase
import com.garlafen.dtdc.riderapp.utils.Const
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ObdOtpUtil
import com.garlafen.dtdc.riderapp.utils.PaymentFlowType
import com.garlafen.dtdc.riderapp.utils.ResourceManager
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.RtoUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import com.garlafen.dtdc.riderapp.utils.getPaymentConfigObject
import com.garlafen.dtdc.riderapp.utils.updateOrderStatus
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvents
import com.garlafen.payment.config.PaymentMethod
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import com.garlafen.payment.qrCode.model.TransactionResponse

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.appflow.interactor.steps.piecereview.CalculateCodAmountUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import io.garlafen.location.LocationModule
import io.garlafen.mobileapp.framework.main.MainHelper
import io.garlafen.mobileapp.interactor.usecase.task.InsertTaskAndCreateTransactionUseCase

import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray

/**
 * Takes its own dependencies and hands the store, repository, state handler, database and
 * rider-state repository on to OrderAcceptViewModel, whose createEvent-style helpers, loading flag
 * and error handlers this class reuses.
 */
class OrderDetailViewModel(
    internal val orderDetailRepo: OrderDetailRepo,
    private val appDatabase: AppDatabase,
    private val localStore: UserSharedPref,
    private val resourceManager: ResourceManager,
    private val fetchVirtualNumberUseCase: FetchVirtualNumberUseCase,
    internal val riderStateHandler: RiderStateHandler,
    private val mainHelper: MainHelper,
    val paymentModuleCallback: PaymentModuleCallback,
    val editOrderRepository: EditOrderRepository,
    val calculateCodAmountUseCase: CalculateCodAmountUseCase,
    val emitRiderStateEventUseCase: EmitRiderStateEventUseCase,
    val updatePieceQCStatusUseCase: UpdatePieceQCStatusUseCase,
    val obdOtpUtil: ObdOtpUtil,
    val appFlowDao: AppFlowDao,
    riderStateRepository: RiderStateRepository
) : OrderAcceptViewModel(
    localStore,
    orderDetailRepo,
    riderStateHandler,
    appDatabase,
    riderStateRepository
) {

    /**
     * Lazy, so the saved discount is looked up under whatever currentOrderRefNumber holds at first
     * access; read it before the reference is set and it stays bound to the empty key until
     * setAppliedDiscount replaces it.
     */
    var appliedDiscount: Lazy<Discount?> = lazy { getSavedDiscount(currentOrderRefNumber) }
        private set
    /**
     * Besides notifying observers, its current value is read by getOrderAmount, where a fetched
     * piece-wise order overrides the order's own COD amount.
     */
    val partialOrderDetailItemFetchedListener = SingleEventMutableLiveData<PartialOrderDetailItem>()
    val paytmQrResponseListener = SingleEventMutableLiveData<BaseResponse<QRCodeData>>()
    val virtualNumberFetchListener = SingleEventMutableLiveData<Pair<String, String>>()
    /**
     * Internal rather than private so code elsewhere in the module can post results, while screens
     * observe only the read-only LiveData below.
     */
    internal val _undeliveredReasonCheckResult = MutableLiveData<UndeliveredReasonCheckResult>()
    val undeliveredReasonCheckResult: LiveData<UndeliveredReasonCheckResult> = _undeliveredReasonCheckResult
    val canBeDeliveredLiveData = SingleEventMutableLiveData<Boolean>()
    private val _swipeEnableResponse = MutableLiveData<Boolean>()
    val swipeEnableResponseListener: LiveData<Boolean> = _swipeEnableResponse
    val paymentStatusCheckListener = SingleEventMutableLiveData<Boolean>()

    /**
     * Key for every per-order lookup here: the database query in currentOrder, the discount and
     * reached-gate preference keys, and the pickup verification request.
     */
    var currentOrderRefNumber: String = ""
    /**
     * Evaluated once on first .value; updateOrderStatus and clearCurrentDisplayOrder swap in a new
     * lazy, so callers see fresh database data only after one of those runs.
     */
    var currentOrderDisplay = lazy {
        currentOrder()
    }
    /**
     * Seeded once at construction from the stored selection, which also logs a preference read;
     * later it changes only by assignment, for example in savePaymentMode.
     */
    var paymentMode: String = selectedPaymentMode()
    var vehicleDetail: String = ""
    var skipReason: String = ""
    var onConfigHashFetch: MutableLiveData<String> = MutableLiveData()
    var deliveryActionKey: String = ""
    var paymentModeEvent: PaymentModeEvent? = null
    var disableUnDeliverTime: Long = 0
    var undeliveredReasons: UndeliveredReason? = null
    var receiverRelation: UndeliveredReason? = null
    val paymentProviderIcon = localStore.getValue("SHARED_PREF_UPI_PAYMENT_ICON_URL", "")

    var callReason: UndeliveredReason? = null
    /**
     * Uses only the first payment detail of the cached order, and yields an empty string when the
     * order, its details or the collection mode is missing.
     */
    val paymentModeFromCurrentOrder: String
        get() {
            val paymentDetails = currentOrderDisplay.value?.paymentDetails?.firstOrNull()
            return paymentDetails?.codCollectionMode ?: ""
        }

    val allowPickupWithoutOrderDetail: Boolean
        get() = localStore.getValue("SHARED_PREF_ALLOW_PICKUP_WITHOUT_ORDER_DETAILS", false)

    /**
     * Falls back in three steps: the order row with the displayed reference number, then any
     * current order in the table, then the location on the cached order itself. Each fallback is
     * logged as a navigation issue, and any exception is reported and gives null.
     */
    fun getCurrentOrderLocation(): Location? {

        return try {
            val currentOrderDAO = appDatabase.currentOrderDAO()
            var osrderListFromDB: List<CurrentOrderDataItem>? = null

            currentOrderDisplay.value?.referenceNumber?.let {
                osrderListFromDB = currentOrderDAO.getOrderByReferenceNumber(it)
            }

            if (osrderListFromDB.isNullOrEmpty()) {
                FirebaseEventHandler.logNavigationIssue("ref_no=${currentOrderDisplay.value?.referenceNumber}_order_by_reference_number_from_db")
                osrderListFromDB = currentOrderDAO.getCurrentOrders()
                if (osrderListFromDB.isNullOrEmpty()) {
                    FirebaseEventHandler.logNavigationIssue("all_db_current_orders")
                }
            }
            convertCurrentOrderDataItemListToCurrentOrderList(osrderListFromDB).firstOrNull()?.location
                ?: run {
                    FirebaseEventHandler.logNavigationIssue("location_null_in_db_for_all_orders")
                    currentOrderDisplay.value?.location
                }
        } catch (exception: Exception) {
            FirebaseEventHandler.logNavigationIssue(exception.message ?: "exception")
            ErrorUtil.reportException(exception)
            return null
        }
    }

    /**
     * Stored as a serialised string in preferences. Each get builds a new ArrayList, so changing
     * the returned list does not persist; the caller must assign the whole list back through the
     * setter.
     */
    var huDetailList: ArrayList<HUDetail>
        get() {
            val huDetailList =
                localStore.getValue(Const.SHARED_PREF_DELIVERY_SCAN_HU_DETAIL_LIST, "")
            return HuDetailConverter().getHuDetails(huDetailList)?.toList()?.let {
                ArrayList(it)
            } ?: ArrayList()
        }
        set(value) {
            val huDetailList = HuDetailConverter().storeHuDetails(value)
            localStore.putValue(Const.SHARED_PREF_DELIVERY_SCAN_HU_DETAIL_LIST, huDetailList)
        }

    fun getShowPieceDetails() =
        localStore.getValue(Const.SHARED_PREF_SHOW_PIECE_DETAILS, false)

    fun getEnablePodImage() =
        localStore.getValue(Const.SHARED_PREF_ENABLE_POD_IMAGE, false)

    fun isPodImageMandatory() =
        localStore.getValue(Const.SHARED_PREF_IS_POD_IMAGE_MANDATORY, false)

    private val showRtoUndeliveredSwipe: Boolean
        get() = localStore.getValue(Const.SHARED_PREF_SHOW_RTO_UNDELIVERED_SWIPE, false)

    private val multiOrderThreshold: Long
        get() = RiderUtils.getMultiOrdersMarkReachedgateThreshold(localStore)

    val allowMultiOrdersMarkReachedgate: Boolean
        get() = RiderUtils.getAllowMultiOrdersMarkReachedgate(localStore)

    /**
     * True only when multi-order reached-gate marking is allowed and at least two ongoing orders
     * are already in reachedgate status.
     */
    fun getHasMultipleOrdersReachGate(): Boolean = allowMultiOrdersMarkReachedgate && getOnGoingOrders().count {
        it.status == "reachedgate"
    } > 1

    /**
     * Same round trip as huDetailList, except the getter returns null rather than an empty list
     * when the stored string yields no list.
     */
    var podImageUrls: ArrayList<String>?
        get() {
            val podImageUrls =
                localStore.getValue(Const.SHARED_PREF_POD_IMAGE_LIST, "")
            return StringListConverter.setString(podImageUrls)?.toList()?.let {
                ArrayList(it)
            }
        }
        set(value) {
            val podImageUrls = StringListConverter.getString(value?.toList())
            localStore.putValue(Const.SHARED_PREF_POD_IMAGE_LIST, podImageUrls)
        }

    /**
     * The status set comes from RiderUtils, so what counts as ongoing is defined there rather than
     * in this class.
     */
    private fun getOnGoingOrders(): List<CurrentOrderDataItem> {
        return appDatabase.currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusCurrentlyServing())
    }

    private fun getStartBikeOrPickupCompletedOrders(): List<CurrentOrderDataItem> {
        return appDatabase.currentOrderDAO().getCurrentOrdersByStatus(RiderUtils.orderStatusStartBikeOrPickupCompleted())
    }

    /**
     * Replacing the lazy stops a later read from reloading the previously saved value, and the new
     * discount, or its removal, is persisted under the current order's reference number.
     */
    fun setAppliedDiscount(discount: Discount?) {
        appliedDiscount = lazy { discount }
        saveDiscountApplied(discount, currentOrderRefNumber)
    }

    /**
     * The response is collected by QrCodeResponseCollector, which gets this view model so it can
     * publish to the fields declared above.
     */
    fun qrCodeCallRequest(qrCodeCreateRequest: QRCodeCreateRequest) {
        viewModelScope.launch {
            orderDetailRepo.qrCodeRequest(qrCodeCreateRequest).collect(QrCodeResponseCollector<Any>(this@OrderDetailViewModel))
        }
    }

    /**
     * Unlike currentOrderDisplay, this hits the database on every call and returns the first row
     * for the reference number, or null when there is none.
     */
    private fun currentOrder(): CurrentOrder? {
        val orders = convertCurrentOrderDataItemListToCurrentOrderList(
            appDatabase.currentOrderDAO().getOrderByReferenceNumber(currentOrderRefNumber)
        )
        return if (orders.isNotEmpty())
            orders[0]
        else
            null
    }

    /**
     * After this, every currentOrderDisplay-based check treats the screen as having no order until
     * updateOrderStatus runs again.
     */
    fun clearCurrentDisplayOrder() {
        currentOrderDisplay = lazy { null }
    }

    fun isUnDeliveryEnabled(): Boolean {
        return localStore.getValue("SHARED_PREF_UNDELIVERED_ENABLED", false)
    }

    fun isPickupDeliveryEnabled() =
        localStore.getValue("SHARED_PREF_ENABLE_PICKUP_DELIVERY", false)

    /**
     * Case-insensitive match of the chosen mode against the configured UPI provider name; a blank
     * mode is never a match, even when the provider is also blank.
     */
    fun isPaytmModeSelected(): Boolean = paymentMode.isNotBlank() && paymentMode.equals(
        paymentProvider, true
    )

    fun updateOrderStatus() {
        currentOrderDisplay = lazy { currentOrder() }
    }

    /**
     * Shows the payment options only at the reached-gate stage, when a UPI provider is configured,
     * the COD amount is above zero and the consignment is not reverse; for example, a reached-gate
     * order with codAmount 0.0 gets View.GONE.
     */
    fun paymentModeLayoutVisible(): Int {
        return if (currentOrderDisplay.value
                ?.let { it.isOrderReachedGate() && showPaymentOption() && (currentOrderDisplay.value?.codAmount ?: 0.0) > 0 && !isOrderReverse() } == true
        ) View.VISIBLE else View.GONE
    }

    val paymentProvider: String
        get() = localStore.getValue(
            "SHARED_PREF_UPI_PAYMENT_PROVIDER", ""
        )

    val paymentProviderLabel: String
        get() = localStore.getValue(
            "SHARED_PREF_UPI_PAYMENT_PROVIDER_LABEL", ""
        )

    fun showPaymentOption() = localStore.getValue("SHARED_PREF_UPI_PAYMENT_PROVIDER", "").isNotBlank()

    fun isReceiverRelationEnabled() = localStore.getValue("SHARED_PREF_ENABLE_RECEIVER_RELATION", false)

    /**
     * Each pair parsed from the stored string becomes a Reason of code and name; an empty
     * preference gives an empty list rather than an error.
     */
    fun getReceiverRelationList(): ArrayList<Reason> {
        val receiverRelationList = localStore.getValue("SHARED_PREF_RECEIVER_RELATION_LIST", "")
        val receiverRelations = ArrayList<Reason>()
        if (receiverRelationList.isNotEmpty()) {
            RiderUtils.convertStringObjectToObjectArray(receiverRelationList).forEach { (code, name) ->
                    receiverRelations.add(Reason(code, name))
                }
        }
        return receiverRelations
    }

    /**
     * Asks for a receiver relation only while the feature is on, none has been picked yet and the
     * cached order is not an RTO order.
     */
    fun isReceiverRelationRequired(): Boolean = isReceiverRelationEnabled() && receiverRelation == null && !(currentOrderDisplay.value?.isRtoOrder() ?: false)

    /**
     * Removes the order row outright, so later lookups by this reference number find nothing and
     * currentOrderIsValid turns false.
     */
    fun removePickupOrderOnComplete() {
        appDatabase.currentOrderDAO().deleteOrderWithReferenceNumber(currentOrderRefNumber)
    }

    fun isDeliveryScanFlowEnabled() = localStore.getValue("SHARED_PREF_ENABLE_DELIVERY_SCAN_FLOW", false)

    /**
     * A delivery scan starts at the reached-gate stage when no delivery action is chosen yet or
     * the choice is "undelivered", and only if the order lists HU details to scan.
     */
    fun isStartDeliveryScan() = isDeliveryScanFlowEnabled() && currentOrderDisplay.value?.isOrderReachedGate() == true && (deliveryActionKey.isEmpty() || deliveryActionKey == "undelivered") && isHuDetailsInOrderPresent()

    private fun isHuDetailsInOrderPresent(): Boolean = !currentOrderDisplay.value?.huDetails.isNullOrEmpty()

    fun isDeliveryScanComplete(): Boolean = isDeliveryScanFlowEnabled() && currentOrderDisplay.value?.isOrderDeliveryScanCompleted() == true

    fun isDeliveryScanFailed(): Boolean = isDeliveryScanFlowEnabled() && currentOrderDisplay.value?.isOrderDeliveryScanFailed() == true

    /**
     * Branch order sets priority: a reverse pickup already on its way wins first, then RTO
     * initiated, then RTO reached gate, then the reached-gate page, and last the pickup or
     * reached-gate labels.
     */
    fun getActionButtonText(): String {
        val currentOrder = currentOrderDisplay.value
        return when {
            isPickupDeliveryEnabled() && currentOrder?.isOrderGoingForDelivery() == true && currentOrder.isConsignmentTypeReverse() && currentOrder.isPickupOrder() -> {
                resourceManager.getString(R.string.picking_up_started)
            }
            isRtoInitiated() -> {
                resourceManager.getString(R.string.rto_reached_gate_swipe_text)
            }
            isOrderRtoReachedGate() -> {
                resourceManager.getString(R.string.rto_delivered)
            }
            // This check calls updateOrderStatus, which reloads currentOrderDisplay; the local
            // currentOrder taken above is still the earlier snapshot.
            isOrderAtDeliveredUndeliveredPage() -> {
                when {
                    // The double negation means configHash is null or empty. With the review page
                    // on, no hash, a non-RTO and non-reverse order, the label is proceed to
                    // payment; once a hash exists, start delivery wins instead.
                    showOrderReviewPage() && !(currentOrder?.configHash.isNullOrEmpty().not()) && currentOrder?.isRtoOrder() != true && !isOrderReverse() ->
                        resourceManager.getString(R.string.proceed_to_payment)

                    !currentOrder?.configHash.isNullOrEmpty() -> resourceManager.getString(R.string.start_delivery)
                    else -> {
                        resourceManager.getString(R.string.order_delivered)
                    }
                }
            }
            else -> {
                // Pickup orders get fixed labels: an order assigned for delivery reads GOING FOR
                // PICKUP, one already going for delivery with the picking flow on reads picking up
                // started, and anything else reads COMPLETE PICKUP.
                if(isPickupDeliveryEnabled() && currentOrder?.isPickupOrder() == true) {
                    if (currentOrder.isPickupOrder() && currentOrder.isOrderAssignedForDelivery()) {
                        "GOING FOR PICKUP"
                    } else if (isPickingFlowEnabled() && currentOrder.isPickupOrder() && currentOrder.isOrderGoingForDelivery()) {
                        // Side effect of building the label: posts whether the swipe should be
                        // enabled, so asking for the text also updates
                        // swipeEnableResponseListener.
                        handleAllowWithoutHU()
                        resourceManager.getString(R.string.picking_up_started)
                    }
                    else
                        "COMPLETE PICKUP"
                } else {
                    resourceManager.getString(R.string.reached_gate)
                }
            }
        }
    }

    fun getUndeliveredButtonText(): String {
        return if (isOrderRtoReachedGate()) {
            resourceManager.getString(R.string.rto_undelivered)
        } else {
            resourceManager.getString(R.string.undelivered)
        }
    }

    fun isRtoInitiated(): Boolean = RtoUtils.isOrderRtoInitiated(localStore, currentOrderDisplay.value)

    fun isOrderRtoReachedGate(): Boolean = RtoUtils.isOrderRtoReachedGate(localStore, currentOrderDisplay.value)

    fun toInitiateRtoFlowForGivenStatusInDirectDelivery(status: String) = RtoUtils.toInitiateRtoInDirectDelivery(localStore, status)

    /**
     * Matches the final label of getActionButtonText, so it repeats that method's database reload
     * and flag reads.
     */
    fun isReachGateScreenWithMultiOrdersConfig() = allowMultiOrdersMarkReachedgate && getActionButtonText() == resourceManager.getString(R.string.reached_gate)

    /**
     * Posts true only when pickup without order details is not allowed and the order has no HU
     * details; every other case posts false.
     */
    private fun handleAllowWithoutHU() {
        if (!allowPickupWithoutOrderDetail) {
            if (currentOrderDisplay.value?.huDetails.isNullOrEmpty()) {
                _swipeEnableResponse.postValue(true)
            } else {
                _swipeEnableResponse.postValue(false)
            }
        } else {
            _swipeEnableResponse.postValue(false)
        }
    }

    /**
     * Order durations fall back to stored defaults and are multiplied by 1000 before being
     * compared with the difference between the reached-gate timestamp and the promise start. For
     * example, min 300, max 600, allow true and a difference of 400000 gives true; a difference of
     * 700000 gives false.
     */
    fun displayLateDetails(): Boolean {
        val late = currentOrderDisplay.value?.onDemandDiscount?.late
        val minDuration = late?.minDuration ?: localStore.getValue("SHARED_PREF_DEFAULT_LATE_MIN_DURATION", 0).toLong()
        val maxDuration = late?.maxDuration ?: localStore.getValue("SHARED_PREF_DEFAULT_LATE_MAX_DURATION", 0).toLong()
        val allow = late?.allow ?: false
        val timestamp = localStore.getValue(RiderUtils.getReachedGateTimeKey(currentOrderRefNumber), 0L)
        val orderPromiseStartTime = currentOrderDisplay.value?.orderPromiseStartTime

        // The cached order must have a promise start time here, since the value is asserted
        // non-null; with no stored reached-gate time the timestamp is 0 and the difference goes
        // negative.
        val timeDifference = timestamp - orderPromiseStartTime!!
        // A maxDuration of 0 means no upper bound: any difference of at least minDuration times
        // 1000 passes as long as allow is true.
        return if (timeDifference >= (minDuration * 1000) && allow && maxDuration == 0L) true
        else allow && timeDifference >= (minDuration * 1000) && timeDifference <= (maxDuration * 1000)
    }

    /**
     * Same window rule as displayLateDetails, applied to the order's tsg discount block and its
     * own stored defaults.
     */
    fun displayTsgDetails(): Boolean {
        val tsg = currentOrderDisplay.value?.onDemandDiscount?.tsg
        val minDuration = tsg?.minDuration ?: localStore.getValue("SHARED_PREF_DEFAULT_TSG_MIN_DURATION", 0).toLong()
        val maxDuration = tsg?.maxDuration ?: localStore.getValue("SHARED_PREF_DEFAULT_TSG_MAX_DURATION", 0).toLong()
        val allow = tsg?.allow ?: false
        val timestamp = localStore.getValue(RiderUtils.getReachedGateTimeKey(currentOrderRefNumber), 0L)
        val orderPromiseStartTime = currentOrderDisplay.value?.orderPromiseStartTime

        val timeDifference = timestamp - orderPromiseStartTime!!
        return if (timeDifference >= (minDuration * 1000) && allow && maxDuration == 0L) true
        else allow && timeDifference >= (minDuration * 1000) && timeDifference <= (maxDuration * 1000)
    }

    /**
     * Falls back to the stored default late discount whenever the order carries none, whether or
     * not displayLateDetails allows it.
     */
    fun getDiscountAmount(): Float {
        return currentOrderDisplay.value?.onDemandDiscount?.late?.discount ?: localStore.getValue("SHARED_PREF_DEFAULT_LATE_DISCOUNT", 0).toFloat()
    }

    fun showOrderReviewPage() = localStore.getValue("SHARED_PREF_SHOW_REVIEW_ORDER", false)


    /**
     * Visible on the delivered/undelivered page for non-RTO orders with undelivery enabled, or at
     * RTO reached gate when the RTO undelivered swipe is configured.
     */
    fun getUnDeliveryButtonVisibility(): Int {
        return if ((isOrderAtDeliveredUndeliveredPage() && isUnDeliveryEnabled() && !(currentOrderDisplay.value?.isRtoOrder()
                ?: false)) || (isOrderRtoReachedGate() && showRtoUndeliveredSwipe)
        ) View.VISIBLE else View.GONE
    }

    /**
     * Reloads the cached order first, so any caller of this check also refreshes
     * currentOrderDisplay as a side effect.
     */
    fun isOrderAtDeliveredUndeliveredPage(): Boolean {
        updateOrderStatus()
        return currentOrderDisplay.value?.isOrderReachedGate() == true
    }

    /**
     * Gives an empty string when card transaction IDs are off, and null when they are on but no
     * payment event or ID has been recorded.
     */
    fun getTransactionID(): String? {
        return if (localStore.getValue("SHARED_PREF_ENABLE_CARD_TRANSACTION_ID", false)) {
            paymentModeEvent?.paymentMode?.transaction_id
        } else {
            ""
        }
    }

    fun verifyPickupBeforeMarking() = localStore.getValue("SHARED_PREF_VERIFY_BEFORE_MARKING_PICKUP_COMPLETED", false)

    fun selectedPaymentMode(): String {
        val value = localStore.getValue("SHARED_PREF_PAYMENT_SELECTED", "")
        FirebaseEventHandler.logSharedPrefState("get", "SHARED_PREF_PAYMENT_SELECTED", value)
        return value
    }

    fun isOtpRequired(): Boolean {
        // Reads the order straight from the database rather than from the cache, and needs the
        // stored flag plus a non-empty OTP on the order.
        return (localStore.getValue("SHARED_PREF_ALLOW_OTP_VALIDATION", false) && currentOrder()?.otp?.isNotEmpty() == true)
    }

    fun isOtpToBeSkippedAtDelivery(): Boolean {
        return localStore.getValue("SHARED_PREF_ALLOW_DELIVERY_OTP_SKIP", false)
    }

    /**
     * The picking flow needs its own flag plus at least one way to capture data: actual-weight
     * proof, actual-weight input, scanning or manual entry.
     */
    fun isPickingFlowEnabled() = localStore.getValue("ENABLE_PICKING_FLOW", false) && (RiderUtils.isActualWeightProofEnabled(localStore) ||
            RiderUtils.isActualWeightInputEnabled(localStore) || localStore.getValue("ALLOW_SCAN", false) ||
            localStore.getValue("ALLOW_MANUAL_ENTRY", false))


    /**
     * Wraps the single current reference number in a list, since the request type takes a list.
     */
    fun verifyPickup() {
        verifyPickup(ValidForPickupRequest(arrayListOf(currentOrderRefNumber)))
    }

    fun getOngoingOrdersSize() = getOnGoingOrders().size

    private fun getRtoInitiatedOrderSize() =
        appDatabase.currentOrderDAO()
            .getCurrentOrdersByStatus(arrayOf("rto_initiated", "rto_reachedgate")).size

    /**
     * Counts rows in any of these four pickup-flow statuses, so one order is counted once whatever
     * stage it is at.
     */
    fun getPickupFlowOrdersSize() = appDatabase.currentOrderDAO()
        .getCurrentOrdersByStatus(
            arrayOf(
                "pickup_started",
                "pickup_completed",
                "assigned_for_delivery",
                "reachedgate"
            )
        )
            .size

    fun getUnDeliverEvent() = if (currentOrderDisplay.value?.isRtoOrder() == true) "RTO_UNDELIVERED" else "UNDELIVERED"

    fun getDeliveryEvent() = if (currentOrderDisplay.value?.isRtoOrder() == true) "RTO_DELIVERED" else "DELIVERED"

    /**
     * Remaining cooldown is the delivered-event duration minus the time since the stored
     * reached-gate time. With the 60000 default and 20000 elapsed it gives 40000, and the result
     * goes negative once the elapsed time exceeds the duration.
     */
    fun getCoolDownTimeForSlide(): Long {
        val cooldownPeriod = getDurationToDisableEvent("delivered")
        val timestamp = localStore.getValue(RiderUtils.getReachedGateTimeKey(currentOrderRefNumber), 0L)
        return (cooldownPeriod.minus((RiderUtils.getCurrentTimestampLong().minus(timestamp))))
    }

    /**
     * Zero when the shipment-ready feature is off, no order exists or pickup can already be
     * completed; otherwise the milliseconds left until the stored wait time, which can be
     * negative.
     */
    fun getWaitTimerDurationForPickup(): Long {
        if (!RiderUtils.isShipmentReadyStatusEnabled(localStore)) return 0L
        return currentOrder()?.run {
            if (canCompletePickup()) 0L else waitTimeForPickupCompleted - System.currentTimeMillis()
        } ?: 0L
    }

    /**
     * JvmOverloads lets Java callers skip the checklist and reference-number arguments; the
     * default reference number comes from the cached order, or empty when there is none.
     */
    @JvmOverloads
    fun createRiderEvent(
        context: Context,
        checkListData: List<String>? = null,
        riderEvent: String,
        orderEvent: String?,
        referenceNumber: String = currentOrderDisplay.value?.referenceNumber ?: ""
    ): RiderStateEvent {
        val referenceNumberList = arrayListOf(referenceNumber)
        // When an order event is given, it is logged and written as the order's new status in the
        // database before the rider event is built, so the table is updated even if the event is
        // never sent.
        if (!orderEvent.isNullOrEmpty()) {
            FirebaseEventHandler.logOrderStateEvent(
                orderEvent,
                referenceNumber
            )
            appDatabase.currentOrderDAO()
                .updateOrderStatusByReferenceNumber(orderEvent, referenceNumber)
        }
        // An empty checklist is passed as null, so the event carries no checklist field rather
        // than an empty one.
        return createEvent(context, referenceNumberList, riderEvent, checkListData?.takeIf { it.isNotEmpty() })
    }

    /**
     * Multi-order variant: the status update and log are repeated for each reference number, and
     * the event never carries checklist data.
     */
    override fun createRiderEvent(
        context: Context,
        riderEvent: String,
        orderEvent: String?,
        referenceNumberList: List<String>
    ): RiderStateEvent {
        if (!orderEvent.isNullOrEmpty()) {
            referenceNumberList.forEach {
                FirebaseEventHandler.logOrderStateEvent(
                    orderEvent,
                    it
                )
                appDatabase.currentOrderDAO()
                    .updateOrderStatusByReferenceNumber(orderEvent, it)
            }
        }
        return createEvent(context, referenceNumberList, riderEvent)
    }

    /**
     * The location comes from the location module's cache at call time, so the event records
     * wherever the device was last seen and not a fresh fix.
     */
    private fun createEvent(
        context: Context,
        referenceNumberList: List<String>,
        riderEvent: String,
        checkListData: List<String>? = null
    ): RiderStateEvent {
        val location = LocationModule.getCacheLocation(context)
        // Positional: the event's parameter names differ between its callers' generations.
        return RiderStateEvent(
            riderEvent,
            referenceNumberList,
            RiderUtils.generateTransactionId(),
            Calendar.getInstance().timeInMillis,
            location.latitude,
            location.longitude,
            listOf(
                PaymentDetails(
                    paymentModeEvent?.paymentMode?.amount ?: getOrderAmount(),
                    paymentModeEvent?.paymentMode?.type ?: paymentUPIMode
                )
            ),
            false,
            appliedDiscount.value,
            undeliveredReasons,
            receiverRelation,
            location.accuracy.toDouble(),
            checkListData?.map { Gson().fromJson(it, JsonObject::class.java) },
        )
    }

    /**
     * A stored mode of "paytm", compared case-insensitively, is reported as the configured
     * provider name; any other mode is passed through unchanged.
     */
    private val paymentUPIMode: String
        get() = paymentMode.let {
            if (it.equals("paytm", true)) paymentProvider
            else it
        }

    /**
     * Priority is a fetched piece-wise COD amount, then finalAmountForPayment, then codAmount.
     * With a discount, 250.0 minus 30.456 is 219.544, which rounds to 219.54; a discount above the
     * amount gives 0.0.
     */
    fun getOrderAmount(): Double {
        val finalCodAmount = currentOrderDisplay.value?.codAmount
        val newFinalCodAmount = currentOrderDisplay.value?.finalAmountForPayment
        val pieceWiseOrderDetail = partialOrderDetailItemFetchedListener.value

        val baseAmount = newFinalCodAmount ?: finalCodAmount
        val orderAmount = if (pieceWiseOrderDetail != null) pieceWiseOrderDetail.codAmount else baseAmount
        return if (appliedDiscount.value != null) {
            // Clamping at zero and rounding to two decimals keeps a large discount from producing
            // a negative amount and drops floating-point tails.
            Math.round(max(orderAmount!! - appliedDiscount.value?.discountAmount!!, 0.0) * 100) / 100.0
        } else orderAmount ?: 0.0
    }

    /**
     * Reads a JSON array of named durations from preferences and matches the event name
     * case-insensitively; an empty setting, no match or any parse error yields the 60-second
     * default.
     */
    private fun getDurationToDisableEvent(eventName: String): Long {
        val defaultDuration = 60 * 1000L
        return try {
            val eventDisableHolder =
                localStore.getValue("SHARED_PREF_EVENT_DISABLE_DURATION", "")
            if (eventDisableHolder.isNotEmpty()) {
                val eventDisableDuration =
                    RiderUtils.convertObjectToEventDisableDurationList(JSONArray(eventDisableHolder))
                eventDisableDuration?.find {
                    eventName.equals(it.name, ignoreCase = true)
                }?.duration ?: defaultDuration
            } else defaultDuration
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
            defaultDuration
        }
    }

    /**
     * A null discount is stored as an empty string, which getSavedDiscount reads back as no
     * discount.
     */
    private fun saveDiscountApplied(
        couponDiscount: Discount?,
        orderReferenceNumber: String
    ) {
        val key = RiderUtils.getDiscountStateTagKey(orderReferenceNumber)
        if (couponDiscount == null) {
            localStore.putValue(key, "")
        } else {
            val appliedDiscountJson = Gson().toJson(couponDiscount).toString()
            localStore.putValue(key, appliedDiscountJson)
        }
    }

    /**
     * Reads the discount saved for the given reference number, not necessarily the current
     * order's.
     */
    fun getSavedDiscount(orderReferenceNumber: String): Discount? {
        val key = RiderUtils.getDiscountStateTagKey(orderReferenceNumber)
        val discountStateJson = localStore.getValue(key, "")
        // Both an empty value and the literal text null mean nothing saved; the second is the form
        // a serialised null takes.
        if (discountStateJson.isEmpty() || discountStateJson == "null") return null
        val type: Type = object : TypeToken<Discount?>() {}.type
        val savedDiscount: Discount? = Gson().fromJson(discountStateJson, type)
        // A decoded discount with no discount type counts as absent, so half-filled JSON does not
        // apply a discount.
        return if (!savedDiscount?.discountType.isNullOrBlank()) {
            savedDiscount
        } else {
            null
        }
    }

    fun isPartialDeliveryEnabled(): Boolean {
        return localStore.getValue("ALLOW_PARTIAL_ORDER_DELIVERY", false) ?: false
    }

    fun allowEditIconVisible(): Boolean {
        return isPartialDeliveryEnabled() && (currentOrderDisplay.value?.isDeliveryOrder() == true) && currentOrderDisplay.value?.isOrderReachedGate() == true
    }

    /**
     * Pieces count as available either from the undelivered list kept after RTO starts or from the
     * order's own piece list.
     */
    fun isPieceDetailsAvailable(): Boolean {
        return when {
            getUndeliveredPieceDetailsAfterRtoInitiate() != null -> {
                true
            }
            currentOrderDisplay.value?.piecesDetail.isNullOrEmpty().not() -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Needs a cached order, since its reference number is asserted non-null; the result is set on
     * the main-thread listener that getOrderAmount also reads.
     */
    fun getEditedPieceWiseOrderDetail() {
        viewModelScope.launch {
            partialOrderDetailItemFetchedListener.value = orderDetailRepo.getEditedPiecewiseOrder(
                currentOrderDisplay.value!!.referenceNumber
            )
        }
    }

    /**
     * Same lookup, but hands the result to the callback instead of changing the listener, so
     * getOrderAmount is left alone.
     */
    fun getEditedPieceWiseOrderDetail(onResult: (PartialOrderDetailItem?) -> Unit) {
        viewModelScope.launch {
            onResult(
                orderDetailRepo.getEditedPiecewiseOrder(
                    currentOrderDisplay.value!!.referenceNumber
                )
            )
        }
    }

    /**
     * Deletes the partial order data item of the current order.
     */
    fun deletePartialOrderDataItem() {
        // Runs asynchronously, so the partial data may still exist right after this returns.
        viewModelScope.launch {
            orderDetailRepo.deletePartialOrderDataItem(
                currentOrderDisplay.value!!.referenceNumber
            )
        }
    }

    /**
     * The result is collected by UndeliveredReasonCheckCollector, which gets both this view model
     * and the reason being checked.
     */
    fun checkUndeliveredReasonValid(reason: OrderUndeliveredReason) {
        viewModelScope.launch {
            orderDetailRepo.checkIsUndeliveredValid(
                reason
            ).collect(UndeliveredReasonCheckCollector<Any>(this@OrderDetailViewModel, reason))
        }
    }

    /**
     * canBeDeliveredLiveData fires only on the success path of handleNetworkResponse; failures are
     * left to that shared handler.
     */
    fun validateConsignment(referenceNumber: String?) {
        val request = ValidateConsignmentBody(referenceNumber)
        viewModelScope.launch {
            handleNetworkResponse(orderDetailRepo.validateConsignment(request)) {
                canBeDeliveredLiveData.value = true
            }
        }
    }

    /**
     * The loading flag is raised around the use-case call; on success the reference number is sent
     * along with the fetched number so the observer knows which order it belongs to.
     */
    fun fetchVirtualNumber(referenceNumber: String, ) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val result = fetchVirtualNumberUseCase.invoke(referenceNumber)
            _isLoading.postValue(false)
            when {
                result.isSuccess -> {
                    virtualNumberFetchListener.postSingleValue(Pair(referenceNumber, result.get()))
                }
                result.isFailure -> {
                    handleUseCaseError(result)
                }
            }
        }
    }

    fun removePodImageListSharedPref() {
        localStore.remove(Const.SHARED_PREF_POD_IMAGE_LIST)
    }

    fun removeHuDetailListSharedPref() {
        localStore.remove(Const.SHARED_PREF_DELIVERY_SCAN_HU_DETAIL_LIST)
    }

    /**
     * Pending means reached gate, status PENDING and a current timestamp still before the order's
     * expiry; a missing order or expiry, or any exception, gives false.
     */
    fun isPaymentStatusPending(): Boolean {
        try {
            val currentTimeStamp = RiderUtils.getCurrentTimestamp().toLong()
            val currentOrder = currentOrderDisplay.value ?: return false
            val orderExpiryTimestamp = currentOrder.expiryTimestamp ?: return false
            return (currentOrder.isOrderReachedGate() && currentOrder.paymentStatus == "PENDING" && currentTimeStamp < orderExpiryTimestamp)
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
        return false
    }

    fun isPaymentStatusSuccess(): Boolean {
        try {
            return currentOrderDisplay.value?.let { it.isOrderReachedGate() && it.paymentStatus == "SUCCESS" } == true
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
        return false
    }

    private fun getPaymentData(): JsonObject? {
        return currentOrderDisplay.value?.paymentData
    }

    /**
     * Pulls the QR payload and its expiry in seconds from the order's payment JSON; either part
     * can be null, and a missing payment object or a type error gives null.
     */
    fun getQrData(): Pair<String?, Long?>? {
        try {
            val paymentData = getPaymentData() ?: return null
            return Pair(
                paymentData.get("qrData")?.asString,
                paymentData.get("qrExpiryTimeSeconds")?.asLong
            )
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
        return null
    }

    /**
     * Returns the order's payment mode only after a successful payment with payment data present;
     * otherwise null.
     */
    fun getPaymentModeOnSuccess(): String? {
        val paymentMode = currentOrderDisplay.value?.paymentMode
        if (getPaymentData() != null && isPaymentStatusSuccess() && !paymentMode.isNullOrBlank()) {
            return paymentMode
        }
        return null
    }

    /**
     * Both missing payment data and a missing cancel time lead to -1, the fallback also passed to
     * the expiry helper.
     */
    fun getCancelTimer(): Long {
        try {
            val paymentData = getPaymentData() ?: return -1
            val cancelTimerValue = paymentData.get("disableCancelButtonExpiryTime")?.asLong
            return RiderUtils.getExpiryTimer(cancelTimerValue ?: -1, -1)
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
        return -1
    }

    fun getDeliveredSwipeStateWithPaytm(): Boolean {
        return localStore.getValue(Const.SHARED_PREF_SWIPE_DELIVERED_WITH_PAYTM, false)
    }

    fun saveDeliveredSwipeStateWithPaytm() {
        localStore.putValue(Const.SHARED_PREF_SWIPE_DELIVERED_WITH_PAYTM, true)
    }

    fun removeSavedSwipeWithPaytm() {
        localStore.remove(Const.SHARED_PREF_SWIPE_DELIVERED_WITH_PAYTM)
    }

    /**
     * Uses -1 when there is no order or no expiry timestamp, and also when the helper throws.
     */
    fun getPaymentExpiryTimer(): Long {
        try {
            val expiryTime = currentOrderDisplay.value?.expiryTimestamp ?: return -1
            return RiderUtils.getExpiryTimer(expiryTime, -1)
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
        return -1
    }

    /**
     * Copies the order's payment mode, lowercased, into both the field and preferences, but only
     * while the payment is pending or already successful.
     */
    fun savePaymentMode() {
        try {
            val paymentMode =
                currentOrderDisplay.value?.paymentMode?.lowercase(Locale.ROOT) ?: return
            if (paymentMode.isEmpty() || (!isPaymentStatusPending() && !isPaymentStatusSuccess())) return
            this.paymentMode = paymentMode
            localStore.putValue("SHARED_PREF_PAYMENT_SELECTED", paymentMode)
            FirebaseEventHandler.logSharedPrefState(
                "put",
                "SHARED_PREF_PAYMENT_SELECTED",
                this.paymentMode
            )
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
    }

    /**
     * Refetches the rider state and then fires a check signal; observers are expected to re-read
     * the payment status through the methods above.
     */
    fun checkPaymentStatus() {
        viewModelScope.launch {
            handleNetworkResponse(orderDetailRepo.fetchRiderState()) {
                paymentStatusCheckListener.value = true
            }
        }
    }

    fun isUpiPaymentLinkFlow(): Boolean {
        return localStore.getValue(Const.SHARED_PREF_IS_UPI_PAYMENT_LINK_FLOW, false)
    }

    /**
     * Only the RTO path computes undelivered pieces; a null or empty result from the helper is
     * returned as null.
     */
    fun getUndeliveredPieceDetails(pieceDetails: PartialOrderDetailItem?, toInitiateRto: Boolean): List<PieceDetails>? {
        var list: List<PieceDetails>? = null
        if (toInitiateRto) {
            val pieces = checkAndGenerateUndeliveredPieceDetails(pieceDetails)
            if (pieces.isNullOrEmpty().not()) {
                list = pieces
            }
        }
        return list
    }

    /**
     * Lists what is left to deliver per piece; it returns null when partial delivery is off, when
     * either piece list is missing, or on any exception.
     */
    private fun checkAndGenerateUndeliveredPieceDetails(
        partialOrderDataItem: PartialOrderDetailItem?
    ): List<PieceDetails>? {
        try {
            if (!isPartialDeliveryEnabled()) {
                return null
            }
            val piecesDetails = currentOrderDisplay.value?.piecesDetail
            val deliveredPiecesDetails = partialOrderDataItem?.piecesDetail

            if (piecesDetails != null && deliveredPiecesDetails != null) {

                val undeliveredPiecesList = mutableListOf<PieceDetails>()

                // Pieces are matched by position, so the delivered list must be at least as long
                // as the order's; if not, the index error is reported and null is returned.
                for (i in piecesDetails.indices) {
                    val pieceDetail = piecesDetails[i]
                    // The first component of the delivered piece at the same position is used as
                    // the delivered quantity.
                    val deliveredPieceQuantity = deliveredPiecesDetails[i].component1()

                    val originalQuantity = pieceDetail.quantity?.toIntOrNull()

                    if (originalQuantity != null && deliveredPieceQuantity != null) {
                        val deliveredQuantity = deliveredPieceQuantity.toInt()
                        // Example: an original quantity of 5 with 3 delivered adds a copy with
                        // quantity 2; fully delivered pieces and pieces with a non-numeric
                        // quantity are left out.
                        if (originalQuantity > deliveredQuantity) {
                            undeliveredPiecesList.add(
                                pieceDetail.copy(
                                    quantity = (originalQuantity - deliveredQuantity).toString()
                                )
                            )
                        }
                    }
                }
                return undeliveredPiecesList
            }
            return null
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
        return null
    }

    /**
     * Sets the worker status to returning_to_store when no orders are ongoing, or, when RTO is
     * being initiated, when every ongoing order is RTO initiated or RTO reached gate.
     */
    fun handleWorkerStatusForOfflineSync(toInitiateRto: Boolean) {
        // Without RTO, the status is set once no ongoing orders remain. With RTO, it is set when
        // every ongoing order is RTO initiated or at RTO reached gate, for example 2 ongoing and 2
        // RTO gives returning_to_store.
        val ongoingOrders = getOngoingOrdersSize()
        if (!toInitiateRto){
            if (ongoingOrders == 0) {
                localStore.putValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "returning_to_store")
            }
        } else if (ongoingOrders == getRtoInitiatedOrderSize()){
            localStore.putValue("RIDER_STATE_RESPONSE_WORKER_STATUS", "returning_to_store")
        }

    }

    /**
     * Uses the order's stored undelivered pieces only during the RTO stages, and treats an empty
     * list as none.
     */
    fun getUndeliveredPieceDetailsAfterRtoInitiate(): List<PieceDetails>? {
        return if (isRtoInitiated() || isOrderRtoReachedGate()) {
            currentOrderDisplay.value?.undeliveredPieceDetails?.takeIf { it.isNotEmpty() }
        } else {
            null
        }
    }

    fun getHubLocation(): Location? {
        return RtoUtils.getHubLocation(localStore)
    }

    fun deleteEditedPieceDetailsByRefNo(refNo: String) {
        viewModelScope.launch {
            orderDetailRepo.deleteEditedPartialOrderDetailItemByRefNo(refNo)
        }
    }

    fun currentOrderIsValid() = appDatabase.currentOrderDAO().isOrderExists(currentOrderRefNumber)

    fun syncRiderState() {
        riderStateHandler.syncRiderEvents()
    }

    /**
     * Does nothing unless pickup delivery is enabled.
     */
    fun updateDeliveryTaskStatus(pickupTypeRefNum: String, status: String) {
        if (!isPickupDeliveryEnabled()) return
        orderDetailRepo.updateDeliveryTaskOrderStatus(
            pickupTypeRefNum,
            status
        )
    }

    /**
     * Uses the cached order's location, or 0.0 coordinates when it has none, as the centre for
     * finding nearby orders.
     */
    fun markNearByMultipleOrdersReachedgate(context: Context, riderStateEvent: RiderStateEvent) {
        if (!allowMultiOrdersMarkReachedgate) return

        val startBikeOrPickupCompletedOrders = getStartBikeOrPickupCompletedOrders()
        val location = android.location.Location("").apply {
            latitude = currentOrderDisplay.value?.location?.lat ?: 0.0
            longitude = currentOrderDisplay.value?.location?.lng ?: 0.0
        }
        // Eligible orders are other DELIVERY tasks in start-bike or pickup-completed status within
        // the configured threshold distance; the current order itself is excluded.
        val eligibleStartBikeOrPickupCompletedOrders = startBikeOrPickupCompletedOrders.filter {
            val distance = RiderUtils.getDistanceBetweenLocationsInMeters(it.location?.lat ?: 0.0, it.location?.lng ?: 0.0, location)
            distance <= multiOrderThreshold &&
            currentOrderDisplay.value?.referenceNumber !=  it.referenceNumber &&
            it.taskType == "DELIVERY"
        }
        val eligibleStartBikeOrPickupCompletedOrderRefs = eligibleStartBikeOrPickupCompletedOrders.map { it.referenceNumber }

        // Each nearby order gets its own copy of the source event with a new transaction ID, so
        // the events stay distinct when sent.
        val reachedGateEvents = eligibleStartBikeOrPickupCompletedOrders.map {
            riderStateEvent.copy(
                referenceNumberArray = arrayListOf(it.referenceNumber),
                transactionId = RiderUtils.generateTransactionId()
            ).apply {
                // These fields are set again on each copy so every per-order event carries the
                // same scan, vehicle, piece and proof data as the source event.
                multiDeliveryAutoSwipe = true
                huDetails = riderStateEvent.huDetails
                vehicleNumber = riderStateEvent.vehicleNumber
                skipVehicleScanReason = riderStateEvent.skipVehicleScanReason
                piecesStatusDetail = riderStateEvent.piecesStatusDetail
                partialDeliveryReason = riderStateEvent.partialDeliveryReason
                podImage = riderStateEvent.podImage
            }
        }
        // The events are queued first; then each order's status and its reached-gate time are
        // saved, and that time later drives the cooldown and discount windows.
        updateRiderStateEvents(context, reachedGateEvents)
        eligibleStartBikeOrPickupCompletedOrderRefs.forEach {
            updateOrderStatus("reachedgate", context, it)
            localStore.putValue(RiderUtils.getReachedGateTimeKey(it), System.currentTimeMillis())
        }
    }

    val enablePaymentFlowV2: Boolean
        get() {
            return localStore.getValue(
                "SHARED_PREF_PAYMENT_V2_ENABLE",
                false
            )
        }

    fun getPaymentRefId(): String {
        return currentOrderDisplay.value?.paymentReferenceId ?: ""
    }

    /**
     * Builds delivery payment methods from stored config, filtered by the order's payment
     * reference IDs; a missing order passes a list holding null.
     */
    fun getPaymentConfig(): ArrayList<PaymentMethod> {
        val order = currentOrder()
        return getPaymentConfigObject(
            localStore,
            listOf(order?.deliveryPaymentRefIds),
            PaymentFlowType.DELIVERY
        )
    }

    /**
     * Records which order a payment is for and clears any stored result, so an older response
     * cannot be matched to this order.
     */
    fun setPaymentInitatedForOrder() {
        val order = currentOrder()
        localStore.putValue("order_reference_number", order?.referenceNumber)
        localStore.remove("order_payment")
    }

    /**
     * A stored response is returned only if its reference number matches the order now in the
     * database; otherwise null.
     */
    fun getPaymentResponseForCurrentOrder(): TransactionResponse? {
        val orderPayment = localStore.getValue("order_payment", "")
        if (orderPayment.isEmpty()) return null
        val paymentResponse = Gson().fromJson(orderPayment, TransactionResponse::class.java)
        val orderReferenceNumber = paymentResponse.referenceNumber
        val order = currentOrder()
        return if (orderReferenceNumber == order?.referenceNumber) paymentResponse else null
    }

    /**
     * For RTO, pickup and start-bike config types, and only while pickup delivery is off, the
     * check runs without the order; every other case passes the cached order.
     */
    fun isSuspiciousCheck(context: Context, configType: String): Pair<Boolean, Boolean> {
        val isPickup = isPickupDeliveryEnabled()

        return if (listOf(
                "rto_delivered",
                "rto_undelivered",
                "pickingupstarted", "pickup_completed", "startbike"
            ).contains(configType) && !isPickup
        ) {
            isSuspicious(context, configType)
        } else {
            isSuspicious(context, configType, currentOrderDisplay.value)
        }
    }

    fun isOrderReverse(): Boolean = currentOrderDisplay.value?.isConsignmentTypeReverse() == true


    /**
     * The amount defaults to the current getOrderAmount result, and the order is turned into a
     * task model before the background work starts.
     */
    @JvmOverloads
    fun getFlowConfigHash(currentOrder: CurrentOrder, amount: Double = getOrderAmount()) {
        val taskModel = currentOrder.toTaskModel(amount)

        // The insert runs on the IO dispatcher; postValue lets the result reach observers from
        // that background thread.
        viewModelScope.launch(Dispatchers.IO) {
            mainHelper
                .insertTaskAndCreateTransactionUseCase
                .invoke(InsertTaskAndCreateTransactionUseCase.Input(taskModel)
            )
            // Emits the order's existing config hash after the insert, so the order must already
            // carry one.
            onConfigHashFetch.postValue(currentOrder.configHash!!)
        }
    }

    /**
     * Starts from the edited partial order if there is one, applies QC results to open-box pieces,
     * recalculates COD from the updated pieces, saves the outcome as an edited order and passes
     * the pieces to onComplete.
     */
    fun onQCResultReceived(
        output: List<QuestionSummaryUseCase.Output>?,
        onComplete: (List<PieceDetails>?) -> Unit
    ) {
        viewModelScope.launch {
            val order = currentOrder() ?: return@launch

            val editedOrderDetail =
                editOrderRepository.getPartialOrderDetail(order.referenceNumber)

            // Edited pieces win over the order's own list; zero quantities from the edit are kept
            // so pieces already removed stay removed.
            val piecesDetail = (editedOrderDetail?.piecesDetail ?: order.piecesDetail)?.map { pieceDetails ->
                // keep quantity - zero as it is
                editedOrderDetail?.piecesDetail?.find {
                    it.pieceReferenceNumber == pieceDetails.pieceReferenceNumber
                }?.let { piece ->
                    if (piece.quantity == "0") {
                        pieceDetails.copy(quantity = "0")
                    } else {
                        pieceDetails
                    }
                } ?: pieceDetails
            }

            // With no QC output the merged pieces go straight back and nothing is recalculated or
            // saved.
            if (output.isNullOrEmpty()) {
                onComplete(piecesDetail)
                return@launch
            }

            // Keeps only summaries that did not both verify OTP and pass QC, leaving the pieces
            // that failed or were not verified.
            val filteredList = output.filter { qcSummary ->
                if (qcSummary.isOtpVerified && qcSummary.qcPass.equals("success", true)) {
                    return@filter false
                }
                return@filter true
            }
            val referenceNumbers = filteredList.map { it.referenceNumber }

            println("jdoe: --> before: referenceNumbers: $referenceNumbers")
            println("jdoe: --> before: onQCResultReceived: $piecesDetail")

            // Only open-box pieces change. A piece in the failing list gets quantity 0 and its QC
            // result or failed; others keep their quantity and take the QC result, which may be
            // null.
            val updatedPiecesDetail = piecesDetail?.map { piece ->
                if (piece.hasOpenBox) {
                    println("jdoe: --> piece.pieceReferenceNumber: ${piece.pieceReferenceNumber} -> ${referenceNumbers.contains(piece.pieceReferenceNumber)}")
                    val qcOutput =
                        output.find { it.referenceNumber == piece.pieceReferenceNumber }

                    val newPiece = if (referenceNumbers.contains(piece.pieceReferenceNumber)) {
                        piece.copy(
                            quantity = "0",
                            qcStatus = qcOutput?.qcPass ?: "failed"
                        )
                    } else {
                        piece.copy(qcStatus = qcOutput?.qcPass)
                    }

                    FirebaseEventHandler.logQCEvent(
                        newPiece.qcStatus,
                        obdOtpUtil.checkIfPieceVerified(currentOrderRefNumber, newPiece.pieceReferenceNumber ?: ""),
                        newPiece.pieceReferenceNumber,
                    )
                    newPiece
                } else {
                    piece
                }
            }

            println("jdoe: --> after: onQCResultReceived: $updatedPiecesDetail")

            val updatedPieces = updatedPiecesDetail?.map { it.toPieceData() }

            // COD and final amounts are recomputed from the updated pieces, so a failed piece set
            // to quantity 0 no longer counts toward the amount.
            val output = calculateCodAmountUseCase.invoke(
                CalculateCodAmountUseCase.Input(
                    updatedPieces!!
                )
            )

            // The null last argument is saved as part of the edited record along with the new
            // amounts.
            editOrderRepository.upsert(
                order.referenceNumber,
                updatedPiecesDetail,
                output.codAmt,
                output.finalAmt,
                null
            )
            onComplete(updatedPiecesDetail)
        }
    }

    /**
     * onMarked runs on the UI thread only on success; a failure goes to handleUseCaseError and the
     * callback is skipped.
     */
    fun sendReachedGateDetail(activity: Activity, onMarked: () -> Unit) {
        try {
            viewModelScope.launch {
                showLoading(true)
                // Sends a reached-gate event for the cached order only, with the nearby flag off;
                // an empty reference number is sent if no order is cached.
                val input = EmitRiderStateEventUseCase.Input(
                    referenceNumbers = listOf(
                        currentOrderDisplay.value?.referenceNumber
                            ?: ""
                    ),
                    event = "REACHED_GATE",
                    isNearbyReachedGate = false
                )
                val result = emitRiderStateEventUseCase.invoke(input)
                showLoading(false)
                if (result.isSuccess) {
                    activity.runOnUiThread {
                        onMarked()
                    }
                }
                if (result.isFailure) {
                    handleUseCaseError(result.errorData)
                }
            }
        } catch (exception: Exception) {
            ErrorUtil.reportException(exception)
        }
    }

    /**
     * Copies each matching QC status onto the given pieces in place, matched by piece reference
     * number; pieces with no match keep their status.
     */
    fun updatePieceWithQcStatus(
        pieces: List<PieceDetails>?,
        updateFrom: List<PieceDetails>?
    ) {
        pieces?.forEach { piece ->
            updateFrom?.find { it.pieceReferenceNumber == piece.pieceReferenceNumber }?.let {
                piece.qcStatus = it.qcStatus
            }
        }
    }

    /**
     * Reads from the app-flow DAO directly on the calling thread.
     */
    fun getLastAppFlowIdExecuted(): String? {
        return appFlowDao.getFlowIdOfFirstTransaction()
    }

}
