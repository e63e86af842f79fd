/*
 * Declares a Koin module that tells the container how to build three finance screen view models.
 * Each is registered with factory, so every request creates a new view model. Its constructor
 * arguments are resolved by type with get, and resolution throws if a requested type has no
 * definition in a loaded module.
 */
package framework.di

import com.garlafen.finance.interactors.usecase.appsettings.FinanceDisplayDataConfigUseCase
import com.garlafen.finance.interactors.usecase.appsettings.ShowPerformanceScreenInFinanceUseCaseConfig
import com.garlafen.finance.interactors.usecase.appsettings.ShowRiderPayoutInFinanceConfigUseCase
import com.garlafen.finance.interactors.usecase.appsettings.ShowWorkerCreditsInFinanceConfigUseCase
import com.garlafen.finance.interactors.usecase.financescreen.FetchFinanceScreenDataUseCase
import com.garlafen.finance.interactors.usecase.payoutscreen.FetchRiderPayoutUseCase
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import io.garlafen.mobile_library_finance_module.android.ui.finance.FinanceScreenViewModel
import io.garlafen.mobile_library_finance_module.android.ui.payout.OrderLevelPayoutViewModel
import io.garlafen.mobile_library_finance_module.android.ui.payout.PayoutScreenViewModel
import org.koin.dsl.module

val viewModelModule = module {

    // Needs five dependencies: the screen data fetch use case plus four display and feature
    // configuration use cases.
    factory {
        FinanceScreenViewModel(
            fetchFinanceScreenDataUseCase = get<FetchFinanceScreenDataUseCase>(),
            financeDisplayDataConfigUseCase = get<FinanceDisplayDataConfigUseCase>(),
            showPerformanceScreen = get<ShowPerformanceScreenInFinanceUseCaseConfig>(),
            showWorkerCreditsConfig = get<ShowWorkerCreditsInFinanceConfigUseCase>(),
            showRiderPayoutConfig = get<ShowRiderPayoutInFinanceConfigUseCase>(),
        )
    }

    // Combines the rider payout fetch use case with LocalStore and crash reporting through
    // FirebaseCrashlyticsUseCase.
    factory {
        PayoutScreenViewModel(
            fetchRiderPayoutUseCase = get<FetchRiderPayoutUseCase>(),
            localStore = get<LocalStore>(),
            firebaseCrashlyticsUseCase = get<FirebaseCrashlyticsUseCase>()
        )
    }

    // Asks for the same FetchRiderPayoutUseCase type as the payout screen, and whether both get
    // one shared instance depends on how that type is declared to Koin.
    factory {
        OrderLevelPayoutViewModel(
            fetchRiderPayoutUseCase = get<FetchRiderPayoutUseCase>()
        )
    }

}
