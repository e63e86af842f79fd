/*
 * Koin definitions for the rider screens' view models. Each viewModel block builds a new instance
 * for the Android owner that asks for it. Each get() resolves one constructor argument by type
 * from the other loaded modules. The number of get() calls must equal the number of constructor
 * parameters, and each parameter type needs a definition. Otherwise resolution fails when the
 * screen requests its view model, not when the module is loaded.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.root.viewmodel.ActivityTimelineViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.BackToStoreViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.CheckInViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.CodListViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.DeliveryScanFlowViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.DeliveryViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.EditOrderViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.InvoicesViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.LandingViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.LoginHistoryViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.LoginViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.OrderAcceptViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.OrderDetailViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.OrderHistoryViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.OrderListViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.OrganisationViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.PPHHomeViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.PaymentQrViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.PickupScanReasonViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.PickupViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.PieceReviewViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.ReturnableAssetsViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.ReviewViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.SettlementViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.SupportViewModel
import com.garlafen.dtdc.riderapp.root.viewmodel.TransactionHistoryViewModel
import com.garlafen.dtdc.riderapp.utils.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The rider screens' view models; each constructor argument comes from the other rider modules. */
val viewModelModule = module {
    viewModel { ActivityTimelineViewModel(get()) }
    viewModel { BackToStoreViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { CheckInViewModel(get(), get(), get(), get()) }
    viewModel { CodListViewModel(get(), get(), get()) }
    viewModel { DeliveryScanFlowViewModel(get(), get(), get(), get()) }
    viewModel { DeliveryViewModel(get(), get(), get()) }
    viewModel { EditOrderViewModel(get(), get()) }
    viewModel { InvoicesViewModel(get(), get(), get()) }
    viewModel { LandingViewModel(get(), get(), get(), get(), get()) }
    viewModel { LoginHistoryViewModel(get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { OrderAcceptViewModel(get(), get(), get(), get(), get()) }
    // Fifteen arguments are resolved in parameter order. Parameters that share a type resolve to
    // the same definition, because no qualifier is given.
    viewModel { OrderDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { OrderHistoryViewModel(get(), get()) }
    viewModel { OrderListViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { OrganisationViewModel(get(), get()) }
    // This view model takes no constructor arguments, so nothing is resolved from the graph.
    viewModel { PPHHomeViewModel() }
    viewModel { PaymentQrViewModel(get(), get(), get()) }
    // This one also takes no arguments, so the block only calls the constructor.
    viewModel { PickupScanReasonViewModel() }
    viewModel { PickupViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PieceReviewViewModel(get()) }
    viewModel { ReturnableAssetsViewModel(get(), get(), get()) }
    viewModel { ReviewViewModel(get(), get(), get(), get(), get()) }
    viewModel { SettlementViewModel(get(), get(), get()) }
    viewModel { SupportViewModel(get()) }
    viewModel { TransactionHistoryViewModel(get(), get()) }
    // ProfileViewModel is in the utils package but is registered the same way as the root view
    // models.
    viewModel { ProfileViewModel(get(), get()) }
}
