/*
 * Gathers eleven transaction-related use cases and exposes them from one Koin component. Each
 * property is a lazy Koin delegate, so nothing is resolved until that property is first read, and
 * that first read looks the type up in Koin's global context.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.cod.AddToWorkerTransactionHistoryUseCase
import io.garlafen.mobileapp.interactor.usecase.cod.FetchCodDataUseCase
import io.garlafen.mobileapp.interactor.usecase.cod.GetTransactionDetailsUseCase
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerBalanceUseCase
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerTransactionHistoryUseCase
import io.garlafen.mobileapp.interactor.usecase.cod.PostCashCollectionUseCase
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.GetTimePeriodInDaysUseCase
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.GetTimePeriodsUseCase
import io.garlafen.mobileapp.interactor.usecase.historicaltransaction.SendEmailUseCase
import io.garlafen.mobileapp.interactor.usecase.transactionlogs.FetchTransactionLogUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchTransactionsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing KoinComponent is what lets inject work here without constructor parameters. Koin
 * must be started with a definition for the property's type before that property is read, or the
 * read throws.
 */
class TransactionHelper: KoinComponent {

    /**
     * Each delegate caches its first result, so repeated reads on one helper return the same
     * instance; whether separate helpers share instances depends on how the type is declared in
     * the Koin module.
     */
    val fetchCodDataUseCase by inject<FetchCodDataUseCase>()
    val postCashCollectionUseCase by inject<PostCashCollectionUseCase>()
    val getWorkerBalanceUseCase by inject<GetWorkerBalanceUseCase>()
    val getWorkerTransactionHistoryUseCase by inject<GetWorkerTransactionHistoryUseCase>()
    val getTransactionDetailsUseCase by inject<GetTransactionDetailsUseCase>()
    val fetchTransactionLogUseCase by inject<FetchTransactionLogUseCase>()

    val getTimePeriodInDaysUseCase by inject<GetTimePeriodInDaysUseCase>()
    val getTimePeriodsUseCase by inject<GetTimePeriodsUseCase>()
    val fetchTransactionsUseCase by inject<FetchTransactionsUseCase>()
    val sendEmailUseCase by inject<SendEmailUseCase>()
    val addToWorkerTransactionHistoryUseCase by inject<AddToWorkerTransactionHistoryUseCase>()

}
