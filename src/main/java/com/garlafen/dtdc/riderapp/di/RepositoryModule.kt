/*
 * Registers the app's repositories as Koin singletons, so other components can request them from
 * the dependency container. Koin builds each instance on first request and then reuses it. Each
 * get() fills one constructor argument by its type from definitions in the loaded modules.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.root.repo.ActivityTimelineRepository
import com.garlafen.dtdc.riderapp.root.repo.BackToStoreRepository
import com.garlafen.dtdc.riderapp.root.repo.CheckInRepository
import com.garlafen.dtdc.riderapp.root.repo.CodListRepository
import com.garlafen.dtdc.riderapp.root.repo.DeliveryScanRepository
import com.garlafen.dtdc.riderapp.root.repo.EditOrderRepository
import com.garlafen.dtdc.riderapp.root.repo.LoginHistoryRepository
import com.garlafen.dtdc.riderapp.root.repo.LoginRepository
import com.garlafen.dtdc.riderapp.root.repo.OrderDetailRepo
import com.garlafen.dtdc.riderapp.root.repo.OrderHistoryRepository
import com.garlafen.dtdc.riderapp.root.repo.OrderListRepository
import com.garlafen.dtdc.riderapp.root.repo.OrderRepository
import com.garlafen.dtdc.riderapp.root.repo.PaymentQrRepository
import com.garlafen.dtdc.riderapp.root.repo.PickupRepository
import com.garlafen.dtdc.riderapp.root.repo.PieceReviewRepository
import com.garlafen.dtdc.riderapp.root.repo.ProfileRepository
import com.garlafen.dtdc.riderapp.root.repo.ReturnableAssetsRepository
import com.garlafen.dtdc.riderapp.root.repo.ReviewScreenRepository
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.root.repo.SettlementRepository
import com.garlafen.dtdc.riderapp.root.repo.TransactionHistoryRepository
import com.garlafen.dtdc.riderapp.root.repo.UploadImageRepository
import org.koin.dsl.module

/**
 * The order of the entries does not matter, because Koin resolves get() only when an instance is
 * first created, not when the module is declared. A missing definition therefore fails at that
 * first request, not at startup.
 */
val repositoryModule = module {
    single { RiderStateRepository(get(), get()) }
    single { OrderListRepository(get(), get()) }
    single { OrderRepository(get(), get()) }
    single { OrderDetailRepo(get(), get()) }
    single { CheckInRepository(get(), get()) }
    single { BackToStoreRepository(get(), get()) }
    // The number of get() calls must match the constructor's parameters, since each argument's
    // type is inferred from its position in the constructor.
    single { ProfileRepository(get()) }
    single { PickupRepository(get(), get()) }
    single { EditOrderRepository(get(), get()) }
    single { LoginHistoryRepository(get()) }
    single { PaymentQrRepository(get(), get()) }
    single { SettlementRepository(get()) }
    single { TransactionHistoryRepository(get()) }
    single { LoginRepository(get()) }
    single { DeliveryScanRepository(get()) }
    single { ReviewScreenRepository(get()) }
    single { UploadImageRepository(get(), get()) }
    single { ReturnableAssetsRepository(get(), get()) }
    single { OrderHistoryRepository(get(), get()) }
    single { CodListRepository(get()) }
    single { ActivityTimelineRepository(get(), get()) }
    single { PieceReviewRepository(get(), get()) }
}
