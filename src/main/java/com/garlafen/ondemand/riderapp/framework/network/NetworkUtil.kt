/*
 * Wraps suspending network calls so failures come back as UseCaseResult values instead of thrown
 * exceptions. getResult runs a request and passes any Exception to extractError, which sorts it by
 * type. For Ktor 4xx and 5xx exceptions, fetchErrorData decodes the response body into ErrorData.
 * Anything else becomes a snackbar GeneralError. executeCatching guards blocks that already build
 * their own result.
 */
package com.garlafen.ondemand.riderapp.framework.network

import com.garlafen.ondemand.core.framework.error.PlatformExceptions
import com.garlafen.ondemand.core.framework.util.JsonHelper
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.cancellation.CancellationException

 /**
  * Any Exception thrown by request, including an HTTP error status, becomes a failure result, so
  * callers never see it thrown; coroutine cancellation is rethrown.
  */
 suspend inline fun <reified T : Any>  getResult(request: suspend () -> T): UseCaseResult<T> {
  return try {
      val result =   request()
      println("result got " + result)
      UseCaseResult.success(result)
  } catch (error: CancellationException) {
      // This clause must stay ahead of the Exception clause, which would otherwise catch
      // cancellation as well.
      throw error
  } catch (error: Exception) {
      extractError(error)
  }
}
 /**
  * Any Exception from run becomes a snackbar GeneralError with its message, or the fixed text when
  * the message is null. A result that run returns is passed through unchanged.
  */
 suspend fun <T> executeCatching(run: suspend () -> UseCaseResult<T>): UseCaseResult<T> {
  return try {
      run()
  } catch (error: java.lang.Exception) {
      UseCaseResult.failure(ErrorData.GeneralError(isVisible = true, displayType = DisplayType.SnackBar(error.message?:"Error processing request!")))
  }
}

 suspend fun <T> extractError(error: Exception): UseCaseResult<T> {
    println("extractError -> "+error)
  return when (error) {
      is ClientRequestException -> {
        // 4xx - responses
        try {
          // If neither decoding path in fetchErrorData can read the body, the catch below shows
          // the exception's own message instead.
          val errorData= fetchErrorData(error.response)
          println("error data ==> ${errorData}")
          UseCaseResult.failure(errorData)
        }catch (e:Exception){
            UseCaseResult.failure(
                ErrorData.GeneralError(
                    isVisible = true, displayType = DisplayType.SnackBar(error.message)
                )
            )
        }
      }

      is ServerResponseException -> {
        // 5xx - responses

        try {
            val errorData = fetchErrorData(error.response)
            UseCaseResult.failure(errorData)
        }catch (e:Exception){
            UseCaseResult.failure(
                ErrorData.GeneralError(
                    isVisible = true, displayType = DisplayType.SnackBar(error.message)
                )
            )
        }
      }

      is NoTransformationFoundException ->{
          UseCaseResult.failure(
              ErrorData.GeneralError(
                  isVisible = true, displayType = DisplayType.SnackBar(
                      error.message?:"something went wrong"
                  )
              )
          )
      }

      else -> {
        // The platform-specific message comes first, then the exception message, then the fixed
        // fallback text.
        val sysMessage=PlatformExceptions.getErrorMessage(error)
          UseCaseResult.failure(ErrorData.GeneralError(isVisible = true, displayType = DisplayType.SnackBar(sysMessage?:error.message
          ?: "something went wrong")))
      }
  }
}
/**
 * The client's content negotiation is tried first. If it throws, the body is read as a String and
 * decoded with the shared JsonHelper.json instance. An exception from the second attempt
 * propagates to extractError's catch.
 */
private suspend fun  fetchErrorData(response: HttpResponse): ErrorData{
    return try {
        val apiErrorReponse: NetworkError = response.body()
        return  apiErrorReponse.asErrorData()
    }catch (e: Exception){
        // Fall back to reading the raw body and decoding it manually
        val apiErrorReponse: String = response.body()
        val reposne: NetworkError = JsonHelper.json.decodeFromString(NetworkError.serializer(),apiErrorReponse)
       return reposne.asErrorData()
    }

}

/**
 * JvmName is required because this extension and the top-level extractError(Exception) would
 * otherwise compile to the same static JVM signature in this file's class.
 */
@JvmName("extractErrorOf")
suspend fun <T> Exception.extractError(): UseCaseResult<T> = extractError(this)
