/*
 * Reads the call-log reasons, stored as a JSON array of strings, and decodes them with the default
 * Json instance.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.appSetting.FetchCallLogReasonUseCase

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class FetchCallLogReasonUseCaseImpl(
    private val localStore: LocalStore
) : FetchCallLogReasonUseCase {
    override fun invoke(): List<String> {
        val reasons = localStore.getValue("SHARED_PREF_CALL_LOG_CONFIG", "")
        // A blank or unset entry gives an empty list. A whitespace-only value is skipped here and
        // never reaches the decoder.
        if (reasons.isNotBlank()) {
            return Json.decodeFromString(
                ListSerializer(String.serializer()),
                reasons
            )

        }
        return emptyList()
    }

}
