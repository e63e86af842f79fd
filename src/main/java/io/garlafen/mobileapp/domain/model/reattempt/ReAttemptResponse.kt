/*
 * Serializable reattempt response, plus null-safe helpers that judge the outcome from its data's
 * failure list.
 */
package io.garlafen.mobileapp.domain.model.reattempt

import kotlinx.serialization.Serializable

@Serializable
data class ReAttemptResponse(var status: String? = null, var data: Data? = Data())

/**
 * Yields the first failure's error, or an empty string when the response, data, list or first
 * entry is missing.
 */
fun ReAttemptResponse?.getErrorMessage() = this?.data?.failureArray?.getOrNull(0)?.error ?: ""
/**
 * Success means no failures, so a null response or null data also counts as success.
 */
fun ReAttemptResponse?.isSuccess() = this?.data?.failureArray.isNullOrEmpty()
