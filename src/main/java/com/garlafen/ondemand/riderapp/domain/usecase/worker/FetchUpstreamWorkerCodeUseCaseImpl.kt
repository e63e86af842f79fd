/*
 * Reads the stored upstream worker code from the local store under a fixed key, passing an empty
 * string as the default value.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.worker

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.worker.FetchUpstreamWorkerCodeUseCase

class FetchUpstreamWorkerCodeUseCaseImpl(
    private val localStore: LocalStore) : FetchUpstreamWorkerCodeUseCase {
    override fun invoke(): String {
        return localStore.getValue("SHARED_PREF_UPSTREAM_WORKER_CODE", "")
    }
}
