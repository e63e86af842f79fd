/*
 * Saves partial-delivery edits for an order and reports the outcome to the UI. The chosen
 * undelivered reason is held in this view model and read each time pieces are saved. Saves go
 * either through the repository's flow-based call or through a direct upsert, and both post the
 * fixed string "SUCCESS" on partialOrderEditResultListener. generateFinalList is a pure helper
 * that applies counts to pieces before a save, while loading state and errors use members
 * inherited from BaseViewModel.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import com.garlafen.dtdc.riderapp.models.CodRequest
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.models.UndeliveredReason
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.EditOrderRepository
import com.garlafen.dtdc.riderapp.root.repo.OrderDetailRepo
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import kotlinx.coroutines.launch

class EditOrderViewModel(private val editOrderRepository: EditOrderRepository,
                         private val orderDetailRepo: OrderDetailRepo) : BaseViewModel() {
    private val _partialOrderEditResult = MutableLiveData<String>()

    val partialOrderEditResultListener: LiveData<String> = _partialOrderEditResult
    /**
     * Stays null until setPartialOrderReason runs, and it is read when updateDB or testing is
     * called, so a later change affects only later saves.
     */
    private var partialOrderReason: UndeliveredReason? = null

    fun updateDB(refNo: String, piecesDetailList: ArrayList<PieceDetails>?) {
        viewModelScope.launch {
            val request = CodRequest(refNo, piecesDetailList)
            // Each emission of the returned flow is handled in order: failures go to the inherited
            // error handler, loading emissions copy their flag into _isLoading, and success posts
            // the result string.
            editOrderRepository.callApiAndUpdate(request, partialOrderReason)
                .collect() { task ->
                    when (task) {
                        is NetworkResponse.FAILURE -> {
                            handleNetworkError(task.error)
                        }

                        is NetworkResponse.LOADING -> {
                            _isLoading.postValue(task.isLoading)
                        }

                        is NetworkResponse.SUCCESS -> {
                            _partialOrderEditResult.postValue("SUCCESS")
                        }

                    }

                }

        }
    }

    /**
     * get edited piecewise data
     * */
    fun getEditedPieceWiseOrderDetail(refNo: String) {
        viewModelScope.launch {
            // The repository result is nullable and is forwarded as is, so observers of this
            // single-event stream must handle null.
            partialOrderDetailItemFetchedListener.postValue(orderDetailRepo.getEditedPiecewiseOrder(refNo))
        }
    }

    val partialOrderDetailItemFetchedListener =
        SingleEventMutableLiveData<PartialOrderDetailItem?>()


    fun testing(refNo: String, piecesDetailList: ArrayList<PieceDetails>?) {
        viewModelScope.launch {
            _isLoading.postValue(true)
            // Unlike updateDB, this path sets the loading flag itself around one upsert call with
            // fixed amounts, then posts SUCCESS once upsert returns.
            editOrderRepository.upsert(
                refNo,
                piecesDetailList,
                100.0,
                200.0, reason = partialOrderReason
            )
            _partialOrderEditResult.postValue("SUCCESS")
            _isLoading.postValue(false)
        }
    }

    fun generateFinalList(
        piecesDetailList: Array<PieceDetails>?,
        orderCount: ArrayList<Int>,
    ): ArrayList<PieceDetails> {
        val list: ArrayList<PieceDetails> = ArrayList()
        // Pieces and counts are matched by position, so orderCount needs at least as many entries
        // or indexing throws; for example, two pieces with counts [3, 0] give copies with
        // quantities "3" and "0", and a null array returns an empty list.
        piecesDetailList?.forEachIndexed { i, piece ->
            list.add(
                piece.copy(
                    quantity = orderCount[i].toString(),
                )
            )
        }
        return list
    }


    fun getPartialOrderReason(): UndeliveredReason? {
        return partialOrderReason
    }

    fun setPartialOrderReason(undeliveredReason: UndeliveredReason?) {
        partialOrderReason = undeliveredReason
    }
}
