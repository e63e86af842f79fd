/*
 * Maps a few English screen labels to localized string resources and returns null for null or
 * unknown input.
 */
package io.garlafen.mobileapp.domain.usecase.translation

import dev.icerock.moko.resources.StringResource

import io.garlafen.mobileapp.MR
import io.garlafen.mobileapp.interactor.usecase.translation.GetTranslationUseCase

class GetTranslationUseCaseImpl : GetTranslationUseCase {
    override fun invoke(input: String?): StringResource? {
        // Both the input and every key are lowercased, so matching ignores case; for example "TASK
        // DETAILS" matches MR.strings.task_details.
        return when (input?.lowercase()) {
            "next" -> MR.strings.label_next
            "Task Details".lowercase() -> MR.strings.task_details
            "Quality Check".lowercase() -> MR.strings.label_quality_check
            "Failure Reason".lowercase() -> MR.strings.label_failure_reason
            "Add Attempt Proof".lowercase() -> MR.strings.label_add_attempt_proof
            else -> null
        }
    }


}
