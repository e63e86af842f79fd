/*
 * Loads the payout of a single order and exposes it as Compose state. Callers set the date and
 * reference number, usually through initValues, before calling getRiderPayout. That call clears
 * earlier results, checks both inputs, splits the date on hyphens and passes the parts to the
 * fetch use case. A success stores the payout, while failures and empty results go to the error
 * state inherited from BaseViewModel.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.garlafen.finance.interactors.usecase.payoutscreen.FetchRiderPayoutUseCase
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType

import io.garlafen.mobile_library_finance_module.android.ui.BaseViewModel

class OrderLevelPayoutViewModel(private val fetchRiderPayoutUseCase: FetchRiderPayoutUseCase) :
    BaseViewModel() {
    /**
     * Null before a load completes and after any failure.
     */
    private val _riderPayoutState: MutableState<PayoutData?> = mutableStateOf(null)
    val riderPayoutState: State<PayoutData?> = _riderPayoutState

    var date: String = ""
    var referenceNumber: String = ""

    suspend fun getRiderPayout() {
        clearErrorState()
        _riderPayoutState.value = null
        println("payout api called")

        if(date.isBlank() || referenceNumber.isBlank()){
            _errorState.value = DisplayType.SnackBar("Order details absent, please try again!")
            return
        }

        val datesList = date.split("-")
        // Fewer than three hyphen-separated parts stops here, and parts past the third are
        // dropped, so "a-b-c-d" proceeds with a, b and c.
        if(datesList.size < 3) {
            _errorState.value = DisplayType.SnackBar("Date not given in correct format, please try again!")
            return
        }

        // The date parts are passed positionally: second part, first part, no hub, third part, then the reference number
        val input = FetchRiderPayoutUseCase.Input(
            datesList[1],
            datesList[0],
            "",
            datesList[2],
            referenceNumber,
        )
        val payoutData = fetchRiderPayoutUseCase.invoke(input)
        // A success with a null payload is reported as "No data found", so the payout state stays
        // null.
        if(payoutData.isSuccess){
            payoutData.getOrNull()?.run {
                println("rider_payout_data for $input ::- $this")
                _riderPayoutState.value = this
            } ?: run {
                _errorState.value = DisplayType.SnackBar("No data found")
            }
        } else {
            handleUseCaseError(payoutData.getErrorData())
        }
    }

    /**
     * Nulls become empty strings, which getRiderPayout then rejects as blank.
     */
    fun initValues(date: String?, referenceNumber: String?){
        this.date = date ?: ""
        this.referenceNumber = referenceNumber ?: ""
    }

    fun getTitle() = "Order #$referenceNumber"

    fun getAddress() = ""
    
}
