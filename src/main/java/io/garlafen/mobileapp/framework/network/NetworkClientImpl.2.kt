package io.garlafen.mobileapp.framework.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.mobileapp.domain.model.ResendDeliveryOtpRequest
import io.garlafen.mobileapp.domain.model.ResponseStatus
import io.garlafen.mobileapp.domain.model.otp.GenerateNDCRequest
import io.garlafen.mobileapp.domain.model.otp.GenerateOTPRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcRequest
import io.garlafen.mobileapp.domain.model.otp.ValidateScdNdcResponse
import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest
import io.garlafen.mobileapp.interactor.NetworkClient

/**
 * Every call is a POST to a path with no host, so each request relies on the base URL and
 * serializers set up on the injected client.
 */
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    /**
     * body() decodes the reply into the declared return type, and a reply that cannot be decoded
     * throws instead of returning a status.
     */
    override suspend fun verifyOtpRequest(request: VerifyOtpRequest?): ResponseStatus {
        return client.post("RiderApp/ondutywithotp") {
            setBody(request)
        }.body()
    }

    override suspend fun resendOtpForDelivery(resendDeliveryOtpRequest: ResendDeliveryOtpRequest?): ResponseStatus {
        return client.post("RiderApp/generateOtpOnDelivery") {
            setBody(resendDeliveryOtpRequest)
        }.body()
    }

    override suspend fun resendContactLessOtp(request: GenerateOTPRequest?): ResponseStatus {
        return client.post("RiderApp/generateOtpForContactlessDelivery") {
            setBody(request)
        }.body()
    }

    override suspend fun resendContactLessNDCOtp(request: GenerateNDCRequest?): ResponseStatus {
        return client.post("RiderApp/consignment/bulkDeliveryOtp"){
            setBody(request)
        }.body()
    }

    /**
     * This is the only call here that decodes into ValidateScdNdcResponse rather than
     * ResponseStatus.
     */
    override suspend fun validateScdNdc(request: ValidateScdNdcRequest?): ValidateScdNdcResponse =
        client.post("RiderApp/validateTaskOtp") {
            setBody(request)
        }.body()

}
