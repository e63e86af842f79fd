/*
 * Collects fifteen use cases behind one object, covering app update checks, side-nav user details,
 * dashboard options, task lookups, image upload, customer search, org and translation data, hub
 * location and notifier hooks. Each property is resolved from Koin lazily, on its first read, so
 * constructing MainHelper does no lookup. The class keeps no state of its own beyond those
 * delegates.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.appflow.interactor.steps.otp.FetchSmsSkipReasonUseCase
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.SideNavUserDetailUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.GetHubLatLngUseCase
import io.garlafen.mobileapp.interactor.usecase.appSetting.OrgFetchUseCase
import io.garlafen.mobileapp.interactor.usecase.appupdate.CheckForAppUpdateUseCase
import io.garlafen.mobileapp.interactor.usecase.dashboard.FetchDashboardOptionsUseCase
import io.garlafen.mobileapp.interactor.usecase.image.ImageUploadUseCase
import io.garlafen.mobileapp.interactor.usecase.notifier.NotifyValueUseCase
import io.garlafen.mobileapp.interactor.usecase.notifier.ViewNotifierUseCase
import io.garlafen.mobileapp.interactor.usecase.task.FetchTaskModelWithIsCodIsTrueUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InsertTaskAndCreateTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchAllCustomerUseCase
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.SearchOnlineAdhocCustomerByQueryUseCase
import io.garlafen.mobileapp.interactor.usecase.translation.GetTranslationUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so the inject() delegates can resolve from the global Koin container,
 * letting callers build it with a plain MainHelper() call.
 */
class MainHelper : KoinComponent {
    /**
     * A read throws if Koin is not yet started, or if the type has no definition in a loaded
     * module, and it throws at that read rather than at construction.
     */
    val checkForAppUpdateUseCase: CheckForAppUpdateUseCase by inject()
    val sideNavUserDetailUseCase: SideNavUserDetailUseCase by inject()
    val fetchDashboardOptionsUseCase: FetchDashboardOptionsUseCase by inject()
    val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier by inject()
    val fetchTaskModelWithIsCodIsTrueUseCase: FetchTaskModelWithIsCodIsTrueUseCase by inject()
    val imageUploadUseCase: ImageUploadUseCase by inject()
    val fetchSmsSkipReasonUseCase: FetchSmsSkipReasonUseCase by inject()
    val fetchAllCustomerUseCase: FetchAllCustomerUseCase by inject()
    val searchOnlineAdhocCustomerByQueryUseCase: SearchOnlineAdhocCustomerByQueryUseCase by inject()
    val orgFetchUseCase: OrgFetchUseCase by inject()
    val getTranslationUseCase: GetTranslationUseCase by inject()
    val getHubLatLngUseCase: GetHubLatLngUseCase by inject()
    val insertTaskAndCreateTransactionUseCase: InsertTaskAndCreateTransactionUseCase by inject()
    val viewNotifierUseCase: ViewNotifierUseCase by inject()
    /**
     * After its first read, each property keeps the resolved instance and returns it on later
     * reads from the same MainHelper.
     */
    val notifyValueUseCase: NotifyValueUseCase by inject()
}
