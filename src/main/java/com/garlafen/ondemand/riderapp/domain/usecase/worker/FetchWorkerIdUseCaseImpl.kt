/*
 * Reads the rider id from the local store under the fixed key "RIDER_ID", passing an empty string
 * as the default.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.worker

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchWorkerIdUseCase

class FetchWorkerIdUseCaseImpl(
    private val localStore: LocalStore,
) : FetchWorkerIdUseCase {
    override fun invoke(): String {
       return localStore.getValue("RIDER_ID", "")
    }
}
