package io.garlafen.appflow_android.steps.action.models

/**
 * Represents the various states of a call action progress
 */
enum class CallProgressStatus {
    NA,
    NO_CALL,
    STARTED,
    IN_PROGRESS,
    COMPLETED,
    FAILED;

    /**
     * Only COMPLETED counts; FAILED, NA and NO_CALL all return false.
     */
    fun isCompleted(): Boolean {
        return this == COMPLETED
    }
}
