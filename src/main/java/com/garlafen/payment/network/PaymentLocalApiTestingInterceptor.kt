/*
 * An OkHttp interceptor that either passes each request on to the network or, when
 * PaymentManager.isMock is true, answers it with a made-up JSON reply without any network call.
 * Control goes from intercept to getMockedResponse, which picks a builder by CURRENT_MOCK. Each
 * builder wraps a PaymentStatusResponse in a BaseResponse, serializes it with Gson and hands the
 * text to createResponse. CURRENT_MOCK sits in the companion object, so every instance shares it,
 * and it must be set before a call for that call to get the wanted reply.
 */
package com.garlafen.payment.network

import com.google.gson.Gson
import com.garlafen.payment.PaymentManager
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import io.garlafen.mobile_library_baseutils.common.base.BaseResponse
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class PaymentLocalApiTestingInterceptor : Interceptor {

    companion object {
        /**
         * Read on every mocked call, and left at INVALID_RESPONSE by default. That value forwards
         * the request to the real network even while mocking is on.
         */
        var CURRENT_MOCK = MockCallType.INVALID_RESPONSE
    }

    /**
     * The reply is chosen only by this value and never by the request URL, so every intercepted
     * call gets the same canned body until CURRENT_MOCK changes.
     */
    enum class MockCallType {
        PAYMENT_STATUS_API_SUCCESS,
        PAYMENT_STATUS_API_FAILED,
        PAYMENT_GENERATE_API,
        PAYMENT_CANCEL_API,
        INVALID_RESPONSE
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // When the mock flag is set, the canned response for CURRENT_MOCK is returned.
        if (PaymentManager.isMock) return getMockedResponse(chain)
        return getResponse(chain)
    }

    private fun getMockedResponse(chain: Interceptor.Chain): Response {
        // The when is exhaustive over the enum, so a new constant will not compile until it gets a
        // branch here.
        return when (CURRENT_MOCK) {
            MockCallType.PAYMENT_STATUS_API_SUCCESS -> getPaymentStatusSuccess(chain)
            MockCallType.PAYMENT_STATUS_API_FAILED -> getPaymentStatusFailed(chain)
            MockCallType.PAYMENT_GENERATE_API -> generatePayment(chain)
            MockCallType.PAYMENT_CANCEL_API -> cancelPayment(chain)
            MockCallType.INVALID_RESPONSE -> getResponse(chain)
        }
    }

    /**
     * Differs from getPaymentStatusFailed only in passing "PENDING" instead of "FAILED" and in the
     * message text.
     */
    private fun getPaymentStatusSuccess(chain: Interceptor.Chain): Response {
        val gson = Gson()
        val response = PaymentStatusResponse(
            "SUCCESS", null, null, 1200,
            null, "PENDING", 1676893409000,
            false, "Payment in pending", true
        )
        val baseResponse = BaseResponse("success", null, true, response)
        val jsonResponse = gson.toJson(baseResponse)
        return createResponse(chain, jsonResponse, 200)
    }

    private fun getPaymentStatusFailed(chain: Interceptor.Chain): Response {
        val gson = Gson()
        val response = PaymentStatusResponse(
            "SUCCESS", null, null, 1200,
            null, "FAILED", 1676893409000,
            false, "Payment in DONE", true
        )
        val baseResponse = BaseResponse("success", null, true, response)
        val jsonResponse = gson.toJson(baseResponse)
        return createResponse(chain, jsonResponse, 200)
    }


    /**
     * Passes the same values as getPaymentStatusSuccess apart from the message string.
     */
    private fun generatePayment(chain: Interceptor.Chain): Response {
        val gson = Gson()
        val response = PaymentStatusResponse(
            "SUCCESS", null, null, 1200,
            null, "PENDING", 1676893409000,
            false, "Payment create", true
        )
        val baseResponse = BaseResponse("success", null, true, response)
        val jsonResponse = gson.toJson(baseResponse)
        return createResponse(chain, jsonResponse, 200)
    }

    /**
     * Unlike the other mocks, this fills the second argument with an image address and reports
     * "FAILED".
     */
    private fun cancelPayment(chain: Interceptor.Chain): Response {
        val gson = Gson()
        val response = PaymentStatusResponse(
            "SUCCESS",
            "https://cdn.pixabay.com/photo/2013/07/12/14/45/qr-code-148732_1280.png",
            null,
            1200,
            null,
            "FAILED",
            1676893409000,
            false,
            "Payment cancel",
            true
        )
        val baseResponse = BaseResponse("success", null, true, response)
        val jsonResponse = gson.toJson(baseResponse)
        return createResponse(chain, jsonResponse, 200)
    }


    /**
     * Every builder passes 200. The JSON text serves as both the HTTP message and the body.
     * Request, protocol, code and message must all be set before build(), or OkHttp throws.
     */
    private fun createResponse(
        chain: Interceptor.Chain,
        jsonResponse: String,
        code: Int
    ): Response {
        return Response.Builder()
            .code(code).message(jsonResponse)
            .request(chain.request())
            .protocol(Protocol.HTTP_1_0)
            .body(jsonResponse.toResponseBody())
            .addHeader("content-type", "application/json")
            .build()
    }

    /**
     * Rebuilds the request with its own method and body, so it goes out unchanged. Errors from
     * proceed pass straight to the caller.
     */
    private fun getResponse(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder().method(original.method, original.body).build()
        return chain.proceed(request)
    }
}
