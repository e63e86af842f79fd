/*
 * Holds the state for a rider's returnable-asset (HU) screen. It loads HU details through the
 * fetch use case, reports whether any exist through a single-event live data, and keeps the
 * selected HU in shared preferences. It enables the slide control once the scan count matches the
 * list size, then posts a detach request through the repository flow. A successful detach, or a
 * 4xx REFRESH_ASSET error, reloads the list, and each reload first clears the list, the selection
 * and the scan progress.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.viewModelScope
import com.ncorti.slidetoact.SlideToActView
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.models.returnableAssets.DetachReturnableAssetPostRequest
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.ReturnableAssetsRepository
import com.garlafen.dtdc.riderapp.usecase.fetchreturnableassets.FetchReturnableAssetsUseCase
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import com.garlafen.dtdc.riderapp.utils.allowSlide
import com.garlafen.dtdc.riderapp.utils.modules.ReturnableAssetsUtil
import kotlinx.coroutines.launch

/**
 * Preference key for the selected HU's number; clearing the selection stores an empty string under
 * it.
 */
private const val RETURNABLE_ASSETS_SELECTED_HU = "RETURNABLE_ASSETS_SELECTED_HU"

class ReturnableAssetsViewModel(
    private val localStore: UserSharedPref,
    private val fetchReturnableAssetsUseCase: FetchReturnableAssetsUseCase,
    private val repository: ReturnableAssetsRepository
) : BaseViewModel() {

    /**
     * Stays null until a fetch succeeds, so the selection lookup and the slide check see nothing
     * before then.
     */
    var huDetails: ArrayList<HUDetail>? = null

    // The selected HU is persisted by its number and resolved against the current list on read
    var selectedHu: HUDetail? = null
        get() = localStore.getValue(RETURNABLE_ASSETS_SELECTED_HU, "").getBag()
        set(value) {
            localStore.putValue(RETURNABLE_ASSETS_SELECTED_HU, value?.huNumberBinding ?: "")
            field = value
        }
    val assetsAvailabilityLiveData = SingleEventMutableLiveData<Boolean>()
    val assetDetachSuccessLiveData = SingleEventMutableLiveData<Boolean>()
    /**
     * Compared with the size of huDetails in onScanComplete and reset to 0 on every reload.
     */
    var scannedHuCount: Int = 0
    var finalHuDetails: ArrayList<HUDetail> = arrayListOf()

    init {
        // Running the reset here also writes the cleared selection to the store, so no selection
        // carries over into a new instance.
        initVariables()
    }

    /**
     * Matches the stored number against huBindingNumber fields and returns null when the list is
     * null or nothing matches.
     */
    private fun String?.getBag() = huDetails?.find { it.huNumberBinding == this }

    // region usecases
    val allowScan: Boolean
        get() = ReturnableAssetsUtil.allowScan(localStore)

    val allowManualEntry: Boolean
        get() = ReturnableAssetsUtil.allowManualEntry(localStore)

    val scanTimerDuration: Long
        get() = ReturnableAssetsUtil.scanTimerDuration(localStore)

    val allowContinueWithoutScanning: Boolean
        get() = ReturnableAssetsUtil.allowContinueWithoutScanning(localStore)

    val isFailureImageRequired: Boolean
        get() = ReturnableAssetsUtil.isFailureImageRequired(localStore)

    val detachReasons: Array<String>
        get() = ReturnableAssetsUtil.getDetachReasons(localStore).toTypedArray()

    val toScanHubCode: Boolean
        get() = ReturnableAssetsUtil.toScanHubCode(localStore)
    // endregion

    fun fetchReturnableAssets() {
        // Resets before launching, so the old list and selection are gone while the request is in
        // flight.
        initVariables()
        viewModelScope.launch {
            _isLoading.postValue(true)
            fetchReturnableAssetsUseCase(Any()).also {
                _isLoading.postValue(false)
                // A result that is neither success nor failure only clears the loading flag.
                when {
                    it.isSuccess -> {
                        huDetails = it.get()
                        checkAndUpdateHuDetailStatus()
                    }

                    it.isFailure -> {
                        assetsAvailabilityLiveData.postSingleValue(false)
                        handleUseCaseError(it.errorData)
                    }
                }
            }
        }
    }

    private fun initVariables() {
        assetsAvailabilityLiveData.postSingleValue(false)
        huDetails = null
        selectedHu = null
        finalHuDetails = arrayListOf()
        scannedHuCount = 0
    }

    private fun checkAndUpdateHuDetailStatus() {
        // A successful but empty list reports no assets, the same as a failure but without error
        // handling.
        if (huDetails.isNullOrEmpty())
            assetsAvailabilityLiveData.postSingleValue(false)
        else
            assetsAvailabilityLiveData.postSingleValue(true)
    }

    fun updateSelectedHu(huDetail: HUDetail) {
        selectedHu = huDetail
    }

    fun onScanComplete(slideReturn: SlideToActView) {
        // For example, with 3 HUs the slide unlocks only when scannedHuCount is 3; a null list
        // never equals the count, so the slide stays locked.
        allowSlide(slideReturn, huDetails?.size == scannedHuCount)
    }

    /**
     * Sends whatever callers put into finalHuDetails, with result defaulting to empty.
     */
    fun detachAssets(result: String = "") {
        val request = DetachReturnableAssetPostRequest(
            result,
            finalHuDetails
        )
        viewModelScope.launch {
            repository.detachAssets(request).collect { response ->
                when (response) {
                    is NetworkResponse.FAILURE -> handleError(response)
                    is NetworkResponse.LOADING -> _isLoading.postValue(response.isLoading)
                    is NetworkResponse.SUCCESS -> {
                        assetDetachSuccessLiveData.postSingleValue(true)
                        // The reload also clears finalHuDetails and scannedHuCount through
                        // initVariables.
                        fetchReturnableAssets()
                    }
                }
            }
        }
    }

    private fun handleError(it: NetworkResponse.FAILURE) {
        val errorResponse = it.error
        handleNetworkError(errorResponse)
        val error = errorResponse.error
        // For example, status 409 with code REFRESH_ASSET triggers a reload, while 500 or a null
        // error does not.
        if (error?.statusCode in 400..499 &&
            error?.code == "REFRESH_ASSET"
        ) {
            fetchReturnableAssets()
        }
    }
}
