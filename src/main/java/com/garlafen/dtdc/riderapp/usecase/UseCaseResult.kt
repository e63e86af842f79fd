/*
 * Holds a use case outcome as either a value or an ErrorData, where a non-null error marks
 * failure, and only the two factory methods can build one.
 */
package com.garlafen.dtdc.riderapp.usecase

class UseCaseResult<out T> private constructor(
    private val value: T?,
    internal val error: ErrorData?
) {
    val errorData: ErrorData? get() = error
    val isFailure: Boolean get() = error != null
    val isSuccess: Boolean get() = error == null

    fun getOrNull(): T? = if (isFailure) null else value

    /**
     * Skips the failure check and throws if the value is null, as it is on any failure.
     */
    fun get(): T = value!!

    companion object {
        fun <T> success(value: T): UseCaseResult<T> {
            return UseCaseResult(value, null)
        }

        fun <T> failure(error: ErrorData): UseCaseResult<T> {
            return UseCaseResult(null, error)
        }
    }
}
