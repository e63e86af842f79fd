/*
 * Holds either a value or an ErrorData. Failure is decided only by whether error is set, so
 * success(null) for a nullable T still counts as success.
 */
package com.garlafen.ondemand.riderapp.framework.network

class UseCaseResult<out T> private constructor(private val value:T? = null, internal val error:ErrorData? = null){
     fun getOrNull(): T?{
        return  if(isFailure) null else value
    }
     fun getErrorData(): ErrorData?{
        return error
    }
    /**
     * JvmName avoids a JVM name clash between this getter and getErrorData().
     */
    val errorData: ErrorData? @JvmName("errorDataOrNull") get() = error
    val isFailure: kotlin.Boolean
        get() = error!=null

    val isSuccess: kotlin.Boolean
        get() = error==null


    companion object {
fun <T>failure(error: ErrorData):UseCaseResult<T>{
    return  UseCaseResult(error = error)
}
fun <T>success(value:T):UseCaseResult<T>{
    return  UseCaseResult(value = value)
}
    }


}
