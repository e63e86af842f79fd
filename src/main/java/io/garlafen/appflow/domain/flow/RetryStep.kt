package io.garlafen.appflow.domain.flow

const val RETRY_STEP_ON_BRANCH_BACK_PRESSED = "RETRY_STEP_ON_BRANCH_BACK_PRESSED"

// Re-runs the step whenever it fails with the branch-back-pressed marker message
suspend fun <T : Any> retryStep(step: suspend () -> T): T {
    return try {
        step()
    } catch (e: Exception) {
        // Any other exception, or one with no message, is rethrown. A matching one retries with no
        // cap on attempts.
        if (e.message != RETRY_STEP_ON_BRANCH_BACK_PRESSED) {
            throw e
        }
        retryStep(step)
    }
}
