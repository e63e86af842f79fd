@file:JvmName("RetrySyncTransactionUseCaseImplKt")

package io.garlafen.mobileapp.domain.usecase.transaction

/**
 * Age after which a transaction still in syncing state is reset into pending state.
 * **/
const val TRANSACTION_RESET_STATE_SEC_MILLIS: Int = 1000*30
