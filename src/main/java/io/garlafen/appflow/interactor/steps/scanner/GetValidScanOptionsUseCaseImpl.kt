/*
 * Reads scan options stored as JSON in the local store and returns them as a plain list of
 * strings.
 */
package io.garlafen.appflow.interactor.steps.scanner

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.ScanConfig
import kotlinx.serialization.json.Json

class GetValidScanOptionsUseCaseImpl(
    private val localStore: LocalStore
): GetValidScanOptionsUseCase {
    override fun invoke(): List<String> {
        // Falls back to an empty JSON object when nothing is stored.
        val rawString = localStore.getValue("SHARED_PREF_TEMP_SCAN_STRING_LIST", "{}")

        val scanConfig = Json.decodeFromString(ScanConfig.serializer(), rawString)

        return scanConfig?.stringList?.toList() ?: listOf()
    }
}
