/*
 * Declares a suspending use case that takes input only: candidate strings, already-scanned strings
 * and an ignoreCase flag that defaults to false.
 */
package io.garlafen.mobileapp.interactor.usecase.scan

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface SetupStringValidationUseCase : SuspendingInputUseCase<SetupStringValidationUseCase.Input> {
    data class Input(
        val input: List<String>,
        val alreadyScanList: List<String>,
        val ignoreCase: Boolean = false
    )
}
