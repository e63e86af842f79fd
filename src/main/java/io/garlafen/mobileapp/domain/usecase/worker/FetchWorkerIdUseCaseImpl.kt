/*
 * Reads the worker id stored under RIDER_ID and returns an empty string when none is stored.
 */
package io.garlafen.mobileapp.domain.usecase.worker

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

class FetchWorkerIdUseCaseImpl(
    private val localStore: LocalStore
): FetchWorkerIdUseCase {
    override fun invoke(): String {
        return localStore.getValue<String>("RIDER_ID", "")
    }
}
