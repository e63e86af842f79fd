/*
 * Checks one scanned string against the ScanConfig that SetupStringValidationUseCaseImpl stores
 * under the same key. A value that was already scanned fails, a value in the allowed list passes,
 * and anything else fails with a no-match message.
 */
package io.garlafen.mobileapp.domain.usecase.scan

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.domain.model.scanner.ValidationOutput
import io.garlafen.mobileapp.domain.model.ScanConfig
import io.garlafen.mobileapp.interactor.usecase.scan.MatchStringValidationUseCase

import kotlinx.serialization.json.Json

class MatchStringValidationUseCaseImpl(
    private val localStore: LocalStore
) : MatchStringValidationUseCase {
    override suspend fun invoke(input: MatchStringValidationUseCase.Input): ValidationOutput {

        // If nothing is stored, "{}" is decoded instead; the println logs the raw stored value.
        val scanConfig = localStore.getValue(
            "SHARED_PREF_TEMP_SCAN_STRING_LIST",
            "{}"
        ).also { println("PiecesUseCase: scanConfig: pref value: $it") }
            .let {
                Json.decodeFromString(ScanConfig.serializer(), it)
            }
        // The already-scanned check runs first, so a string in both sets is rejected as already
        // scanned.
        for (str in scanConfig.alreadyScanList) {
            // The stored flag sets case handling: with ignoreCase true, abc matches ABC.
            if (str.equals(input.input, ignoreCase = scanConfig.ignoreCase)) {
                return ValidationOutput(
                    success = false,
                    message = "${input.input} is already Scanned"
                )
            }
        }
        for (str in scanConfig.stringList) {
            if (str.equals(input.input, ignoreCase = scanConfig.ignoreCase)) {
                return ValidationOutput(success = true)
            }
        }
        return ValidationOutput(success = false, message = "No Match found for ${input.input}")

    }
}
