/*
 * Assembles the dashboard options use case for Koin by resolving twenty dependencies from the
 * calling scope. These are the local store plus the show, fetch, update and refresh use cases for
 * the various task kinds. The object matches Koin's definition function shape, a Scope plus a
 * ParametersHolder returning the instance, so it can stand where a definition lambda would. There
 * is one scope lookup per constructor argument, in the order written.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.dashboard.FetchDashboardOptionsUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.dashboard.FetchDashboardOptionsUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowAssignTasksUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowConsolidatedUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowFDMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowOutStationScanUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboardScreen.ShowQualityCheckUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchDeliveryTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTripDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.RefreshTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateADMTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdatePRSTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no fields, so a single instance can serve every resolution.
 */
internal object FetchDashboardOptionsUseCaseFactory : Function2<Scope, ParametersHolder,
    FetchDashboardOptionsUseCase> {
  /**
   * Arguments bind by name, which is why several constructor parameters have names unlike their
   * types, such as updateDRSHelper taking UpdateDRSTaskUseCase and tripDataUseCase taking
   * FetchTripDataUseCase. If a constructor parameter is renamed, this call fails to compile rather
   * than quietly passing a dependency to the wrong slot. Lookups run top to bottom, and the first
   * type without a registration makes Koin throw, so no implementation is built.
   */
  override operator fun invoke(scope: Scope, it: ParametersHolder): FetchDashboardOptionsUseCase =
      FetchDashboardOptionsUseCaseImpl(
    localStore = scope.get<LocalStore>(),
    showDRSTaskUseCase = scope.get<ShowDRSTaskUseCase>(),
    updateDRSHelper = scope.get<UpdateDRSTaskUseCase>(),
    fetchDRSHelper = scope.get<FetchDRSTaskUseCase>(),
    showPRSTaskUseCase = scope.get<ShowPRSTaskUseCase>(),
    updatePrsHelper = scope.get<UpdatePRSTaskUseCase>(),
    fetchPrsHelper = scope.get<FetchPRSTaskUseCase>(),
   fetchConsolidateTaskUseCase = scope.get<FetchConsolidateTaskUseCase>(),
    updateTaskUseCase = scope.get<UpdateTaskUseCase>(),
    fetchDeliveryTaskUseCase = scope.get<FetchDeliveryTaskUseCase>(),
    showADMTaskUseCase = scope.get<ShowADMTaskUseCase>(),
    updateADMTaskUseCase = scope.get<UpdateADMTaskUseCase>(),
    fetchADMTaskUseCase = scope.get<FetchADMTaskUseCase>(),
    refreshTaskUseCase = scope.get<RefreshTaskUseCase>(),
    tripDataUseCase = scope.get<FetchTripDataUseCase>(),
    showFDMTaskUseCase = scope.get<ShowFDMTaskUseCase>(),
    showConsolidatedUseCase = scope.get<ShowConsolidatedUseCase>(),
    showOutStationScanUseCase = scope.get<ShowOutStationScanUseCase>(),
    showAssignTasksUseCase = scope.get<ShowAssignTasksUseCase>(),
    showQualityCheckUseCase = scope.get<ShowQualityCheckUseCase>()
)
}
