/*
 * Saves the scan setup that MatchStringValidationUseCaseImpl reads later. The allowed strings, the
 * already-scanned strings and the case flag are JSON-encoded as one ScanConfig under a shared key.
 */
package io.garlafen.mobileapp.domain.usecase.scan

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.ScanConfig
import io.garlafen.mobileapp.interactor.usecase.scan.SetupStringValidationUseCase

import kotlinx.serialization.json.Json

class SetupStringValidationUseCaseImpl(
    private val localStore: LocalStore
) : SetupStringValidationUseCase {
    override suspend fun invoke(input: SetupStringValidationUseCase.Input) {
        // Each call overwrites the earlier config, and toSet drops duplicate entries from both
        // lists.
        localStore.putValue(
            "SHARED_PREF_TEMP_SCAN_STRING_LIST", Json.encodeToString(
                ScanConfig.serializer(),
                ScanConfig(
                    ignoreCase = input.ignoreCase,
                    stringList = input.input.toSet(),
                    alreadyScanList = input.alreadyScanList.toSet()
                )
            )
        )
    }
}
