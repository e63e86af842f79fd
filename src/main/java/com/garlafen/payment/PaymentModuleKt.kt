/*
 * Registers the payment feature's dependencies as Koin modules: a network service, repositories,
 * use cases and view models. Resolution happens lazily when a `get()` runs, so a missing binding
 * fails at runtime rather than at compile time. Bindings reach across modules, so these modules
 * must be loaded together.
 */
package com.garlafen.payment

import com.garlafen.payment.weldaRia.WeldaRiaViewModel
import com.garlafen.payment.weldaRia.repository.WeldaRiaRepository
import com.garlafen.payment.weldaRia.repository.WeldaRiaRepositoryImpl
import com.garlafen.payment.network.PaymentService
import com.garlafen.payment.paymentlist.PaymentListViewModel
import com.garlafen.payment.qrCode.repository.QRCodePaymentRepositoryImpl
import com.garlafen.payment.qrCode.ui.dtdc.QRCodeDTDCPaymentViewModel
import com.garlafen.payment.qrCode.usecase.PaymentStatusUseCase
import com.garlafen.payment.qrCode.viewmodel.PaymentViewModel
import com.garlafen.payment.recon.repo.SettlementRepositoryImpl
import com.garlafen.payment.recon.usecase.CashSettlementRaiseUseCase
import com.garlafen.payment.recon.usecase.UpiIntentUseCase
import com.garlafen.payment.redirect.RedirectViewModel
import com.garlafen.payment.smslink.SmsLinkPaymentViewModel
import com.garlafen.payment.usecase.CancelPaymentUseCase
import com.garlafen.payment.usecase.CreatePaymentUseCase
import com.garlafen.payment.usecase.FetchPaymentStatusUseCase
import com.garlafen.payment.usecase.PaymentResponseResolverUseCase
import io.garlafen.mobile_library_baseutils.common.timer.TimerUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val paymentRetrofitModule = module {
    // One shared `PaymentService` per Koin container, built from a `Retrofit` instance that some
    // other loaded module must provide.
    single { get<Retrofit>().create(PaymentService::class.java) }
}

val paymentRepositoryModule = module {
    // `factory` builds a new repository on every injection; this one and
    // `SettlementRepositoryImpl` are bound only to their concrete types.
    factory { QRCodePaymentRepositoryImpl(get()) }
    factory { SettlementRepositoryImpl(get()) }
    // Bound to the interface, so `WeldaRiaViewModel` can ask for `WeldaRiaRepository` rather than
    // the implementation.
    factory<WeldaRiaRepository> { WeldaRiaRepositoryImpl(get()) }
}

val paymentUseCaseModule = module {
    factory { TimerUseCase() }
    factory { CancelPaymentUseCase() }
    factory { CreatePaymentUseCase() }
    factory { FetchPaymentStatusUseCase() }
    factory { PaymentResponseResolverUseCase() }
    factory { PaymentStatusUseCase() }
    // Settlement repository is registered under its implementation type
    factory { UpiIntentUseCase(get<SettlementRepositoryImpl>()) }
    factory { CashSettlementRaiseUseCase(get<SettlementRepositoryImpl>()) }
}

val paymentViewModelModule = module {
    viewModel { PaymentListViewModel(get(), get(), get()) }
    viewModel { RedirectViewModel() }
    // The explicit type argument is needed because the repository is registered only under its
    // implementation class; the untyped `get()` calls are resolved from the constructor's
    // parameter types.
    viewModel { PaymentViewModel(get<QRCodePaymentRepositoryImpl>(), get(), get(), get()) }
    viewModel { QRCodeDTDCPaymentViewModel(get<QRCodePaymentRepositoryImpl>()) }
    viewModel { SmsLinkPaymentViewModel(get(), get(), get(), get(), get()) }
    viewModel { WeldaRiaViewModel(get()) }
}
