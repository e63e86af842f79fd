/*
 * Binds each repository interface that the rider app's interactors depend on to one concrete
 * implementation in a Koin graph. Each binding calls get() for its constructor arguments. Koin
 * resolves those arguments by type from definitions registered elsewhere in the same container. If
 * one is missing, the failure shows up when that repository is first requested, not when the
 * module loads. Nineteen bindings share one instance per container, while the invoices binding
 * builds a new object on every request.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.finance.domain.repository.FinanceModuleRepositoryImpl
import com.garlafen.finance.interactors.repository.FinanceModuleRepository
import com.garlafen.ondemand.riderapp.domain.repository.AppUpdateRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.CODSettlementRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.CheckInRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.CheckoutRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.FetchAppSettingsRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.FetchRiderStateRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.FetchUpcomingOrdersRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.FetchUrlForStorageRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.HistoryRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.InvoicesRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.LogoutRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.OrgLoginRepoImpl
import com.garlafen.ondemand.riderapp.domain.repository.PostRiderEventRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.RiderLoginRepoImpl
import com.garlafen.ondemand.riderapp.domain.repository.SDKRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.StatusUpdateRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.TnCRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.UpdateFcmTokenRepositoryImpl
import com.garlafen.ondemand.riderapp.domain.repository.UploadFileRepositoryImpl
import com.garlafen.ondemand.riderapp.interactor.repository.AppUpdateRepository
import com.garlafen.ondemand.riderapp.interactor.repository.CODSettlementRepository
import com.garlafen.ondemand.riderapp.interactor.repository.CheckInRepository
import com.garlafen.ondemand.riderapp.interactor.repository.CheckoutRepository
import com.garlafen.ondemand.riderapp.interactor.repository.FetchAppSettingsRepository
import com.garlafen.ondemand.riderapp.interactor.repository.FetchRiderStateRepository
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUpcomingOrdersRepository
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUrlForStorageRepository
import com.garlafen.ondemand.riderapp.interactor.repository.HistoryRepository
import com.garlafen.ondemand.riderapp.interactor.repository.InvoicesRepository
import com.garlafen.ondemand.riderapp.interactor.repository.LogoutRepository
import com.garlafen.ondemand.riderapp.interactor.repository.OrgRepository
import com.garlafen.ondemand.riderapp.interactor.repository.PostRiderEventRepository
import com.garlafen.ondemand.riderapp.interactor.repository.RiderLoginRepository
import com.garlafen.ondemand.riderapp.interactor.repository.SDKRepository
import com.garlafen.ondemand.riderapp.interactor.repository.StatusUpdateRepository
import com.garlafen.ondemand.riderapp.interactor.repository.TnCRepository
import com.garlafen.ondemand.riderapp.interactor.repository.UpdateFcmTokenRepository
import com.garlafen.ondemand.riderapp.interactor.repository.UploadFileRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart set to false, no singleton is built at startup. Each is constructed on its
 * first injection, so wiring errors surface at that moment rather than at launch.
 */
val repoModule: Module = module(createdAtStart = false) {
	// Koin registers only the generic type argument here, so asking for OrgLoginRepoImpl by its
	// own class finds no definition. The same holds for every binding below.
	single<OrgRepository> { OrgLoginRepoImpl(get()) }
	// The two get() calls fill two separate constructor parameters, each resolved by its declared
	// type, so both types must already be registered in the container.
	single<RiderLoginRepository> { RiderLoginRepoImpl(get(), get()) }
	single<CheckInRepository> { CheckInRepositoryImpl(get()) }
	single<FetchRiderStateRepository> { FetchRiderStateRepositoryImpl(get()) }
	single<PostRiderEventRepository> { PostRiderEventRepositoryImpl(get()) }
	single<CheckoutRepository> { CheckoutRepositoryImpl(get()) }
	single<FetchUpcomingOrdersRepository> { FetchUpcomingOrdersRepositoryImpl(get()) }
	single<LogoutRepository> { LogoutRepositoryImpl(get()) }
	single<UpdateFcmTokenRepository> { UpdateFcmTokenRepositoryImpl(get()) }
	single<HistoryRepository> { HistoryRepositoryImpl(get()) }
	single<FetchAppSettingsRepository> { FetchAppSettingsRepositoryImpl(get()) }
	single<FetchUrlForStorageRepository> { FetchUrlForStorageRepositoryImpl(get()) }
	single<UploadFileRepository> { UploadFileRepositoryImpl(get()) }
	single<CODSettlementRepository> { CODSettlementRepositoryImpl(get()) }
	single<SDKRepository> { SDKRepositoryImpl(get()) }
	single<StatusUpdateRepository> { StatusUpdateRepositoryImpl(get()) }
	single<AppUpdateRepository> { AppUpdateRepositoryImpl(get()) }
	// The interface and implementation come from the finance packages rather than the rider app's
	// own, yet the binding lives in this container and is injected the same way.
	single<FinanceModuleRepository> { FinanceModuleRepositoryImpl(get()) }
	single<TnCRepository> { TnCRepositoryImpl(get()) }
	// Because this is a factory rather than a single, every injection of InvoicesRepository gets a
	// fresh InvoicesRepositoryImpl. State kept in one instance is never seen by another caller,
	// and turning it into a single would make all callers share one object.
	factory<InvoicesRepository> { InvoicesRepositoryImpl(get()) }

}
