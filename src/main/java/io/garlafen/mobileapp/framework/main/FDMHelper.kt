/*
 * Exposes the fetch, submit and setup-string validation use cases from the Koin graph to callers.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.task.fdm.FetchFDMUseCase
import io.garlafen.mobileapp.interactor.usecase.task.fdm.SubmitFDMUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FDMHelper : KoinComponent {
    /**
     * Each property resolves lazily on first read, so Koin must be started first or that read
     * fails.
     */
    val fetchFDMUseCase: FetchFDMUseCase by inject()
    val submitFDMUseCase: SubmitFDMUseCase by inject()
    val setupStringValidationUseCase : SetupStringValidationUseCase by inject()
}
