/*
 * Runs a pickup step in which the user picks a customer and then one of that customer's addresses,
 * with every screen value held as Compose state. onAppear stores the UserState and step title,
 * then loads customers from the local use case; only an empty local list leaves online search on
 * for fetchOnlineCustomer. Picking a customer clears the address choice and sends an intermediate
 * input through the flow view model, and the address list comes back through
 * onIntermediateResponse. Picking an address enables Next, and onResult hands back both choices.
 * onAppear must run before any method that uses userState, because that field is lateinit.
 */
package io.garlafen.appflow_android.steps.address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlafen.ondemand.core.framework.logger.Logger
import io.garlafen.appflow.domain.model.fetchAddress.AddressData
import io.garlafen.appflow.domain.model.fetchAddress.PickupCustomer
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.steps.fetchAddress.FetchAddressUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAllCustomerUseCase
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.SearchOnlineAdhocCustomerByQueryUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FetchAddressViewModel(
    private val fetchAllCustomerUseCase: FetchAllCustomerUseCase,
    private val searchOnlineAdhocCustomerByQueryUseCase: SearchOnlineAdhocCustomerByQueryUseCase
) : ViewModel() {

    val title: MutableState<String> = mutableStateOf("")
    val isNextButtonEnabled: MutableState<Boolean> = mutableStateOf(false)
    val customerData: MutableState<List<PickupCustomer>> = mutableStateOf(listOf())
    private val selectedCustomer = mutableStateOf<PickupCustomer?>(null)
    val selectedAddress: MutableState<String?> = mutableStateOf(null)
    private val selectedAddressData = mutableStateOf<AddressData?>(null)
    val addressList: MutableState<List<AddressData>> = mutableStateOf(listOf())

    private lateinit var userState: UserState
    var searchOnlineJob: Job? = null
    /**
     * Starts true and becomes false only when the local fetch returns a non-empty list. After
     * that, fetchOnlineCustomer ignores every query, and nothing here sets it back to true.
     */
    private var isSearchOnline = true

    fun onAppear(flowCommunicator: AppFlowViewModel?, userState: UserState) {
        this.userState = userState
        val ui = flowCommunicator?.appFlowStep?.value?.ui

        if (ui is FetchAddressUseCase.Ui) {
            val ui = flowCommunicator?.appFlowStep?.value?.ui as FetchAddressUseCase.Ui

            title.value = ui.title ?: ""
        }

        if (ui is FetchAddressUseCase.Config) {
            // the config is read but not used yet
            val ui = flowCommunicator?.appFlowStep?.value?.ui as FetchAddressUseCase.Config
        }
        //step 1 fetch and load all customer

        fetchAllCustomerForAdhocPickup()
    }

    /**
     * The loader is shown before the launch and hidden once the use case returns. A null return
     * leaves customerData as it was.
     */
    private fun fetchAllCustomerForAdhocPickup() {
        userState.showLoading(true)
        viewModelScope.launch {
            val customerListFromLocal = fetchAllCustomerUseCase.invoke()
            userState.showLoading(false)
            customerListFromLocal?.let {
                userState.showLoading(false)
                if (it.isEmpty()) {
                    // There is no customer , search online will be called
                    customerData.value = emptyList()

                } else {
                    // disabled onlineCustomerSearch Option since we have the data
                    isSearchOnline = false
                    customerData.value = it
                }
            }
        }
    }

    /**
     * Each non-empty query cancels the pending search and starts a new one after a 100 ms delay,
     * so typing "a" then "ab" within that window runs only the "ab" search.
     */
    fun fetchOnlineCustomer(query: String?) {
        if (!isSearchOnline) return

        if (!query.isNullOrEmpty()) {
            searchOnlineJob?.cancel("cancel previous job")
            //debounce job
            searchOnlineJob = viewModelScope.launch {
                delay(100)
                val onlineCustomerResponse = searchOnlineAdhocCustomerByQueryUseCase.invoke(query)
                // A null response changes nothing. A failure, or a success holding null, empties
                // the list and shows "No customer found".
                onlineCustomerResponse?.let { result ->
                    userState.showLoading(false)
                    if (result.isSuccess && result.getOrNull() != null) {
                        //data fetched from online
                        customerData.value = result.getOrNull()!!
                    } else {
                        customerData.value = listOf()
                        userState.showSnackBar("No customer found")
                    }
                }
            }
            // This also fires when the job is cancelled, and the cause then carries the reason
            // passed to cancel.
            searchOnlineJob?.invokeOnCompletion {
                Logger.i("searchOnlineJob", "job completed ${it?.message}")
            }
        } else {
            //empty query
            searchOnlineJob?.cancel("cancel previous job")
            customerData.value = listOf()
        }
    }

    private fun mockCustomList(): List<PickupCustomer> = listOf(
        PickupCustomer("1295561743434529742", "100000008", "Example Fashion Retail Ltd"),
        PickupCustomer("3337", "BF068_12345", "SAMPLE CUSTOMER"),
        PickupCustomer("1295561743434537173", "BL10996", "Example Solar Systems Limited")
    )

    fun onIntermediateResponse(data: Any?) {
        userState.showLoading(false)
        // Null data means no addresses were found for the selected customer, and the method
        // returns without changing addressList.
        if (data == null) {
            userState.showSnackBar("No Address found for this ${selectedCustomer.value?.name}")
            return
        }
        // Any other type of data only hides the loader. A null addressData becomes an empty list.
        if (data is FetchAddressUseCase.IntermediateOutput.OnAddressFetch) {
            userState.showSnackBar("Address found for this ${selectedCustomer.value?.name}")
            addressList.value = data.addressData ?: listOf()
        }
    }

    /**
     * Both values may be null if this is called before a selection is made.
     */
    fun onResult(): FetchAddressUseCase.Output {
        return FetchAddressUseCase.Output(
            selectedCustomer.value,
            selectedAddressData.value
        )
    }

    fun onCustomerSelected(
        customerSelected: PickupCustomer?,
        flowCommunicator: AppFlowViewModel?
    ) {
        // The old address choice is cleared and Next is disabled so that a stale address is not
        // kept for the new customer. The loader stays on until onIntermediateResponse hides it.
        selectedCustomer.value = customerSelected
        selectedAddress.value = null
        selectedAddressData.value = null
        isNextButtonEnabled.value = false
        userState.showLoading(true)
        // Sends the customer id, or null when no customer is given, with the "pickup" tag.
        flowCommunicator?.intermediateInput?.invoke(StepStatus.intermediate, FetchAddressUseCase.IntermediateInput.CustomerSelected(customerSelected?.id,"pickup"))

    }

    fun onAddressSelected(selected: AddressData) {
        isNextButtonEnabled.value = true
        selectedAddressData.value = selected
        // Builds the display text by joining the seven fields with newlines. Any null field
        // appears as the text null.
        selectedAddress.value = selected.name.plus("\n")
            .plus(selected.addressLine1).plus("\n")
            .plus(selected.addressLine2).plus("\n")
            .plus(selected.cityName).plus("\n")
            .plus(selected.stateName).plus("\n")
            .plus(selected.pincode).plus("\n")
            .plus(selected.phone)
    }
}
