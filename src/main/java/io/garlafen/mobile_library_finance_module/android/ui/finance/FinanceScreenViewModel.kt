/*
 * ViewModel for the finance screen. getFinanceData fetches raw finance entries into Compose state
 * and reports failures through the error state inherited from BaseViewModel. financeDataList is
 * derived from that state on every read, using the display config. getScreenList builds the menu
 * entries, each gated by a config use case. The payout entry navigates inside this module's nav
 * graph, while the other entries leave through the navigateToOnDemandScreen callback with a page
 * key.
 */
package io.garlafen.mobile_library_finance_module.android.ui.finance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.garlafen.finance.interactors.usecase.appsettings.FinanceDisplayDataConfigUseCase
import com.garlafen.finance.interactors.usecase.appsettings.ShowPerformanceScreenInFinanceUseCaseConfig
import com.garlafen.finance.interactors.usecase.appsettings.ShowRiderPayoutInFinanceConfigUseCase
import com.garlafen.finance.interactors.usecase.appsettings.ShowWorkerCreditsInFinanceConfigUseCase
import com.garlafen.finance.interactors.usecase.financescreen.FetchFinanceScreenDataUseCase
import com.garlafen.finance.models.navigation.Screen
import com.garlafen.finance.models.network.FinanceData
import com.garlafen.finance.models.ui.BasicUiModel
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.BaseViewModel

class FinanceScreenViewModel(
    private val fetchFinanceScreenDataUseCase: FetchFinanceScreenDataUseCase,
    private val financeDisplayDataConfigUseCase: FinanceDisplayDataConfigUseCase,
    private val showPerformanceScreen: ShowPerformanceScreenInFinanceUseCaseConfig,
    private val showWorkerCreditsConfig: ShowWorkerCreditsInFinanceConfigUseCase,
    private val showRiderPayoutConfig: ShowRiderPayoutInFinanceConfigUseCase
) : BaseViewModel() {

    /**
     * Backing state, written only by getFinanceData; it is reset to empty at the start of every
     * load.
     */
    private val _financeDataState: MutableState<List<FinanceData>> = mutableStateOf(emptyList())
    val financeDataState: State<List<FinanceData>> = _financeDataState

    /**
     * Recomputed on each access with no caching, and the display config use case is invoked every
     * time. If that config is null, the result is empty. Entries with a null or empty id, or an id
     * missing from the config, are dropped, and the original order is kept. Example: entries "a"=5
     * and "b"=7 with a config holding only "a" yield one FinanceData with value 5 plus a's label
     * and icon_url.
     */
    val financeDataList: List<FinanceData>
        get() {
            val financeData = _financeDataState.value
            val displayConfig = financeDisplayDataConfigUseCase.invoke() ?: return emptyList()
            return financeData.filter { !it.id.isNullOrEmpty() && displayConfig[it.id] != null }
                .map { FinanceData(it.id, it.value, displayConfig[it.id]?.label, displayConfig[it.id]?.icon_url) }
                .toList()
        }


    fun getPerformanceScores(): String {
        return ""
    }

     /**
      * Entries always come in this order: payout, COD, transaction history, performance. The
      * worker-credits flag adds or omits two entries together, so all flags true gives four
      * entries and only that flag gives two. Click lambdas capture navController and the callback
      * and run only on click.
      */
     fun getScreenList(
        navController: NavHostController,
        navigateToOnDemandScreen: (String) -> Unit
    ):List<BasicUiModel> {
        val list = mutableListOf<BasicUiModel>()
        if (showRiderPayoutConfig.invoke()){
            list.add(
                BasicUiModel(
                    iconRes = R.drawable.payout_incentive_icon,
                    label = "Earnings and Incentives",
                    onClick = {
                        FirebaseEventHandler.logButtonClickEvent(Screen.PayoutScreen.route)
                        navController.navigate(Screen.PayoutScreen.route)
                    }
                )
            )
        }
        if (showWorkerCreditsConfig.invoke()){
            list.add(
                BasicUiModel(
                    iconRes = R.drawable.cod_icon,
                    label = "Cod Settlement",
                    onClick = {
                        FirebaseEventHandler.logButtonClickEvent("cod")
                        navigateToOnDemandScreen("cod")
                    }
                )
            )
            list.add(
                BasicUiModel(
                    iconRes = R.drawable.transaction_history_icon,
                    label = "Transaction History",
                    onClick = {
                        FirebaseEventHandler.logButtonClickEvent("transactional_history")
                        navigateToOnDemandScreen("transactional_history")
                    }
                )
            )
        }
        // The entry is added only when invoke returns exactly true.
        if (showPerformanceScreen.invoke() == true){
            list.add(
                BasicUiModel(
                    iconRes = R.drawable.graph_icon,
                    label = "Performance",
                    onClick = {
                        FirebaseEventHandler.logButtonClickEvent("performance")
                        navigateToOnDemandScreen("performance")
                    }
                )
            )
        }
        // Returns a read-only copy so callers cannot change the builder list.
        return list.toList()
    }

    /**
     * The error and the previous data are cleared before the fetch, so stale values are not shown
     * while it runs. A success with a null payload sets a "No data found" snackbar error.
     */
    suspend fun getFinanceData() {
        clearErrorState()
        _financeDataState.value = emptyList()
        val result = fetchFinanceScreenDataUseCase.invoke(Any())
        if (result.isSuccess) {
            result.getOrNull()?.let {
                println("finance_use_case : $it")
                _financeDataState.value = it
            } ?: run {
                _errorState.value = DisplayType.SnackBar("No data found")
            }
            return
        }
        // Reached only when the result is not a success.
        handleUseCaseError(result.getErrorData())
    }
}
