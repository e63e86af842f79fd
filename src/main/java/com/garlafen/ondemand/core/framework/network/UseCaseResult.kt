/*
 * Holds either a value or an ErrorData, created only through the success and failure factories,
 * and a non-null error alone marks failure.
 */
package com.garlafen.ondemand.core.framework.network

class UseCaseResult<out T> private constructor(
    private val value: T? = null,
    internal val error: ErrorData? = null
) {
    companion object {
        fun <T> success(value: T): UseCaseResult<T> = UseCaseResult(value = value)
        fun <T> failure(error: ErrorData): UseCaseResult<T> = UseCaseResult(error = error)
    }

    val isSuccess get() = error == null
    val isFailure get() = error != null
    /**
     * Returns null on failure, and also on success when the wrapped value is itself null.
     */
    fun getOrNull(): T? = if (isFailure) null else value
    val orNull: T? @JvmName("orNullValue") get() = getOrNull()
    val errorData: ErrorData? get() = error

    override fun toString(): String = "UseCaseResult(value=$value, error=$error)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UseCaseResult<*>) return false
        if (value != other.value) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int = 31 * (value?.hashCode() ?: 0) + (error?.hashCode() ?: 0)
}
