/*
 * Registers the rider app's use cases with Koin, so screens and other components can ask for a
 * use-case interface and receive an implementation. Each single block is a factory that Koin runs
 * the first time its interface type is requested, and that instance is then reused for the life of
 * the container. Inside each block, get() looks up one constructor argument in the same container
 * by its declared type.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.HeaderProviderUseCase
import com.garlafen.ondemand.riderapp.domain.usecase.CheckInDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.HeaderProviderUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.appsettings.pickupscan.IsPartialOrderPickupAllowedUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.codsettlement.CreateQRCodeUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.OrderListSwipeEventUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.PickupFailedEventUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.GetSwipeTextOrderDetailUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.pickupprocess.FetchPickupScanTimerDurationUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.transactionhistory.FetchApprovedRequestsUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.transactionhistory.FetchRaisedRequestsUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.transactionhistory.FetchRejectedRequestsUseCaseImpl
import com.garlafen.ondemand.riderapp.domain.usecase.transactionhistory.WithdrawRequestUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.CheckInDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.FetchPickupScanTimerDurationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.pickupscan.IsPartialOrderPickupAllowedUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement.CreateQRCodeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.OrderListSwipeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickupFailedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetSwipeTextOrderDetailUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchApprovedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchRaisedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.FetchRejectedRequestsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.transactionhistory.WithdrawRequestUseCase
import org.koin.dsl.module

/**
 * The value only describes definitions; they take effect once this module is loaded into a started
 * Koin application.
 */
val useCaseModule = module {
    // Every definition that has its own *Definition object; the bindings below build the rest.
    UseCaseModuleDefinition(this)
    // This is bound under the core-package interface HeaderProviderUseCase, so callers must
    // request that type. Asking for HeaderProviderUseCaseImpl directly finds no definition here.
    single<HeaderProviderUseCase> {
        HeaderProviderUseCaseImpl(
            localStore = get(),
            headerNativeUseCase = get(),
            fetchSavedLocation = get(),
        )
    }
    // This, FetchPickupScanTimerDuration and IsPartialOrderPickupAllowed each resolve localStore
    // from the container, so they share whatever instance that definition yields.
    single<CheckInDetailUseCase> {
        CheckInDetailUseCaseImpl(
            localStore = get(),
        )
    }

    // This binding and the four transaction-history bindings below each take a single repo
    // argument. Which repository arrives depends only on the parameter type each implementation's
    // constructor declares.
    single<CreateQRCodeUseCase> {
        CreateQRCodeUseCaseImpl(
            repo = get(),
        )
    }

    single<FetchApprovedRequestsUseCase> {
        FetchApprovedRequestsUseCaseImpl(
            repo = get(),
        )
    }

    single<FetchRaisedRequestsUseCase> {
        FetchRaisedRequestsUseCaseImpl(
            repo = get(),
        )
    }

    single<FetchRejectedRequestsUseCase> {
        FetchRejectedRequestsUseCaseImpl(
            repo = get(),
        )
    }

    single<WithdrawRequestUseCase> {
        WithdrawRequestUseCaseImpl(
            repo = get(),
        )
    }

    single<GetSwipeTextOrderDetailUseCase> {
        GetSwipeTextOrderDetailUseCaseImpl(
            showPickedUpInDeliveryInFlowUseCase = get(),
            isPickingFlowEnabledUseCase = get(),
        )
    }
    // The argument names are the implementation's parameter names and are used as they stand.
    // get() matches on each parameter's type, not its name, so reordering these lines changes
    // nothing.
    single<OrderListSwipeEventUseCase> {
        OrderListSwipeEventUseCaseImpl(
            IsPudoFlowEnabledUseCase = get(),
            isPickingFlowEnabledUseCase = get(),
            startBike = get(),
            pickingProcessStarted = get(),
        )
    }
    single<FetchPickupScanTimerDurationUseCase> {
        FetchPickupScanTimerDurationUseCaseImpl(
            localStore = get(),
        )
    }
    // Because singles are created lazily, a missing definition for any of these three
    // collaborators surfaces only when PickupFailedEventUseCase is first resolved, not at app
    // start.
    single<PickupFailedEventUseCase> {
        PickupFailedEventUseCaseImpl(
            fetchSavedLocation = get(),
            eventSyncUseCase = get(),
            uploadFileUseCase = get(),
        )
    }
    single<IsPartialOrderPickupAllowedUseCase> {
        IsPartialOrderPickupAllowedUseCaseImpl(
            localStore = get(),
        )
    }

}
